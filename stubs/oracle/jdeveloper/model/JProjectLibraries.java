/*
 * Stand-in for the host IDE's oracle.jdeveloper.model.JProjectLibraries: only the members that the add-in calls.
 */
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.jdeveloper.library.JLibrary;

/** The libraries of a project; a project that never had a list answers null. */
public class JProjectLibraries
{
  private JProjectLibraries(Project project)
  {
    m_project = project;
  }

  public static JProjectLibraries getInstance(Project project)
  {
    return new JProjectLibraries(project);
  }

  /** Defines a library that projects may name. */
  public static void defineLibrary(JLibrary library)
  {
    s_definitions.put(library.getName(), library);
  }

  /** @return the library defined under the name, or null */
  public static JLibrary findDefinedLibrary(String name)
  {
    return s_definitions.get(name);
  }

  public String[] getLibraryList()
  {
    List<String> names = s_lists.get(m_project);
    return names == null ? null : names.toArray(new String[0]);
  }

  /** Gives the project an empty library list. */
  public void createLibraryList()
  {
    if (!s_lists.containsKey(m_project))
    {
      s_lists.put(m_project, new ArrayList<String>());
    }
  }

  public JLibrary[] getLibraries()
  {
    List<JLibrary> libs = new ArrayList<JLibrary>();
    String[] names = getLibraryList();
    for (int i = 0; names != null && i < names.length; i++)
    {
      JLibrary lib = s_definitions.get(names[i]);
      libs.add(lib != null ? lib : new JLibrary(names[i], new oracle.ide.net.URLPath()));
    }
    return libs.toArray(new JLibrary[0]);
  }

  /** Adds the library to the project's list, once. */
  public void addLibrary(String name)
  {
    add(name);
  }

  void add(String name)
  {
    createLibraryList();
    if (!s_lists.get(m_project).contains(name))
    {
      s_lists.get(m_project).add(name);
    }
  }

  private final Project m_project;
  private static final Map<Project, List<String>> s_lists = new HashMap<Project, List<String>>();
  private static final Map<String, JLibrary> s_definitions = new HashMap<String, JLibrary>();
}
