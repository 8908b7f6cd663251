/*
 * Stand-in for the host IDE's oracle.dss.util.persistence.BIPersistenceException: only the members that the add-in calls.
 */
package oracle.dss.util.persistence;

/** A graph definition could not be read or written. */
public class BIPersistenceException extends Exception
{
  public BIPersistenceException(String message)
  {
    super(message);
  }
}
