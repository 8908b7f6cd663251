package oracle.adfdt.model.dvt.objects;

import oracle.adfdt.model.objects.CtrlHierTypeBinding;

import org.w3c.dom.Element;

/**
 * A {@code nodeDefinition} inside a DVT binding: the structure it is for ({@code DefName}), its
 * {@code type} and its {@code AttrNames} and {@code Accessors} lists.
 */
public class CubicHierTypeBinding extends CtrlHierTypeBinding
{
  public CubicHierTypeBinding()
  {
  }

  public CubicHierTypeBinding(Element element)
  {
    super(element);
  }

  /** @return the element's namespace, or the DVT binding namespace without an element */
  public String getNameSpaceUrl()
  {
    if (m_element != null && m_element.getNamespaceURI() != null)
    {
      return m_element.getNamespaceURI();
    }
    return DvtBaseElementObject.DVT_NS;
  }

  public void dumpElementStructure()
  {
    // Wraps the same element in a DvtBaseElementObject to reuse its tree dump, which prints to
    // standard output.
    DvtBaseElementObject dump = new DvtBaseElementObject(m_element);
    dump.dumpElementStructure();
  }
}
