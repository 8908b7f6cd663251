/*
 * Supplies context-menu actions for page definition XML nodes. For a node directly under
 * "bindings" or "executables" whose binding object is a CtrlValue in the DVT namespace, it returns
 * only DVT actions: a rule edit action for types that support validation, plus two security edit
 * actions. Every other node, and any node whose handling throws, gets the superclass's actions
 * instead.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.navigator.nodes;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.dvt.objects.CtrlGauge;
import oracle.adfdt.model.dvt.objects.CtrlGraph;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.dvt.objects.CtrlPivotTable;
import oracle.adfdt.model.log.LogUtil;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdtinternal.model.ide.navigator.nodes.PageDefActionProvider;
import oracle.adfdtinternal.model.ide.objects.ControlBindingFinder;
import oracle.adfdtinternal.model.ide.objects.actions.EditSecurityAction;
import oracle.adfdtinternal.model.ide.objects.actions.EditSecurityAction2;
import oracle.adfdtinternal.model.ide.validation.RuleEditAction;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class DvtPageDefContextualActionProvider extends PageDefActionProvider
{
  
  public DvtPageDefContextualActionProvider() {
    super();
  }

  @SuppressWarnings("unchecked")
  public List getContextualActions(XmlContext context, XmlKey key, Node node)
  {
    // Raw list, returned only on the DVT path; every other path uses the superclass's list.
    ArrayList list = new ArrayList();
    
    try {
    // A node without a parent throws here; the catch logs it and the generic actions are returned.
    String parentNodeName = node.getParentNode().getNodeName();
    // check to see if this is a binding definition
    if ("bindings".equals(parentNodeName)
        ||"executables".equals(parentNodeName))
    {
      ControlBindingFinder finder = new ControlBindingFinder(context, node);
      BaseObject object = finder.getBindingObject();

      // determine if we should provide the DVT-specific actions for this action provider
      if (object != null && CtrlValue.class.isAssignableFrom(object.getClass()) 
            && isDvtBinding(object))
      {
        // add the relevant actions
        if (supportsValidation(object)) {
          list.add(new RuleEditAction((CtrlValue) object, context));
        }
        list.add(new EditSecurityAction((BaseElementObject) object));
        list.add(new EditSecurityAction2((CtrlValue) object));
        // Returning here means a DVT binding gets these actions in place of the superclass's, not
        // in addition to them.
        return list;
      }
      
    }
    }
    catch (Exception e) {
      // The exception is only logged, and control falls through to the generic provider.
      LogUtil.getLogger().throwing(this.getClass().getName(), "getContextualActions", e);
    }
    
    // Call the generic xmlview context provider to add the remaining actions
    return super.getContextualActions(context, key, node);
  }
  
  protected boolean isDvtBinding(BaseObject ctrlObject) {
    // Matches on the binding's namespace URL; a null object is never a DVT binding.
    return ctrlObject != null && "http://xmlns.oracle.com/adfm/dvt".equals(ctrlObject.getNameSpaceUrl());
  }
  
  protected boolean supportsValidation(BaseObject ctrlObject) 
  {
    // Graph, pivot table, map theme, gauge and Gantt bindings, including their subclasses by
    // isAssignableFrom, get no rule edit action; every other DVT value binding does.
    if (CtrlGraph.class.isAssignableFrom(ctrlObject.getClass()) 
          || CtrlPivotTable.class.isAssignableFrom(ctrlObject.getClass())
          || CtrlMapTheme.class.isAssignableFrom(ctrlObject.getClass())
          || CtrlGauge.class.isAssignableFrom(ctrlObject.getClass())
          || CtrlGantt.class.isAssignableFrom(ctrlObject.getClass())
          )
    {
      return false;
    }
    return true;
  }
}
