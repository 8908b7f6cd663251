/*
 * Collection table with a fixed-width label column 0, drawn as one tall strip by its renderer.
 * Rows follow the decorator's visible row count rather than the item count. Selection and keyboard
 * movement jump to the next editable cell: both listeners search for one, reselect it later on the
 * event queue, start editing it and record it in lastGoodRow and lastGoodCol. processKeyBinding
 * records whether Tab or Shift+Tab was pressed, which sets the column listener's search direction.
 * paint splits the clip so the label renderer paints the whole first column before the normal
 * table paint runs.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;

public class DvtStockCollectionTable extends
  DvtCollectionTable
{
  // Fallback column width and the extra width added to the first column
  private static final int DEFAULT_WIDTH = 100,
                           DEFAULT_EXTENSION = 20; 

  /**
   * Assigned in initializeTable from the decorator's column 0 renderer, which must be a
   * SpecialTableColumnRenderer or the cast throws ClassCastException.
   */
  private SpecialTableColumnRenderer m_firstColRenderer = null;
  
  /**
   * True after Tab and false after Shift+Tab, as set in processKeyBinding; the column listener
   * searches in this direction.
   */
  protected boolean m_moveFwd = true;
  
  /**
   * Row and column of the cell a listener last started editing; both start at 0.
   */
  protected int lastGoodRow; 
  protected int lastGoodCol; 

  protected boolean m_selectionChanged = false;
  
  public DvtStockCollectionTable(Collection collection, CollectionPanelDecorator decorator)
  {
    super(collection, decorator);
    
    setOpaque(false);
  }
  
  protected void initializeModel()
  {
    // The row count is the visible row count, and the model indexes the item list by row, so this
    // count must not exceed the number of items unless the list is empty.
    int rows = m_decorator.getVisibleRowCount(m_collection);
    int columns = m_decorator.getColumnCount(m_collection);
    m_model = new DvtStockCollectionTableModel(rows, columns, m_collection, 
                                 m_decorator);
    setModel(m_model);
  }
    
  protected void initializeTable()
  {
    super.initializeTable();
    
    // Set min/max/preferred size for the first column
    TableColumn _firstColumn = getColumnModel().getColumn(0);

    // Width is the widest rendered first-column value plus 20, set as minimum, maximum and
    // preferred so the column cannot change size; a widest value of 80 gives a fixed width of 100.
    _firstColumn.setPreferredWidth(getPreferredColumnWidth(0) + DEFAULT_EXTENSION);
    _firstColumn.setMinWidth(getPreferredColumnWidth(0) + DEFAULT_EXTENSION);
    _firstColumn.setMaxWidth(getPreferredColumnWidth(0) + DEFAULT_EXTENSION);
    _firstColumn.setResizable(false);

    //from now on, the first column renderer acts as a header renderer for the table.
    int count = m_decorator.getVisibleRowCount(m_collection);
    int height = getRowHeight() * count;
    // The renderer is told the full height of all visible rows, for example 5 × 20 = 100, because
    // it also paints the header and the whole column.
    m_firstColRenderer = (SpecialTableColumnRenderer)m_decorator.getTableCellRenderer(0);
    m_firstColRenderer.setHeight(height);
    _firstColumn.setHeaderRenderer(m_firstColRenderer);
    
    setShowVerticalLines(true); //enabled only for vertical lines
    setShowGrid(false); // disable horizontal lines
    setIntercellSpacing(new Dimension(0, 0));
  }  
  
  protected void initializeSelectionModels()
  {
    // Replaces the superclass listener setup, so only this class's column listener and the row
    // listener are attached.
    getColumnModel().getSelectionModel().addListSelectionListener(new DvtStockCollectionTable.ColSelectionListener());
    getSelectionModel().addListSelectionListener(new RowSelectionListener());

    //select first editable item
    selectFirstEditableCell();
  }

  
  public void paint(Graphics g)
  {
    Rectangle clip = g.getClipBounds();

    Point point = new Point(clip.x, clip.y);
    // columnAtPoint returns -1 for a point outside every column; the first column then defaults to
    // 0 and the last to the final column.
    int firstColumn = columnAtPoint(point);
    if (firstColumn == -1)
    {
      firstColumn = 0;
    }  
    point.translate(clip.width - 1, clip.height -1);
    int lastColumn = columnAtPoint(point);
    if (lastColumn == -1)
    {
      lastColumn = getColumnCount() -1;
    }
    
    // The label column is always column 0.
    int labelColumn = 0;
    
    // If we intersect the label column, paint it in pieces.
    if (labelColumn >= firstColumn && labelColumn <= lastColumn)
    {
      // Calculate the label column bounds and fix the y, height.
      Rectangle labelColumnBounds = getCellRect(0, labelColumn, false);
      labelColumnBounds.y = clip.y;
      labelColumnBounds.height = clip.height;
      
      // Clip and paint everything to the left of the label.
      if (clip.x < labelColumnBounds.x)
      {
        Rectangle r = new Rectangle(clip);
        r.width = labelColumnBounds.x - clip.x;
        g.setClip(r);
        super.paint(g);
      }
      
      // Clip and paint everything to the right of the label.
      if (labelColumnBounds.x + (labelColumnBounds.width) < clip.x+clip.width)
      {
        Rectangle r = new Rectangle(clip);
        r.x = labelColumnBounds.x + labelColumnBounds.width;

        r.width = (clip.x+clip.width) - r.x;
        g.setClip(r);
        super.paint(g);
      }
      
      // Intersect the clip and the label rect.
      // We'll paint the label column using this, then do a super.paint
      Rectangle r = labelColumnBounds.intersection(clip);
      // Height is stretched to the table's full preferred height so the renderer covers every row,
      // not only the rows inside the clip.
      r.height = getPreferredSize().height;
      labelColumnBounds.height = getPreferredSize().height;
 
      // Clip and paint the label column        
      g.setClip(r);
      m_firstColRenderer.setBounds(labelColumnBounds) ;
      // Paints the label strip first; the super.paint below, under the same clip, draws the
      // table's own column 0 content on top of it.
      m_firstColRenderer.paintFullColumn(g);

      super.paint(g);     
    }
    else
    {
      // just paint the table normally.
      super.paint(g);
    }
  }
        
  /**
   * Renders each row's column 0 value with column col's renderer and keeps the widest preferred
   * width; the value and the column index passed to the renderer are always those of column 0, and
   * the only caller passes 0.
   */
  private int getPreferredColumnWidth(int col)
  {
    int nrows = getModel().getRowCount();
    int ncols = getColumnCount();

    if (col > ncols)
    {
        return DEFAULT_WIDTH;
    }

    int maxwidth = 0;

    javax.swing.table.TableColumn column = getColumnModel().getColumn(col);
    
    TableCellRenderer _renderer = column.getCellRenderer();
    
    // With no column renderer, the table's default String renderer is used.
    if (_renderer == null)
      _renderer = getDefaultRenderer(String.class);
  
    Component comp;
    int width;
    
    // An empty model leaves maxwidth at 0, so the first column ends up only DEFAULT_EXTENSION, 20
    // pixels, wide.
    for (int row = 0; row < nrows; row++)
    {
        comp = _renderer.getTableCellRendererComponent(
                            this, getModel().getValueAt(row, 0), false, false, row, 0);
        
        width = comp.getPreferredSize().width;
        maxwidth = Math.max(maxwidth, width);

    }
    
    return maxwidth;
  }
  
  protected void selectFirstEditableCell()
  {
    int row = 0;
    // Starts at column 1 because the stock model never lets column 0 be edited.
    int col = 1;
    // This change fires the selection listeners, which may move on to a later editable cell.
    changeSelection(row, col, false, false);
    
    if (isCellEditable(row, col))
    {
      editCellAt(row, col);
      if (editorComp instanceof JTextField)
      {
        ((JTextField)editorComp).selectAll();
      }
      editorComp.requestFocusInWindow();
    }
  }
  
  protected boolean processKeyBinding(KeyStroke ks, KeyEvent e,
                                      int condition, boolean pressed)
  {
    // Char 9 is Tab; the condition matches key events handled while a component inside the table,
    // such as the cell editor, has focus. The direction is recorded, and the key is then processed
    // as usual.
    if (e.getKeyChar() == (char)9 && pressed && condition == JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
    {
      if (e.isShiftDown())
        m_moveFwd = false;
      else
        m_moveFwd = true;
    }
    return super.processKeyBinding(ks,e,condition,pressed);
  }
  
  private class ColSelectionListener implements ListSelectionListener 
  {
    public void valueChanged(ListSelectionEvent e)
    {
      if (!e.getValueIsAdjusting())
      {
        
        int row = getSelectedRow();
        int col = getSelectedColumn();

        // Ignores forward travel that lands on column 0 of the row last edited, and backward
        // travel that lands on the last column of the next row or of row 0.
        if (m_moveFwd && col == 0 && row == lastGoodRow)
        {
            return;
        }
        if (!m_moveFwd && col == (getColumnCount() -1) && 
              (row == lastGoodRow + 1 || row == 0))
        {
            return;
        }

        // Raises a -1 "no selection" index to 0 before the search.
        for (;col < 0; col++){}
        for (;row < 0; row++){}
        
        // Searches for the next editable cell in the direction of travel. Going forward it wraps
        // from the last column to column 1 of the next row, and from the last row back to row 1,
        // not row 0. The search gives up when no cell is editable.
        int tries = getRowCount() * getColumnCount();
        while (!isCellEditable(row,col))
        {
          if (--tries < 0)
          {
            return;
          }
          if (m_moveFwd)
          {
            col++;
            if (col > getColumnCount() -1 )
            {
              col = 1; //move to second column
              row = (row == (getRowCount() -1)) ? 1: row + 1;
            }
          }
          else
          {
            if (col == 0)
            {
              col = getColumnCount() -1;
              row = (row == 0) ? getRowCount() - 1 : row - 1;
            }
            else
            {
              col--;
            }
          }
        }
        final int r = row;
        final int c = col;
        
        // The reselection runs after the current event has finished and fires the listeners again;
        // the target cell is then already editable, so that second search stops at once.
        EventQueue.invokeLater( new Runnable() {
          public void run(){
              changeSelection(r, c, false, false);
          }
        });


        // The loop leaves only when the cell is editable, so editing starts here while the
        // reselection is still pending.
        if (isCellEditable(row,col))
        {
          editCellAt(row, col);
          if (editorComp instanceof JTextField)
          {
            ((JTextField)editorComp).selectAll();
          }
          editorComp.requestFocusInWindow();

          lastGoodRow = row;
          lastGoodCol = col;
        }          
      }
    }
  }
  /**
   * Same search as the column listener, but always forward, with no early returns and regardless
   * of m_moveFwd.
   */
  private class RowSelectionListener implements ListSelectionListener 
  {
    public void valueChanged(ListSelectionEvent e)
    {
      if (!e.getValueIsAdjusting())
      {
        int row = getSelectedRow();
        int col = getSelectedColumn();
        
        for (;col < 0; col++){}
        for (;row < 0; row++){}
        
        int tries = getRowCount() * getColumnCount();
        while (!isCellEditable(row,col))
        {
          if (--tries < 0)
          {
            return;
          }
          col++;
          if (col > getColumnCount() -1)
          {
            // jump to second column
            col = 1;
            // go to the next row, wrapping around to row 1
            row = (row == (getRowCount() -1)) ? 1: row + 1;
          }
        }
          
        final int r = row;
        final int c = col;
        EventQueue.invokeLater( new Runnable() {
          public void run(){
              // Clears m_selectionChanged just before the deferred reselection.
              m_selectionChanged = false;
              changeSelection(r, c, false, false);
          }
        });


        if (isCellEditable(row,col))
        {
          editCellAt(row, col);
          if (editorComp instanceof JTextField)
          {
            ((JTextField)editorComp).selectAll();
          }
          editorComp.requestFocusInWindow();
          lastGoodRow = row;
          lastGoodCol = col;
        }
      }
    }
  }
  

}
