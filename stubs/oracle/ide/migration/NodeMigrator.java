/*
 * Stand-in for the host IDE's oracle.ide.migration.NodeMigrator: only the members that the add-in calls.
 */
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.panels.TraversableContext;

/** A named migrator and the helpers that it runs over the nodes being migrated. */
public class NodeMigrator
{
  public static NodeMigrator getNodeMigrator(String name)
  {
    synchronized (s_migrators)
    {
      NodeMigrator migrator = s_migrators.get(name);
      if (migrator == null)
      {
        migrator = new NodeMigrator();
        s_migrators.put(name, migrator);
      }
      return migrator;
    }
  }

  public void addHelper(NodeMigratorHelper helper)
  {
    m_helpers.add(helper);
  }

  public List<NodeMigratorHelper> getHelpers()
  {
    return m_helpers;
  }

  /** Runs every helper over the nodes. */
  public void migrate(MigrationInfo[] infos)
  {
    for (NodeMigratorHelper helper : m_helpers)
    {
      helper.migrate(infos, new TraversableContext());
    }
  }

  private final List<NodeMigratorHelper> m_helpers = new ArrayList<NodeMigratorHelper>();
  private static final Map<String, NodeMigrator> s_migrators = new HashMap<String, NodeMigrator>();
}
