/*
 * Stand-in for the host IDE's oracle.dss.util.xml.BIParseException: only the members that the add-in calls.
 */
package oracle.dss.util.xml;

/** A graph definition is not well formed. */
public class BIParseException extends Exception
{
  public BIParseException(String message)
  {
    super(message);
  }
}
