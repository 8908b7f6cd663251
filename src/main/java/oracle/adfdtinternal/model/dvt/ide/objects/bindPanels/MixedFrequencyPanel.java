/*
 * Builds the binding panel for a mixed-frequency graph. initialize finds or creates the control
 * binding's data map, a "groups" edge and a "series" edge, depending on the invoke mode. The
 * "value" attribute of a groups item is picked in an attribute combo, and the series edge, with
 * its data item, is handed to an EdgePanel. When the iterator binding changes, the binding's child
 * nodes are removed, the cached member model is dropped and the panel is rebuilt by calling
 * initialize again. Validation and saving rely on fields that only initialize sets, so it must run
 * before either.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.AttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.StructureDefinition;

public class MixedFrequencyPanel extends BasePanel
{
  public MixedFrequencyPanel(ControlBinding controlBinding)
  {
    super(controlBinding);
  }

  /**
   * Widens the panel to at least 500 pixels and keeps any larger width: a 420-wide preferred size
   * becomes 500, while 620 stays 620. initialize also reads this width to size the attribute
   * combo.
   */
  public Dimension getPreferredSize()
  {
    Dimension dim = super.getPreferredSize();

    if (dim.width < 500)
    {
      dim.width = 500;
    }

    return dim;
  }

  public void initialize()
  {
    // verify datamap (invoke modes 1 and 2 create a new one, mode 3 reuses the existing one)
    if (getInvokeMode() == DvtEditor.INVOKE_MODE_DND_NEW ||
        getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)
    {
      // Both "new" invoke modes always build and append a fresh data map, while edit mode reuses
      // the one already in the binding.
      dataMap = getCtrlCubicHier().createDefaultDatamap();
      getCtrlCubicHier().appendChild(dataMap);   // Add Datamap to object model.
    }
    else if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
    {
      dataMap = getCtrlCubicHier().getDataMap();

      // Create and add the datamap if it is not in the object model yet.
      if (null == dataMap)
      {
        dataMap = getCtrlCubicHier().createDefaultDatamap();
        getCtrlCubicHier().appendChild(dataMap);
      }
    }

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(5, getIndent(), 5, getIndent()));

    // horizontal axis section
    JLabel hLabel =
      new JLabel(DvtBindingResources.getResource("GRAPH_HORIZONTAL_AXIS"));
    JPanel horzAxisPanel = GuiUtils.createDottedLine(hLabel);
    add(horzAxisPanel);

    // verify datamap
    if (getInvokeMode() == DvtEditor.INVOKE_MODE_DND_NEW ||
        getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)
    {
      // The groups edge is made fresh for new bindings and reused in edit mode when present, then
      // appended to the data map in every case.
      group = dataMap.createDefaultEdge("groups");
    }
    else if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
    {
      group = dataMap.getEdge("groups");

      // Group edge should've already been added
      if (null == group)
      {
        group = dataMap.createDefaultEdge("groups");
      }
    }

    // Groups edge should be added directly into datamap
    dataMap.appendChild(group);

    attribCombo = createAttributeCombo();
    attribCombo.setItemCont(group);
    // The combo edits the "value" attribute of an item held by the groups edge.
    attribCombo.setAttribute("value");

    // set combo model selected object
    if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
    {
      // Only the first item of the groups edge is shown, and it is selected only if it already has
      // a value.
      List items = group.getItems();
      if (items != null && items.size() > 0)
      {
        Item item = (Item)items.get(0);
        String value = item.getAttribute("value");
        if (value != null)
        {
          attribCombo.setItem(item);
          attribCombo.setSelectedItem(value);
        }
      }
    }

    // Passes the type "mixed_frequency" to the combo as an extra property.
    Hashtable exProps = new Hashtable();
    exProps.put("type", "mixed_frequency");
    attribCombo.setExtraProps(exProps);

    // Two-column grid row: the label sits in column 0 with no weight, and the combo takes the rest
    // of the row with weightx 1, so it absorbs any extra width.
    JPanel timePanel = new JPanel(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();

    c.fill    = GridBagConstraints.HORIZONTAL;
    c.insets  = new Insets(8, 0, 5, 5);
    c.ipadx   = 0;
    c.ipady   = 0;
    c.weightx = 0;
    c.weighty = 0;
    c.gridx   = 0;
    c.gridy   = 0;
    c.gridwidth = 1;

    JLabel timeLabel = GuiUtils.createLabelFor("GRAPH_MF_TIME_ATTR",
                                               attribCombo);
    timePanel.add(timeLabel, c);

    c.gridx++;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;
    timePanel.add(attribCombo, c);

    add(timePanel);

    if (getInvokeMode() == DvtEditor.INVOKE_MODE_DND_NEW ||
        getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)
    {
      series = dataMap.createDefaultEdge("series");
      dataMap.appendChild(series);

      // create a dataitem within the definition for series
      series.setDataItem(series.createDefaultDataItem());
    }
    else if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
    {
      series = dataMap.getEdge("series");

      if (null == series)
      {
        series = dataMap.createDefaultEdge("series");
        dataMap.appendChild(series);
      }

      // Makes sure a reused series edge has a data item, as a freshly created one does.
      if (null == series.getDataItem())
      {
        // create a dataitem within the definition for series
        series.setDataItem(series.createDefaultDataItem());
      }
    }

    add(Box.createRigidArea(new Dimension(1, 10)));

    // vertical axis section
    JLabel vLabel =
      new JLabel(DvtBindingResources.getResource("GRAPH_VERTICAL_AXIS"));
    JPanel labelPanel = GuiUtils.createDottedLine(vLabel);

    add(labelPanel);
    add(Box.createRigidArea(new Dimension(1, 15)));

    // The edge panel works on the series edge and offers the members from the lazily built combo
    // model.
    m_edgePanel = new EdgePanel(series, getComboModel(), this, false);
    add(m_edgePanel);

    Dimension paneldim = getPreferredSize();
    Dimension combodim = attribCombo.getPreferredSize();
    Dimension labeldim = timeLabel.getPreferredSize();
    // The combo fills the panel width left after the label and a 5-pixel gap: a 500-wide panel
    // with a 120-wide label gives a combo 375 wide.
    combodim.width = paneldim.width - labeldim.width - 5;
    attribCombo.setPreferredSize(combodim);

    // Disable all of the components if the iterator binding is null
    if (null == getControlBinding().getIteratorBinding())
    {
      // The panel stays disabled until iteratorBindingChanged sees a non-null iterator binding and
      // enables it again.
      GuiUtils.setEnabled(this, false);
    }
  }

  /**
   * Builds the member model once from getMembers, or an empty model when that returns null. The
   * model is then cached until iteratorBindingChanged clears it.
   */
  private ComboBoxModel getComboModel()
  {
    if (_comboModel == null)
    {
      String[] arMembers = getMembers();
      if (null == arMembers)
      {
        _comboModel = new DefaultComboBoxModel();
      }
      else
      {
        _comboModel = new DefaultComboBoxModel(arMembers);
      }
    }

    return _comboModel;
  }

  public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent)
  {
    super.iteratorBindingChanged(dataSourceChangeEvent);

    // Enable the components
    if (getControlBinding().getIteratorBinding() != null)
    {
      GuiUtils.setEnabled(this, true);
    }

    // Delete all of the child nodes under the control binding
    getControlBinding().removeChildNodes();
    // Clearing the cache makes the rebuilt panel read the members of the new iterator binding.
    _comboModel = null;

    // Re-initialize the dialog
    removeAll();
    // The binding's child nodes were removed just above, so in edit mode initialize creates a new
    // data map and new edges.
    initialize();
    m_edgePanel.removeAllItems();
    validate();
  }

  public void cleanUp()
  {
  }

  public void reset()
  {
  }

  protected CtrlCubicHier getCtrlCubicHier()
  {
    return (CtrlCubicHier)getControlBinding();
  }

  /**
   * Validate the contents of the editing field. This method will validate the
   * attributes in Items.
   * @param editor The editor that is being invoked.
   * @exception PropertyVetoException
   */
  public void validateEditPanel(CubicHierEditor editor)
    throws PropertyVetoException
  {
    StructureDefinition sDef =
      getDefinition(getControlBinding().getIteratorBinding());

    // The time attribute is checked against the iterator binding's structure definition.
    DvtBaseElementObject item = attribCombo.getItem(false);
    if (item == null)
    {
      String error = DvtBindingResources.getResource("ENTER_VALUES_FOR_MIXED_FREQUENCY_ATTRIBUTES");
      DvtBindingUtils.showErrorDialog(editor, error);
    }
    String value         = item.getAttribute("value");
    // A value is reported only when it is set and is not a date attribute, for example "OrderDate"
    // mapped to a string attribute.
    if (value != null && !ADFmUtils.isDateAttribute(value, sDef))
    {
      String error = MessageFormat.format(DvtBindingResources.getResource("VALUE_MUST_BE_DATETIME"), new String[]{ value });
      DvtBindingUtils.showErrorDialog(editor, error);
    }

    // Then delegates validation of the series edge to the edge panel, passing an empty list.
    m_edgePanel.validateEditPanel(editor, sDef, new ArrayList(), false);
  }

  /**
   * @param editor The CubicHierEditor
   */
  public void saveToDef(CubicHierEditor editor)
  {
    // Only the edge panel writes to the definition. The groups item is edited in place through the
    // combo.
    m_edgePanel.saveToDef(editor);
  } 

  /**
   * These fields are set by initialize, and iteratorBindingChanged replaces them when it rebuilds
   * the panel.
   */
  private Edge series;
  private Edge group;
  private DataMap       dataMap;
  private DefaultComboBoxModel _comboModel;
  private AttributeCombo attribCombo;
  private EdgePanel m_edgePanel;
}
