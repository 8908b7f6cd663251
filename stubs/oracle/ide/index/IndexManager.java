/*
 * Stand-in for the host IDE's oracle.ide.index.IndexManager: only the members that the add-in calls.
 */
package oracle.ide.index;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;

public class IndexManager
{
  public static IndexManager getIndexManager()
  {
    return s_instance;
  }

  public Index getIndex(Project project, ContentSet contentSet)
  {
    return new Index(contentSet);
  }

  private static final IndexManager s_instance = new IndexManager();
}
