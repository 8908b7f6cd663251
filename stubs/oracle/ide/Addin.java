/*
 * Stand-in for the host IDE's oracle.ide.Addin: only the members that the add-in calls.
 */
package oracle.ide;

public interface Addin
{
  void initialize();
}
