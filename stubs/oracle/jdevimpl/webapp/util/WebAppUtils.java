/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.util.WebAppUtils: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.util;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

public class WebAppUtils
{
  /** The URLs of the files under the project's public_html whose nodes are of one of the types. */
  public static Iterator findNodeURLs(Project project, Class[] types)
  {
    List<URL> found = new ArrayList<URL>();
    _collect(new File(new File(project.getURL().getPath()).getParentFile(), "public_html"), types, found);
    return found.iterator();
  }

  private static void _collect(File file, Class[] types, List<URL> found)
  {
    File[] children = file.listFiles();
    if (children == null)
    {
      try
      {
        URL url = file.toURI().toURL();
        Node node = NodeFactory.findOrCreate(url);
        for (Class type : types)
        {
          if (type.isInstance(node))
          {
            found.add(url);
            return;
          }
        }
      }
      catch (Exception e)
      {
        // a file the node factory cannot take is no node of these types
      }
      return;
    }
    java.util.Arrays.sort(children);
    for (File child : children)
    {
      _collect(child, types, found);
    }
  }

  /** The loader of a project's web design time; this host runs it in its own loader. */
  public static ClassLoader getWebAppDTClassLoader(Project project)
  {
    return WebAppUtils.class.getClassLoader();
  }
}
