/*
 * Edits a pivot table binding through a multi-page wizard instead of a single panel.
 * showEditorInDialog checks that the context's "Control_Binding" is a DVT binding, then runs
 * showPivotTableEditorWizard as a task under the page definition's transaction manager. That
 * method prepares the editor and gives the wizard the rowset panel taken from the binding UI
 * panel. It then builds each wizard page from that panel, runs the dialog and validates the XML
 * when the user applies. createEditPanel requests the parent's wizard-mode binding panel.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.util.CtrlUtils;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.PivotTableWizard;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.wizard.WizardDialog;

/**
 * Wizard-based editor for the JDev Pivot Table Control.
 */
public class PivotTableEditorWizard extends PivotTableEditor
{
    /**
     * the <code>PivotTableWizard</code> object used by this editor
     */
    private PivotTableWizard m_pivotTableWizard = null;
    
    /**
     * Create a PivotTableEditorWizard.
     * @param controlBinding the ControlBinding
     */
    public PivotTableEditorWizard(ControlBinding controlBinding)
    {
        // The parent constructor sets the overview help URL; the wizard is created afterwards with
        // the same binding.
        super(controlBinding);
        
        // instantiate the Pivot Table Wizard now that we know the ControlBinding
        setPivotTableWizard( new PivotTableWizard(controlBinding) );
    }

    /**
     * This method runs the editor wizard inside a transaction.
     *
     * @param componentParent the Component to parent the dialog to
     * @param strTitle the String to use for the title
     *
     * @return true if the wizard was applied
     */
    @Override
    public boolean showEditorInDialog(Component componentParent, String strTitle)
    {
        // These are kept in fields because the anonymous Task reads them later, when the
        // transaction manager runs it.
        _parent = componentParent;
        _title = strTitle;
        
        Object cb = m_hBindingUiContext.get("Control_Binding");
        // Only a non-null BaseObject that CtrlUtils reports as a DVT binding reaches the wizard;
        // anything else returns false without showing a dialog.
        if (null != cb && 
            BaseObject.class.isAssignableFrom(cb.getClass()) && 
            CtrlUtils.isDvtBinding((BaseObject)cb))
        {
            final PageDefinition pageDef = ((CtrlValue)cb).getBindingContainer();   
            // The wizard runs inside this task, so its edits happen under the page definition's
            // "Edit Binding" transaction.
            Task editBinding = new Task()
            {
               public void run()
               {
                  boolean ok = PivotTableEditorWizard.this.showPivotTableEditorWizard(_parent, _title);
                  // A cancelled wizard calls ADFBindingUtils.cancelCreateOrBind(); the catch below
                  // turns a CancelCreationException from the task into false.
                  if (!ok) ADFBindingUtils.cancelCreateOrBind();
                }
            };

            try
            {
              pageDef.getTransactionManager().runTaskUnderTransaction("Edit Binding",editBinding);
              return true;
            }
            catch(CancelCreationException cce)
            {
              return false;
            }
          }
        return false;
    }
    
    public boolean showPivotTableEditorWizard(Component componentParent, String strTitle)
    {

      boolean bApply = false;

      if ( getPivotTableWizard() != null )
      {
        // A null editor panel ends the method with false before any wizard page is built.
        JPanel jPanelEditor = prepareEditor();
        if (jPanelEditor == null) return false;

        // hand the rowset panel to the wizard and build its pages from it
        getPivotTableWizard().setPivotTableRowsetPanel(getPivotTableRowsetPanel());

        // Every page factory gets the same rowset panel, which is null when the binding UI panel
        // is not a PivotTableRowsetPanel. All pages, with the preview last, are set before
        // initialize().
        getPivotTableWizard().setWizardPageDisplayAttributes(getPivotTableWizard().makeWizardPageDisplayAttributes(getPivotTableRowsetPanel()));
        getPivotTableWizard().setWizardPageAttributeLabels(getPivotTableWizard().makeWizardPageAttributeLabels(getPivotTableRowsetPanel()));
        getPivotTableWizard().setWizardPageConfigureDrilling(getPivotTableWizard().makeWizardPageConfigureDrilling(getPivotTableRowsetPanel()));
        getPivotTableWizard().setWizardPageConfigureAggregation(getPivotTableWizard().makeWizardPageConfigureAggregation(getPivotTableRowsetPanel()));
        getPivotTableWizard().setWizardPageConfigureSorting(getPivotTableWizard().makeWizardPageConfigureSorting(getPivotTableRowsetPanel()));

        getPivotTableWizard().setWizardPagePreview(getPivotTableWizard().makeWizardPagePreview(getPivotTableRowsetPanel()));

        getPivotTableWizard().initialize();

        WizardDialog wizardDialog = new WizardDialog(getPivotTableWizard(), WindowUtils.parentFrame(componentParent));
        wizardDialog.setWizardTitle(getPivotTableWizard().getWizardTitle());

        // runDialog returns true when the user applies the wizard; the dialog is disposed in
        // either case.
        bApply = wizardDialog.runDialog();
        wizardDialog.dispose();

        if (bApply)
        {
          // Validation runs only after an apply, and only when a rowset panel exists.
          if ( getPivotTableRowsetPanel() != null)
          {
            // validate the resulting XML
            getPivotTableRowsetPanel().validateXML();
          }
        }

      }

      return bApply;

    }
    
    public PivotTableWizard getPivotTableWizard() 
    {
        return m_pivotTableWizard;
    }

    protected void setPivotTableWizard( PivotTableWizard pivotTableWizard ) 
    {
        this.m_pivotTableWizard = pivotTableWizard;
    }
    
    /**
     * Returns null instead of failing when the binding UI panel is missing or is another type,
     * such as the HierRowsetBindPanel built for CDF bindings.
     */
    protected PivotTableRowsetPanel getPivotTableRowsetPanel()
    {
        PivotTableRowsetPanel pivotTableRowsetPanel = null;
        if ( getBindingUiPanel() instanceof PivotTableRowsetPanel )
            pivotTableRowsetPanel = ( PivotTableRowsetPanel ) getBindingUiPanel();
        return pivotTableRowsetPanel;    
    }

    /**
     * Create the EditPanel for this Viewer.
     * @return the control to be displayed in the Editor's EditPanel.
     */
    @Override
    protected JPanel createEditPanel()
    {
        // Passing true makes PivotTableEditor return the bare rowset panel for page-definition
        // rowset and hierarchy bindings. If no panel is built, no edit panel is returned.
        setBindingUiPanel(createBindingUiPanel(true));
        if (null == getBindingUiPanel())
            return null;

        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new GridBagLayout());

        // gridy advances only when an instruction component exists, so the binding panel goes in
        // row 1 with one and row 0 without; its 1.0 weights give it all extra space.
        int gridy = 0;

        JComponent instruction = getInstructionTextComponent();
        if (instruction != null)
            contentPanel.add(instruction, new GridBagConstraints(0, gridy++, 1, 1, 0.0, 0.0, 
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                                                                 new Insets(0, 0, 0, 0), 0, 0));

        contentPanel.add(getBindingUiPanel(), new GridBagConstraints(0, gridy, 1, 1, 1.0, 1.0, 
                                                                      GridBagConstraints.WEST, GridBagConstraints.BOTH, 
                                                                      new Insets(0, 0, 0, 0), 0, 0));

       return contentPanel;
    }
    
    /**
     * Delegates to the superclass.
     * @return BasePanel the new panel
     */
    @Override
    protected BasePanel createBindingUiPanel()
    {
        // This no-argument form reaches the parent's createBindingUiPanel(false), the non-wizard
        // layout; createEditPanel passes the wizard flag instead.
        BasePanel basePanelBinding = super.createBindingUiPanel();
        return basePanelBinding;
    }

}
