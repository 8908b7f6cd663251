/*
 * Creates and edits hierarchy viewer nodes on top of BaseNodeCreator. It supplies the root key,
 * transaction name and help topic, and a CreateTVPanel as the create panel. editNode shows that
 * panel in a fixed-size, non-resizable dialog, run as a JDev transaction task. After the dialog, a
 * panel set to bind now gets its quick layout choice copied into the context's Properties map and
 * runs the TVModelProvider binding UI; the root node is then read back from the context. Otherwise
 * the panel's own root element is used. The result reaches the caller through the m_rootNode field
 * inherited from BaseNodeCreator, which is reset before each run.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Map;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.dnd.TVModelProvider;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class TVNodeCreator
  extends BaseNodeCreator
{

   protected XmlKey getRootXmlKey()
  {
    return DataPresConstants.DVT_FACES_HV_KEY;
  }

  protected String getTransactionName()
  {
    return "New Hierarchy Editor"; //NOTRANS
  }

  protected String getHelpTopic()
  {
   return "f1_dvt_hv_overview_html";  //NOTRANS
  }


  protected BaseCreatePanel getCreatePanel(BindingUiContext uiContext,
                                           XmlContext       xmlContext)
  {
    // The context passed in becomes the panel's binding context. editNode later reads Properties
    // and RootNode back from it.
    return new CreateTVPanel(uiContext, xmlContext);
  }

  protected Node editNode(XmlContext  xmlContext,
                          Node        editNode,
                          int         nInvokeMode)
  {
    Document document = xmlContext.getModel().getDocument();
    FacesDesignTimeContext dtContext = new FacesDesignTimeContext(xmlContext);
    
    BindingUiContext hUiContext =
      BindingUiContext.createBindingUiContext(dtContext, null, nInvokeMode, -1);
    hUiContext.put("DomDocument", document);
      // RootNode is seeded with the edited node; the binding UI path may put a different node
      // under this key.
      hUiContext.put("RootNode", editNode);
    final JDevTransactionManager transactionManager =
      new JDevTransactionManager(xmlContext);
    hUiContext.put("JDevTransactionManager", transactionManager);
    final BaseCreatePanel creatorPanel =  getCreatePanel(hUiContext, xmlContext);
    creatorPanel.initialize();
    HelpSystem.getHelpSystem().registerTopic(creatorPanel, getHelpTopic());

    final JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(),
                              creatorPanel.getCustomDialogTitle(), 7);


   

    // Fixed 700 by 627 size; resizing is turned off on the next line.
    dialog.setPreferredSize(700, 627);
    dialog.setResizable(false);
    dialog.setContent(creatorPanel);

    dialog.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
      {
        if ("closed".equals(evt.getPropertyName()) && ((Boolean)evt.getNewValue()).booleanValue())
        {
        }
      }
    });

    Task newNode = new Task(){

          public void run() {
            boolean ok = WizardLauncher.runDialog(dialog);
            if (!ok){
             dialog.dispose();
             ADFBindingUtils.cancelCreateOrBind();
            }
            try{
                 // The cast relies on getCreatePanel returning a CreateTVPanel. Any other panel
                 // type throws here, the catch prints the trace, and m_rootNode stays null.
                 CreateTVPanel createTVPanel = (CreateTVPanel)creatorPanel;
                 if (createTVPanel.isBindNow()){

                     TVModelProvider tvm =createTVPanel.getTVModelProvider();
                     // This method stores no Properties entry itself; if the lookup yields null,
                     // the put throws and the catch leaves m_rootNode null.
                     Map properties = (Map)createTVPanel.getBindingUiContext().get("Properties"); //NOTRANS
                     properties.put("quickLayout",  createTVPanel.getSelectedQl());
                     tvm.displayBindingUI(createTVPanel.getBindingUiContext());
                     m_rootNode = (Node)createTVPanel.getBindingUiContext().get("RootNode"); //NOTRANS     
                 }
                 else{

                     m_rootNode = creatorPanel.getRootElement();        
                 }
            }
            catch(Exception e){
                e.printStackTrace();
            }
            finally{
                // The dialog is disposed after either branch and after an exception.
                dialog.dispose();
            }
          }
        };
    m_rootNode = null;
    try {
     // Runs under the name from getTransactionName. A CancelCreationException is swallowed and
     // m_rootNode keeps whatever the task set.
     transactionManager.runTaskUnderTransaction(getTransactionName(), newNode);
    } catch (CancelCreationException e) {

    }

    return m_rootNode;

  }
}
