package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.NameValueAttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.dss.graph.GraphUtils;

/**
 * Dialog for MixedFrequency Graphs.
 * Class supports only one non-Data Point attribute.
 */
public class MixedFrequencyGraphPanel extends BarGraphPanel 
{
  /**
   * Constructs an empty graph panel 
   */
  public MixedFrequencyGraphPanel (ControlBinding binding)
  {
    super(binding);
  }

  /**
   * Gets the label instructing the user to make selections from the table pane
   *
   * @return the text of the instruction label
   */
  protected String getInstructionText()
  {
    return DvtBindingResources.getResource("GRAPH_MIXED_FREQ_LINE_DIALOG_DESC");
  }

  /**
   * Add panel content.
   * @param c GridBagConstraints used to add the content
   */
  protected void addPanelContent(GridBagConstraints c)
  {
    // The superclass builds the shared layout first; everything below only hides or adds to the
    // attributes panel it created.
    super.addPanelContent(c);
    NameValueAttributesPanel attrPan = this.getNameValueAttributesPanel();
    if (attrPan != null) {
      attrPan.getInstructionLabel().setVisible(false);
      attrPan.hideSwapButton();
      // Don't need to show Data Shape button or upgrade/downgrade button.
      JButton button = attrPan.getButtonDataShape();
      if (button != null) {
        button.setVisible(false);
      }
      // The group edge row is hidden because the time x-axis combo added below takes its place.
      PickValuesRowPanel dataPointEdgePanel = this.getGroupEdgePanel();
      dataPointEdgePanel.setVisible(false);
      dataPointEdgePanel = this.getSeriesEdgePanel();
      this.addLabelToList(dataPointEdgePanel.getLabel());
      // The x-axis panel must be built before the width update so its label is in the list being
      // aligned.
      JPanel xAxisLabelPanel = this.createTimeXAxisPanel();
      // Index 0 puts the time x-axis row first in the attributes panel, above the rows the
      // superclass added.
      attrPan.add(xAxisLabelPanel, c, 0);
      GuiUtils.updateComponentWidth(m_labelList);
    }
  }

  /**
   * Get Label used for Series Edge panel for Mixed Frequency Graph.
   * @return label used for Series Edge Panel
   */
  protected String getSeriesEdgeLabel()
  {
    int type = this.getGraphType();
    // A graph type of -1 is treated as unknown and falls back to the line label.
    if ((type != -1) && GraphUtils.isBarGraph(type)) {
      return DvtBindingResources.getResource("GRAPH_BARS");
    }
    else {
      return DvtBindingResources.getResource("GRAPH_LINES");
    }
  }

  /**
   * Creates a subpanel for selection of the time item for the x axis.
   * The panel contains a MembersCombo with a label.
   * @return the subpanel containing the x-axis time item combo
   */
  private JPanel createTimeXAxisPanel()
  {
    java.util.List<ItemContext> itemList = this.getGroupItems();
    Item item = null;
    // With no group items the combo starts with no item selected; otherwise only the first group
    // item is used.
    if ((itemList != null) && (itemList.size() > 0)) {
      ItemContext ctx = itemList.get(0);
      item = ctx.getItem();
    }
    // Create the panel to display the combo.
    PickValuePanel xAxisLabelPanel = new PickValuePanel(DvtBindingResources.getResource("GRAPH_TIME_X_AXIS"));

    // Create the combo.
    MembersCombo xAxis = new MembersCombo(this.getAttributeDefinitionList(), item, "value", 4, false, true);
    GuiUtils.initializeLabel(xAxisLabelPanel.getLabel(), xAxisLabelPanel.getLabel().getText(), xAxis);
    // The field is set before the listener is attached, so itemStateChanged never sees a null
    // combo.
    m_cbTimeAxis = xAxis;
    m_cbTimeAxis.setName(DvtBindingResources.getResource("GRAPH_TIME_X_AXIS"));
    xAxisLabelPanel.setComboBox(m_cbTimeAxis);
    xAxisLabelPanel.initialize();
    m_cbTimeAxis.addItemListener(this);
    this.addLabelToList(xAxisLabelPanel.getLabel());
    return xAxisLabelPanel;
  }

  /**
   * Used for Column width adjustment of labels.
   * @param label label to be included in Column width adjustment process.
   */
  private void addLabelToList(JLabel label)
  {
    // A label already at index 0 passes this check and is added a second time; a label found at
    // index 1 or later is skipped.
    if ((m_labelList != null) && (m_labelList.indexOf(label) <= 0)) {
      m_labelList.add(label);
    }
  }
  
  /**
   * Handles changes in the selection state of the time x-axis combo.
   */
  public void itemStateChanged(ItemEvent e) 
  {
    Object source = e.getSource();
    if (e.getStateChange() == ItemEvent.SELECTED) 
    {
      String name;
      ItemContext itemContext;
      Edge edge;
      Item item;
      boolean treatAsDate  = true;

      itemContext = null;
      AttributeDefinition attrDef = m_cbTimeAxis.getSelectedAttributeDefinition();
      boolean isDataPoint = m_cbTimeAxis.isDataNumeric();

      // The selected attribute goes on the non-data-point edge, which fits the rule that only one
      // such attribute is supported.
      edge = this.getNoDataPointEdge();
      DvtBaseElementObject destination = edge;
      name = attrDef.getName();
      // An attribute with an empty name adds nothing and fires no add event.
      if (name.equals("")) return;
      java.util.List<ItemContext>itemList = this.getEdgeItemList(edge);
      item = this.createItem(destination, name, null);
      if (item != null) {
        // The item is marked as mixed frequency only when createItem returned one; the context is
        // added to the list either way.
        item.setAttribute("type", "mixed_frequency");
      }
      itemContext = new ItemContext(name, item, destination, attrDef, treatAsDate, isDataPoint);
      itemList.add(itemContext);
      this.updateAttributeTable(); 
      
      if (itemContext != null) {
        // Pointing the combo at the new item lets a later deselect find it by name.
        m_cbTimeAxis.setItem(itemContext.getItem());
      }
      java.util.List<AttributeDefinition> list = new ArrayList<AttributeDefinition>();
      list.add(attrDef);
      AddPerformedEvent event = new AddPerformedEvent(source, list);
      this.fireAddPerformed(event);
    }
    else if (e.getStateChange() == ItemEvent.DESELECTED) 
    {
      // The deselected value is cast to String, so the combo must hold attribute names as strings.
      String deSelected = (String)e.getItem();
      DeletePerformedEvent event = new DeletePerformedEvent(deSelected);
      // Listeners hear about the delete before the local item list and model are updated.
      this.fireDeletePerformed(event);
      ItemContext _context = null;
      java.util.List<ItemContext>itemList = this.getEdgeItemList(this.getNoDataPointEdge());
      Item item = null;
      boolean _found = false;
      for (int i = 0; i < itemList.size(); i++) {
        _context = itemList.get(i);
        if (_context.getName() != null && _context.getName().equals(deSelected))
        {
          _found = true;
          // Removal stops at the first match, so only one entry per name is removed.
          itemList.remove(_context);
          break;
        }
      }
      if (_found && _context != null) {
        item = _context.getItem();
        // The item is detached from its parent in the model so it is not kept as a stale binding.
        if (item != null) {
          item.removeFromParent();
        }
        this.updateAttributeTable();
      }
      return; 
    }
  }

  /**
   * Returns the combo box for selecting the x-axis item.
   * @return MembersCombo used for x-axis time item.
   */
  private JComboBox getComboBox()
  {
    return m_cbTimeAxis;
  }
  
  /**
   * Sets the size of the non-data point attribute combo.
   */
  void setComboSize()
  {
    // Preferred and minimum size are both fixed at 216 by 20 so the layout cannot shrink the
    // combo.
    this.getComboBox().setPreferredSize(new Dimension(216, 20));
    this.getComboBox().setMinimumSize(new Dimension(216, 20));
  }

  private MembersCombo m_cbTimeAxis;
  /**
   * Holds the labels whose widths are made equal; it starts with space for the series and x-axis
   * labels.
   */
  private java.util.List m_labelList = new ArrayList(2);
}
