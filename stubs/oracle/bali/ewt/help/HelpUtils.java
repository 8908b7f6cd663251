/*
 * Stand-in for the host IDE's oracle.bali.ewt.help.HelpUtils: keeps the help topic, help provider and help set of components.
 */
package oracle.bali.ewt.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

public class HelpUtils
{
  public static void setHelpID(Component component, String helpID)
  {
    s_helpIDs.put(component, helpID);
  }

  public static String getHelpID(Component component)
  {
    return s_helpIDs.get(component);
  }

  public static void setHelpProvider(Component component, HelpProvider provider)
  {
    s_providers.put(component, provider);
  }

  public static void setHelpSet(Component component, Object helpSet)
  {
    s_helpSets.put(component, helpSet);
  }

  private static final Map<Component, String> s_helpIDs = new WeakHashMap<Component, String>();
  private static final Map<Component, HelpProvider> s_providers = new WeakHashMap<Component, HelpProvider>();
  private static final Map<Component, Object> s_helpSets = new WeakHashMap<Component, Object>();
}
