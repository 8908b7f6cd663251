/*
 * Builds a panel with a heading label above a scrolling three-column table whose rows are a fixed
 * list of category labels chosen by the graph type. setContext stores the item list, the attribute
 * definitions and the name/value mode, then tears down and rebuilds the whole table through
 * initialize, so the column editors and renderers see the new state. The first column is
 * display-only. The value column uses a combo editor, or a text-field editor in name/value mode,
 * and the label column uses a label editor tied to the iterator binding. The decorator refuses
 * adding, deleting and reordering rows.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ItemContext;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.AttributeComboCellEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.AttributeLabelCellEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.AttributeTextFieldCellEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.CategoryAttributeLabelCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.ItemContextRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DisplayLabelColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtStockCollectionTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.SpecialTableColumnRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.javatools.icons.OracleIcons;

/**
 * CategoryCollectionTable This Collection Table is to display
 * the fixed list of category into numeric columns or labels.
 */
public class CategoryCollectionTable extends AbstractCollectionTable
{
    // graph type, determines the row labels
    private int m_graphType;

    /**
     * Replaced on every initialize call; the display-label column's renderer and the table both
     * read it.
     */
    private CategoryAttributeLabelCollection m_collection;
  /**
   * One entry per table row; it also sets the visible row count and is indexed by row in the
   * renderer's icon lookup.
   */
  private List<ItemContext> m_itemList;
    /**
     * Passed as is to every attribute editor and renderer built for the table.
     */
    private Object[] m_attrDefs;
    // flag to indicate the use of ComboBox or TextField for the input
    private boolean m_isNameValuePair = false;
    // ADF binding support
    private IteratorBinding m_iterBinding = null;

    /**
     * Uses graph type 83 and no iterator binding, so getRowLabels yields seven rows: Stock, Time,
     * Open, Hi, Low, Close, Volume. Nothing is laid out until initialize or setContext is called.
     */
    public CategoryCollectionTable()
    {
        this(83, null);
    }

    /**
     * Only stores the arguments; no components exist until initialize runs.
     */
    public CategoryCollectionTable(int graphType, IteratorBinding iterBinding)
    {
        m_graphType = graphType;
        m_iterBinding = iterBinding;
    }

    /**
     * May be null, as with the default constructor; it is handed to each label-column editor.
     */
    protected IteratorBinding getIteratorBinding()
    {
      return m_iterBinding;
    }

    public void initialize()
    {
        // Row 0 holds the heading across the full width (gridwidth 0 is REMAINDER) with a 3-pixel
        // gap below. Row 1 later gets the scroll pane, which takes all extra space in both
        // directions.
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.gridwidth = 0;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1.0;
        c.weighty = 0.0;
        
        JLabel _label = new JLabel(DvtBindingResources.getResource("GRAPH_STOCK_CHART_VALUES"));
        c.insets = new Insets(0, 0, 3, 0);
        add(_label, c);

        // define the columns.
        List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();
        ColumnDefinition labelColumn = new MyDisplayLabelColumnDefinition();
        labelColumn.setAttributeName("display");
        labelColumn.setColumnName(" ");
        labelColumn.setDisplayOnly(true);
        // add columns
        columns.add(labelColumn);

        // The editor and renderer are created anew on each request and read m_isNameValuePair and
        // the item list at that moment, so they follow whatever setContext last stored.
        ColumnDefinition attributes = new ComboColumnDefinition((ComboBoxModel) null)
        {

            public TableCellEditor getTableCellEditor()
            {
                // The combo editor picks from the attribute definitions; in name/value mode a free
                // text field is used instead.
                if (!m_isNameValuePair)
                    return new AttributeComboCellEditor(CategoryCollectionTable.this, getItemList(), getAttributeDefinitions(), null);
                else
                    return new AttributeTextFieldCellEditor(getItemList(), getAttributeDefinitions());
            }

            public TableCellRenderer getTableCellRenderer()
            {
                return new AttributeComboCellRenderer(getItemList(), getAttributeDefinitions(), m_isNameValuePair);
            }
        };
        attributes.setColumnName(DvtBindingResources.getResource("ATTRIBUTE_LABEL_TABLE_ATTRIBUTE"));
        attributes.setAttributeName("value");
        columns.add(attributes);

        ColumnDefinition labels = new ComboColumnDefinition((ComboBoxModel) null)
        {

            public TableCellEditor getTableCellEditor()
            {
                // The label editor also receives the iterator binding, which may be null.
                return new AttributeLabelCellEditor(CategoryCollectionTable.this, getItemList(), getAttributeDefinitions(),getIteratorBinding());
            }

            public TableCellRenderer getTableCellRenderer()
            {
                // Returning null leaves the table to use its default renderer for this column.
                return null;
            }

        };
        labels.setColumnName(DvtBindingResources.getResource("ATTRIBUTE_LABEL_TABLE_LABEL"));
        labels.setAttributeName("label");
        columns.add(labels);

        // The collection is built with the name/value flag as it stands here, which is why
        // setContext stores the flag before calling initialize. The display-label column is then
        // pointed at this new collection.
        m_collection = new CategoryAttributeLabelCollection(columns,m_isNameValuePair);

        // Rows are filled only when an item list has been supplied; otherwise the table starts
        // empty.
        if (m_itemList != null)
        {
            m_collection.setItemList(m_itemList, getRowLabels());
        }

        ((DisplayLabelColumnDefinition) labelColumn).setCollection(m_collection);

        // Rows are fixed by the category list, so new, delete and reorder are all refused.
        DvtTableDecorator decor = new DvtTableDecorator(columns)
        {

            public boolean isNewSupported()
            {
                return false;
            }

            public boolean isDeleteSupported()
            {
                return false;
            }

            public boolean isReorderingSupported()
            {
                return false;
            }

            public boolean isColumnEditable(int column)
            {
               // Column 0 holds the category names and never accepts edits.
               if (column == 0)
                    return false;

                return true;
            }

            public boolean isCellEditable(Item item, int column)
            {
                // As a side effect, each editability query records on the table whether the row's
                // label option is 0 or 1. The returned answer still depends only on the column.
                if (item instanceof ItemContextRow)
                {
                    ItemContextRow alr = (ItemContextRow) item;
                    CategoryCollectionTable.this._alwaysEditable = (alr.getLabelOption() == 0 || alr.getLabelOption() == 1);
                }
                return isColumnEditable(column);
            }

            public int getVisibleRowCount(Collection c) 
            {
                // Shows one row per item; with no item list yet, five rows are reserved.
                if (m_itemList != null)
                    return m_itemList.size();
                else
                    return 5;
            }
        };

        // The table is built from the collection and decorator just made, and it is initialized
        // before being wrapped in the scroll pane.
        m_table = new DvtStockCollectionTable(m_collection, decor);
        m_table.initialize();

        JScrollPane _panel = new JScrollPane(m_table);
        c.gridy++;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(0, 0, 0, 0);
        c.gridheight = 0;
        add(_panel, c);

    }

    /**
     * Sets single-cell selection with grid lines. The viewport is sized 400 pixels wide and as
     * tall as the row height times the decorator's visible row count; for example, seven items at
     * a 16-pixel row height give 400 by 112. A null table is ignored.
     */
    private void makeInitialLayout(JTable table, CollectionPanelDecorator decorator)
    {
        if (table == null)
            return;
        JTable m_table = table;
        m_table.getColumnModel().getColumn(0);

        m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_table.setCellSelectionEnabled(true);
        m_table.setShowVerticalLines(true);
        m_table.setShowGrid(true);

        // Adjust the size of the table each time
        int count = decorator.getVisibleRowCount(m_collection);
        int height = m_table.getRowHeight() * count;

        m_table.setPreferredScrollableViewportSize(new Dimension(400, height));

    }

    /**
     * The order matters. The fields are stored first because initialize and the column definitions
     * read them. The old collection's items are removed before initialize replaces that
     * collection, and validate lays out the rebuilt components. A null item list leaves the new
     * collection empty.
     */
    public void setContext(List<ItemContext> itemList, Object[] attrDefs, boolean isNameValuePair)
    {
        m_itemList = itemList;
        m_attrDefs = attrDefs;
        m_isNameValuePair = isNameValuePair;
        // Need to clear all of the components and reset the table since the
        // collection is different.
        removeAll();
        // Acts on the collection from the previous initialize, if there was one.
        removeAllItems();
        initialize();
        // initialize has already loaded a non-null list; this call sets the same list and labels
        // on the collection again.
        if (itemList != null)
            m_collection.setItemList(m_itemList, getRowLabels());
        validate();
    }

    public void removeAllItems()
    {
        if (m_collection != null)
            m_collection.removeAllItems();
    }

    protected Object[] getAttributeDefinitions()
    {
        return m_attrDefs;
    }

    protected List<ItemContext> getItemList()
    {
        return m_itemList;
    }

  /*
   * Representing the category e.g. "Stock", "Time", "Open", "Hi", "Low", "Close", "Volume"
   */
    private List<String> getRowLabels()
    {
        // Every graph type starts with Stock and Time, and the switch appends the rest. For
        // example, type 72 yields Stock, Time, Open, Close, and type 76 yields Stock, Time, Hi,
        // Low, Close.
        List<String> _categories = new ArrayList<String>();
        _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_STOCK"));
        _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_TIME"));

        switch (m_graphType)
        {
            // Types 70 and 79 get the four price labels but no Volume.
            case 70:
            case 79:
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_OPEN"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_HI"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_LOW"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_CLOSE"));
                break;
            // Type 71 and any type not listed fall through to the 83 branch, so they get all seven
            // labels.
            case 71:
            default:
                // everything else default
            case 83:
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_OPEN"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_HI"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_LOW"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_CLOSE"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_VOLUME"));
                break;                
            case 72:
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_OPEN"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_CLOSE"));
                break;
            case 76:
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_HI"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_LOW"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_CLOSE"));
                break;                
            case 84:
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_OPEN"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_CLOSE"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_VOLUME"));
                break;    
            case 88:
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_HI"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_LOW"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_CLOSE"));
                _categories.add(DvtBindingResources.getResource("GRAPH_STOCK_VOLUME"));
                break;     
          }

        return _categories;
    }


    /**
     * Makes one MyDvtRow per label, in list order, each holding its label as its only value; a
     * null list gives an empty result.
     */
    private List<RowsetRow> getRowsForCategories(List<String> _categories, List<ColumnDefinition> columns)
    {
        List<RowsetRow> _rows = new ArrayList<RowsetRow>();
        if (_categories != null)
        {
            for (int i = 0; i < _categories.size(); i++)
            {
                String _label = _categories.get(i);
                RowsetRow _row = new MyDvtRow(_label, columns);
                _rows.add(_row);
            }
        }
        return _rows;
    }

    /**
     * Holds a single value that is returned and overwritten whatever column index is passed.
     */
    class MyDvtRow extends RowsetRow
    {
        Object m_value;

        public MyDvtRow(String value, List<ColumnDefinition> columns)
        {
            super(columns, null, null);
            m_value = value;
        }

        public Object getValue(int column)
        {
            return m_value;
        }

        public void setValue(int column, Object value)
        {
            m_value = value;
        }
    }

    /**
     * Its createRowObject returns null, so this collection supplies no new row objects.
     */
    class LabelDvtCollection extends DvtCollection
    {
        public LabelDvtCollection(List<ColumnDefinition> columns)
        {
            super(columns);
        }

        protected Object createRowObject()
        {
            return null;
        }
    }

  /**
   * defer access to the collection to identify if this column is display only
   * 
   */
  class MyDisplayLabelColumnDefinition extends DisplayLabelColumnDefinition
  {
    private SpecialTableColumnRenderer m_cellRenderer;

    public MyDisplayLabelColumnDefinition()
    {
    }
    
    /**
     * Creates the renderer on the first request and reuses it after that. The renderer is bound to
     * the collection current at that time. Because initialize creates a new column definition
     * along with each new collection, the two stay matched.
     */
    public TableCellRenderer getTableCellRenderer()
    {
      if ( m_cellRenderer == null )
        m_cellRenderer = new SpecialTableColumnRenderer(m_collection);
      return m_cellRenderer;
    }
  };

    /**
     * Renders the value column, showing icons by item kind in combo mode and plain text in
     * name/value mode.
     */
    class AttributeComboCellRenderer extends DefaultTableCellRenderer
    {
        protected Object[] m_attributeDefinitions;
        protected List<ItemContext> m_itemContext;
        private boolean m_isNameValuePair;

        public AttributeComboCellRenderer(List<ItemContext> context, Object[] attrDefs, boolean isNameValuePair)
        {
            m_attributeDefinitions = attrDefs;
            m_itemContext = context;
            m_isNameValuePair = isNameValuePair;
        }

        public Icon getLabelIcon(int row) 
        {

            // The row number indexes the item list directly, so table rows must line up one-to-one
            // with list entries. An item with a null name gets no icon. Otherwise a data value
            // gets the edit icon, a numeric item the field icon, and anything else the label icon.
            // With no list there is no icon.
            if (m_itemContext != null)
            {
                ItemContext _itemContext = m_itemContext.get(row);
                if (_itemContext.getName() == null)
                {
                    return null;
                }

                if (_itemContext.isDataValue())
                    return OracleIcons.getIcon("edit.png");
                else if (_itemContext.isNumeric())
                    return OracleIcons.getIcon("field.png");
                else
                    return OracleIcons.getIcon("label.png");
            }

            return null;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            // super sets the text, colours and border first; this method then adds the icon or, in
            // name/value mode, sets the text again from the value.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            if (!m_isNameValuePair)
            {
                Icon cellIcon = getLabelIcon(row);
                setIcon(cellIcon);
            }
            else
            {
                setValue(value);
            }
            return this;
        }

    }

}
