/*
 * Stand-in for the host IDE's oracle.bali.xml.validator.BaseValidatorCallback: checks a document, its elements and attributes beyond its grammar; problems go to the error handler.
 */
package oracle.bali.xml.validator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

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

  /** Reports an error about the node (with a code) to the handler. */
  protected void error(ErrorHandler handler, int code, String message, Node node)
  {
    try
    {
      handler.error(new NodeException(code, message, node));
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** Reports a warning about the node (with a code) to the handler. */
  protected void warning(ErrorHandler handler, int code, String message, Node node)
  {
    try
    {
      handler.warning(new NodeException(code, message, node));
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** A problem found at a node. */
  public static class NodeException extends SAXParseException
  {
    public NodeException(int code, String message, Node node)
    {
      super(message, null, null, -1, -1);
      m_code = code;
      m_node = node;
    }

    public int getCode()
    {
      return m_code;
    }

    public Node getNode()
    {
      return m_node;
    }

    private final int m_code;
    private final transient Node m_node;
  }
}
