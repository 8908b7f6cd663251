/*
 * Stand-in for the host IDE's oracle.bali.xml.validator.BaseValidatorCallback: checks a document, its elements and attributes beyond its grammar; problems go to the error handler.
 */
package oracle.bali.xml.validator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

public abstract class BaseValidatorCallback
{
  public void validateDocument(Document document, ErrorHandler errorHandler)
  {
  }

  public void validateElement(Element element, ErrorHandler errorHandler)
  {
  }

  public void validateAttribute(Attr attribute, ErrorHandler errorHandler)
  {
  }
}
