/*
 * Stand-in for the host IDE's oracle.bali.ewt.help.HelpProvider: gives the help topic of a component.
 */
package oracle.bali.ewt.help;

import java.awt.Component;

public interface HelpProvider
{
  String getHelpID(Component component);
}
