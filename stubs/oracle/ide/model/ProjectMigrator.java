/*
 * Stand-in for the host IDE's oracle.ide.model.ProjectMigrator: only the members that the add-in calls.
 */
package oracle.ide.model;

public class ProjectMigrator
{
  public static final String MIGRATOR_NAME = "project-migrator";
}
