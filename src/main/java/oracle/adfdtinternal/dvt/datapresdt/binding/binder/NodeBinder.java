/*
 * Binds one attribute inside a topologyViewer node. The iterator variable comes from the
 * properties, or else from the var attribute of the nearest enclosing topologyViewer element. It
 * then builds a widget fragment whose expressions are based on that variable, applies optional
 * label and inline style properties, and imports the resulting nodes into root. Binding is skipped
 * silently when no iterator variable can be found.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.binder;

import java.util.Map;
import java.util.Vector;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.Binder;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TVColumnDefinitionBaseItem;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NodeBinder implements Binder {
    /**
     * Property key holding a Widget to use instead of asking the creation context for its
     * preferred one.
     */
    public static final String BINDER_PROPERTY_WIDGET_OBJECT = "java:node:widgetObject";
    /**
     * Property key for an explicit iterator variable; when it is present, the DOM search for an
     * enclosing viewer is skipped.
     */
    public static final String BINDER_PROPERTY_ITOR_VAR = "node:itorVar";

    public NodeBinder() {
        super();
    }

    /**
     * Walks up the parent chain recursively, starting with the node itself. Returns the first
     * topologyViewer element in the DVT faces namespace, or null once it passes the top of the
     * tree, where the parent is null.
     */
    public static Element findParentHVElement(Node startingPoint) {
        if (startingPoint == null) {
            return null;
        }
        if (startingPoint.getNodeType() == Node.ELEMENT_NODE) {
            Element elem = (Element)startingPoint;
            if ("topologyViewer".equals(elem.getLocalName())) {
                String ns = elem.getNamespaceURI();
                if ("http://xmlns.oracle.com/dss/adf/faces".equals(ns)) {
                    return elem;
                }
            }
        }
        return findParentHVElement(startingPoint.getParentNode());
    }

    public void bind(ADFDesignTimeContext dtContext, CreationContext creationContext,
                     ModelProvider modelProvider, Node insertionSubtreeRoot, Element root,
                     Map properties) {
        ADFColumnModelProvider cmProvider =
            (ADFColumnModelProvider)modelProvider;

        root.getOwnerDocument();
        String itorVar =
            ADFBindingUtils.getProperty(properties, BINDER_PROPERTY_ITOR_VAR);
        if (itorVar == null) {
            // We will need to find the nearest parent Hierarchical Viewer.
            Element hvParent = findParentHVElement(insertionSubtreeRoot);
            if (hvParent == null) { // didn't find an HV
                return;
            }
            // A standard DOM returns an empty string for a missing attribute, so both null and
            // empty are treated as absent.
            itorVar = hvParent.getAttributeNS(null, "var");
            if (itorVar == null || "".equals(itorVar)) { // Didn't find an itorvar
                return;
            }

        }

        Widget widgetToUse = (Widget)properties.get(BINDER_PROPERTY_WIDGET_OBJECT);
        // Passes itorVar to the widget as primitive:baseExpression and sets
        // primitive:addValidation to false.
        Map itorVarMap =
            ADFBindingUtils.createPropertyExtensionMap(properties,
                                                       new Object[] {"primitive:baseExpression",
                                                                     itorVar,
                                                                     "primitive:addValidation",
                                                                     Boolean.FALSE});

        // Without a supplied widget, falls back to the creation context's preferred widget for the
        // provider's data control and attribute, passing an empty Vector.
        Widget creatingWidget = widgetToUse != null ?
                                widgetToUse :
                                creationContext.getPreferredWidget(cmProvider.getDataControl(),
                                                                   cmProvider.getAttributeDefinition(),
                                                                   new Vector());
        DocumentFragment docFrag =
            creatingWidget.create(insertionSubtreeRoot, cmProvider, itorVarMap); 

        if (docFrag != null) {

            // Only the fragment's first child gets the style properties; any later siblings are
            // copied unchanged.
            Node child = docFrag.getFirstChild();
            if (properties.get(TVColumnDefinitionBaseItem.LABEL_STYLE) != null) {
                if (child instanceof Element) {
                    Element ele = (Element)child;
                    // The label style is applied only when the first child is a
                    // panelLabelAndMessage, compared case-insensitively by node name.
                    if (ele.getNodeName().equalsIgnoreCase("af:panelLabelAndMessage"))
                        ele.setAttribute(TVColumnDefinitionBaseItem.LABEL_STYLE,
                                         (String)properties.get(TVColumnDefinitionBaseItem.LABEL_STYLE));
                }

            }
            if (properties.get(TVColumnDefinitionBaseItem.INLINE_STYLE) != null) {
                if (child instanceof Element) {
                    Element ele = (Element)child;
                    // For a panelLabelAndMessage, the inline style goes on its first child, and
                    // nothing is set if that child is not an element. Any other element gets the
                    // style itself.
                    if (ele.getNodeName().equalsIgnoreCase("af:panelLabelAndMessage")) {
                        Node nn = ele.getFirstChild();
                        if (nn instanceof Element) {
                            Element nne = (Element)nn;
                            nne.setAttribute(TVColumnDefinitionBaseItem.INLINE_STYLE,
                                             (String)properties.get(TVColumnDefinitionBaseItem.INLINE_STYLE));
                        }
                    } else
                        ele.setAttribute(TVColumnDefinitionBaseItem.INLINE_STYLE,
                                         (String)properties.get(TVColumnDefinitionBaseItem.INLINE_STYLE));
                }

        }
            // importNode deep-copies each child into root's document without removing it from the
            // fragment, so getNextSibling on the original child still walks the whole fragment in
            // order.
            while (child != null) {
                Node importedNode = root.getOwnerDocument().importNode(child, true);
                root.appendChild(importedNode);
                child = child.getNextSibling();
            }
        }
    }

    public boolean canRebind(Node insertionSubtreeRoot, Element root) {
        return true;
    }
}
