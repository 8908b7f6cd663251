package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.List;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

/**
 * Rows belong to a <code>EdgeCollection</code> collection.
 */

public class EdgeRow extends RowsetRow {
    
    /**
     * Returned by getIndex for a column that has no counterpart in wizard mode; it matches no real
     * column index, so comparisons against it never succeed.
     */
    public static final int INDEX_UNDEFINED = -1;

    /**
     * Column positions outside the wizard; getIndex maps them when the wizard hides the usage
     * column.
     */
    public static final int INDEX_USAGE = 0;
    public static final int INDEX_DATA_ATTR = 1;
    public static final int INDEX_LABEL = 2;
    public static final int INDEX_NAME = 3;

    public static final String USAGE_DATA_GROUP =
            DvtBindingResources.getResource("DATA_CATEGORY");
    public static final String USAGE_DATA_ONLY =
            DvtBindingResources.getResource("NUMERIC_VALUE");
    public static final String USAGE_DATA_VALUE =
            DvtBindingResources.getResource("DATA_VALUE");

    private boolean _dataGroup;

    public EdgeRow(List<ColumnDefinition> columns, BaseElementObject parentElement,
                   Item curItem, DvtCollection collection) {
        super(columns, parentElement, curItem, collection);
    }
    
    public EdgeRow(List<ColumnDefinition> columns, BaseElementObject parentElement,
                   Item curItem, DvtCollection collection, boolean bUseWizard) {
        super(columns, parentElement, curItem, collection, bUseWizard);
    }

    public EdgeRow(List<ColumnDefinition> columns, BaseElementObject parentElement,
                   Item curItem, boolean dataOnly, DvtCollection collection) {
        this(columns, parentElement, curItem, dataOnly, collection, false);
    }

    public EdgeRow(List<ColumnDefinition> columns, BaseElementObject parentElement,
                   Item curItem, boolean dataOnly, DvtCollection collection, boolean bUseWizard) {
        super(columns, parentElement, curItem, collection, bUseWizard);
        // The usage default is only seeded for rows that are not data-only; setInitialized(true)
        // brackets the call so setting it is treated as initialization.
        if (!dataOnly) {
            setInitialized(true);
            // The wizard has no usage column (getIndex maps it to INDEX_UNDEFINED), so no usage is
            // written there.
            if (!isUseWizard()) {
                setValue(INDEX_USAGE, USAGE_DATA_GROUP);
            }
            setInitialized(false);
        }
    }

    /** For wizard use, re-indexes column values to account for disabled columns 
      * (e.g. usage and label columns). It is up to the caller to ensure that the proper
      * column is returned for the given column value (e.g. always use 2 for label to refer to actual
      * labe value in wizard)
      * @param nIndex The original index that will be retrieved, could be disabled
      * @return Correct column after accounting for disabled columns
      */
    public int getIndex(int nIndex)
    {
        // Outside the wizard every index maps to itself.
        int nIndexNew = nIndex;
        if (isUseWizard())
        {
            switch (nIndex)
            {
                // Disable these columns
                case INDEX_USAGE:
                    nIndexNew = INDEX_UNDEFINED;
                    break;
                case INDEX_DATA_ATTR:
                    nIndexNew = INDEX_USAGE;
                    break;
                // If the row represents a data group or data item, change the label column connect point to something valid
                case INDEX_LABEL:
                    // For a data group or data item the label maps to the data attribute column;
                    // otherwise it stays at INDEX_LABEL.
                    nIndexNew = (isDataGroup() || isDataItem()) ? INDEX_DATA_ATTR : INDEX_LABEL;
                    break;
                case INDEX_NAME: // See INDEX_LABEL
                    // For a data group or data item the name has no column, so it maps to
                    // INDEX_UNDEFINED.
                    nIndexNew = (isDataGroup() || isDataItem()) ? INDEX_UNDEFINED : INDEX_DATA_ATTR;
                    break;
                default:
            }
        }
        return nIndexNew;
    }
    
    protected String getNullDisplayValue(int column) {
        if (column == getIndex(INDEX_LABEL)) {
            int nIndex = getIndex(INDEX_USAGE);
            // In the wizard the usage index is INDEX_UNDEFINED, so usage stays null and only the
            // wizard checks below apply.
            String usage = nIndex > INDEX_UNDEFINED ? (String) getValue(getIndex(INDEX_USAGE)) : null;
            if (USAGE_DATA_GROUP.equals(usage)) {
                return USE_DATA_ATTRIBUTE;
            } else if (getCollection() instanceof EdgeCollection) {

                EdgeCollection collection = (EdgeCollection)getCollection();
                if (collection.isRowsetFixed()) {
                    if (USAGE_DATA_ONLY.equals(usage) || USAGE_DATA_VALUE.equals(usage)
                        || isUseWizard()) // Return attribute value in wizard regardless of column count
                     {
                        return USE_ATTRIBUTE_NAME;
                    }
                } else {
                  String strNullDisplayValue = USE_NAMES;
                  if (isUseWizard())
                  {
                    List<ColumnDefinition> listColumnDefinitions = getColumnDefinitions();
                    // A wizard table with exactly three columns shows the attribute value instead
                    // of the names.
                    if (listColumnDefinitions != null && listColumnDefinitions.size() == 3)
                    {
                        strNullDisplayValue = USE_ATTRIBUTE_VALUE;
                    }
                  }
                  return strNullDisplayValue;
                }
            } 
            else // Chart collection
            {
                // Outside EdgeCollection, a non-wizard label always gets the attribute name.
                if (!isUseWizard())
                    return USE_ATTRIBUTE_NAME;
                else if (column == getIndex(INDEX_NAME))
                {
                    return USE_ATTRIBUTE_NAME;
                }
                else if (column == getIndex(INDEX_LABEL))
                {
                    return USE_ATTRIBUTE_VALUE;
                }
            }
        } else if (column == getIndex(INDEX_NAME)) {
            return R1_USE_ATTRIBUTE_NAME;
        }
        return null;
    }

    public Object getValue(int column) {

        // An empty label or the "__NO_LABEL" marker reads back as NO_LABEL; setValue stores the
        // reverse mapping.
        Object value = super.getValue(column);
        if (column == getIndex(INDEX_LABEL)) {
            if (value != null) {
                String sValue = value.toString();
                if (sValue.length() == 0 || sValue.equals("__NO_LABEL"))
                    return NO_LABEL;
            }
        }
        return value;
    }

    public void setValue(int column, Object value) {
        if (column ==  getIndex(INDEX_LABEL)) {
            // Null, empty and NO_LABEL labels are all stored as the "__NO_LABEL" marker.
            if (value == null || 0 == value.toString().length() || NO_LABEL.equals(value.toString())) {
                value = "__NO_LABEL";
            }
        }
        super.setValue(column, value);
        if (column ==  getIndex(INDEX_USAGE)) {
            // A null usage value means no data group. Changing usage also resets the label to
            // its null display value, written through super so the label mapping is skipped.
            boolean isGroup = value != null && USAGE_DATA_GROUP.equals(value.toString());
            super.setValue(getIndex(INDEX_LABEL), getNullDisplayValue(getIndex(INDEX_LABEL)));

            // Remember whether the new usage makes this row a data group
            setDataGroup(isGroup);
        }
    }

    public boolean isDataGroup() {
        return _dataGroup;
    }

    public void setDataGroup(boolean dataGroup) {
        this._dataGroup = dataGroup;
    }

    public void setDefaultValue(int column) {
        setValue(column, getNullDisplayValue(column));
    }

    public boolean isDataItem() {
        boolean bIsDataItem = false;
        // A row counts as a data item only when its parent element is a DataItem.
        if (m_parentElement instanceof DataItem)
            bIsDataItem = true;
        return bIsDataItem;
    }
}
