/*
 * Stand-in for the host IDE's oracle.ide.model.DataContainer: only the members that the add-in calls.
 */
package oracle.ide.model;

public interface DataContainer
{
}
