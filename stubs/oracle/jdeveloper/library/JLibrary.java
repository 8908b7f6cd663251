/*
 * Stand-in for the host IDE's oracle.jdeveloper.library.JLibrary: only the members that the add-in calls.
 */
package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

/** A library: its name and class path. */
public class JLibrary
{
  public JLibrary(String name, URLPath classPath)
  {
    m_name = name;
    m_classPath = classPath;
  }

  public String getName()
  {
    return m_name;
  }

  public URLPath getClassPath()
  {
    return m_classPath;
  }

  private final String m_name;
  private final URLPath m_classPath;
}
