/*
 * Builds the design-time edit panel for a Gantt control binding by picking one of three Gantt
 * binding panels: project, scheduling or resource utilization. In drag-and-drop mode the choice
 * comes from the local name of the root XML element in the binding UI context. In the
 * page-definition new and edit modes it comes from the binding type, and a data source picker
 * panel built around the chosen panel is stacked above it. Every branch except project in
 * drag-and-drop mode also writes the Gantt type onto the CtrlGantt control definition, and every
 * branch sets a context help id. The chosen panel is kept in bindPanel and m_bindingUiPanel, and
 * commit later delegates to it, so createEditPanel must run before commit.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.DataSourcePickerPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GanttBindPanelModel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GanttRowsetBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ProjectGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ResourceUtilizationGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.SchedulingGanttBindPanel;
import oracle.bali.ewt.dialog.JEWTDialog;

import org.w3c.dom.Element;

public class GanttEditor extends CubicHierEditor {

    public GanttEditor(ControlBinding def) {
        super(def);
    }

    @Override
    protected JPanel createEditPanel() {

        // Cleared first so that a panel from an earlier call is not reused when no branch below
        // matches; in that case an empty content panel is returned.
        bindPanel = null;
        JPanel contentPanel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        int invokeMode = this.getInvokeMode();
        int bindingType = this.getBindingType();

        // Configure the binding panel object in the following cases:
        // No external editor present:
        //    - Gantt control dropped from Component Palette
        // External editor present:
        //    - Gantt Table/Graph invoked from DT
        if (DvtEditor.INVOKE_MODE_DND_NEW == this.getInvokeMode()) {
            // Component palette usage:
            GanttBindPanelModel hierPanelModel = new GanttBindPanelModel((CtrlCubicHier) this.getControlDef());
            // The RootNode element's local name picks the panel; a name other than the three
            // listed leaves bindPanel null.
            if (((Element) m_hBindingUiContext.get("RootNode")).getLocalName().equals("projectGantt")) {              
                // In this mode the project branch leaves the Gantt type on the control definition
                // unchanged, unlike the other two branches.
                this.bindPanel = new ProjectGanttBindPanel(this.getControlDef(), hierPanelModel);
                // Context aware help url:
                this.setHelpUrl("f1_dvt_gantt_proj_ui_first_html");
            }
            else if (((Element) m_hBindingUiContext.get("RootNode")).getLocalName().equals("schedulingGantt")) {
                // The boolean overload is passed false here; only the page-definition project
                // branch passes true.
                CtrlGantt cg = (CtrlGantt) this.getControlDef();
                cg.setGanttType(false);
                cg.setGanttType("schedulingGantt");               
                this.bindPanel = new SchedulingGanttBindPanel(this.getControlDef(), hierPanelModel);
                // Context aware help url:
                this.setHelpUrl("f1_dvt_gantt_sched_ui_first_html");
            }
            else if (((Element) m_hBindingUiContext.get("RootNode")).getLocalName().equals("resourceUtilizationGantt")) {
                CtrlGantt cg = (CtrlGantt) this.getControlDef();
                cg.setGanttType(false);
                cg.setGanttType("resourceUtilizationGantt");
                this.bindPanel = new ResourceUtilizationGanttBindPanel(this.getControlDef(), hierPanelModel);
                // Only the resource utilization panel gets a preferred size in drag-and-drop mode,
                // at 460 by 450, which is 15 pixels taller than the 435 used in the
                // page-definition modes.
                contentPanel.setPreferredSize(new Dimension(460, 450));
                // Context aware help url:
                this.setHelpUrl("f1_dvt_gantt_res_ui_first_html");
            }          
        }
        else if( DvtEditor.INVOKE_MODE_PAGEDEF_EDIT == invokeMode ||
                 DvtEditor.INVOKE_MODE_PAGEDEF_NEW == invokeMode)
        {
            // External (Gantt table or graph) invoked from DT:
            GanttBindPanelModel hierPanelModel = new GanttBindPanelModel((CtrlCubicHier) this.getControlDef());
            // Add Binding panel is based on the binding type:
            if( DvtEditor.BINDING_TYPE_PROJECT_GANTT == bindingType)
            {           
                // The control definition is cast to CtrlGantt, so these branches depend on the
                // edited binding being a Gantt binding.
                CtrlGantt cg = (CtrlGantt) this.getControlDef();
                cg.setGanttType(true);
                cg.setGanttType("projectGantt");
                this.bindPanel = new ProjectGanttBindPanel(this.getControlDef(), hierPanelModel);
                // Context aware help url:
                this.setHelpUrl("f1_dvt_gantt_proj_bind_first_html");
            }
            else if( DvtEditor.BINDING_TYPE_SCHEDULING_GANTT == bindingType)
            {
                CtrlGantt cg = (CtrlGantt) this.getControlDef();
                cg.setGanttType(false);
                cg.setGanttType("schedulingGantt");
                this.bindPanel = new SchedulingGanttBindPanel(this.getControlDef(), hierPanelModel);
                // Context aware help url:
                this.setHelpUrl("f1_dvt_gantt_sched_bind_first_html");
            }
            else if( DvtEditor.BINDING_TYPE_RESOURCE_UTILIZATION_GANTT == bindingType)
            {
                CtrlGantt cg = (CtrlGantt) this.getControlDef();
                cg.setGanttType(false);
                cg.setGanttType("resourceUtilizationGantt");
                this.bindPanel = new ResourceUtilizationGanttBindPanel(this.getControlDef(), hierPanelModel);
                // Context aware help url:
                this.setHelpUrl("f1_dvt_gantt_res_bind_first_html");
            }
            // Setup the layout for invoking PGW from DT:
            contentPanel.setPreferredSize(new Dimension(460, 435));
            // These shared constraints fill both directions with weight 1.0, so the picker and the
            // binding panel added with them both take up extra space when the dialog is resized.
            constraints.anchor = GridBagConstraints.WEST;
            constraints.fill = GridBagConstraints.BOTH;
            constraints.weightx = 1.0f;
            constraints.weighty = 1.0f;
        }

        boolean hasBindPanel = false;
        DataSourcePickerPanel dataSourcePickerPanel = null;
        JPanel pickerContainer  = null;

        // The binding UI context is handed to the panel before initialize is called.
        if (this.bindPanel != null) {
            hasBindPanel = true;
            this.bindPanel.setBindingUiContext(this.getBindingUiContext());
            this.bindPanel.initialize();

            // The picker is created only in the two page-definition modes, so in drag-and-drop
            // mode only the binding panel is added.
            if (this.getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW ||
                this.getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT ) {

                // Create the Data Source Picker panel:
                dataSourcePickerPanel =
                    new DataSourcePickerPanel(this.bindPanel, this.getControlDef());

                // Invoke mode and binding type are set on the picker before its initialize call.
                dataSourcePickerPanel.setInvokeMode(this.getInvokeMode());
                dataSourcePickerPanel.setBindingType(this.getBindingType());
                dataSourcePickerPanel.initialize();
                dataSourcePickerPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

                // Add the data source picker panel to a container whose layout is BoxLayout.
                pickerContainer = new JPanel();
                // A vertical BoxLayout, together with the picker's LEFT_ALIGNMENT, keeps the
                // picker against the left edge of its container.
                pickerContainer.setLayout(new BoxLayout(pickerContainer, BoxLayout.Y_AXIS));
                pickerContainer.add( dataSourcePickerPanel);
            }
        }
  
        if (dataSourcePickerPanel != null && pickerContainer != null) {
            // set the picker panel layout for no external editor mode:
            if (DvtEditor.INVOKE_MODE_PAGEDEF_NEW != this.getInvokeMode() &&
                DvtEditor.INVOKE_MODE_PAGEDEF_EDIT != this.getInvokeMode())
            {
                contentPanel.add(pickerContainer, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                  new Insets(0, 0, 5, 0), 0, 0));
            }
            else {
                // set the picker panel layout for invoking PGW from DT:
                contentPanel.add(pickerContainer, constraints);
            }
        }

        // In drag-and-drop mode the binding panel goes to column 0, row 1 with full weight, so it
        // takes all the extra space.
        if (hasBindPanel) {
            if (this.getInvokeMode() != DvtEditor.INVOKE_MODE_PAGEDEF_NEW &&
                this.getInvokeMode() != DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
            {
                contentPanel.add(this.bindPanel,
                                 new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                             GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0), 0, 0));
            }
            else {
                // Use predefined constraints when invoking PGW from DT viewer
                constraints.gridx = 0;
                // A gridx of 0 with the default relative gridy places the binding panel in column
                // 0, below the picker added with the same constraints.
                contentPanel.add(this.bindPanel, constraints);
            }
        }

        // Keep the bindPanel object as the editor's binding UI panel:
        m_bindingUiPanel = this.bindPanel;

        // The returned panel holds only the components added above. When no binding panel was
        // chosen, it is empty but may still carry a preferred size.
        return contentPanel;
    }

    @Override
    protected JEWTDialog findOrCreateEditDialog(Component parent, String title) {
        // The base dialog is reused or created first; only its OK button state is changed here.
        JEWTDialog dialog = super.findOrCreateEditDialog(parent, title);
        if (getInvokeMode() == DvtEditor.INVOKE_MODE_PAGEDEF_NEW) {
            // The OK button starts disabled only when a new binding is being created from the page
            // definition. In every other mode it keeps the state the superclass gave it.
            dialog.setOKButtonEnabled(false);
        }
        return dialog;
    }

    /**
     * Write the update to the binding.
     */
    public void commit(){                    
        ((GanttRowsetBindPanel) this.bindPanel).commit();
    }

    /**
     * Replaced on each createEditPanel call and copied into m_bindingUiPanel. commit casts it to
     * GanttRowsetBindPanel, so it must be set before commit is called.
     */
    BasePanel bindPanel;
}
