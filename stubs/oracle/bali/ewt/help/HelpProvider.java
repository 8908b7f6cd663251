/*
 * Stand-in for the host IDE's oracle.bali.ewt.help.HelpProvider: gives the help topic of a component.
 */
package oracle.bali.ewt.help;

public interface HelpProvider
{
}
