/*
 * Builds the Gantt control binding and the binding-editor context for a Gantt component dropped
 * into a page. createCtrlObject first creates an iterator binding that fetches all rows, then
 * creates the Gantt control binding on top of it. createBindingUiContext reads the dropped root
 * element's local name to set the Gantt type on that control, then packs the root, creation
 * context, provider and properties into a BindingUiContext for the editor. The model key, binding
 * type and binding info are fixed values here, so every Gantt created through this class is
 * treated as a project Gantt unless a subclass overrides them.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.dvt.objects.CtrlConstants;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingGenerator;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * Model provider for Gantt components. It sets the Gantt type on the
 * control binding from the local name of the root element and creates
 * the control binding together with an unlimited-range iterator binding.
 */

public class GanttDvtModelProvider extends HierModelProvider
   {
     public GanttDvtModelProvider(ADFDesignTimeContext dtContext, 
                                  DataControl           judtDataControl, 
                                  NamedDefinition       dataControlDefinition
                                  )
       {
         super(dtContext, judtDataControl, dataControlDefinition);
       }
 
     public GanttDvtModelProvider(ADFDesignTimeContext dtContext, 
                                  DataControl judtDataControl, 
                                  NamedDefinition       dataControlDefinition,
                                  CtrlValue             _ctrlValue)
       {
         super(dtContext, judtDataControl, dataControlDefinition, _ctrlValue);
       }

     @Override
     protected String getModelKeyName()
       {
         // Fixed key for the project Gantt model; this class never switches it to the scheduling
         // or resource-utilization variants, even after the Gantt type has changed.
         return ("projectGanttModel");
       }
       
     @Override
     protected int getBindingType() 
      { 
        // Returns the constant 1 for every definition, replacing the type that the hierarchical
        // parent computes from the data control definition.
        return(1); 
      }      
       
     @Override
     protected BindingInfo getCtrlBindingInfo()
       {
         return (CtrlConstants.BINDING_INFO_GANTT);
       }
       
     @Override
      protected BindingUiContext createBindingUiContext(ADFDesignTimeContext dtContext, 
                                                        CreationContext creationContext, 
                                                        ModelProvider modelProvider, 
                                                        Node insertionSubtreeRoot, 
                                                        Element root, 
                                                        Map properties)
     {
         // The control object is cast without a check, so the control created for this provider
         // must be a CtrlGantt.
         CtrlGantt cg = (CtrlGantt)getCtrlObject();
         
           // Only the two local names tested here change the Gantt type; any other root name, such
           // as a project Gantt tag, leaves the control's current type as it is.
           if ("schedulingGantt".equals(root.getLocalName()))
           {
               // Both setGanttType overloads are called in this order: first with false, then with
               // the type name.
               cg.setGanttType(false);
               cg.setGanttType("schedulingGantt");
               
           } else if("resourceUtilizationGantt".equals(root.getLocalName()))
           {
               cg.setGanttType(false);
               cg.setGanttType("resourceUtilizationGantt");               
           }

         
         // The editor context is always built in drag-and-drop "new" mode, using the binding type
         // from getBindingType, which is 1 here unless a subclass overrides it.
         BindingUiContext hBindingUiContext =  
                BindingUiContext.createBindingUiContext(dtContext, 
                                                        cg,
                                                        DvtEditor.INVOKE_MODE_DND_NEW, 
                                                        getBindingType());
         // Each entry is stored only when its argument is non-null, so editor code that reads
         // these keys has to handle a missing entry.
         if (root != null)
              hBindingUiContext.put("RootNode", root);
         if (creationContext != null)
             hBindingUiContext.put("Creation Context", creationContext);
         if (modelProvider != null)
             hBindingUiContext.put("Model_Provider", modelProvider);
         if (properties != null)
             hBindingUiContext.put("Properties", properties);         
 
         return (hBindingUiContext);
     }   
       
       
       protected CtrlValue createCtrlObject(NamedDefinition dataControlDefinition)
       {
         // The iterator is created against the design-time page definition and this provider's
         // data control for the dropped definition.
         IteratorBinding iterBinding = 
           ADFBindingGenerator.createIteratorBinding(getDTApplication(),
                                                     getDTBaseBindingContainer(), 
                                                     getDataControl(), 
                                                     dataControlDefinition);
         // A range size of -1 makes the iterator return every row instead of a window of rows.
         iterBinding.setRangeSize(-1);
         // Uses the Gantt binding info from getCtrlBindingInfo, so a subclass that overrides that
         // method also changes the kind of control created here.
         return ((CtrlValue) createControlBinding(dataControlDefinition, 
                                                  getCtrlBindingInfo(), 
                                                  iterBinding));
       }     
   }
