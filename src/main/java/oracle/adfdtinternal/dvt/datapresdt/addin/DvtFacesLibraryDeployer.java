/*
 * Deployment listener that bundles the jars of two DVT Faces runtime libraries into WEB-INF/lib of
 * a project's WAR. It acts only in the prepared phase of the default deploy sequence, and only
 * when the ADF shared library will not be deployed. Matching jars are collected first and then
 * added to the deployer's module.
 */
package oracle.adfdtinternal.dvt.datapresdt.addin;

import java.io.File;
import java.net.URL;
import java.util.Vector;

import oracle.adfdt.view.rich.util.ADFFacesDTDeployUtils;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.deploy.ArchiveEntry;
import oracle.jdeveloper.deploy.DefaultDeployerListener;
import oracle.jdeveloper.deploy.DeployEvent;
import oracle.jdeveloper.deploy.DeployUtil;
import oracle.jdeveloper.deploy.DeploymentConstants;
import oracle.jdeveloper.deploy.DeploymentModule;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.jar.ArchiveDeployer;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.model.JProjectLibraries;

public class DvtFacesLibraryDeployer extends DefaultDeployerListener
{
  public void prepared(DeployEvent event)
  {
    // Events from any other deploy sequence are ignored.
    if (event.getCurrentSequence() != DeploymentConstants.DEFAULT_SEQUENCE)
    {
      return;
    }

    Profile profile = DeployUtil.getProfile(event.getShell());
    DataContainer dc = profile.getDataContainer();
    // Profiles that are not WAR profiles, or whose data container is not a project, are skipped.
    if (!(profile instanceof WarProfile) || !(dc instanceof Project))
    {
      return;
    }

    WarProfile warProfile = (WarProfile) profile;
    Project    project    = (Project)    dc;

    if (ADFFacesDTDeployUtils.willDeployAdfSharedLibrary(project, warProfile))
    {
      return;
    }

    // Add DVT Faces library jar files.
    JProjectLibraries projLibraries = JProjectLibraries.getInstance(project);
    JLibrary[] usedLibs = projLibraries.getLibraries();

    Vector<ArchiveEntry> dvtLibs = new Vector<ArchiveEntry>();

    for (JLibrary uLib : usedLibs)
    {
      // Library names must match exactly; a project library with any other name, including the
      // Databinding MDS Runtime library, is not bundled.
      if (!(uLib.getName().equals("ADF DVT Faces Runtime") 
          || uLib.getName().equals("ADF DVT Faces Databinding Runtime")))
      {
        continue;
      }

      URLPath urlPath = uLib.getClassPath();
      for (URL libEntry : urlPath)
      {
        // Classpath entries that are not jar URLs, such as directories, are skipped.
        if (JarUtil.isJarURL(libEntry))
        {
          URL jarUrl = JarUtil.getJarFileURL(libEntry);
          // The archive path keeps only the jar's file name, for example a jar at /x/lib/a.jar
          // becomes WEB-INF/lib/a.jar, so same-named jars from both libraries map to the same
          // path.
          File jarFile = new File(jarUrl.getFile());

          dvtLibs.add(
            new ArchiveEntry("WEB-INF/lib/" + jarFile.getName(), jarUrl));
        }
      }
    }

    ArchiveDeployer deployer = (ArchiveDeployer)event.getDeployer();
    DeploymentModule module = deployer.getDeploymentModule(event.getShell());

    for (ArchiveEntry entry : dvtLibs)
    {
      module.addContents(entry);
    }
  }
}
