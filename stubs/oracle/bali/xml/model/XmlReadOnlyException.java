/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlReadOnlyException: the model cannot be changed.
 */
package oracle.bali.xml.model;

public class XmlReadOnlyException extends RuntimeException
{
  public XmlReadOnlyException(String message)
  {
    super(message);
  }
}
