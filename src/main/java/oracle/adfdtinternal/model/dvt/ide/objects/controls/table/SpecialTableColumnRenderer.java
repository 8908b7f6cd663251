/*
 * Paints a design-time table column with the active theme's table-header styling. For a header
 * cell (negative row), getTableCellRendererComponent sets a flag, and paint then fills the theme
 * header background up to the height given through setHeight before the normal text painting. Body
 * cells get the theme's header content margin as their border, and a component is returned only
 * when the DvtCollection row and its value in that column exist. Because the flag lives in the
 * renderer, paint depends on getTableCellRendererComponent having just run for the same cell.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.javatools.ui.themes.Theme;
import oracle.javatools.ui.themes.Themes;

public class SpecialTableColumnRenderer extends DefaultTableCellRenderer
{
    final Theme theme = Themes.getActiveTheme();
    private DvtCollection m_collection;
    /**
     * Stays 0 until setHeight is called, so until then the header background is painted with zero
     * height.
     */
    private int m_height = 0;
    private boolean _isHeader = false;
    
    public SpecialTableColumnRenderer(DvtCollection collection)
    {
        m_collection = collection;
    }
    
    public void setHeight(int height)
    {
        m_height = height;
    }
    
    @Override
    public void setBounds(int x, int y, int w, int h)
    {
        super.setBounds(x, y, w, h);
    }

    protected void paintFullColumn(Graphics g)
    {
        // The copy is used only to read the clip bounds; the background is painted over the whole
        // clip area of g itself.
        Graphics scratch = g.create();
        String state = "normal";
        theme.getStateProperties("tableheader", state).getPainter("bg").paint(g, 0,0, scratch.getClipBounds().width,scratch.getClipBounds().height);
        scratch.dispose();
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Reset on every call because the single renderer instance is reused for both header and
        // body cells.
        _isHeader = false;
        setOpaque(false);
        if(row < 0){
            _isHeader = true;
            return this;
        }
        
        this.setBorder(new EmptyBorder(theme.getPartProperties("tableheader").getInsets("contentmargin")));
		DvtRow curRow = m_collection.getRow(row);
        
        // A missing row or a null cell value gives no component at all, rather than an empty
        // label.
        if (null == curRow)
        {
            return null;
        }        
        Object rowValue = curRow.getValue(column);        
        if (null ==  rowValue)
        {
            return null;
        }
        return this;
    }

    
    @Override
    public void paint(Graphics g){
        if(_isHeader){
            Dimension size = getSize();
            String state = "normal";
            // Fills to m_height rather than the component's own height, so the background can be
            // shorter or taller than the cell.
            theme.getStateProperties("tableheader", state).getPainter("bg").paint(g, 0,0, size.width,m_height);
        }
        super.paint(g);
    }
}
