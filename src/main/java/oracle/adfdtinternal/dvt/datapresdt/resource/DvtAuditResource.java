/*
 * Supplies the English text for a set of DVT audit categories, rules and transforms as a
 * list-based resource bundle, along with static helpers for looking that text up. Each public
 * String constant is a lookup key, and the contents table pairs every one of those keys with its
 * English string. Callers go through get, res or format, and each of these funnels into getBundle.
 * That method loads the bundle once through ResourceBundle.getBundle using this class's own name,
 * then keeps it in the shared static instance field. A lookup for a key that is absent surfaces as
 * the exception getString throws, not as a fallback string.
 */
package oracle.adfdtinternal.dvt.datapresdt.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * English translations for the audit rules.
 */
public class DvtAuditResource extends ListResourceBundle
{
    /**
     * Return the message bundle associated with these English
     * @return ResourceBundle 
     */
    public static final ResourceBundle getBundle()
    {
        // The first call resolves the bundle by this class's fully qualified name, so the standard
        // lookup creates an instance of this class, or of a locale-specific variant if one exists,
        // through its public no-argument constructor. Giving the class a constructor that requires
        // arguments would break that lookup. The bundle is chosen for the default locale at that
        // moment and is kept for all later calls.
        if (instance == null)
            instance =  
                ResourceBundle.getBundle("oracle.adfdtinternal.dvt.datapresdt.resource.DvtAuditResource");
        
        // Every later call returns the same cached bundle, so changing the default locale after
        // the first call does not change which text is served.
        return instance;
    }



    /**
     * Returns the String matching a key from the message bundle
     * @param key
     * @return String
     */   
    public static String get(String key) 
    {
        // Resolves the key against the cached bundle. ResourceBundle.getString throws
        // MissingResourceException when neither this bundle nor a parent holds the key, and a null
        // key raises NullPointerException. For example,
        // get(RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_LABEL) returns "Check for required
        // hierarchyViewer ancestor component".
        return getBundle().getString(key);
    }

    static public String res(String key)
    {
        // Shorter alias for get with identical behaviour, including the exceptions for missing or
        // null keys.
        return get(key);
    }

    /**
     * @param key
     * @param arguments argument for the string
     * @return String formatted string from the key and arguments 
     */
    static public String format(String key, Object ... arguments)
    {
        // Looks up the key first, then treats the text as a MessageFormat pattern filled from the
        // arguments, so {0} takes the first argument, {1} the second, and so on. For a pattern
        // "Value {0} is invalid" and the argument "AUTO", the result is "Value AUTO is invalid".
        // Under MessageFormat rules a single apostrophe starts quoted literal text, so text that
        // must show an apostrophe through this method needs it doubled, while get returns the
        // stored text untouched.
        return MessageFormat.format(get(key), arguments);
    }

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        // ListResourceBundle reads this table to build its key-to-value map on the first lookup.
        // The method hands back the shared static array itself, so no caller should modify its
        // rows at run time.
        return contents;
    }

    // All rule category constants
    public static final String CATEGORY_DVT_CATEGORY_LABEL =
        "category.dvt-category.label";
    /**
     * Category keys follow the pattern category.<id>.<part>. Each category here has a label, a tip
     * and a description, but no message entry.
     */
    public static final String CATEGORY_DVT_CATEGORY_TIP =
        "category.dvt-category.tip";
    /**
     * Its value is this category's one longer sentence, while the label and the tip share the
     * short name.
     */
    public static final String CATEGORY_DVT_CATEGORY_DESCRIPTION =
        "category.dvt-category.description";

    // All audit rule constants
    public static final String RULE_DVT_RULE_VISIBLETORENDERED_LABEL =
        "rule.dvt-rule-visibletorendered.label";
    /**
     * Rule keys follow rule.<id>.<part> with four parts. For this rule the tip, description and
     * message all carry the same sentence about replacing 'visible' with 'rendered'.
     */
    public static final String RULE_DVT_RULE_VISIBLETORENDERED_TIP =
        "rule.dvt-rule-visibletorendered.tip";
    /**
     * Key for the longer explanatory text of the visible-to-rendered rule.
     */
    public static final String RULE_DVT_RULE_VISIBLETORENDERED_DESCRIPTION =
        "rule.dvt-rule-visibletorendered.description";
    /**
     * Key for the text shown with a reported finding of this rule; its value is the same sentence
     * as the tip.
     */
    public static final String RULE_DVT_RULE_VISIBLETORENDERED_MESSAGE =
        "rule.dvt-rule-visibletorendered.message";

    /**
     * Transform keys follow transform.<id>.<part> and have only a label and a tip, which here
     * share one sentence.
     */
    public static final String TRANSFORM_DVT_TRANSFORM_VISIBLETORENDERED_LABEL =
        "transform.dvt-transform-visibletorendered.label";
    /**
     * Tip key for the visible-to-rendered transform; its value is identical to the label in
     * contents.
     */
    public static final String TRANSFORM_DVT_TRANSFORM_VISIBLETORENDERED_TIP =
        "transform.dvt-transform-visibletorendered.tip";


    /**
     * Label key for the invalid-attribute-value rule. Its label, tip and description values end
     * with a trailing space, while the message value does not.
     */
    public static final String RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_LABEL =
        "rule.dvtgraph-rule-invalid-attr-value.label";
    /**
     * Tip key; its value is the same sentence as the label.
     */
    public static final String RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_TIP =
        "rule.dvtgraph-rule-invalid-attr-value.tip";
    /**
     * Description key; its value is again the same sentence as the label.
     */
    public static final String RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_DESCRIPTION =
        "rule.dvtgraph-rule-invalid-attr-value.description";
    /**
     * Message key; it is the one entry of this rule without the trailing space.
     */
    public static final String RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_MESSAGE =
        "rule.dvtgraph-rule-invalid-attr-value.message";

    
    /**
     * Label key for the rule about the dvt:graph tag. Unlike the rule's other three parts, the
     * label is a short "Check for" phrase.
     */
    public static final String RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_LABEL =
        "rule.dvtgraph-graph-deprecated-tag-rule.label";
    /**
     * Tip key; its value points to the type-specific simple graph tags.
     */
    public static final String RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_TIP =
        "rule.dvtgraph-graph-deprecated-tag-rule.tip";
    /**
     * Description key; same text as the tip.
     */
    public static final String RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_DESCRIPTION =
        "rule.dvtgraph-graph-deprecated-tag-rule.description";
    /**
     * Message key; same text as the tip and the description.
     */
    public static final String RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_MESSAGE =
        "rule.dvtgraph-graph-deprecated-tag-rule.message";
    
    /**
     * Label key for the dvt:numberFormat rule. The key string keeps the mixed-case "numberFormat",
     * and because bundle keys are case-sensitive, only this exact string matters for lookup, not
     * the constant's upper-case name.
     */
    public static final String RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_LABEL =
        "rule.dvtgraph-numberFormat-deprecated-tag-rule.label";
    /**
     * Tip key; its value names af:convertNumber as the replacement tag.
     */
    public static final String RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_TIP =
        "rule.dvtgraph-numberFormat-deprecated-tag-rule.tip";
    /**
     * Description key; same text as the tip.
     */
    public static final String RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_DESCRIPTION =
        "rule.dvtgraph-numberFormat-deprecated-tag-rule.description";
    /**
     * Message key; same text as the tip.
     */
    public static final String RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_MESSAGE =
        "rule.dvtgraph-numberFormat-deprecated-tag-rule.message";
    
    
    
    /**
     * Label key for the imageFormat rule. The mixed-case "imageFormat" in the key string must
     * match the key in contents exactly.
     */
    public static final String RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_LABEL =
        "rule.dvtgraph-imageFormat-deprecated-value-rule.label";
    /**
     * Tip key; its value holds escaped double quotes around AUTO and the literal
     * <flash-player-usage> element name.
     */
    public static final String RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_TIP =
        "rule.dvtgraph-imageFormat-deprecated-value-rule.tip";
    /**
     * Description key; same text as the tip.
     */
    public static final String RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_DESCRIPTION =
        "rule.dvtgraph-imageFormat-deprecated-value-rule.description";
    /**
     * Message key; same text as the tip and the description.
     */
    public static final String RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_MESSAGE =
        "rule.dvtgraph-imageFormat-deprecated-value-rule.message";
    
    
    /**
     * Label key for the transform that goes with the imageFormat rule; in contents the label and
     * the tip share one sentence.
     */
    public static final String TRANSFORM_DVT_TRANSFORM_IMAGEFORMAT_AUTO_LABEL =
        "transform.dvt-transform-imageformat-auto.label";
    /**
     * Tip key of the imageFormat transform.
     */
    public static final String TRANSFORM_DVT_TRANSFORM_IMAGEFORMAT_AUTO_TIP =
    "transform.dvt-transform-imageformat-auto.tip";
    
    /**
     * Label key for the rule on components that may not appear under a hierarchyViewer. The dvthv
     * id prefix is shared by the three hierarchyViewer rules.
     */
    public static final String RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_LABEL =
        "rule.dvthv-rule-compnotvalidhvchild.label";
    /**
     * Tip key; its value says the restriction applies to direct and indirect children.
     */
    public static final String RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_TIP =
        "rule.dvthv-rule-compnotvalidhvchild.tip";
    /**
     * Description key; same text as the tip.
     */
    public static final String RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_DESCRIPTION =
        "rule.dvthv-rule-compnotvalidhvchild.description";
    /**
     * Message key. Its value is a separate string whose wording differs from the tip and the
     * description, so an edit to one does not carry over to the others.
     */
    public static final String RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_MESSAGE =
        "rule.dvthv-rule-compnotvalidhvchild.message";

    /**
     * Label key for the rule on attributes that are unsupported inside a hierarchyViewer.
     */
    public static final String RULE_DVTHV_RULE_NOTVALIDHVATTR_LABEL =
    "rule.dvthv-rule-notvalidhvattr.label";
    /**
     * Tip key; its value covers both direct and indirect nesting.
     */
    public static final String RULE_DVTHV_RULE_NOTVALIDHVATTR_TIP =
        "rule.dvthv-rule-notvalidhvattr.tip";
    /**
     * Description key; same text as the tip.
     */
    public static final String RULE_DVTHV_RULE_NOTVALIDHVATTR_DESCRIPTION =
        "rule.dvthv-rule-notvalidhvattr.description";
    /**
     * Message key; same text as the tip.
     */
    public static final String RULE_DVTHV_RULE_NOTVALIDHVATTR_MESSAGE =
        "rule.dvthv-rule-notvalidhvattr.message";
        
    /**
     * Label key for the rule that requires a hierarchyViewer ancestor.
     */
    public static final String RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_LABEL =
    "rule.dvthv-rule-compmustbeinsidehv.label";
    /**
     * Tip key; its value accepts either a direct or an indirect ancestor.
     */
    public static final String RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_TIP =
        "rule.dvthv-rule-compmustbeinsidehv.tip";
    /**
     * Description key; same text as the tip.
     */
    public static final String RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_DESCRIPTION =
        "rule.dvthv-rule-compmustbeinsidehv.description";
    /**
     * Message key; same text as the tip.
     */
    public static final String RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_MESSAGE =
        "rule.dvthv-rule-compmustbeinsidehv.message";

    // All rule category constants
    public static final String CATEGORY_DVTACC_CATEGORY_LABEL =
        "category.dvtacc-category.label";
    /**
     * Tip key of the accessibility category; its value matches the category label.
     */
    public static final String CATEGORY_DVTACC_CATEGORY_TIP =
        "category.dvtacc-category.tip";
    /**
     * Description key of the accessibility category; its value ends with a trailing space.
     */
    public static final String CATEGORY_DVTACC_CATEGORY_DESCRIPTION =
        "category.dvtacc-category.description";
        
    /**
     * Label key for the shortDesc accessibility rule. The label asks the reader to verify, while
     * the tip, description and message state the requirement.
     */
    public static final String RULE_DVTACC_RULE_COMPREQSHORTDESC_LABEL =
        "rule.dvtacc-rule-compreqshortdesc.label";
    /**
     * Tip key; its value requires the attribute to be both set and non-empty.
     */
    public static final String RULE_DVTACC_RULE_COMPREQSHORTDESC_TIP =
        "rule.dvtacc-rule-compreqshortdesc.tip";
    /**
     * Description key; same text as the tip.
     */
    public static final String RULE_DVTACC_RULE_COMPREQSHORTDESC_DESCRIPTION =
        "rule.dvtacc-rule-compreqshortdesc.description";
    /**
     * Message key; same text as the tip.
     */
    public static final String RULE_DVTACC_RULE_COMPREQSHORTDESC_MESSAGE =
        "rule.dvtacc-rule-compreqshortdesc.message";   
        
        /**
         * Label key for the summary accessibility rule.
         */
        public static final String RULE_DVTACC_RULE_COMPREQSUMMARY_LABEL =
        "rule.dvtacc-rule-compreqsummary.label";
        /**
         * Tip key; its value asks for a summary that describes the component's purpose.
         */
        public static final String RULE_DVTACC_RULE_COMPREQSUMMARY_TIP =
        "rule.dvtacc-rule-compreqsummary.tip";
        /**
         * Description key; same text as the tip.
         */
        public static final String RULE_DVTACC_RULE_COMPREQSUMMARY_DESCRIPTION =
        "rule.dvtacc-rule-compreqsummary.description";
        /**
         * Message key; same text as the tip.
         */
        public static final String RULE_DVTACC_RULE_COMPREQSUMMARY_MESSAGE =
        "rule.dvtacc-rule-compreqsummary.message";
        
        /**
         * Label key for the graph-type rule. The label and the message name LINE_SELECT_POINT,
         * while the tip and the description give only the generic advice.
         */
        public static final String RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_LABEL =
        "rule.dvtacc-rule-graphtypenoadasupport.label";
        /**
         * Tip key; its value is the generic alternate-functionality advice.
         */
        public static final String RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_TIP =
        "rule.dvtacc-rule-graphtypenoadasupport.tip";
        /**
         * Description key; same advice as the tip.
         */
        public static final String RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_DESCRIPTION =
        "rule.dvtacc-rule-graphtypenoadasupport.description";
        /**
         * Message key; same text as the label.
         */
        public static final String RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_MESSAGE =
        "rule.dvtacc-rule-graphtypenoadasupport.message";


        /**
         * Label key for the marquee zoom rule. It uses the same split as the graph-type rule: the
         * label and message name the feature, and the tip and description hold the generic advice.
         */
        public static final String RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_LABEL =
        "rule.dvtacc-rule-graphzoomdirectionnoadasupport.label";
        /**
         * Tip key; generic alternate-functionality advice.
         */
        public static final String RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_TIP =
        "rule.dvtacc-rule-graphzoomdirectionnoadasupport.tip";
        /**
         * Description key; same advice as the tip.
         */
        public static final String RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_DESCRIPTION =
        "rule.dvtacc-rule-graphzoomdirectionnoadasupport.description";
        /**
         * Message key; its value carries a trailing space that the label lacks.
         */
        public static final String RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_MESSAGE =
        "rule.dvtacc-rule-graphzoomdirectionnoadasupport.message";


        /**
         * Label key for the axis scrollbar rule.
         */
        public static final String RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_LABEL =
        "rule.dvtacc-rule-graphscrollbarnoadasupport.label";
        /**
         * Tip key; its value is only the first sentence of the description.
         */
        public static final String RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_TIP =
        "rule.dvtacc-rule-graphscrollbarnoadasupport.tip";
        /**
         * Description key; its value adds which scrollbar parts remain supported in Screen Reader
         * mode.
         */
        public static final String RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_DESCRIPTION =
        "rule.dvtacc-rule-graphscrollbarnoadasupport.description";
        /**
         * Message key; same text as the label.
         */
        public static final String RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_MESSAGE =
        "rule.dvtacc-rule-graphscrollbarnoadasupport.message";


        /**
         * Label key for the reference line rule; both the label and the message name
         * RO_DISPLAY_AUTOMATIC.
         */
        public static final String RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_LABEL =
        "rule.dvtacc-rule-graphreferencelinenoadasupport.label";
        /**
         * Tip key; its value contrasts unconditional showing or hiding with mouse-over based
         * rendering.
         */
        public static final String RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_TIP =
        "rule.dvtacc-rule-graphreferencelinenoadasupport.tip";
        /**
         * Description key; same text as the tip.
         */
        public static final String RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_DESCRIPTION =
        "rule.dvtacc-rule-graphreferencelinenoadasupport.description";
        /**
         * Message key; same text as the label.
         */
        public static final String RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_MESSAGE =
        "rule.dvtacc-rule-graphreferencelinenoadasupport.message";
         
        /**
         * Label key for the series rollover rule; its value names the highlighting and fading
         * behaviors.
         */
        public static final String RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_LABEL =
        "rule.dvtacc-rule-graphseriesrollovernoadasupport.label";
        /**
         * Tip key; generic alternate-functionality advice.
         */
        public static final String RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_TIP =
        "rule.dvtacc-rule-graphseriesrollovernoadasupport.tip";
        /**
         * Description key; same advice as the tip.
         */
        public static final String RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_DESCRIPTION =
        "rule.dvtacc-rule-graphseriesrollovernoadasupport.description";
        /**
         * Message key; same text as the label.
         */
        public static final String RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_MESSAGE =
        "rule.dvtacc-rule-graphseriesrollovernoadasupport.message";


        /**
         * Label key for the timeSelector rule; its value names the EXPLICIT mode.
         */
        public static final String RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_LABEL =
        "rule.dvtacc-rule-graphtimeselectornoadasupport.label";
        /**
         * Tip key; its value asks for an alternate way to select time periods.
         */
        public static final String RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_TIP =
        "rule.dvtacc-rule-graphtimeselectornoadasupport.tip";
        /**
         * Description key; same text as the tip.
         */
        public static final String RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_DESCRIPTION =
        "rule.dvtacc-rule-graphtimeselectornoadasupport.description";
        /**
         * Message key; same text as the label.
         */
        public static final String RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_MESSAGE =
        "rule.dvtacc-rule-graphtimeselectornoadasupport.message";


        /**
         * Label key for the geographic map rule; all four of its parts share one sentence.
         */
        public static final String RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_LABEL =
        "rule.dvtacc-rule-geomapnoadasupport.label";
        /**
         * Tip key; same sentence as the label.
         */
        public static final String RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_TIP =
        "rule.dvtacc-rule-geomapnoadasupport.tip";
        /**
         * Description key; same sentence as the label.
         */
        public static final String RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_DESCRIPTION =
        "rule.dvtacc-rule-geomapnoadasupport.description";
        /**
         * Message key; same sentence as the label.
         */
        public static final String RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_MESSAGE =
        "rule.dvtacc-rule-geomapnoadasupport.message";

        /**
         * Label key for the hierarchyViewer accessibility rule. It has the same four values as the
         * geographic map rule but its own keys, so either rule can be reworded without touching
         * the other.
         */
        public static final String RULE_DVTACC_RULE_HVNOADASUPPORT_LABEL =
        "rule.dvtacc-rule-hvnoadasupport.label";
        /**
         * Tip key; same sentence as the label.
         */
        public static final String RULE_DVTACC_RULE_HVNOADASUPPORT_TIP =
        "rule.dvtacc-rule-hvnoadasupport.tip";
        /**
         * Description key; same sentence as the label.
         */
        public static final String RULE_DVTACC_RULE_HVNOADASUPPORT_DESCRIPTION =
        "rule.dvtacc-rule-hvnoadasupport.description";
        /**
         * Message key; same sentence as the label.
         */
        public static final String RULE_DVTACC_RULE_HVNOADASUPPORT_MESSAGE =
        "rule.dvtacc-rule-hvnoadasupport.message";

    /**
     * Rows are {key, English text} pairs, and every key constant declared above appears exactly
     * once; ListResourceBundle requires each key to be a String. The constants are compile-time
     * constant Strings, so their values are already in place when this array is built, even though
     * the array comes after them. A new message needs both a constant and a row here, or get will
     * throw for it.
     */
    static final Object[][] contents = 
    {
    // All rule categories
      {CATEGORY_DVT_CATEGORY_LABEL, 
       "ADF Data Visualizations"},
      {CATEGORY_DVT_CATEGORY_TIP, 
       "ADF Data Visualizations"},
      {CATEGORY_DVT_CATEGORY_DESCRIPTION, 
       "Errors and warnings found in JSF pages using ADF Data" +
        " Visualizations."},

    // All audit rules

      {RULE_DVT_RULE_VISIBLETORENDERED_LABEL, 
       "Check for 'visible' attributes"},
      {RULE_DVT_RULE_VISIBLETORENDERED_TIP, 
       "'visible' attributes on ADF Data Visualization tags should be" +
        " replaced with 'rendered'."},
      {RULE_DVT_RULE_VISIBLETORENDERED_DESCRIPTION, 
       "'visible' attributes on ADF Data Visualization tags should be" +
        " replaced with 'rendered'."},
      {RULE_DVT_RULE_VISIBLETORENDERED_MESSAGE, 
       "'visible' attributes on ADF Data Visualization tags should be" +
        " replaced with 'rendered'."},

      {TRANSFORM_DVT_TRANSFORM_VISIBLETORENDERED_LABEL, 
       "Replace with the 'rendered' attribute."},
      {TRANSFORM_DVT_TRANSFORM_VISIBLETORENDERED_TIP, 
       "Replace with the 'rendered' attribute."},

      {RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_LABEL, 
       "This attribute has an invalid value. "},
      {RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_TIP, 
       "This attribute has an invalid value. "},
      {RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_DESCRIPTION, 
       "This attribute has an invalid value. "},
      {RULE_DVTGRAPH_RULE_INVALID_ATTR_VALUE_MESSAGE, 
       "This attribute has an invalid value."},

   
     {RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_LABEL, 
       "Check for deprecated dvt:graph tag"},
      {RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_TIP, 
       "The advanced dvt:graph tag is deprecated. Please use one of the" +
        " type-specific simple graph tags."},
      {RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_DESCRIPTION, 
       "The advanced dvt:graph tag is deprecated. Please use one of the" +
        " type-specific simple graph tags."},
      {RULE_DVTGRAPH_GRAPH_DEPRECATED_TAG_RULE_MESSAGE, 
       "The advanced dvt:graph tag is deprecated. Please use one of the" +
        " type-specific simple graph tags."},
      
      {RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_LABEL, 
       "Check for deprecated dvt:numberFormat tag"},
      {RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_TIP, 
       "The dvt:numberFormat tag is deprecated. Please use the standard" +
        " af:convertNumber tag."},
      {RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_DESCRIPTION, 
       "The dvt:numberFormat tag is deprecated. Please use the standard" +
        " af:convertNumber tag."},
      {RULE_DVTGRAPH_NUMBERFORMAT_DEPRECATED_TAG_RULE_MESSAGE, 
       "The dvt:numberFormat tag is deprecated. Please use the standard" +
        " af:convertNumber tag."},

      
    {RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_LABEL, 
       "Check for deprecated imageFormat=\"AUTO\""},
      {RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_TIP, 
       "The \"AUTO\" value for the imageFormat property has been" +
        " deprecated. Developers are advised to switch to the default value" +
        " for imageFormat, and then set the <flash-player-usage> parameter" +
        " in adf-config.xml to control this behavior across the entire" +
        " Application."},
      {RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_DESCRIPTION, 
       "The \"AUTO\" value for the imageFormat property has been" +
        " deprecated. Developers are advised to switch to the default value" +
        " for imageFormat, and then set the <flash-player-usage> parameter" +
        " in adf-config.xml to control this behavior across the entire" +
        " Application."},
      {RULE_DVTGRAPH_IMAGEFORMAT_DEPRECATED_VALUE_RULE_MESSAGE, 
       "The \"AUTO\" value for the imageFormat property has been" +
        " deprecated. Developers are advised to switch to the default value" +
        " for imageFormat, and then set the <flash-player-usage> parameter" +
        " in adf-config.xml to control this behavior across the entire" +
        " Application."},
    
    {TRANSFORM_DVT_TRANSFORM_IMAGEFORMAT_AUTO_LABEL, 
       "Switch to the default value for imageFormat."},
      {TRANSFORM_DVT_TRANSFORM_IMAGEFORMAT_AUTO_TIP, 
       "Switch to the default value for imageFormat."},
      
    {RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_LABEL, 
        "Check for invalid children of hierarchyViewer component"},
       {RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_TIP, 
        "This component cannot be a child (direct or indirect) of a hierarchyViewer component."},
       {RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_DESCRIPTION, 
        "This component cannot be a child (direct or indirect) of a hierarchyViewer component."},
       {RULE_DVTHV_RULE_COMPNOTVALIDHVCHILD_MESSAGE, 
        "this component cannot be a child (direct or indirect) of hierarchyViewer component"},

    {RULE_DVTHV_RULE_NOTVALIDHVATTR_LABEL, 
        "Check for invalid attribute when component is inside of a hierarchyViewer component"},
       {RULE_DVTHV_RULE_NOTVALIDHVATTR_TIP, 
        "This attribute is not supported when the component is inside (direct or indirect) of a hierarchyViewer component."},
       {RULE_DVTHV_RULE_NOTVALIDHVATTR_DESCRIPTION, 
        "This attribute is not supported when the component is inside (direct or indirect) of a hierarchyViewer component."},
       {RULE_DVTHV_RULE_NOTVALIDHVATTR_MESSAGE, 
        "This attribute is not supported when the component is inside (direct or indirect) of a hierarchyViewer component."},

    {RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_LABEL, 
        "Check for required hierarchyViewer ancestor component"},
       {RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_TIP, 
        "This component must have a hierarchyViewer component as its ancestor (direct or indirect)."},
       {RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_DESCRIPTION, 
        "This component must have a hierarchyViewer component as its ancestor (direct or indirect)."},
       {RULE_DVTHV_RULE_COMPMUSTBEINSIDEHV_MESSAGE, 
        "This component must have a hierarchyViewer component as its ancestor (direct or indirect)."},

        // All rule categories
      {CATEGORY_DVTACC_CATEGORY_LABEL, 
       "ADF Data Visualization Accessibility Rules"},
      {CATEGORY_DVTACC_CATEGORY_TIP, 
       "ADF Data Visualization Accessibility Rules"},
      {CATEGORY_DVTACC_CATEGORY_DESCRIPTION, 
       "Checks usage of ADF Data Visualization components to verify that they meet basic accessibility requirements. "},
        
    {RULE_DVTACC_RULE_COMPREQSHORTDESC_LABEL, 
           "Verify that the component has a short description."},
    {RULE_DVTACC_RULE_COMPREQSHORTDESC_TIP, 
           "The 'shortDesc' attribute should be set and non-empty."},
    {RULE_DVTACC_RULE_COMPREQSHORTDESC_DESCRIPTION, 
           "The 'shortDesc' attribute should be set and non-empty."},
    {RULE_DVTACC_RULE_COMPREQSHORTDESC_MESSAGE, 
           "The 'shortDesc' attribute should be set and non-empty."},


    {RULE_DVTACC_RULE_COMPREQSUMMARY_LABEL, 
           "Verify that the component has a 'summary'."},
    {RULE_DVTACC_RULE_COMPREQSUMMARY_TIP, 
           "The 'summary' attribute should be present and describe the purpose of the component."},
    {RULE_DVTACC_RULE_COMPREQSUMMARY_DESCRIPTION, 
           "The 'summary' attribute should be present and describe the purpose of the component."},
    {RULE_DVTACC_RULE_COMPREQSUMMARY_MESSAGE, 
           "The 'summary' attribute should be present and describe the purpose of the component."},

    {RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_LABEL, 
           "Graph type LINE_SELECT_POINT is not supported in Screen Reader mode."},
    {RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_TIP, 
           "Alternate functionality must be supplied by the application."},
    {RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_DESCRIPTION, 
           "Alternate functionality must be supplied by the application."},
    {RULE_DVTACC_RULE_GRAPHTYPENOADASUPPORT_MESSAGE, 
           "Graph type LINE_SELECT_POINT is not supported in Screen Reader mode."},


    {RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_LABEL, 
           "Marquee zoom is not supported in Screen Reader mode."},
    {RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_TIP, 
           "Alternate functionality must be supplied by the application."},
    {RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_DESCRIPTION, 
           "Alternate functionality must be supplied by the application."},
    {RULE_DVTACC_RULE_GRAPHZOOMDIRECTIONNOADASUPPORT_MESSAGE, 
           "Marquee zoom is not supported in Screen Reader mode. "},


    {RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_LABEL, 
           "Axis scrollbar functionality is limited in Screen Reader mode."},
    {RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_TIP, 
           "The application must supply UI or alternate functionality for moving"+
           " and resizing the scroll thumb. "},
    {RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_DESCRIPTION, 
           "The application must supply UI or alternate functionality for moving"+
           " and resizing the scroll thumb. Use of the zoom buttons, "+
           "arrows, and white space adjacent to the scroll thumb are supported in Screen Reader mode."},
    {RULE_DVTACC_RULE_GRAPHSCROLLBARNOADASUPPORT_MESSAGE, 
           "Axis scrollbar functionality is limited in Screen Reader mode."},


    {RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_LABEL, 
           "The value RO_DISPLAY_AUTOMATIC is not supported in Screen Reader mode."},
    {RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_TIP, 
           "While unconditional rendering or hiding of reference objects is supported"+
           " in Screen Reader mode, the application must supply alternate functionality"+
           " for the conditional rendering of reference objects based on mouse-overs."},
    {RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_DESCRIPTION, 
           "While unconditional rendering or hiding of reference objects is supported"+
           " in Screen Reader mode, the application must supply alternate functionality"+
           " for the conditional rendering of reference objects based on mouse-overs."},
    {RULE_DVTACC_RULE_GRAPHREFERENCELINENOADASUPPORT_MESSAGE, 
           "The value RO_DISPLAY_AUTOMATIC is not supported in Screen Reader mode."},
         
    {RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_LABEL, 
           "Series highlighting and fading rollover behaviors are not supported"+
           " in Screen Reader mode."},
    {RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_TIP, 
           "Alternate functionality must be supplied by the application."},
    {RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_DESCRIPTION, 
           "Alternate functionality must be supplied by the application."},
    {RULE_DVTACC_RULE_GRAPHSERIESROLLOVERNOADASUPPORT_MESSAGE, 
           "Series highlighting and fading rollover behaviors are not supported"+
           " in Screen Reader mode."},


    {RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_LABEL, 
           "Setting the timeSelector mode to EXPLICIT is not supported in Screen Reader mode."},
    {RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_TIP, 
           "The application must supply alternate functionality for selecting time periods."},
    {RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_DESCRIPTION, 
           "The application must supply alternate functionality for selecting time periods."},
    {RULE_DVTACC_RULE_GRAPHTIMESELECTORNOADASUPPORT_MESSAGE, 
           "Setting the timeSelector mode to EXPLICIT is not supported in Screen Reader mode."},


    {RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_LABEL, 
           "Component is not ADA compliant - use alternate representation for ADA mode."},
    {RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_TIP, 
           "Component is not ADA compliant - use alternate representation for ADA mode."},
    {RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_DESCRIPTION, 
           "Component is not ADA compliant - use alternate representation for ADA mode."},
    {RULE_DVTACC_RULE_GEOMAPNOADASUPPORT_MESSAGE, 
           "Component is not ADA compliant - use alternate representation for ADA mode."},

    {RULE_DVTACC_RULE_HVNOADASUPPORT_LABEL, 
           "Component is not ADA compliant - use alternate representation for ADA mode."},       
    {RULE_DVTACC_RULE_HVNOADASUPPORT_TIP, 
           "Component is not ADA compliant - use alternate representation for ADA mode."},
    {RULE_DVTACC_RULE_HVNOADASUPPORT_DESCRIPTION, 
           "Component is not ADA compliant - use alternate representation for ADA mode."},
    {RULE_DVTACC_RULE_HVNOADASUPPORT_MESSAGE, 
           "Component is not ADA compliant - use alternate representation for ADA mode."},  
    }; 

    /**
     * Holds the bundle loaded by the first getBundle call. It stays null until then and is shared
     * by every caller of get, res and format.
     */
    private static ResourceBundle instance;
}
