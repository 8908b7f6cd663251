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

  public static WebAppNode findOrCreateIn(Project project) throws IOException
  {
    File projectDir = new File(project.getURL().getPath()).getParentFile();
    return new WebAppNode(new File(projectDir, "public_html/WEB-INF/web.xml"));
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
}
