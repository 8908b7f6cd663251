/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlCommitException: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

public class XmlCommitException extends Exception
{
  public XmlCommitException(String message)
  {
    super(message);
  }
}
