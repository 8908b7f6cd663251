/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.utils.ADFBindingUtils: helpers of the binding creators: cancelling, creation properties, definitions.
 */
package oracle.adfdt.view.common.binding.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.adfdt.view.common.binding.creator.CancelCreationException;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.binding.meta.VariableDefinition;

/**
 * Static helpers for the creators: cancelling throws CancelCreationException; property lookups
 * treat a null map as empty, and hasProperty accepts only Boolean true or the text "true"; the
 * extension map copies the properties and adds the key/value pairs, dropping an odd last key;
 * structure lookups go through an accessor's structure, and each of its attributes is wrapped as a
 * variable definition that delegates to it.
 */
public class ADFBindingUtils
{
  /** Cancels the creation of the component and its bindings. */
  public static void cancelCreateOrBind()
  {
    throw new CancelCreationException();
  }

  /** Whether the creation properties hold the key with a true value (a Boolean or "true"). */
  public static boolean hasProperty(Map properties, String key)
  {
    Object value = properties == null ? null : properties.get(key);
    return Boolean.TRUE.equals(value) || "true".equals(value);
  }

  /** @return the creation property's value as text, or null */
  public static String getProperty(Map properties, String key)
  {
    Object value = properties == null ? null : properties.get(key);
    return value == null ? null : value.toString();
  }

  /** @return a copy of the properties with the key/value pairs added */
  public static Map createPropertyExtensionMap(Map properties, Object[] keysAndValues)
  {
    Map<Object, Object> map = properties == null ? new HashMap<Object, Object>() : new HashMap<Object, Object>(properties);
    for (int i = 0; i + 1 < keysAndValues.length; i += 2)
    {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  public static StructureDefinition getStructureDefinition(NamedDefinition definition)
  {
    if (definition instanceof AccessorDefinition)
    {
      return ((AccessorDefinition)definition).getStructure();
    }
    return definition instanceof StructureDefinition ? (StructureDefinition)definition : null;
  }

  public static boolean hasAttributeDefinitions(AccessorDefinition definition)
  {
    StructureDefinition structure = getStructureDefinition(definition);
    return structure != null && !structure.getAttributeDefinitions().isEmpty();
  }

  public static boolean hasAttributeDefinitions(ParameterDefinition definition)
  {
    return definition instanceof AccessorDefinition && hasAttributeDefinitions((AccessorDefinition)definition);
  }

  /** @return the attributes of the definition's structure, each as a variable definition */
  public static Collection<VariableDefinition> getVariableDefinitions(NamedDefinition definition)
  {
    Collection<VariableDefinition> variables = new ArrayList<VariableDefinition>();
    StructureDefinition structure = getStructureDefinition(definition);
    if (structure == null)
    {
      return variables;
    }
    for (Iterator it = structure.getAttributeDefinitions().iterator(); it.hasNext();)
    {
      final AttributeDefinition attribute = (AttributeDefinition)it.next();
      variables.add(new VariableDefinition()
      {
        public String getJavaTypeString()
        {
          return attribute.getJavaTypeString();
        }

        public boolean isKey()
        {
          return attribute.isKey();
        }

        public String getName()
        {
          return attribute.getName();
        }

        public String getFullName()
        {
          return attribute.getFullName();
        }

        public Object getProperty(String name)
        {
          return attribute.getProperty(name);
        }

        public Map getProperties()
        {
          return attribute.getProperties();
        }

        public int getDefinitionType()
        {
          return TYPE_VARIABLE;
        }

        public oracle.binding.meta.Definition getDefinitionParent()
        {
          return attribute.getDefinitionParent();
        }
      });
    }
    return variables;
  }
}
