/*
 * Stand-in for the host IDE's oracle.jdeveloper.model.JavaProject: the Java settings of a project: its output directory.
 */
package oracle.jdeveloper.model;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.Project;

/** The output directory is the project's {@code outputDirectory} property, else {@code classes} beside the project file. */
public class JavaProject
{
  private JavaProject(Project project)
  {
    m_project = project;
  }

  public static JavaProject getInstance(Project project)
  {
    return new JavaProject(project);
  }

  public URL getOutputDirectory()
  {
    String dir = m_project.getProperty("outputDirectory", null);
    if (dir == null)
    {
      URL url = m_project.getURL();
      dir = url != null && "file".equals(url.getProtocol()) ? new File(new File(url.getPath()).getParent(), "classes").getPath()
        : new File(System.getProperty("user.dir"), "classes").getPath();
    }
    try
    {
      return new File(dir).toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private final Project m_project;
}
