/*
 * Stand-in for the host IDE's oracle.bali.ewt.chooser.color.ColorChoice: a colour picker; it tells its listeners of a new colour (property selectedColor).
 */
package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JColorChooser;

public class ColorChoice extends JButton
{
  public static final String PROPERTY_SELECTED_COLOR = "selectedColor";

  public ColorChoice()
  {
    setPreferredSize(new Dimension(60, 20));
    addActionListener(e -> {
      Color color = JColorChooser.showDialog(this, null, m_selected == null ? m_default : m_selected);
      if (color != null)
      {
        setSelectedColor(color);
      }
    });
  }

  public Color getSelectedColor()
  {
    return m_selected;
  }

  public void setSelectedColor(Color color)
  {
    Color old = m_selected;
    m_selected = color;
    setBackground(color == null ? m_default : color);
    firePropertyChange(PROPERTY_SELECTED_COLOR, old, color);
  }

  public void setDefaultColor(Color color)
  {
    m_default = color;
  }

  public void setDefaultAllowed(boolean allowed)
  {
    m_defaultAllowed = allowed;
  }

  private Color m_selected;
  private Color m_default;
  private boolean m_defaultAllowed;
}
