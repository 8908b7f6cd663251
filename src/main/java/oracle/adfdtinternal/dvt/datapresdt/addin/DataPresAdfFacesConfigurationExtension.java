/*
 * Runs the DVT faces configuration task against a project context supplied beforehand;
 * setConfigurationContext must be called before run, and nothing is done in ADF Faces developer
 * mode.
 */
package oracle.adfdtinternal.dvt.datapresdt.addin;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.view.rich.ADFFacesDTConstants;
import oracle.bali.xml.addin.config.ConfigurationContext;

public class DataPresAdfFacesConfigurationExtension
  implements Runnable
{
  @Override
  public void run()
  {
    if(ADFFacesDTConstants.SVN_ADF_FACES_DEVELOPER_MODE)
    {
        return;
    }
      
    try
    {
      // Any exception from configuration is logged at SEVERE rather than thrown to the caller.
      new DataPresFacesConfigurationTask().configureProject(_context);
    }
    catch(Exception e)
    {
      _LOGGER.log(Level.SEVERE, "Error configuration DVT", e);
    }

  }
  
  public void setConfigurationContext(ConfigurationContext context)
  {
    _context = context;
  }
  
  private ConfigurationContext _context;

  private static final Logger _LOGGER = 
    Logger.getLogger(DataPresAdfFacesConfigurationExtension.class.getName());

}
