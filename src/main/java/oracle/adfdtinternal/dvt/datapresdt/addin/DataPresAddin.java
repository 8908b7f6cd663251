/*
 * Design-time entry point for DVT in the IDE: initialize registers the tag namespaces, binding
 * control types, an XML context hook and an audit provider, then a data map migration helper, a
 * library deployer listener and a property model factory for the inspector. registerFacesTagsDt
 * and registerBindingsDt carry out the first two steps, and getMetadataFileFromExtension resolves
 * resource names under the faces metadata folder. Implementing DataPresConstants gives unqualified
 * access to the namespaces, control names and paths.
 */
package oracle.adfdtinternal.dvt.datapresdt.addin;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.dvt.objects.CtrlGauge;
import oracle.adfdt.model.dvt.objects.CtrlGraph;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.dvt.objects.CtrlPivotTable;
import oracle.adfdt.model.dvt.objects.DvtElementObjectFactory;
import oracle.adfdt.model.managers.FactoryManager;
import oracle.adfdt.model.objects.DefaultBindingFactoryImpl;
import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.dvt.datapresdt.audit.DVTAuditProvider;
import oracle.adfdtinternal.dvt.datapresdt.migration.DVTDataMapMigrator;
import oracle.adfdtinternal.dvt.datapresdt.ve.DataPresFacesDtConfigurator;
import oracle.adfdtinternal.dvt.datapresdt.ve.SubComponentNodePropertyModelFactory;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.addin.config.NamespaceTaskManager;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Addin;
import oracle.ide.inspector.InspectorFactory;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.ProjectMigrator;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.jsp.JspXmlModel;
import oracle.wireless.dt.MobileADFManager;

public class DataPresAddin implements Addin, DataPresConstants {

  public void initialize()
  {
      // Any Throwable from the registrations in this block is logged at SEVERE with only its
      // message, and the later steps in the block are skipped; the migration, deployer and
      // inspector steps after the catch still run.
      try {
          // Faces tags are registered before binding controls, and a failure in either jumps to
          // the catch before the XML context hook and audit provider are registered.
          registerFacesTagsDt(); 
          registerBindingsDt();
          //register the DVT Faces XML context setup hook
          XmlContext.registerSetupHook(new DvtFacesXmlContextListener());
          //register audit provider
          AuditManager auditManager = AuditManager.getAuditManager();
          auditManager.register(new DVTAuditProvider());
          
      } catch(Throwable t) { 
          //log anything thrown during registration
          Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, t.getLocalizedMessage());
      }
      // Migrate old data maps.
      NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME).
        addHelper(DVTDataMapMigrator.getInstance());
      // Add deployer listener for the DVT Faces library
      DeploymentManager.
        addDeployerListener(DvtFacesLibraryDeployerCondition.getInstance(),
                          new DvtFacesLibraryDeployer(), 0.1);
      //Register SC Node Property Model Factory                        
      InspectorFactory.getInstance().register(SubComponentNodePropertyModelFactory.getInstance());
      
    
  }
  
  /**
   * Registers faces tag for design-time.
   */
  protected void registerFacesTagsDt() {
    // Register NamespaceConfigTasks for each tags library
    NamespaceTaskManager.registerConfigurationTaskForNamespace(
        DATA_PRES_TRINIDAD_TAGS_NS, 
        new DataPresTrinidadConfigurationTask());
            
    // Each tag namespace gets its own configuration task: Trinidad above, ADF Faces here.
    NamespaceTaskManager.registerConfigurationTaskForNamespace(
        DATA_PRES_FACES_TAGS_NS, 
        new DataPresFacesConfigurationTask());
                

    // The configurator is registered by class name, so DesignTimeEngine receives a string rather
    // than an instance.
    DesignTimeEngine.getInstance().addConfigurator(
        DataPresFacesDtConfigurator.class.getName());
    
    //Reference to the JspXmlModel class; not otherwise used
    Class jspXmlModel = JspXmlModel.class;
    
    // Adds the DVT faces namespace whenever ADF Faces is added implicitly; the next line does the
    // same for the DVT Trinidad namespace with Trinidad.
    ADFFacesDTUtils.registerNamespaceToAddWhenADFFacesImplicitelyAdded(DATA_PRES_FACES_TAGS_NS);
    MobileADFManager.registerNamespaceToAddWhenTrinidadImplicitelyAdded(DATA_PRES_TRINIDAD_TAGS_NS);

  }
    
  /**
   * Registers binding controls for design-time.
   */ 
  protected void registerBindingsDt() {
      // Register controls as SupportedControl java objects.
    DefaultBindingFactoryImpl.getInstance().addControlType(GRAPH_BINDING_NAME, 
                                                           CtrlGraph.class);
    // Each binding name from DataPresConstants is mapped to its control class; only these five
    // types are registered here.
    DefaultBindingFactoryImpl.getInstance().addControlType(GAUGE_BINDING_NAME, 
                                                           CtrlGauge.class);
    DefaultBindingFactoryImpl.getInstance().addControlType(GANTT_BINDING_NAME, 
                                                           CtrlGantt.class);
    DefaultBindingFactoryImpl.getInstance().addControlType(CROSSTAB_BINDING_NAME, 
                                                           CtrlPivotTable.class);
    DefaultBindingFactoryImpl.getInstance().addControlType(MAP_THEME_BINDING_NAME, 
                                                           CtrlMapTheme.class);
      // Register an element object factory for this type of controls.
      FactoryManager.getInstance().registerFactory(new DvtElementObjectFactory());


      // The schema and the metadata file are both looked up on the class path; the metadata file
      // is tied to the DVT bindings namespace, while the schema is registered without one.
      URL pdSchemaUrl = ClassLoaderUtils.getResource(DATAPRES_BINDINGS_SCHEMA);
      PageDefinitionManager.registerSchema(pdSchemaUrl);
      
      URL pdMetadataUrl = ClassLoaderUtils.getResource(DVT_BINDINGS_METADATA);
      PageDefinitionManager.registerMetadataFile(DATA_PRES_BINDINGS_NS, pdMetadataUrl);
      }

      /**
       * Return the URL for a metadata file located in the
       * data presentation metadata path.
       *
       * @return a URL for the metadata file, or null if it is not found
       */
    protected URL getMetadataFileFromExtension(String metadataRsrc)
      {
      final String METADATA_FILE_PREFIX = DATAPRES_FACES_METADATA_PATH;

      // Appends the resource name to the folder path, e.g. graph.xml becomes
      // oracle/adfdtinternal/dvt/datapresdt/metadata/graph.xml, which relies on the prefix ending
      // in a slash.
      String resourcePath = METADATA_FILE_PREFIX + metadataRsrc;
      URL metadataFile = ClassLoaderUtils.getResource(resourcePath);
      return metadataFile;
      }
  
}
