/*
 * Builds the property-drawer panel for a gantt binding, always as a scheduling gantt panel, with
 * no type inspection of the binding's children. It creates a binding-property-drawer context,
 * wraps the binding in a GanttBindPanelModel, and sets the context before initializing the panel.
 * The panel is then stored in _gui.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.piLayout.gui;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GanttBindPanelModel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.SchedulingGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;

public class SchedulingGanttBindingGuiComponent extends GanttBindingGuiComponent
{
    /**
     * bndObj must be castable to CtrlGantt, CtrlCubicHier and ControlBinding.
     */
    protected void initializeFromDef(BaseObject  bndObj)
    {     
        // create the binding ui context
        BindingUiContext  hUiContext =
            BindingUiContext.createBindingUiContext(null,
                                                    (CtrlGantt)bndObj,
                                                    DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER, -1);
        
         // now create binding.
        SchedulingGanttBindPanel  panel =
          new SchedulingGanttBindPanel((ControlBinding)bndObj, new GanttBindPanelModel((CtrlCubicHier)bndObj));
          // The panel gets its context first, then initializes, and only then becomes _gui.
          panel.setBindingUiContext(hUiContext);
          panel.initialize();
          _gui = panel;
    }
}
