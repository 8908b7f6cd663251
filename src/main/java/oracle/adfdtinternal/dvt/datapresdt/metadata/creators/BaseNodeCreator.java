package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Opens a wizard dialog, under one transaction, to create a node when one is dropped (mode 4) or
 * to edit an existing one (mode 5).
 */
public abstract class BaseNodeCreator
   implements NodeCreator, NodeCustomizer
{
  /**
   * Written by the transaction task and then returned by editNode(). It is reset to null before
   * each run, so a failed run returns null.
   */
  protected Node m_rootNode = null;
  protected String m_namespace=null;
  private static final Logger _LOGGER =Logger.getLogger(BaseNodeCreator.class.getName());
  @Override
  public Node createNode(XmlContext xmlContext, XmlKey xmlkey,
                         DomPosition domposition, Node node)
  {
    // The parameters are as follows:
    // parameters
    //    XmlContext -- XML model information
    //    XmlKey --  relationship key for the new node
    //    DomPosition -- where the node is dropped
    //    Node -- the prototype tag if included in the metadata file
    //
    // If null is returned, the drop is canceled.  Otherwise, return the
    // created node.  4 is the drop invoke mode.
    return editNode(xmlContext, node, DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW);
  }
  protected String getNamespace(){
    return m_namespace;
  }


  /**
   * Subclasses must implement to return the QName of the kind
   * of XML tag represented by the subclass.  The namespace in
   * the resulting QName should be the same as the namespace
   * for which the creator is registered in the metadata file.
   * getRootXmlKey
   *
   * @return oracle.bali.xml.metadata.XmlKey
   */
  protected abstract XmlKey getRootXmlKey();


  /**
   * getTransactionName
   *
   * @return java.lang.String
   */
  protected abstract String getTransactionName();

  @Override
  public boolean customizeNode(XmlContext xmlContext, Node node,
                               XmlKey xmlkey)
  {
    // 5 is the customize invoke mode
    Node editedNode = editNode(xmlContext, node, DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT);
    // False means editNode() produced no node, for example after a cancel or when getRootElement()
    // threw.
    return (null != editedNode);
  }
  
  @Override
  public boolean isNodeCustomizable(XmlContext xmlContext, Node node,
                                     XmlKey xmlkey)
  {
    if (null != node)
    {    
      // Only nodes whose key equals this creator's root key can be customized; a null node never
      // can.
      if (getRootXmlKey().equals(xmlkey))
      {
        return true;
      }
    }
    return false;
  }
  /**
   * Returns the help topic to load when the user presses f1 on
   * the UI.
   * getHelpTopic
   *
   * @return java.lang.String
   */
  protected abstract String getHelpTopic();

  /**
   * Gets the preferred size of the content panel shown in the
   * wizard dialog.  The default is 650 x 600.
   * getContentPanelSize
   *
   * @return java.awt.Dimension
   */
  protected Dimension getContentPanelSize()
  {
    return new Dimension(650,600);
  }

  /**
   * Subclasses must implement to create the create panel.
   * getCreatePanel
   *
   * @return BaseCreatePanel
   */
  protected abstract BaseCreatePanel getCreatePanel(BindingUiContext hUiContext,
                                                  XmlContext xmlContext);

  /**
   * Edits the node.  It invokes a wizard dialog which is used
   * to edit the node.
   * editNode
   *
   * @param xmlContext (oracle.bali.xml.model.XmlContext)
   * @param editNode (org.w3c.dom.Node)
   * @param nInvokeMode (int)
   * @return Node
   */
  protected Node editNode(XmlContext xmlContext, Node editNode,
                           int nInvokeMode)
  {    
    Document document = xmlContext.getModel().getDocument();
    FacesDesignTimeContext dtContext= new FacesDesignTimeContext(xmlContext);
    // Create the ui context hashtable that represents the information
    // for the ui
    BindingUiContext hUiContext =
      BindingUiContext.createBindingUiContext(dtContext, null, nInvokeMode, -1);


    // Put the document into the context
    hUiContext.put("DomDocument", document);

    // The edit node is dereferenced right below, so a null node throws NullPointerException before
    // any dialog opens.
    hUiContext.put("RootNode", editNode);
    // get the namespace for the first node;
    m_namespace = editNode.getNamespaceURI();

    // create a transaction manager for this binding task
    JDevTransactionManager transactionManager = new JDevTransactionManager(xmlContext);
    hUiContext.put("JDevTransactionManager", transactionManager);

    // create the creator panel
    final BaseCreatePanel creatorPanel = getCreatePanel(hUiContext, xmlContext);




    // initialize the creator
    creatorPanel.initialize();

    // register the help topic for this panel
    HelpSystem help = HelpSystem.getHelpSystem();
    help.registerTopic(creatorPanel, getHelpTopic());

    // 7 is the dialog's button mask
    final JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(),
                                             creatorPanel.getCustomDialogTitle(),
                                             7);

    // set the dialog preferred size
    dialog.setPreferredSize(getContentPanelSize());
    dialog.setResizable(true);

    // set the creation panel into the dialog
    dialog.setContent(creatorPanel);




    VetoableChangeListener listener = new VetoableChangeListener()
    {
      @Override
      public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
      {
        if ("closed".equals(e.getPropertyName()))
        {
          boolean flag = ((Boolean) e.getNewValue()).booleanValue();
          if (flag)
          {
          }
        }
      }
    };
    dialog.addVetoableChangeListener(listener);

    Task newNode = new Task()
    {
      public void run()
      {
        boolean ok = WizardLauncher.runDialog(dialog);
        // On cancel, the dialog is disposed and cancelCreateOrBind() is called. The catch of
        // CancelCreationException around the transaction assumes this call leaves the task by that
        // exception; otherwise the code falls through and still reads the root element.
        if(!ok){
          dialog.dispose();
          ADFBindingUtils.cancelCreateOrBind();
        }        
        try
        {
          // get the root element from the panel
          m_rootNode = creatorPanel.getRootElement();
        }
        catch(Exception ex){
          // A failure while building the root element is only logged, so the caller sees null.
          _LOGGER.log(Level.SEVERE, ex.getMessage(),ex);
        }
        finally
        {
          dialog.dispose();
        }

      }
    };
    m_rootNode = null;
    try
    {
      // wrap the entire activity in a global transaction
      transactionManager.runTaskUnderTransaction(getTransactionName(), newNode);
    }
    catch(CancelCreationException cce){
      // throw away the cancel -- it's a way to stop processing w/o notifying
      // the user that something's gone wrong.
    }

    // return the root node created by the task
    return m_rootNode;
  }
}
