/*
 * Stand-in for the host IDE's oracle.ide.vcs.VCSManager: only the members that the add-in calls.
 */
package oracle.ide.vcs;

import java.io.File;
import java.net.URL;

/**
 * Version control as a locking system: a file is under version control when a folder above it
 * holds a ".svn" working-copy folder, and a check-out makes such a file writable.
 */
public class VCSManager
{
  public static VCSManager getVCSManager()
  {
    return s_instance;
  }

  public boolean canCheckOut(URL url)
  {
    if (url == null || !"file".equals(url.getProtocol()))
    {
      return false;
    }
    for (File dir = new File(url.getPath()).getParentFile(); dir != null; dir = dir.getParentFile())
    {
      if (new File(dir, ".svn").isDirectory())
      {
        return true;
      }
    }
    return false;
  }

  /** Checks the file out: makes it writable. Answers whether it was. */
  public boolean checkOut(URL url)
  {
    return canCheckOut(url) && new File(url.getPath()).setWritable(true);
  }

  private static final VCSManager s_instance = new VCSManager();
}
