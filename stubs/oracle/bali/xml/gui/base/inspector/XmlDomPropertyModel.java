/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.base.inspector;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The properties of one element: a row for each attribute that it has, with the attribute's name,
 * value and key.
 */
public class XmlDomPropertyModel extends PropertyModel
{
  public static final String COLUMN_XMLKEY = "xmlKey";

  public XmlDomPropertyModel(Node parent, List<XmlKey> keys)
  {
    m_parent = parent;
    m_keys = keys;
  }

  /** The element that the last key names, found among the parent's children, or the parent itself. */
  public Element getElement()
  {
    XmlKey key = m_keys == null || m_keys.isEmpty() ? null : m_keys.get(m_keys.size() - 1);
    if (key != null && m_parent != null)
    {
      for (Node n = m_parent.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (n instanceof Element && key.getLocalName().equals(n.getLocalName()))
        {
          return (Element)n;
        }
      }
    }
    return m_parent instanceof Element ? (Element)m_parent : null;
  }

  public Object[] getColumnMapping()
  {
    return new Object[] { COLUMN_ID, COLUMN_VALUE, COLUMN_XMLKEY };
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
      default:
        List<QualifiedName> path = new ArrayList<QualifiedName>();
        path.add(new QualifiedName(getElement().getNamespaceURI(), getElement().getLocalName()));
        return ImmutableXmlKey.createAttributeKey(ImmutableXmlKey.createElementKey(path),
                                                  new QualifiedName(null, attr.getNodeName()));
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

  private final Node m_parent;
  private final List<XmlKey> m_keys;
}
