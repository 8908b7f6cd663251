/*
 * Stand-in for the host IDE's oracle.adf.share.dt.config.ADFSettingsFactory: finds or makes the adf-settings.xml of a project, opened with its XML context.
 */
package oracle.adf.share.dt.config;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;

import oracle.ide.model.Project;

import org.w3c.dom.Document;

public class ADFSettingsFactory
{
  public static final String SETTINGS_NS = "http://xmlns.oracle.com/adf/settings";

  /** @return the project's settings file, or null when it has none */
  public static ADFSettingsNode findADFSettingsXml(Project project)
  {
    return s_nodes.get(project);
  }

  /** Makes the project's settings file (an empty adf-settings document) and opens it. */
  public static ADFSettingsNode createADFSettingsXml(Project project) throws ParserConfigurationException
  {
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    document.appendChild(document.createElementNS(SETTINGS_NS, "adf-settings"));
    ADFSettingsNode node = new ADFSettingsNode(settingsUrl(project));
    JDevXmlContext.register(new JDevXmlContext(new XmlModel(document), node));
    s_nodes.put(project, node);
    return node;
  }

  private static URL settingsUrl(Project project)
  {
    try
    {
      URL url = project == null ? null : project.getURL();
      String dir = url != null && "file".equals(url.getProtocol()) ? new File(url.getPath()).getParent() : System.getProperty("user.dir");
      return new File(new File(dir, "META-INF"), "adf-settings.xml").toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static final Map<Project, ADFSettingsNode> s_nodes = new WeakHashMap<Project, ADFSettingsNode>();
}
