package oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * A combined cell editor/renderer used for Series Label row selection in DVTs.
 */
public class ChartLabelCellEditor
  extends AbstractCellEditor
  implements TableCellEditor, FocusListener
{
  /**
   * Construct a new table cell editor with an editable combo box offering the choices "no label" and
   * the series (or pie slice, @param isPieChart) attribute name.
   */
  public ChartLabelCellEditor(boolean isPieChart)
  {
    String [] noLabelAndUseDefault = new String[2];
    // Index 0 is always "no label"; index 1 is the default label for either pie slices or series.
    noLabelAndUseDefault[0] = RowsetRow.NO_LABEL;
    if (isPieChart)
      noLabelAndUseDefault[1] = RowsetRow.USE_PIE_SLICE_ATTRIBUTE_NAME;
    else
      noLabelAndUseDefault[1] = RowsetRow.USE_SERIES_ATTRIBUTE_NAME;
    
    seriesCombo = new JComboBox( noLabelAndUseDefault );
    seriesCombo.setEditable( true );
    _seriesComboEditor = new DefaultCellEditor( seriesCombo );    
    seriesCombo.setRenderer( new DefaultListCellRenderer( ) );
    _seriesComboEditor.setClickCountToStart( 1 );
    
    seriesCombo.addAncestorListener(new AncestorListener()
      {
        public void ancestorAdded(AncestorEvent event)
        {
          // When the combo is added to the table it takes focus right away, so typing goes into it
          // without an extra click.
          seriesCombo.requestFocusInWindow();
        }

        public void ancestorMoved(AncestorEvent event)
        {
        }

        public void ancestorRemoved(AncestorEvent event)
        {
        }
      });
  }
  
  /**
  * Add a listener to the CellEditor.
  * See {@link DefaultCellEditor#addCellEditorListener()}. 
  */
  public void addCellEditorListener(CellEditorListener l)
  {
    _seriesComboEditor.addCellEditorListener(l);
  }
  
  /**
  * Removes specified CellEditorListener object.
  * See {@link DefaultCellEditor#removeCellEditorListener()}.
  */
  public void removeCellEditorListener(CellEditorListener l)
  {
    _seriesComboEditor.removeCellEditorListener(l);
  }
  
  /**
  * Returns the listeners registered on the combo editor.
  */
  public CellEditorListener[] getCellEditorListeners()
  {
    return _seriesComboEditor.getCellEditorListeners();
  }
  
  /**
   * Returns true if the identified cell is editable.
   */
  public boolean isCellEditable(EventObject anEvent)
  {
    return _seriesComboEditor.isCellEditable(anEvent);
  }
  
  /**
   * Abstract method implementation.
   * See {@link DefaultCellEditor#getCellEditorValue()}
   */
  public Object getCellEditorValue()
  {
    // _currentDelegate is set only in getTableCellEditorComponent, so calling this,
    // stopCellEditing, cancelCellEditing or shouldSelectCell earlier throws a
    // NullPointerException.
    return _currentDelegate.getCellEditorValue();
  }

  public int getClickCountToStart()
  {
    return _seriesComboEditor.getClickCountToStart();
  }
  
  /**
   * CellEditor implementation.
   */
  public boolean stopCellEditing()
  {
	  return _currentDelegate.stopCellEditing();
  }
  
  /**
   * Cancel cell editing.
   */
  public void cancelCellEditing()
  {
    _currentDelegate.cancelCellEditing();    
  }
  
  /**
   * implement TableCellEditor interface
   */
  public Component getTableCellEditorComponent( JTable table, Object value,
                                                boolean isSelected,
                                                int row, int column )
  {
    // There is only one delegate, the series combo editor, so every edit goes through it.
    _currentDelegate = _seriesComboEditor;

    return _currentDelegate.getTableCellEditorComponent( table, value,
                                                           isSelected, row, column);
  }

  public boolean shouldSelectCell(EventObject anEvent)
  {
    return _currentDelegate.shouldSelectCell(anEvent);
  }
  

  @Override
  /**
   * handle focus gained.
   */
  public void focusGained( FocusEvent e )
  {
  }
  
  @Override
  /**
   * handle focus lost.
   */
  public void focusLost( FocusEvent e )
  {
    Object source = e.getSource( );
    // Losing focus on the combo commits the edit so that a typed label is kept.
    if (source == seriesCombo)
    {
      stopCellEditing( );
    }
  }

  /**
   * internal combo box
   */
  JComboBox seriesCombo;
  
  /**
   * internal DefaultCellEditor type delegate
   */ 
  DefaultCellEditor _seriesComboEditor;
  
  DefaultCellEditor _currentDelegate;
}
