/*
 * Builds a Swing page with a description and help header and two tabs, one for the default
 * aggregation function and per-attribute overrides, the other for category totals and inserted
 * drill totals, and moves aggregation settings between the data points' DataItem and those
 * controls. updateData drives the sync: with bUpdateUI true it reloads the default combo and the
 * tables from the DataItem, otherwise, unless the wizard was canceled, it writes them back as
 * defaultAggregateType, aggregateDuplicates and per-Item aggregateType attributes. Paired mapping
 * methods translate between the display strings of the PivotTableRowsetPanel FUNCTION_ constants
 * and stored tokens such as SUM or VARIANCE. The inner table, model and panel classes are
 * non-static, so they reach the outer panel's rowset panel and DataItem. Component fields are
 * filled while the two-argument constructor builds the content panel and are read later during
 * syncing.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.Drills;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Hierarchies;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BaseEdgePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.nicetable.DvtNiceTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TextColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.PivotTableWizard;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.ide.help.HelpSystem;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.RichHintLabel;

public class PivotTablePanelConfigureAggregation extends PivotTablePanel
{
  /**
   * When true, updateXMLfromDataAggregationPanel dumps the data map's element structure before
   * writing anything; it is static and non-final, so one value is shared by every instance.
   */
  private static boolean   DEBUG_NODES                        = true;

  /**
   * Tab indices follow the order in which makeTabbedPanel adds its tabs, data aggregation at 0 and
   * category totals at 1; the tab change listener compares the selected index against
   * TAB_CATEGORY_TOTALS.
   */
  public static int        TAB_DATA_AGGREGATION               = 0;
  public static int        TAB_CATEGORY_TOTALS                = 1;
  public static int        TAB_GRAND_TOTALS                   = 2;

  /**
   * Display choices for every function combo built by makeComboBoxDefaultFunction, in this order.
   * SUM comes first, so a freshly built combo starts on it, and FUNCTION_NONE is last. The mapping
   * methods below recognise these same display strings.
   */
  public static String[]   AGG_FUNCTIONS                      = {
      PivotTableRowsetPanel.FUNCTION_SUM, 
      PivotTableRowsetPanel.FUNCTION_AVERAGE,
      PivotTableRowsetPanel.FUNCTION_COUNT, 
      PivotTableRowsetPanel.FUNCTION_MAX, 
      PivotTableRowsetPanel.FUNCTION_MIN,
      PivotTableRowsetPanel.FUNCTION_STDDEV, 
      PivotTableRowsetPanel.FUNCTION_VARIANCE,
      PivotTableRowsetPanel.FUNCTION_NONE };

  public static String     BEFORE_CHILDREN_IMAGE              = "images/insertabove.png";
  public static String     AFTER_CHILDREN_IMAGE               = "images/insertbelow.png";

  /**
   * Localized add and delete texts; makeControlBar strips the mnemonic marker before using them as
   * button tooltips.
   */
  private static String    ADD_AGGREGATION                    = DvtBindingResources
                                                                  .getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ADD_ATTRIBUTE");
  private static String    DELETE_AGGREGATION                 = DvtBindingResources
                                                                  .getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DELETE_ATTRIBUTE");

  /**
   * Action key registered on the description hint label; HELP_ID_SEE_EXAMPLES appends the
   * #examples anchor so the help system opens the examples section of that page.
   */
  public static final String HELP_ACTION_SEE_EXAMPLES            = "f1_dvt_pt_aggregation_html";
  public static final String HELP_ID_SEE_EXAMPLES                = HELP_ACTION_SEE_EXAMPLES + "#examples";

  /**
   * Tab 0 panel; its default function combo and override table are the source and target of every
   * data aggregation sync.
   */
  protected PanelDataAggregation m_panelDataAggregation         = null;

  protected JPanel               m_jPanelDataAggregationTable   = null;
  /**
   * Tab 1 panel, created through makePanelCategoryTotals so a subclass can supply its own.
   */
  protected PanelCategoryTotals  m_jPanelCategoryTotals         = null;
  protected JPanel               m_jPanelGrandTotals            = null;

  /**
   * Header and hint text above the drill totals table, kept so they can be reached after
   * makePanelInsertDrillTotalsPanel builds them.
   */
  protected JLabel             m_jLabelInsertDrillTotals      = null;
  protected MultiLineLabel     m_multiLineLabelInsertDrillTotals = null;

  /**
   * Preview buttons created by the column and row grand total panel builders and kept here.
   */
  protected JButton            m_jButtonColumnGrandTotalLabel = null;
  protected JButton            m_jButtonRowGrandTotalLabel    = null;

  /**
   * Created by PanelCategoryTotals.initialize and re-initialized by updatePanelsfromXML; it stays
   * null until the category totals panel has been built with a rowset panel present.
   */
  protected DvtNiceTableInsertDrillTotals m_dvtNiceTableInsertDrillTotals = null;

  /**
   * Remembers the rowset collection that already received its three rows, so
   * updateInsertDrillTotalsfromXML adds rows only once per collection instance however often the
   * tab is reselected.
   */
  private RowsetCollection m_rowsetCollectionInsertDrillTotalsFilled = null;

  /**
   * Leaves the content panel unset; initialize then adds whatever getContentPanel returns.
   */
  public PivotTablePanelConfigureAggregation()
  {
  }

  /**
   * Wraps a prebuilt content panel instead of building the aggregation page.
   */
  public PivotTablePanelConfigureAggregation(JPanel jPanelContent)
  {
    setContentPanel(jPanelContent);
  }

  /**
   * The rowset panel and wizard go to super before the content is built, because both tab panels
   * read getPivotTableRowsetPanel while they initialize and lay out nothing when it is null.
   */
  public PivotTablePanelConfigureAggregation(PivotTableRowsetPanel pivotTableRowsetPanel, PivotTableWizard pivotTableWizard)
  {
    super(pivotTableRowsetPanel, pivotTableWizard);

    setContentPanel(makePivotTablePanelConfigureAggregation());
  }

  /**
   * Places the content panel in the centre of a BorderLayout so it fills this panel; a content
   * panel has to be set before this runs.
   */
  public void initialize()
  {
    super.initialize();

    // Initialize the panels that contain the components:
    this.setLayout(new BorderLayout());
    this.add(getContentPanel(), BorderLayout.CENTER);
  }

  /**
   * The flag picks the direction: true copies the DataItem into the controls, false copies the
   * controls back into the DataItem. The write is skipped after a cancel, so abandoned edits never
   * reach the node. The result is true in every case.
   */
  public boolean updateData(boolean bUpdateUI)
  {
    if (bUpdateUI)
      updatePanelsfromXML();
    else
    {
      if (!isWizardCanceled())
        updateXMLfromPanels();
    }

    return true;
  }

  /**
   * Order matters: the drill totals table is rebuilt from the current drills and hierarchies
   * first, then tab 0 is reloaded, which also reinstalls its cell editors with the current
   * attribute list.
   */
  protected boolean updatePanelsfromXML()
  {
    // Initialize the panel used to insert drill totals:
    DvtNiceTableInsertDrillTotals dvtNiceTableInsertDrillTotals = getDvtNiceTableInsertDrillTotals();
    if (dvtNiceTableInsertDrillTotals != null)
      dvtNiceTableInsertDrillTotals.initialize();

    // Initialize the panel that augments the data aggregation:
    initDataAggregationfromXML();

    return true;
  }

  /**
   * Only tab 0 is written back here; the category totals controls are not persisted by this
   * method.
   */
  protected boolean updateXMLfromPanels()
  {
    updateXMLfromDataAggregationPanel();

    return true;
  }

  /**
   * Reloads tab 0 in a fixed order: reinstall the cell editors, set the default combo, clear the
   * table, then add one row per Item whose value and aggregateType both map. For example, an Item
   * with value Sales and aggregateType AVERAGE becomes a row of Sales and FUNCTION_AVERAGE, while
   * an Item with no aggregateType, or with NONE, maps to null and gets no row.
   */
  protected boolean initDataAggregationfromXML()
  {
    PanelDataAggregation panelDataAggregation = getPanelDataAggregation();
    if (panelDataAggregation != null)
    {
      // Initialize the Nice Table:
      DvtNiceTableDataAggregation dvtNiceTableDataAggregation = panelDataAggregation.getTableDataAggregation();
      if (dvtNiceTableDataAggregation != null)
        dvtNiceTableDataAggregation.initialize();

      // Update the combo box:
      updateDefaultAggregateTypeFromXML(getDataItem());

      // Clear the Nice Table:
      deleteAllRows();

      // After clearing the Nice Table, now populate it:
      List listItems = getDataItem().getItems();
      if (listItems != null)
      {
        Item item = null;
        String strAttribute = null;
        String strFunction = null;

        java.util.Iterator iterator = listItems.iterator();
        while (iterator.hasNext())
        {
          item = (Item) iterator.next();
          if (item != null)
          {
            strAttribute = item.getValue();
            strFunction = item.getAggregateType();
            // Converts the stored token back into the display string the function combo uses, so
            // the row matches one of the editor's choices.
            strFunction = getAggregateTypeFromXML(strFunction);
                      
            // A row needs both parts; an Item lacking a value or holding an unmapped token is left
            // out of the table.
            if ((strAttribute != null) && (strFunction != null))
            {
              Vector vValues = new Vector();
              vValues.add(strAttribute);
              vValues.add(strFunction);
              
              addRow(vValues);
            }
          }
        }
      }
    }

    return true;
  }

  /**
   * Treats the data as name/value pairs when the data points table's rowset is not fixed; the
   * result is false when either the rowset panel or its data points table is missing.
   */
  protected boolean isNameValuePair()
  {
    boolean bIsNameValuePair = false;

    PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
    if (pivotTableRowsetPanel != null)
    {
      BaseEdgePanel baseEdgePanel = pivotTableRowsetPanel.getDataPointsTable();
      if (baseEdgePanel != null)
        bIsNameValuePair = !baseEdgePanel.isRowsetFixed();
    }
    
    return bIsNameValuePair;
  }

  /**
   * Selects the default combo entry from the DataItem's defaultAggregateType token, each of the
   * seven known tokens choosing its FUNCTION_ display string. A token outside those seven leaves
   * the current selection unchanged, and nothing happens when the DataItem or the combo is null.
   */
  protected void updateDefaultAggregateTypeFromXML(DataItem dataItem)
  {
    if (dataItem != null)
    {
      // Get the combo box:
      JComboBox jComboBoxDefaultFunction = getPanelDataAggregation().getComboBoxDefaultFunction();
      if (jComboBoxDefaultFunction != null)
      {
        boolean bIsNameValue = isNameValuePair();
        boolean bAggregateDuplicates = dataItem.getAggregateDuplicates();
        
        String strDefaultAggregation = dataItem.getDefaultAggregateType();
        if (strDefaultAggregation == null)
        {
          // With no stored type the choice is derived: NONE only when duplicates are not
          // aggregated and the rowset is fixed, SUM otherwise. For example, aggregateDuplicates
          // false on a non-fixed rowset gives SUM.
          if ((bAggregateDuplicates == false) && (bIsNameValue == false))
            jComboBoxDefaultFunction.setSelectedItem(PivotTableRowsetPanel.FUNCTION_NONE);
          else
            jComboBoxDefaultFunction.setSelectedItem(PivotTableRowsetPanel.FUNCTION_SUM);
        }
        else if ("SUM".equals(strDefaultAggregation))
        {
          jComboBoxDefaultFunction.setSelectedItem(PivotTableRowsetPanel.FUNCTION_SUM);
        }
        else if ("AVERAGE".equals(strDefaultAggregation))
        {
          jComboBoxDefaultFunction.setSelectedItem(PivotTableRowsetPanel.FUNCTION_AVERAGE);
        }
        else if ("COUNT".equals(strDefaultAggregation))
        {
          jComboBoxDefaultFunction.setSelectedItem(PivotTableRowsetPanel.FUNCTION_COUNT);
        }
        else if ("MAX".equals(strDefaultAggregation))
        {
          jComboBoxDefaultFunction.setSelectedItem(PivotTableRowsetPanel.FUNCTION_MAX);
        }
        else if ("MIN".equals(strDefaultAggregation))
        {
          jComboBoxDefaultFunction.setSelectedItem(PivotTableRowsetPanel.FUNCTION_MIN);
        }
        else if ("STDDEV".equals(strDefaultAggregation))
        {
          jComboBoxDefaultFunction.setSelectedItem(PivotTableRowsetPanel.FUNCTION_STDDEV);
        }
        else if ("VARIANCE".equals(strDefaultAggregation))
        {
          jComboBoxDefaultFunction.setSelectedItem(PivotTableRowsetPanel.FUNCTION_VARIANCE);
        }
      }
    }
  }
  
  /**
   * Writes tab 0 into the DataItem in two phases: the default function first, then every Item's
   * aggregateType is cleared and reapplied from the table rows, so an override deleted from the
   * table also disappears from the node. When one attribute appears in several rows, the last row
   * wins because each row overwrites the same Item.
   */
  protected boolean updateXMLfromDataAggregationPanel()
  {
    if (DEBUG_NODES)
      getDataMap().dumpElementStructure("PivotTablePanelConfigureAggregation: [start] updateXMLfromDataAggregationPanel()");

    // Get the panel that holds the data aggregation:
    PanelDataAggregation panelDataAggregation = getPanelDataAggregation();
    if (panelDataAggregation != null)
    {
      // Get the node:
      DataItem dataItem = getDataItem();
      if (dataItem != null)
      {
        // Update the default aggregation attribute of the dataItem:
        String strDefaultFunction = panelDataAggregation.getDefaultFunction();
        // Choosing NONE removes both aggregateDuplicates and any defaultAggregateType already on
        // the dataItem.
        if (PivotTableRowsetPanel.FUNCTION_NONE.equals(strDefaultFunction))
        {
          dataItem.removeAttribute("aggregateDuplicates");
          dataItem.removeAttribute("defaultAggregateType");
        }
        else
          updateDataItemAggregation(dataItem, strDefaultFunction);

        // Remove all previous overrides
        DvtNiceTableDataAggregation dvtNiceTableDataAggregation = panelDataAggregation.getTableDataAggregation();
        DvtNiceTableModelDataAggregation dvtNiceTableModelDataAggregation = (DvtNiceTableModelDataAggregation)dvtNiceTableDataAggregation.getModel();

        // Clearing happens after the model is fetched and before the row loop, so only Items still
        // listed in the table end up with an aggregateType.
        removeDataAggregationOverrides();

        // Update the dataItem by setting the aggregate type for the individual items:
        if (dvtNiceTableModelDataAggregation != null)
        {
          int nRowCount = dvtNiceTableDataAggregation.getRowCount();
          if (nRowCount > 0)
          {
            Item item = null;
            String strAttribute = null;
            String strFunction = null;

            for (int nIndex = 0; nIndex < nRowCount; nIndex++)
            {
              // Column 0 holds the attribute value used to find the Item, column 1 the display
              // string of the chosen function.
              strAttribute = (String)dvtNiceTableModelDataAggregation.getValueAt(nIndex, 0);
              strFunction = (String)dvtNiceTableModelDataAggregation.getValueAt(nIndex, 1);

              // getItem returns null for a value that is no longer among the DataItem's Items, and
              // such rows are skipped.
              item = getItem(strAttribute);
              if (item != null)
              {
                if (strFunction != null)
                {
                  // Stores the token form, for example FUNCTION_STDDEV becomes STDDEV; a row set
                  // to FUNCTION_NONE is stored as NONE rather than removing the attribute.
                  item.setAggregateType(getAggregateTypeFromPanel(strFunction));
                }
                else
                  item.removeAttribute("aggregateType");
              }
            }
          }
        }
      }
    }
    
    return true;
  }

  /**
   * Strips aggregateType from every Item so the following write starts with no overrides; null
   * entries in the list are skipped.
   */
  protected boolean removeDataAggregationOverrides()
  {
    List listItems = getDataItem().getItems();
    if (listItems != null)
    {
      Item item = null;

      java.util.Iterator iterator = listItems.iterator();
      while (iterator.hasNext())
      {
        item = (Item) iterator.next();
        if (item != null)
          item.removeAttribute("aggregateType");
      }
    }

    return true;
  }

  /**
   * For NONE only aggregateDuplicates is removed and any defaultAggregateType is left as it was;
   * for any other value duplicates are switched on and the matching default token is recorded.
   */
  protected void updateDataItemAggregation(DataItem dataItem, String strDefaultFunction)
  {
    if (dataItem != null)
    {
      if (PivotTableRowsetPanel.FUNCTION_NONE.equals(strDefaultFunction))
      {
        dataItem.removeAttribute("aggregateDuplicates");
      }
      else
      {
        dataItem.setAggregateDuplicates(true);

        setDefaultAggregateType(dataItem, strDefaultFunction);
      }
    }
  }

  /**
   * Maps the display string to its token and sets defaultAggregateType; a null or unrecognised
   * value, FUNCTION_NONE included, writes nothing and keeps any earlier type.
   */
  protected void setDefaultAggregateType(DataItem dataItem, String strDefaultFunction)
  {
    if ((dataItem != null) && (strDefaultFunction != null))
    {
      String strDefaultAggregateType = null;
      
      if (PivotTableRowsetPanel.FUNCTION_SUM.equals(strDefaultFunction))
        strDefaultAggregateType = "SUM";
      else if (PivotTableRowsetPanel.FUNCTION_AVERAGE.equals(strDefaultFunction))
        strDefaultAggregateType = "AVERAGE";
      else if (PivotTableRowsetPanel.FUNCTION_COUNT.equals(strDefaultFunction))
        strDefaultAggregateType = "COUNT";
      else if (PivotTableRowsetPanel.FUNCTION_MAX.equals(strDefaultFunction))
        strDefaultAggregateType = "MAX";
      else if (PivotTableRowsetPanel.FUNCTION_MIN.equals(strDefaultFunction))
        strDefaultAggregateType = "MIN";
      else if (PivotTableRowsetPanel.FUNCTION_STDDEV.equals(strDefaultFunction))
        strDefaultAggregateType = "STDDEV";
      else if (PivotTableRowsetPanel.FUNCTION_VARIANCE.equals(strDefaultFunction))
        strDefaultAggregateType = "VARIANCE";
      
      if (strDefaultAggregateType != null)
        dataItem.setDefaultAggregateType(strDefaultAggregateType);
    }
  }

  /**
   * Display string to stored token; unlike setDefaultAggregateType this also maps FUNCTION_NONE,
   * to NONE. Any other value, null included, returns null.
   */
  protected String getAggregateTypeFromPanel(String strAggregateValue)
  {
    String strAggregateType = null;

    if (PivotTableRowsetPanel.FUNCTION_SUM.equals(strAggregateValue))
      strAggregateType = "SUM";
    else if (PivotTableRowsetPanel.FUNCTION_AVERAGE.equals(strAggregateValue))
      strAggregateType = "AVERAGE";
    else if (PivotTableRowsetPanel.FUNCTION_COUNT.equals(strAggregateValue))
      strAggregateType = "COUNT";
    else if (PivotTableRowsetPanel.FUNCTION_MAX.equals(strAggregateValue))
      strAggregateType = "MAX";
    else if (PivotTableRowsetPanel.FUNCTION_MIN.equals(strAggregateValue))
      strAggregateType = "MIN";
    else if (PivotTableRowsetPanel.FUNCTION_STDDEV.equals(strAggregateValue))
      strAggregateType = "STDDEV";
    else if (PivotTableRowsetPanel.FUNCTION_VARIANCE.equals(strAggregateValue))
      strAggregateType = "VARIANCE";
    else if (PivotTableRowsetPanel.FUNCTION_NONE.equals(strAggregateValue))
      strAggregateType = "NONE";

    return strAggregateType;
  }

  /**
   * Stored token to display string, the reverse of getAggregateTypeFromPanel except that NONE,
   * like a null or unknown token, returns null; initDataAggregationfromXML relies on that null to
   * leave a row out.
   */
  protected String getAggregateTypeFromXML(String strAggregateValue)
  {
    String strAggregateType = null;

    if ("SUM".equals(strAggregateValue))
      strAggregateType = PivotTableRowsetPanel.FUNCTION_SUM;
    else if ("AVERAGE".equals(strAggregateValue))
      strAggregateType = PivotTableRowsetPanel.FUNCTION_AVERAGE;
    else if ("COUNT".equals(strAggregateValue))
      strAggregateType = PivotTableRowsetPanel.FUNCTION_COUNT;
    else if ("MAX".equals(strAggregateValue))
      strAggregateType = PivotTableRowsetPanel.FUNCTION_MAX;
    else if ("MIN".equals(strAggregateValue))
      strAggregateType = PivotTableRowsetPanel.FUNCTION_MIN;
    else if ("STDDEV".equals(strAggregateValue))
      strAggregateType = PivotTableRowsetPanel.FUNCTION_STDDEV;
    else if ("VARIANCE".equals(strAggregateValue))
      strAggregateType = PivotTableRowsetPanel.FUNCTION_VARIANCE;
    else if ("NONE".equals(strAggregateValue))
      ;

    return strAggregateType;
  }

  /**
   * Linear search of the DataItem's Items for the first one whose value equals strValue; null when
   * strValue, the DataItem or its item list is null, or when nothing matches.
   */
  protected Item getItem(String strValue)
  {
    Item itemFound = null;
    
    DataItem dataItem = getDataItem();
    
    if ((strValue != null) && (dataItem != null))
    {
      List listItems = dataItem.getItems();
      if (listItems != null)
      {
        java.util.Iterator iterator = listItems.iterator();
        Item item = null;
        while (iterator.hasNext())
        {
          item = (Item)iterator.next();
          if (strValue.equals(item.getValue()))
          {
            itemFound = item;
            break;
          }
        }
      }
    }
    
    return itemFound;
  }

  /**
   * Calls removeProperties on each Item of the data points DataItem; nothing happens when the
   * DataItem or its item list is missing.
   */
  protected void removeProperties()
  {
    DataItem dataItem = getDataItem();
    if (dataItem != null)
    {
      List listItems = dataItem.getItems();
      if (listItems != null)
      {
        java.util.Iterator iterator = listItems.iterator();
        Item item = null;

        while (iterator.hasNext())
        {
          item = (Item) iterator.next();
          item.removeProperties();
        }
      }
    }
  }

  /**
   * Resolves the DataItem through the rowset panel's data points edge and returns null if the
   * rowset panel or the edge is missing. Each call walks the path again, so it follows whatever
   * edge the rowset panel holds at that moment.
   */
  protected DataItem getDataItem()
  {
    DataItem dataItem = null;
    
    PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
    if (pivotTableRowsetPanel != null)
    {
      Edge edgeDataPoints = pivotTableRowsetPanel.getDataPointsEdge();
      if (edgeDataPoints != null)
      {
        dataItem = edgeDataPoints.getDataItem();
      }
    }
    
    return dataItem;
  }

  /**
   * Runs when the category totals tab is selected. The first time a given insert drill totals
   * rowset collection is seen, it is remembered by identity and three items are created in it;
   * selecting the tab again with the same collection adds nothing, while a new collection instance
   * gets its own three items.
   */
  protected boolean updateInsertDrillTotalsfromXML()
  {
    PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
    if (pivotTableRowsetPanel != null)
    {
      RowsetCollection rowsetCollection = pivotTableRowsetPanel.getRowsetCollectionInsertDrillTotals();
      if ((rowsetCollection != null) && (rowsetCollection != m_rowsetCollectionInsertDrillTotalsFilled))
      {
        m_rowsetCollectionInsertDrillTotalsFilled = rowsetCollection;
        // Add 3 Rows
        rowsetCollection.createItem();
        rowsetCollection.createItem();
        rowsetCollection.createItem();
      }
    }

    return true;
  }

  protected void setButtonColumnGrandTotalLabel(JButton jButtonColumnGrandTotalLabel)
  {
    m_jButtonColumnGrandTotalLabel = jButtonColumnGrandTotalLabel;
  }

  public JButton getButtonColumnGrandTotalLabel()
  {
    return m_jButtonColumnGrandTotalLabel;
  }

  protected void setButtonRowGrandTotalLabel(JButton jButtonRowGrandTotalLabel)
  {
    m_jButtonRowGrandTotalLabel = jButtonRowGrandTotalLabel;
  }

  public JButton getButtonRowGrandTotalLabel()
  {
    return m_jButtonRowGrandTotalLabel;
  }

  protected void setLabelInsertDrillTotals(JLabel jLabelInsertDrillTotals)
  {
    m_jLabelInsertDrillTotals = jLabelInsertDrillTotals;
  }

  public JLabel getLabelInsertDrillTotals()
  {
    return m_jLabelInsertDrillTotals;
  }

  protected void setMultiLineLabelInsertDrillTotals(MultiLineLabel multiLineLabelInsertDrillTotals)
  {
    m_multiLineLabelInsertDrillTotals = multiLineLabelInsertDrillTotals;
  }

  public MultiLineLabel getMultiLineLabelInsertDrillTotals()
  {
    return m_multiLineLabelInsertDrillTotals;
  }

  protected void setPanelDataAggregation(PanelDataAggregation panelDataAggregation)
  {
    m_panelDataAggregation = panelDataAggregation;
  }

  public PanelDataAggregation getPanelDataAggregation()
  {
    return m_panelDataAggregation;
  }

  protected void setPanelDataAggregationTable(JPanel jPanelDataAggregationTable)
  {
    m_jPanelDataAggregationTable = jPanelDataAggregationTable;
  }

  public JPanel getPanelDataAggregationTable()
  {
    return m_jPanelDataAggregationTable;
  }

  protected void setPanelCategoryTotals(PanelCategoryTotals jPanelCategoryTotals)
  {
    m_jPanelCategoryTotals = jPanelCategoryTotals;
  }

  public PanelCategoryTotals getPanelCategoryTotals()
  {
    return m_jPanelCategoryTotals;
  }

  protected void setPanelGrandTotals(JPanel jPanelGrandTotals)
  {
    m_jPanelGrandTotals = jPanelGrandTotals;
  }

  public JPanel getPanelGrandTotals()
  {
    return m_jPanelGrandTotals;
  }

  /**
   * Builds the content panel: row 0 holds the description hint with its help link and the preview
   * button, row 1 the tabbed panel. The preview button is created first because
   * makeDescriptionPanel receives it through getButtonPreview.
   */
  public JPanel makePivotTablePanelConfigureAggregation()
  {
    JPanel jPanel = new JPanel();

    jPanel.setLayout(new GridBagLayout());

    GridBagConstraints gridBagConstraints = getDefaultConstraints();

    setButtonPreview(new JButton());

    String strDescription = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_AGGREGATION_DESC");
    RichHintLabel richHintLabel = makeRichHintLabel(strDescription);
    if (richHintLabel != null)
    {
      // Clicking the examples link inside the hint text opens the examples anchor of the
      // aggregation help page.
      richHintLabel.registerAction(HELP_ACTION_SEE_EXAMPLES, new AbstractAction()
      {
        public void actionPerformed(ActionEvent actionEvent)
        {
          // Any failure while reaching or navigating the help system is caught and dropped, so the
          // click never passes an exception up to the event thread.
          try
          {
            // Dispatch to the help system to launch the help page
            // using our resource bundle id(s)
            HelpSystem helpSystem = HelpSystem.getHelpSystem();

            if (helpSystem != null)
              helpSystem.goTo(HELP_ID_SEE_EXAMPLES);
          }
          catch (Throwable t)
          {
          }
        }
      });
    }
    jPanel.add(makeDescriptionPanel(richHintLabel, getButtonPreview()), gridBagConstraints);

    // Row 1 gets vertical weight and fills both ways, so the tabs take the spare height while the
    // description keeps its preferred height.
    gridBagConstraints.gridy++;
    gridBagConstraints.weighty = 0.5;
    gridBagConstraints.fill = GridBagConstraints.BOTH;

    jPanel.add(makeTabbedPanel(), gridBagConstraints);

    return jPanel;
  }

  protected void setDvtNiceTableInsertDrillTotals(DvtNiceTableInsertDrillTotals dvtNiceTableInsertDrillTotals)
  {
    m_dvtNiceTableInsertDrillTotals = dvtNiceTableInsertDrillTotals;
  }

  public DvtNiceTableInsertDrillTotals getDvtNiceTableInsertDrillTotals()
  {
    return m_dvtNiceTableInsertDrillTotals;
  }

  /**
   * Returns a new instance on each call, so callers may change its fields freely: column 0, row 0,
   * horizontal fill, half horizontal weight, north-west anchor and 2-pixel insets.
   */
  protected static GridBagConstraints getDefaultConstraints()
  {
    GridBagConstraints gridBagConstraints = new GridBagConstraints();

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    
    return gridBagConstraints;
  }
  
  /**
   * Builds a new model from AGG_FUNCTIONS for each combo, so the default function combo and the
   * table's function editor keep separate selections; a new DefaultComboBoxModel selects its first
   * element, here SUM.
   */
  protected JComboBox makeComboBoxDefaultFunction()
  {
    DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel((Object[]) AGG_FUNCTIONS);
    JComboBox jCombBoxDefaultFunction = new JComboBox(defaultComboBoxModel);
    
    return jCombBoxDefaultFunction;
  }

  /**
   * Add appends a row built from the current values of the table's two cell editors; Delete
   * removes the selected rows after ending any edit in progress.
   */
  protected ControlBar makeControlBar(final Object objOwner)
  {
    final ControlBar controlBar = new ControlBar();

    JButton jButtonAdd = new JButton(OracleIcons.getIcon("add.png"));
    jButtonAdd.setToolTipText(StringUtils.stripMnemonic(ADD_AGGREGATION));
    jButtonAdd.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        // getValues reads the editors installed by initEditors, so the new row repeats whatever
        // attribute and function those editor combos last held.
        addRow(getPanelDataAggregation().getTableDataAggregation().getValues());
      }
    });
    
    JButton jButtonDelete = new JButton(OracleIcons.getIcon("delete.png"));
    jButtonDelete.setToolTipText(StringUtils.stripMnemonic(DELETE_AGGREGATION));
    jButtonDelete.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        deleteRows();
      }
    });
    
    controlBar.add(jButtonAdd);
    controlBar.add(jButtonDelete);

    return controlBar;
  }

  /**
   * Appends to the model of the data aggregation table; used both while loading from the DataItem
   * and by the Add button.
   */
  protected void addRow(Vector vValues)
  {
    DvtNiceTableDataAggregation dvtNiceTableDataAggregation = getPanelDataAggregation().getTableDataAggregation();
    if (dvtNiceTableDataAggregation != null)
    {
      DvtNiceTableModelDataAggregation dvtNiceTableModelDataAggregation = (DvtNiceTableModelDataAggregation)dvtNiceTableDataAggregation.getModel();
      if (dvtNiceTableDataAggregation != null)        
        dvtNiceTableModelDataAggregation.addRow(vValues);
    }
  }
  
  /**
   * Stopping the active editor first ends the edit before rows move, so the editor does not write
   * its value into a row that was removed or shifted.
   */
  protected void deleteRows()
  {
    PanelDataAggregation panelDataAggregation = getPanelDataAggregation();
    if (panelDataAggregation != null)
    {
      DvtNiceTableDataAggregation dvtNiceTableDataAggregation = panelDataAggregation.getTableDataAggregation();
      if (dvtNiceTableDataAggregation != null)
      {
        TableCellEditor cellEditor = dvtNiceTableDataAggregation.getCellEditor();
        if (cellEditor != null)
          cellEditor.stopCellEditing();
    
        dvtNiceTableDataAggregation.deleteRows();
      }
    }
  }

  /**
   * Same edit handling as deleteRows, then empties the table; initDataAggregationfromXML calls it
   * right before repopulating.
   */
  protected void deleteAllRows()
  {
    PanelDataAggregation panelDataAggregation = getPanelDataAggregation();
    if (panelDataAggregation != null)
    {
      DvtNiceTableDataAggregation dvtNiceTableDataAggregation = panelDataAggregation.getTableDataAggregation();
      if (dvtNiceTableDataAggregation != null)
      {
        TableCellEditor cellEditor = dvtNiceTableDataAggregation.getCellEditor();
        if (cellEditor != null)
          cellEditor.stopCellEditing();
    
        dvtNiceTableDataAggregation.deleteAllRows();
      }
    }
  }

  /**
   * Vertical box with the drill totals header label and a hint label fixed at two rows; equal
   * preferred, minimum and maximum row counts keep the hint's height constant whatever the text
   * length.
   */
  protected JPanel makePanelInsertDrillTotalsPanel()
  {
    JPanel jPanel = new JPanel();

    jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));

    String strInsertDrillTotals = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTALS");
    
    setLabelInsertDrillTotals(new JLabel());
    getLabelInsertDrillTotals().setText(strInsertDrillTotals);
    
    jPanel.add(getLabelInsertDrillTotals());

    String strInsertDrillTotalsTitle = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTALS_TITLE");
    
    setMultiLineLabelInsertDrillTotals(new MultiLineLabel());
    getMultiLineLabelInsertDrillTotals().setTextWrapper(WordWrapper.getTextWrapper());
    getMultiLineLabelInsertDrillTotals().setText(strInsertDrillTotalsTitle);
    getMultiLineLabelInsertDrillTotals().setForeground(Colors.HINT_TEXT);
    
    int nRows = 2;
    getMultiLineLabelInsertDrillTotals().setPreferredRows(nRows);
    getMultiLineLabelInsertDrillTotals().setMinimumRows(nRows);
    getMultiLineLabelInsertDrillTotals().setMaximumRows(nRows);

    jPanel.add(getMultiLineLabelInsertDrillTotals());

    return jPanel;
  }

  /**
   * Factory for tab 1 so a subclass can return its own PanelCategoryTotals; the caller initializes
   * it.
   */
  protected PanelCategoryTotals makePanelCategoryTotals()
  {
    PanelCategoryTotals panelCategoryTotals = new PanelCategoryTotals();

    return panelCategoryTotals;
  }

  /**
   * Builds a check box above a grid of three label and combo pairs for function, label and insert
   * position, each combo starting with one entry. GridBagLayout copies the constraints on each
   * add, so the single constraints object can be changed and reused for every cell.
   */
  public JPanel makePanelColumnGrandTotal()
  {
    JPanel jPanel = new JPanel();

    // Initialize the JPanel
    jPanel.setLayout(new GridBagLayout());

    GridBagConstraints gridBagConstraints = getDefaultConstraints();

    // Column Grand Totals CheckBox
    String strCheckBox = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_GRAND_TOTAL");
    
    JCheckBox jCheckBox = new JCheckBox();
    jCheckBox.setText(StringUtils.stripMnemonic(strCheckBox));
    jCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(strCheckBox));

    String strLabelFunction = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_FUNCTION");
    
    JLabel jLabelFunction = new JLabel();
    jLabelFunction.setAlignmentY(0.5f);
    
    JComboBox jComboBoxFunction = new JComboBox();
    DefaultComboBoxModel defaultComboBoxModelFunction = new DefaultComboBoxModel();
    defaultComboBoxModelFunction.addElement("<Use Data Value Default>");
    jComboBoxFunction.setModel(defaultComboBoxModelFunction);

    GuiUtils.initializeLabel(jLabelFunction, strLabelFunction, jComboBoxFunction);

    String strLabelLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_LABEL");
    
    JLabel jLabelLabel = new JLabel();
    jLabelLabel.setAlignmentY(0.5f);
    
    JComboBox jComboBoxLabel = new JComboBox();
    DefaultComboBoxModel defaultComboBoxModelLabel = new DefaultComboBoxModel();
    defaultComboBoxModelLabel.addElement("Total");
    jComboBoxLabel.setModel(defaultComboBoxModelLabel);

    GuiUtils.initializeLabel(jLabelLabel, strLabelLabel, jComboBoxLabel);

    Icon icon = getImageIcon(PREVIEW_PIVOT_TABLE_IMAGE);

    setButtonColumnGrandTotalLabel(new JButton());
    if (getButtonColumnGrandTotalLabel() != null)
    {
      getButtonColumnGrandTotalLabel().setIcon(icon);
      getButtonColumnGrandTotalLabel().setToolTipText(DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_PREVIEW"));
      getButtonColumnGrandTotalLabel().setBorderPainted(false);
    }

    String strLabelInsertTotal = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_COLUMN_INSERT_TABLE");
    
    JLabel jLabelInsertTotal = new JLabel();
    jLabelInsertTotal.setAlignmentY(0.5f);
    
    JComboBox jComboBoxInsertTotal = new JComboBox();
    DefaultComboBoxModel defaultComboBoxModelInsertTotal = new DefaultComboBoxModel();
    defaultComboBoxModelInsertTotal.addElement("Before Children");
    jComboBoxInsertTotal.setModel(defaultComboBoxModelInsertTotal);

    GuiUtils.initializeLabel(jLabelInsertTotal, strLabelInsertTotal, jComboBoxInsertTotal);

    // Initialize the JPanel
    JPanel jPanelComboBoxes = new JPanel();
    GridBagLayout gridBagLayoutInner = new GridBagLayout();
    jPanelComboBoxes.setLayout(gridBagLayoutInner);

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    jPanelComboBoxes.add(jLabelFunction, gridBagConstraints);

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    jPanelComboBoxes.add(jComboBoxFunction, gridBagConstraints);

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    jPanelComboBoxes.add(jLabelLabel, gridBagConstraints);

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    jPanelComboBoxes.add(jComboBoxLabel, gridBagConstraints);

    gridBagConstraints.gridx = 2;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.insets = new Insets(0,0,0,0);
    
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    jPanelComboBoxes.add(jLabelInsertTotal, gridBagConstraints);

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    jPanelComboBoxes.add(jComboBoxInsertTotal, gridBagConstraints);

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    // The outer panel puts the check box in row 0 and the grid in row 1, indented 20 pixels and
    // kept at its preferred size by fill NONE.
    jPanel.add(jCheckBox, gridBagConstraints);

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.insets = new Insets(5, 20, 0, 0);
    gridBagConstraints.fill = GridBagConstraints.NONE;
    jPanel.add(jPanelComboBoxes, gridBagConstraints);

    return jPanel;
  }

  protected JPanel makeInsertDrillTotalsPanel()
  {
    List<ColumnDefinition> listColumnDefinitions = new ArrayList<ColumnDefinition>();
    String strColumnName = "";

    ColumnDefinition textColumnDefinitionAttribute = new TextColumnDefinition();
    strColumnName = DvtBindingResources.getResource("PIVOT_TABLE_AGG_ATTRIBUTE");
    textColumnDefinitionAttribute.setColumnName(strColumnName);
    textColumnDefinitionAttribute.setAttributeName("Attribute");
    listColumnDefinitions.add(textColumnDefinitionAttribute);

    ColumnDefinition textColumnDefinitionFunction = new TextColumnDefinition();
    strColumnName = DvtBindingResources.getResource("PIVOT_TABLE_AGG_FUNCTION");
    textColumnDefinitionFunction.setColumnName(strColumnName);
    textColumnDefinitionFunction.setAttributeName("Function");
    listColumnDefinitions.add(textColumnDefinitionFunction);

    // Insert Total Column:
    ColumnDefinition textColumnDefinitionInsertTotal = new TextColumnDefinition();
    strColumnName = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_INSERT_TOTAL");
    textColumnDefinitionInsertTotal.setColumnName(strColumnName);
    textColumnDefinitionInsertTotal.setAttributeName("InsertTotal");
    listColumnDefinitions.add(textColumnDefinitionInsertTotal);
    
    // Total Label Column:
    ColumnDefinition textColumnDefinitionTotalLabel = new TextColumnDefinition();
    strColumnName = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_TOTAL_LABEL");
    textColumnDefinitionTotalLabel.setColumnName(strColumnName);
    textColumnDefinitionTotalLabel.setAttributeName("TotalLabel");
    listColumnDefinitions.add(textColumnDefinitionTotalLabel);

    return null;
  }

  /**
   * Same layout as makePanelColumnGrandTotal, built from the row grand total resource strings and
   * storing its preview button in the row field.
   */
  protected JPanel makePanelRowGrandTotal()
  {
    JPanel jPanel = new JPanel();

    // Initialize the JPanel
    jPanel.setLayout(new GridBagLayout());

    GridBagConstraints gridBagConstraints = getDefaultConstraints();

    // Row Grand Totals CheckBox
    String strCheckBox = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_GRAND_TOTAL");
    
    JCheckBox jCheckBox = new JCheckBox();
    jCheckBox.setText(StringUtils.stripMnemonic(strCheckBox));
    jCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(strCheckBox));

    String strLabelFunction = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_FUNCTION");
    
    JLabel jLabelFunction = new JLabel();
    jLabelFunction.setAlignmentY(0.5f);
    
    JComboBox jComboBoxFunction = new JComboBox();
    DefaultComboBoxModel defaultComboBoxModelFunction = new DefaultComboBoxModel();
    defaultComboBoxModelFunction.addElement("<Use Data Value Default>");
    jComboBoxFunction.setModel(defaultComboBoxModelFunction);

    GuiUtils.initializeLabel(jLabelFunction, strLabelFunction, jComboBoxFunction);

    String strLabelLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_LABEL");
    
    JLabel jLabelLabel = new JLabel();
    jLabelLabel.setAlignmentY(0.5f);
    
    JComboBox jComboBoxLabel = new JComboBox();
    DefaultComboBoxModel defaultComboBoxModelLabel = new DefaultComboBoxModel();
    defaultComboBoxModelLabel.addElement("Total");
    jComboBoxLabel.setModel(defaultComboBoxModelLabel);

    GuiUtils.initializeLabel(jLabelLabel, strLabelLabel, jComboBoxLabel);

    Icon icon = getImageIcon(PREVIEW_PIVOT_TABLE_IMAGE);

    setButtonRowGrandTotalLabel(new JButton());
    if (getButtonRowGrandTotalLabel() != null)
    {
      getButtonRowGrandTotalLabel().setIcon(icon);
      getButtonRowGrandTotalLabel().setToolTipText(DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_PREVIEW"));
      getButtonRowGrandTotalLabel().setBorderPainted(false);
    }

    String strLabelInsertTotal = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_ROW_INSERT_TABLE");
    
    JLabel jLabelInsertTotal = new JLabel();
    jLabelInsertTotal.setAlignmentY(0.5f);
    
    JComboBox jComboBoxInsertTotal = new JComboBox();
    DefaultComboBoxModel defaultComboBoxModelInsertTotal = new DefaultComboBoxModel();
    defaultComboBoxModelInsertTotal.addElement("Before Children");
    jComboBoxInsertTotal.setModel(defaultComboBoxModelInsertTotal);

    GuiUtils.initializeLabel(jLabelInsertTotal, strLabelInsertTotal, jComboBoxInsertTotal);

    // Initialize the JPanel
    JPanel jPanelComboBoxes = new JPanel();
    GridBagLayout gridBagLayoutInner = new GridBagLayout();
    jPanelComboBoxes.setLayout(gridBagLayoutInner);

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    jPanelComboBoxes.add(jLabelFunction, gridBagConstraints);

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    jPanelComboBoxes.add(jComboBoxFunction, gridBagConstraints);

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    jPanelComboBoxes.add(jLabelLabel, gridBagConstraints);

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    jPanelComboBoxes.add(jComboBoxLabel, gridBagConstraints);

    gridBagConstraints.gridx = 2;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.insets = new Insets(0,0,0,0);
    
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    jPanelComboBoxes.add(jLabelInsertTotal, gridBagConstraints);

    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    jPanelComboBoxes.add(jComboBoxInsertTotal, gridBagConstraints);


    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 0, 0, 0);
    jPanel.add(jCheckBox, gridBagConstraints);

    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.insets = new Insets(5, 20, 0, 0);
    gridBagConstraints.fill = GridBagConstraints.NONE;
    jPanel.add(jPanelComboBoxes, gridBagConstraints);

    return jPanel;
  }

  /**
   * Stacks the column grand total panel above the row grand total panel; the second spans the
   * remaining rows, takes the vertical weight and keeps a 20-pixel bottom margin.
   */
  protected JPanel makePanelGrandTotals()
  {
    JPanel jPanel = new JPanel();

    // Initialize the panels that contain the components:
    jPanel.setLayout(new GridBagLayout());

    GridBagConstraints gridBagConstraints = getDefaultConstraints();
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);

    // Create the Column Grand Total Panel:
    jPanel.add(makePanelColumnGrandTotal(), gridBagConstraints);

    // Create the Row Grand Total Panel:
    gridBagConstraints.gridy++;
    gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
    gridBagConstraints.weighty = 0.5;
    gridBagConstraints.insets = new Insets(5, 5, 20, 5);
    jPanel.add(makePanelRowGrandTotal(), gridBagConstraints);

    return jPanel;
  }

  // Creates a Tabbed Panel containing 2 tabs:
  // 1. Data Aggregation
  // 2. Category Totals:
  protected JPanel makeTabbedPanel()
  {
    JPanel jPanel = new JPanel();
    jPanel.setLayout(new GridBagLayout());

    // Tabs are added in the order fixed by TAB_DATA_AGGREGATION and TAB_CATEGORY_TOTALS, and
    // setMnemonicAt uses the same indices, so reordering tabs means changing those constants as
    // well.
    JTabbedPane jTabbedPane = new JTabbedPane();

    // Data Aggregation Tab:
    String strDataAggregation = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DATA_AGGREGATION");
    setPanelDataAggregation(new PanelDataAggregation());
    // Each tab panel is initialized before it is added; both read the rowset panel and stay empty
    // if it is null.
    getPanelDataAggregation().initialize();
    jTabbedPane.addTab(StringUtils.stripMnemonic(strDataAggregation), getPanelDataAggregation());
    jTabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(strDataAggregation));

    // Category Totals Tab:
    String strCategoryTotals = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS");
    setPanelCategoryTotals(makePanelCategoryTotals());
    getPanelCategoryTotals().initialize();
    jTabbedPane.addTab(StringUtils.stripMnemonic(strCategoryTotals), getPanelCategoryTotals());
    jTabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(strCategoryTotals));

    GridBagConstraints gridBagConstraints = getDefaultConstraints();
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.weighty = 0.5;
    gridBagConstraints.fill = GridBagConstraints.BOTH;

    jPanel.add(jTabbedPane, gridBagConstraints);

    // Selecting the category totals tab seeds the insert drill totals rowset collection; the guard
    // in updateInsertDrillTotalsfromXML keeps repeated selections from adding more rows.
    jTabbedPane.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent changeEvent)
      {
        JTabbedPane jTabbedPane = (JTabbedPane) changeEvent.getSource();
        int nTabSelected = jTabbedPane.getSelectedIndex();
        if (nTabSelected == PivotTablePanelConfigureAggregation.TAB_CATEGORY_TOTALS)
          updateInsertDrillTotalsfromXML();
      }
    });

    return jPanel;
  }

  /**
   * Gives the inner table classes the enclosing panel instance; it never returns null, so their
   * null check always passes.
   */
  protected PivotTablePanelConfigureAggregation getPivotTablePanelConfigureAggregation()
  {
    return this;
  }

  /**
   * Read-only table listing one row per hierarchy item when drilling inserts totals; column 2 is
   * drawn by IconListTableCellRenderer.
   */
  public class DvtNiceTableInsertDrillTotals extends DvtNiceTable
  {
    public DvtNiceTableInsertDrillTotals()
    {
      this(new DvtNiceTableModelInsertDrillTotals());
    }

    public DvtNiceTableInsertDrillTotals(DvtNiceTableModelInsertDrillTotals dvtNiceTableModelInsertDrillTotals)
    {
      // The renderer can be set on column 2 only because the model's constructor has already added
      // its four columns.
      setModel(dvtNiceTableModelInsertDrillTotals);
      
      // Set the icon/text for the icon lists:
      getColumnModel().getColumn(2).setCellRenderer(new IconListTableCellRenderer());
    }

    /**
     * Rebuilds the rows from the rowset panel: the model is cleared, and only when the drills type
     * is INSERT one row is added per hierarchy item value, holding the insert drill total text,
     * its location and the no-label text. For example, items Region at AFTER and Year at BEFORE
     * give two rows whose location cells show the localized after-children and before-children
     * strings. Any other drills type leaves the table empty.
     */
    public boolean initialize()
    {
      PivotTablePanelConfigureAggregation pivotTablePanelConfigureAggregation = getPivotTablePanelConfigureAggregation();
      if (pivotTablePanelConfigureAggregation != null)
      {
        DefaultTableModel defaultTableModel = (DefaultTableModel)getModel();
        if (defaultTableModel != null)
        {
          // Clearing first means every call starts from an empty table, so repeated initialization
          // does not duplicate rows.
          defaultTableModel.setRowCount(0);
          
          PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
          if (pivotTableRowsetPanel != null)
          {
            Drills drills = pivotTableRowsetPanel.getDrills();
            if (drills != null)
            {
              if ("INSERT".equals(drills.getType()))
              {
                Hierarchies hierarchies = pivotTableRowsetPanel.getHierarchies();
                if (hierarchies != null)
                {
                  List<String> listHierarchies = hierarchies.getItemValueList();
                  if (listHierarchies != null)
                  {
                    String strFunction = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_INSERT_DRILL_TOTAL");
                    String strTotalLabel = DvtBindingResources.getResource("NO_LABEL");
                    
                    // Handle the locations
                    String strBeforeChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_BEFORE_CHILDREN");
                    String strAfterChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_AFTER_CHILDREN");
                    
                    String strItemValue = null;
                    String strLocation = null;
                    
                    JLabel jLabel = new JLabel();
                    
                    for (int nIndex=0; nIndex<listHierarchies.size(); nIndex++)
                    {
                      strItemValue = listHierarchies.get(nIndex);
                      strLocation = hierarchies.getItemLocation(strItemValue);
                      // Only AFTER and BEFORE are replaced by localized text; any other location,
                      // null included, is shown exactly as returned.
                      if ("AFTER".equals(strLocation))
                        strLocation = strAfterChildren;
                      else if ("BEFORE".equals(strLocation))
                        strLocation = strBeforeChildren;

                      if (strItemValue != null)
                      {
                        Vector vValues = new Vector();
                        vValues.add(strItemValue);
                        vValues.add(strFunction);
                        vValues.add(strLocation);
                        vValues.add(strTotalLabel);
                        
                        defaultTableModel.addRow(vValues);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      
      return true;
    }
  }

  /**
   * Model for the drill totals table, with four columns whose positions are given by the COLUMN_
   * constants.
   */
  public class DvtNiceTableModelInsertDrillTotals extends DefaultTableModel
  {
    public final static int COLUMN_ATTRIBUTE    = 0;
    public final static int COLUMN_FUNCTION     = 1;
    public final static int COLUMN_INSERT_TOTAL = 2;
    public final static int COLUMN_TOTAL_LABEL  = 3;

    private String[] m_strColumnNames = null;

    public DvtNiceTableModelInsertDrillTotals()
    {
      setColumnNames(initColumnNames());
    }

    public void setColumnNames(String[] strColumnNames)
    {
      m_strColumnNames = strColumnNames;
    }

    public String[] getColumnNames()
    {
      return m_strColumnNames;
    }
 
    /**
     * Every cell is read-only; rows change only through DvtNiceTableInsertDrillTotals.initialize.
     */
    public boolean isCellEditable(int row, int col)
    {
      return false;
    }

    /**
     * Called from the constructor; besides returning the names it adds the four model columns, in
     * the order that matches the COLUMN_ indices, so each further call would add another four
     * columns.
     */
    protected String[] initColumnNames()
    {
      String[] strColumnNames = new String[4];

      String strAttribute = DvtBindingResources.getResource("PIVOT_TABLE_AGG_ATTRIBUTE");
      String strFunction = DvtBindingResources.getResource("PIVOT_TABLE_AGG_FUNCTION");
      String strInsertTotal = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_INSERT_TOTAL");
      String strTotalLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_CATEGORY_TOTALS_TOTAL_LABEL");

      strColumnNames[COLUMN_ATTRIBUTE] = strAttribute;
      strColumnNames[COLUMN_FUNCTION] = strFunction;
      strColumnNames[COLUMN_INSERT_TOTAL] = strInsertTotal;
      strColumnNames[COLUMN_TOTAL_LABEL] = strTotalLabel;

      addColumn(strAttribute);
      addColumn(strFunction);
      addColumn(strInsertTotal);
      addColumn(strTotalLabel);

      return strColumnNames;
    }
  }

  // Creates the Table used in the Data Aggregation tab
  public class DvtNiceTableDataAggregation extends DvtNiceTable 
  {
    public DvtNiceTableDataAggregation()
    {
      this(new DvtNiceTableModelDataAggregation());
    }

    /**
     * Takes a model from the caller; its columns must already exist, because initEditors and
     * getValues look them up by index.
     */
    public DvtNiceTableDataAggregation(DvtNiceTableModelDataAggregation dvtNiceTableModelDataAggregation)
    {
      setModel(dvtNiceTableModelDataAggregation);
    }

    /**
     * Installs the combo editors, rebuilding the attribute choices from the DataItem's current
     * Items; called each time tab 0 is reloaded.
     */
    public boolean initialize()
    {
      initEditors();

      return true;
    }

    public Class getColumnClass(int column)
    {
      return getValueAt(0, column).getClass();
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }

    /**
     * getSelectedRows lists indices in ascending order, and removing from the end keeps the
     * remaining indices valid. For a selection of rows 1 and 3, row 3 goes first, then row 1;
     * removing row 1 first would shift the old row 3 to index 2.
     */
    public void deleteRows()
    {
      int nSelectedRows[] = getSelectedRows();
      if (nSelectedRows != null)
      {
        DefaultTableModel defaultTableModel = (DefaultTableModel)getModel();
        if (defaultTableModel != null)
        {
          // Need to delete in reverse just in case someone selected a
          // row out of sequence from first to last:
          for (int nIndex=(nSelectedRows.length-1); nIndex>=0; nIndex--)
            defaultTableModel.removeRow(nSelectedRows[nIndex]);
        }
      }
    }

    /**
     * Removes from the last row to the first, leaving the columns and the installed editors in
     * place.
     */
    public void deleteAllRows()
    {
      DefaultTableModel defaultTableModel = (DefaultTableModel)getModel();
      if (defaultTableModel != null)
      {
        for (int nIndex = (defaultTableModel.getRowCount()-1); nIndex>=0; nIndex--)
          defaultTableModel.removeRow(nIndex);
      }
    }

    /**
     * Reads the current value of each column's cell editor rather than any table cell; it depends
     * on the editors from initEditors, since a TableColumn has no editor until one is set.
     */
    public Vector getValues()
    {
      Vector vValues = new Vector();
      
      TableColumn tableColumn = getColumnModel().getColumn(DvtNiceTableModelDataAggregation.COLUMN_ATTRIBUTE);
      vValues.addElement(tableColumn.getCellEditor().getCellEditorValue());

      tableColumn = getColumnModel().getColumn(DvtNiceTableModelDataAggregation.COLUMN_FUNCTION);
      vValues.addElement(tableColumn.getCellEditor().getCellEditorValue());
      
      return vValues;
    }
    
    /**
     * Attribute editor combo; it keeps an empty model when the rowset panel is missing or the
     * DataItem has no Items.
     */
    protected JComboBox makeComboBoxAttribute()
    {
      JComboBox jComboBox = new JComboBox();
      
      PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
      if (pivotTableRowsetPanel != null)
      {
        ComboBoxModel comboBoxModel = makeComboBoxModelAttributes();
        if (comboBoxModel != null)
        {
          jComboBox.setModel(comboBoxModel);
        }
      }
      
      return jComboBox;
    }
    
    /**
     * Collects the value of every non-null Item into a new combo model; returns null for a null or
     * empty item list.
     */
    protected ComboBoxModel makeComboBoxModelAttributes()
    {
      ComboBoxModel comboBoxModel = null;
      
      PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
      if (pivotTableRowsetPanel != null)
      {
        List listItems = getDataItem().getItems();
        if ((listItems != null) && (!listItems.isEmpty()))
        {
          Vector vstrItems = new Vector();
          Iterator iterator = listItems.iterator();
          Item item = null;
          while (iterator.hasNext())
          {
            item = (Item)iterator.next();
            if (item != null)
              vstrItems.add(item.getValue());
          }

          comboBoxModel = new DefaultComboBoxModel(vstrItems);
        }
      }

      return comboBoxModel;
    }

    protected ComboBoxModel makeComboBoxModelFunction()
    {
      ComboBoxModel comboBoxModel = null;
      
      PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
      if (pivotTableRowsetPanel != null)
      {
        comboBoxModel = pivotTableRowsetPanel.getGroupByComboModel();
      }

      return comboBoxModel;
    }

    
    protected JComboBox makeComboBoxInitialSortOrder()
    {
      JComboBox jComboBox = null;
      
      return jComboBox;
    }

    /**
     * Column 0 edits with the attribute combo, column 1 with a fresh function combo from
     * AGG_FUNCTIONS, so function cells offer the same choices as the default combo.
     */
    protected void initEditors()
    {
      TableColumn tableColumn = getColumnModel().getColumn(DvtNiceTableModelDataAggregation.COLUMN_ATTRIBUTE);
      tableColumn.setCellEditor(new DefaultCellEditor(makeComboBoxAttribute()));

      tableColumn = getColumnModel().getColumn(DvtNiceTableModelDataAggregation.COLUMN_FUNCTION);
      tableColumn.setCellEditor(new DefaultCellEditor(makeComboBoxDefaultFunction()));
    }
  }
  
  /**
   * Model for tab 0's table: column 0 holds an attribute value, column 1 a function display
   * string.
   */
  public class DvtNiceTableModelDataAggregation extends DefaultTableModel
  {
    public final static int COLUMN_ATTRIBUTE = 0;
    public final static int COLUMN_FUNCTION  = 1;

    private String [] m_strColumnNames = null;

    public DvtNiceTableModelDataAggregation()
    {
      setColumnNames(initColumnNames());
    }

    public void setColumnNames(String[] strColumnNames)
    {
      m_strColumnNames = strColumnNames;
    }

    public String[] getColumnNames()
    {
      return m_strColumnNames;
    }

    /**
     * Adds the two model columns in the order of the COLUMN_ constants; it runs from the
     * constructor, so the columns exist before the table uses the model.
     */
    protected String[] initColumnNames()
    {
      String[] strColumnNames = new String[3];

      String strAttribute = DvtBindingResources.getResource("PIVOT_TABLE_AGG_ATTRIBUTE");
      String strFunction = DvtBindingResources.getResource("PIVOT_TABLE_AGG_FUNCTION");

      strColumnNames[COLUMN_ATTRIBUTE] = strAttribute;
      strColumnNames[COLUMN_FUNCTION] = strFunction;

      addColumn(strAttribute);
      addColumn(strFunction);

      return strColumnNames;
    }
  }
  
  /**
   * Tab 0: the default function combo on top and, below it, the titled override table with its add
   * and delete bar.
   */
  public class PanelDataAggregation extends JPanel
  {
    protected JLabel               m_jLabelDefaultFunction = null;
    protected JComboBox            m_jComboBoxDefaultFunction = null;

    protected DvtNiceTableDataAggregation m_dvtNiceTableDataAggregation = null;
    protected JLabel               m_jLabelDataAggregation = null;

    public PanelDataAggregation()
    {
    }

    /**
     * Lays out nothing when there is no rowset panel, leaving the default function combo and the
     * override table null.
     */
    public void initialize()
    {
      // Initialize the panels that contain the components:
      setLayout(new GridBagLayout());

      PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
      if (pivotTableRowsetPanel != null)
      {
        // Row 0 keeps the default function panel at its preferred size; row 1 later takes all
        // spare space for the table.
        GridBagConstraints gridBagConstraints = getDefaultConstraints();
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        
        // Create the Default Function Panel:
        add(makePanelDefaultFunction(), gridBagConstraints);

        String strTitle = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DATA_AGGREGATION_OVERRIDES");
        setLabelDataAggregation(new JLabel());
        setTableDataAggregation(new DvtNiceTableDataAggregation());
        JScrollPane jScrollPane = new JScrollPane(getTableDataAggregation());
        GuiUtils.initializeLabel(getLabelDataAggregation(), strTitle, jScrollPane);
        // The label titles the scrolled table, and the control bar supplies the add and delete
        // buttons that act on it.
        ComponentWithTitlebar componentWithTitlebar = new ComponentWithTitlebar(jScrollPane, getLabelDataAggregation(), makeControlBar(getTableDataAggregation()));

        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        if (componentWithTitlebar != null)
          add(componentWithTitlebar, gridBagConstraints);
      }
    }

    public JLabel getLabelDataAggregation()
    {
      return m_jLabelDataAggregation;
    }

    protected void setLabelDataAggregation(JLabel jLabelDataAggregation)
    {
      m_jLabelDataAggregation = jLabelDataAggregation;
    }

    protected void setTableDataAggregation(DvtNiceTableDataAggregation dvtNiceTableDataAggregation)
    {
      m_dvtNiceTableDataAggregation = dvtNiceTableDataAggregation;
    }

    public DvtNiceTableDataAggregation getTableDataAggregation()
    {
      return m_dvtNiceTableDataAggregation;
    }
    
    /**
     * Returns the selected entry as text, one of the AGG_FUNCTIONS display strings, which
     * updateXMLfromDataAggregationPanel compares against the FUNCTION_ constants; null if the
     * combo was never built.
     */
    public String getDefaultFunction()
    {
      String strDefaultFunction = null;

      JComboBox jComboBoxDefaultFunction = getComboBoxDefaultFunction();
      if (jComboBoxDefaultFunction != null)
        strDefaultFunction = jComboBoxDefaultFunction.getSelectedItem().toString();
      
      return strDefaultFunction;
    }
    
    protected void setLabelDefaultFunction(JLabel jLabelDefaultFunction)
    {
      m_jLabelDefaultFunction = jLabelDefaultFunction;
    }
    
    public JLabel getLabelDefaultFunction()
    {
      return m_jLabelDefaultFunction;
    }

    protected void setComboBoxDefaultFunction(JComboBox jComboBoxDefaultFunction)
    {
      m_jComboBoxDefaultFunction = jComboBoxDefaultFunction;
    }
    
    public JComboBox getComboBoxDefaultFunction()
    {
      return m_jComboBoxDefaultFunction;
    }

    /**
     * FlowLayout row holding the label and a new function combo, both passed with the localized
     * text to GuiUtils.initializeLabel.
     */
    protected JPanel makePanelDefaultFunction()
    {
      JPanel jPanelDefaultFunction = new JPanel();
      jPanelDefaultFunction.setLayout(new FlowLayout());

      String strDefaultFunction = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_AGGREGATION_DEFAULT_FUNCTION");
      
      setLabelDefaultFunction(new JLabel());
      jPanelDefaultFunction.add(getLabelDefaultFunction());

      // Create the Default Function combo box:
      setComboBoxDefaultFunction(makeComboBoxDefaultFunction());
      jPanelDefaultFunction.add(getComboBoxDefaultFunction());

      GuiUtils.initializeLabel(getLabelDefaultFunction(), strDefaultFunction, getComboBoxDefaultFunction());

      return jPanelDefaultFunction;
    }
  }
  
  // Renders the Insert Total column with an icon for its choice, i.e.: Before Children, After Children
  public class InsertTotalRenderer extends DefaultTableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable jTable, Object objValue, boolean bIsSelected, boolean bHasFocus, int nRow, int nColumn)
    {
      if (objValue != null)
      {
        String strValue = objValue.toString();
        String strBeforeChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_BEFORE_CHILDREN");
        String strAfterChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_AFTER_CHILDREN");
        
        if (strValue.equals(strBeforeChildren))
          setIcon(getImageIcon(BEFORE_CHILDREN_IMAGE));
        else if (strValue.equals(strAfterChildren))
          setIcon(getImageIcon(AFTER_CHILDREN_IMAGE));
        
        setText((String) objValue);
      }

      return this;
    }
  }
  
  /**
   * Tab 1: the rowset panel's aggregate panel, the drill totals header and a scrolled drill totals
   * table, stacked top to bottom.
   */
  public class PanelCategoryTotals extends JPanel
  {
    public void initialize()
    {
      // Initialize the panels that contain the components:
      setLayout(new GridBagLayout());

      PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
      JPanel jPanelAggregate = null;
      if (pivotTableRowsetPanel != null)
      {
        GridBagConstraints gridBagConstraints = getDefaultConstraints();

        // Everything below depends on this panel; when the rowset panel returns null, nothing is
        // added and the drill totals table is never created.
        jPanelAggregate = pivotTableRowsetPanel._initAggregatePanelNew1();
        
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        
        if (jPanelAggregate != null)
        {
          add(jPanelAggregate, gridBagConstraints);

          // The header row gets no vertical weight and a 15-pixel left indent, so only the
          // aggregate panel and the table stretch vertically.
          gridBagConstraints.weightx = 0.5f;
          gridBagConstraints.weighty = 0.0f;
          gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
          gridBagConstraints.gridy++;
          gridBagConstraints.insets = new Insets(0, 15, 0, 2);
          add(makePanelInsertDrillTotalsPanel(), gridBagConstraints);
          
          gridBagConstraints.weightx = 0.5;
          gridBagConstraints.weighty = 0.5;
          gridBagConstraints.gridy++;
          gridBagConstraints.fill = GridBagConstraints.BOTH;
          gridBagConstraints.insets = new Insets(0, 15, 5, 10);
          // The table is stored before it is filled so updatePanelsfromXML can rebuild its rows
          // later from the current drills.
          setDvtNiceTableInsertDrillTotals(new DvtNiceTableInsertDrillTotals());
          getDvtNiceTableInsertDrillTotals().initialize();
          JScrollPane jScrollPane = new JScrollPane(getDvtNiceTableInsertDrillTotals());
          add(jScrollPane, gridBagConstraints);
        }
      }
    }
  }
}
