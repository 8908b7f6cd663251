/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.jdev.inspector.JDevInspectorGui: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.jdev.inspector;

import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.model.XmlContext;

public class JDevInspectorGui extends BaseInspectorGui
{
  public JDevInspectorGui(XmlContext context)
  {
    super(context);
  }
}
