/*
 * Stand-in for the host IDE's oracle.bali.xml.util.DefaultAttributeValueItem: a value offered for an attribute, with an icon.
 */
package oracle.bali.xml.util;

import javax.swing.Icon;

public class DefaultAttributeValueItem
{
  public DefaultAttributeValueItem(String value, Icon icon)
  {
    m_value = value;
    m_icon = icon;
  }

  public String getValue()
  {
    return m_value;
  }

  public Icon getIcon()
  {
    return m_icon;
  }

  public String toString()
  {
    return m_value;
  }

  private final String m_value;
  private final Icon m_icon;
}
