/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.AuditProvider: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit;

/** Hands the auditor its analyzer classes. */
public abstract class AuditProvider
{
  public abstract Class[] getAnalyzers();
}
