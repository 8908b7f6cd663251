/*
 * A rowset row that carries its own AttrItem: both constructors pass null as the superclass's
 * third argument and keep the item in a field, which getItem returns. The shorter constructor
 * delegates with a null collection.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.util.List;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.RowsetRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;

public class ResourceUtilizationRowsetRow extends RowsetRow {
    /**
     * Protected so subclasses can read or replace the item that getItem reports; it holds whatever
     * the constructor received, including null.
     */
    protected AttrItem m_curItem;

    public ResourceUtilizationRowsetRow(List<ColumnDefinition> columns,
                                        BaseElementObject parentElement,
                                        AttrItem curItem) {
        this(columns, parentElement, curItem, null);
    }
    
    public ResourceUtilizationRowsetRow(List<ColumnDefinition> columns,
                                        BaseElementObject parentElement,
                                        AttrItem curItem,
                                        DvtCollection collection) {
        super(columns, parentElement, null, collection);
        m_curItem = curItem;
    }

    @Override
    public AttrItem getItem() {
        return m_curItem;
    }
}
