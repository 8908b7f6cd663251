/*
 * Stand-in for the host IDE's oracle.jdeveloper.model.JProjectUtil: only the members that the add-in calls.
 */
package oracle.jdeveloper.model;

import oracle.ide.model.Project;

public class JProjectUtil
{
  public static void addLibraries(Project project, String[] names)
  {
    JProjectLibraries libraries = JProjectLibraries.getInstance(project);
    for (String name : names)
    {
      libraries.add(name);
    }
  }
}
