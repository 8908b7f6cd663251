/*
 * Stand-in for the host IDE's oracle.jdeveloper.el.DefaultProperty: an insight property with a label and an icon.
 */
package oracle.jdeveloper.el;

import javax.swing.Icon;

public class DefaultProperty extends Property
{
  public DefaultProperty(String label, Icon icon)
  {
    m_label = label;
    m_icon = icon;
  }

  public String getShortLabel()
  {
    return m_label;
  }

  public Icon getIcon()
  {
    return m_icon;
  }

  private final String m_label;
  private final Icon m_icon;
}
