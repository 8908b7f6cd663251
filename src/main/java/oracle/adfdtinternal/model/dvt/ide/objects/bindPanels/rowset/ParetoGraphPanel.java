/*
 * Configures the bindings panel for a Pareto graph on top of the bar graph panel. It hides the
 * swap button, the instruction label and the data point row, and inserts a panel holding one
 * measure combo. Selecting a measure in that combo creates an item under the data item and records
 * an ItemContext in the data point edge's list. Deselecting removes the matching context and its
 * item. Either way the attribute table is refreshed and add or delete listeners are notified. A
 * data shape listener switches between the name/value panel and the measures panel.
 * addPanelContent must run before itemStateChanged or showHideComponents, because it creates
 * m_measuresPanel and m_cbMeasures.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.AttributesPanelEventAdapter;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.NameValueAttributesPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickNameValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.pivot.PagingComponent;
import oracle.binding.meta.AttributeDefinition;

/**
 * Panel for defining the bindings of a Pareto graph.
 */
public class ParetoGraphPanel extends BarGraphPanel
{
  /**
   * Constructs an empty panel.
   */
  public ParetoGraphPanel(ControlBinding binding)
  {
     super(binding);
  }
/**
 * Add panel content.
 * @param c GridBagConstraints used to add this content
 */
protected void addPanelContent(GridBagConstraints c)
{
  // The superclass builds the inherited panels first, so they exist before they are hidden or
  // extended below.
  super.addPanelContent(c);
  NameValueAttributesPanel nameValueAttributesPanel = this.getNameValueAttributesPanel();
  if (nameValueAttributesPanel != null) {
    nameValueAttributesPanel.hideSwapButton();
    nameValueAttributesPanel.getInstructionLabel().setVisible(false);
    PickValuesRowPanel dataPointEdgePanel = this.getDataPointEdgePanel();
    // Hidden for now; showHideComponents at the end of this method shows it again if the current
    // data shape is name/value.
    dataPointEdgePanel.setVisible(false);

    m_measuresPanel = createMeasuresPanel();
    // Index 0 places the measures panel ahead of the existing attribute components.
    nameValueAttributesPanel.add(m_measuresPanel, c, 0);
    AttributesPanel nvpanel = nameValueAttributesPanel.getAttributesPanel();
    // Later data shape changes in the attributes panel call showHideComponents through this
    // listener.
    ChangeDataShapeListener listener = new ChangeDataShapeListener();
    nvpanel.addAttributesPanelListener(listener);
    // Applies the current data shape once, so the initial visibility matches the binding.
    showHideComponents(this.isNameValuePair());
  }
}
  
  /**
   * Create panel below the group panel which will contain a pick value panel
   * containing a measure combo alongwith a label
   * @return measures panel 
   */
  private JPanel createMeasuresPanel()
  {
    Item dataItem = null;
    ItemContext itemContext = null;
    java.util.List<ItemContext> itemList  = null;
    // The combo is preselected with the first item on the data point edge; with an empty or null
    // list it starts with a null item.
    Edge dataPointEdge = this.getDataPointEdge();
    itemList = this.getEdgeItemList(dataPointEdge);
    if ((itemList != null) && (itemList.size() > 0)) {
      itemContext = itemList.get(0);
      dataItem = itemContext.getItem();
    }
    PickValuePanel measureValuePanel = new PickValuePanel();
    MembersCombo measuresCombo       = createDataCombo(dataItem, "value", false, false);
    m_cbMeasures                     = measuresCombo;
    // Registering this panel makes its itemStateChanged handle every selection change in the
    // measures combo.
    m_cbMeasures.addItemListener(this);
    JLabel measuresLabel = GuiUtils.createLabelFor("GRAPH_BARS", measuresCombo);
    measureValuePanel.setComboBox(measuresCombo);
    measureValuePanel.setLabel(measuresLabel);
    measureValuePanel.initialize();

    return measureValuePanel;
  }

  /**
   * Rebuilds attributes from the combos
   */
  public void itemStateChanged(ItemEvent e)
  {
    // A JComboBox selection change fires DESELECTED for the old entry before SELECTED for the new
    // one. Replacing a measure therefore removes the old context before adding the new one.
    Object source = e.getSource();
    if (e.getStateChange() == ItemEvent.SELECTED) 
    {
      String name;
      ItemContext itemContext;
      Edge edge;
      DvtBaseElementObject destination;
      boolean treatAsDate  = false;

      itemContext = null;

      AttributeDefinition attrDef = m_cbMeasures.getSelectedAttributeDefinition();
      boolean isDataPoint = m_cbMeasures.isDataNumeric();
      edge        = this.getDataPointEdge();
      // The new item is created under the data item, but its context is recorded in the data point
      // edge's list.
      destination = this.getDataItem();
      name = attrDef.getName();
      java.util.List<ItemContext>itemList = this.getEdgeItemList(edge);
      Item item = this.createItem(destination, name, null);
      itemContext = new ItemContext(name, item, destination, attrDef, treatAsDate, isDataPoint);
      itemList.add(itemContext);
      // The table is refreshed before setItem, so the combo is bound to the item just created.
      this.updateAttributeTable(); 
      
      if (itemContext != null) {
        m_cbMeasures.setItem(itemContext.getItem());
      }
      java.util.List<AttributeDefinition> list = new ArrayList<AttributeDefinition>();
      list.add(attrDef);
      AddPerformedEvent event = new AddPerformedEvent(source, list);
      this.fireAddPerformed(event);
    }
    else if (e.getStateChange() == ItemEvent.DESELECTED) 
    {
      // The deselected entry is treated as an attribute name and matched by name; only the first
      // matching context is removed.
      String deSelected = (String)e.getItem();
      DeletePerformedEvent event = new DeletePerformedEvent(deSelected);
      this.fireDeletePerformed(event);
      ItemContext _context = null;
      java.util.List<ItemContext>itemList = this.getEdgeItemList(this.getDataPointEdge());
      Item item = null;
      boolean _found = false;
      for (int i = 0; i < itemList.size(); i++) {
        _context = itemList.get(i);
        if (_context.getName() != null && _context.getName().equals(deSelected))
        {
          _found = true;
          // Breaking right after the removal keeps the index loop from skipping or overrunning
          // entries.
          itemList.remove(_context);
          break;
        }
      }
      // _context still holds the last entry checked even when nothing matched, so _found is what
      // decides whether a removal happened.
      if (_found && _context != null) {
        item = _context.getItem();
        item.removeFromParent();
        this.updateAttributeTable();
      }
      return; 
    }
  }
  
  class ChangeDataShapeListener extends AttributesPanelEventAdapter
  {
    public void dataShapeChangePerformed(DataShapeChangePerformedEvent dataShapeChangePerformedEvent)
    {
      Object _object = dataShapeChangePerformedEvent.getSource();
      // Events whose source is not an AttributesPanel are ignored.
      if ((_object != null) && (_object instanceof AttributesPanel))
      {
        AttributesPanel _attrPanel = (AttributesPanel)_object;
        int _shape = _attrPanel.getAttributesPanelModel().getDataShape();
        // Shape 1 is the name/value pair data shape.
        boolean isNameValuePair = (_shape == 1);
        showHideComponents(isNameValuePair);        
      }
    }
  }
  
  /**
   * Aligns the labels of the currently shown components.
   */  
  private void alignComponents(boolean isNameValuePair)
  {    
    // Collects labels from the group edge panel and from whichever panel the shape shows, then
    // gives them a common width.
    List panelList= new ArrayList();
    List labelList= new ArrayList();
    List compList= new ArrayList();
    
    panelList.add(this.getGroupEdgePanel());
    
    if (isNameValuePair)
      panelList.add(getNameValuePanel());
    else
      panelList.add(m_measuresPanel);
    
    getComponentsList(panelList, labelList, compList);
    
    GuiUtils.updateComponentWidth(labelList);

    repaint();
  }
  
  /**
   * Construct a list of components
   * @param panelList parent panels
   * @param labelList label components in panelList
   * @param compList other components in panelList
  */
  private void getComponentsList(List panelList, List labelList, List compList)
  {
    // Walks depth first: each nested JPanel is recursed into as a one-element list. Labels with
    // non-empty text go to labelList, and MembersCombo or PagingComponent instances go to
    // compList. The indexOf checks keep each component to one entry.
    if (panelList == null)
      return;
    
    JPanel panel;
    Component comp;
    int panels = panelList.size();
    for (int i = 0; i < panels; i++) 
    {
      panel = (JPanel)panelList.get(i);
      int count = panel.getComponentCount();
      for (int j = 0; j < count; j++)
      {
        comp = panel.getComponent(j);
        if (comp instanceof JPanel) 
        {
          List panels2= new ArrayList();
          panels2.add(comp);
          getComponentsList(panels2, labelList, compList);
        }
        else if ((comp instanceof JLabel) && (labelList.indexOf(comp) == -1)  && 
            ((JLabel)comp).getText().length() > 0 )
        {
          labelList.add(comp);
          
        }
        else if (((comp instanceof MembersCombo) || ((Object)comp instanceof PagingComponent)) && 
            (compList.indexOf(comp) == -1)) 
        {
          compList.add(comp);
        }
      }
    }
  }
  
  /**
   * Make components visible/invisible based on the data shape.
   */
  protected void showHideComponents(boolean isNameValuePair)
  {
    // Does nothing until the name/value panel exists. Labels are realigned only when the measures
    // panel is the one shown.
    PickNameValuePanel nameValuePanel = getNameValuePanel();
    if (nameValuePanel != null) 
    {
      nameValuePanel.setVisible(isNameValuePair);
      this.m_measuresPanel.setVisible(!isNameValuePair);
      this.getDataPointEdgePanel().setVisible(isNameValuePair);
      if (!isNameValuePair)
        alignComponents(isNameValuePair);
    }
  }

  private MembersCombo m_cbMeasures;
  private JPanel       m_measuresPanel;
}
