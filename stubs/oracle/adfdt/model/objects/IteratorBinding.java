/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.IteratorBinding: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Element;

/**
 * An {@code iterator} executable: it iterates the rows of the accessor named by {@code Binds} of
 * the data control named by {@code DataControl}. Its definition is that accessor's structure.
 */
public class IteratorBinding extends BaseElementObject
{
  public IteratorBinding()
  {
  }

  public IteratorBinding(Element element)
  {
    super(element);
  }

  /** The element name of this kind of executable. */
  public String getDefaultElementName()
  {
    return "iterator";
  }

  public String getDataControlName()
  {
    return getAttribute("DataControl");
  }

  public void setDataControlName(String name)
  {
    setAttribute("DataControl", name);
  }

  public String getBinds()
  {
    return getAttribute("Binds");
  }

  public void setBinds(String binds)
  {
    setAttribute("Binds", binds);
  }

  public void setRangeSize(int rangeSize)
  {
    setAttribute("RangeSize", String.valueOf(rangeSize));
  }

  /** @return the data control of the application named by {@code DataControl}, or null */
  public DataControl getDataControl()
  {
    String name = getDataControlName();
    PageDefinition pageDef = getBindingContainer();
    if (name == null || pageDef == null)
    {
      return null;
    }
    return pageDef.getDesigntimeContext().getApplication().findDataControl(name);
  }

  /** @return the definition set on it, else the structure of its accessor, or null */
  public StructureDefinition getDefinition()
  {
    if (m_definition != null)
    {
      return m_definition;
    }
    DataControl dataControl = getDataControl();
    if (dataControl == null || dataControl.getStructure() == null || getBinds() == null)
    {
      return null;
    }
    return findAccessorStructure(dataControl.getStructure(), getBinds());
  }

  public void setDefinition(StructureDefinition definition)
  {
    m_definition = definition;
  }

  /** @return the structure of the named accessor of the given structure, or null */
  protected static StructureDefinition findAccessorStructure(StructureDefinition structure, String accessorName)
  {
    if (structure == null)
    {
      return null;
    }
    Definition def = structure.getAccessorDefinitions().find(accessorName);
    if (def instanceof AccessorDefinition)
    {
      return ((AccessorDefinition)def).getStructure();
    }
    return null;
  }

  private StructureDefinition m_definition;
}
