/*
 * Sets up a project for ADF Faces data visualizations by adding the DVT runtime libraries and
 * registering servlets, URL mappings and a MIME type in web.xml. configureProjectImpl suspends
 * web-app auto-restart, adds any libraries the project lacks, then edits web.xml. A finally block
 * turns auto-restart back on after the web.xml step, even if that step throws. Each web.xml helper
 * reports whether it added anything, and web.xml is committed only when at least one did.
 */
package oracle.adfdtinternal.dvt.datapresdt.addin;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.addin.config.ConfigurationContext;
import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.webapp.design.DTEManager;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
* Configuration task that sets up a project for ADF Faces data visualizations.
*/
public class DataPresFacesConfigurationTask extends ConfigurationTask
{ 
  /**
   * Each name, class and URL pattern triple is passed to addWebAppServlet, which registers the
   * servlet under that name and maps the pattern to it.
   */
  public static final String GRAPH_SERVLET_NAME          = "BIGRAPHSERVLET";
  public static final String GRAPH_SERVLET_CLASS         = "oracle.adfinternal.view.faces.bi.renderkit.graph.GraphServlet";
  public static final String GRAPH_SERVLET_URL_PATTERN   = "/servlet/GraphServlet/*";

  public static final String GAUGE_SERVLET_NAME          = "BIGAUGESERVLET";
  public static final String GAUGE_SERVLET_CLASS         = "oracle.adfinternal.view.faces.bi.renderkit.gauge.GaugeServlet";
  public static final String GAUGE_SERVLET_URL_PATTERN   = "/servlet/GaugeServlet/*";

  /**
   * Only a mapping to the servlet named "resources" is added for this pattern; no servlet entry is
   * created for it here.
   */
  public static final String DVT_RESOURCES_URL_PATTERN = "/bi/*";


  public static final String GRAPH_FLASH_SERVLET_NAME         = "GatewayServlet";
  public static final String GRAPH_FLASH_SERVLET_CLASS_NAME   = "oracle.adfinternal.view.faces.bi.renderkit.graph.FlashBridgeServlet";
  public static final String GRAPH_FLASH_SERVLET_URL_PATTERN  = "/flashbridge/*";
  
  public static final String MAP_PROXY_SERVLET_NAME         = "MapProxyServlet";
  public static final String MAP_PROXY_SERVLET_CLASS_NAME   = "oracle.adfinternal.view.faces.bi.renderkit.geoMap.servlet.MapProxyServlet";
  public static final String MAP_PROXY_SERVLET_URL_PATTERN  = "/mapproxy/*";


  
  public String getTaskDescription()
  {
    return "Configuring project for ADF Faces Data Visualizations";
  }
  protected void configureProjectImpl(ConfigurationContext context)
                              throws Exception
  {
    //turn off autorestart
    Project project = context.getProject();
    
    // Auto-restart stays off while libraries and web.xml change; the finally block below restores
    // it once the web.xml step ends.
    DTEManager.getInstance().stopWebAppAutoRestart(project);    
    
    String[] libArr = JProjectLibraries.getInstance(project).getLibraryList();
    // When the library list is null, no libraries are added, but web.xml is still configured.
    if (libArr != null)
    {
      // This snapshot is taken once, before any library is added, so addLibrary checks each name
      // against the libraries present at the start.
      List defaultLibraries = Collections.unmodifiableList(Arrays.asList(libArr));

      // add DVT library to the project
      addLibrary(project, defaultLibraries, "ADF DVT Faces Runtime");
      addLibrary(project, defaultLibraries, "ADF DVT Faces Databinding Runtime");
      addLibrary(project, defaultLibraries, "ADF DVT Faces Databinding MDS Runtime");     

      
    }
    
    try
    {
      // add web.xml enries
      configureWebXmlForDataVisualizations(project);
    }
    finally
    {
      // restart again
      DTEManager.getInstance().startWebAppAutoRestart(project);
    }

  }
    
  protected void configureWebXmlForDataVisualizations(Project project)
                                       throws Exception
  {
    // Boolean.getBoolean reads a JVM system property and is true only when it is set to "true"
    // (case ignored); in that case web.xml is left untouched.
    if (Boolean.getBoolean("oracle.mds.dt.cust.enabled"))
    {
      return;
    }

    WebAppNode webAppNode = WebAppNode.findOrCreateIn(project);
    WebApp     webApp     = webAppNode.getWebApp();
    // The |= operator does not short-circuit, so every helper below runs and the flag becomes true
    // if any of them added an entry.
    boolean    changed    = false;

    changed |= addWebAppServlet(webApp,  
                      GRAPH_SERVLET_NAME, 
                      GRAPH_SERVLET_CLASS, 
                      new String[]{GRAPH_SERVLET_URL_PATTERN}, 
                      false);
    changed |= addWebAppServlet(webApp, 
                      GAUGE_SERVLET_NAME, 
                      GAUGE_SERVLET_CLASS,
                      new String[]{GAUGE_SERVLET_URL_PATTERN}, 
                      false);

    changed |= addWebAppServlet(webApp,
                      MAP_PROXY_SERVLET_NAME,
                      MAP_PROXY_SERVLET_CLASS_NAME,
                      new String[]{MAP_PROXY_SERVLET_URL_PATTERN},
                      false);
    
    ServletMapping mapping = webApp.findServletMapping(DVT_RESOURCES_URL_PATTERN);
    if (mapping == null)
    {
      webApp.addServletMapping("resources", DVT_RESOURCES_URL_PATTERN);
      changed = true;
    }

    //
    // Web Graphs Support
    //
    
    changed |= addWebAppServlet(webApp,
               GRAPH_FLASH_SERVLET_NAME,
               GRAPH_FLASH_SERVLET_CLASS_NAME,
               new String[]{GRAPH_FLASH_SERVLET_URL_PATTERN}, 
               false);                                                                             
                      
    // An existing swf mapping with a different MIME type is left as it is.
    changed |= addMimeExtension(webApp, "swf", "application/x-shockwave-flash");

    // Commit runs only when something was added, so an unchanged web.xml is not rewritten.
    if (changed == true)
    {
      try 
      {
        // An IOException from commit is caught and ignored, so the task ends normally; any other
        // exception propagates to configureProjectImpl.
        webAppNode.commit();
      } 
      catch( IOException e ) 
      {
      }
    }
  }
    
  /**
   * Returns true when the servlet entry or any of its URL mappings was added; with an empty
   * pattern array only the servlet check applies.
   */
  private boolean addWebAppServlet(WebApp webApp, String name, String servletClass, String urlPatterns[], boolean loadOnStartup)
  {
    // create servlet
    Servlet servlet = webApp.findServlet(name);
    boolean changed = false;

    // A servlet that already has this name but a different class also leads to addServlet being
    // called with the wanted class.
    if (servlet == null || !servlet.getServletClass().equals(servletClass)) 
    {
      servlet = webApp.addServlet(name, servletClass, loadOnStartup);
      changed = true;
    }
    
    // add URL mappings for the servlet
    for (int i = 0; i < urlPatterns.length; i++) 
    {
      String urlPattern = urlPatterns[i];
      // A pattern that is already mapped, even to another servlet, is left alone, so this servlet
      // gets no mapping for it.
      ServletMapping currentMapping = webApp.findServletMapping(urlPattern);
      if (currentMapping==null)
      {
        webApp.addServletMapping(name, urlPattern);
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Returns true only when a new mapping was added.
   */
  private boolean addMimeExtension(WebApp webapp, String extension, String mimeType)
  {
     boolean changed = false;
     if (webapp.findMimeMapping(extension) == null) 
     {
        webapp.addMimeMapping(extension, mimeType);
        changed = true;
     }
     return changed;
  }

  /**
   * Adds a security role reference to the given servlet.
   * @param servlet servlet to update
   * @param roleName name of the role reference
   * @param roleLink role the reference links to
   */
  protected void addSecurityRoleRef(Servlet servlet, String roleName, String roleLink)
  {
    servlet.addSecurityRoleRef(roleName, roleLink);
  }

  /**
   * Add a library to a project if it doesn't already exists in it.
   * @param project Project instance
   * @param readOnlyLibraryList list of default libraries added by project template or by user to the project
   * @param libraryName name of the library to be added
   */
  final protected void addLibrary(Project project, List readOnlyLibraryList, String libraryName)
  {
    // contains compares with String.equals, so the name must match exactly, including case.
    if (!readOnlyLibraryList.contains(libraryName))
    {
      JProjectUtil.addLibraries(project, new String[]{libraryName});
    }
  }
  
  
}
