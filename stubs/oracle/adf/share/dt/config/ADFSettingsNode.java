/*
 * Stand-in for the host IDE's oracle.adf.share.dt.config.ADFSettingsNode: the adf-settings.xml file of a project.
 */
package oracle.adf.share.dt.config;

import java.net.URL;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import oracle.ide.Context;
import oracle.ide.model.Node;

public class ADFSettingsNode extends Node
{
  public ADFSettingsNode(URL url)
  {
    super(url);
  }

  /** @return the XML context of the settings file the IDE context's node is */
  public static JDevXmlContext getXmlContext(Context context)
  {
    return JDevXmlContext.getXmlContext(context);
  }
}
