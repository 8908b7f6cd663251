/*
 * Stand-in for the host IDE's oracle.xml.parser.v2.DOMParser: parses XML into the host's DOM, whose
 * documents are XMLDocuments and whose elements are XMLElements.
 */
package oracle.xml.parser.v2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * The platform's namespace-aware parse, seen through the host's DOM: each node of the document (and
 * each node it gives, creates or imports) is one view of the platform's node for its life.
 */
public class DOMParser
{
  public void parse(InputSource source) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    m_document = (XMLDocument)view(factory.newDocumentBuilder().parse(source));
  }

  public XMLDocument getDocument()
  {
    return m_document;
  }

  private static synchronized Object view(Object value)
  {
    if (!(value instanceof org.w3c.dom.Node || value instanceof org.w3c.dom.NodeList
          || value instanceof org.w3c.dom.NamedNodeMap) || Proxy.isProxyClass(value.getClass()))
    {
      return value;
    }
    Object view = s_views.get(value);
    if (view == null)
    {
      Set<Class<?>> types = new LinkedHashSet<Class<?>>();
      domInterfaces(value.getClass(), types);
      if (value instanceof Document)
      {
        types.add(XMLDocument.class);
      }
      if (value instanceof Element)
      {
        types.add(XMLElement.class);
      }
      view = Proxy.newProxyInstance(DOMParser.class.getClassLoader(), types.toArray(new Class<?>[0]), new Handler(value));
      s_views.put(value, view);
    }
    return view;
  }

  private static void domInterfaces(Class<?> type, Set<Class<?>> types)
  {
    for (Class<?> c = type; c != null; c = c.getSuperclass())
    {
      for (Class<?> i : c.getInterfaces())
      {
        if (i.getName().startsWith("org.w3c.dom.") && !i.getName().startsWith("org.w3c.dom.events."))
        {
          types.add(i);
        }
        domInterfaces(i, types);
      }
    }
  }

  private static Object platform(Object value)
  {
    return value != null && Proxy.isProxyClass(value.getClass()) && Proxy.getInvocationHandler(value) instanceof Handler
      ? ((Handler)Proxy.getInvocationHandler(value)).m_node : value;
  }

  /** Forwards to the platform's node, seeing what it gives through the host's DOM. */
  private static class Handler implements InvocationHandler
  {
    Handler(Object node)
    {
      m_node = node;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
      if (method.isDefault())
      {
        return InvocationHandler.invokeDefault(proxy, method, args);
      }
      Object[] platformArgs = args == null ? null : new Object[args.length];
      for (int i = 0; args != null && i < args.length; i++)
      {
        platformArgs[i] = platform(args[i]);
      }
      try
      {
        return view(method.invoke(m_node, platformArgs));
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
    }

    final Object m_node;
  }

  private XMLDocument m_document;
  private static final Map<Object, Object> s_views = new WeakHashMap<Object, Object>();
}
