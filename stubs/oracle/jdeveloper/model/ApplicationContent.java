/*
 * Stand-in for the host IDE's oracle.jdeveloper.model.ApplicationContent: the content of an application (workspace): where its ADF metadata sources are.
 */
package oracle.jdeveloper.model;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.Workspace;

public class ApplicationContent
{
  private ApplicationContent(Workspace workspace)
  {
    m_workspace = workspace;
  }

  public static ApplicationContent getInstance(Workspace workspace)
  {
    return new ApplicationContent(workspace);
  }

  /** @return the directory {@code .adf} beside the workspace file (or the working directory) */
  public URL getADFSourceURL()
  {
    URL url = m_workspace == null ? null : m_workspace.getURL();
    String dir = url != null && "file".equals(url.getProtocol()) ? new File(url.getPath()).getParent() : System.getProperty("user.dir");
    try
    {
      return new File(dir, ".adf").toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private final Workspace m_workspace;
}
