/*
 * Stand-in for the host IDE's oracle.jdeveloper.model.PathsConfiguration: only the members that the add-in calls.
 */
package oracle.jdeveloper.model;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;

/** The project's source folder: "src" under the project's folder. */
public class PathsConfiguration
{
  private PathsConfiguration(Project project)
  {
    m_project = project;
  }

  public static PathsConfiguration getInstance(Project project)
  {
    return new PathsConfiguration(project);
  }

  public ContentSet getJavaContentSet()
  {
    ContentSet set = new ContentSet();
    try
    {
      set.add(new File(new File(m_project.getURL().getPath()).getParentFile(), "src").toURI().toURL());
    }
    catch (MalformedURLException e)
    {
      throw new IllegalStateException(e);
    }
    return set;
  }

  /** @return the project's source path: its Java content set's folders */
  public oracle.ide.net.URLPath getProjectSourcePath()
  {
    java.util.List<java.net.URL> urls = getJavaContentSet().getURLs();
    return new oracle.ide.net.URLPath(urls.toArray(new java.net.URL[urls.size()]));
  }

  private final Project m_project;
}
