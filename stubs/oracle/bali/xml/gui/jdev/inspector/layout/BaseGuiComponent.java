/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.jdev.inspector.layout.BaseGuiComponent: a custom
 * part of the property inspector built for the inspected node of an XML document.
 */
package oracle.bali.xml.gui.jdev.inspector.layout;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.base.inspector.PropertyModelUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.inspector.layout.CustomGUIComponent;

import org.w3c.dom.Node;

public abstract class BaseGuiComponent extends CustomGUIComponent
{
  /**
   * Builds the GUI for the model's inspected node (that of its first row), under the document's
   * read lock; a model without rows has nothing to show.
   */
  public void onInitialize(PropertyModel model)
  {
    JDevXmlContext context = (JDevXmlContext)PropertyModelUtils.getXmlContext(model, 0);
    Node node = PropertyModelUtils.getAncestorNode(model, 0);
    if (context == null || node == null)
    {
      return;
    }
    XmlModel xmlModel = context.getModel();
    xmlModel.acquireReadLock();
    try
    {
      initializeOnNode(context, node);
    }
    finally
    {
      xmlModel.releaseReadLock();
    }
  }

  /** Builds the GUI for the node of the document. */
  protected abstract void initializeOnNode(JDevXmlContext xmlContext, Node node);
}
