/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.jdev.inspector.XmlInspectorUtils: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.jdev.inspector;

import java.util.List;

import oracle.bali.inspector.PropertyModel;

public class XmlInspectorUtils
{
  /** The property model to show for the models of a selection: the first of them. */
  public static PropertyModel createXmlPropertyModel(List<PropertyModel> models)
  {
    return models == null || models.isEmpty() ? null : models.get(0);
  }
}
