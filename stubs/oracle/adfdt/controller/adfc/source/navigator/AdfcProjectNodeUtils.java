/*
 * Stand-in for the host IDE's oracle.adfdt.controller.adfc.source.navigator.AdfcProjectNodeUtils: only the members that the add-in calls.
 */
package oracle.adfdt.controller.adfc.source.navigator;

import java.io.File;
import java.net.URL;
import java.util.jar.JarFile;

import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;

public class AdfcProjectNodeUtils
{
  /**
   * The task flow document of that name ("/WEB-INF/flow.xml") that the project sees: a file of its
   * public_html folder, else an entry of a class-path jar of its libraries (a jar URL); null if none.
   */
  public static AdfcConfigNode getProjectNode(Project project, String documentName)
  {
    try
    {
      String entry = documentName.startsWith("/") ? documentName.substring(1) : documentName;
      File file = new File(new File(project.getURL().getPath()).getParentFile(), "public_html/" + entry);
      if (file.exists())
      {
        return new AdfcConfigNode(file.toURI().toURL());
      }
      for (JLibrary library : JProjectLibraries.getInstance(project).getLibraries())
      {
        for (URL url : library.getClassPath())
        {
          if (JarUtil.isJarURL(url))
          {
            URL jarUrl = JarUtil.getJarFileURL(url);
            try (JarFile jar = new JarFile(new File(jarUrl.toURI())))
            {
              if (jar.getEntry(entry) != null)
              {
                return new AdfcConfigNode(new URL("jar:" + jarUrl + "!/" + entry));
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      return null;
    }
    return null;
  }
}
