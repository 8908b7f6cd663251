/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.base.inspector.PropertyModelUtils: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.base.inspector;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/** Reads what a property model's row tells of its XML: models that wrap a DOM model pass its columns on. */
public class PropertyModelUtils
{
  /**
   * The inspected node of the model's row: its element for a DOM property model, else what the
   * row's node column holds (null for a row out of range).
   */
  public static Node getAncestorNode(PropertyModel model, int row)
  {
    if (model instanceof XmlDomPropertyModel)
    {
      return ((XmlDomPropertyModel)model).getElement();
    }
    return (Node)_data(model, XmlDomPropertyModel.COLUMN_NODE, row);
  }

  /** The XML context of the document that the model's row belongs to; null for a row out of range. */
  public static XmlContext getXmlContext(PropertyModel model, int row)
  {
    return (XmlContext)_data(model, XmlDomPropertyModel.COLUMN_XML_CONTEXT, row);
  }

  /** The key of the inspected element. */
  public static XmlKey getInspectableXmlKey(PropertyModel model, int depth)
  {
    XmlKey key = (XmlKey)_data(model, XmlDomPropertyModel.COLUMN_XMLKEY, 0);
    return key == null ? null : ImmutableXmlKey.createElementKey(key.getElementQNamePath());
  }

  private static Object _data(PropertyModel model, Object column, int row)
  {
    return model == null || row < 0 || row >= model.getRowCount() ? null : model.getData(column, row);
  }
}
