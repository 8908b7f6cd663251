/*
 * Generates the design-time binding and page markup for gauge components built from a dropped data
 * control. createCtrlObject makes a unique iterator binding plus a gauge control binding, then
 * sizes the iterator's range. The instance generateGaugeTags fills m_xProperties with the control
 * binding and an estimated-row-count expression, and the static generateGaugeTags turns a gauge
 * type and quick-start layout code into DVT tag text while writing the resolved type, LED style,
 * threshold and label flags back into that map. createBindingUiContext copies those entries into
 * the binding UI context, so they reach it only after tag generation has run.
 * applyQuickStartLayout later reads that context to build GaugeSet XML and load it into a Gauge
 * preview object.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.dvt.objects.CtrlConstants;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingGenerator;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.resource.DataPresResourceBundle;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.binding.meta.NamedDefinition;
import oracle.dss.gauge.Gauge;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Gauge flavour of the hierarchical model provider: it supplies the gauge binding info, row-set
 * binding type and model key, and adds the gauge-specific tag and XML generation.
 */
public class GaugeModelProvider extends HierModelProvider 
{
 public GaugeModelProvider (ADFDesignTimeContext dtContext, DataControl judtDataControl, NamedDefinition dataControlDefinition)
  {
    super(dtContext, judtDataControl, dataControlDefinition);
  }

  protected String getModelKeyName ()
  {
    return "gaugeModel";
  }

  protected int getBindingType()
  {
    return DvtEditor.BINDING_TYPE_ROWSET;
  }


  protected BindingInfo getCtrlBindingInfo()
  {
    return CtrlConstants.BINDING_INFO_GAUGE;
  }


  /**
   * Creates the iterator binding first, because the control binding is created against it, and
   * then picks the iterator's range size from the control's change event policy.
   */
  protected CtrlValue createCtrlObject(NamedDefinition dataControlDefinition)
  {
    IteratorBinding iterBinding = ADFBindingGenerator.createUniqueIteratorBinding(getDTApplication(), 
                                                                                  getDTBaseBindingContainer(), 
                                                                                  getDataControl(), 
                                                                                  dataControlDefinition);
                                                                                  
    CtrlValue ctrlValueObject = (CtrlValue)createControlBinding (dataControlDefinition, 
                                                                 getCtrlBindingInfo(), 
                                                                 iterBinding);
    
    int nGaugeRangeSize = -1; // default to unlimited range
    // A "push" policy limits the range to a single row. Any other policy, or no control binding at
    // all, keeps the range at -1.
    if ((ctrlValueObject != null) && ("push".equals(ctrlValueObject.getChangeEventPolicy())))
    {
      nGaugeRangeSize = 1;
    }
    iterBinding.setRangeSize(nGaugeRangeSize); 
    
    return ctrlValueObject;
  }

  
  /**
   * Adds gauge element attributes to hElementProperties, which the caller passes in and this
   * method fills.
   */
  protected void prepareElementProperties (ADFDesignTimeContext dtContext,
                                           CreationContext creationContext,
                                           ModelProvider modelProvider,
                                           Node insertionSubtreeRoot,
                                           Element root, 
                                           Map properties,
                                           HashMap hElementProperties)
  {
    // The superclass properties are added only when the root element's local name is "gauge". The
    // push check below runs for every root.
    if ("gauge".equals(root.getLocalName()))
      super.prepareElementProperties (dtContext, creationContext, modelProvider, insertionSubtreeRoot, root, properties, hElementProperties);
        
    CtrlValue ctrlValueObject = getCtrlObject();
    // Under the "push" change event policy the gauge is given a FLASH image format.
    if ((ctrlValueObject != null) && ("push".equals(ctrlValueObject.getChangeEventPolicy())))
    {
      hElementProperties.put("imageFormat", "FLASH");
    }
  }
  
  /**
   * Holds the map filled by the instance generateGaugeTags. It stays null until that method runs,
   * and each call replaces it with a new map.
   */
  private Map m_xProperties = null;

  protected static final String gaugeLabels = "<dvt:topLabel/> <dvt:bottomLabel/> ";
  
  /**
   * Extends the superclass binding UI context with the gauge settings recorded in m_xProperties
   * during tag generation.
   */
  protected BindingUiContext createBindingUiContext (ADFDesignTimeContext dtContext,
                                                     CreationContext creationContext, 
                                                     ModelProvider modelProvider, 
                                                     Node insertionSubtreeRoot, 
                                                     Element root, 
                                                     Map properties)
  {
    BindingUiContext hBindingUiContext =
      super.createBindingUiContext(dtContext, creationContext,
                                   modelProvider, insertionSubtreeRoot, 
                                   root, properties);

    // Only the six named keys are copied; "Control_Binding" is not. A key is skipped when its
    // value is null, so an entry the superclass already set is not overwritten with null.
    if (m_xProperties != null)
    {
        Object o = m_xProperties.get("Gauge Threshold");
        if (o != null)
        {
            hBindingUiContext.put("Gauge Threshold", o);
        }
        o = m_xProperties.get("Gauge Top Label");
        if (o != null)
        {
            hBindingUiContext.put("Gauge Top Label", o);
        }
        o = m_xProperties.get("Gauge Bottom Label");
        if (o != null)
        {
            hBindingUiContext.put("Gauge Bottom Label", o);
        }
        o = m_xProperties.get("Gauge Estimated Row Count");
        if (o != null)
        {
            hBindingUiContext.put("Gauge Estimated Row Count", o);
        }
        o = m_xProperties.get("GaugeTypeName");
        if (o != null)
        {
            hBindingUiContext.put("GaugeTypeName", o);
        }
        o = m_xProperties.get("GaugeLedStyle");
        if (o != null)
        {
            hBindingUiContext.put("GaugeLedStyle", o);
        }
    }

    return hBindingUiContext;
  }

  /**
   * Returns the iterator's "estimatedRowCount" expression built by JSFExpressionUtils from the
   * iterator id. Without an iterator binding it returns "", and getGaugeHeight then uses a fixed
   * height. getGaugeHeight drops the last character of a non-empty result before splicing it.
   */
  protected String getEstimatedRowCount(final CtrlValue ctrlValueObject) 
  {
    String expr = "";
    final IteratorBinding ibo = ctrlValueObject.getIteratorBinding();
    if (ibo != null)
    {
      expr = JSFExpressionUtils.createBaseExpression(ibo.getId(), "estimatedRowCount");
    }
    
    return expr;
  }
  
  /**
   * Returns the layout code saved by the most recent generateGaugeTags call, or null if none has
   * been made.
   */
  protected String getQuickStartLayout()
  {
    return _quickStartLayout;
  }


  
  /*
   * This method is similar to the generateGaugeTags(), except for 2 things. Firstly, this is the non-static variant, and secondly, 
   * this API will generate the Trinidad gauge tags 
   */
  public String generateTrinidadGaugeTags (ADFDesignTimeContext dtContext, String localName, String graphType, String quickLayout)
  {
    //We generate the DVT Gauge tags, and then simply replace all the "dvt:" with "dvtt:"
     
    String tagString = generateGaugeTags(dtContext, localName, graphType, quickLayout);    

    // The patterns contain no regex metacharacters, so they match literally. For example
    // "<dvt:gauge><dvt:topLabel/></dvt:gauge>" becomes
    // "<dvtt:gauge><dvtt:topLabel/></dvtt:gauge>": "<dvt:" covers opening and self-closing tags
    // and "/dvt:" covers closing tags.
    if (tagString != null) 
    {
     tagString = tagString.replaceAll("<dvt:", "<dvtt:");
     tagString = tagString.replaceAll("/dvt:", "/dvtt:");
    }

    return tagString;
  }

  /**
   * Saves the layout code and starts a fresh properties map, so flags from an earlier generation
   * do not carry over. It then hands the map to the static generator together with this provider's
   * value expression.
   */
  public String generateGaugeTags (ADFDesignTimeContext dtContext, String localName, String graphType, String quickLayout)
  {
   //save this quickLayout info for later
    _quickStartLayout = quickLayout;

    // need the m_xProperties, and we are initializing this map now
    m_xProperties = new HashMap();
    final CtrlValue ctrlValueObject = getCtrlObject();
    if(ctrlValueObject != null)
    {
      m_xProperties.put("Control_Binding", ctrlValueObject);
      m_xProperties.put("Gauge Estimated Row Count", getEstimatedRowCount(ctrlValueObject)); 
    }
     
    
    return generateGaugeTags(dtContext, localName, getValueExpression(), graphType, quickLayout, m_xProperties);    
  }

  
  /**
   * Builds the tag text for one gauge, or for a gauge set wrapped in a scrolling panel. It returns
   * "" unless dtContext and localName are non-null and gaugeType and quickLayout are non-empty. A
   * non-null hBindingUIContext is read for the row-count expression and then updated with the
   * resolved settings.
   */
  public static String generateGaugeTags(ADFDesignTimeContext dtContext, 
     String localName,
     String value,
     String gaugeType, 
     String quickLayout,
     Map hBindingUIContext)
  {
    if ((dtContext != null) && (localName != null) && 
        ((gaugeType != null) && (gaugeType.length() != 0)) &&
        ((quickLayout != null) && (quickLayout.length() != 0)))
    {
      StringBuffer buffer = new StringBuffer();
      buffer.append("<dvt:" + localName);
      // Each generated gauge gets an id that is unique within the view. An empty or null value
      // leaves out the value attribute.
      buffer.append(" id=\"" + dtContext.generateUniqueIdForView(localName) + "\"");      
      if (value != null && value.length() > 0)
        buffer.append(" value=\"" + value + "\"");
        
      boolean isThresholdGauge = false;
      boolean isSet = false;
      String ledStyle = null;
      boolean noLabels = false;
      int gaugeLabelOption = GAUGE_HAS_BOTH_LABELS;
      String[] inlineStyles = null;
      String estRowCount = null;
      
      if (hBindingUIContext != null)
      {
         estRowCount = (String)hBindingUIContext.get("Gauge Estimated Row Count");
      }
      
      // The legend is decided from the type name as passed in, before it is rewritten below.
      // "DIAL_THRESHOLDS" therefore keeps the legend, while "DIAL" and "DIAL_SET" drop it.
      boolean useLegend = true; // some types don't have a legend
        
      if ((gaugeType.equals("DIAL")) || ((gaugeType.equals("DIAL_SET")) ||
          (gaugeType.equals("STATUSMETER")) || ((gaugeType.equals("STATUSMETER_SET")) ||
          (gaugeType.equals("VERTICALSTATUSMETER")) || ((gaugeType.equals("VERTICALSTATUSMETER_SET")) ||
          (gaugeType.equals("LED_SET"))))))
          useLegend = false;
                   
      // Maps composite type names to a base type plus flags. For example "LED_ARROW" becomes LED
      // with ledStyle LS_ARROW and thresholds, and "STATUSMETER_SET" becomes STATUSMETER with
      // thresholds and the set flag. Plain "LED" keeps its name but gets thresholds. Any name not
      // listed, such as "DIAL", passes through unchanged with neither flag.
      if (gaugeType.equals("DIAL_THRESHOLDS"))
      {
        isThresholdGauge = true;
        gaugeType = "DIAL"; 
      }
      else if (gaugeType.equals("DIAL_SET"))
      {
        isThresholdGauge = true;
        isSet = true;
        gaugeType = "DIAL"; 
      }
      else if (gaugeType.equals("STATUSMETER_THRESHOLDS"))
      {
        isThresholdGauge = true;
        gaugeType = "STATUSMETER"; 
      }
      else if (gaugeType.equals("STATUSMETER_SET"))
      {
        isThresholdGauge = true;
        isSet = true;
        gaugeType = "STATUSMETER"; 
      }
      else if (gaugeType.equals("VERTICALSTATUSMETER_THRESHOLDS"))
      {
        isThresholdGauge = true;
        gaugeType = "VERTICALSTATUSMETER"; 
      }
      else if (gaugeType.equals("VERTICALSTATUSMETER_SET"))
      {
        isThresholdGauge = true;
        isSet = true;
        gaugeType = "VERTICALSTATUSMETER"; 
      }
      else if (gaugeType.equals("LED"))
      {
        isThresholdGauge = true;
      }
      else if (gaugeType.equals("LED_ARROW"))
      {
        isThresholdGauge = true;
        ledStyle = "LS_ARROW";
        gaugeType = "LED"; 
      }
      else if (gaugeType.equals("LED_RECTANGLE"))
      {
        isThresholdGauge = true;
        ledStyle = "LS_RECTANGLE";
        gaugeType = "LED"; 
      }
      else if (gaugeType.equals("LED_TRIANGLE"))
      {
        isThresholdGauge = true;
        ledStyle = "LS_TRIANGLE";
        gaugeType = "LED"; 
      }
      else if (gaugeType.equals("LED_SET"))
      {
        isThresholdGauge = true;
        isSet = true;
        gaugeType = "LED"; 
      }

      buffer.append(" gaugeType=\"" + gaugeType + "\"");
      if (ledStyle != null)
      {
        buffer.append(" ledStyle=\"" + ledStyle + "\"");
      }
      // For a set, GQL6 means no labels and every other layout means both labels. inlineStyles[1]
      // sizes the gauge element and inlineStyles[0] sizes the wrapping panel added later. The
      // gauges are laid out downward in two columns.
      if (isSet)
      {
        gaugeLabelOption = quickLayout.equals("GQL6_no_labels") ? GAUGE_NO_LABELS : GAUGE_HAS_BOTH_LABELS;
        inlineStyles = getGaugeSetInlineStyles(gaugeType, gaugeLabelOption,estRowCount);
        if (inlineStyles != null)
        {
          buffer.append(" inlineStyle=\"" + inlineStyles[1] + "\"");
        }
        buffer.append(" gaugeSetDirection=\"GSD_DOWN\"");
        buffer.append(" gaugeSetColumnCount=\"2\"");
      }
      buffer.append(">");
      // The background block is always written. A threshold set with three threshold children is
      // added for threshold gauges and sets.
      buffer.append(backgroundTags);
      
      if (isThresholdGauge || isSet)
      {
        buffer.append(thresholdTags);
      }
      // A dial gets a frame, indicator and base, and other non-LED types get an indicator bar. LED
      // gauges get neither, and also skip the plot area and tick elements.
      if ("DIAL".equals(gaugeType))
      {
        buffer.append(dialGaugeTags);
      }
      else
      if (!"LED".equals(gaugeType))
      {
        buffer.append(indicatorBarTags);
      }
      if (!"LED".equals(gaugeType))
      {
        buffer.append(nonLedGaugeTags);
      }
      // A layout code outside GQL1 to GQL6 adds no label or legend tags.
      if (quickLayout.equals("GQL1_default"))
      {
        buffer.append(gaugeQuickLayout1);
      }
      else if (quickLayout.equals("GQL2_default_with_legend"))
      {
        buffer.append(gaugeQuickLayout2);
      }
      else if (quickLayout.equals("GQL3_metric_below_gauge"))
      {
        buffer.append(gaugeQuickLayout3);
      }
      else if (quickLayout.equals("GQL4_metric_inside_gauge"))
      {
        // With GQL4, types without a legend get the variant that has no legend title and no legend
        // area.
        if (useLegend)
          buffer.append(gaugeQuickLayout4);
        else
          buffer.append(gaugeQuickLayout4_noLegend);
      }
      else if (quickLayout.equals("GQL5_legend_bottom"))
      {
        buffer.append(gaugeQuickLayout5);
      }
      else if (quickLayout.equals("GQL6_no_labels"))
      {
        buffer.append(gaugeQuickLayout6);
        // Only GQL6 sets noLabels, which later stops the top and bottom label flags from being
        // recorded.
        noLabels = true;
      }
      buffer.append("</dvt:" + localName + ">");
      
      // The panel opening tag is inserted at position 0, after the gauge tag is already complete,
      // so the gauge ends up nested inside the scroll panel.
      if (isSet)
      {
        StringBuffer panelGroupLayout = new StringBuffer("<af:panelGroupLayout layout=\"scroll\"");
        if (inlineStyles != null)
        {
          panelGroupLayout.append(" inlineStyle=\"" + inlineStyles[0] + "\"");
        }
        panelGroupLayout.append(">");
        buffer.insert(0, panelGroupLayout);
        buffer.append("</af:panelGroupLayout>");
      }
      if (hBindingUIContext != null)
      {
        // A single gauge forces its iterator to one row. A set keeps the range size given at
        // creation so that every row becomes a gauge.
        if (!isSet)
        {
          CtrlValue controlBinding =
            (CtrlValue)hBindingUIContext.get("Control_Binding");
          if (controlBinding != null)
          {
            IteratorBinding iterator = controlBinding.getIteratorBinding();
            if (iterator != null)
            {
              iterator.setRangeSize(1);
            }
          }
        }
        // The base type is recorded, not the composite name. After "DIAL_SET", for example,
        // getQuickLayoutXML sees "DIAL".
        hBindingUIContext.put("GaugeTypeName", (gaugeType));
        if (ledStyle != null)
        {
          hBindingUIContext.put("GaugeLedStyle", (ledStyle));
        }
        if (isThresholdGauge || isSet)
        {
          hBindingUIContext.put("Gauge Threshold", (Boolean.TRUE));
        }
        if (!noLabels)
        {
          hBindingUIContext.put("Gauge Top Label", (Boolean.TRUE));
          hBindingUIContext.put("Gauge Bottom Label", (Boolean.TRUE));
        }
      }
        
      return buffer.toString();
    }
    return "";
  }
    
  /**
   * Label options used for sizing. Top is 1 and bottom is 2, so "both" is 3 (1|2).
   * getGaugeSetInlineStyles accepts only 0 to 3.
   */
  public static final int GAUGE_NO_LABELS = 0;
  public static final int GAUGE_HAS_TOP_LABEL = 1;
  public static final int GAUGE_HAS_BOTTOM_LABEL = 2;
  public static final int GAUGE_HAS_BOTH_LABELS = 3;
  
  /**
   * Returns null for a null type or an option outside 0 to 3. Otherwise it returns a two-element
   * array of panel style and gauge style. Both entries stay null for types other than the four
   * handled, and for the option cases that break without assigning.
   */
  public static String[] getGaugeSetInlineStyles(String gaugeType, int gaugeLabelOption, String estimatedRowCount)
  {
    String[] inlineStyles = null;
    if ((gaugeType != null) && (gaugeLabelOption >= 0) && (gaugeLabelOption < 4))
    {
      inlineStyles = new String[2];
      if (gaugeType.equals("DIAL"))
      {
        // For dials the per-gauge base height is half the panel height. With both labels, for
        // example, the panel is 360px high and the gauge uses base 180.
        switch (gaugeLabelOption)
        {
        case GAUGE_NO_LABELS:
          inlineStyles[0] = "height:210px;width:345px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,105) + ";width:320px";
          break;
        case GAUGE_HAS_TOP_LABEL:
          inlineStyles[0] = "height:280px;width:345px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,140) + ";width:320px";
          break;
        case GAUGE_HAS_BOTTOM_LABEL:
          inlineStyles[0] = "height:270px;width:345px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,135) + ";width:320px";
          break;
        case GAUGE_HAS_BOTH_LABELS:
          inlineStyles[0] = "height:360px;width:345px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,180) + ";width:320px";
          break;
        }
      }
      else if (gaugeType.equals("STATUSMETER"))
      {
        // For status meters, both labels give a 280px panel but a base of 160, so the half-height
        // pattern used for dials does not hold here.
        switch (gaugeLabelOption)
        {
        case GAUGE_NO_LABELS:
          inlineStyles[0] = "height:220px;width:425px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,110) + ";width:400px";
          break;
        case GAUGE_HAS_TOP_LABEL:
          break;
        case GAUGE_HAS_BOTTOM_LABEL:
          inlineStyles[0] = "height:260px;width:425px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,130) + ";width:400px";
          break;
        case GAUGE_HAS_BOTH_LABELS:
          inlineStyles[0] = "height:280px;width:425px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,160) + ";width:400px";
          break;
        }
      }
      else if (gaugeType.equals("VERTICALSTATUSMETER"))
      {
        switch (gaugeLabelOption)
        {
        case GAUGE_NO_LABELS:
          break;
        case GAUGE_HAS_TOP_LABEL:
          break;
        case GAUGE_HAS_BOTTOM_LABEL:
          inlineStyles[0] = "height:400px;width:325px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,200) + ";width:300px";
          break;
        case GAUGE_HAS_BOTH_LABELS:
          inlineStyles[0] = "height:440px;width:325px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,220) + ";width:300px";
          break;
        }
      }
      else if (gaugeType.equals("LED"))
      {
        switch (gaugeLabelOption)
        {
        case GAUGE_NO_LABELS:
          break;
        case GAUGE_HAS_TOP_LABEL:
          break;
        case GAUGE_HAS_BOTTOM_LABEL:
          inlineStyles[0] = "height:300px;width:325px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,150) + ";width:300px";
          break;
        case GAUGE_HAS_BOTH_LABELS:
          inlineStyles[0] = "height:340px;width:325px";
          inlineStyles[1] = getGaugeHeight(estimatedRowCount,170) + ";width:300px";
          break;
        }
      }
    }
    return inlineStyles;
  }

  /**
   * Builds a CSS height. With no expression it is three times the base height, so 180 gives
   * "height:540px". Otherwise the expression's last character is dropped and "/2*" plus the base
   * plus "}px" is appended, halving the row count in step with the two columns set by
   * gaugeSetColumnCount. For example, "E}" with 180 gives "height:E/2*180}px".
   */
  public static String getGaugeHeight(String estimatedRowCount, int height)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("height:");
    
    if( estimatedRowCount == null || estimatedRowCount.length() == 0)
    {
        int h = 3 * height;
        buffer.append( "" + h + "px" );
    }
    else
    {
        buffer.append( estimatedRowCount.substring(0, estimatedRowCount.length()-1 ) + "/2*" + height + "}px");
    }
    
    return buffer.toString();
  }
  
  /**
   * These resource lookups are called from static field initialisers, so the localized texts are
   * fixed once when the class loads.
   */
  protected static String getLegendTitle()
  {
    return (DataPresResourceBundle.get("GAUGE_LEGEND_TITLE"));
  }
  
  protected static String getTopLabel()
  {
    return (DataPresResourceBundle.get("GAUGE_TOP_LABEL"));
  }
  
  protected static String getBottomLabel()
  {
    return (DataPresResourceBundle.get("GAUGE_BOTTOM_LABEL"));
  }
  
  protected static String getLowThreshold()
  {
    return (DataPresResourceBundle.get("GAUGE_LOW_THRESHOLD"));
  }

  protected static String getMediumThreshold()
  {
    return (DataPresResourceBundle.get("GAUGE_MEDIUM_THRESHOLD"));
  }

  protected static String getHighThreshold()
  {
    return (DataPresResourceBundle.get("GAUGE_HIGH_THRESHOLD"));
  }
    
  /**
   * Shared legend title tag used by quick layouts 2 and 4.
   */
  protected static final String gaugeLegendTitle = "<dvt:gaugeLegendTitle text=\"" + getLegendTitle() + "\"/> ";

  /**
   * Tag snippets for the GQL1 to GQL5 codes. They differ only in whether a legend is present and
   * where the metric label sits.
   */
  protected static final String gaugeQuickLayout1 =
    "<dvt:topLabel/> <dvt:bottomLabel/> <dvt:metricLabel position=\"LP_WITH_BOTTOM_LABEL\"/> ";

  protected static final String gaugeQuickLayout2 =
    "<dvt:topLabel/> <dvt:bottomLabel/> " + gaugeLegendTitle +
    "<dvt:gaugeLegendArea position=\"LAP_RIGHT\"/> " +
    "<dvt:metricLabel position=\"LP_WITH_BOTTOM_LABEL\"/> ";

  protected static final String gaugeQuickLayout3 =
    "<dvt:topLabel/> <dvt:bottomLabel/> <dvt:metricLabel position=\"LP_BELOW_GAUGE\"/> ";

  protected static final String gaugeQuickLayout4 =
    "<dvt:topLabel/> <dvt:bottomLabel/> " + gaugeLegendTitle +
    "<dvt:gaugeLegendArea position=\"LAP_RIGHT\"/> " +
    "<dvt:metricLabel position=\"LP_INSIDE_GAUGE\"/> ";

  protected static final String gaugeQuickLayout4_noLegend =
    "<dvt:topLabel/> <dvt:bottomLabel/> <dvt:metricLabel position=\"LP_INSIDE_GAUGE\"/> ";
    
  protected static final String gaugeQuickLayout5 =
    "<dvt:topLabel/> <dvt:bottomLabel/> " +
    "<dvt:gaugeLegendArea position=\"LAP_BOTTOM\"/> " +
    "<dvt:metricLabel position=\"LP_WITH_BOTTOM_LABEL\"/> ";

  /**
   * GQL6 hides the top and bottom labels with LP_NONE and puts the metric label inside the gauge.
   */
  protected static final String gaugeQuickLayout6 =
    "<dvt:topLabel position=\"LP_NONE\"/> " +
    "<dvt:metricLabel position=\"LP_INSIDE_GAUGE\"/> " +
    "<dvt:bottomLabel position=\"LP_NONE\"/> ";

  /**
   * Tag pieces that the static generator assembles by gauge kind, ahead of the quick layout
   * snippet.
   */
  protected static final String backgroundTags = "<dvt:gaugeBackground> <dvt:specialEffects/> </dvt:gaugeBackground>";
  protected static final String thresholdTags = "<dvt:thresholdSet> <dvt:threshold /> <dvt:threshold /> <dvt:threshold /> </dvt:thresholdSet> ";
  protected static final String dialGaugeTags = "<dvt:gaugeFrame/> <dvt:indicator/> <dvt:indicatorBase/> ";
  protected static final String indicatorBarTags = "<dvt:indicatorBar/> ";
  protected static final String nonLedGaugeTags = "<dvt:gaugePlotArea/> <dvt:tickLabel/> <dvt:tickMark/> ";
  
  
  /**
   * Does nothing when either argument is null or the context has no layout code. Any exception
   * from loading the XML is only printed, so the caller never sees the failure.
   */
  public static void applyQuickStartLayout(BindingUiContext bindingContext, Gauge gauge)
  {
    if ((bindingContext != null) && (gauge != null))
    {
      String quickLayout = bindingContext.getQuickStartLayout();
      if (quickLayout != null && quickLayout.length() > 0)
      {
        String xmlString = getQuickLayoutXML(bindingContext, quickLayout);
        
        if (xmlString != null && xmlString.length() > 0)
        {
          try
          {
            gauge.setXML(xmlString, 1);
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * Assembles the document as header, type and LED attributes, layout snippet, thresholds and
   * closing tags. Each layout snippet opens the Gauge element that endGaugeXML closes.
   */
  private static String getQuickLayoutXML(BindingUiContext bindingContext, String quickLayout)
  {
    StringBuffer xmlString = new StringBuffer();
    xmlString.append("<?xml version=\"1.0\" ?>");
    xmlString.append("<GaugeSet version=\"11.0.0.0.1\" ");
    // The type comes from the context as recorded during tag generation. Because the header
    // already ends with a space, the attribute needs no leading space.
    String gaugeType = (String)bindingContext.get("GaugeTypeName");
    
    boolean useLegend = true; // some types don't have a legend
    if (gaugeType != null && gaugeType.length() > 0)
    {
      xmlString.append("gaugeType=\"" + gaugeType + "\"");
      if ((gaugeType.equals("DIAL")) || ((gaugeType.equals("DIAL_SET")) ||
            (gaugeType.equals("STATUSMETER")) || ((gaugeType.equals("STATUSMETER_SET")) ||
            (gaugeType.equals("VERTICALSTATUSMETER")) || ((gaugeType.equals("VERTICALSTATUSMETER_SET")) ||
            (gaugeType.equals("LED_SET"))))))
      {
        useLegend = false;
      }
    }
    
    String ledStyle = (String)bindingContext.get("GaugeLedStyle");
    if (ledStyle != null && ledStyle.length() > 0)
    {
        xmlString.append(" ledStyle=\"" + ledStyle + "\"");
    }
    
    xmlString.append(">");

    // Layout codes map to indexes 0 to 5 of gaugeQuickLayoutXMLs. GQL4 uses index 3 when a legend
    // applies and index 6 when it does not.
    if (quickLayout.equals("GQL1_default"))
    {
      xmlString.append(gaugeQuickLayoutXMLs[0]);
    }
    else
    if (quickLayout.equals("GQL2_default_with_legend"))
    {
      xmlString.append(gaugeQuickLayoutXMLs[1]);
    }
    else
    if (quickLayout.equals("GQL3_metric_below_gauge"))
    {
      xmlString.append(gaugeQuickLayoutXMLs[2]);
    }
    else
    if (quickLayout.equals("GQL4_metric_inside_gauge"))
    {
      if (useLegend)
      {
        xmlString.append(gaugeQuickLayoutXMLs[3]);
      }
      else
      {
        xmlString.append(gaugeQuickLayoutXMLs[6]);
      }
    }
    else
    if (quickLayout.equals("GQL5_legend_bottom"))
    {
      xmlString.append(gaugeQuickLayoutXMLs[4]);
    }
    else
    if (quickLayout.equals("GQL6_no_labels"))
    {
      xmlString.append(gaugeQuickLayoutXMLs[5]);
    }

    // Add Thresholds, if any
    xmlString.append(getThresholdsIfAny(bindingContext));

    xmlString.append(endGaugeXML);
    return xmlString.toString();
  }

  /**
   * Returns "" when no threshold flag is set or the flag is false. When both a colors list and a
   * labels list are present, it writes one Threshold element per position. Otherwise it falls back
   * to the three default thresholds.
   */
  private static String getThresholdsIfAny(BindingUiContext bindingContext) 
  {
    Object _treshold = bindingContext.get("Gauge Threshold");
      if (_treshold == null)
        return "";
      // The flag must be stored as a Boolean for this unboxing cast to succeed.
      boolean isThreshold = (Boolean) _treshold;
      if (!isThreshold)
        return "";

      final List<String> tcolors =
      (List<String>) bindingContext.get("Gauge Threshold colors");
      final List<String> tlabels =
      (List<String>) bindingContext.get("Gauge Threshold labels");

    StringBuffer buffer = new StringBuffer();
    if( tcolors != null && tlabels != null)
    {
      // The loop length comes from the colors list. A position where the color or label is null is
      // skipped, and the other positions keep their original index, so colors [a, null, c] yield
      // thresholds 0 and 2.
      final int size = tcolors.size();
      for(int i = 0; i < size; ++i)
      {
        final String color = tcolors.get(i);
        final String label = tlabels.get(i);
      
        if( color == null || label == null)
            continue;
        buffer.append(getThresholdXML(label, color, i));
      }
    }
    else
    {
      //return default
      return gaugeThresholds;
    }
    return buffer.toString();
  }

  /**
   * For example ("Low", "#ff0000", 0) gives <Threshold index="0" fillColor="#ff0000" text="Low"/>
   * followed by a space.
   */
  private static String getThresholdXML(String text, String fillColor, int index)
  {
    return "<Threshold index=\"" + index + "\" fillColor=\"" + fillColor + "\" text=\"" + text + "\"/> ";
  }

  //used to save quickStartLayout for later retrieval
  private String _quickStartLayout = null;

  /**
   * getQuickLayoutXML writes this same header text itself, so changing the version here does not
   * change the XML it produces.
   */
  protected static final String  beginGaugeXML = "<?xml version=\"1.0\" ?><GaugeSet version=\"11.0.0.0.1\" "; // not finishing with >
  /**
   * Default thresholds at indexes 0 to 2 carry the localized low, medium and high texts.
   */
  protected static final String gaugeThresholds =
    "<Threshold index=\"0\" fillColor=\"#d62800\" text=\"" + getLowThreshold() + "\"/> " +
    "<Threshold index=\"1\" fillColor=\"#ffcf21\" text=\"" + getMediumThreshold() + "\"/> " +
    "<Threshold index=\"2\" fillColor=\"#84ae31\" text=\"" + getHighThreshold() + "\"/> ";
  protected static final String legendTitle = "<LegendTitle text=\"" + getLegendTitle() + "\"/> ";
  protected static final String legendAreaDefault = "<LegendArea visible=\"true\"/>";
  protected static final String legendAreaRight = "<LegendArea visible=\"true\" position=\"LAP_RIGHT\"/>";
  /**
   * Localized top and bottom label elements shared by every quick layout XML entry except index 5,
   * which hides both labels.
   */
  protected static final String topBottomLabels =
    "<TopLabel text=\"" + getTopLabel() + "\"/> " +
    "<BottomLabel text=\"" + getBottomLabel() + "\"/> ";
  protected static final String endGaugeXML = "</Gauge></GaugeSet>";

  /**
   * Index order matters to getQuickLayoutXML: 0 to 5 are GQL1 to GQL6 and 6 is GQL4 without a
   * legend. Legend elements come before the Gauge element, and each entry leaves Gauge open so
   * that thresholds can follow.
   */
  protected static final String[] gaugeQuickLayoutXMLs = {
    "<Gauge>" + topBottomLabels + "<MetricLabel position=\"LP_WITH_BOTTOM_LABEL\"/>",
    legendAreaRight + legendTitle + "<Gauge>" + topBottomLabels + "<MetricLabel position=\"LP_WITH_BOTTOM_LABEL\"/>",
    "<Gauge>" + topBottomLabels + "<MetricLabel position=\"LP_BELOW_GAUGE\"/>",
    legendAreaRight + legendTitle + "<Gauge>" + topBottomLabels + "<MetricLabel position=\"LP_INSIDE_GAUGE\"/>",
    "<LegendArea visible=\"true\" position=\"LAP_BOTTOM\"/>" + "<Gauge>" + topBottomLabels + "<MetricLabel position=\"LP_WITH_BOTTOM_LABEL\"/>",
    "<Gauge><TopLabel position=\"LP_NONE\"/><BottomLabel position=\"LP_NONE\"/><MetricLabel position=\"LP_INSIDE_GAUGE\"/>",
    "<Gauge>" + topBottomLabels + "<MetricLabel position=\"LP_INSIDE_GAUGE\"/>"
    };
}
