/*
 * Creates and edits themes inside an ADF Faces map element. createNode and customizeNode both
 * first find the enclosing map, from the drop position or from the theme's parent, and cancel when
 * there is none; then both call editMapTheme. Inside the page definition's transaction, that
 * method creates a mapTheme control binding rooted at the theme element and adds it to the page
 * definition unless the theme is predefined. It then runs the binding editor and removes the
 * binding again when it ends as an EL expression. The result is the binding's theme root, which is
 * null after a cancelled editor.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MapThemeNodeCreator implements NodeCreator, NodeCustomizer
{
  public Node createNode(XmlContext xmlContext, XmlKey key,
                       DomPosition position,
                       Node rootNode)
  {
    Node mapNode = getMapNode(position);
    // No enclosing map at the drop position cancels the creation.
    if (null == mapNode)
      ADFBindingUtils.cancelCreateOrBind();

    return editMapTheme(xmlContext, mapNode, rootNode);
  }

  public boolean customizeNode(XmlContext xmlContext, Node node, XmlKey key)
  {
    Node mapNode = getMapNode(node);
    if (null == mapNode)
      ADFBindingUtils.cancelCreateOrBind();

    Node createdNode = editMapTheme(xmlContext, mapNode, node);
    return null != createdNode;
  }

  protected Node getMapNode(Node themeNode)
  {
    // Only the direct parent is checked, so a theme nested deeper under a map yields null.
    Node parentNode = themeNode.getParentNode();
    if (!isMapNode(parentNode))
    {
      return null;
    }

    return parentNode;
  }

  protected Node getMapNode(DomPosition position)
  {
    Node targetNode = null;

    // A relative position of 0 takes the target node as the candidate map; any other value takes
    // the container node.
    if (position.getRelativePosition() == 0)
    {
      targetNode = position.getTargetNode();
    }
    else
    {
      targetNode = position.getContainerNode();
    }

    return isMapNode(targetNode) ? targetNode : null;
  }

  protected boolean isMapNode(Node targetNode)
  {
    if (null != targetNode)
    {
      if (targetNode.getNodeType() == Node.ELEMENT_NODE)
      {
        // Only an element in this namespace with local name map qualifies; an element of the same
        // name in another namespace, or a non-element node, does not.
        if ("http://xmlns.oracle.com/dss/adf/faces".equals(targetNode.getNamespaceURI()) && "map".equals(targetNode.getLocalName()))
        {
          return true;
        }
      }
    }

    return false;
  }

  public boolean isNodeCustomizable(XmlContext xmlContext, Node node, XmlKey key)
  {
    // Point, color, bar graph, pie graph and predefined theme keys are customizable; any other
    // key, or a null node, is not.
    if (null != node && (DataPresConstants.DVT_FACES_MAP_POINT_THEME_KEY.equals(key) || DataPresConstants.DVT_FACES_MAP_COLOR_THEME_KEY.equals(key) ||
        DataPresConstants.DVT_FACES_MAP_BAR_GRAPH_THEME_KEY.equals(key) || DataPresConstants.DVT_FACES_MAP_PIE_GRAPH_THEME_KEY.equals(key) ||
        DataPresConstants.DVT_FACES_MAP_PREDEFINED_THEME_KEY.equals(key)))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  @SuppressWarnings("serial")
  protected Node editMapTheme(final XmlContext xmlContext, final Node mapNode, final Node themeNode)
  {
    Document document = xmlContext.getModel().getDocument();
    FacesDesignTimeContext dtContext = new FacesDesignTimeContext(xmlContext);

    final BindingUiContext hUiContext = BindingUiContext.createBindingUiContext( dtContext, 
                                                                                 null, 
                                                                                 DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW, 
                                                                                 -1);
    
    hUiContext.put("XmlContext", xmlContext);                                        
    hUiContext.put("DomDocument", document);
    hUiContext.put("MapElement", mapNode);

    // Found or created before the task, so the task and the transaction that runs it work on the
    // same page definition.
    final PageDefinition pageDef = dtContext.findOrCreatePageDefinition();
    Task newTheme = new Task()
    {
      public void run()
      {
        // The binding is put into the context before the editor runs, and it is read back from the
        // context after the transaction, even when the task ended in a cancel.
        CtrlMapTheme ctrlMap = (CtrlMapTheme) pageDef.createControlBinding("mapTheme", null);
        ctrlMap.setBindingContainer(pageDef);
        ctrlMap.setThemeRoot((Element) themeNode);
        int nBindingType = DvtBindingUtils.getThemeBindingType(themeNode.getLocalName());

        hUiContext.put("Control_Binding", ctrlMap);

        // predefined themes are not added to the page definition
        if (nBindingType != DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME)
        {
          pageDef.addControlBinding(ctrlMap);
        }

        // The binding type comes from the theme's local name and is set on the context before the
        // editor is launched.
        hUiContext.setBindingType(nBindingType);
        
        boolean ok = DvtBindingUtils.launchBindingEditor(hUiContext);

        // A binding that ends as an EL expression is removed from the page definition, but the
        // object stays in the context for the return below.
        if (ctrlMap.isElExpression())
        {   
          pageDef.removeControlBinding(ctrlMap);
        }
          
        // On cancel the theme root is cleared first, so the value returned after the transaction
        // is null.
        if (!ok)
        {
          ctrlMap.setThemeRoot(null);
          ADFBindingUtils.cancelCreateOrBind();
        }
      }
    };
    
    try
    {
      // Cancellation thrown from the task is swallowed; the result is read back from the context
      // below.
      pageDef.getTransactionManager().runTaskUnderTransaction("New Theme Editor", newTheme);
    }
    catch (CancelCreationException canceled)
    {
    }   
    
    CtrlMapTheme ctrlMap = (CtrlMapTheme) hUiContext.get("Control_Binding");
    
    // With no binding stored in the context, the given theme node is returned unchanged; otherwise
    // the binding's theme root is returned, which is null after a cancelled editor.
    return ctrlMap == null ? themeNode : ctrlMap.getThemeRoot();
  }
}
