/*
 * Swing panel that paints one light-gray horizontal line from (x, y) to (x + width, y) with
 * drawLine.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.utils;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class DottedLine extends JPanel
{
    public DottedLine(int x, int y, int width)
    {
        m_x = x;
        m_y = y;
        m_width = width;
    }
    protected void paintComponent(Graphics g)
    {
        g.setColor(Color.lightGray);
        g.drawLine(m_x, m_y, m_x + m_width, m_y);
    }


    /**
     * The constructor overwrites all three defaults.
     */
    int m_x = 0;
    int m_y = 6;
    int m_width = 0;
}
