/*
 * Stand-in for the host IDE's oracle.jdeveloper.library.ProjectLibrary: a library a project depends on.
 */
package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

public class ProjectLibrary extends JLibrary
{
  public ProjectLibrary(String name, URLPath classPath)
  {
    super(name, classPath);
  }
}
