/*
 * Shapes a search-related prototype node and edits an existing one. createNode appends to the
 * prototype in place: a "search" node gets an f:facet named "end" holding an af:commandLink
 * labelled "Advanced", and any other node gets an empty f:facet named "content". customizeNode
 * goes through editNode. That method finds the node's ranking control binding, picks the operation
 * behind the iterator, fills a BindingUiContext, and shows a SearchBindPanel in a dialog run as a
 * JDev transaction task. On OK, the node's children are replaced by the panel's commit. m_rootNode
 * carries that outcome from the task back to the caller, so customizeNode reports true only when a
 * binding exists and the dialog was accepted.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.dnd.SearchModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.SearchBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.OperationDefinition;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SearchNodeCreator
    implements NodeCreator, NodeCustomizer
{
    public SearchNodeCreator() {
        super();
    }
    
    /**
     * The prototype is changed and returned as is; no new node is created. The cast to Element
     * assumes the prototype is an element.
     */
    public Node createNode(XmlContext xmlContext, XmlKey key, DomPosition position, Node prototypeNode) {  
      
        new FacesDesignTimeContext(xmlContext);        
     
        prototypeNode.getNamespaceURI(); 
         String afNamespace = "http://xmlns.oracle.com/adf/faces/rich";
         String fNamespace = "http://java.sun.com/jsf/core";
         Element root = ( Element )prototypeNode;
         if (root.getLocalName().equals("search")){
             // The facet is appended before its name is set. Either order gives the same DOM
             // result, because the element is the same object.
             Element facet = prototypeNode.getOwnerDocument().createElementNS(fNamespace,"facet");
             prototypeNode.appendChild(facet);
             facet.setAttribute("name","end");
             Element commandLink  = prototypeNode.getOwnerDocument().createElementNS(afNamespace,"commandLink");
             facet.appendChild(commandLink);
             commandLink.setAttribute("text", "Advanced");
         }else{
             Element facet = prototypeNode.getOwnerDocument().createElementNS(fNamespace,"facet");
             prototypeNode.appendChild(facet);
             facet.setAttribute("name","content");
         }
               
        
       
        return prototypeNode;
    }

    protected Node m_mapNode = null;

  /**
   * The task inside editNode writes this field, and editNode reads it after the transaction
   * returns, so each call resets it first.
   */
  private Node         m_rootNode = null;

  
  private static final Logger _LOGGER = 
    Logger.getLogger(MapNodeCreator.class.getName());

  /**
   * editNode returns null both when the node has no ranking binding and when the dialog is
   * cancelled; either case reports false here.
   */
  public boolean customizeNode(XmlContext xmlContext, Node node, XmlKey xmlKey)
  {
    Node editedMapNode = editNode(xmlContext, node, DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT);
    return null != editedMapNode;
  }

  /**
   * Any non-null node qualifies, whatever its key.
   */
  public boolean isNodeCustomizable(XmlContext xmlContext, Node node,
                                    XmlKey xmlKey)
  {
    if (node == null)  return false;
    return true;
  }

  /**
   * Needs a ranking binding on the node: with none, nothing is edited and null is returned.
   */
  protected Node editNode(XmlContext  xmlContext,
                          Node        editNode,
                          int         nInvokeMode)
  {
    Document document = xmlContext.getModel().getDocument();
    FacesDesignTimeContext dtContext = new FacesDesignTimeContext(xmlContext);
    CreationContext creationContext = CreationContext.getCreationContext(dtContext);

    final BindingReference bindingReference = ADFReferenceUtils.getRankingBindingReference(xmlContext, (Element)editNode);
    ControlBinding binding = (bindingReference != null)? (ControlBinding)bindingReference.getBinding() : null;
    if (binding == null)
      return null;
  
    BindingUiContext hUiContext =
      BindingUiContext.createBindingUiContext(dtContext, null, nInvokeMode, -1);

    final DataControl dc = binding.getDataControl();
    OperationDefinition operationDefinition = null;
    // The accessor is the definition parent of the iterator's definition, and its collection
    // structure lists the candidate operations.
    AccessorDefinition ad = (AccessorDefinition)((binding.getIteratorBinding()).getDefinition().getDefinitionParent());

    // Find the operation the search already uses: the one whose result the iterator binds
    Iterator opers = ad.getCollectionStructure().getOperationDefinitions().iterator();
    // If no operation matches, the last operation looked at is used, or null when there are none.
    while ( opers.hasNext() ){
       operationDefinition = (OperationDefinition)opers.next();
       // The dot in the prefix avoids partial-name matches. For example, binds
       // "findCustomers.result" does not match an operation "find", because it does not start with
       // "find.", but it does match "findCustomers".
       if (binding.getIteratorBinding().getBinds().startsWith(operationDefinition.getName() + ".") )
           break;    
    }    
    final SearchModelProvider modelProvider =  new SearchModelProvider(dtContext, dc, operationDefinition, (CtrlValue)binding);
 
   
    
    // The context entries go under fixed string keys. InsertionSubtreeRoot is the node's parent,
    // and Properties starts out as an empty map.
    hUiContext.put("DomDocument", document);
    hUiContext.put("Model_Provider", modelProvider);
    hUiContext.put("RootNode", editNode);
    hUiContext.put("InsertionSubtreeRoot", editNode.getParentNode());
    hUiContext.put("Creation Context", creationContext);
    hUiContext.put("Properties", new HashMap());
    
    hUiContext.put("ADFDesignTimeContext", dtContext);
    hUiContext.put("XmlContext", xmlContext);
    
    final JDevTransactionManager transactionManager = 
      new JDevTransactionManager(xmlContext);
    hUiContext.put("JDevTransactionManager", transactionManager);
    
    final SearchBindPanel bindPanel = new SearchBindPanel(binding);
    
    // The panel gets its context before initialize and populate run.
    bindPanel.setBindingUiContext(hUiContext);
    bindPanel.initialize();
    bindPanel.populate();
    
    
    HelpSystem.getHelpSystem().registerTopic(bindPanel, "f1_dvt_geomap_create_html");
            
    final JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(),
                                            DvtBindingResources.getResource("SEARCH_EDIT_PANEL_TITLE"), 7);   //NOTRANS

    dialog.setResizable(true);
    dialog.setContent(bindPanel);
    dialog.setPreferredSize(new Dimension(500, 500));
 
    Task newGantt = new Task(){

          public void run() {
            // A false result, the cancel path, disposes the dialog and signals cancellation;
            // m_rootNode then stays null.
            boolean ok = WizardLauncher.runDialog(dialog);
            if (!ok){
                dialog.dispose();
                ADFBindingUtils.cancelCreateOrBind();
            }else{
                // The commit writes the whole search content, so the old content goes first.
                while (editNode.getFirstChild() != null)
                    editNode.removeChild(editNode.getFirstChild());
                bindPanel.commit();
                // Setting the field to the edited node is what tells editNode and customizeNode
                // that the edit succeeded.
                m_rootNode = editNode;
            }
          }
        };
    // Cleared before the task runs so that a node from an earlier call is never returned.
    m_rootNode = null;
        
    try {
      // A CancelCreationException from the cancel path is swallowed here, and m_rootNode is left
      // as the task set it.
      transactionManager.runTaskUnderTransaction("New Search Editor", newGantt);
    } catch (CancelCreationException e) {
      
    }
   

    // The edited node on OK; null when the dialog was cancelled.
    return m_rootNode;
}
}
