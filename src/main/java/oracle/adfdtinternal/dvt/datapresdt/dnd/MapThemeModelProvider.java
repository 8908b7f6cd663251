/*
 * Binds a map theme dropped onto a geographic map in the page designer. populateBinding locates
 * the enclosing map element and the theme element, then stores the theme element as the root of
 * the CtrlMapTheme control object. It fills a BindingUiContext with the invoke mode, the theme
 * binding type and the map element. When the drop target is itself a map, the geomap creation
 * dialog from displayMapUi runs first and must be confirmed. The theme binding editor opens after
 * that. findParentMapElement and findThemeElement decide which DOM elements take part, from the
 * tree shape and the drop properties.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.dvt.objects.CtrlConstants;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.metadata.creators.CreateGeoMapPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.binding.meta.NamedDefinition;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MapThemeModelProvider extends HierModelProvider {
    public static final String MAP_CONTROL_BINDING_KEY = "dvtMapThemeCtrlValue";

    public MapThemeModelProvider(ADFDesignTimeContext dtContext, DataControl judtDataControl,
                                             NamedDefinition dataControlDefinition) {
        super(dtContext, judtDataControl, dataControlDefinition);
    }

    /**
     * @returns the default base map theme for the map component. Default
     * is "". Subclasses may override.
     */
    public String getBaseMapTheme() {
        return "";
    }

    @Override
    public void populateBinding(ADFDesignTimeContext dtContext,
                                CreationContext creationContext, ModelProvider modelProvider,
                                Node insertionSubtreeRoot, Element root, Map properties) {
        // Both lookups must succeed, or binding creation is cancelled; the theme element is
        // dereferenced a few lines below.
        Element parentMap = this.findParentMapElement(root, insertionSubtreeRoot);
        Element themeElement = this.findThemeElement(root, properties);
        if (null == parentMap || null == themeElement) {
            ADFBindingUtils.cancelCreateOrBind();
        }
        // The control object is cast to CtrlMapTheme, so getCtrlObject must already hold a map
        // theme control for this provider.
        CtrlMapTheme controlObject = (CtrlMapTheme)this.getCtrlObject();
        controlObject.setThemeRoot(themeElement);
        // The binding type follows from the theme element's local name, so different theme tags
        // get different binding editors.
        int nBindingType = DvtBindingUtils.getThemeBindingType(themeElement.getLocalName());
        BindingUiContext hThemeUIContext =
            createBindingUiContext(dtContext, creationContext, modelProvider, insertionSubtreeRoot, root,
                                   properties);
        // These three entries are what the theme editor reads to tell a fresh drag-and-drop
        // creation from an edit, and to find the map it belongs to.
        hThemeUIContext.put("InvokeMode", DvtEditor.INVOKE_MODE_DND_NEW);
        hThemeUIContext.put("BindingType", nBindingType);
        hThemeUIContext.put("MapElement", parentMap);
        String strRootElemName = root.getLocalName();
        // The geomap dialog shows only when the drop root is a map element. Cancelling it cancels
        // the whole creation before the theme editor opens.
        if ("map".equals(strRootElemName)) {
            boolean bRetVal = this.displayMapUi(hThemeUIContext, root);
            if(!bRetVal){
                 ADFBindingUtils.cancelCreateOrBind();
            }
        } 
        this.displayBindingUI(hThemeUIContext);
    }

    protected boolean displayMapUi(BindingUiContext hBindingUIContext, Element root) { 
        // The panel gets no binding-specific second argument; its content comes from the shared UI
        // context.
        final CreateGeoMapPanel contentPane = new CreateGeoMapPanel(hBindingUIContext, null); 
        contentPane.initialize();
        HelpSystem helpsys = HelpSystem.getHelpSystem(); 
        if (helpsys != null) {
            helpsys.registerTopic(contentPane,"f1_dvt_geomap_create_html");
        }
        JEWTDialog dialog =
            JEWTDialog.createDialog(Ide.getMainWindow(), contentPane.getCustomDialogTitle() , 7);
        dialog.setContent(contentPane);
        dialog.setResizable(false); 
        // On a "closed" change whose new value is true, the panel validates itself. This check
        // runs inside the veto callback, before the dialog actually closes.
        dialog.addVetoableChangeListener(new VetoableChangeListener() {
                public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException{ 
                if ("closed".equals(evt.getPropertyName()) && 
                    ((Boolean)evt.getNewValue()).booleanValue())
                {
                    contentPane.validateEditPanel();
                }
            }
        });

        // Panel edits are committed only when runDialog returns true. On false nothing is
        // committed and false goes back to populateBinding.
        boolean bRet =  dialog.runDialog(); 
        if(bRet){            
            contentPane.commit();
        }
        return bRet;
    }    

    /**
     * Search order is root, then root's parent, then the insertion subtree root, and the first map
     * element wins. For example, a theme dropped inside an existing map has a non-map root but a
     * map parent, so the parent is returned.
     */
    protected Element findParentMapElement(Element root, Node insertionSubtreeRoot) {
        if (this.isMapElement(root)) {
            return root;
        }
        Node parentNode = root.getParentNode();
        if (this.isMapElement(parentNode)) {
            return (Element)parentNode;
        }
        if (this.isMapElement(insertionSubtreeRoot)) {
            return (Element)insertionSubtreeRoot;
        }
        return null;
    }

    /**
     * A node is a map element only when it is non-null, is a DOM element and has local name "map";
     * namespace is not checked.
     */
    protected boolean isMapElement(Node testNode) {
        if (null != testNode &&
            Element.ELEMENT_NODE == testNode.getNodeType() &&
            "map".equals(testNode.getLocalName())) {
            return true;
        }
        return false;
    }

    protected Element findThemeElement(Element root, Map properties) {
        // With the "themeonly" property the drop root is itself the theme element.
        boolean bIsThemeOnly = ADFBindingUtils.hasProperty(properties, "themeonly");
        if (bIsThemeOnly) {
            return root;
        }
        boolean bIsMapAndTheme = ADFBindingUtils.hasProperty(properties, "map_and_theme");
        if (bIsMapAndTheme) {
            // With "map_and_theme" the theme is the first child of the root that is an element, so
            // text or comment nodes before it are skipped. If neither property is present, or the
            // root has no element child, the result is null.
            NodeList childNodes = root.getChildNodes();
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node curChildNode = childNodes.item(i);
                if (Element.ELEMENT_NODE == curChildNode.getNodeType()) {
                    return (Element)curChildNode;
                }
            }
        }
        return null;
    }

    protected String getModelKeyName() {
        return "geoMapModel";
    }

    protected BindingInfo getCtrlBindingInfo() {
        return CtrlConstants.BINDING_INFO_MAP_THEME;
    }


    @Override   
    protected void prepareElementProperties(ADFDesignTimeContext dtContext,
                                          CreationContext creationContext,
                                          ModelProvider modelProvider, Node insertionSubtreeRoot, Element root,
                                          Map properties, HashMap hElementProperties) {
        // Element properties are prepared by the superclass only when "theme_only" is set;
        // otherwise nothing is added to hElementProperties.
        boolean bIsThemeOnly = ADFBindingUtils.hasProperty(properties, "theme_only");
        if(bIsThemeOnly){
            super.prepareElementProperties(dtContext, creationContext, modelProvider, insertionSubtreeRoot, root, properties, hElementProperties);
        }
    }
}
