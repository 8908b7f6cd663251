/*
 * Builds the binding panel for a map theme coloured by a single data attribute. The panel shows
 * the instruction text, base map controls, an attribute combo with a label text field, and row
 * selection. The combo and the label both work on the one Item in the data map's MapData. The
 * panel listens for focus on the label field and writes its text into that item when focus is
 * lost.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.MapData;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.AttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;

public class MapColorThemeBindPanel extends MapThemeBindPanel
  implements FocusListener
{
  public MapColorThemeBindPanel(ControlBinding controlBinding)
  {
    super(controlBinding);
  }

  public void initialize()
  {
    createDataMap();
    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.ipadx = 0;
    c.ipady = 0;
    c.weightx = 0.0D;
    c.weighty = 0.0D;
    c.gridwidth = 0;
    c.gridx = 0;
    c.gridy = 0;

    // When the panel is opened from page-definition edit or new mode, it gets a 7-pixel top inset
    // and no left inset. All other modes use 3 pixels on every side.
    if ((getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT) || (
      (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)))
    {
      c.insets = new Insets(7, 0, 3, 3);
    }
    else
    {
      c.insets = new Insets(3, 3, 3, 3);
    }

    add(createInstructionText(1), c);

    c.gridy += 1;
    addBaseMap(this, c);
    addColorTheme(this, c);

    c.insets = new Insets(6, 3, 3, 3);
    addRowSelection(this, c);

    IteratorBinding iterator = getControlBinding().getIteratorBinding();
    if (null == iterator)
    {
      // Unlike the chart panel, which disables only its table, this panel disables the whole panel
      // when there is no iterator.
      GuiUtils.setEnabled(this, false);
    }
    setThemeCollectionEnabled(true);
    setInitialized(true);
  }

  protected String getInstructionText()
  {
    return DvtBindingResources.getResource("MAP_COLOR_THEME_BINDING_DESC");
  }

  /**
   * Adds two label-and-field rows. Each label sits in column 0 with a 15-pixel indent, and each
   * field spans the rest of its row. MapData is created and attached if it is missing. An existing
   * item fills in the combo's "value" and the field's "label" only when MapData holds exactly one
   * item. With zero items, or with two or more, both controls start empty.
   */
  protected void addColorTheme(JPanel themePanel, GridBagConstraints c)
  {
    JLabel dataLabel = new JLabel();
    this.m_data = createAttributeCombo();
    this.m_data.setTypeImplicit(true);
    MapData mapData = this.m_dataMap.getData();
    if (mapData == null) {
      mapData = this.m_dataMap.createDefaultMapData();
      this.m_dataMap.appendChild(mapData);
    }
    this.m_data.setItemCont(mapData);
    this.m_data.setAttribute("data");
    List items = mapData.getItems();
    Item item = null;
    if ((items != null) && (items.size() == 1)) {
      item = (Item)items.get(0);
    }
    if (item != null) {
      this.m_data.setItem(item);
      this.m_data.setSelectedItem(item.getAttribute("value"));
    }
    GuiUtils.initializeLabel(dataLabel, DvtBindingResources.getResource("MAP_COLOR_DATA_VALUE"), this.m_data);
    c.gridx = 0;
    c.gridy += 1;
    c.gridwidth = 1;
    c.insets = new Insets(3, 15, 3, 3);
    themePanel.add(dataLabel, c);
    c.gridx += 1;
    c.gridwidth = 0;
    c.insets = new Insets(3, 3, 3, 3);
    themePanel.add(this.m_data, c);

    JLabel themeLabel = new JLabel();
    this.m_label = new JTextField();
    GuiUtils.initializeLabel(themeLabel, DvtBindingResources.getResource("MAP_COLOR_DATA_LABEL"), this.m_label);
    this.m_label.addFocusListener(this);
    if (item != null) {
      String slabel = item.getAttribute("label");
      if (slabel != null) {
        this.m_label.setText(slabel);
      }
    }

    c.gridx = 0;
    c.gridy += 1;
    c.gridwidth = 1;
    c.insets = new Insets(3, 15, 3, 3);
    themePanel.add(themeLabel, c);
    c.gridx += 1;
    c.gridwidth = 0;
    c.insets = new Insets(3, 3, 3, 3);
    themePanel.add(this.m_label, c);
  }

  public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent)
  {
    this.m_bInIteratorBindingChanged = true;
    super.iteratorBindingChanged(dataSourceChangeEvent);

    if (getControlBinding().getIteratorBinding() != null)
      GuiUtils.setEnabled(this, true);
    // The fields are cleared and the members refreshed with getMembers(true) before initialize
    // builds new controls against the new iterator.
    this.m_data = null;
    this.m_label = null;
    removeAll();

    getMembers(true);

    initialize();
    validate();
    this.m_bInIteratorBindingChanged = false;
  }

  public void cleanUp()
  {
  }

  public void reset()
  {
  }

  public void validateEditPanel(CubicHierEditor editor)
    throws PropertyVetoException
  {
    super.validateEditPanel(editor);

    // The data attribute is the one field this panel requires, checked after the superclass
    // checks.
    validateRequiredComboField(editor, this.m_data, DvtBindingResources.getResource("THEME_DATA_VALUE_REQUIRED"));
  }

  protected int m_rows = 6;
  protected AttributeCombo m_data;
  protected JTextField m_label;

  public void focusGained(FocusEvent e)
  {
  }

  /**
   * Only the label field triggers a write. Its text is stored as the "label" attribute of the item
   * obtained from the data combo with getItem(true).
   */
  public void focusLost(FocusEvent e)
  {
    Object source = e.getSource();
    if (source == this.m_label) {
      String selected = this.m_label.getText();
      if (selected != null) {
        DvtBaseElementObject item = this.m_data.getItem(true);
        item.setAttribute("label", selected);
      }
    }
  }
}
