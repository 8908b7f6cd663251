/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlReadOnlyException: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

/** A commit refused because the model is read only. */
public class XmlReadOnlyException extends XmlCommitException
{
  public XmlReadOnlyException(String message)
  {
    super(message);
  }
}
