/*
 * Stand-in for the host IDE's oracle.ide.vcs.VCSManager: the version control of the IDE: which files can be checked out.
 */
package oracle.ide.vcs;

import java.net.URL;

public class VCSManager
{
  public static VCSManager getVCSManager()
  {
    return s_instance;
  }

  /** No file is under version control here. */
  public boolean canCheckOut(URL url)
  {
    return false;
  }

  private static final VCSManager s_instance = new VCSManager();
}
