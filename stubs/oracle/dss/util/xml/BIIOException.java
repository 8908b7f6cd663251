/*
 * Stand-in for the host IDE's oracle.dss.util.xml.BIIOException: only the members that the add-in calls.
 */
package oracle.dss.util.xml;

/** A graph definition could not be read from its source. */
public class BIIOException extends Exception
{
  public BIIOException(String message)
  {
    super(message);
  }
}
