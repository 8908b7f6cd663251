/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.jdev.inspector.XmlInspectable: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.jdev.inspector;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.Context;

/** What the property inspector shows for a selection. */
public abstract class XmlInspectable
{
  public abstract void setContext(Context context);

  public abstract PropertyModel getPropertyModel();
}
