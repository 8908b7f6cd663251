/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.ControlBinding: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import oracle.adfdt.model.ModelDesignTimeContext;

import org.w3c.dom.Element;

/**
 * A control binding of a page definition (an element under {@code bindings}); its
 * {@code IterBinding} attribute names the iterator binding it reads from.
 */
public class ControlBinding extends BaseElementObject
{
  public ControlBinding()
  {
  }

  public ControlBinding(Element element)
  {
    super(element);
  }

  public String getIterBindingName()
  {
    return getAttribute("IterBinding");
  }

  public void setIterBindingName(String name)
  {
    setAttribute("IterBinding", name);
  }

  /** @return the iterator binding of the page definition named by {@code IterBinding}, or null */
  public IteratorBinding getIteratorBinding()
  {
    String name = getIterBindingName();
    PageDefinition pageDef = getBindingContainer();
    return name == null || pageDef == null ? null : pageDef.findIteratorBinding(name);
  }

  /** @return the data control of the iterator binding, or null */
  public DataControl getDataControl()
  {
    IteratorBinding iterator = getIteratorBinding();
    return iterator == null ? null : iterator.getDataControl();
  }

  public ModelDesignTimeContext getDesigntimeContext()
  {
    PageDefinition pageDef = getBindingContainer();
    return pageDef == null ? null : pageDef.getDesigntimeContext();
  }

  /** @return the title of this binding's editor dialog */
  public String getCustomDialogTitle()
  {
    return "Edit " + getXMLElementTag() + " Binding";
  }
}
