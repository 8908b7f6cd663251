/*
 * Stand-in for the host IDE's oracle.dss.dataView.NonDataComponentHandle: only the members that the add-in calls.
 */
package oracle.dss.dataView;

/** The handle of a part that shows no data, such as a title or the background. */
public class NonDataComponentHandle extends ComponentHandle
{
  public NonDataComponentHandle(int id, Object component, String name)
  {
    super(id, component, name);
  }
}
