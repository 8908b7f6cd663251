/*
 * Builds the Gantt appearance panel for an element. It prefers a panel from the static delegate
 * provider and otherwise builds a CreateGanttPanel set up from the element's Gantt binding. Unlike
 * the parent class, it does not reuse a panel cached on the node. Each call rebuilds the panel,
 * overwrites the node's user data under the same key and then sets _gui.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

import java.util.Iterator;
import java.util.Set;

import javax.swing.JPanel;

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

public abstract class GanttAppearanceComponent extends GanttGuiComponent
{
 @Override
  protected void initializeOnNode(JDevXmlContext xmlContext, Node node)
  {
    // Non-element nodes leave _gui unchanged.
    if (Node.ELEMENT_NODE != node.getNodeType() )
      return;

    Element elem = (Element)node;

    Object gui = null;
   
    
    if (_provider != null)
    {
      TableInspectorDelegate delegate = _provider.createDelegate(xmlContext, elem);
      if (delegate.canProvideDelegation())
        gui = delegate.createGui();
    }
    
    // if the provider didn't provide a gui, then make the default one.
    if (gui == null)
    {
      
       FacesDesignTimeContext m_dtContext = new FacesDesignTimeContext(xmlContext);
       CtrlGantt ctrlGantt = null;
       // Only the first binding reference from the set is used; a null set or a null first
       // reference leaves ctrlGantt null.
       Set                  bindingRefs = ADFReferenceUtils.getBindingReferences(xmlContext, node);  
       if (bindingRefs != null)
       {
         Iterator iterator = bindingRefs.iterator();           
         BindingReference ref = null;
         if (iterator.hasNext())
         ref = (BindingReference)iterator.next();
         if (ref !=null)
           ctrlGantt  = (CtrlGantt)ref.getBinding();
       }
          
       DataControl dc = null;
       NamedDefinition iterDefn = null;
       NamedDefinition parentDefn = null;
       if(ctrlGantt != null)
       {
       dc = ctrlGantt.getDataControl();
       iterDefn = ctrlGantt.getIteratorBinding().getDefinition();
       parentDefn = (NamedDefinition) iterDefn.getDefinitionParent();

       }
       
       // The provider is built even without a binding, then with null arguments, but only the
       // bound branch passes it on.
       GanttModelProvider modelProvider =
         new GanttModelProvider(m_dtContext, dc, parentDefn, ctrlGantt);
       String iterBindingName = null;
       if (ctrlGantt != null)
         iterBindingName =  ctrlGantt.getIterBindingName();      
       CreateGanttPanel panel = null;
       // parentDefn and iterBindingName are set only from a non-null ctrlGantt, so this test holds
       // exactly when ctrlGantt is null.
       if(null == parentDefn && null == iterBindingName && null== ctrlGantt)
       {
        // no binding yet: build the panel without a model
        panel = new CreateGanttPanel(xmlContext, node, DvtEditor.INVOKE_MODE_PROPERTY_DRAWER);
       }
       else
       {
        panel = new CreateGanttPanel(xmlContext, node, modelProvider,
         parentDefn, iterBindingName, ctrlGantt, true);
       }
       // A null appearance panel is replaced by an empty JPanel, so from here on _gui is never
       // null and the error label is not shown.
       gui = panel.getAppearancePanel();

      // if the creator couldn't get the gui, then create a default empty one.
      if (gui == null)
        gui = new JPanel();
    }
    
    // store the gui in the node.
    node.setUserData(_TABLE_GUI_KEY, gui, null);
    _gui = gui;
  }
}
