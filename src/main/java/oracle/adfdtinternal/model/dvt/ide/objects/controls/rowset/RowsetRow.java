/*
 * Represents a table row backed by an Item element. Columns marked display-only keep their values
 * in a per-column array, and every other column with an attribute name reads and writes an
 * attribute of the Item. The constructor seeds column defaults through setValue while an init flag
 * is set, so a default equal to the null display value never tries to remove an attribute.
 * getValue turns the empty-item marker into null, and subclasses can show a substitute string for
 * missing attributes through getNullDisplayValue. setValue removes the attribute when given null
 * or that substitute string.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.List;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.xml.util.XmlModelUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RowsetRow extends DvtRow
{
    /**
     * Has one slot per column, sized from the column count in the constructor; only display-only
     * columns use it, and their values never reach the Item.
     */
    protected Object[] m_localStorage = null;
    
    
    /**
     * Passes no collection and the wizard flag off to the full constructor.
     */
    public RowsetRow(List<ColumnDefinition> columns, BaseElementObject parentElement, Item curItem)
    {
        this(columns, parentElement, curItem, null);
    }

    public RowsetRow(List<ColumnDefinition> columns, BaseElementObject parentElement, Item curItem, DvtCollection collection)
    {
        this(columns, parentElement, curItem, collection, false);
    }

    public RowsetRow(List<ColumnDefinition> columns, BaseElementObject parentElement, Item curItem, DvtCollection collection, boolean bUseWizard)
    {
        super(columns, parentElement, collection, bUseWizard);
        // Must be assigned before the default loop below, because setValue writes to the Item
        // through getItem().
        m_curItem = curItem;
        int nColumnCount = columns.size();
        m_localStorage = new Object[nColumnCount];
        // Create elements, and use defaults if necessary.
        setInitialized(true);
        for (int i = 0; i < nColumnCount; i++)
        {
            ColumnDefinition col = columns.get(i);
            // Columns without a default are skipped, leaving their storage slot null and the Item
            // untouched.
            if ( col.getDefaultValue() != null )
                setValue(i, col.getDefaultValue());
        }
        // Cleared so that later setValue calls do remove attributes.
        setInitialized(false);
    }

    public Item getItem()
    {
        return m_curItem;
    }

    /**
     * When the parent element changes, the Item's element (if it is attached to a parent)
     * is detached from its parent and appended to the new parent element.
     */
    @Override
    public void setParentElement( BaseElementObject parentElement )
    {
        // Uses a reference comparison; the Item moves only when the parent actually changes.
        if ( (m_parentElement != parentElement) && getItem() != null )
        {
            Element elementItem = getItem().getElement();
            if (elementItem != null)
            {
                Node nodeParent = elementItem.getParentNode();
                // A detached element is left where it is; only an element already in a tree is
                // moved, and the new parent must then be non-null.
                if ( nodeParent != null )
                {
                    getItem().removeFromParent();
                    parentElement.appendChild(getItem());
                }
            }

        }
        // Runs whether or not the element moved.
        super.setParentElement(parentElement);
    }

    /**
     * Value shown in place of a missing attribute for the given column; null means none.
     */
    protected String getNullDisplayValue( int column )
    {
        return null;
    }

    /**
     * Reflect the value that gets shown in the table
     */
    @Override
    public Object getValue( int column )
    {
        // Runs before any Item access; XmlModelUtils throws here when access from the
        // accessibility thread is disallowed.
        XmlModelUtils.throwIfAccessibilityThreadAccessDisallowed();

        Object obj = null;
        ColumnDefinition colDef = getColumnDefinition(column);
        // An unknown column, or one with no attribute name, yields null.
        if ( colDef != null )
        {
            if (null != colDef.getAttributeName())
            {
                if (colDef.isDisplayOnly())
                {
                    obj = m_localStorage[column];
                }
                else
                {
                    obj = getItem().getAttribute(colDef.getAttributeName());
                    if (obj == null)
                    {
                        String strDisplayValue = null;
                        strDisplayValue = getNullDisplayValue(column);
                        if (strDisplayValue != null)
                        {
                            // Returns before the empty-marker check. For example, if a subclass
                            // returns "None" for column 1 and the attribute is missing, the cell
                            // shows "None".
                            return strDisplayValue;
                        }
                    }
                }

                // Applies to display-only and attribute values alike: the Item.EMPTY_ITEM_VALUE
                // marker is shown as an empty cell.
                if ( Item.EMPTY_ITEM_VALUE.equals(obj) )
                    obj = null;
            }
        }
        return obj;
    }

    /**
     * Set the value of the specified column in this row
     */
    @Override
    public void setValue( int column, Object value )
    {
        ColumnDefinition col;

        // Unlike getValue, the definition is not null-checked, so the index must map to a column.
        col = getColumnDefinition(column);
        if ( null == col.getAttributeName() )
            return;

        if ( col.isDisplayOnly() )
        {
            // Display-only values are stored as given, null included.
            m_localStorage[column] = value;
        }
        else if ( value != null )
        {
            String strDisplayValue = getNullDisplayValue(column);

            // If the display value is "None", writing "None" removes the attribute, so getValue
            // shows "None" again instead of storing the literal text.
            if ( null != strDisplayValue && value.equals(strDisplayValue) )
            {
                // Ensure that we remove the attribute.
                // Don't do this if we're initializing; we have nothing to remove.
                if ( !isInitialized() )
                    getItem().removeAttribute(col.getAttributeName());
            }
            else
            {
                // Non-null values are stored as their toString() form.
                getItem().setAttribute(col.getAttributeName(), value.toString());
            }
        }
        else
        {
            // Null clears the attribute, and getValue then falls back to getNullDisplayValue.
            getItem().removeAttribute(col.getAttributeName());
        }
    }

    /**
     * Each setValue already wrote its change to the Item, so there is nothing to flush.
     */
    @Override
    public void commit()
    {
        // There's really nothing to do here--these are Items....
    }

    protected void setInitialized( boolean init )
    {
        m_init = init;
    }

    protected boolean isInitialized()
    {
        return m_init;
    }

    protected Item m_curItem;
    private boolean m_init = false;

    public static final int INDEX_GROUP_LABEL_ATTR = 1;

    /**
     * These labels are looked up from DvtBindingResources once, when the class initializes.
     */
    public static String NO_LABEL = DvtBindingResources.getResource("NO_LABEL");
    public static String USE_ATTRIBUTE_NAME = DvtBindingResources.getResource("NUMERIC_VALUE_DEFAULT_LABEL");
    public static String USE_NAMES = DvtBindingResources.getResource("NAME_VALUE_PAIRS_DEFAULT_LABEL");
    public static String USE_DATA_ATTRIBUTE = DvtBindingResources.getResource("DATA_ATTRIBUTE_DEFAULT_LABEL");
    public static String USE_ATTRIBUTE_VALUE = DvtBindingResources.getResource("GROUPBY_ATTRIBUTE_DEFAULT_LABEL");
    public static String USE_SERIES_ATTRIBUTE_NAME = DvtBindingResources.getResource("SERIES_ATTRIBUTE_DEFAULT_LABEL");
    public static String USE_PIE_SLICE_ATTRIBUTE_NAME = DvtBindingResources.getResource("PIE_SLICE_ATTRIBUTE_DEFAULT_LABEL");
    public static String R1_USE_ATTRIBUTE_NAME = DvtBindingResources.getResource("USE_ATTRIBUTE_NAME");

}
