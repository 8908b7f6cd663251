package oracle.adfdtinternal.dvt.datapresdt.binding.utils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.resource.DataPresResourceBundle;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphUtils;

import org.w3c.dom.Element;

/*
 * Common graph binding utilities.
 */
public class GraphBindingUtils
{
    /**
     * Return the graph binding dialog title for the specified graph category
     */
    public static String getGraphDialogTitle(ControlBinding binding, 
                                             boolean bEditBinding,
                                             BindingUiContext hBindingUiContext)
    {
        // This call must come first, because it fills in the category and type name that the rest
        // of this method reads from the context.
        determineGraphType(binding, bEditBinding, hBindingUiContext);
        
        String graphTypeKey = null;
        // The chart type is encoded to show up as "Mixed frequency graph"
        if (hBindingUiContext.getGraphCategory() == BindingUiContext.GraphCategory.MIXED_FREQUENCY)
        {
            graphTypeKey = "LINE_MIXED_FREQUENCY";
        }
        else
        {
            // A normal type should be in the display name format
            graphTypeKey = hBindingUiContext.getGraphTypeName();
        }
        
        BindingUiContext.GraphCategory graphCategoryName = hBindingUiContext.getGraphCategory();
        
        // Sparkcharts use their own title pattern. Every other category, including mixed
        // frequency, goes through the general graph title builder.
        if (graphCategoryName != BindingUiContext.GraphCategory.SPARKCHART)
        {
            return getGraphDialogTitle(bEditBinding, graphTypeKey);
        }
        else
        {
            return getSparkchartDialogTitle(bEditBinding, graphTypeKey);
        }
    }

    /**
     * Determine what kind of graph the binding refer to
     */
    private static void determineGraphType(ControlBinding binding, 
                                           boolean bIsEditBinding, 
                                           BindingUiContext hBindingUiContext)
    {
        if (bIsEditBinding)
        {
            // We are editing a binding, so it will have a 
            // definition: the object graph or the xml document
            Element root = hBindingUiContext.getRootElement();
            if (root == null)
            {
                // If the root is null, then the definition is 
                // an object instance:  Just get the graph type 
                String bindingGraphType = binding.getAttribute("type");
                // An empty type attribute is treated the same as a missing one and falls back to
                // the generic GRAPH category.
                if (bindingGraphType != null && bindingGraphType.length() > 0)
                {
                    setGraphCategory(hBindingUiContext, null, bindingGraphType);
                }
                else
                {
                    // This should literally "never" happen, since the 
                    // object instance should always have a "type" attribute.
                    // Choosing the default since there is no viable way 
                    // to properly edit this binding
                    hBindingUiContext.setGraphCategory(BindingUiContext.GraphCategory.GRAPH);
                }
            }
            else
            {
                // The definition is in XML:
                String localName = root.getLocalName();
               // A binding that is a "generic graph" type 
               if ("graph".equals(localName))
               {
                   // Get the type from the XML
                   determineGraphType(hBindingUiContext);
               }
               else 
               {
                   // With a null type name, only the tag name can select the category here,
                   // because graphType stays -1.
                   BindingUiContext.GraphCategory rootCat = getGraphCategory(hBindingUiContext, localName, null);
                   // A sparkchart keeps its tag name so the category stays SPARKCHART. Every other
                   // advanced tag passes a null localName, so only the binding's type attribute
                   // decides the category.
                   if (rootCat != null && rootCat == BindingUiContext.GraphCategory.SPARKCHART)
                   {
                     // For sparkcharts the "type is determined by the subType
                     setGraphCategory(hBindingUiContext, localName, binding.getAttribute("type"));
                   }
                   else
                   {
                       // This is an advanced XML graph (not a generic, like above).
                       // Regardless of the dialog category that code wants to put 
                       // us into, we want to keep the binding editor context as generic,
                       // as the legacy editor is since any advanced graph binding 
                       // (irrespective of its XML graph type) can be edited in it.
                       setGraphCategory(hBindingUiContext, null, binding.getAttribute("type")); 
                   }
               }
            }
        }
        else
        {
            // This is a "create" binding, so the XML will determine the dialog at this point
            determineGraphType(hBindingUiContext);
        }
    }
    
    /**
     * Parse the XML of the BindingUiContext to determine
     * what type of graph is being created/edited.
     */
    private static void determineGraphType(BindingUiContext hBindingUiContext)
    {
        if (hBindingUiContext == null)
        {
            return;
        }
        
        // The no-argument form needs no binding. It reads the type only from the root element's
        // attribute, "graphType" on a generic graph and "subType" on any other tag.
        Element root = hBindingUiContext.getRootElement();
        
        if (root == null)
        {
            // There is no graph type yet, simply put the graph category back 
            hBindingUiContext.setGraphCategory(hBindingUiContext.getGraphCategory());
        }
        else
        {
            String graphTypeName = getGraphTypeName(hBindingUiContext);
            // A generic graph element may carry a bare sparkchart flavor as its type. It is
            // widened to the full graph type name before the category lookup; for example, "bar"
            // becomes "BAR_VERT_CLUST".
            if (graphTypeName != null)
            {
                if (graphTypeName.equals("line"))
                    graphTypeName = "LINE_VERT_ABS";
                else if (graphTypeName.equals("bar"))
                    graphTypeName = "BAR_VERT_CLUST";
                else if (graphTypeName.equals("area"))
                    graphTypeName = "AREA_VERT_ABS";
                else if (graphTypeName.equals("floatingBar"))
                    graphTypeName = "BAR_VERT_FLOAT_STACK";
            }
            // The type name may be null or empty when the attribute is absent. In that case only
            // the tag name decides the category.
            setGraphCategory(hBindingUiContext, root.getLocalName(), graphTypeName);
        }
    }
    
    /**
     * Returns the oracle.dss based graph type for sparkchart in dt
     */
    public static String convertSparktype2Graphtype(String graphTypeName)
    {
        // Null or any unrecognised name maps to "BAR_VERT_CLUST".
        String grType = "BAR_VERT_CLUST";
        if (graphTypeName != null)
        {
            if (graphTypeName.equals("line"))
                grType = "LINE_VERT_ABS";
            else if (graphTypeName.equals("bar"))
                grType = "BAR_VERT_CLUST";
            else if (graphTypeName.equals("area"))
                grType = "AREA_VERT_ABS";
            else if (graphTypeName.equals("floatingBar"))
                grType = "BAR_VERT_FLOAT_STACK";
        }
        return grType;
    }
    
    /**
     * Returns the sparkchart subtype of a oracle.dss based graph type
     */
    public static String convertGraphtype2Sparktype(String graphTypeName)
    {
        // The default here is "line", not "bar", so a round trip through both converters is not an
        // identity for unknown input. For example, null becomes "line" here, but null becomes
        // "BAR_VERT_CLUST" in convertSparktype2Graphtype.
        String grType = "line";
        if (graphTypeName != null)
        {
            if (graphTypeName.equals("LINE_VERT_ABS"))
                grType = "line";
            else if (graphTypeName.equals("BAR_VERT_CLUST"))
                grType = "bar";
            else if (graphTypeName.equals("AREA_VERT_ABS"))
                grType = "area";
            else if (graphTypeName.equals("BAR_VERT_FLOAT_STACK"))
                grType = "floatingBar";
        }
        return grType;
    }
    
    /**
     * Returns "true" if the input graph type (either sparkchart style
     * or oracle.dss) is a default sparkchart type
     */
    public static boolean isSparkchartFlavor(String graphTypeName)
    {
        boolean isSparkchartFlavor = false;
        // Matching is exact and case-sensitive, and a null name gives false.
        if ("line".equals(graphTypeName) ||
            "bar".equals(graphTypeName) ||
            "area".equals(graphTypeName) ||
            "floatingBar".equals(graphTypeName))
        {
            isSparkchartFlavor = true;
        }
        return isSparkchartFlavor;
    }
    
    /**
     * Translates the local/type graph combination to the pertinent
     * graph category used by the apply dialogs.
     */
    private static BindingUiContext.GraphCategory getGraphCategory(BindingUiContext hBindingUiContext, 
                                                                   String localName, 
                                                                   String graphTypeName)
    {
        int graphType = -1;
        if (graphTypeName != null)
        {
            // -1 means no type was given. Every numeric test below is guarded by graphType != -1
            // so that an absent type never matches a type group.
            graphType = CommonGraph.convertGraphTypeToInt(graphTypeName);
        }

        // The order of these tests matters. A name or type that fits several groups takes the
        // first match, so sparkchart flavors win over everything else, and combination is tested
        // before line or funnel.
        if ("sparkChart".equals(localName) || isSparkchartFlavor(graphTypeName))
        {
            return BindingUiContext.GraphCategory.SPARKCHART;
        }
        else if ("areaGraph".equals(localName) || (graphType != -1 && GraphUtils.isAreaGraph(graphType)))
        {
            return BindingUiContext.GraphCategory.AREA;
        }
        else if ("barGraph".equals(localName) || (graphType != -1 && GraphUtils.isBarGraph(graphType)))
        {
            return BindingUiContext.GraphCategory.BAR;
        }
        else if ("bubbleGraph".equals(localName) || (graphType != -1 && GraphUtils.isBubbleGraph(graphType)))
        {
            return BindingUiContext.GraphCategory.BUBBLE;
        }
        else if ("comboGraph".equals(localName) || (graphType != -1 && GraphUtils.isMarkerTypeSupported(graphType)))
        {
            return BindingUiContext.GraphCategory.COMBINATION;
        }
        else if ("funnelGraph".equals(localName) || (graphType != -1 && graphType == 100))
        {
            return BindingUiContext.GraphCategory.FUNNEL;
        }
        else if ("horizontalBarGraph".equals(localName) || (graphType != -1 && GraphUtils.isHorizontalBarGraph(graphType)))
        {
            return BindingUiContext.GraphCategory.HORIZONTAL_BAR;
        }
        else if ("lineGraph".equals(localName) || (graphType != -1 && GraphUtils.isLineGraph(graphType)))
        {
            // Only line graphs can be mixed frequency. Without XML, binding type 3 on the context
            // marks it; with XML, a non-empty timeAxisType attribute marks it.
            boolean isMixed = false;
            Element root = hBindingUiContext.getRootElement();
            if (root == null)
            {
                isMixed = hBindingUiContext.getBindingType() == DvtEditor.BINDING_TYPE_MIXED_FREQ;
            }
            else
            {
                isMixed = isMixedFrequencyGraph(root);
            }
            return isMixed ? BindingUiContext.GraphCategory.MIXED_FREQUENCY : BindingUiContext.GraphCategory.LINE;
        }
        else if ("paretoGraph".equals(localName) || (graphType != -1 && graphType == 96))
        {
            return BindingUiContext.GraphCategory.PARETO;
        }
        else if (graphType != -1 && GraphUtils.isPieGraph(graphType))
        {
            // These three numeric pie types map to PIE, and every other pie type maps to RING.
            if (graphType == 55 || graphType == 93 || graphType == 57)
            {
                return BindingUiContext.GraphCategory.PIE;
            }
            else
            {
                return BindingUiContext.GraphCategory.RING;
            }
        }
        else if ("pieGraph".equals(localName))
        {
            return BindingUiContext.GraphCategory.PIE;
        }
        else if (graphType != -1 && GraphUtils.isPolarGraph(graphType))
        {
            return BindingUiContext.GraphCategory.POLAR;
        }
        else if ("radarGraph".equals(localName) || (graphType != -1 && GraphUtils.isRadarGraph(graphType)))
        {
            return BindingUiContext.GraphCategory.RADAR;
        }
        else if ("scatterGraph".equals(localName) || (graphType != -1 && GraphUtils.isScatterGraph(graphType)))
        {
            return BindingUiContext.GraphCategory.SCATTER;
        }
        else if ("stockGraph".equals(localName) || (graphType != -1 && GraphUtils.isStockGraph(graphType)))
        {
            return BindingUiContext.GraphCategory.STOCK;
        }
        
        // This is the fallback for an unknown or empty tag and type, and for a null type with an
        // unmatched tag.
        return BindingUiContext.GraphCategory.GRAPH;
    }
    
    /**
     * Based on the local/type graph combination, set the 
     * appropriate category on the binding context.  Also fills in
     * the interim stuff as well
     */
    private static void setGraphCategory(BindingUiContext hBindingUiContext, 
                                        String localName, 
                                        String graphTypeName)
    {
        hBindingUiContext.setGraphCategory(getGraphCategory(hBindingUiContext, localName, graphTypeName));
        // With a null type name only the category changes; the stored type name and "iGraphType"
        // keep their earlier values.
        if (graphTypeName != null)
        {
            // Convert the sparkchart graph type name to the corresponding graph
            if (localName == null && hBindingUiContext.getGraphCategory() == BindingUiContext.GraphCategory.SPARKCHART)
                graphTypeName = convertSparktype2Graphtype(graphTypeName);
            // This second conversion also covers XML-defined sparkcharts, where localName is set.
            // Running it after the first step changes nothing, because a converted name is no
            // longer a sparkchart flavor.
            if (isSparkchartFlavor(graphTypeName)) 
                graphTypeName = convertSparktype2Graphtype(graphTypeName);
            hBindingUiContext.setGraphTypeName(graphTypeName);
            // The numeric type is cached under "iGraphType", and getGraphType reads it back before
            // it parses any XML.
            hBindingUiContext.put("iGraphType", new Integer(CommonGraph.convertGraphTypeToInt(graphTypeName)));
        }
    }
    
    /**
     * Get the graph type name from the XML. 
     */
    private static String getGraphTypeName(BindingUiContext hBindingUiContext)
    {
        Element root = hBindingUiContext.getRootElement();
        if (root != null)
        {
            // The same attribute rule is used in getGraphType. Both places must change together.
            String typeName = "graph".equals(root.getLocalName()) ? "graphType" : "subType";
            return root.getAttributeNS(null, typeName);
        }
        return null;
    }

    /**
     * Determine what kind of graph should be used to create a graph definition.
     */
    public static int getGraphType(BindingUiContext bindingContext)
    {
      
      int graphType = -1;
        
      if (bindingContext != null)
      {
          // Once the cached "iGraphType" entry is present, it wins over the XML, so a later edit
          // to the subType attribute is not seen here.
          Object oGraphType = bindingContext.get("iGraphType");
          if (oGraphType instanceof Integer)
          {
            graphType = ((Integer)oGraphType).intValue();
          }
          else
          {
            Element root = bindingContext.getRootElement();
            if (root != null)
            { 
                String graphTypeName = "graph".equals(root.getLocalName()) ? "graphType" : "subType";
                String sGraphType = root.getAttributeNS(null, graphTypeName);
                // A missing attribute may come back as an empty string rather than null. That
                // string is still converted and cached.
                if (sGraphType != null)
                {
                    graphType = CommonGraph.convertGraphTypeToInt(sGraphType);
                    bindingContext.put("iGraphType", new Integer(graphType));
                }
               }
             }
           }
        
           // The result is -1 when the context is null, or when there is neither a cached type nor
           // a root element.
           return graphType;
        }

    /**
     * Marks the binding context as a mixed-frequency line graph.
     */
    public static void setMixedFrequencyGraph(BindingUiContext bindingContext)
    {
        if (bindingContext != null)
        {
            bindingContext.setGraphCategory(BindingUiContext.GraphCategory.MIXED_FREQUENCY);
            bindingContext.setGraphTypeName("LINE_VERT_ABS");
            // 41 is the same numeric type that graphTagsMap gives "LINE_VERT_ABS" for lineGraph.
            // The name and the number set here must stay in step.
            bindingContext.put("iGraphType", new Integer(41));
        }
    }

    /**
     * Returns the graph binding dialog title for the specified graph type key.
     * The graph type part of the title is looked up with the key "graphType" + "_title".
     */
    public static String getGraphDialogTitle(boolean bEditBinding, String graphTypeKey)
    {
        if (graphTypeKey != null && graphTypeKey.length() != 0)
        {
            String graphType;
            String title;
            // A bare sparkchart flavor is expanded first, so that its title key matches the graph
            // type keys. For example, "bar" is looked up as "BAR_VERT_CLUST_title".
            if (isSparkchartFlavor(graphTypeKey))
            {
                graphType = DataPresResourceBundle.get(convertSparktype2Graphtype(graphTypeKey) + "_title");
                title = bEditBinding ? "EDIT_SPARKCHART_TITLE" : "CREATE_SPARKCHART_TITLE";
            }
            else
            {
                graphType = DataPresResourceBundle.get(graphTypeKey + "_title");
                title = bEditBinding ? "EDIT_GRAPH_TITLE" : "CREATE_GRAPH_TITLE";
            }           
            // When the type has no resource entry, the type part of the title is left empty
            // instead of showing the raw key.
            if (graphType == null || graphType.length() == 0)
                graphType = ""; 
            return MessageFormat.format(DataPresResourceBundle.get(title), new String[] { graphType });

        }
        else
        {
            // With a null or empty key, the advanced graph title, which has no placeholder, is
            // used.
            return DataPresResourceBundle.get(bEditBinding ? "EDIT_ADVANCED_GRAPH_TITLE" : "CREATE_ADVANCED_GRAPH_TITLE");
        }
    } 
    
    private static String getSparkchartDialogTitle(boolean bEditBinding, String graphTypeKey)
    {
        String graphType = null;
        if (graphTypeKey != null)
        {
            graphType = DataPresResourceBundle.get(graphTypeKey + "_title");
        }
        if (graphType == null || graphType.length() == 0)
            graphType = ""; 
        String title = bEditBinding ? "EDIT_SPARKCHART_TITLE" : "CREATE_SPARKCHART_TITLE";
        return MessageFormat.format(DataPresResourceBundle.get(title), new String[] { graphType });
    }

    /**
     * Determine what kind of graph should be used to create a graph definition
     * from an oracle jsf.  The graph type may be returned as -1 if no graph type is specified.
     */
    public static int getDefaultGraphType(String localName)
    {
        GraphTagInfo info = graphTagsMap.get(localName);
        return info == null ? -1 : info.iGraphType;
    }
    
    /**
     * Determines the default graph type name for the specified element tag name.
     */
    public static String getDefaultGraphTypeName(String localName)
    {
        // A sparkchart has no default type name, even though graphTagsMap holds an entry for it.
        // Its dialog title is therefore built with an empty type part.
        if ("sparkChart".equals(localName))
        {
            return null;
        }
        else
        {
            GraphTagInfo info = graphTagsMap.get(localName);
            return info == null ? null : info.graphType;
        }
    }
    
    /**
     * Returns the title of the graph binding dialog for the specified XML element
     */ 
    public static String getGraphBindingTitle(String localName)
    {
        if (localName != null && localName.equals("sparkChart"))
        {
            return getSparkchartDialogTitle(false, getDefaultGraphTypeName(localName));
        }
        else
            return getGraphDialogTitle(false, getDefaultGraphTypeName(localName));
    }
    
    /**
     * Determines the default pattern name for the specified root XML Element.
     */
    public static String getGraphPatternName(Element root)
    {
        // This throws NullPointerException if root is null. It returns null for a tag not in
        // graphTagsMap.
        String localName = root.getLocalName();
        GraphTagInfo info = graphTagsMap.get(localName);
        return info == null ? null :  info.patternName;
    }
    
    /**
     * A class which contains graph type naming information
     */
    protected static class GraphTagInfo
    {
        protected String patternName;
        protected String graphType;
        protected int iGraphType;
        
        protected GraphTagInfo(String type, String pattern, int iType)
        {
            graphType = type;
            patternName = pattern;
            iGraphType = iType;
        }
    }
    
    /**
     * The map of graph element tags to graph type. Used for
     * lookup of appropriate graph type and pattern name.
     */
    protected static final Map<String, GraphTagInfo> graphTagsMap = new HashMap<String, GraphTagInfo>();    
    /**
     * Each entry pairs a tag with a type name, a pattern name and a numeric type. The name and the
     * number must describe the same graph type.
     */
    static 
    {
        graphTagsMap.put("areaGraph", new GraphTagInfo("AREA_VERT_ABS", "adf_faces_chart_area", 31));
        graphTagsMap.put("barGraph", new GraphTagInfo("BAR_VERT_CLUST", "adf_faces_chart_bar", 17));
        graphTagsMap.put("horizontalBarGraph", new GraphTagInfo("BAR_HORIZ_CLUST", "adf_faces_chart_horizontal_bar", 24));
        graphTagsMap.put("bubbleGraph", new GraphTagInfo("BUBBLE", "adf_faces_chart_bubble", 89));
        graphTagsMap.put("comboGraph", new GraphTagInfo("COMBINATION_VERT_ABS", "adf_faces_chart_combo", 97));
        graphTagsMap.put("funnelGraph", new GraphTagInfo("FUNNEL", "adf_faces_chart_funnel", 100));
        graphTagsMap.put("lineGraph", new GraphTagInfo("LINE_VERT_ABS", "adf_faces_chart_line", 41));
        graphTagsMap.put("paretoGraph", new GraphTagInfo("PARETO", "adf_faces_chart_pareto", 96));
        graphTagsMap.put("pieGraph", new GraphTagInfo("PIE", "adf_faces_chart_pie", 55));
        graphTagsMap.put("radarGraph", new GraphTagInfo("RADAR_LINE", "adf_faces_chart_radar", 67));
        graphTagsMap.put("scatterGraph", new GraphTagInfo("SCATTER", "adf_faces_chart_scatter", 61));
        graphTagsMap.put("stockGraph", new GraphTagInfo("STOCK_OHLC_CANDLE", "adf_faces_chart_stock_candle", 70));
        graphTagsMap.put("sparkChart", new GraphTagInfo("LINE_VERT_ABS", "adf_faces_sparkchart", 41));
    }
    
    /* 
     * Constants for the named gallary quick start layouts,
     * for each dimensionality of graph 
     */
    protected static final String axisQuickLayout1 = "<dvt:legendArea automaticPlacement=\"AP_NEVER\" />";
    protected static final String axisQuickLayout2 = "<dvt:legendArea automaticPlacement=\"AP_NEVER\" /> " +
                                                     "<dvt:legendTitle text=\"Legend Title\" /> " +
                                                     "<dvt:graphFootnote text=\"Footnote\" /> " +
                                                     "<dvt:graphSubtitle text=\"Subtitle\" /> " +
                                                     "<dvt:graphTitle text=\"Title\" /> ";
    protected static final String o1TitleQuickLayout2 = "<dvt:o1Title text=\"O1-Axis Title\" /> ";
    protected static final String x1TitleQuickLayout2 = "<dvt:x1Title text=\"X1-Axis Title\" /> ";
    protected static final String y1TitleQuickLayout2 = "<dvt:y1Title text=\"Y1-Axis Title\" /> ";
    protected static final String axisQuickLayout3 = "<dvt:legendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_BOTTOM\" /> " +
    	                                               "<dvt:legendTitle text=\"Legend Title\" /> " +
                                                       "<dvt:graphSubtitle horizontalAlignment=\"CENTER\" text=\"Subtitle\" /> " +
                                                       "<dvt:graphTitle horizontalAlignment=\"CENTER\" text=\"Title\" />";
    protected static final String axisQuickLayout4 = "<dvt:legendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_TOP\" /> " +
                                                     "<dvt:graphSubtitle text=\"Subtitle\" /> " +
                                                     "<dvt:graphTitle text=\"Title\" />";
    protected static final String axisQuickLayout5 = "<dvt:legendArea rendered=\"false\" /> " +
                                                     "<dvt:y1MajorTick tickStyle=\"GS_NONE\" />";
    protected static final String backgroundTags = "<dvt:background> " +
                                                   "<dvt:specialEffects/> " +
                                                   "</dvt:background>";
    protected static final String plotAreaTags = "<dvt:graphPlotArea/> ";
    protected static final String seriesSetTags = "<dvt:seriesSet> " +
                                                  "<dvt:series/> " +
                                                  "</dvt:seriesSet> ";
    protected static final String o1AxisTag = "<dvt:o1Axis/> ";
    protected static final String x1AxisTag = "<dvt:x1Axis/> ";
    protected static final String y1AxisTag = "<dvt:y1Axis/> ";
    
    protected static final String funnelQuickLayout3 = "<dvt:legendArea rendered=\"false\" /> " +
                                                       "<dvt:sliceLabel rendered=\"false\" /> ";
    
    protected static final String paretoQuickLayout2 = "<dvt:graphFootnote text=\"Footnote\" /> " +
                                                       "<dvt:graphSubtitle text=\"Subtitle\" /> " +
                                                       "<dvt:graphTitle text=\"Title\" /> " +
                                                       "<dvt:o1Title text=\"O1-Axis Title\" /> " +
                                                       "<dvt:y1Title text=\"Y1-Axis Title\" /> " +
                                                       "<dvt:y2Title text=\"Y2-Axis Title\" /> ";
    protected static final String paretoQuickLayout3 = "<dvt:y1MajorTick tickStyle=\"GS_NONE\" />";
    protected static final String paretoChildTags = "<dvt:graphPlotArea/> " +
                                                    "<dvt:paretoLine/> " + 
                                                    "<dvt:paretoMarker/>";
    
    protected static final String pieQuickLayout1 = "<dvt:sliceLabel/> " +
    		                                        "<dvt:pieLabel rendered=\"true\" /> " +
                                                    "<dvt:legendArea automaticPlacement=\"AP_NEVER\" />";
    protected static final String pieQuickLayout2 = "<dvt:legendTitle text=\"Legend Title\" /> " +
                                                    "<dvt:graphFootnote text=\"Footnote\" /> " +
                                                    "<dvt:sliceLabel/> " +
                                                    "<dvt:pieLabel rendered=\"true\" /> " +
                                                    "<dvt:graphSubtitle text=\"Subtitle\" /> " +
                                                    "<dvt:graphTitle text=\"Title\" /> ";
    protected static final String pieQuickLayout3 = "<dvt:legendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_TOP\" /> " +
                                                    "<dvt:sliceLabel/> " +
                                                    "<dvt:pieLabel rendered=\"false\" /> ";
    protected static final String pieQuickLayout4 = "<dvt:legendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_BOTTOM\" /> " +
                                                 "<dvt:pieLabel rendered=\"false\" /> " +
                                                 "<dvt:sliceLabel/> " + 
                                                 "<dvt:graphSubtitle horizontalAlignment=\"CENTER\" text=\"Subtitle\" /> " +
                                                 "<dvt:graphTitle horizontalAlignment=\"CENTER\" text=\"Title\" />";
    protected static final String pieQuickLayout5 = "<dvt:legendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_BOTTOM\" /> " +
                                                    "<dvt:slice labelPosition=\"LP_INSIDE\" /> " +
                                                    "<dvt:sliceLabel/> " +
                                                    "<dvt:pieLabel rendered=\"true\" /> " +
                                                    "<dvt:graphTitle horizontalAlignment=\"CENTER\" text=\"Title\" />";
    protected static final String pieFrameTags = "<dvt:graphPieFrame/> ";
    
    /* 
     * Constants for the quick start layout XML,
     * for each dimensionality of graph 
     */
    protected static final String defaultQSL1XML="<?xml version=\"1.0\" ?> " +
    		"<Graph version=\"11.1.1.0\"> " +
    		"<SliceLabel/> <LegendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_RIGHT\"/> " +
    		"</Graph>";
    protected static final String titlesXML="<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\"> " +
    		"<Title text=\"Title\" visible=\"true\"/> "+ 
    		"<Subtitle text=\"Subtitle\" visible=\"true\"/> "+ 
    		"<Footnote text=\"Footnote\" visible=\"true\"/> ";
    protected static final String o1TitleQSL2XML="<O1Title text=\"O1-Axis Title\" visible=\"true\"/> ";
    protected static final String x1TitleQSL2XML="<X1Title text=\"X1-Axis Title\" visible=\"true\"/> ";
    protected static final String axisQSL2XML_2="<LegendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_RIGHT\"/> " +
    	                                        "<LegendTitle text=\"Legend Title\" visible=\"true\"/> " +
    	                                        "<Y1Title text=\"Y1-Axis Title\" visible=\"true\"/> </Graph>";
    /**
     *  The Axis Quick Start Layout XML
     */
    protected static final String[] axisQuickLayoutXMLs=new String[]{
    
    	/*
    	 * Default Axis Quick Start Layout XML
    	 */
    	defaultQSL1XML,

    	/*
    	 * Axis Quick Start Layout: All Titles XML
    	 */
    	titlesXML,
    	
    	/*
    	 * Axis Quick Start Layout: Old Titles XML
    	 */
    	"<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\" customLayout=\"CL_NONE\"> " +
    			"<LegendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_BOTTOM\"/> " +
    			"<Subtitle horizontalAlignment=\"CENTER\" text=\"Subtitle\" visible=\"true\"/> "+ 
    			"<Title horizontalAlignment=\"CENTER\" text=\"Title\" visible=\"true\"/> "+ 
    			"</Graph>",
    	
    	/*
    	 * Axis Quick Start Layout: New Titles XML
    	 */
    	"<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\"> " +
    	"<LegendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_TOP\"/> " +
    	"<Subtitle text=\"Subtitle\" visible=\"true\"/> "+ 
    	"<Title text=\"Title\" visible=\"true\"/> "+
        "</Graph>",
    	
    	/*
    	 * Axis Quick Start Layout: No Gridlines
    	 */
    	"<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\"> " +
    	"<LegendArea visible=\"false\"/> " +
    	"<Y1MajorTick tickStyle=\"GS_NONE\"/> "+ 
    	"</Graph>"
    };            
  		    
  /**
   *  The Funnel Quick Start Layout XML
   */			
  protected static final String[] funnelQuickLayoutXMLs =new String[]{  
    
    /*
    *  Default Funnel Quick Start Layout XML
    */       
    defaultQSL1XML,
    	  	
    /*
     * All Titles Funnel Quick Start Layout XML
     */
    titlesXML +
    "<LegendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_RIGHT\"/> " +
    "<LegendTitle text=\"Legend Title\" visible=\"true\"/> " +
    "</Graph>", 
    
    /*
     * No SliceLabels Funnel Quick Start Layout XML
     */
     "<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\"> " +
  	 "<LegendArea visible=\"false\"/> " +
  	 "<SliceLabel visible=\"false\"/> " +
  	 "</Graph>"
  };       
  
  /**
   *  The Pareto Quick Start Layout XML
   */
  protected static final String[] paretoQuickLayoutXMLs =new String[]{  
      
      /*
      *  Default Pareto Quick Start Layout XML
      */       
      "",
        	  	
      /*
       * All Titles Pareto Quick Start Layout XML
       */
      "<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\"> " +
  		"<Title text=\"Title\" visible=\"true\"/> "+ 
  		"<Subtitle text=\"Subtitle\" visible=\"true\"/> "+ 
  		"<Footnote text=\"Footnote\" visible=\"true\"/> "+ 
  		"<O1Title text=\"O1-Axis Title\" visible=\"true\"/> " +
  		"<Y1Title text=\"Y1-Axis Title\" visible=\"true\"/> " +
  		"<Y2Title text=\"Y2-Axis Title\" visible=\"true\"/> " +
  		"</Graph>",
        	
      /*
       * No Gridlines Pareto Quick Start Layout XML
       */
    	"<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\"> " +
      	"<Y1MajorTick tickStyle=\"GS_NONE\"/> "+ 
      	"</Graph>"
    };
  
  /**
   *  The Pie Quick Start Layout XML
   */
  protected static final String[] pieQuickLayoutXMLs =new String[]{  
  
    /*
    *  Default Pie Quick Start Layout XML
    */       
    "<?xml version=\"1.0\" ?> " +
    "<Graph version=\"11.1.1.0\"> " +
    "<SliceLabel/> <LegendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_RIGHT\"/> " +
    "</Graph>",
    	  	
      		
    /*
     * All Titles Pie Quick Start Layout XML
     */
    "<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\"> " +
    "<Title text=\"Title\" visible=\"true\"/> "+ 
    "<Subtitle text=\"Subtitle\" visible=\"true\"/> "+ 
    "<Footnote text=\"Footnote\" visible=\"true\"/> "+ 
    "<LegendTitle text=\"Legend Title\" visible=\"true\"/> " +
    "<SliceLabel/> <PieLabel rendered=\"true\" /> "+
    "</Graph>",
         	
            				
    /*
     * No PieLabels Pie Quick Start Layout XML
     */
    "<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\" > " +
    "<LegendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_TOP\"/> " +
    "<PieLabel visible=\"false\"/> "+ 
    "<SliceLabel/> </Graph>",
    		
    		                  			
    /*
     * Old Titles Pie Quick Start Layout XML
     */

    "<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\" customLayout=\"CL_NONE\" > " +
        "<LegendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_BOTTOM\"/> " +
        "<PieLabel visible=\"false\"/> "+ 
        "<SliceLabel/> "+ 
        "<Subtitle horizontalAlignment=\"CENTER\" text=\"Subtitle\" visible=\"true\"/> " +
        "<Title horizontalAlignment=\"CENTER\" text=\"Title\" visible=\"true\"/> " +
        "</Graph>",
        
    		                  			
    /*
     * Old Titles and SliceLabels Pie Quick Start Layout XML
     */

    "<?xml version=\"1.0\" ?> <Graph version=\"11.1.1.0\" customLayout=\"CL_NONE\" > " +
        "<LegendArea automaticPlacement=\"AP_NEVER\" position=\"LAP_BOTTOM\"/> " +
        "<Slice labelPosition=\"LP_INSIDE\"/> "+ 
        "<SliceLabel/> "+ 
        "<PieLabel rendered=\"true\" /> "+
        "<Title horizontalAlignment=\"CENTER\" text=\"Title\" visible=\"true\"/> " +
        "</Graph>"
  
    }; 
    
    /**
     * Determine if the definition of the graph is that of a dual-Y graph.
     * @param iGraphType
     * @return a flag to indicate whether the graph is a dual-Y type
     */
    public static boolean isDualYGraph(int iGraphType)
    {
      return GraphUtils.isAssignedToY2Supported(iGraphType);
    }
    
    /**
     * Determine if the definition of the graph is that of a funnel graph.
     * @param iGraphType
     * @return a flag to indicate whether the graph is a funnel type
     */
    public static boolean isFunnelGraph(int iGraphType)
    {
      return iGraphType == 100;
    }
    
    /**
     * Determine if the definition of the graph is that of a Pareto graph.
     * @param iGraphType
     * @return a flag to indicate whether the graph is a Pareto type
     */
    public static boolean isParetoGraph(int iGraphType)
    {
      return iGraphType == 96;
    }
        
    /**
     * Return a flag to indicate whether this is a mixed-frequency graph
     * @param graph
     */
    public static boolean isMixedFrequencyGraph(Element graph)
    {
      if ("graph".equals(graph.getLocalName()) || "lineGraph".equals(graph.getLocalName()))
      {
        String timeAxisType = graph.getAttributeNS(null, "timeAxisType");
        if (timeAxisType != null && timeAxisType.length() > 0)
        {
          return true;
        }
      }
      
      return false;
    }
    
    
    /**
     * Generates the graph XML element tags for the tag ID, appropriately selected
     * from the input specifications.
     */
    public static String generateGraphTags(ADFDesignTimeContext dtContext, 
                                           String localName,
                                           String value,
                                           String graphType,
                                           String quickLayout)
    {
      // A missing argument, or an empty type or quick layout, gives an empty string and not a
      // partial tag.
      if (dtContext == null || localName == null || graphType == null || graphType.length() == 0 || quickLayout == null || quickLayout.length() == 0)
        return "";
      
      StringBuffer buffer = new StringBuffer();
      
      // The opening tag stays open here. The pie and axis builders add subType and the remaining
      // attributes, then close it with ">".
      buffer.append("<dvt:" + localName);
        
      buffer.append(" id=\"" + dtContext.generateUniqueIdForView(localName) + "\"");
      if (value != null && value.length() > 0)
        {
               // The value is inserted without any XML escaping, so a quote in it ends the
               // attribute early.
               buffer.append(" value=\"" + value + "\"");
        }
        
      if ("pieGraph".equals(localName))
      {
        return generatePieGraphTags(dtContext, localName, buffer, graphType, quickLayout);
      }
      else
      {
            return generateAxisGraphTags(dtContext, localName, buffer, graphType, quickLayout);
      }
    }
        
    /**
     * Generates the axis-based graph XML element tags for the tag ID, appropriately selected
     * from the input specifications.
     */
    public static String generateAxisGraphTags(ADFDesignTimeContext dtContext, 
                                               String localName,
                                               StringBuffer buffer,
                                               String graphType,
                                               String quickLayout)
    {
      boolean isMixedFrequency = false;
      // This is a pseudo type used only by the dialogs. It is written as a normal vertical line
      // graph and flagged through the timeAxisType attribute, which is the same attribute
      // isMixedFrequencyGraph checks.
      if (graphType.equals("LINE_MIXED_FREQUENCY"))
      {
        graphType = "LINE_VERT_ABS";
        isMixedFrequency = true;
      }
      
      int iGraphType = CommonGraph.convertGraphTypeToInt(graphType);
      buffer.append(" subType=\"" + graphType + "\""); 
      
      //if the  quick layout is old title, then change the graph to be generated
      if (quickLayout.equals("QL3_old_titles"))
          buffer.append(" customLayout=\"CL_NONE\"");
      
      if (isMixedFrequency)
        buffer.append(" timeAxisType=\"TAT_MIXED_FREQUENCY\"");
      
      buffer.append(">");
      buffer.append(backgroundTags);
      
      // Funnel graphs get no plot area, series set or axes. Pareto graphs get axes but take their
      // plot area from paretoChildTags further down.
      if (!isFunnelGraph(iGraphType))
      {
        if (!isParetoGraph(iGraphType))
        {
          buffer.append(plotAreaTags);
          buffer.append(seriesSetTags);
        }
          
        if (GraphUtils.isO1AxisSupported(iGraphType))
        {
          buffer.append(o1AxisTag);
        }
        else
        {
          buffer.append(x1AxisTag);
        }
        buffer.append(y1AxisTag);
        if (isDualYGraph(iGraphType))
        {
          // The y2 axis is added only for types that support assigning series to Y2.
          buffer.append("<dvt:y2Axis/>");
        }
      }
      
      if (isParetoGraph(iGraphType))
      {
        buffer.append(paretoChildTags);
        if (!quickLayout.equals("pareto1_default")){
            if (quickLayout.equals("pareto2_all_titles"))
                buffer.append(paretoQuickLayout2);
            else if(quickLayout.equals("pareto3_no_gridlines"))
                buffer.append(paretoQuickLayout3);
        }
      }
      else
      {
        if (quickLayout.equals("QL1_default"))
            buffer.append(axisQuickLayout1);
        else if (quickLayout.equals("QL2_all_titles"))
        {
            buffer.append(axisQuickLayout2);          
            // Radar graphs get no axis titles from this layout. The O1 check decides between an O1
            // title and an X1 title.
            if (GraphUtils.isO1AxisSupported(iGraphType))
            {
              if (!GraphUtils.isRadarGraph(iGraphType))
                buffer.append(o1TitleQuickLayout2);
            }
            else
            {
              buffer.append(x1TitleQuickLayout2);
            }         
            if (!GraphUtils.isRadarGraph(iGraphType))
               buffer.append(y1TitleQuickLayout2);
        }
        else if (quickLayout.equals("QL3_old_titles"))
            buffer.append(axisQuickLayout3);
        else if (quickLayout.equals("QL4_new_titles"))
            buffer.append(axisQuickLayout4);
        else if (quickLayout.equals("QL5_no_gridlines"))
            buffer.append(axisQuickLayout5);
        else if (quickLayout.equals("funnel2_all_titles"))
            buffer.append(axisQuickLayout2); 
        else if (quickLayout.equals("funnel3_no_sliceLabel"))
            buffer.append(funnelQuickLayout3);              
      }
        
      buffer.append("</dvt:" + localName + ">");

      return buffer.toString();
    }

    /**
     * Generates the sparkchart XML element tags for the tag ID, appropriately selected
     * from the input specifications.
     */
    public static String generateSparkchartTags(ADFDesignTimeContext dtContext, 
                                                String localName,
                                                String value,
                                                String graphType)
    {
        if (dtContext == null || localName == null || graphType == null || graphType.length() == 0)
            return "";

        StringBuffer buffer = new StringBuffer();
        String subType = "line";
        // Any unrecognised graph type becomes the "line" subtype, which matches the default in
        // convertGraphtype2Sparktype.
        if (graphType.equals("BAR_VERT_CLUST"))
            subType = "bar";
        else if (graphType.equals("AREA_VERT_ABS"))
            subType = "area";
        else if (graphType.equals("BAR_VERT_FLOAT_STACK"))
            subType = "floatingBar";
        buffer.append("<dvt:" + localName);
        buffer.append(" id=\"" + dtContext.generateUniqueIdForView(localName) + "\"");
        if (value != null && value.length() > 0)
        {
            buffer.append(" value=\"" + value + "\"");
        }

        buffer.append(" subType=\"" + subType + "\"");

        buffer.append(">");
        buffer.append("</dvt:" + localName + ">");

        return buffer.toString();
    }
    /**
     * Generates the pie graph XML element tags for the tag ID, appropriately selected
     * from the input specifications.
     */
    public static String generatePieGraphTags(ADFDesignTimeContext dtContext, 
                                               String localName,
                                               StringBuffer buffer,
                                               String graphType,
                                               String quickLayout)
    {
        // pie graph should use "subType" instead of "graphType"
        int iGraphType = CommonGraph.convertGraphTypeToInt(graphType);
        buffer.append(" subType=\"" + graphType + "\"");
        
        //if the  quick layout is old title, then change the graph to be generated
        if (quickLayout.equals("pie4_old_titles") || quickLayout.equals("pie5_old_titles_sliceLabel"))
            buffer.append(" customLayout=\"CL_NONE\"");

        buffer.append(">");
        buffer.append(backgroundTags);
        buffer.append(pieFrameTags);
        buffer.append(seriesSetTags);
        
        // these pie types also get a y1 axis
        if (iGraphType == 93 || iGraphType == 94)
          buffer.append(y1AxisTag);
        
        // An unknown pie layout key adds no layout tags. The element still gets its frame and
        // series set.
        if (quickLayout.equals("pie1_default"))
            buffer.append(pieQuickLayout1);
        else if (quickLayout.equals("pie2_all_titles"))
            buffer.append(pieQuickLayout2);
        else if (quickLayout.equals("pie3_no_pieLabel"))
            buffer.append(pieQuickLayout3);
        else if (quickLayout.equals("pie4_old_titles"))
            buffer.append(pieQuickLayout4);
        else if (quickLayout.equals("pie5_old_titles_sliceLabel"))
            buffer.append(pieQuickLayout5);
        
        buffer.append("</dvt:" + localName + ">");

        return buffer.toString();        
    }
    
    /**
     * Applies the XML of the quick start layout selected in the binding context
     * to the input graph.
     * @param bindingContext
     * @param graph
     * @return always null
     */
    public static String applyQuickStartLayout(BindingUiContext bindingContext, Graph graph)
    {
      if (bindingContext != null && graph != null)
      {
    	String quickLayout = bindingContext.getQuickStartLayout();
    	if (quickLayout != null && quickLayout.length()>0)
    	{
    		// The graph type is taken from the cached "iGraphType" entry when present, so a
    		// category set earlier by setGraphCategory or setMixedFrequencyGraph decides whether
    		// the all-titles layout adds an O1 or an X1 title.
    		String xmlString=getQuickLayoutXML(quickLayout, getGraphType(bindingContext));
    		if (xmlString != null && xmlString.length() > 0)
    		{
    		  try 
    		  {
    			  // Any failure while applying the layout XML is printed and swallowed, so the
    			  // graph keeps whatever state setXML left it in and the caller still gets null.
    			  graph.setXML(xmlString, 0);
            }
            catch (Exception e) 
            { 
    		  e.printStackTrace();
    		}

    	  }
    	  }
      }

      return null;
    }
    
    /**
     * Returns null for any key not listed here, including "funnel1_default"; the caller then
     * leaves the graph unchanged. Keys must match exactly, since equals is case-sensitive.
     */
    private static String getQuickLayoutXML(String quickLayout, int iGraphType)
    {
  	  String xmlString=null;
  	  //generate the quick layout xml string based on which layout is chosen
  	  //QL1
  	  if (quickLayout.equals("QL1_default"))
  	  {
  		xmlString=axisQuickLayoutXMLs[0];
  	  }
  	  //QL2
  	  else if (quickLayout.equals("QL2_all_titles"))
  	  {
  		  // The all-titles XML is assembled in three pieces: titlesXML opens the Graph element and
  		  // axisQSL2XML_2 closes it. The axis title in between must be appended before
  		  // axisQSL2XML_2, or it lands after the closing tag.
  		  StringBuffer buffer =new StringBuffer(axisQuickLayoutXMLs[1]);
  		  if (GraphUtils.isO1AxisSupported(iGraphType))
          {
            buffer.append(o1TitleQSL2XML);
          }
          else
          {
            buffer.append(x1TitleQSL2XML);
          }
          buffer.append(axisQSL2XML_2);
          xmlString=buffer.toString();
  	  }
  	  //QL3
  	  else if (quickLayout.equals("QL3_old_titles"))
  	  {
  		xmlString=axisQuickLayoutXMLs[2];
  	  }
  	  //QL4
  	  else if (quickLayout.equals("QL4_new_titles"))
  	  {
  		xmlString=axisQuickLayoutXMLs[3];
  	  }
  	  //QL5
  	  else if (quickLayout.equals("QL5_no_gridlines"))
  	  {
  		xmlString=axisQuickLayoutXMLs[4];
  	  }
//pie  	

  	  else if (quickLayout.equals("pie1_default"))
  	  {
  		xmlString=pieQuickLayoutXMLs[0];
  	  }
  	
  	  else if (quickLayout.equals("pie2_all_titles"))
	  {
		xmlString=pieQuickLayoutXMLs[1];
	  }
  	
  	  else if (quickLayout.equals("pie3_no_pieLabel"))
  	  {
  		xmlString=pieQuickLayoutXMLs[2];
  	  }
  	
  	  else if (quickLayout.equals("pie4_old_titles"))
  	  {
  		xmlString=pieQuickLayoutXMLs[3];
  	  }
  	
  	  else if (quickLayout.equals("pie5_old_titles_sliceLabel"))
  	  {
  		xmlString=pieQuickLayoutXMLs[4];
  	  }
//funnel  	
  	  else if (quickLayout.equals("funnel2_all_titles"))
	  {
		xmlString=funnelQuickLayoutXMLs[1];
	  }
  	
  	  else if (quickLayout.equals("funnel3_no_sliceLabel"))
  	  {
  		xmlString=funnelQuickLayoutXMLs[2];
  	  }
  	
//pareto  	  
  	  else if (quickLayout.equals("pareto1_default"))
  	  {
  		// The pareto default entry is an empty string, so applyQuickStartLayout skips setXML for
  		// it just as it would for an unknown key.
  		xmlString=paretoQuickLayoutXMLs[0];
  	  }
  	
  	  else if (quickLayout.equals("pareto2_all_titles"))
	  {
		xmlString=paretoQuickLayoutXMLs[1];
	  }
  	
  	  else if (quickLayout.equals("pareto3_no_gridlines"))
  	  {
  		xmlString=paretoQuickLayoutXMLs[2];
  	  }
  	  return xmlString;
    }    
}
