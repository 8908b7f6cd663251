/*
 * Flags DVT-namespace elements from a fixed tag list that set a non-empty visible attribute but
 * have no rendered value. It reports them under a warning rule whose attached
 * VisibleToRenderedTransform can move the value across. enter(Document) decides per document
 * whether checks run, and exit(Document) resets that state.
 */
package oracle.adfdtinternal.dvt.datapresdt.audit;

import java.util.HashSet;
import java.util.Set;

import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.model.Node;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.model.JspSourceNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Analyzer that enforces migrating the 'visible' attribute to 'rendered'
 * attribute on the following components
 *
 *<pre>
 *  gaugeFrame
 *  gaugeLegendArea
 *  gaugeLegendTitle
 *  lowerLabelFrame
 *  upperLabelFrame
 *
 *  alert
 *  annotation
 *  graphFootnote
 *  graphSubtitle
 *  graphTitle
 *  legendArea
 *  legendTitle
 *  markerText
 *  o1Axis
 *  o1Title
 *  graphPlotArea
 *  graphPieFrame
 *  sliceLabel
 *  x1Axis 
 *  x1Title
 *  y1Axis
 *  y1Title
 *  y2Axis
 *  y2Title
 *
 *  mapBarGraphTheme
 *  mapColorTheme
 *  mapPieGraphTheme
 *  mapPointTheme
 *  predefinedTheme
 *  mapLegend
 *</pre>
  * 
 */
public class JspxMigrationAnalyzer
  extends Analyzer
{

  public JspxMigrationAnalyzer()
  {
  }

  public void enter(AuditContext context, Element element)
  {
    String nspace = element.getNamespaceURI();
    // Element checks run only on DVT-enabled JSP pages, for DVT-namespace tags whose local name is
    // in visibleTagSet.
    if (!_isDvtLoaded ||
      !"http://xmlns.oracle.com/dss/adf/faces".equals(nspace) ||
      !visibleTagSet.contains(element.getLocalName()))
      return;

    String visible = element.getAttributeNS(null, "visible");
    String rendered = element.getAttributeNS(null, "rendered");
 
    // A report needs visible present and non-empty while rendered is absent or empty. When both
    // are set, nothing is reported.
    if (visible != null && visible.length() > 0)
    {
      if(rendered == null || rendered.length() == 0)
      {
          context.report(_dvtVisibleToRendered, element);
      }
    }

  }

  public void exit(AuditContext context, Element element)
  {
   
  }

  public void enter(AuditContext context, Document document)
  {
     Node nd = context.getModel().getNode();
     if(nd instanceof JspSourceNode)
     {
         JspSourceNode jspNode = (JspSourceNode)nd;
                
         // The DVT grammar is looked up in the XML context of the current IDE context rather than
         // the audited model.
         XmlContext xmlContext = JspSourceNode.getXmlContext(context.getIdeContext());
         _isDvtLoaded = XMLUtils.containsGrammarForNamespace(xmlContext, "http://xmlns.oracle.com/dss/adf/faces");
     }
     else
     {
         _isDvtLoaded = false;
     }

  }

  public void exit(AuditContext context, Document document)
  {
    // Cleared after every document so a later non-JSP document starts with checks off.
    _isDvtLoaded = false;
  }

  public Rule[] getRules()
  {
    _dvtVisibleToRendered.setEnabled(true);
    return new Rule[] { _dvtVisibleToRendered };
  }


  private boolean _isDvtLoaded = false;
  private final Category DVT_CATEGORY = new Category("dvt-category", DataPresConstants.DVT_RULE_LOCALIZER);
  /**
   * The rule carries its transform, so the audit can offer the visible-to-rendered rewrite for
   * each reported element.
   */
  private final Rule _dvtVisibleToRendered =
    new Rule("dvt-rule-visibletorendered", DVT_CATEGORY, Severity.WARNING,
             DataPresConstants.DVT_RULE_LOCALIZER,
             new VisibleToRenderedTransform(DataPresConstants.DVT_RULE_LOCALIZER));

  
   public static final String [] visibleTagNames = { 
   "gaugeFrame",
   "gaugeLegendArea",
   "gaugeLegendTitle",
   "lowerLabelFrame",
   "upperLabelFrame",
  
   "alert",
   "annotation",
   "graphFootnote",
   "graphSubtitle",
   "graphTitle",
   "legendArea",
   "legendTitle",
   "markerText",
   "o1Axis",
   "o1Title",
   "graphPlotArea",
   "graphPieFrame",
   "sliceLabel",
   "x1Axis", 
   "x1Title",
   "y1Axis",
   "y1Title",
   "y2Axis",
   "y2Title",

   "mapBarGraphTheme",
   "mapColorTheme",
   "mapPieGraphTheme",
   "mapPointTheme",
   "predefinedTheme",
   "mapLegend"
   };
  
  /**
   * Filled from visibleTagNames in the static block below, which runs after the array initializer
   * because it appears later in the class.
   */
  private static Set visibleTagSet = new HashSet();
  
  static
  {
    for (int i = 0; i < visibleTagNames.length; i++)
    {
      visibleTagSet.add(visibleTagNames[i]);
    }
  }
}
