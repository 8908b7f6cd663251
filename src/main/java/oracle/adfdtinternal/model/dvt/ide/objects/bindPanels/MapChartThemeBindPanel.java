/*
 * Builds the binding panel for a map theme drawn as pie or bar charts, choosing between the two
 * from the binding type. The panel stacks the instruction text, base map controls, a table of
 * attribute and label rows, and row selection, each in its own grid row. The table rows live in a
 * chart collection that wraps the data map's MapData. A new iterator binding clears the panel and
 * builds it again, and validateEditPanel checks the rows before they are accepted.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.MapData;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.ChartCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.ChartLabelCellEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.ChartRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.PieChartCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;

public class MapChartThemeBindPanel extends MapThemeBindPanel
{
  public MapChartThemeBindPanel(ControlBinding controlBinding)
  {
    super(controlBinding);
  }

  /**
   * Lays out the panel and marks it initialized. iteratorBindingChanged calls it again after
   * removeAll, so it must re-add every component and build a new data collection each time.
   */
  public void initialize()
  {
    createDataMap();
    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;

    c.insets = new Insets(3, 3, 3, 3);

    c.ipadx = 0;
    c.ipady = 0;
    c.weightx = 0.0D;
    c.weighty = 0.0D;
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each component here fills the rest of
    // its row.
    c.gridwidth = 0;
    c.gridx = 0;
    c.gridy = 0;

    add(createInstructionText(1), c);

    c.gridy += 1;
    addBaseMap(this, c);

    c.gridx = 0;
    c.gridy += 1;
    c.gridwidth = 0;

    // The 15-pixel left inset indents the data table under the base map controls.
    c.insets = new Insets(3, 15, 3, 3);

    JPanel dataTable = addDataTable();
    add(dataTable, c);

    c.insets = new Insets(6, 3, 3, 3);
    addRowSelection(this, c);

    // Enabling the whole panel first lets the data table be disabled afterwards and stay disabled
    // when there is no iterator.
    GuiUtils.setEnabled(this, true);
    IteratorBinding iterator = getControlBinding().getIteratorBinding();
    if (null == iterator)
    {
      GuiUtils.setEnabled(dataTable, false);
      disableDataLabels();
    }
    setThemeCollectionEnabled(true);
    setInitialized(true);

    this.m_location.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e)
      {
      }

      // The location item is looked up before the label is pointed at the location field's item.
      // The label's index is set only if that item was already in the data map.
      public void focusLost(FocusEvent e)
      {
        Item item = MapChartThemeBindPanel.this.findItemInDataMap("location", false);
        MapChartThemeBindPanel.this.m_locationLabel.setNameValuePairItem(MapChartThemeBindPanel.this.m_location.getItem(true));

        if (item != null)
          MapChartThemeBindPanel.this.m_locationLabel.setNameValuePairIndex();
      }
    });
  }

  private boolean isPieChart()
  {
    return getBindingType() == DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH;
  }

  protected String getInstructionText()
  {
    if (isPieChart())
    {
      return DvtBindingResources.getResource("MAP_PIE_THEME_BINDING_DESC");
    }

    return DvtBindingResources.getResource("MAP_BAR_THEME_BINDING_DESC");
  }

  /**
   * Builds two columns in order: an attribute combo bound to "value", then a free-text label
   * column bound to "label". validateEditPanel reads column 0, so the attribute column must stay
   * first. The label's default value and the collection class both follow the pie or bar choice.
   */
  private JPanel addDataTable()
  {
    List columns = new ArrayList();
    ColumnDefinition dataCol = new ComboColumnDefinition(getComboModel(), getAttributeDefinitions());
    if (isPieChart())
      dataCol.setColumnName(DvtBindingResources.getResource("MAP_PIE_SLICE_ATTR_COLUMN"));
    else {
      dataCol.setColumnName(DvtBindingResources.getResource("MAP_SERIES_ATTR_COLUMN"));
    }

    dataCol.setAttributeName("value");
    columns.add(dataCol);
    ColumnDefinition labelCol = new ColumnDefinition()
    {
      public TableCellEditor getTableCellEditor()
      {
        return new ChartLabelCellEditor(MapChartThemeBindPanel.this.isPieChart());
      }

      // A null renderer leaves cell drawing to the table's default.
      public TableCellRenderer getTableCellRenderer()
      {
        return null;
      }
    };
    labelCol.setColumnName(DvtBindingResources.getResource("MAP_LABEL_COLUMN"));
    labelCol.setAttributeName("label");

    columns.add(labelCol);

    MapData mapData = this.m_dataMap.getData();
    // Creates and attaches default MapData when the data map has none, so the collection always
    // wraps a MapData object.
    if (mapData == null) {
      mapData = this.m_dataMap.createDefaultMapData();
      this.m_dataMap.appendChild(mapData);
    }

    if (isPieChart()) {
      labelCol.setDefaultValue(RowsetRow.USE_PIE_SLICE_ATTRIBUTE_NAME);
      this.dataCollection = new PieChartCollection(columns, mapData);
    } else {
      labelCol.setDefaultValue(RowsetRow.USE_SERIES_ATTRIBUTE_NAME);
      this.dataCollection = new ChartCollection(columns, mapData);
    }

    DvtTableDecorator decor = new DvtTableDecorator(columns);
    DvtCollectionSummaryPanel panel = new DvtCollectionSummaryPanel(this.dataCollection, decor);
    return panel;
  }

  /**
   * Builds the combo model lazily from getMembers, so all attribute cells share one model.
   * iteratorBindingChanged sets it to null so that the next initialize builds it again from the
   * new members.
   */
  private ComboBoxModel getComboModel() {
    if (this._comboModel == null) {
      this._comboModel = new DefaultComboBoxModel(getMembers());
    }
    return this._comboModel;
  }

  public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent)
  {
    // The flag is set before the superclass handles the change and cleared only after the rebuild
    // and validate.
    this.m_bInIteratorBindingChanged = true;
    super.iteratorBindingChanged(dataSourceChangeEvent);

    if (getControlBinding().getIteratorBinding() != null)
      GuiUtils.setEnabled(this, true);
    this._comboModel = null;
    removeAll();
    // Rows are emptied here because initialize then replaces dataCollection with a new collection.
    this.dataCollection.removeAllItems();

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

  public Dimension getPreferredSize()
  {
    // Keeps the superclass width and adds 5 pixels of height.
    return new Dimension(super.getPreferredSize().width, super.getPreferredSize().height + 5);
  }

  /**
   * Reports problems only through error dialogs and throws nothing of its own beyond what the
   * superclass throws. If the table has no rows, only the "required" dialog is shown. Otherwise
   * one pass over the rows collects the 1-based numbers of rows with an empty attribute and the
   * last attribute name that repeats. For attributes "A", "", "A", "B", "", the empty-row text is
   * "2, 5" and dup is "A", so both dialogs appear.
   */
  public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException
  {
    super.validateEditPanel(editor);

    List list = this.dataCollection.getItems();

    if ((list == null) || (list.size() == 0))
    {
      String errorMsgKey;
      if (isPieChart())
        errorMsgKey = "THEME_PIE_SLICE_ATTRIBUTE_REQUIRED";
      else
        errorMsgKey = "THEME_SERIES_ATTRIBUTE_REQUIRED";
      DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource(errorMsgKey));
      return;
    }

    String dup = null;
    StringBuffer errorFld = new StringBuffer();
    List inUsedAttrs = new ArrayList();
    for (int i = 0; i < list.size(); i++)
    {
      ChartRow row = (ChartRow)list.get(i);
      // Column 0 is the attribute combo column added first in addDataTable.
      String attrName = (String)row.getValue(0);
      if ((attrName == null) || (attrName.length() == 0)) {
        if (errorFld.length() == 0) {
          errorFld.append(i + 1);
        }
        else
          errorFld.append(", " + (i + 1));
      }
      else if (inUsedAttrs.contains(attrName)) {
        dup = attrName;
      } else {
        inUsedAttrs.add(attrName);
      }
    }

    if (errorFld.length() != 0)
    {
      String errorMsgKey;
      if (isPieChart())
        errorMsgKey = "PIE_SLICE_ATTRIBUTE_CANNOT_EMPTY";
      else {
        errorMsgKey = "SERIES_ATTRIBUTE_CANNOT_EMPTY";
      }
      String error = MessageFormat.format(DvtBindingResources.getResource(errorMsgKey), new String[] { errorFld.toString() });
      DvtBindingUtils.showErrorDialog(editor, error);
    }

    if (dup != null) {
      // This message comes from a different DvtBindingResources class than the one that is
      // imported.
      String error = MessageFormat.format(oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources.getResource("DUPLICATE_ATTRIBUTE_NAME"), new String[] { dup });

      DvtBindingUtils.showErrorDialog(editor, error);
    }
  }

  protected int m_rows = 4;
  protected ChartCollection dataCollection;
  protected DefaultComboBoxModel _comboModel;
}
