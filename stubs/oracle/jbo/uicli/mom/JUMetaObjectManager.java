/*
 * Stand-in for the host IDE's oracle.jbo.uicli.mom.JUMetaObjectManager: the run time's registry of binding definitions: the metadata context, the .cpx loaded and the definition factories by namespace.
 */
package oracle.jbo.uicli.mom;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DefinitionFactory;

import oracle.jbo.mom.xml.XMLContext;

import org.w3c.dom.Document;

public class JUMetaObjectManager
{
  public static JUMetaObjectManager getJUMom()
  {
    return s_instance;
  }

  public void setContextImpl(XMLContext context)
  {
    m_context = context;
  }

  /**
   * Reads the named .cpx from the metadata context (under its name, else under its resource path:
   * {@code a.b.App.cpx} is {@code /a/b/App.cpx}); a binding context given as the parameter
   * {@code _binding_Context} is loaded with it.
   * @throws IllegalStateException when the context has no such metadata or it is not XML
   */
  public static void loadCpx(String name, HashMap parameters)
  {
    Document cpx = readMetadata(s_instance.m_context, name, ".cpx");
    s_instance.m_cpx.put(name, cpx);
    Object context = parameters == null ? null : parameters.get("_binding_Context");
    if (context instanceof BindingContext)
    {
      ((BindingContext)context).loadCpx(cpx, s_instance.m_context);
    }
  }

  /**
   * Reads metadata of a context: under the name, else under its resource path (the name less
   * the suffix, dots made slashes, then the suffix).
   * @throws IllegalStateException when the context has no such metadata or it is not XML
   */
  public static Document readMetadata(XMLContext context, String name, String suffix)
  {
    InputStream in = context == null ? null : context.getMetaDataStream(name);
    if (in == null && context != null && name.endsWith(suffix))
    {
      String path = name.substring(0, name.length() - suffix.length());
      in = context.getMetaDataStream("/" + path.replace('.', '/') + suffix);
    }
    if (in == null)
    {
      throw new IllegalStateException("no metadata " + name);
    }
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(in);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot read " + name, e);
    }
  }

  public void registerDefinitionFactory(String namespace, DefinitionFactory factory)
  {
    m_factories.put(namespace, factory);
  }

  public DefinitionFactory getDefinitionFactory(String namespace)
  {
    return m_factories.get(namespace);
  }

  /** Forgets the definitions loaded. */
  public void removeAllDefinitions()
  {
    m_cpx.clear();
  }

  public void releaseBindingContext()
  {
    m_context = null;
  }

  private XMLContext m_context;
  private final Map<String, Document> m_cpx = new LinkedHashMap<String, Document>();
  private final Map<String, DefinitionFactory> m_factories = new LinkedHashMap<String, DefinitionFactory>();
  private static final JUMetaObjectManager s_instance = new JUMetaObjectManager();
}
