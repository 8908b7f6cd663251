/*
 * Stand-in for the host IDE's oracle.ide.panels.TraversableContext: only the members that the add-in calls.
 */
package oracle.ide.panels;

public class TraversableContext
{
}
