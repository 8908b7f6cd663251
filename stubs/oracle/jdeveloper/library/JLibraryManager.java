/*
 * Stand-in for the host IDE's oracle.jdeveloper.library.JLibraryManager: finds the libraries defined in the IDE by name.
 */
package oracle.jdeveloper.library;

import oracle.jdeveloper.model.JProjectLibraries;

public class JLibraryManager
{
  /** @return the library defined under the name, or null */
  public static JLibrary findLibrary(String name)
  {
    return JProjectLibraries.findDefinedLibrary(name);
  }
}
