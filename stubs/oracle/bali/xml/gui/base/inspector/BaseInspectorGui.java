/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.base.inspector.BaseInspectorGui: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.base.inspector;

import java.util.List;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModelListener;

import org.w3c.dom.Node;

/** The property inspector's GUI: it makes the property models of the inspected nodes. */
public class BaseInspectorGui extends XmlGui
{
  public BaseInspectorGui(XmlContext context)
  {
    super(context);
  }

  public void addModelListener(XmlModelListener listener)
  {
    getView().getContext().getModel().addModelListener(listener);
  }

  public void removeModelListener(XmlModelListener listener)
  {
    getView().getContext().getModel().removeModelListener(listener);
  }

  /** The model of the element that the keys lead to under the parent; without rows while it is missing. */
  public XmlDomPropertyModel createPropertyModel(Node parent, List<XmlKey> keys)
  {
    return new XmlDomPropertyModel(getView().getContext(), parent, keys);
  }
}
