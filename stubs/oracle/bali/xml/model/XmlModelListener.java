/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlModelListener: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

public interface XmlModelListener
{
  void listenerAttached(XmlModelEvent event);

  void invalidate(XmlModelEvent event);

  void modelChanged(XmlModelEvent event);

  void noChange(XmlModelEvent event);

  void listenerDetached(XmlModelEvent event);
}
