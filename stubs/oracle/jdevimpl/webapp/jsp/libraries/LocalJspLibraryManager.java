/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.jsp.libraries;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;

import org.w3c.dom.NodeList;

/** The tag libraries of a project: the descriptors (*.tld) under its public_html/WEB-INF. */
public class LocalJspLibraryManager
{
  private LocalJspLibraryManager(Project project)
  {
    m_webInf = new File(new File(project.getURL().getPath()).getParentFile(), "public_html/WEB-INF");
  }

  public static LocalJspLibraryManager getManager(Project project)
  {
    return new LocalJspLibraryManager(project);
  }

  /** The library whose descriptor declares the URI, or null. */
  public JspLibrary getLibraryFromURI(String uri)
  {
    return _find(m_webInf, uri);
  }

  private static JspLibrary _find(File file, String uri)
  {
    File[] children = file.listFiles();
    if (children == null)
    {
      if (file.getName().endsWith(".tld") && uri.equals(_uri(file)))
      {
        try
        {
          return new JspLibrary(uri, file.toURI().toURL());
        }
        catch (java.net.MalformedURLException e)
        {
          throw new IllegalStateException(e);
        }
      }
      return null;
    }
    java.util.Arrays.sort(children);
    for (File child : children)
    {
      JspLibrary library = _find(child, uri);
      if (library != null)
      {
        return library;
      }
    }
    return null;
  }

  private static String _uri(File tld)
  {
    try
    {
      NodeList uris = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(tld).getElementsByTagName("uri");
      return uris.getLength() == 0 ? null : uris.item(0).getTextContent().trim();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private final File m_webInf;
}
