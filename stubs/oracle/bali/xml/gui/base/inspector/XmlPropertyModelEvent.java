/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.base.inspector.XmlPropertyModelEvent: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.base.inspector;

public class XmlPropertyModelEvent
{
  public XmlPropertyModelEvent(Object column)
  {
    m_column = column;
  }

  private final Object m_column;
}
