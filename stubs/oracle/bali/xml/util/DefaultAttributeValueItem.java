/*
 * Stand-in for the host IDE's oracle.bali.xml.util.DefaultAttributeValueItem: only the members that the add-in calls.
 */
package oracle.bali.xml.util;

import javax.swing.Icon;

/** One value that a property editor offers for an attribute, with the icon shown beside it. */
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

  public String toString()
  {
    return m_value;
  }

  private final String m_value;
  private final Icon m_icon;
}
