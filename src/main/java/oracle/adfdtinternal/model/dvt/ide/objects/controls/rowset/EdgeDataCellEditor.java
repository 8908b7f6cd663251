package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import javax.swing.ComboBoxModel;

import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BaseEdgePanel;

/**
 * This editor will use a combo box, if the edge  either fixed, or 
 * dynamic and the current row is a group row.
 */
public class EdgeDataCellEditor extends TextOrComboCellEditor {

    BaseEdgePanel _edgePanel;

    public EdgeDataCellEditor(BaseEdgePanel panel, ComboBoxModel model, Object[] attrDefs) {
        super(model, attrDefs);

        _edgePanel = panel;
    }

    @Override
    protected boolean isCombo(int row) {
        // A fixed rowset always edits this cell with the combo; a dynamic rowset uses the combo
        // only for group rows.
        if (_edgePanel.isRowsetFixed()) {
            return true;
        } else {
            EdgeRow edgeRow = _edgePanel.getRow(row);
            if (edgeRow != null && edgeRow.isDataGroup()) {
                return true;
            }
        }
        return false;
    }

}
