/*
 * Opens the hierarchy viewer binding editor for an element whose ranking binding reference
 * resolves to a control binding. isNodeCustomizable accepts a node only when that binding exists
 * and its iterator binding has a definition. customizeNode builds a BindingUiContext in page
 * definition edit mode and fills it with the root node, an HVRebindModelProvider over the binding
 * as a CtrlHier, the creation context, the design time context, the XML context and an empty
 * property map. It then hands that context to the provider to display the editing UI.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.util.HashMap;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.dnd.HVRebindModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.dnd.TVModelProvider;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCustomizer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This customization is for the Hierarchy Viewer
 * It will generate a creation context for a HV Provider of a CtrlHierarchy Object
 **/
public class HVNodeCustomizer implements NodeCustomizer
{
  public boolean customizeNode(XmlContext context, Node n, XmlKey xmlKey)
  {
      BindingReference bindingReference = this.getBindingReference(context, (Element)n);
      // A missing reference or binding leaves binding null; the editor is then skipped, but the
      // method still returns true.
      ControlBinding binding = (bindingReference!=null) ? (ControlBinding)bindingReference.getBinding() : null;

    if (binding != null)
    {
        BindingUiContext hBindingUIContext = null;

        ADFDesignTimeContext dtContext = new FacesDesignTimeContext(context);
        CreationContext creationContext = CreationContext.getCreationContext(dtContext);

        // Casting to CtrlHier throws ClassCastException if the bound control is of another binding
        // type.
        TVModelProvider hvModelProvider = new HVRebindModelProvider(dtContext,
                                                                    (CtrlHier)binding);

        hBindingUIContext = BindingUiContext.createBindingUiContext((ADFDesignTimeContext)null,
                                                                    binding,
                                                                    DvtEditor.INVOKE_MODE_PAGEDEF_EDIT,
                                                                    ADFmUtils.getBindingType(binding));
        if (n!=null)
            hBindingUIContext.put("RootNode",n);

        hBindingUIContext.put("Model_Provider",
                              hvModelProvider);
        hBindingUIContext.put("Creation Context",
                              creationContext);
        hBindingUIContext.put("ADFDesignTimeContext", dtContext);
        hBindingUIContext.put("XmlContext", context);
        hBindingUIContext.put("Properties", new HashMap());

        hvModelProvider.displayEditingUI(hBindingUIContext);

    }

    return true;
  }

  public boolean isNodeCustomizable(XmlContext context, Node n, XmlKey xmlKey)
  {
      BindingReference br = this.getBindingReference(context, (Element)n);

      if (br == null)
          return false;


      ControlBinding cb = (ControlBinding)br.getBinding();

      // Any exception while reaching the iterator binding or its definition, such as a null
      // iterator binding, makes the node not customizable rather than propagating.
      try
      {
          if ((cb != null) && (cb.getIteratorBinding().getDefinition() != null))
              return true;
      }
      catch (Exception e)
      {
          return false;
      }
      return false;
  }

  /**
   * Both customizeNode and isNodeCustomizable find the binding through this method, which uses the
   * ranking binding reference lookup.
   */
  protected BindingReference getBindingReference(XmlContext context,
                                                 Element element)
  {
      return ADFReferenceUtils.getRankingBindingReference(context, element);
  }
}
