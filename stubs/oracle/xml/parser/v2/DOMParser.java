/*
 * Stand-in for the host IDE's oracle.xml.parser.v2.DOMParser: parses XML into a document of the host's DOM (an XMLDocument over the platform's namespace-aware DOM).
 */
package oracle.xml.parser.v2;

import java.io.Reader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import org.xml.sax.InputSource;

public class DOMParser
{
  public void parse(Reader reader) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    m_document = view(factory.newDocumentBuilder().parse(new InputSource(reader)));
  }

  /** @return the document parsed last, or null */
  public XMLDocument getDocument()
  {
    return m_document;
  }

  /** The document seen as the host's: its calls go to it; a document it gives (a clone) is seen so too. */
  private static XMLDocument view(final Document document)
  {
    return (XMLDocument)Proxy.newProxyInstance(DOMParser.class.getClassLoader(), new Class<?>[] { XMLDocument.class },
                                               new Handler(document));
  }

  private static class Handler implements InvocationHandler
  {
    Handler(Document document)
    {
      m_target = document;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
      if (method.isDefault())
      {
        return InvocationHandler.invokeDefault(proxy, method, args);
      }
      for (int i = 0; args != null && i < args.length; i++)
      {
        if (args[i] != null && Proxy.isProxyClass(args[i].getClass()) && Proxy.getInvocationHandler(args[i]) instanceof Handler)
        {
          args[i] = ((Handler)Proxy.getInvocationHandler(args[i])).m_target;
        }
      }
      try
      {
        Object result = method.invoke(m_target, args);
        return result instanceof Document && !(result instanceof XMLDocument) ? view((Document)result) : result;
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
    }

    private final Document m_target;
  }

  private XMLDocument m_document;
}
