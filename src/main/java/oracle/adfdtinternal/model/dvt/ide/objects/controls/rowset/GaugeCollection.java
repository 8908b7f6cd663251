/*
 * Maintains the rows of a gauge threshold table, keeping each row's item in the gauge data map
 * and, when all four columns are shown, a threshold element held by the bind panel container. With
 * four columns the last row is kept as a fixed final threshold: createItem inserts new rows before
 * it and creates it along with the first row, while delete either spares it or removes it with the
 * rest. After every add, delete or reload, rows are renumbered threshold1 to thresholdN. The inner
 * row class forwards label and color edits to the container, and attribute edits decide whether
 * the item is marked literal.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.GaugeDataMap;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GaugeRowsetBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.binding.meta.AttributeDefinition;
import oracle.jdevimpl.webapp.common.html.ColorUtils;

import org.w3c.dom.Element;

/**
 * This is the collection for the gauge threshold table model.
 * 
 */
public class GaugeCollection extends RowsetCollection 
{
    public static final String THRESHOLD_ATTR_TYPE     = "threshold";

    /**
     * Column positions used by every row; a column list of size four means the label and color
     * columns are present, which turns on the threshold element handling.
     */
    protected static final int THRESHOLD_COLUMN       = 0;
    protected static final int ATTRIBUTE_COLUMN       = 1;
    protected static final int LABEL_COLUMN           = 2;
    protected static final int THRESHOLD_COLOR_COLUMN = 3;
    
    protected static final String PICK_THRESHOLD_LABEL    = 
                            DvtBindingResources.getResource("DEFAULT_GAUGE_THRESHOLD_LABEL");
    
    /**
     * Copied from the container at construction; stays false when no container is given.
     */
    protected boolean m_useThresholds           = false;
    /**
     * Attribute definitions from the container, matched by name in isLiteral; null without a
     * container, so every non-empty value then counts as literal.
     */
    protected Object[] m_attrDefs;    
    /**
     * Receives label, color and threshold element changes; a four-column collection needs it
     * non-null, since row creation and deletion call it directly.
     */
    protected GaugeRowsetBindPanel m_container  = null;
    protected boolean m_editmode              = false;
	
    public GaugeCollection(List<ColumnDefinition> columns, DvtBaseElementObject baseObj) 
    {
        this(columns, baseObj, null);
    }

    public GaugeCollection(List<ColumnDefinition> columns, DvtBaseElementObject baseObj, GaugeRowsetBindPanel container) 
    {
        super(columns, baseObj);
        m_container = container;
        
        if(m_container != null)
        {
            m_useThresholds = m_container.useThresholds();
            m_attrDefs = m_container.getAttributeDefinitions();
        }
    }
    
    /**
     * Returns a fresh empty list, so no rows are read here; rows are supplied through setItemList.
     */
    protected List loadExistingItems()
    {
        List list = new ArrayList();

        return list;
    }
    
    @Override    
    protected Object createRowObject() 
    {
        // The new item is registered with the gauge data map at the end of this method through
        // addThreshold.
        Item newItem = getBaseElement().createDefaultItem();
        ThresholdRowsetRow newRow = createThresholdRowsetRow(getColumnDefinitions(), getBaseElement(), newItem);
        boolean _haveAllColumns = (getColumnDefinitions().size()== 4);
        if(_haveAllColumns)
        {
            // The element is created before the container's last threshold element, matching where
            // createItem places this row, just before the last row.
            Element newElement = m_container.createThresholdNodeBeforeLast();
            newRow.setThresholdNode(newElement);
            // Provisional name from the current row count, e.g. 3 rows give "threshold2" and no
            // rows give "threshold1"; createItem overwrites it through updateThresholdIndexes.
            newRow.setValue(THRESHOLD_COLUMN,"threshold"+((getItems() != null && getItems().size() > 0) ? getItems().size()-1 : 1));
            newRow.setValue(LABEL_COLUMN, PICK_THRESHOLD_LABEL);
            newRow.setValue(THRESHOLD_COLOR_COLUMN, ColorUtils.hexStringToColor("#d62800"));
        }
        else
        {
            newRow.setValue(THRESHOLD_COLUMN,"threshold"+((getItems() != null && getItems().size() > 0) ? getItems().size()-1 : 1));        
        }
        ((GaugeDataMap)getBaseElement()).addThreshold(newItem);
        return newRow;
    }

    /**
     * Builds the final row for an empty four-column collection: its item is detached from its
     * parent and never passed to addThreshold, and its element is created as the container's last
     * threshold.
     */
    private Object createRowObjectNoAppend(int lastRowIndex) 
    {
        Item newItem = getBaseElement().createDefaultItem();
        newItem.removeFromParent();
        ThresholdRowsetRow newRow = createThresholdRowsetRow(getColumnDefinitions(), getBaseElement(), newItem);
        boolean _haveAllColumns = (getColumnDefinitions().size()== 4);
        if(_haveAllColumns)
        {
            Element newElement = m_container.createLastThresholdNode();
            newRow.setThresholdNode(newElement);
            // createItem passes 2, the position this row ends up in once the first row is added
            // ahead of it.
            newRow.setValue(THRESHOLD_COLUMN,"threshold"+lastRowIndex);
            newRow.setValue(LABEL_COLUMN, PICK_THRESHOLD_LABEL);
            newRow.setValue(THRESHOLD_COLOR_COLUMN, ColorUtils.hexStringToColor("#d62800"));
        }
        else
            newRow.setValue(THRESHOLD_COLUMN,"threshold"+lastRowIndex);
            
        return newRow;
    }    


    /**
     * Create an item and add it to the collection; with all columns shown the new row
     * goes before the last row, which is created too if the collection is empty.
     */
    @Override
    public oracle.adfdt.view.ui.collection.Item createItem() 
    {
        // Works on a copy of the rows and installs it with setItems, so the live list is replaced
        // once per call.
        boolean _haveAllColumns = (getColumnDefinitions().size()== 4);
        
        ArrayList arCurItems = new ArrayList(getItems()); // Start with original
        if(!_haveAllColumns)
        {
            // With fewer than four columns there is no fixed last row, so the new row is simply
            // appended.
            DvtRow row = (DvtRow) createRowObject();
            arCurItems.add(row);
            setItems(arCurItems);
            updateThresholdIndexes();
            return row;
        }
        
        Object row;
        if(arCurItems != null && arCurItems.size() == 0)
        {
            // The last row is built first so that its element exists before createRowObject asks
            // the container for an element before the last one.
            Object lastRow = createRowObjectNoAppend(2);
            // If either row is not a DvtRow, null is returned before setItems, leaving the row
            // list unchanged.
            if(null == lastRow || !(DvtRow.class.isAssignableFrom(lastRow.getClass())))
                return null;
                
            row = createRowObject();
            if(null == row || !(DvtRow.class.isAssignableFrom(row.getClass())))
                return null;
                
            arCurItems.add(row);
            arCurItems.add(lastRow);
        }
        else
        {
            row = createRowObject();
            // Example: with rows threshold1 to threshold3, the new row goes to position 2, and
            // renumbering yields threshold1 to threshold4, with the old last row now threshold4.
            arCurItems.add(arCurItems.size()-1,row);
        }
        setItems(arCurItems);
        updateThresholdIndexes();
        return (DvtRow)row;
    }
    
    /**
     * Delete the given items together with their threshold nodes.
     */
    @Override
    public void delete(oracle.adfdt.view.ui.collection.Item[] items)
    {
        // With four columns the last row is never deleted alone: it is either dropped from the
        // selection or added to it so that all rows go together.
        int allRows = getItems().size();
        int selectedRows = items.length;
        
        boolean _haveAllColumns = (getColumnDefinitions().size()== 4);
        if(_haveAllColumns && allRows != selectedRows)
        {
            // Example: with three rows, selecting rows 0 and 2 deletes only row 0, while selecting
            // rows 0 and 1 adds row 2, so all three go. Selecting every row skips this step.
            if(isLastRowSelected(items))
                items = removeLastRowFromList(items);
            else if(selectedRows == allRows-1) // All other rows are selected, so the last row goes too
                items = addlastRowToList(items);
        }
        // super.delete runs first, then elements are removed from the container using the same,
        // possibly adjusted, array, then the remaining rows are renumbered.
        super.delete(items);

        deleteThresholdNodes(items);
        updateThresholdIndexes();
    }

    @Override
    protected void deleteXML(oracle.adfdt.view.ui.collection.Item[] items)
    {
        // Removes the threshold entry of each RowsetRow's item from the gauge data map; other
        // kinds of items are passed over.
        for  (oracle.adfdt.view.ui.collection.Item item : items)
        {
          if (item instanceof RowsetRow)
          {
            RowsetRow row = (RowsetRow)item;
            ((GaugeDataMap)getBaseElement()).removeThreshold(row.getItem());
          }
        }
   }
   
    private void deleteThresholdNodes(oracle.adfdt.view.ui.collection.Item[] items)
    {
        if(items != null)
        {
            for(int i=0; i<items.length; i++)
            {
                // Each item must be a ThresholdRowsetRow; rows without an element, as in the
                // narrower column layout, leave the container untouched.
                ThresholdRowsetRow row = (ThresholdRowsetRow) items[i];
                Element thresholdNode = row.getThresholdNode();
                if(thresholdNode != null)
                {
                    m_container.removeThresholdNode(thresholdNode);
                }
            }
        }
    }
  
    private boolean isLastRowSelected(oracle.adfdt.view.ui.collection.Item[] items)
    {
        boolean bRetVal = false;
        // Rows are compared by their underlying items, not by row identity; the row list must be
        // non-empty here.
        RowsetRow lastRow = (RowsetRow)getItems().get(getItems().size()-1);  
        if(items != null)
        {
            for(int i=0; i<items.length; i++)
            {
                RowsetRow row = (RowsetRow) items[i];
                if(row.getItem().equals(lastRow.getItem()))
                {
                    bRetVal = true;
                    break;
                }
            }
        }
        return bRetVal;
    }

    /**
     * Precondition: the last row is in the array, since the result is exactly one entry shorter.
     */
    private oracle.adfdt.view.ui.collection.Item[] removeLastRowFromList(oracle.adfdt.view.ui.collection.Item[] items)
    {
        RowsetRow lastRow = (RowsetRow)getItems().get(getItems().size()-1);  
        oracle.adfdt.view.ui.collection.Item[] newList = null;
        if(items != null)
        {
            // The result is one shorter, so the last row is assumed to be in the list. Every
            // other entry is copied in order, leaving no empty slots.
            newList = new oracle.adfdt.view.ui.collection.Item[items.length-1];
            int j = 0;
            for(int i=0; i<items.length; i++)
            {
                RowsetRow row = (RowsetRow) items[i];
                if(!(row.getItem().equals(lastRow.getItem())))
                {
                    newList[j++] = row;
                }
            }
        }
        return newList;
    }

    private oracle.adfdt.view.ui.collection.Item[] addlastRowToList(oracle.adfdt.view.ui.collection.Item[] items)
    {
        RowsetRow lastRow = (RowsetRow)getItems().get(getItems().size()-1);  
        oracle.adfdt.view.ui.collection.Item[] newList = null;
        if(items != null)
        {
            // The last row is appended after all given rows, which keep their order.
            int newSize = items.length+1;
            newList = new oracle.adfdt.view.ui.collection.Item[newSize];
            for(int i=0; i<items.length; i++)
            {
                RowsetRow row = (RowsetRow) items[i];
                newList[i] = row;
            }
            newList[newSize-1] = lastRow;
        }
        return newList;
    }

    /**
     * Renames every row by position, starting at threshold1, through setValue so each row's own
     * side effects run.
     */
    protected void updateThresholdIndexes()
    {
        List rows = getItems();
        if(rows != null)
        {
            DvtRow row = null;
            for(int i=0; i<rows.size(); i++)
            {
                row = (DvtRow) rows.get(i);
                row.setValue(THRESHOLD_COLUMN,"threshold"+(i+1));
            }
        }
    }
    
    /**
     * Replaces the rows with the given threshold items and initializes their
     * labels, colors and threshold nodes.
     */
    public void setItemList( List<Item> itemList, List<String> labels, List<Color> colors, List<Element> thresholdNodes)
    {
        // Precondition: thresholdNodes, when given, has an entry for each item; a null itemList
        // leaves the current rows in place.
        List<RowsetRow> list = new ArrayList<RowsetRow>();
        if(itemList != null)
        {
            for ( int i = 0; i < itemList.size(); i++ ) 
            {
                Item item = itemList.get(i);
                ThresholdRowsetRow newRow = createThresholdRowsetRow(getColumnDefinitions(), getBaseElement(), item);
                if(thresholdNodes != null)
                    newRow.setThresholdNode(thresholdNodes.get(i));
                list.add(newRow);
            }
            // Rows are installed before they are initialized, so the index lookups in the rows'
            // setValue find them in the collection.
            setItems(list);            
            initializeRowsetRow(list,labels,colors);
        }
    }

    private void initializeRowsetRow(List<RowsetRow> rows, List<String> labels, List<Color> colors)
    {
        if(rows != null)
        {
            // Label and color are set only when those columns exist; the threshold name is always
            // set.
            boolean _haveAllColumns = (getColumnDefinitions().size()== 4);


            for(int i=0; i<rows.size(); i++)
            {
                RowsetRow newRow = rows.get(i);
                newRow.setValue(THRESHOLD_COLUMN, "threshold"+(i+1));
                if(_haveAllColumns)
                {
                    // labels and colors are read by row position; an empty label or a null color
                    // falls back to the default label or the default color.
                    if(labels != null && labels.size() > 0 && !labels.get(i).equals(""))
                        newRow.setValue(LABEL_COLUMN,labels.get(i));
                    else
                        newRow.setValue(LABEL_COLUMN,PICK_THRESHOLD_LABEL);
                        
                    if(colors != null && colors.size() > 0 && colors.get(i) != null)
                        newRow.setValue(THRESHOLD_COLOR_COLUMN, colors.get(i));
                    else
                        newRow.setValue(THRESHOLD_COLOR_COLUMN, ColorUtils.hexStringToColor("#d62800"));
                }
            }
        }
    }
    
    private ThresholdRowsetRow createThresholdRowsetRow(List<ColumnDefinition> columns, DvtBaseElementObject baseObj, Item newItem)
    {
        return new ThresholdRowsetRow(columns, baseObj, newItem);
    }

    /**
     * Row bound to one threshold item and, with four columns, to the container element for that
     * threshold.
     */
    class ThresholdRowsetRow extends RowsetRow 
    {
        private Element m_thresholdNode = null;
        
        public ThresholdRowsetRow(List<ColumnDefinition> columns, DvtBaseElementObject baseObj, Item item)
        {
            super(columns, baseObj, item);
        }

        protected void setThresholdNode(Element node)
        {
            m_thresholdNode = node;
        }
        
        protected Element getThresholdNode()
        {
            return m_thresholdNode;
        }
        
        
        protected String getNullDisplayValue(int column) 
        {
            // The label defaults to the pick-threshold prompt and the threshold name to threshold
            // plus the current row count; other columns have no default.
            String _strRetVal = null;
            if (column == LABEL_COLUMN) 
            {
                _strRetVal = PICK_THRESHOLD_LABEL;
            }
            else if(column == THRESHOLD_COLUMN)
            {
                _strRetVal = "threshold"+(getItems() != null ? getItems().size() : 0);
            }
            
            return _strRetVal;
        }
        
        public Object getValue(int column) 
        {
            Object value = super.getValue(column);
            return value;
        }

        public void setValue(int column, Object value) 
        {
            super.setValue(column, value);            

            // Row position, used to address the container when this row has no threshold element.
            int index = getRowIndexForItem(getItem());
            if(column == ATTRIBUTE_COLUMN)
            {
                // A non-null attribute value marks the item literal or not, according to
                // isLiteral.
                Item item = getItem();
                if(item != null && value != null)
                    addUpdateItem(isLiteral(value.toString()),item);
                else if(value != null && value.toString().length() == 0)
                {
                }
            }
            // Just tell the container that this row's label has changed so
            // that it can pass along that value to the wrapper. The container
            // will decide as thresholds are binded or re-ordered what the text should be.
            else if(column == LABEL_COLUMN)
            {
                // Ensure the wrapper gets cleared
                if(m_container != null)
                {
                    // If they have set some text for the label
                    if(value != null && (value.toString().length() > 0) &&
                       (!value.toString().equalsIgnoreCase(PICK_THRESHOLD_LABEL)) )
                    {            
                        // The element identifies the threshold when present; otherwise the row
                        // index is used.
                        if(m_thresholdNode == null)
                            m_container.setThresholdText(index,value.toString());
                        else
                            m_container.setThresholdText(m_thresholdNode,value.toString());
                    }
                    // If what is left over is the default text or it was removed, clear the text.
                    // The container will fix up the threshold as they are binded or re-ordered
                    else
                    {
                        // Also reached when the value equals the default prompt, ignoring case, so
                        // the prompt itself is never passed to the container as text.
                        if(m_thresholdNode == null)
                            m_container.setThresholdText(index,null);
                        else
                            m_container.setThresholdText(m_thresholdNode,null);
                    }
                }
            }
            else if(column == THRESHOLD_COLOR_COLUMN)
            {
                if(m_container != null)
                {
                    // Just pass along the color change to the container.  He will 
                    // fix up the threshold as they are binded or re-ordered
                    if(value != null)
                    {
                        if(m_thresholdNode == null)
                            m_container.setThresholdColor(index,(Color)value);
                        else
                            m_container.setThresholdColor(m_thresholdNode,(Color)value);
                    }
                    else
                    {
                        // A null color is forwarded as well, clearing the threshold color in the
                        // container.
                        if(m_thresholdNode == null)
                            m_container.setThresholdColor(index,null);
                        else
                            m_container.setThresholdColor(m_thresholdNode,null);
                    }
                }
            }
        }
    
    }
    

    /**
     * Returns true if gauge must use literal
     */
    protected boolean isLiteral(String value)
    {
        // Empty or null values are not literal; any other value is literal unless it equals,
        // ignoring case, the name of one of the attribute definitions, e.g. an attribute named
        // Sales matches "sales".
        boolean bRetVal = true;
        if(value == null || value.length() == 0)
            return false;
            
        if(m_attrDefs != null && m_attrDefs.length > 0)
        {
            for(int i=0; i<m_attrDefs.length; i++)
            {
                if(((AttributeDefinition)m_attrDefs[i]).getName().equalsIgnoreCase(value))
                {
                    bRetVal = false;
                    break;
                }
            }
        }
        return bRetVal;
    }

    protected void addUpdateItem(boolean isLiteral, Item item)
    {
        if(item != null)
        {
            // The attribute is only added when missing and only removed when present, so repeated
            // calls leave the item unchanged.
            if(isLiteral) // In these cases ensure that is it marked as a literal
            {
                if(item.getAttribute("valueType") == null)
                    item.setAttribute("valueType", "literal");
            }
            else
            {
                if(item.getAttribute("valueType") != null)
                    item.removeAttribute("valueType");
            }
        }
    }
    
    /**
     * Find the index of the given threshold item in the collection
     *  and use it as a index for the container's underlying elements
     */
    protected int getRowIndexForItem(Item item)
    {
        // Returns the position of the first RowsetRow whose item equals the given one; if none
        // matches, the count of RowsetRow entries scanned; 0 when the list or the item is null.
        int index = 0;
        List rows = getItems();
        if( (rows != null) && (item != null) )
        {
            for(int i=0; i<rows.size(); i++)
            {
                Object _o = rows.get(i);
                if(_o instanceof RowsetRow)
                {
                    RowsetRow _row = (RowsetRow)_o;
                    Item _rowItem = _row.getItem();
                    if(_rowItem.equals(item))
                    {
                        index = i;
                        break;
                    }
                    index++;
                }
            }
        }
        return index;
    }
}
