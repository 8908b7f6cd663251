/*
 * Stand-in for the host IDE's oracle.adf.model.BindingContext: the binding context of an application at run time: its binding containers by usage id.
 * Loaded with a .cpx, it builds the binding container of a page-definition usage from the page
 * definition (read from the metadata context): an iterator binding per iterator, whose rows are
 * those of the data file of its collection beside the data control's definition (for the data
 * control path a.b.DC and Binds="Emp", the class path resource a/b/Emp.csv: a header line of
 * attribute names, then a line per row), and the binding that the definition factory registered
 * for its namespace makes of each binding element.
 */
package oracle.adf.model;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCErrorHandlerImpl;
import oracle.adf.model.binding.DefinitionFactory;
import oracle.adf.model.dcframe.DataControlFrameImpl;

import oracle.adf.share.ADFContext;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.mom.xml.XMLContext;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BindingContext extends HashMap<String, Object>
{
  public void setErrorHandler(DCErrorHandlerImpl handler)
  {
    m_errorHandler = handler;
  }

  public void beginRequest(ADFContext context, HashMap parameters)
  {
    m_inRequest = true;
  }

  /** Ends the request: the binding containers set to be released are let go. */
  public void endRequest(ADFContext context, HashMap parameters)
  {
    m_inRequest = false;
    m_frame.releaseBindingContainers();
  }

  public DataControlFrame dataControlFrame()
  {
    return m_frame;
  }

  /** @return the application definition name of the binding container definition, or null */
  public String findAppDefNameByBindingContainerDefName(String name)
  {
    return m_appDefNames.get(name);
  }

  /** Loads the application's .cpx; its page definitions are read from the metadata context. */
  public void loadCpx(Document cpx, XMLContext metadata)
  {
    m_cpx = cpx;
    m_metadata = metadata;
    Element root = cpx.getDocumentElement();
    String pkg = root.getAttribute("Package");
    String appName = pkg.length() == 0 ? root.getAttribute("id") : pkg + "." + root.getAttribute("id");
    for (Element page : children(child(root, "pageDefinitionUsages")))
    {
      m_appDefNames.put(page.getAttribute("path"), appName);
    }
  }

  /**
   * @return the value put under the key; else for the id of a page-definition usage of the .cpx,
   * the frame's binding container of it, built the first time
   * @throws IllegalStateException when the page definition or a data file cannot be read
   */
  public Object get(Object key)
  {
    if (containsKey(key) || m_cpx == null)
    {
      return super.get(key);
    }
    DCBindingContainer container = m_frame.getBindingContainer(String.valueOf(key));
    if (container == null)
    {
      for (Element page : children(child(m_cpx.getDocumentElement(), "pageDefinitionUsages")))
      {
        if (page.getAttribute("id").equals(key))
        {
          container = createBindingContainer(page.getAttribute("path"));
          m_frame.putBindingContainer(page.getAttribute("id"), container);
        }
      }
    }
    return container;
  }

  private DCBindingContainer createBindingContainer(String pageDefName)
  {
    Element root = JUMetaObjectManager.readMetadata(m_metadata, pageDefName + ".xml", ".xml").getDocumentElement();
    DCBindingContainer container = new DCBindingContainer();
    for (Element iterator : children(child(root, "executables")))
    {
      if (iterator.hasAttribute("Binds"))
      {
        container.put(iterator.getAttribute("id"), createIteratorBinding(iterator));
      }
    }
    for (Element binding : children(child(root, "bindings")))
    {
      DefinitionFactory factory = JUMetaObjectManager.getJUMom().getDefinitionFactory(binding.getNamespaceURI());
      Object iterator = container.get(binding.getAttribute("IterBinding"));
      Object control = factory == null ? null :
        factory.createControlBinding(binding, iterator instanceof JUIteratorBinding ? (JUIteratorBinding)iterator : null);
      if (control != null)
      {
        container.put(binding.getAttribute("id"), control);
      }
    }
    return container;
  }

  /** An iterator binding over the rows of the data file of the iterator's collection. */
  private JUIteratorBinding createIteratorBinding(Element iterator)
  {
    String dcPath = null;
    for (Element dc : children(child(m_cpx.getDocumentElement(), "dataControlUsages")))
    {
      if (dc.getAttribute("id").equals(iterator.getAttribute("DataControl")))
      {
        dcPath = dc.getAttribute("path");
      }
    }
    if (dcPath == null)
    {
      throw new IllegalStateException("no data control " + iterator.getAttribute("DataControl"));
    }
    String folder = dcPath.lastIndexOf('.') < 0 ? "" : dcPath.substring(0, dcPath.lastIndexOf('.')).replace('.', '/') + "/";
    String file = folder + iterator.getAttribute("Binds") + ".csv";
    final List<String> names = new ArrayList<String>();
    final List<Row> rows = new ArrayList<Row>();
    try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file))
    {
      if (in == null)
      {
        throw new IllegalStateException("no data file " + file);
      }
      BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
      String line = reader.readLine();
      for (String name : line == null ? new String[0] : line.split(","))
      {
        names.add(name.trim());
      }
      while ((line = reader.readLine()) != null)
      {
        if (line.trim().length() > 0)
        {
          rows.add(createRow(names, line.split(",", -1)));
        }
      }
    }
    catch (java.io.IOException e)
    {
      throw new IllegalStateException("cannot read " + file, e);
    }
    AttributeDef[] defs = new AttributeDef[names.size()];
    for (int i = 0; i < defs.length; i++)
    {
      final String name = names.get(i);
      defs[i] = () -> name;
    }
    return new JUIteratorBinding(new RowSetIterator()
    {
      public int getRowCountInRange()
      {
        return rows.size();
      }

      public Row getRowAtRangeIndex(int index)
      {
        return rows.get(index);
      }
    }, defs);
  }

  /** A row of the values by attribute name; a value that reads as a number is a BigDecimal. */
  private static Row createRow(List<String> names, String[] values)
  {
    final Map<String, Object> row = new HashMap<String, Object>();
    for (int i = 0; i < names.size() && i < values.length; i++)
    {
      String value = values[i].trim();
      Object typed = value;
      try
      {
        typed = new BigDecimal(value);
      }
      catch (NumberFormatException text)
      {
      }
      row.put(names.get(i), typed);
    }
    return name -> row.get(name);
  }

  private static Element child(Element parent, String localName)
  {
    for (Element child : children(parent))
    {
      if (localName.equals(child.getLocalName()))
      {
        return child;
      }
    }
    return null;
  }

  private static List<Element> children(Element parent)
  {
    List<Element> children = new ArrayList<Element>();
    for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        children.add((Element)n);
      }
    }
    return children;
  }

  private DCErrorHandlerImpl m_errorHandler;
  private boolean m_inRequest;
  private Document m_cpx;
  private XMLContext m_metadata;
  private final DataControlFrameImpl m_frame = new DataControlFrameImpl();
  private final Map<String, String> m_appDefNames = new HashMap<String, String>();
}
