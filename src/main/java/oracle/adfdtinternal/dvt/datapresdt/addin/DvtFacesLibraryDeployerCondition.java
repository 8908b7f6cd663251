package oracle.adfdtinternal.dvt.datapresdt.addin;

import oracle.adfdtinternal.view.rich.deploy.ADFWebappSharedLibraryDeployerCondition;
import oracle.jdeveloper.deploy.DeployEvent;

/**
 * Condition class used to determine whether DVT Faces library deployer needs to be fired or not.
 */
public class DvtFacesLibraryDeployerCondition extends ADFWebappSharedLibraryDeployerCondition
{
  // Singleton
  public static DvtFacesLibraryDeployerCondition getInstance()
  {
    return _instance;
  }
  
  /**
   * Perform the logical opposite of the condition defined in the superclass.
   * @param event deploy event
   * @return {@code true} if the backing deployer of this condition should be fired or otherwise.
   */
  @Override
  public boolean shouldFire(DeployEvent event)
  {
    // Fires exactly when the shared-library condition does not, so DVT jars are bundled only when
    // the shared library is not used.
    return !super.shouldFire(event);
  }

  /**
   * Created eagerly during class initialization and returned by getInstance.
   */
  private static final DvtFacesLibraryDeployerCondition _instance =
    new DvtFacesLibraryDeployerCondition();
}
