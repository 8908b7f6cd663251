/*
 * Edits a hierarchical control binding (CtrlHier) through a TVBindPanel shown in a resizable 800
 * by 600 dialog. The shared BindingUiContext must be set before createEditPanel runs, because the
 * panel receives it at creation; the binding type and invoke mode accessors only forward to that
 * context. On save, a transaction task clears the definition's child nodes and appends one rule
 * per structure name the panel lists, each carrying the panel's attribute names for that
 * structure. When the page definition has a navigator node, that node's generated Java files are
 * then updated and its bean saved.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.Component;
import java.beans.PropertyVetoException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.transaction.Task;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.TVBindPanel;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTCtrlHierEditor;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.binding.meta.StructureDefinition;

public class TVEditor extends JUDTCtrlHierEditor implements DvtEditor {

  /**
   * Null until setBindingUiContext is called; each forwarding accessor checks it first, so calls
   * made before then are ignored or report -1.
   */
  protected BindingUiContext m_hBindingUiContext = null;

  public TVEditor(ControlBinding controlBinding) {
    super(controlBinding);
    setHelpUrl("f1_dvt_hierview_bind_html");
  }

  public void setBindingUiContext(BindingUiContext hBindingUiContext)
  {
    m_hBindingUiContext = hBindingUiContext;
  }

  public BindingUiContext getBindingUiContext()
  {
    return m_hBindingUiContext;
  }

  public void setBindingType(int nBindingType)
  {
    if (null == m_hBindingUiContext)
    {
      return;
    }

    m_hBindingUiContext.setBindingType(nBindingType);
  }

  public int getBindingType()
  {
    if (null == m_hBindingUiContext)
    {
      // -1 is the value reported when no context has been set, instead of failing.
      return -1;
    }

    return m_hBindingUiContext.getBindingType();
  }

  public void setInvokeMode(int nInvokeMode)
  {
    if (null == m_hBindingUiContext)
    {
      return;
    }

    m_hBindingUiContext.setInvokeMode(nInvokeMode);
  }

  public int getInvokeMode()
  {
    if (null == m_hBindingUiContext)
    {
      return -1;
    }

    return m_hBindingUiContext.getInvokeMode();
  }

  public void initFromDef() {
    CtrlHier def = (CtrlHier)getControlDef();
    if (def == null) return;
    
    if (def.isNewInstance()) return;
  }

  public void commit() {
    // The cast assumes the edit panel came from createEditPanel; any other panel type throws
    // ClassCastException.
    TVBindPanel tbp = (TVBindPanel)getEditPanel();
    tbp.commit();
  }
  public void validateEditPanel() throws PropertyVetoException {
    TVBindPanel tbp = (TVBindPanel)getEditPanel();
  }

  /**
   * Rebuilds the definition's child rules from the panel; any exception is rethrown unchecked, so a
   * failed save reaches the caller.
   */
  public void saveToDef() {
    
    try {
      CtrlHier def = (CtrlHier)getControlDef();

      // The rebuild runs as a Task passed to the definition's transaction manager instead of
      // editing the definition directly.
      Task task1 = new Task() {
          public void run() {
            TVBindPanel tbp = (TVBindPanel)getEditPanel();
            CtrlHier def = (CtrlHier)getControlDef();
            
            // Existing children are cleared first, so saving twice does not leave the same rules
            // appended twice.
            def.removeChildNodes();
            
            Map <StructureDefinition ,CtrlHierTypeBinding> rules = tbp.getRules();
            // The order of this name list sets the order in which rules are appended as children.
            List <String> sdns = tbp.getRulesSd();
            
            for (String sdn : sdns)
            {
                StructureDefinition sd = tbp.getSdbyName(sdn);
                // Assumes every listed structure name maps to a structure with a rule; a missing
                // one throws and the outer catch rethrows it to the caller.
                CtrlHierTypeBinding rule = rules.get(sd);
                
                Collection<String> attributeNames = tbp.getAttributes(sd);
                // The attribute names are copied into an array because setAttrNames takes one;
                // with two attributes the array has length 2, filled at index 0 and 1.
                String [] attNamesS = new String [attributeNames.size()];
                int index = 0;
                for (String s : attributeNames)
                    attNamesS[index++] = s;
                rule.setAttrNames(attNamesS);
                def.appendChild(rule);
            }
          }
        };

      // "init1" is the name under which the task is handed to the transaction manager.
      def.getTransactionManager().runTaskUnderTransaction("init1", task1);
        
      // notify
      if (JdevUtils.getPageDefinitionNodeObject(getControlDef().getBindingContainer()) != null)
      {
        // The node lookup is repeated for each call; the generated Java files are updated before
        // the bean is saved.
        JdevUtils.getPageDefinitionNodeObject(getControlDef().getBindingContainer())
              .updateNodeJavaFilesGenerated();
        JdevUtils.getPageDefinitionNodeObject(getControlDef().getBindingContainer())
              .saveBean();
      }
        
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  //---------------------------------------------------------------------------
  // create the edit panel
  //---------------------------------------------------------------------------

  /**
   * Create the edit panel. The edit panel is displayed to the user with other important controls, for example the OK and
   * Cancel buttons.
   */
  protected JPanel createEditPanel() {
    TVBindPanel tvpanel = new TVBindPanel((ControlBinding)getJUDTObject());
    // The context is handed over before initialize, so initialize can read it.
    tvpanel.setBindingUiContext(getBindingUiContext());
    tvpanel.initialize();
    return tvpanel;
  }

  /**
   * @param title The title of the dialog that displays this editor.
   */
  @Override 
  protected JEWTDialog findOrCreateEditDialog(Component parent, String title) {
    JEWTDialog dialog = super.findOrCreateEditDialog(parent, title);
    // The dialog from the superclass is given a preferred size of 800 by 600 and made resizable on
    // every call.
    dialog.setPreferredSize(800,  600);
    dialog.setResizable(true);
    return dialog;
  }

}
