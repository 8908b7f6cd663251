package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BaseEdgePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;

/**
 * This cell editor deals with the label of a data item row and thus is not associated
 * with a data attribute. The main objective is to allow better multi-select capability
 * for the label column. For DVT we intercepts the normal editing process and reference
 *  an editing component based on the associated data attibute name, if pont is a measure
 *  then it will be able to edit the value in the combo box, if not just rev to the groups
 *  combo box editor
 */
public class EdgeLabelCellEditor extends AbstractCellEditor implements TableCellEditor, FocusListener {

    BaseEdgePanel _edgePanel;

    JComboBox groupCombo;

    JComboBox numericCombo;

    DefaultCellEditor _groupComboEditor;

    DefaultCellEditor _numericComboEditor;

    DefaultCellEditor _currentDelegate;

    EdgeLabelCellEditor labelEditor;

    public EdgeLabelCellEditor(BaseEdgePanel panel, BasePanel mainPanel, Object[] layerAttrs,
                               IteratorBinding iterBinding) {
        _edgePanel = panel;
        groupCombo = new JComboBox(mainPanel.getLabelComboModel());
        groupCombo.setEditable(false);
        // When the layer attributes include a member interface attribute of the iterator's
        // definition, editing of the group labels is disabled.
        boolean disableEditing = false;
        // Group labels become read only when one of the layer attributes is a member interface
        // attribute of the iterator's definition.
        if (iterBinding != null && ADFmUtils.hasMemberInterfaceAttribute(iterBinding.getDefinition(), layerAttrs)) {
            disableEditing = true;
        }
        _groupComboEditor = new DisabledCellEditor(groupCombo, disableEditing);

        // render the group combo entries using the attribute definitions
        Object[] attrDefs = mainPanel.getAttributeDefinitionsWithEmptySlot();
        groupCombo.setRenderer(new ValueListCellRenderer(attrDefs));
        numericCombo = new JComboBox(getOptionsForNumericValueLabel());
        numericCombo.setEditable(true);
        _numericComboEditor = new DefaultCellEditor(numericCombo);
        // stop editing when the numeric combo loses focus
        numericCombo.addFocusListener(this);

        // A single click starts editing in both editors.
        _groupComboEditor.setClickCountToStart(1);
        _numericComboEditor.setClickCountToStart(1);
    }

    protected String[] getOptionsForNumericValueLabel() {
        String[] noLabelAndUseDefault = new String[2];
        noLabelAndUseDefault[0] = RowsetRow.NO_LABEL;
        // The second option differs by mode: a fixed rowset offers the attribute name, a dynamic
        // one offers names.
        if (_edgePanel.isRowsetFixed()) {
            noLabelAndUseDefault[1] = RowsetRow.USE_ATTRIBUTE_NAME;
        } else {
            noLabelAndUseDefault[1] = RowsetRow.USE_NAMES;
        }
        return noLabelAndUseDefault;
    }

    protected boolean isNumericData(int row) {
        EdgeRow edgeRow = _edgePanel.getRow(row);
        // A row that is not a group row counts as numeric data and gets the editable numeric
        // combo.
        if (edgeRow != null && !edgeRow.isDataGroup()) {
            return true;
        }
        return false;
    }

    @Override
    public void addCellEditorListener(CellEditorListener l) {
        // Listeners are registered on both delegates, so events reach them whichever delegate is
        // active.
        _groupComboEditor.addCellEditorListener(l);
        _numericComboEditor.addCellEditorListener(l);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener l) {
        _groupComboEditor.removeCellEditorListener(l);
        _numericComboEditor.removeCellEditorListener(l);
    }

    @Override
    public CellEditorListener[] getCellEditorListeners() {
        // Only the numeric editor's listeners are returned; this works only because
        // addCellEditorListener and removeCellEditorListener keep both editors' lists the same.
        return _numericComboEditor.getCellEditorListeners();
    }

    private void _setCurrentDelegate(int row) {
        if (isNumericData(row)) {
            _currentDelegate = _numericComboEditor;
        } else {
            _currentDelegate = _groupComboEditor;
        }
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        // With a DvtTableDecorator, the delegate is chosen from the decorator before editing
        // starts, because getTableCellEditorComponent has not run yet at that point.
        if (_edgePanel.getDecorator() instanceof DvtTableDecorator) {
            if (_edgePanel.getDecorator().isNumeric()) {
                _currentDelegate = _numericComboEditor;
            } else {
                _currentDelegate = _groupComboEditor;
            }
        }
        if (_currentDelegate != null) {
            return _currentDelegate.isCellEditable(anEvent);
        }
        return _groupComboEditor.isCellEditable(anEvent);
    }

    @Override
    public Object getCellEditorValue() {
        // _currentDelegate is set only by isCellEditable or getTableCellEditorComponent; calling
        // this before either one throws a NullPointerException.
        return _currentDelegate.getCellEditorValue();
    }

    public int getClickCountToStart() {
        return _numericComboEditor.getClickCountToStart();
    }

    @Override
    public boolean stopCellEditing() {
        return _currentDelegate.stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        _currentDelegate.cancelCellEditing();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
                                                 int column) {

        // The delegate is chosen again for each row, because the numeric and group editors
        // alternate between rows.
        _setCurrentDelegate(row);

        return _currentDelegate.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    @Override
    public boolean shouldSelectCell(EventObject anEvent) {
        return _currentDelegate.shouldSelectCell(anEvent);
    }

    protected class DisabledCellEditor extends DefaultCellEditor {
        protected boolean _disabled = false;

        public DisabledCellEditor(JComboBox box, boolean disabled) {
            super(box);
            _disabled = disabled;
        }

        @Override
        public boolean isCellEditable(EventObject anEvent) {
            // This editor ignores click count and the event; whether editing is allowed depends
            // only on the disabled flag.
            return !_disabled;
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Do nothing
    }

    @Override
    public void focusLost(FocusEvent e) {
        Object source = e.getSource();
        if (source == numericCombo) {
            stopCellEditing();
        }
    }
}
