/*
 * Stand-in for the host IDE's oracle.ide.Ide: only the members that the add-in calls.
 */
package oracle.ide;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The host's start: it reads each META-INF/extension.xml on the class path, creates the add-ins
 * that the manifests name and initializes them.
 */
public class Ide
{
  public static IdeArgs getIdeArgs()
  {
    return s_args;
  }

  /** The manifests on the class path, parsed, in class-path order. */
  public static List<Document> getExtensionManifests() throws Exception
  {
    List<Document> manifests = new ArrayList<Document>();
    Enumeration<URL> urls = Ide.class.getClassLoader().getResources("META-INF/extension.xml");
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    while (urls.hasMoreElements())
    {
      try (InputStream in = urls.nextElement().openStream())
      {
        manifests.add(factory.newDocumentBuilder().parse(in));
      }
    }
    return manifests;
  }

  /** The entries of that name in every manifest, in class-path order: the hooks the host sets off. */
  public static List<Element> getManifestEntries(String name) throws Exception
  {
    List<Element> entries = new ArrayList<Element>();
    for (Document manifest : getExtensionManifests())
    {
      NodeList list = manifest.getElementsByTagNameNS("*", name);
      for (int i = 0; i < list.getLength(); i++)
      {
        entries.add((Element)list.item(i));
      }
    }
    return entries;
  }

  /** The project that the user works in. */
  /** @return the IDE's main window (a frame that is not shown), or null without a display */
  public static synchronized java.awt.Frame getMainWindow()
  {
    if (s_mainWindow == null && !java.awt.GraphicsEnvironment.isHeadless())
    {
      s_mainWindow = new java.awt.Frame("IDE");
    }
    return s_mainWindow;
  }

  /** @return the IDE's installation directory (the {@code oracle.home} property, else the working directory) */
  public static String getOracleHomeDirectory()
  {
    return System.getProperty("oracle.home", System.getProperty("user.dir"));
  }

  private static java.awt.Frame s_mainWindow;

  public static oracle.ide.model.Project getActiveProject()
  {
    return s_activeProject;
  }

  public static void setActiveProject(oracle.ide.model.Project project)
  {
    s_activeProject = project;
  }

  /** Creates the class that a manifest entry names, through its no-argument constructor, private or not. */
  public static Object createFromManifest(Element entry) throws Exception
  {
    java.lang.reflect.Constructor<?> constructor = Class.forName(entry.getTextContent().trim()).getDeclaredConstructor();
    constructor.setAccessible(true);
    return constructor.newInstance();
  }

  /**
   * Creates and initializes the add-ins of every manifest, and loads its model provider factories,
   * once a run; later calls return the same add-ins. An add-in marked headless="true" is loaded in
   * both modes and decides for itself; any other one only when the host creates its UI.
   */
  public static synchronized List<Addin> startAddins(boolean createUI) throws Exception
  {
    if (s_addins != null)
    {
      return s_addins;
    }
    s_args.setCreateUI(createUI);
    if (createUI && javax.swing.UIManager.getInt("Tree.rowHeight") < 1)
    {
      // The IDE's look and feel gives tree rows a fixed height (the platform's leaves it to the renderer).
      javax.swing.UIManager.put("Tree.rowHeight", 18);
    }
    List<Addin> addins = new ArrayList<Addin>();
    for (Document manifest : getExtensionManifests())
    {
      NodeList list = manifest.getElementsByTagNameNS("*", "addin");
      for (int i = 0; i < list.getLength(); i++)
      {
        Element entry = (Element)list.item(i);
        if (!createUI && !"true".equals(entry.getAttribute("headless")))
        {
          continue;
        }
        Addin addin = (Addin)Class.forName(entry.getTextContent().trim()).getDeclaredConstructor().newInstance();
        addin.initialize();
        addins.add(addin);
      }
    }
    s_addins = addins;
    // The host loads the model provider factories that the manifests name along with their add-ins.
    oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry.getInstance();
    return addins;
  }

  /** The add-ins that startAddins created, or null before the start. */
  public static synchronized List<Addin> getAddins()
  {
    return s_addins;
  }

  /** Starts the host; "--headless" starts it without a UI. Then prints what the registries hold. */
  public static void main(String[] args) throws Exception
  {
    boolean headless = args.length > 0 && "--headless".equals(args[0]);
    for (Addin addin : startAddins(!headless))
    {
      System.out.println("add-in: " + addin.getClass().getName());
    }
    Registries.print(System.out);
  }

  private static final IdeArgs s_args = new IdeArgs();
  private static List<Addin> s_addins;
  private static oracle.ide.model.Project s_activeProject;
}
