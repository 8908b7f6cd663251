/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.settings.ADFMSettings: only the members that the add-in calls.
 */
package oracle.adfdtinternal.model.ide.settings;

import java.io.File;
import java.net.MalformedURLException;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;

/** The project's ADF model settings: its page definitions live under "adfmsrc". */
public class ADFMSettings
{
  private ADFMSettings(Project project)
  {
    m_project = project;
  }

  public static ADFMSettings getInstance(Project project)
  {
    return new ADFMSettings(project);
  }

  /** @return the folder of the project's ADF model sources */
  public static java.net.URL getSourceDirectory(Project project)
  {
    return getInstance(project).getContentSet().getURLs().get(0);
  }

  public ContentSet getContentSet()
  {
    ContentSet set = new ContentSet();
    try
    {
      set.add(new File(new File(m_project.getURL().getPath()).getParentFile(), "adfmsrc").toURI().toURL());
    }
    catch (MalformedURLException e)
    {
      throw new IllegalStateException(e);
    }
    return set;
  }

  private final Project m_project;
}
