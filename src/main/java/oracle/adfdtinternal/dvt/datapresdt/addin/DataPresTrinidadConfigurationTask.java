package oracle.adfdtinternal.dvt.datapresdt.addin;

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
* Configuration task that sets up a Trinidad project for data visualizations.
*/
public class DataPresTrinidadConfigurationTask extends ConfigurationTask
{ 
  public static final String GRAPH_SERVLET_NAME          = "BIGRAPHSERVLET";
  public static final String GRAPH_SERVLET_CLASS         = "oracle.adfinternal.view.faces.bi.renderkit.graph.GraphServlet";
  public static final String GRAPH_SERVLET_URL_PATTERN   = "/servlet/GraphServlet/*";

  public static final String GAUGE_SERVLET_NAME          = "BIGAUGESERVLET";
  public static final String GAUGE_SERVLET_CLASS         = "oracle.adfinternal.view.faces.bi.renderkit.gauge.GaugeServlet";
  public static final String GAUGE_SERVLET_URL_PATTERN   = "/servlet/GaugeServlet/*";

  public static final String DVT_RESOURCES_URL_PATTERN = "/bi/*";

  
  public String getTaskDescription()
  {
    return "Configuring project for ADF Faces Data Visualizations";
  }
  /**
   * Same flow as the Faces task: auto-restart is off while libraries and web.xml change and is
   * turned back on in finally.
   */
  protected void configureProjectImpl(ConfigurationContext context)
                              throws Exception
  {
    //turn off autorestart
    Project project = context.getProject();
    
    DTEManager.getInstance().stopWebAppAutoRestart(project);    
    
    // With a null library list no libraries are added; web.xml configuration still runs.
    String[] libArr = JProjectLibraries.getInstance(project).getLibraryList();
    if (libArr != null)
    {
      List defaultLibraries = Collections.unmodifiableList(Arrays.asList(libArr));

      // add DVT library to the project
      addLibrary(project, defaultLibraries, "ADF DVT Trinidad Runtime");
      addLibrary(project, defaultLibraries, "ADF DVT Faces Databinding Runtime");   

      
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
    
  /**
   * Unlike the Faces task, there is no system property check and no change tracking; web.xml is
   * committed on every run, and a commit failure propagates.
   */
  protected void configureWebXmlForDataVisualizations(Project project)
                                       throws Exception
  {
    WebAppNode webAppNode = WebAppNode.findOrCreateIn(project);
    WebApp     webApp     = webAppNode.getWebApp();

    addWebAppServlet(webApp,  
                      GRAPH_SERVLET_NAME, 
                      GRAPH_SERVLET_CLASS, 
                      new String[]{GRAPH_SERVLET_URL_PATTERN}, 
                      false);
    addWebAppServlet(webApp, 
                      GAUGE_SERVLET_NAME, 
                      GAUGE_SERVLET_CLASS,
                      new String[]{GAUGE_SERVLET_URL_PATTERN}, 
                      false);

    
    ServletMapping mapping = webApp.findServletMapping(DVT_RESOURCES_URL_PATTERN);
    if (mapping == null)
    {
      webApp.addServletMapping("resources", DVT_RESOURCES_URL_PATTERN);
    }

    webAppNode.commit();
  }
    
  /**
   * An existing servlet with this name is kept whatever its class; returns the found or new
   * servlet.
   */
  protected Servlet addWebAppServlet(WebApp webApp, String name, String servletClass, String urlPatterns[], boolean loadOnStartup)
  {
    // create servlet
    Servlet servlet = webApp.findServlet(name);

    if (servlet == null) 
    {
      servlet = webApp.addServlet(name, servletClass, loadOnStartup);
    }
    
    // add URL mappings for the servlet
    for (int i = 0; i < urlPatterns.length; i++) 
    {
      String urlPattern = urlPatterns[i];
      // A pattern that is already mapped is left as is, even when it belongs to another servlet.
      ServletMapping currentMapping = webApp.findServletMapping(urlPattern);
      if (currentMapping==null)
      {
        webApp.addServletMapping(name, urlPattern);
      }
    }
    
    return servlet;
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
    if (!readOnlyLibraryList.contains(libraryName))
    {
      JProjectUtil.addLibraries(project, new String[]{libraryName});
    }
  }

}
