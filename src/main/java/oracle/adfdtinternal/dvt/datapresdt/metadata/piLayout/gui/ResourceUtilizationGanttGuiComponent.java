/*
 * Builds the property-inspector panel for a resource utilization Gantt element and caches it on
 * the DOM node. A GUI from the inherited _provider's delegate wins when there is one. Otherwise
 * the node's Gantt control binding is read and the page definition is found or created. A
 * CreateGanttPanel is then built, either in property-drawer mode or from the binding's data
 * control, iterator parent definition and iterator binding name. The panel ends up as node user
 * data and in the inherited _gui field.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

import java.util.Iterator;
import java.util.Set;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;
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

public class ResourceUtilizationGanttGuiComponent extends GanttGuiComponent
{
  protected void initializeOnNode(JDevXmlContext xmlContext,
                                  Node node)
  {
    // Non-element nodes return at once with no panel built.
    if (Node.ELEMENT_NODE != node.getNodeType())
      return;

    Element element = (Element)node;
    Object gui = null;

    if (_provider != null)
    {
      // look for delegate
      TableInspectorDelegate delegate =
        _provider.createDelegate(xmlContext, element);
        // If the delegate declines, gui stays null and the binding lookup below supplies the
        // panel.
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
        // Only the first reference in the set is taken; with none, ctrl stays null.
        if (i.hasNext())
          cbr = (BindingReference)i.next();

        if (cbr != null)
          ctrl = (CtrlGantt)cbr.getBinding();
      }

      new JDevTransactionManager(xmlContext);
      
      
      // Trigger the pageDefinition creation before checking a binding.
      PageDefinition pageDefn =
        dtContext.findOrCreatePageDefinition();

      // The result is not kept. The lookup runs after findOrCreatePageDefinition has ensured a
      // page definition exists, and before the binding values are read.
      pageDefn.findControlBinding("");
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
        

        // With ctrl null, the other two values are null too, so this is effectively a "no binding"
        // test. In that case the panel opens in property-drawer mode; otherwise it gets the model
        // provider and the binding details.
        if (null == parentDef && null == iterBindingName && null == ctrl)
          gui = new CreateGanttPanel(xmlContext, node, DvtEditor.INVOKE_MODE_PROPERTY_DRAWER);
        else
          gui = new CreateGanttPanel(xmlContext, node, mp, parentDef, iterBindingName,ctrl,true);
    }

    node.setUserData("AF_TABLE_GUI_KEY", gui, null);
    _gui = gui;
 
  }

  /**
   * Fixed string "resourceUtilizationGantt" returned for the base type's override.
   */
  protected String getGanttString()
  {
    return "resourceUtilizationGantt";
  }
}
