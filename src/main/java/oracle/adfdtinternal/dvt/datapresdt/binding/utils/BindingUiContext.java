package oracle.adfdtinternal.dvt.datapresdt.binding.utils;

import java.util.HashMap;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.ControlBinding;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Map holding the binding UI context.
 */
public class BindingUiContext extends HashMap {
    /**
     * These keys share the context's single map with any caller-supplied entries, so their string
     * values must stay distinct.
     */
    public static final String ADF_DESIGN_TIME_CONTEXT = "ADFDesignTimeContext";

    // Should hold the ControlBinding object with which to
    // initialize this context
    public static final String CONTROL_BINDING         = "Control_Binding";

    // The invoke mode of this context
    public static final String INVOKE_MODE             = "InvokeMode";

    // Indicates the type of draw to render
    public static final String BINDING_TYPE            = "BindingType";

    // The insertion subtree root
    public static final String INSERTION_SUBTREE_ROOT  =
        "InsertionSubtreeRoot";
    public static final String QUICK_START_LAYOUT      = "QuickStartLayout";
    public static final String HIDE_DATA_SOURCE        = "HideDataSource";

    // The document root node
    public static final String ROOT_NODE               = "RootNode";

    // The map element
    public static final String MAP_ELEMENT             = "MapElement";

    // The theme element
    public static final String THEME_ELEMENT           = "ThemeElement";

    // The thematic map basemap
    public static final String THEMATIC_MAP_BASEMAP    =
        "ThematicMapBasemap";
    // The thematic map data layer
    public static final String THEMATIC_MAP_DATA_LAYER =
        "ThematicMapDataLayer";

    // The Dom Document object
    public static final String DOM_DOCUMENT            = "DomDocument";

    // The Dom parsed xml context
    public static final String XML_CONTEXT             = "XmlContext";

    // JDevTransactionManager instance
    public static final String JDEV_TRANSACTION_MANAGER =
        "JDevTransactionManager";

    // The creation context
    public static final String CREATION_CONTEXT        = "Creation Context";

    // The model provider
    public static final String MODEL_PROVIDER          = "Model_Provider";

    // The Properties object
    public static final String PROPERTIES              = "Properties";

    // The thresholds specified for a gauge
    public static final String GAUGE_THRESHOLD         = "Gauge Threshold";

    // The Top Label of a Gauge
    public static final String GAUGE_TOP_LABEL         =
        "Gauge Top Label";

    // The Bottom Label of a Gauge
    public static final String GAUGE_BOTTOM_LABEL      =
        "Gauge Bottom Label";

    // The Guage Estimated Number of rows
    public static final String GAUGE_ESTIMATED_ROW_COUNT =
        "Gauge Estimated Row Count";

    // The gauge type name
    public static final String GAUGE_TYPE_NAME         = "GaugeTypeName";
    // The Gage led style name
    public static final String GAUGE_LED_STYLE         = "GaugeLedStyle";
    // The gauge colors
    public static final String GAUGE_THRESHOLD_COLORS =
        "Gauge Threshold colors";
    // The gauge labels
    public static final String GAUGE_THRESHOLD_LABELS =
        "Gauge Threshold labels";
    // The graph category
    public static final String GRAPH_CATEGORY          = "GraphCategory";
    // The graph type name
    public static final String GRAPH_TYPE_NAME         = "GraphTypeName";
    // The integer type of the graph
    public static final String INT_GRAPH_TYPE          = "iGraphType";

    /**
     * Constructor
     */
    protected BindingUiContext() {
    }

    /**
     * Convenience method to create a properly initialized binding UI
     * context.
     *
     * @param dtContext         The context to initialize with.  May be
     *                          <CODE>NULL</CODE>
     * @param ctrlObject        The ControlBinding object that is the source of the
     *                          context.
     * @param nInvokeMode       The invocation mode.
     *
     * @param nBindingType      The binding type.
     *
     * @return BindingUiContext The context
     */
    public static BindingUiContext createBindingUiContext(ADFDesignTimeContext dtContext,
                                                          ControlBinding ctrlObject,
                                                          int nInvokeMode,
                                                          int nBindingType) {
        BindingUiContext hBindingUIContext = new BindingUiContext();

        // the context itself can be null; it is only stored when present
        if (dtContext != null) {
            // No key is stored when dtContext is null, and getADFDesignTimeContext then returns
            // null.
            hBindingUIContext.put(ADF_DESIGN_TIME_CONTEXT, dtContext);
        }

        // Set the control binding
        hBindingUIContext.put(CONTROL_BINDING, ctrlObject);

        // Set the various invoke modes
        hBindingUIContext.put(INVOKE_MODE, new Integer(nInvokeMode));
        hBindingUIContext.put(BINDING_TYPE, new Integer(nBindingType));
        return hBindingUIContext;
    }

    public Document getDomDocument() {
        if (!containsKey(DOM_DOCUMENT)) {
            return null;
        }

        Object value = get(DOM_DOCUMENT);

        // A value of the wrong type is treated the same as a missing one and gives null.
        if ((null != value) && 
            Document.class.isAssignableFrom(value.getClass())) {
            return (Document)value;
        }

        return null;
    }

    public ADFDesignTimeContext getADFDesignTimeContext() {
        if (!containsKey(ADF_DESIGN_TIME_CONTEXT)) {
            return null;
        }

        Object value = get(ADF_DESIGN_TIME_CONTEXT);

        if ((null != value) && 
            ADFDesignTimeContext.class.isAssignableFrom(value.getClass())) {
            return (ADFDesignTimeContext)value;
        }

        return null;
    }

    /**
     * Sets the invoke mode. If the invoke mode is already set, the value is
     * replaced.
     */
    public void setInvokeMode(int nInvokeMode) {
        // The remove call is redundant for a HashMap, since put replaces the value anyway. It does
        // not change the result.
        if (containsKey(INVOKE_MODE)) {
            remove(INVOKE_MODE);
        }

        put(INVOKE_MODE, new Integer(nInvokeMode));
    }

    /**
     * Returns the invoke mode
     *
     * @return the invoke mode, or -1 if not set
     */
    public int getInvokeMode() {
        Object invokeModeObject = get(INVOKE_MODE);

        if (null != invokeModeObject && 
            Integer.class.isAssignableFrom(invokeModeObject.getClass())) {
            return ((Integer)invokeModeObject).intValue();
        }

        // -1 marks an absent or non-Integer value, so real invoke modes must not use -1.
        return -1;
    }

    /**
     * Sets the Binding type. If the binding type is already set, the value is
     * replaced.
     */
    public void setBindingType(int nBindingType) {
        if (containsKey(BINDING_TYPE)) {
            remove(BINDING_TYPE);
        }

        put(BINDING_TYPE, new Integer(nBindingType));
    }

    /**
     * Returns the Binding Type
     *
     * @return the BindingType
     */
    public int getBindingType() {
        Object bindingTypeObject = get(BINDING_TYPE);

        if (null != bindingTypeObject && 
            Integer.class.isAssignableFrom(bindingTypeObject.getClass())) {
            return ((Integer)bindingTypeObject).intValue();
        }

        // Like the invoke mode, -1 means absent or non-Integer.
        return -1;
    }

    /**
     * Retrieves the the document root node
     */
    public Element getRootElement() {
        // Throws ClassCastException if something other than an Element was stored under ROOT_NODE,
        // and returns null if nothing was stored.
        return (Element)get(ROOT_NODE);

    }

    /**
     * Sets the map element.
     */
    public void setMapElement(Element mapElement) {
        put(MAP_ELEMENT, mapElement);
    }

    /**
     * Returns the map element.
     */
    public Element getMapElement() {
        return (Element)get(MAP_ELEMENT);    
    }

    public enum GraphCategory {
        GRAPH, AREA, BAR, BUBBLE, COMBINATION, FUNNEL, HORIZONTAL_BAR, LINE, MIXED_FREQUENCY, PARETO, PIE, RING, POLAR, RADAR, SCATTER, STOCK, SPARKCHART;
    }
    
    public void setGraphCategory (GraphCategory category) {
        if (containsKey(GRAPH_CATEGORY)) {
            remove(GRAPH_CATEGORY);
        }
        put(GRAPH_CATEGORY, category);
    }
    
    public GraphCategory getGraphCategory () {
        Object category = get(GRAPH_CATEGORY);
        // An unset category defaults to GRAPH, so callers never receive null from this method.
        if (null == category) {
            return GraphCategory.GRAPH;
        }
        
        // A non-enum value stored under GRAPH_CATEGORY through the raw map throws
        // ClassCastException here.
        return (GraphCategory)category;
    }

    public void setGraphTypeName (String typeName) {
        put(GRAPH_TYPE_NAME, typeName);
    }
    
    public String getGraphTypeName () {
        // These string getters return null when unset and throw ClassCastException if another type
        // was stored under the key.
        return (String)get(GRAPH_TYPE_NAME);
    }
    
    public void setGaugeTypeName (String typeName) {
        put(GAUGE_TYPE_NAME, typeName);
    }

    public String getGaugeTypeName () {
        return (String)get(GAUGE_TYPE_NAME);
    }
    
    public void setGaugeLEDStyleName (String ledStyle) {
        put(GAUGE_LED_STYLE, ledStyle);
    }
    
    public String getGaugeLEDStyleName () {
        return (String)get(GAUGE_LED_STYLE);
    }
    
    public void setQuickStartLayout (String qsl) {
        put(QUICK_START_LAYOUT, qsl);
    }
    
    public String getQuickStartLayout () {
        return (String)get(QUICK_START_LAYOUT);
    }
}
