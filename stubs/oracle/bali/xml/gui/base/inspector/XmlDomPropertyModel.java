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
