package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCustomizer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base customizer for DVT components that can be bound via the control binding 
 * data.
 */
public class DvtBaseComponentCustomizer implements NodeCustomizer
{
    /**
     * Customizes the specified base Dvt component node.
     * @param context The customization context.
     * @param node The base DVT component node.
     * @param key The xml key.
     * @return the binding editor result, or true if the node has no binding
     */
    public boolean customizeNode(XmlContext context, 
                                 Node node, 
                                 XmlKey key)
    {
        // The cast means a non-Element node throws ClassCastException here.
        BindingReference ref = getBindingReference(context, (Element)node);
        ControlBinding binding = (ref != null) ? (ControlBinding)ref.getBinding() : null;
        
        if (binding != null)
        {
            BindingUiContext ctx = null;
            
            // maps and map themes are special cases and we need to use a 
            // special ui context for these components.
            if (binding instanceof CtrlMapTheme)
            {
                // first create a new ui context to wrap info for this customizer
                ctx = BindingUiContext.createBindingUiContext((ADFDesignTimeContext)null, 
                                                              binding, 
                                                              DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER,
                                                              ADFmUtils.getBindingType(binding));
                

                // add reference to the root node - this is usually a theme node
                CtrlMapTheme theme = (CtrlMapTheme)binding;
                // The theme root is set on the binding itself, so it stays set after the editor
                // closes.
                theme.setThemeRoot((Element)node);
                // Set the map element as the parent of the theme node
                ctx.setMapElement((Element)node.getParentNode());
                
                ctx.setBindingType(DvtBindingUtils.getThemeBindingType(node.getLocalName()));
            }
            else
            {
                // first create a new ui context to wrap info for this customizer
                ctx = BindingUiContext.createBindingUiContext((ADFDesignTimeContext)null, 
                                                              binding, 
                                                              DvtEditor.INVOKE_MODE_PAGEDEF_EDIT,
                                                              ADFmUtils.getBindingType(binding));

                if (node != null)
                    ctx.put("RootNode", node);

                // hide the data source button
                ctx.put("HideDataSource", Boolean.TRUE);
            }

            // launch the binding editor
            return DvtBindingUtils.launchBindingEditor(ctx);
        }
        else
        {
            // A node with no binding is reported as handled without opening any editor.
            return true;
        }
    }
    
    /**
     * Node customizable if it has a binding reference.
     * @param context
     * @param node
     * @param key
     * @return true if a binding reference exists for the node
     */
    public boolean isNodeCustomizable(XmlContext context, 
                                      Node node, 
                                      XmlKey key)
    {
        // Uses the same lookup as customizeNode, so a node is customizable exactly when
        // customizeNode would open an editor.
        if (null == getBindingReference(context, (Element)node))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    protected BindingReference getBindingReference(XmlContext context, 
                                                   Element node)
    {
        // Subclasses may override this to change which reference both methods use.
        return ADFReferenceUtils.getRankingBindingReference(context, node);
    }
}
