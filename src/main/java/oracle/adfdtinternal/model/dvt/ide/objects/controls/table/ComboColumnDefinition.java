/*
 * Defines a column whose cells are edited with a non-editable combo box over one shared model.
 * Each getTableCellEditor call builds a new combo and editor; the combo asks for focus once it
 * joins a component hierarchy, editing starts on one click, and ValueListCellRenderer is used when
 * attribute definitions are given. When an iterator binding is set and ADFmUtils reports a member
 * interface attribute among attrDefs, the returned editor refuses to edit.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.EventObject;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;

public class ComboColumnDefinition extends ColumnDefinition
{
    /**
     * Wraps the strings in a DefaultComboBoxModel, with no attrDefs or binding.
     */
    public ComboColumnDefinition(String[] possibleValues)
    {
        this(new DefaultComboBoxModel(possibleValues));
    }

    public ComboColumnDefinition(ComboBoxModel model)
    {
        _comboModel = model;
    }
    
    public ComboColumnDefinition(ComboBoxModel model, Object[] attrDefs)
    {
        this(model, attrDefs, null);
    }
    
    public ComboColumnDefinition(ComboBoxModel model, Object[] attrDefs, IteratorBinding iterBinding)
    {
        // The model is set through the one-argument constructor before attrDefs and the binding.
        this(model);
        _attrDefs = attrDefs;
        _iterBinding = iterBinding;
    }

    @Override
    public TableCellEditor getTableCellEditor()
    {
        // Every editor built here shares _comboModel, so the selected item is held in that one
        // model.
        final JComboBox combo = new JComboBox<>(_comboModel);
        combo.setEditable(false);
        _setComboBoxListener(combo);

        DefaultCellEditor dce = null;
        // Without a binding, the editor is always an ordinary editable one.
        if (_iterBinding != null)
        {
            if (ADFmUtils.hasMemberInterfaceAttribute(_iterBinding.getDefinition(), _attrDefs))
            {
                dce = new DisabledCellEditor(combo); 
            }
            else
            {
                dce = new DefaultCellEditor(combo);
            }
        }
        else
        {
            dce = new DefaultCellEditor(combo);
        }
        dce.setClickCountToStart(1);
        if (_attrDefs != null)
        {
            combo.setRenderer(new ValueListCellRenderer(_attrDefs));
        }
        return dce;
    }
    
    public TableCellRenderer getTableCellRenderer()
    {
        return null;
    }

    
    /**
     * Requests focus for the combo box once it is added to a component hierarchy.
     * 
     * @param combo the combo box used by the cell editor
     */
    private void _setComboBoxListener( final JComboBox combo )
    {
        combo.addAncestorListener(new AncestorListener()
        {

            @Override
            public void ancestorAdded( AncestorEvent event )
            {
                // Pulls keyboard focus into the combo as soon as the editor is shown in the table.
                combo.requestFocusInWindow();
            }

            @Override
            public void ancestorMoved( AncestorEvent event )
            {
            }

            @Override
            public void ancestorRemoved( AncestorEvent event )
            {
            }

        });

    }
    
    protected class DisabledCellEditor extends DefaultCellEditor
    {
        public DisabledCellEditor( JComboBox combo )
        {
            super(combo);
        }

        @Override
        public boolean isCellEditable( EventObject anEvent )
        {
            // Returning false keeps JTable from ever starting an edit in this cell.
            return false;
        }
        
    }
    
    protected ComboBoxModel _comboModel;
    protected Object[] _attrDefs;
    protected IteratorBinding _iterBinding = null;
    protected JComboBox _layerCombo = null;
}
