/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.CtrlValue: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

/** A value binding: a control binding that reads values of its iterator's rows. */
public class CtrlValue extends ControlBinding
{
  public CtrlValue()
  {
  }

  public CtrlValue(Element element)
  {
    super(element);
  }

  /** @return the {@code ChangeEventPolicy} attribute, or null */
  public String getChangeEventPolicy()
  {
    return getAttribute("ChangeEventPolicy");
  }

  /** Whether this kind of binding has its own editor dialog. */
  public boolean hasCustomDialog()
  {
    return true;
  }
}
