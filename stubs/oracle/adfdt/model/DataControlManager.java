/*
 * Stand-in for the host IDE's oracle.adfdt.model.DataControlManager: keeps the data controls of applications.
 */
package oracle.adfdt.model;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.DataControl;

public class DataControlManager
{
  /** @return the application's data control of that name, added when missing */
  public static DataControl findOrCreateDataControlInApplication(Application application, DataControl dataControl)
  {
    DataControl found = application.findDataControl(dataControl.getName());
    if (found == null)
    {
      application.addDataControl(dataControl);
      found = dataControl;
    }
    return found;
  }
}
