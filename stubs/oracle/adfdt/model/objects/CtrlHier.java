/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.CtrlHier: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/** A tree binding: one {@code nodeDefinition} (type binding) per structure of the tree. */
public class CtrlHier extends CtrlValue
{
  public CtrlHier()
  {
  }

  public CtrlHier(Element element)
  {
    super(element);
  }

  /** @return a new type binding object, without an element yet */
  public CtrlHierTypeBinding createJUDTCtrlHierTypeBindingClass()
  {
    CtrlHierTypeBinding binding = new CtrlHierTypeBinding();
    binding.setControlBinding(this);
    return binding;
  }

  /** @return the type bindings over this binding's {@code nodeDefinition} children, in order */
  public List getTypeBindings()
  {
    List<CtrlHierTypeBinding> result = new ArrayList<CtrlHierTypeBinding>();
    for (Element child : getChildElements("nodeDefinition"))
    {
      CtrlHierTypeBinding binding = new CtrlHierTypeBinding();
      binding.initializeFromElement(getTransactionManager(), child);
      binding.setControlBinding(this);
      result.add(binding);
    }
    return result;
  }
}
