/*
 * Stand-in for the host IDE's oracle.binding.meta.NamedDefinition: only the members that the add-in calls.
 */
package oracle.binding.meta;

import java.util.Map;

/** A definition with a name, a full (dotted) name and properties. */
public interface NamedDefinition extends Definition
{
  String getName();

  String getFullName();

  Object getProperty(String name);

  Map getProperties();
}
