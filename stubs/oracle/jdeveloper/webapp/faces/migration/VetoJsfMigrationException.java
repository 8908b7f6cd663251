/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.faces.migration.VetoJsfMigrationException: only the members that the add-in calls.
 */
package oracle.jdeveloper.webapp.faces.migration;

/** A listener's veto of the JSF migration, with its message and code. */
public class VetoJsfMigrationException extends Exception
{
  public VetoJsfMigrationException(String message, int code)
  {
    super(message);
    m_code = code;
  }

  private final int m_code;
}
