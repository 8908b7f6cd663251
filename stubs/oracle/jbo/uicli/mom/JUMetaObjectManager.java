/*
 * Stand-in for the host IDE's oracle.jbo.uicli.mom.JUMetaObjectManager: the run time's registry of binding definitions: the metadata context, the .cpx loaded and the definition factories by namespace.
 */
package oracle.jbo.uicli.mom;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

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

  public XMLContext getContextImpl()
  {
    return m_context;
  }

  /**
   * Reads the named .cpx from the metadata context.
   * @throws IllegalStateException when the context has no such metadata or it is not XML
   */
  public static void loadCpx(String name, HashMap parameters)
  {
    InputStream in = s_instance.m_context == null ? null : s_instance.m_context.getMetaDataStream(name);
    if (in == null)
    {
      throw new IllegalStateException("no metadata " + name);
    }
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      s_instance.m_cpx.put(name, factory.newDocumentBuilder().parse(in));
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot read " + name, e);
    }
  }

  public Document getCpx(String name)
  {
    return m_cpx.get(name);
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
