/*
 * Shows the items of a Collection in a Swing table, taking column count, headers, renderers,
 * editors and visible height from a CollectionPanelDecorator. The constructor only stores these
 * two objects, and initialize() must be called afterwards to build the model, set up the columns,
 * attach the selection listener and size the viewport, in that order. When a column selection
 * settles, the listener starts editing the selected cell and moves focus into its editor. An empty
 * table passes keyboard focus on to the next component.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.javatools.controls.nicetable.NiceTable;

public class DvtCollectionTable extends NiceTable
{
  // stored for convenience
  protected Collection m_collection;
  protected CollectionPanelDecorator m_decorator;
  /**
   * Null until initializeModel runs, and replaced each time it runs.
   */
  protected DvtCollectionTableModel m_model;
  
  
  /**
   * Builds nothing yet: the model and columns exist only after initialize() is called.
   */
  public DvtCollectionTable(Collection collection, CollectionPanelDecorator decorator)
  {
    super();
    
    m_collection = collection;
    m_decorator = decorator;
  }
    
  /**
   * Order matters because initializeTable reads getColumnModel(), which has columns only after
   * setModel in initializeModel, and setTablePreferredSize uses the row height that
   * initializeTable sets.
   */
  public void initialize()
  {    
    initializeModel();
    initializeTable();
    initializeSelectionModels();
    setTablePreferredSize();  
    
    addFocusListener(new FocusAdapter() {
        public void focusGained(FocusEvent e) 
        {
          // an empty table passes the focus on to the next component
          if (DvtCollectionTable.this.getModel().getRowCount() == 0)
          {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().
              focusNextComponent();
          }
        }
    });
  }
      
  /**
   * One row per collection item, because the model maps row index n directly to the nth item of
   * the list when it reads values.
   */
  protected void initializeModel()
  {
    int rows = m_collection.getItems().size();
    int columns = m_decorator.getColumnCount(m_collection);
    m_model = new DvtCollectionTableModel(rows, columns, m_collection, 
                                 m_decorator);
    setModel(m_model);
  }
  
  protected void initializeTable()
  {
    // Can't reorder the columns
    getTableHeader().setReorderingAllowed(false);
    
    // Borrows the look and feel's tree row height, so rows line up with tree rows.
    setRowHeight(UIManager.getInt("Tree.rowHeight"));
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    setCellSelectionEnabled(false);
    
    // set up renderers and editors if dictated by column definitions
    int columnCount = m_decorator.getColumnCount(m_collection);
    // The column model has exactly this many columns, because the model was built with the same
    // decorator count; a null renderer leaves the table's default renderer for the column class.
    for (int i =0; i < columnCount; i++)
    {
      TableColumn column = getColumnModel().getColumn(i);
      
      TableCellRenderer colRenderer = m_decorator.getTableCellRenderer(i);
      if (colRenderer != null)
        column.setCellRenderer(colRenderer);
    
      if (m_decorator.isColumnEditable(i))
      {
        // A null editor leaves the column on JTable's default editor for its column class.
        TableCellEditor editor = m_decorator.getTableCellEditor(i);
        column.setCellEditor(editor);
      }
    }
  }
   
  protected void initializeSelectionModels()
  {
    getColumnModel().getSelectionModel().addListSelectionListener(new ColSelectionListener());
  }
  
  protected void setTablePreferredSize()
  {
    // Example: 5 visible rows at a row height of 20 gives 100 pixels, plus the header height; the
    // width is always 400.
    int count = m_decorator.getVisibleRowCount(m_collection);
    int height = getRowHeight() * count;
    
    setPreferredScrollableViewportSize(new Dimension(400,
      height + getTableHeader().getPreferredSize().height));
  }
    
  /**
   * Registered on the column selection model, so it fires when the selected column changes.
   */
  private class ColSelectionListener implements ListSelectionListener 
  {
    public void valueChanged(ListSelectionEvent e)
    {
      if (!e.getValueIsAdjusting())
      {
        int row = getSelectedRow();
        int col = getSelectedColumn();
        // getSelectedColumn and getSelectedRow return -1 when nothing is selected; these loops
        // raise any negative index to 0, so -1 becomes 0.
        for (;col < 0; col++){}
        for (;row < 0; row++){}
        if (isCellEditable(row, col))
        {
          editCellAt(row, col);
          // editorComp is JTable's protected field that editCellAt fills; selecting all the text
          // lets typing replace the old value.
          if (editorComp instanceof JTextField)
          {
            ((JTextField)editorComp).selectAll();
          }
          editorComp.requestFocusInWindow();
        }
      }
    }
  }
}
