/*
 * Builds the property-inspector panel for a project Gantt element and caches it on the DOM node.
 * If the inherited _provider's delegate yields a GUI, that GUI is used. Otherwise the Gantt
 * control binding attached to the node is read, and a CreateGanttPanel is built from its data
 * control, iterator parent definition and iterator binding name. The panel is stored as node user
 * data and in the inherited _gui field.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

import java.util.Iterator;
import java.util.Set;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GanttModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.metadata.creators.CreateGanttPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.adfdtinternal.view.rich.metadata.piLayout.gui.TableInspectorDelegate;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProjectGanttGuiComponent extends GanttGuiComponent
{
  protected void initializeOnNode(JDevXmlContext xmlContext,
                                  Node node)
  {
    // Text, comment and other non-element nodes get no panel and leave _gui as it was.
    if (Node.ELEMENT_NODE != node.getNodeType())
      return;

    Element element = (Element)node;
    Object gui = null;

    if (_provider != null)
    {
      // look for delegate
      TableInspectorDelegate delegate =
        _provider.createDelegate(xmlContext, element);
        // A delegate that declines leaves gui null, so the binding-based panel below is built
        // instead.
        if (delegate.canProvideDelegation())  
          gui = delegate.createGui();
    }
    
    if (gui == null)
    {
      FacesDesignTimeContext dtContext =
        new FacesDesignTimeContext(xmlContext);

      // try to find BindingReference directly attached
      CtrlGantt ctrl = null;
      Set bindingDefns = ADFReferenceUtils.getBindingReferences(xmlContext, node);
      if (bindingDefns != null)
      {
        Iterator i = bindingDefns.iterator();
        BindingReference cbr = null;
        // Only the first binding reference is used, and an empty or null set leaves ctrl null.
        if (i.hasNext())
          cbr = (BindingReference)i.next();

        if (cbr != null)
          ctrl = (CtrlGantt)cbr.getBinding();
      }

      new JDevTransactionManager(xmlContext);

      DataControl dc = null;
      NamedDefinition rsiDef = null;
      NamedDefinition parentDef = null;

      if (ctrl!=null){

        dc = ctrl.getDataControl();
        
        rsiDef = ctrl.getIteratorBinding().getDefinition();
        parentDef = (NamedDefinition)rsiDef.getDefinitionParent();
      }
      GanttModelProvider mp = new GanttModelProvider(dtContext, dc, parentDef, ctrl);
      
      String iterBindingName = null;
        if (ctrl != null){
          iterBindingName = ctrl.getIterBindingName();
        } 
        

        // parentDef and iterBindingName are only set when ctrl is set, so this test is true
        // exactly when no binding was found. An unbound element gets the property-drawer creation
        // panel, and a bound one gets the panel seeded with its model provider.
        if (null == parentDef && null == iterBindingName&& null == ctrl)
            gui = new CreateGanttPanel(xmlContext, node, DvtEditor.INVOKE_MODE_PROPERTY_DRAWER);
        else
          gui = new CreateGanttPanel(xmlContext, node, mp, parentDef, iterBindingName,ctrl,true);
    }

    node.setUserData("AF_TABLE_GUI_KEY", gui, null);
    _gui = gui;
 
  }

  /**
   * Supplies the fixed string "projectGantt" through the override the base type declares.
   */
  protected String getGanttString()
  {
    return "projectGantt";
  }

}
