/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionBasedItem: a row of a definition collection: an attribute (its value object), the widget that shows it and its label.
 */
package oracle.adfdtinternal.view.rich.binding.binder.collection;

import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ADFBaseProvider;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.ui.collection.Item;

import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Column 0 is the label, column 1 the value (an attribute), column 2 the widget. */
public class DefinitionBasedItem extends Item
{
  public DefinitionBasedItem(ADFDesignTimeContext dtContext, CreationContext creationContext,
                             ADFBaseProvider parentModelProvider, DefinitionCollection collection, Map properties,
                             Document document, Element root, String namespace, Object label, Object value)
  {
    m_dtContext = dtContext;
    m_creationContext = creationContext;
    m_parentModelProvider = parentModelProvider;
    m_collection = collection;
    m_properties = properties;
    m_document = document;
    m_root = root;
    m_namespace = namespace;
    m_label = label;
    m_value = value;
  }

  public int getColumnCount()
  {
    return 3;
  }

  public Object getValue(int column)
  {
    return column == 0 ? m_label : column == 1 ? m_value : m_widget;
  }

  public void setValue(int column, Object value)
  {
    if (column == 0)
    {
      m_label = value;
    }
    else if (column == 1)
    {
      setValueObject(value);
    }
    else
    {
      setWidget((Widget)value);
    }
  }

  public Object getValueObject()
  {
    return m_value;
  }

  public void setValueObject(Object value)
  {
    m_value = value;
  }

  public Object getItemLabelValueObject()
  {
    return m_label;
  }

  public void setItemLabelValueObject(Object label)
  {
    m_label = label;
  }

  public Widget getWidget()
  {
    return m_widget;
  }

  public void setWidget(Widget widget)
  {
    m_widget = widget;
  }

  /** Runs after the row was written to the page. */
  protected void postCommit()
  {
  }

  public ADFDesignTimeContext getDesignTimeContext()
  {
    return m_dtContext;
  }

  public CreationContext getCreationContext()
  {
    return m_creationContext;
  }

  public ADFBaseProvider getParentModelProvider()
  {
    return m_parentModelProvider;
  }

  public DefinitionCollection getDefinitionCollection()
  {
    return m_collection;
  }

  public Map getProperties()
  {
    return m_properties;
  }

  public Element getRootElement()
  {
    return m_root;
  }

  public String toString()
  {
    return m_value instanceof NamedDefinition ? ((NamedDefinition)m_value).getName() : String.valueOf(m_value);
  }

  private final ADFDesignTimeContext m_dtContext;
  private final CreationContext m_creationContext;
  private final ADFBaseProvider m_parentModelProvider;
  private final DefinitionCollection m_collection;
  private final Map m_properties;
  private final Document m_document;
  private final Element m_root;
  private final String m_namespace;
  private Object m_label;
  private Object m_value;
  private Widget m_widget;
}
