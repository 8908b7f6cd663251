/*
 * Stand-in for the host IDE's oracle.ide.migration.MigrationInfo: only the members that the add-in calls.
 */
package oracle.ide.migration;

import oracle.ide.model.Node;

public class MigrationInfo
{
  public static final int MIGRATION_PENDING = 1;

  public MigrationInfo(Node node, int status)
  {
    m_node = node;
    m_status = status;
  }

  public Node getNode()
  {
    return m_node;
  }

  public int getMigrationStatus()
  {
    return m_status;
  }

  private final Node m_node;
  private final int m_status;
}
