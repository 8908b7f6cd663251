/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.base.inspector.PropertyModelUtils: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.base.inspector;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

public class PropertyModelUtils
{
  /** The inspected node of the model at the given depth: its element for a DOM property model. */
  public static Node getAncestorNode(PropertyModel model, int depth)
  {
    return model instanceof XmlDomPropertyModel ? ((XmlDomPropertyModel)model).getElement() : null;
  }

  /** The key of the inspected element. */
  public static XmlKey getInspectableXmlKey(PropertyModel model, int depth)
  {
    return model.getRowCount() == 0 ? null :
      (XmlKey)model.getValueAt(0, model.getColumnIndex(XmlDomPropertyModel.COLUMN_XMLKEY));
  }
}
