/*
 * Stand-in for the host IDE's oracle.ide.migration.NodeMigratorHelper: only the members that the add-in calls.
 */
package oracle.ide.migration;

import oracle.ide.panels.TraversableContext;

public abstract class NodeMigratorHelper
{
  public abstract void migrate(MigrationInfo[] infos, TraversableContext context);
}
