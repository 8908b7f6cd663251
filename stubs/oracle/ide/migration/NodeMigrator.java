/*
 * Stand-in for the host IDE's oracle.ide.migration.NodeMigrator: only the members that the add-in calls.
 */
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Ide;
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
        migrator.m_name = name;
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

  /**
   * Runs every helper over the nodes: those added in code, then those that the manifests name for
   * this migrator (a "node-migrator-helper" entry whose "migrator" is this migrator's name).
   */
  public void migrate(MigrationInfo[] infos)
  {
    List<NodeMigratorHelper> helpers = new ArrayList<NodeMigratorHelper>(m_helpers);
    helpers.addAll(_manifestHelpers());
    for (NodeMigratorHelper helper : helpers)
    {
      helper.migrate(infos, new TraversableContext());
    }
  }

  private synchronized List<NodeMigratorHelper> _manifestHelpers()
  {
    if (m_manifestHelpers == null)
    {
      List<NodeMigratorHelper> helpers = new ArrayList<NodeMigratorHelper>();
      try
      {
        for (org.w3c.dom.Element entry : Ide.getManifestEntries("node-migrator-helper"))
        {
          if (entry.getAttribute("migrator").equals(m_name))
          {
            helpers.add((NodeMigratorHelper)Ide.createFromManifest(entry));
          }
        }
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
      m_manifestHelpers = helpers;
    }
    return m_manifestHelpers;
  }

  private String m_name;
  private List<NodeMigratorHelper> m_manifestHelpers;
  private final List<NodeMigratorHelper> m_helpers = new ArrayList<NodeMigratorHelper>();
  private static final Map<String, NodeMigrator> s_migrators = new HashMap<String, NodeMigrator>();
}
