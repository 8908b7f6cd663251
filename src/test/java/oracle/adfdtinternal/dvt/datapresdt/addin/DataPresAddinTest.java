/*
 * Starts the add-ins as the host does and then reads the host's registries to see what start-up
 * put there. The first test checks each expected registration by type, key, singleton or list
 * position, so an entry that lands behind another one fails just as a missing one does. The second
 * test prints every registry before and after running the headless add-in's own initialize with UI
 * creation switched on, and requires the two printouts to be identical.
 */
package oracle.adfdtinternal.dvt.datapresdt.addin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.dvt.objects.CtrlGauge;
import oracle.adfdt.model.dvt.objects.CtrlGraph;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.dvt.objects.CtrlPivotTable;
import oracle.adfdt.model.dvt.objects.DvtElementObjectFactory;
import oracle.adfdt.model.managers.FactoryManager;
import oracle.adfdt.model.objects.DefaultBindingFactoryImpl;
import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.dvt.datapresdt.audit.AccessibilityAnalyzer;
import oracle.adfdtinternal.dvt.datapresdt.audit.DVTAuditProvider;
import oracle.adfdtinternal.dvt.datapresdt.audit.GraphSyntaxAnalyzer;
import oracle.adfdtinternal.dvt.datapresdt.audit.HVSyntaxAnalyzer;
import oracle.adfdtinternal.dvt.datapresdt.audit.JspxMigrationAnalyzer;
import oracle.adfdtinternal.dvt.datapresdt.migration.DVTDataMapMigrator;
import oracle.adfdtinternal.dvt.datapresdt.ve.DataPresFacesDtConfigurator;
import oracle.adfdtinternal.dvt.datapresdt.ve.SubComponentNodePropertyModelFactory;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.bali.xml.addin.config.NamespaceTaskManager;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Ide;
import oracle.ide.Registries;
import oracle.ide.inspector.InspectorFactory;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.ProjectMigrator;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.AuditProvider;
import oracle.jdeveloper.deploy.DeploymentManager;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.wireless.dt.MobileADFManager;

import org.junit.Test;

public class DataPresAddinTest
{
  @Test
  public void startFillsTheHostRegistries() throws Exception
  {
    // Every assertion below reads state that add-in start-up fills, so the start has to come
    // first.
    Ide.startAddins(true);

    assertTrue(NamespaceTaskManager.getConfigurationTask("http://xmlns.oracle.com/dss/adf/faces")
               instanceof DataPresFacesConfigurationTask);
    assertTrue(NamespaceTaskManager.getConfigurationTask("http://xmlns.oracle.com/dss/trinidad/faces")
               instanceof DataPresTrinidadConfigurationTask);

    // Each control type name must map to exactly this class; a name that is unregistered or mapped
    // to another class fails here.
    assertEquals(CtrlGraph.class, DefaultBindingFactoryImpl.getInstance().getControlTypes().get("graph"));
    assertEquals(CtrlGauge.class, DefaultBindingFactoryImpl.getInstance().getControlTypes().get("gauge"));
    assertEquals(CtrlGantt.class, DefaultBindingFactoryImpl.getInstance().getControlTypes().get("gantt"));
    assertEquals(CtrlPivotTable.class, DefaultBindingFactoryImpl.getInstance().getControlTypes().get("pivotTable"));
    assertEquals(CtrlMapTheme.class, DefaultBindingFactoryImpl.getInstance().getControlTypes().get("mapTheme"));
    // Index 0 is checked, so the DVT factory has to be the first factory, not just one of them.
    assertTrue(FactoryManager.getInstance().getFactories().get(0) instanceof DvtElementObjectFactory);

    URL schema = PageDefinitionManager.getSchemas().get(0);
    URL metadata = PageDefinitionManager.getMetadataFiles().get("http://xmlns.oracle.com/adfm/dvt");
    assertNotNull(schema);
    assertNotNull(metadata);
    // Opening and closing each stream proves the URLs point at readable resources; a URL that
    // passed the null checks but leads nowhere throws here and fails the test.
    schema.openStream().close();
    metadata.openStream().close();

    assertTrue(XmlContext.getSetupHooks().get(0) instanceof DvtFacesXmlContextListener);
    List<AuditProvider> providers = AuditManager.getAuditManager().getProviders();
    // Exactly one provider is allowed, so registering the DVT provider twice makes the size 2 and
    // fails.
    assertEquals(1, providers.size());
    assertTrue(providers.get(0) instanceof DVTAuditProvider);
    // The analyzers are compared as an ordered list, so their order is part of what is checked;
    // DVTAuditTest's expected findings are grouped in this same order.
    assertEquals(Arrays.asList(JspxMigrationAnalyzer.class, AccessibilityAnalyzer.class, HVSyntaxAnalyzer.class,
                               GraphSyntaxAnalyzer.class),
                 Arrays.asList(providers.get(0).getAnalyzers()));

    assertEquals(Arrays.asList(DVTDataMapMigrator.getInstance()),
                 NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME).getHelpers());
    DeploymentManager.Registration deployer = DeploymentManager.getDeployerListeners().get(0);
    assertTrue(deployer.getListener() instanceof DvtFacesLibraryDeployer);
    assertEquals(DvtFacesLibraryDeployerCondition.getInstance(), deployer.getCondition());
    // A delta of 0 makes this an exact comparison of the order value.
    assertEquals(0.1, deployer.getOrder(), 0);
    assertEquals(Arrays.asList(SubComponentNodePropertyModelFactory.getInstance()),
                 InspectorFactory.getInstance().getFactories());
    assertEquals(Arrays.asList(DataPresFacesDtConfigurator.class.getName()),
                 DesignTimeEngine.getInstance().getConfigurators());
    assertEquals(Arrays.asList("http://xmlns.oracle.com/dss/adf/faces"),
                 ADFFacesDTUtils.getNamespacesToAddWhenADFFacesImplicitelyAdded());
    assertEquals(Arrays.asList("http://xmlns.oracle.com/dss/trinidad/faces"),
                 MobileADFManager.getNamespacesToAddWhenTrinidadImplicitelyAdded());
  }

  @Test
  public void headlessAddinRegistersNothingWithAUi() throws Exception
  {
    Ide.startAddins(true);
    // The snapshot is taken before UI creation is switched on, so it holds only what the headless
    // start registered.
    java.io.ByteArrayOutputStream before = new java.io.ByteArrayOutputStream();
    Registries.print(new java.io.PrintStream(before));
    // With UI creation on, the headless add-in runs in a host that reports having a UI; the test
    // demands that it still registers nothing more.
    Ide.getIdeArgs().setCreateUI(true);

    new DataPresHeadlessAddin().initialize();

    java.io.ByteArrayOutputStream after = new java.io.ByteArrayOutputStream();
    Registries.print(new java.io.PrintStream(after));
    // Comparing whole printouts means any added, dropped or reordered registry entry shows up as a
    // difference.
    assertEquals(before.toString(), after.toString());
  }
}
