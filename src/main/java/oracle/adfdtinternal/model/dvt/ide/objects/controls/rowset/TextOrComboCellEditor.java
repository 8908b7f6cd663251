/*
 * Edits a table cell either with a non-editable combo box or with a free text field, each wrapped
 * in its own DefaultCellEditor. getTableCellEditorComponent asks the subclass's isCombo for the
 * row and records the chosen delegate. Value, stop, cancel and shouldSelectCell calls then go to
 * that delegate, so they must follow that call. Listeners and click count are applied to both
 * delegates, while listener lookup and isCellEditable answer from the text editor. Losing focus
 * from the text field while it is the active editor commits the edit.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;

public abstract class TextOrComboCellEditor extends AbstractCellEditor
        implements TableCellEditor, FocusListener
{

    public TextOrComboCellEditor(String[] possibleValues)
    {
        // Wraps the strings in a DefaultComboBoxModel with no renderer data.
        this(new DefaultComboBoxModel(possibleValues));
    }

    public TextOrComboCellEditor(ComboBoxModel model, Object[] attrDefs)
    {
        JComboBox combo = new JComboBox<>(model);
        // The combo only lets the user pick list values, never type new ones.
        combo.setEditable(false);
        _comboEditor = new DefaultCellEditor(combo);
        if (attrDefs != null)
        {
            // Without attrDefs the combo keeps its default renderer.
            combo.setRenderer(new ValueListCellRenderer(attrDefs));
        }

        _textField = new JTextField();
        // Registers this editor so focusLost can commit text edits.
        _textField.addFocusListener(this);
        _textField.setEditable(true);
        _textEditor = new DefaultCellEditor(_textField);
        // Editing starts on a single click for both delegates.
        setClickCountToStart(1);
    }

    public TextOrComboCellEditor(ComboBoxModel model)
    {
        this(model, null);
    }

    protected abstract boolean isCombo(int row);

    @Override
    public Object getCellEditorValue()
    {
        // _currentDelegate is set only by getTableCellEditorComponent.
        return _currentDelegate.getCellEditorValue();
    }

    @Override
    public void addCellEditorListener(CellEditorListener l)
    {
        // The listener goes on both delegates so stop and cancel events reach it whichever one is
        // active.
        _textEditor.addCellEditorListener(l);
        _comboEditor.addCellEditorListener(l);
    }

    @Override
    public void cancelCellEditing()
    {
        _currentDelegate.cancelCellEditing();
    }

    @Override
    public CellEditorListener[] getCellEditorListeners()
    {
        // Matches the combo's list as long as listeners are added only through this class.
        return _textEditor.getCellEditorListeners();
    }

    public int getClickCountToStart()
    {
        return _textEditor.getClickCountToStart();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column)
    {
        if (isCombo(row))
            _currentDelegate = _comboEditor;
        else
            _currentDelegate = _textEditor;

        return _currentDelegate.getTableCellEditorComponent(table, value,
                isSelected, row, column);
    }

    @Override
    public boolean isCellEditable(EventObject anEvent)
    {
        // Both delegates share the same click count, so the text editor's answer holds for combo
        // rows too.
        return _textEditor.isCellEditable(anEvent);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener l)
    {
        _textEditor.removeCellEditorListener(l);
        _comboEditor.removeCellEditorListener(l);
    }

    public void setClickCountToStart(int count)
    {
        _textEditor.setClickCountToStart(count);
        _comboEditor.setClickCountToStart(count);
    }

    @Override
    public boolean shouldSelectCell(EventObject anEvent)
    {
        return _currentDelegate.shouldSelectCell(anEvent);
    }

    @Override
    public boolean stopCellEditing()
    {
        return _currentDelegate.stopCellEditing();
    }

    @Override
    public void focusGained( FocusEvent e )
    {
    // no-op
    }

    @Override
    public void focusLost( FocusEvent e )
    {
        Object source = e.getSource();
        // The delegate check keeps a stray text-field focus loss from committing a combo edit.
        if (source == _textField && _currentDelegate == _textEditor)
        {
            stopCellEditing();
        }
    }

    DefaultCellEditor _textEditor;
    DefaultCellEditor _comboEditor;
    DefaultCellEditor _currentDelegate;
    private JTextField _textField;
}
