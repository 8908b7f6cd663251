/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.base.inspector.XmlPropertyModelListener: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.base.inspector;

public interface XmlPropertyModelListener
{
  void propertyModelChanged(XmlPropertyModelEvent event);
}
