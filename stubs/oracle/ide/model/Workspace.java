/*
 * Stand-in for the host IDE's oracle.ide.model.Workspace: only the members that the add-in calls.
 */
package oracle.ide.model;

import java.net.URL;

/** An application workspace, known by its file. */
public class Workspace extends Node implements DataContainer
{
  public Workspace(URL url)
  {
    super(url);
  }
}
