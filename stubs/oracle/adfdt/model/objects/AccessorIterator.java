/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.AccessorIterator: an iterator over an
 * accessor of the current row of a master iterator.
 */
package oracle.adfdt.model.objects;

import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Element;

public class AccessorIterator extends IteratorBinding
{
  public AccessorIterator()
  {
  }

  public AccessorIterator(Element element)
  {
    super(element);
  }

  public String getDefaultElementName()
  {
    return "accessorIterator";
  }

  /** @return the iterator binding named by {@code MasterBinding}, or null */
  public IteratorBinding getMasterIterator()
  {
    String master = getAttribute("MasterBinding");
    PageDefinition pageDef = getBindingContainer();
    return master == null || pageDef == null ? null : pageDef.findIteratorBinding(master);
  }

  /** @return the structure of the accessor named by {@code Binds} of the master's structure */
  public StructureDefinition getDefinition()
  {
    IteratorBinding master = getMasterIterator();
    if (master == null)
    {
      return super.getDefinition();
    }
    return findAccessorStructure(master.getDefinition(), getBinds());
  }
}
