/*
 * Decides which page-definition nodes the DVT customizer handles and opens the DVT binding editor
 * for them. Both getBindingEditor and showEditor build a BindingUiContext in page-definition edit
 * mode, with no ADF design-time context and the binding type that ADFmUtils reports for the
 * binding. They then hand that context to DvtBindingUtils, either to create the editor object or
 * to launch it.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.ide.objects.editors.BaseCustomizer;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTObjectEditor;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class DvtBaseCustomizer extends BaseCustomizer
{
  @Override
  public boolean isNodeCustomizable(XmlContext context, Node n, XmlKey nodeType)
  {
    // A null node, a node with no namespace, or any other namespace yields false, so only elements
    // in the DVT namespace count as customizable.
    if ((null != n) && "http://xmlns.oracle.com/adfm/dvt".equals(n.getNamespaceURI()))
    {
      return true;
    }

    return false;
  }


  @Override
  public JUDTObjectEditor getBindingEditor(ControlBinding binding)
  {
    // The editor object is created but not shown; showEditor below is the path that actually runs
    // it.
    BindingUiContext hBindingUiContext = BindingUiContext.createBindingUiContext((ADFDesignTimeContext)null, binding , DvtEditor.INVOKE_MODE_PAGEDEF_EDIT, ADFmUtils.getBindingType(binding));
    return DvtBindingUtils.createBindingEditor(hBindingUiContext);
  }
  
  @Override
  protected boolean showEditor(ControlBinding binding)
  {
    try
    {
      BindingUiContext hBindingUiContext = BindingUiContext.createBindingUiContext((ADFDesignTimeContext )null, binding , DvtEditor.INVOKE_MODE_PAGEDEF_EDIT, ADFmUtils.getBindingType(binding));
      return DvtBindingUtils.launchBindingEditor(hBindingUiContext);
    }
    catch(CancelCreationException cce)
    {
      // Cancelling the editor is reported as "not shown" (false) instead of letting the exception
      // propagate.
      return false;
    }

  }
}
