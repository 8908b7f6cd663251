/*
 * Stand-in for the host IDE's oracle.dss.util.xml.BISAXException: only the members that the add-in calls.
 */
package oracle.dss.util.xml;

/** The parser stopped on a graph definition. */
public class BISAXException extends Exception
{
  public BISAXException(String message)
  {
    super(message);
  }
}
