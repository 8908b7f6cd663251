/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.base.inspector;

import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.PropertyEditorFactory2;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The properties of one element: a row for each attribute that it has, with the attribute's name,
 * value and key, the document's context, the element, whether it can be written and an editor
 * factory holding the value.
 */
public class XmlDomPropertyModel extends PropertyModel
{
  public static final String COLUMN_XMLKEY = "xmlKey";
  public static final String COLUMN_XML_CONTEXT = "xmlContext";
  public static final String COLUMN_NODE = "node";
  public static final String COLUMN_EDITOR_FACTORY = "editorFactory";

  public XmlDomPropertyModel(Node parent, List<XmlKey> keys)
  {
    this(null, parent, keys);
  }

  /** The model of the element that the keys lead to in a document's context. */
  public XmlDomPropertyModel(XmlContext context, Node parent, List<XmlKey> keys)
  {
    m_context = context;
    m_parent = parent;
    m_keys = keys;
  }

  /**
   * The element that the keys lead to: the first key is the parent's, each later one names a child
   * of the element before. Null while an element of the path is missing.
   */
  public Element getElement()
  {
    Node element = m_parent;
    for (int i = 1; m_keys != null && i < m_keys.size() && element != null; i++)
    {
      Node child = element.getFirstChild();
      while (child != null && !(child instanceof Element && m_keys.get(i).getLocalName().equals(child.getLocalName())))
      {
        child = child.getNextSibling();
      }
      element = child;
    }
    return element instanceof Element ? (Element)element : null;
  }

  public Object[] getColumnMapping()
  {
    return COLUMNS.clone();
  }

  public int getRowCount()
  {
    return _attributes().size();
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    Node attr = _attributes().get(rowIndex);
    switch (columnIndex)
    {
      case 0:
        return attr.getNodeName();
      case 1:
        return attr.getNodeValue();
      case 2:
        List<QualifiedName> path = new ArrayList<QualifiedName>();
        path.add(new QualifiedName(getElement().getNamespaceURI(), getElement().getLocalName()));
        return ImmutableXmlKey.createAttributeKey(ImmutableXmlKey.createElementKey(path),
                                                  new QualifiedName(null, attr.getNodeName()));
      case 3:
        return attr.getNodeName();
      case 4:
        return Boolean.valueOf(m_context == null || !m_context.getModel().isReadOnly());
      case 5:
        return m_context;
      case 6:
        return getElement();
      case EDITOR_FACTORY_INDEX:
        PropertyEditorSupport editor = new PropertyEditorSupport();
        editor.setValue(attr.getNodeValue());
        return new PropertyEditorFactory2(editor);
      default:
        return null;
    }
  }

  public void setValueAt(Object value, int rowIndex, int columnIndex)
  {
    Node attr = _attributes().get(rowIndex);
    getElement().setAttribute(attr.getNodeName(), value == null ? "" : value.toString());
    fireTableCellUpdated(rowIndex, columnIndex);
  }

  public String getTargetDisplayName()
  {
    Element element = getElement();
    return element == null ? null : element.getLocalName();
  }

  private List<Node> _attributes()
  {
    List<Node> attrs = new ArrayList<Node>();
    Element element = getElement();
    if (element != null)
    {
      NamedNodeMap map = element.getAttributes();
      for (int i = 0; i < map.getLength(); i++)
      {
        attrs.add(map.item(i));
      }
    }
    return attrs;
  }

  private final XmlContext m_context;
  private final Node m_parent;
  private final List<XmlKey> m_keys;

  /** The add-in reads the editor factory by the index the host's models keep it at. */
  private static final int EDITOR_FACTORY_INDEX = 37;
  /** Columns 7 to 36 are host columns that the stand-in leaves empty. */
  private static final Object[] COLUMNS = new Object[EDITOR_FACTORY_INDEX + 1];
  static
  {
    Object[] named = { COLUMN_ID, COLUMN_VALUE, COLUMN_XMLKEY, COLUMN_DISPLAY_NAME, COLUMN_WRITABLE,
                       COLUMN_XML_CONTEXT, COLUMN_NODE };
    for (int i = 0; i < COLUMNS.length; i++)
    {
      COLUMNS[i] = i < named.length ? named[i] : "unused" + i;
    }
    COLUMNS[EDITOR_FACTORY_INDEX] = COLUMN_EDITOR_FACTORY;
  }
}
