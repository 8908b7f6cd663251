/*
 * Builds the binding property-drawer panel for a gantt control binding. It picks a project,
 * scheduling or resource-utilization panel from the "type" attributes of the first two children of
 * the binding's first child node. initializeFromDef creates a BindingUiContext, reads those child
 * definitions through getType, and builds the matching panel. It then gives the panel its context,
 * initializes it and stores it in the inherited _gui field. getRepresentativePropertyKeys reports
 * the gantt "id" attribute key, and onUpdate reacts to no property change.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.piLayout.gui;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GanttBindPanelModel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GanttRowsetBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ProjectGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ResourceUtilizationGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.SchedulingGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.ide.objects.piLayout.ui.BaseGuiComponent;
import oracle.adfdtinternal.view.rich.metadata.piLayout.gui.TableInspectorDelegateProvider;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GanttBindingGuiComponent extends BaseGuiComponent
{
    /**
     * bndObj is cast to CtrlGantt, CtrlCubicHier and ControlBinding, so the object passed in must
     * be all three.
     */
    protected void initializeFromDef(BaseObject  bndObj)
    {     
        // create the binding ui context
        BindingUiContext  hUiContext =
            BindingUiContext.createBindingUiContext(null,
                                                    (CtrlGantt)bndObj,
                                                    DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER, -1);
        
        CtrlGantt cg = (CtrlGantt)bndObj;
        // The binding's first child is read as the data map, and its child nodes as the node
        // definitions that decide the panel kind.
        Node ganttdatamap = cg.getFirstChild();
        NodeList ganttdatamapchildren = ganttdatamap.getChildNodes();
        
        Node firstNodeDefinition = (Node)null;
        Node secondNodeDefinition = (Node)null;
        
        NamedNodeMap firstNodeDefinitionNamedNodeMap = (NamedNodeMap)null;
        NamedNodeMap secondNodeDefinitionNamedNodeMap = (NamedNodeMap)null;
        
        Node firstNodeDefinitionType = (Node)null;
        Node secondNodeDefinitionType = (Node)null;
        
        if (ganttdatamapchildren != null)
          {
            // The length checks keep item(0) and item(1) inside the list; a data map with one
            // child leaves the second definition and its type null.
            if (ganttdatamapchildren.getLength() > 0)
              {
                firstNodeDefinition = ganttdatamapchildren.item(0);
                firstNodeDefinitionNamedNodeMap = firstNodeDefinition.getAttributes();
                // The type node comes from getType, so a definition without a "type" attribute is
                // judged by its last attribute instead.
                firstNodeDefinitionType = getType(firstNodeDefinitionNamedNodeMap);
                
              }
            
            if (ganttdatamapchildren.getLength() > 1)
              {
                secondNodeDefinition = ganttdatamapchildren.item(1);
                secondNodeDefinitionNamedNodeMap = secondNodeDefinition.getAttributes();
                secondNodeDefinitionType = getType(secondNodeDefinitionNamedNodeMap);
              }
          }
        
        
        GanttRowsetBindPanel  panel = (GanttRowsetBindPanel)null;
        
        // A first definition typed "Tasks" selects the project panel, and the second definition is
        // never read.
        if (firstNodeDefinitionType.getNodeValue().equals("Tasks"))
          {
            
            // now create binding.
            panel = new ProjectGanttBindPanel((ControlBinding)bndObj,
                                              new GanttBindPanelModel((CtrlCubicHier)bndObj));
          }
        else
          {
              // This is reached only when the first type is not "Tasks". For example, a first type
              // other than "Tasks" and a second type "Tasks" gives a scheduling panel.
              if (secondNodeDefinitionType.getNodeValue().equals("Tasks"))
                {
                // now create binding.
                panel = new SchedulingGanttBindPanel((ControlBinding)bndObj,
                                              new GanttBindPanelModel((CtrlCubicHier)bndObj));
                }
            
              // A second type of "TimeBuckets" gives a resource-utilization panel. It cannot also
              // equal "Tasks", so the two checks never both assign the panel.
              if (secondNodeDefinitionType.getNodeValue().equals("TimeBuckets"))
              {
                 // now create binding.
                     panel = new ResourceUtilizationGanttBindPanel((ControlBinding)bndObj,
                                              new GanttBindPanelModel((CtrlCubicHier)bndObj));
               }

          }
         // The panel receives its context before initialize is called, and only the initialized
         // panel is published as _gui.
         panel.setBindingUiContext(hUiContext);
         panel.initialize();
         _gui = panel;
    }

   // Returns the "type" attribute, or the last attribute if there is none.
   private Node getType(NamedNodeMap attributes)
   {
        Node result = null;
        
        // With attributes (id, type), the loop returns the "type" node on its second pass. With
        // (id, name), it ends and returns the name node. An empty map skips the loop and yields
        // null.
        for (int i =0; i < attributes.getLength(); i++)
          {
            result = attributes.item(i);
            if (result.getNodeName().equals("type") )
              {
                return result;
              }
          }
        return result;
   }


    /**
     * Property model updates are ignored, because the panel is built once in initializeFromDef.
     */
    public void onUpdate(PropertyModel model)
    {
    }
    
    
    // Override base class.
    protected List<XmlKey> getRepresentativePropertyKeys()
    {
        // Create a list which will indicate that there is at least one valid child present.
        ArrayList<XmlKey> list = new ArrayList<XmlKey>();
        // A single key is enough to show that at least one valid child is present.
        list.add(_GANTT_VALUE_KEY);
        return list;
    }
    

    
    // Keys for looking up nodes for this group.
    private static final XmlKey _GANTT_VALUE_KEY = ImmutableXmlKey.
                                                    createAttributeKey(QualifiedName.getQualifiedName
                                                    ("http://xmlns.oracle.com/adfm/dvt", "gantt"), "id");

    private static final XmlKey _TABLE_VALUE_KEY = ImmutableXmlKey.
                                                    createAttributeKey(QualifiedName.getQualifiedName
                                                    ("http://xmlns.oracle.com/adfm/uimodel", "table"), "id");
    // Key for querying a gui key that uniquely identifies this component.
    private static final String _TABLE_GUI_KEY = "AF_TABLE_GUI_KEY";   
    private static TableInspectorDelegateProvider _provider;

}
