/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui tools that pick a colour: the part that the fill and font colour tools share.
 */
package oracle.dss.dataView.gui;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import oracle.bali.ewt.model.ArrayTwoDModel;

/**
 * A button that drops down the colour palette; a chosen colour fires the tool's property.
 */
abstract class ColorTool extends JButton
{
  ColorTool(String property)
  {
    m_property = property;
    addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          showPalette();
        }
      });
  }

  public void setColorPalette(ArrayTwoDModel palette)
  {
    m_palette = palette;
  }

  public ArrayTwoDModel getColorPalette()
  {
    return m_palette;
  }

  /** Shows the state again after the toolbar changed whether it is enabled. */
  public void update()
  {
    repaint();
  }

  /** Fires the choice of a colour from the palette. */
  private void chooseColor(Color color)
  {
    Color old = m_color;
    m_color = color;
    firePropertyChange(m_property, old, color);
  }

  private void showPalette()
  {
    if (m_palette == null)
    {
      return;
    }
    final JPopupMenu popup = new JPopupMenu();
    JPanel grid = new JPanel(new GridLayout(m_palette.getRowCount(), m_palette.getColumnCount()));
    for (int row = 0; row < m_palette.getRowCount(); row++)
    {
      for (int column = 0; column < m_palette.getColumnCount(); column++)
      {
        final Color color = (Color)m_palette.getData(row, column);
        JButton swatch = new JButton();
        swatch.setBackground(color);
        swatch.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              popup.setVisible(false);
              chooseColor(color);
            }
          });
        grid.add(swatch);
      }
    }
    popup.add(grid);
    popup.show(this, 0, getHeight());
  }

  private ArrayTwoDModel m_palette;
  private Color m_color;
  private final String m_property;
}
