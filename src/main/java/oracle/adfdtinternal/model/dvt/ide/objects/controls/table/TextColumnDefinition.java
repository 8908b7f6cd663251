/*
 * Supplies a plain text-field editor for a design-time table column and returns no renderer of its
 * own. Each getTableCellEditor call builds a new text field and DefaultCellEditor from the current
 * editable flag. When the field is editable, losing focus stops editing, so typed text is
 * committed. getTextField returns the field from the latest call, or null before the first call.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class TextColumnDefinition extends ColumnDefinition implements FocusListener
{
    protected DefaultCellEditor _editor;
    protected JTextField _textField;

    @Override
    public TableCellRenderer getTableCellRenderer()
    {
        return null;
    }

    @Override
    public TableCellEditor getTableCellEditor()
    {
        _textField = new JTextField();
        // The flag is read when the editor is created, so calling setEditable later only affects
        // the next editor built.
        _textField.setEditable(_enabled);
        // The focus listener is attached only to editable fields, so a read-only field never stops
        // editing on focus loss.
        if(_enabled)
            _textField.addFocusListener(this);
        
        _editor = new DefaultCellEditor(_textField);
        // A single click starts editing instead of the default double click.
        _editor.setClickCountToStart(1);
        return _editor;
    }
    
    public void setEditable(boolean editable){
        _enabled = editable;
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        
        Object source = e.getSource();
        // Only the current field ends editing; focus events from a field built by an earlier call
        // are ignored.
        if (source == _textField)
        {
            _editor.stopCellEditing();
        }
    }

    public JTextField getTextField()
    {
        return _textField;
    }
    
    /**
     * Editable by default.
     */
    protected boolean _enabled = true;
}
