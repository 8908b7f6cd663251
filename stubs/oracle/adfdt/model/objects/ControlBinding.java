/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.ControlBinding: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

/** A control binding of a page definition. */
public class ControlBinding extends BaseElementObject
{
  public ControlBinding()
  {
  }

  public ControlBinding(Element element)
  {
    super(element);
  }
}
