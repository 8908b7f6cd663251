/*
 * Classifies DOM elements as graph components. An element counts only when its namespace URI is
 * the DVT faces namespace and its local name is in a fixed set of graph tag names. The Element
 * overload checks the namespace first and then delegates the name test to the String overload.
 */
package oracle.adfdtinternal.dvt.datapresdt.audit.utils;

import org.w3c.dom.Element;

public class DVTAuditUtils {
    public DVTAuditUtils() {
    }

    public static final boolean DEBUG = false;

    /**
     * Exact, case-sensitive match against the fixed list, so null, "BarGraph" or any unlisted name
     * gives false.
     */
    public static boolean isGraph(String strLocalName) {
    return "areaGraph".equals(strLocalName)
        || "barGraph".equals(strLocalName)
        || "bubbleGraph".equals(strLocalName)
        || "comboGraph".equals(strLocalName)
        || "funnelGraph".equals(strLocalName)
        || "horizontalBarGraph".equals(strLocalName)
        || "lineGraph".equals(strLocalName)
        || "paretoGraph".equals(strLocalName)
        || "pieGraph".equals(strLocalName)
        || "radarGraph".equals(strLocalName)
        || "scatterGraph".equals(strLocalName)
        || "sparkChart".equals(strLocalName)
        || "stockGraph".equals(strLocalName)
        || "graph".equals(strLocalName);
    }
    
    /**
     * A null element, or one with no namespace or a different namespace, returns false; for
     * example, barGraph in another namespace is not a graph.
     */
    public static boolean isGraph(Element element) {
        boolean bIsGraph = false;
        if (element != null) {
            String strLocalName = element.getLocalName();
            String strNamespaceURI = element.getNamespaceURI();
        
            if ("http://xmlns.oracle.com/dss/adf/faces".equals(strNamespaceURI)) {
                bIsGraph = isGraph(strLocalName);
            }
        }
    
    return bIsGraph;
    }
    
    public static void dumpElement(String strMessage, Element element) {
    }
}
