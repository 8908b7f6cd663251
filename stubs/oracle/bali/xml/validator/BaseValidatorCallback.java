/*
 * Stand-in for the host IDE's oracle.bali.xml.validator.BaseValidatorCallback: only the members that the add-in calls.
 */
package oracle.bali.xml.validator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * A validator that the tag metadata registers for a tag; the host calls it for the document, each
 * element of the tag and their attributes. Problems go to the ErrorHandler the host passes.
 */
public abstract class BaseValidatorCallback
{
  public abstract void validateDocument(Document document, ErrorHandler errorHandler);

  public abstract void validateElement(Element element, ErrorHandler errorHandler);

  public abstract void validateAttribute(Attr attr, ErrorHandler errorHandler);

  /** Reports an error on the node; an ErrorHandler that throws stops the validation. */
  protected void error(ErrorHandler errorHandler, int code, String message, Node node)
  {
    try
    {
      errorHandler.error(new NodeException(code, message, node));
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /** Reports a warning on the node; an ErrorHandler that throws stops the validation. */
  protected void warning(ErrorHandler errorHandler, int code, String message, Node node)
  {
    try
    {
      errorHandler.warning(new NodeException(code, message, node));
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /** A problem found on a node of the document. */
  public static class NodeException extends SAXParseException
  {
    public NodeException(int code, String message, Node node)
    {
      super(message, null);
      m_code = code;
      m_node = node;
    }

    public Node getNode()
    {
      return m_node;
    }

    private final int m_code;
    private final transient Node m_node;
  }
}
