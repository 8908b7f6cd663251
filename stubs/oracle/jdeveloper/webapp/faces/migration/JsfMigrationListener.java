/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.faces.migration.JsfMigrationListener: only the members that the add-in calls.
 */
package oracle.jdeveloper.webapp.faces.migration;

import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;

/** Takes part in the migration of a project's JSF pages. */
public interface JsfMigrationListener
{
  boolean migrationRequired(Context context);

  void doMigration(Context context, TransactionToken token) throws VetoJsfMigrationException;
}
