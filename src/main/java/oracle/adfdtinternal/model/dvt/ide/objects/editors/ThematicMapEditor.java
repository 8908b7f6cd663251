/*
 * Edits a hierarchical control binding (CtrlHier) through a ThematicMapBindPanel whose wizard is
 * shown in a WizardDialog. createEditPanel reads the "RootNode" element from the shared
 * BindingUiContext, decides whether a whole thematic map or a data layer is being created, and
 * stores the base map and data layer elements back into the context before the panel initializes.
 * The context is read without a null check there, so setBindingUiContext must be called first.
 * When the wizard is applied, saveToDef appends every rule the panel reports to the definition
 * inside a transaction, then refreshes the page definition's navigator node only if the page
 * definition has no ResourceBundle child.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.Component;
import java.beans.PropertyVetoException;

import javax.swing.JPanel;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.transaction.Task;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ThematicMapBindPanel;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTCtrlHierEditor;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;

import org.w3c.dom.Element;

public class ThematicMapEditor extends JUDTCtrlHierEditor implements DvtEditor {

  /**
   * Null until setBindingUiContext is called; the forwarding accessors then ignore calls or report
   * -1.
   */
  protected BindingUiContext m_hBindingUiContext = null;
  private Component m_parentComponent = null;

  public ThematicMapEditor(ControlBinding controlBinding) {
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
    ThematicMapBindPanel tbp = (ThematicMapBindPanel)getEditPanel();
    tbp.commit();
  }
  public void validateEditPanel() throws PropertyVetoException {
    ThematicMapBindPanel tbp = (ThematicMapBindPanel)getEditPanel();
  }
  //---------------------------------------------------------------------------
  // create the edit panel
  //---------------------------------------------------------------------------

  /**
   * Create the edit panel. The edit panel is displayed to the user with other important controls, for example the OK and
   * Cancel buttons.
   */
  protected JPanel createEditPanel() {
    ThematicMapBindPanel panel = new ThematicMapBindPanel((ControlBinding)getJUDTObject());
    // The caller is expected to have stored the root element of the component being bound under
    // "RootNode".
    Element root = (Element) m_hBindingUiContext.get("RootNode");
    
    // A root tagged "dvt:thematicMap" means a whole map is being created, so the root itself is
    // recorded as the base map.
    if (root.getTagName().equals("dvt:thematicMap")) {
      panel.setCreatedNodeType(ThematicMapBindPanel.NodeType.THEMATIC_MAP);
      m_hBindingUiContext.put("ThematicMapBasemap", root);
    }
    else {
      // Any other root is taken as a data layer: the base map comes from the
      // "InsertionSubtreeRoot" entry and the root is recorded as the data layer.
      panel.setCreatedNodeType(ThematicMapBindPanel.NodeType.DATA_LAYER);
      Element insertionSubtreeRoot = (Element) m_hBindingUiContext.get("InsertionSubtreeRoot");
      m_hBindingUiContext.put("ThematicMapBasemap", insertionSubtreeRoot);
      m_hBindingUiContext.put("ThematicMapDataLayer", root);
    }
    
    // The context is passed only after both keys are filled in, so initialize sees the base map
    // and, for a layer, the data layer.
    panel.setBindingUiContext(m_hBindingUiContext);
    panel.initialize();

    return panel;
  }

  /**
   * @param title The title of the dialog that displays this editor.
   */
  @Override 
  protected JEWTDialog findOrCreateEditDialog(Component parent, String title) {
    JEWTDialog dialog = super.findOrCreateEditDialog(parent, title);
    dialog.setPreferredSize(800,  600);
    dialog.setResizable(true);
    return dialog;
  }

  public void saveToDef() {
    
    try {
      CtrlHier def = (CtrlHier)getControlDef();

      Task task1 = new Task() {
          public void run() {
            ThematicMapBindPanel tbp = (ThematicMapBindPanel)getEditPanel();
            CtrlHier def = (CtrlHier)getControlDef();

            // Unlike TVEditor, existing children are not removed here; rules are only appended,
            // and a null array appends nothing.
            CtrlHierTypeBinding[] ctrlBnd = tbp.getAllRules();
            for (int i = 0;ctrlBnd != null && i < ctrlBnd.length; i++) {
              try {                
                def.appendChild(ctrlBnd[i]);
              } catch(Exception ex){
                // A rule whose append throws is skipped and the loop moves on to the next one, so
                // one failure does not stop the rest.
                continue;
              }
            }
          }
        };

      def.getTransactionManager().runTaskUnderTransaction("init1", task1);
        
      // update the page definition node only when it has no resource bundle
      PageDefinition pageDef = getControlDef().getBindingContainer();
      Element elem = pageDef.findChild("ResourceBundle");
      // The refresh also needs a navigator node for the page definition; without one nothing is
      // updated or saved.
      if (elem == null && JdevUtils.getPageDefinitionNodeObject(pageDef)!= null)
      {
        JdevUtils.getPageDefinitionNodeObject(pageDef).updateNodeJavaFilesGenerated();
        JdevUtils.getPageDefinitionNodeObject(pageDef).saveBean();
      }
        
    } catch(Exception e) {
      // Any failure in the task or the refresh is rethrown unchecked, so it reaches
      // showEditorInDialog's caller.
      throw new RuntimeException(e);
    }
  }

  @Override 
  public boolean showEditorInDialog(Component parent, String title) {
    boolean bApply = false;
    // prepareEditor supplies the panel; a null panel or one of another type returns false without
    // showing any dialog.
    JPanel jPanelEditor = prepareEditor();
    // No editor
    if (jPanelEditor == null)
        return false;

    // Wrong editor
    if (!(jPanelEditor instanceof ThematicMapBindPanel))
        return false;
    
    ThematicMapBindPanel panel = (ThematicMapBindPanel) jPanelEditor;
    Wizard wizard = panel.getWizard();
    // The wizard dialog is parented on the frame that contains the given component.
    WizardDialog wzd = new WizardDialog(wizard, WindowUtils.parentFrame(parent));
    wzd.setWizardTitle(title);
    // runDialog's result is both the return value and the trigger for saving below.
    bApply = wzd.runDialog();

    // Save when the user applied the dialog
    try {
      if (bApply) saveToDef();
    } finally {
      // Disposal sits in finally so the dialog is released even when saveToDef throws.
      wzd.dispose();
    }
    return bApply;
    }

}
