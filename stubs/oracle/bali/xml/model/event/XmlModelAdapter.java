/*
 * Stand-in for the host IDE's oracle.bali.xml.model.event.XmlModelAdapter: only the members that the add-in calls.
 */
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;

public abstract class XmlModelAdapter implements XmlModelListener
{
  public void listenerAttached(XmlModelEvent event)
  {
  }

  public void invalidate(XmlModelEvent event)
  {
  }

  public void modelChanged(XmlModelEvent event)
  {
  }

  public void noChange(XmlModelEvent event)
  {
  }

  public void listenerDetached(XmlModelEvent event)
  {
  }
}
