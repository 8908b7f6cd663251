/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.binding.provider.override.HierarchyChildOverride: binds attributes dropped inside a hierarchical component of another add-in.
 */
package oracle.adfdt.view.rich.binding.provider.override;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.provider.ModelProvider;

import oracle.binding.meta.VariableDefinition;

import org.w3c.dom.Element;

public interface HierarchyChildOverride
{
  /** @return the namespace of the component the override is for */
  String getNamespace();

  /** @return the local name of the component the override is for */
  String getLocalName();

  /** @return how to bind the dropped attribute inside the component, or null */
  HierarchyChildDescriptor createDescriptor(ADFDesignTimeContext dtContext, PageDefinition pageDefinition,
                                            ModelProvider hostModelProvider, VariableDefinition definition,
                                            Element component);

  /** The iterator variable and the binding parts an attribute inside the component is bound with. */
  public static class HierarchyChildDescriptor
  {
    public HierarchyChildDescriptor(String iteratorVariable, String tableBindingPrefix, String attributeId,
                                    String rootAccessorId)
    {
      m_iteratorVariable = iteratorVariable;
      m_tableBindingPrefix = tableBindingPrefix;
      m_attributeId = attributeId;
      m_rootAccessorId = rootAccessorId;
    }

    public String getIteratorVariable()
    {
      return m_iteratorVariable;
    }

    public String getAttributeId()
    {
      return m_attributeId;
    }

    private final String m_iteratorVariable;
    private final String m_tableBindingPrefix;
    private final String m_attributeId;
    private final String m_rootAccessorId;
  }
}
