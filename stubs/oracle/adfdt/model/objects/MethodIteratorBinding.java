/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.MethodIteratorBinding: an iterator over
 * the result of a method.
 */
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

public class MethodIteratorBinding extends IteratorBinding
{
  public MethodIteratorBinding()
  {
  }

  public MethodIteratorBinding(Element element)
  {
    super(element);
  }

  public String getDefaultElementName()
  {
    return "methodIterator";
  }

  /** Sets what the iterator binds ({@code Binds}), for example {@code findAll.result}. */
  public void setVOName(String name)
  {
    setAttribute("Binds", name);
  }

  public void setBeanClassName(String className)
  {
    setAttribute("BeanClass", className);
  }
}
