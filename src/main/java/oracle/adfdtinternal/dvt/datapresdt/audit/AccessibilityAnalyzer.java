/*
 * Audit analyzer that reports accessibility warnings on faces-namespace tags in JSP source.
 * Entering a document decides whether the faces grammar is present and builds a scoped-id visitor.
 * Element enter and exit feed that visitor and keep a depth count of open graph elements. The
 * checks themselves run at element exit: missing shortDesc or summary, graph attributes, an
 * EXPLICIT timeSelector nested in a graph, and map, mapToolbar or hierarchyViewer tags. Every
 * element callback returns at once while the document flag is false.
 */
package oracle.adfdtinternal.dvt.datapresdt.audit;

import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.dvt.datapresdt.audit.utils.DVTAuditUtils;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedIdVisitor;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AccessibilityAnalyzer extends Analyzer
{

  /**
   * Runs before an element's children; its only job besides feeding the visitor is raising the
   * graph depth count.
   */
  public void enter(AuditContext context, Element element)
  {		  
    // If we do not have DVT tags in the JSPX, return
    if ( !_isDvtLoaded ) 
    {
      return;
    }
    
    // Called before the namespace filter, so the visitor sees every element, matching the
    // exitElement call in exit.
    _visitor.enterElement(element);
        
    final String localName = element.getLocalName();
    if(!"http://xmlns.oracle.com/dss/adf/faces".equals(element.getNamespaceURI()))       
      return;
  
    // Raising the count here, before any child exits, lets a nested timeSelector see a positive
    // count when its own exit runs.
    if (_graphHasTimeSelector(localName)) 
    {
      _inGraphCount++;
    }
  }
  
  /**
   * Runs after an element's children, so nested elements are checked before their parent and the
   * graph depth count is still raised while a child is checked.
   */
  public void exit(AuditContext context, Element element)
  {
    // If we do not have DVT tags in the JSPX, return
    if ( !_isDvtLoaded) 
    {
      return;
    }

    // Also placed before the namespace filter, pairing with enterElement for every element.
    _visitor.exitElement(element);
  		
    final String localName = element.getLocalName();
    if(!"http://xmlns.oracle.com/dss/adf/faces".equals(element.getNamespaceURI()))       
      return;

    // If there are no enabled rules, don't do extra work
    if (!_componentRequiresShortDescRule.isEnabled()
        && !_componentRequiresSummaryRule.isEnabled()
        && !_graphTypeNoADASupportRule.isEnabled()
      && !_graphZoomDirectionNoADASupportRule.isEnabled()
      && !_graphScrollbarNoADASupportRule.isEnabled()
      && !_graphReferenceLineNoADASupportRule.isEnabled()
      && !_graphSeriesRolloverNoADASupportRule.isEnabled()
      && !_graphTimeSelectorNoADASupportRule.isEnabled()
      && !_hvNoADASupportRule.isEnabled()
      && !_geomapNoADASupportRule.isEnabled()) 
    {
        return;
    }
       
    // This rule will check for the following tags:
    // dvt:gauge
    // dvt:funnelGraph
    // dvt:sparkChart
    // dvt:pieGraph
    // dvt:*Graph - any graph tag
    // - This checks if an attribute, shortDesc has not been set.
    if (_componentRequiresShortDesc(localName)
        && _componentRequiresShortDescRule.isEnabled())
    {
      // DOM getAttributeNS returns an empty string for an absent attribute, so both null and empty
      // are treated as not set.
      String attribute = element.getAttributeNS(null, "shortDesc");
      if (attribute == null || "".equals(attribute))
      {
        context.report(_componentRequiresShortDescRule, element);
      }
    }

   // This rule will check for the following tags:
   // dvt:pivotTable
   // dvt:resourceUtilizationGantt
   // dvt:projectGantt
   // dvt:schedulingGantt
   // - This checks if an attribute, summary has not been set          
   if (("pivotTable".equals(localName) ||
        "projectGantt".equals(localName) ||
        "resourceUtilizationGantt".equals(localName) ||
        "schedulingGantt".equals(localName)
        )  && _componentRequiresSummaryRule.isEnabled())
    {
      String attribute = element.getAttributeNS(null, "summary");
      if (attribute == null || "".equals(attribute))
      {
        context.report(_componentRequiresSummaryRule, element);
      }
    }

    // This rule will check for the following tag:
    // graph
    // - This checks if graphType is LINE_SELECT_POINT
    // - This checks if zoomDirection is set
    // - This checks if scrollbarPresenceGroups, scrollbarPresenceX1, scrollbarPresenceY1, 
    //   or scrollbarPresenceY2 is set
    // - This checks if x1ReferenceObjectDisplay, y1ReferenceObjectDisplay, y2ReferenceObjectDisplay,
    //   or seriesReferenceObjectDisplay is RO_DISPLAY_AUTOMATIC
    // - This checks if seriesRolloverBehavior is set
    if ( "graph".equals(localName)) 
    {
      // Exact, case-sensitive match; "line_select_point" would not be reported.
      String attribute = element.getAttributeNS(null, "graphType");
      if(attribute != null && attribute.equals("LINE_SELECT_POINT") && _graphTypeNoADASupportRule.isEnabled())
      {
        context.report(_graphTypeNoADASupportRule, element);
      }

      attribute = element.getAttributeNS(null, "zoomDirection");
      // Any non-empty zoomDirection value is reported, whatever it is.
      if(attribute != null && attribute.length() > 0 && _graphZoomDirectionNoADASupportRule.isEnabled())
      {
        context.report(_graphZoomDirectionNoADASupportRule, element);
      }      

      // Each of the four attributes is reported separately, so a graph setting both
      // scrollbarPresenceX1 and scrollbarPresenceY1 produces two reports of the same rule.
      if(_graphScrollbarNoADASupportRule.isEnabled())
      {
        // scrollbar related attributes
        attribute = element.getAttributeNS(null, "scrollbarPresenceGroups");
        if(attribute != null && attribute.length() > 0)
        {
          context.report(_graphScrollbarNoADASupportRule, element);
        }

        attribute = element.getAttributeNS(null, "scrollbarPresenceX1");
        if(attribute != null && attribute.length() > 0)
        {
          context.report(_graphScrollbarNoADASupportRule, element);
        }

        attribute = element.getAttributeNS(null, "scrollbarPresenceY1");
        if(attribute != null && attribute.length() > 0)
        {
          context.report(_graphScrollbarNoADASupportRule, element);
        }

        attribute = element.getAttributeNS(null, "scrollbarPresenceY2");
        if(attribute != null && attribute.length() > 0)
        {
          context.report(_graphScrollbarNoADASupportRule, element);
        }
      }

      // automatic reference line related attributes      
      if(_graphReferenceLineNoADASupportRule.isEnabled()) 
      {
        // As with scrollbars, each of the four reference-object attributes equal to
        // RO_DISPLAY_AUTOMATIC adds its own report.
        attribute = element.getAttributeNS(null, "x1ReferenceObjectDisplay");
        if(attribute != null && attribute.equals("RO_DISPLAY_AUTOMATIC"))
        {
          context.report(_graphReferenceLineNoADASupportRule, element);
        }

        attribute = element.getAttributeNS(null, "y1ReferenceObjectDisplay");
        if(attribute != null && attribute.equals("RO_DISPLAY_AUTOMATIC"))
        {
          context.report(_graphReferenceLineNoADASupportRule, element);
        }

        attribute = element.getAttributeNS(null, "y2ReferenceObjectDisplay");
        if(attribute != null && attribute.equals("RO_DISPLAY_AUTOMATIC"))
        {
          context.report(_graphReferenceLineNoADASupportRule, element);
        }

        attribute = element.getAttributeNS(null, "seriesReferenceObjectDisplay");
        if(attribute != null && attribute.equals("RO_DISPLAY_AUTOMATIC"))
        {
          context.report(_graphReferenceLineNoADASupportRule, element);
        }
      }

      // series rollover behavior related attributes
      attribute = element.getAttributeNS(null, "seriesRolloverBehavior");
      // Reported for any non-empty value other than RB_NONE. An absent attribute or RB_NONE
      // passes.
      if(attribute != null && attribute.length() > 0 && !"RB_NONE".equals(attribute) && 
         _graphSeriesRolloverNoADASupportRule.isEnabled())
      {
        context.report(_graphSeriesRolloverNoADASupportRule, element);
      }

    }    

   // This rule will check for the following tag:
   // timeselector should be inside graph tag
   // - This checks if attribute mode is EXPLICIT
   if(_inGraphCount > 0 && "timeSelector".equals(localName))
   {
      if(_graphTimeSelectorNoADASupportRule.isEnabled())
      {
        final String attributeValue = element.getAttributeNS(null, "mode");
      
        if(attributeValue != null && attributeValue.equals("EXPLICIT"))
          context.report(_graphTimeSelectorNoADASupportRule, element);
      }
    }
   
    // Reset counter when identifying exiting graph tags          
    if (_graphHasTimeSelector(localName)) 
    {
      // The decrement comes after the timeSelector check. For a graph element itself the count is
      // still at least 1 during its own checks.
      _inGraphCount--;
    }
  
   // This rule will check for the following tags:
   // map
   // mapToolbar

    if( "map".equals(localName) ||
        "mapToolbar".equals(localName) )
    {
      // These tags are reported whenever they appear; no attribute is inspected.
      if(_geomapNoADASupportRule.isEnabled())
      {
        context.report(_geomapNoADASupportRule, element);
      }
    }
 
   // This rule will check for the following tag:
   // dvt:hierarchyViewer
   if("hierarchyViewer".equals(localName))
   {    
     // Reported on every hierarchyViewer element, with no attribute condition.
     if(_hvNoADASupportRule.isEnabled())
       context.report(_hvNoADASupportRule, element);
   }
    	    
  }
  
  /**
   * Sets up per-document state: the DVT flag from the JSP XML context's grammars, and a visitor
   * built from that context and its metadata resolver.
   */
  public void enter(AuditContext context, Document node)
  {
    //figure out which kind of file
    if (context.getModel().getNode() instanceof JspSourceNode)
    {
      // Get the resolver
      XmlContext xctx = JspSourceNode.getXmlContext(context.getIdeContext());
      // When false, every element callback for this document returns immediately.
      _isDvtLoaded = XMLUtils.containsGrammarForNamespace(xctx, "http://xmlns.oracle.com/dss/adf/faces");
              
      JspMetadataResolver xResolver = 
        (JspMetadataResolver) xctx.getModel().getXmlMetadataResolver();
      this._visitor = ScopedIdVisitor.getVisitor(xctx, xResolver);
    }
    else // Not a JSP file
    {
      // For non-JSP documents the flag keeps the element callbacks from touching the visitor,
      // which was never built for this document.
      _isDvtLoaded = false;
    }
  }

  public void exit(AuditContext context, Document node)
  {
    // If we do not have DVT tags in the JSPX, return
    if ( !_isDvtLoaded ) 
    {
      return;
    }
    // Cleared so the next document starts disabled until its own enter sets the flag again.
    _isDvtLoaded = false;
  }

  /**
   * Every call re-enables all ten rules, overriding any earlier disabled state, and returns them
   * in a fixed order.
   */
  public Rule[] getRules()
  {
    // Always enable all rules.
    _componentRequiresShortDescRule.setEnabled(true);
    _componentRequiresSummaryRule.setEnabled(true);
    _graphTypeNoADASupportRule.setEnabled(true);
    _graphZoomDirectionNoADASupportRule.setEnabled(true);
    _graphScrollbarNoADASupportRule.setEnabled(true);
    _graphReferenceLineNoADASupportRule.setEnabled(true);
    _graphSeriesRolloverNoADASupportRule.setEnabled(true);
    _graphTimeSelectorNoADASupportRule.setEnabled(true);
    _geomapNoADASupportRule.setEnabled(true);
    _hvNoADASupportRule.setEnabled(true);

    return new Rule[] 
      {
        _componentRequiresShortDescRule, 
        _componentRequiresSummaryRule,
        _graphTypeNoADASupportRule,
        _graphZoomDirectionNoADASupportRule,
        _graphScrollbarNoADASupportRule,
        _graphReferenceLineNoADASupportRule,
        _graphSeriesRolloverNoADASupportRule,
        _graphTimeSelectorNoADASupportRule,
        _geomapNoADASupportRule,
        _hvNoADASupportRule
      };
  }
  
  private boolean _componentRequiresShortDesc(final String localName)
  {
    // True for gauge, funnelGraph, sparkChart and pieGraph, and for any tag DVTAuditUtils.isGraph
    // accepts.
    final boolean result = "gauge".equals(localName) ||
           "funnelGraph".equals(localName) ||
           "sparkChart".equals(localName) ||
           "pieGraph".equals(localName) ||
           _graphHasTimeSelector(localName);

    return result;
  }
  
  private boolean _graphHasTimeSelector(final String tagName)
  {
    // Delegates entirely to DVTAuditUtils.isGraph. The same test drives both the shortDesc check
    // and the graph depth count.
    return DVTAuditUtils.isGraph(tagName);
  }
  
  /**
   * Set per document in enter(Document) and cleared in exit(Document).
   */
  private boolean _isDvtLoaded = false;
  /**
   * Null until the first JSP document is entered. Element callbacks only reach it when the DVT
   * flag is true, which is set in the same branch that builds it.
   */
  private ScopedIdVisitor _visitor;
  
  /**
   * Single category shared by all ten rules, resolved through the DVT rule localizer.
   */
  private final Category DVT_ACC_CATEGORY = new Category(
      "dvtacc-category",
       DataPresConstants.DVT_RULE_LOCALIZER);

  /**
   * Each rule is built from its id, the shared category, WARNING severity and the same localizer.
   */
  private final Rule _componentRequiresShortDescRule = new Rule(
      "dvtacc-rule-compreqshortdesc",
       DVT_ACC_CATEGORY, Severity.WARNING,
       DataPresConstants.DVT_RULE_LOCALIZER);
  
  private final Rule _componentRequiresSummaryRule = new Rule(
      "dvtacc-rule-compreqsummary",
        DVT_ACC_CATEGORY, Severity.WARNING, 
        DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _graphTypeNoADASupportRule = new Rule(
      "dvtacc-rule-graphtypenoadasupport",
        DVT_ACC_CATEGORY, Severity.WARNING, 
        DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _graphZoomDirectionNoADASupportRule = new Rule(
      "dvtacc-rule-graphzoomdirectionnoadasupport",
        DVT_ACC_CATEGORY, Severity.WARNING, 
        DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _graphScrollbarNoADASupportRule = new Rule(
      "dvtacc-rule-graphscrollbarnoadasupport",
        DVT_ACC_CATEGORY, Severity.WARNING, 
        DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _graphReferenceLineNoADASupportRule = new Rule(
      "dvtacc-rule-graphreferencelinenoadasupport",
        DVT_ACC_CATEGORY, Severity.WARNING, 
        DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _graphSeriesRolloverNoADASupportRule = new Rule(
      "dvtacc-rule-graphseriesrollovernoadasupport",
        DVT_ACC_CATEGORY, Severity.WARNING, 
        DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _graphTimeSelectorNoADASupportRule = new Rule(
      "dvtacc-rule-graphtimeselectornoadasupport",
        DVT_ACC_CATEGORY, Severity.WARNING, 
        DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _geomapNoADASupportRule = new Rule(
    "dvtacc-rule-geomapnoadasupport",
      DVT_ACC_CATEGORY, Severity.WARNING, 
      DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _hvNoADASupportRule = new Rule(
    "dvtacc-rule-hvnoadasupport",
      DVT_ACC_CATEGORY, Severity.WARNING, 
      DataPresConstants.DVT_RULE_LOCALIZER);

  /**
   * Number of graph elements currently open along the path to the element being visited; starts at
   * 0.
   */
  private int _inGraphCount;
}
