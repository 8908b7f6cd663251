/*
 * Stand-in for the host IDE's oracle.jdeveloper.xml.j2ee.war.WebAppNode: only the members that the add-in calls.
 */
package oracle.jdeveloper.xml.j2ee.war;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

import org.w3c.dom.Document;

/** The web.xml file of a project: public_html/WEB-INF/web.xml beside the project file. */
public class WebAppNode extends Node
{
  private WebAppNode(File file) throws IOException
  {
    super(file.toURI().toURL());
    m_file = file;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      if (file.exists())
      {
        m_document = factory.newDocumentBuilder().parse(file);
      }
      else
      {
        m_document = factory.newDocumentBuilder().newDocument();
        m_document.appendChild(m_document.createElementNS(WebApp.NS, "web-app"));
      }
    }
    catch (Exception e)
    {
      throw new IOException(e);
    }
  }

  /** The project's web.xml node; a new document when the file is not there yet. */
  public static WebAppNode findOrCreateIn(Project project) throws IOException
  {
    File file = _file(project);
    WebAppNode node = s_nodes.get(file);
    if (node == null)
    {
      node = new WebAppNode(file);
      s_nodes.put(file, node);
    }
    return node;
  }

  /** The project's web.xml node, or null when the project has none. */
  public static WebAppNode findInElement(Project project)
  {
    File file = _file(project);
    try
    {
      return s_nodes.containsKey(file) || file.exists() ? findOrCreateIn(project) : null;
    }
    catch (IOException e)
    {
      return null;
    }
  }

  private static File _file(Project project)
  {
    File projectDir = new File(project.getURL().getPath()).getParentFile();
    return new File(projectDir, "public_html/WEB-INF/web.xml");
  }

  public WebApp getWebApp()
  {
    return new WebApp(m_document);
  }

  /** Writes the document to its file. */
  public void commit() throws IOException
  {
    try
    {
      m_file.getParentFile().mkdirs();
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(new DOMSource(m_document), new StreamResult(m_file));
      m_commits++;
    }
    catch (Exception e)
    {
      throw new IOException(e);
    }
  }

  /** How many times this node was committed. */
  public int getCommitCount()
  {
    return m_commits;
  }

  private final File m_file;
  private final Document m_document;
  private int m_commits;
  private static final java.util.Map<File, WebAppNode> s_nodes = new java.util.HashMap<File, WebAppNode>();
}
