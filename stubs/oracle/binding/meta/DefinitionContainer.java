/*
 * Stand-in for the host IDE's oracle.binding.meta.DefinitionContainer: only the members that the add-in calls.
 */
package oracle.binding.meta;

import java.util.Iterator;

/** A read-only collection of definitions. */
public interface DefinitionContainer
{
  Iterator iterator();

  boolean isEmpty();

  Definition find(String name);
}
