/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.Application: the application's binding
 * registry (the .cpx): binding factories by namespace, page-definition usages, the page map and
 * the data controls.
 */
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Application
{
  /** @return the application of the design-time contexts that are not given one */
  public static Application getDefault()
  {
    return s_default;
  }

  public oracle.adfdt.model.ModelDesignTimeContext getDesigntimeContext()
  {
    if (m_designTimeContext == null)
    {
      m_designTimeContext = new oracle.adfdtinternal.model.ide.jdev.JdevDesignTimeContext();
      m_designTimeContext.setApplication(this);
    }
    return m_designTimeContext;
  }

  /** @return the full name of the application's binding file */
  public String getFullName()
  {
    return m_fullName;
  }

  public void setFullName(String fullName)
  {
    m_fullName = fullName;
  }

  /**
   * @return the DOM document of the application's binding file; without one, a .cpx of the host's
   * DOM that lists its page-definition usages and its data controls (at their structure's full name)
   */
  public org.w3c.dom.Document getDocument()
  {
    if (m_document != null)
    {
      return m_document;
    }
    StringBuilder cpx = new StringBuilder("<Application xmlns='http://xmlns.oracle.com/adfm/application' id='" + m_fullName +
                                          "'><pageDefinitionUsages>");
    for (PageDefinitionUsage usage : m_usages.values())
    {
      cpx.append("<page id='" + usage.getId() + "' path='" + usage.getPath() + "'/>");
    }
    cpx.append("</pageDefinitionUsages><dataControlUsages>");
    for (DataControl dataControl : m_dataControls.values())
    {
      String path = dataControl.getStructure() == null ? dataControl.getName() : dataControl.getStructure().getFullName();
      cpx.append("<dc id='" + dataControl.getName() + "' path='" + path + "'/>");
    }
    try
    {
      oracle.xml.parser.v2.DOMParser parser = new oracle.xml.parser.v2.DOMParser();
      parser.parse(new org.xml.sax.InputSource(new java.io.StringReader(cpx + "</dataControlUsages></Application>")));
      return parser.getDocument();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  public void setDocument(org.w3c.dom.Document document)
  {
    m_document = document;
  }

  public Factory findFactory(String nameSpace)
  {
    for (Factory factory : m_factories)
    {
      if (nameSpace != null && nameSpace.equals(factory.getNameSpace()))
      {
        return factory;
      }
    }
    return null;
  }

  public Factory createFactory()
  {
    return new Factory();
  }

  /** Adds the factory; a factory already added is kept once. */
  public void addFactory(Factory factory)
  {
    if (!m_factories.contains(factory))
    {
      m_factories.add(factory);
    }
  }

  /** @return the page-definition usages by their id */
  public HashMap getPageDefinitionUsages()
  {
    return m_usages;
  }

  public void addPageDefinitionUsage(PageDefinitionUsage usage)
  {
    m_usages.put(usage.getId(), usage);
  }

  public PageMap getPageMap()
  {
    return m_pageMap;
  }

  public void addDataControl(DataControl dataControl)
  {
    m_dataControls.put(dataControl.getName(), dataControl);
  }

  public java.util.Collection<DataControl> getDataControls()
  {
    return m_dataControls.values();
  }

  public DataControl findDataControl(String name)
  {
    return m_dataControls.get(name);
  }

  private final List<Factory> m_factories = new ArrayList<Factory>();
  private final HashMap<String, PageDefinitionUsage> m_usages = new HashMap<String, PageDefinitionUsage>();
  private final PageMap m_pageMap = new PageMap();
  private final Map<String, DataControl> m_dataControls = new LinkedHashMap<String, DataControl>();
  private oracle.adfdt.model.ModelDesignTimeContext m_designTimeContext;
  private String m_fullName = "DataBindings";
  private org.w3c.dom.Document m_document;
  private static final Application s_default = new Application();
}
