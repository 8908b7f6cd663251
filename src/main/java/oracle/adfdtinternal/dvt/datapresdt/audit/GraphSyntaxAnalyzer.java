/*
 * Audit analyzer that checks DVT graph markup at element exit. It flags pieGraph
 * interactiveSliceBehavior values containing unknown tokens, any graph or numberFormat tag as
 * deprecated, and imageFormat AUTO on graphs and gauges, which comes with a removal quick fix.
 * Entering a document sets the DVT flag from the JSP context's grammars and builds the scoped-id
 * visitor; exiting the document clears the flag. All element callbacks return early while the flag
 * is false.
 */
package oracle.adfdtinternal.dvt.datapresdt.audit;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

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
import oracle.jdevimpl.audit.xml.XmlModelAdapter;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The analyzer for the pieGraph interactiveSliceBehavior attribute,
 * deprecated graph and numberFormat tags and the deprecated imageFormat AUTO value.
 * 
 */
public class GraphSyntaxAnalyzer extends Analyzer
{
  /**
   * Static, so every instance shares it. The constructor appends the three values on each
   * instantiation; repeated entries do not change the contains lookup in isValidValue.
   */
  static protected List<String> validInteractiveSliceBehaviorValues = new ArrayList<String>(3);

  public GraphSyntaxAnalyzer()
  {
    validInteractiveSliceBehaviorValues.add("none");
    validInteractiveSliceBehaviorValues.add("explode");
    validInteractiveSliceBehaviorValues.add("explodeAll");
  }
  
  public void enter(AuditContext context, Element element)
  {
    // If we do not have DVT tags in the JSPX, return
    if ( !_isDvtLoaded )
    {
      return;
    }
    // Only faces-namespace elements reach the visitor in this analyzer.
    if(!"http://xmlns.oracle.com/dss/adf/faces".equals(element.getNamespaceURI()))       
      return;

    _visitor.enterElement(element);
  }

  public void exit(AuditContext context, Element element)
  {
    // If we do not have DVT tags in the JSPX, return
    if ( !_isDvtLoaded) 
    {
      return;
    }
    
    final String localName = element.getLocalName();
    
    // pieGraph 
    if("pieGraph".equals(localName) &&
        "http://xmlns.oracle.com/dss/adf/faces".equals(element.getNamespaceURI()))     
    {
      String attr;
      String attrValue;
      NamedNodeMap attrs = element.getAttributes();
      int len = attrs.getLength();
      // Matches on the attribute's node name, so only an unprefixed interactiveSliceBehavior is
      // found. The loop stops at the first match.
      for (int i = 0; i < len; i++) 
      {
        Node n = attrs.item(i);
        attr = n.getNodeName();      
        if ("interactiveSliceBehavior".equals(attr)) 
        {
          attrValue = n.getNodeValue();
          // The value is split on whitespace. "explode #{x}" passes, because a token starting with
          // # is accepted. "explode spin" fails on "spin". An empty value has no tokens and
          // passes.
          if(!isValidValue(attrValue))
          {
              // Reported on the attribute node rather than the element.
              context.report(_invalidGraphAttributeValueRule, n);
          }
          break;
        }
      }
    }
    // graph tag handling
    if("graph".equals(localName))
    {
      // the old graph tag is deprecated
      context.report(_deprecatedGraphTagRule, element);
    }
      
    // numberFormat tag handling 
    if("numberFormat".equals(localName))
    {
      // the old numberFormat tag is deprecated
      context.report(_deprecatedNumberFormatTagRule, element);
    }
    if((DVTAuditUtils.isGraph(localName) || "gauge".equals(localName)) &&
        "http://xmlns.oracle.com/dss/adf/faces".equals(element.getNamespaceURI()))
    {
      // Looked up by plain name; the value is compared case-insensitively, so "auto" and "Auto"
      // are also reported.
      final Attr attr = element.getAttributeNode("imageFormat");
      if(attr != null)
      {
        final String value = attr.getValue();
        // Report when imageFormat=auto
        if("AUTO".equalsIgnoreCase(value))
        {
          // Reported on the attribute node, which is the node DefaultImageFormatValueTransform
          // receives and uses to find the element.
          context.report(_deprecatedImageFormatValueTagRule, attr);
        }
      }
    }
  }

  public void enter(AuditContext context, Document node)
  {
    // The cast requires the audit model to be the XML model adapter; its XML model supplies the
    // context.
    XmlModelAdapter xmodel = (XmlModelAdapter)context.getModel();

    if ( xmodel.getNode() instanceof JspSourceNode)
    {
      // Get the resolver
      XmlContext xctx = xmodel.getXmlModel().getContext();
      _isDvtLoaded = XMLUtils.containsGrammarForNamespace(xctx, "http://xmlns.oracle.com/dss/adf/faces");
      
      JspMetadataResolver xResolver = 
        (JspMetadataResolver) xctx.getModel().getXmlMetadataResolver();
      this._visitor = ScopedIdVisitor.getVisitor(xctx, xResolver);
    }
    else // Not a JSP file
    {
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
    _isDvtLoaded = false;
  }

  /**
   * Re-enables all four rules on every call and also turns on the imageFormat rule's quick fix.
   */
  public Rule[] getRules()
  {
    // Always enable all rules.
    _invalidGraphAttributeValueRule.setEnabled(true);
    _deprecatedGraphTagRule.setEnabled(true);
    _deprecatedNumberFormatTagRule.setEnabled(true);
    _deprecatedImageFormatValueTagRule.setEnabled(true);
    //Always enable the quick fix
    _deprecatedImageFormatValueTagRule.getDefaultTransform().setEnabled(true);
    return new Rule[] 
      { 
        _invalidGraphAttributeValueRule,
        _deprecatedGraphTagRule,
        _deprecatedNumberFormatTagRule,
        _deprecatedImageFormatValueTagRule
      };
  }
  
  /**
   * Returns false at the first token that neither starts with # nor appears in the allowed list,
   * otherwise true.
   */
  private boolean isValidValue(String attrValue)
  {
    boolean bRetVal = true;
    StringTokenizer st = new StringTokenizer(attrValue);
    while (st.hasMoreTokens()) {
      String value = st.nextToken();
      if(!value.startsWith("#") && !validInteractiveSliceBehaviorValues.contains(value))
      {
        bRetVal = false;
        break;
      }
    }
    return bRetVal;
  }

  // Track whether or not we have any Dvt tags in 
  // this jsp we are auditing
  private boolean _isDvtLoaded = false;
  
  private ScopedIdVisitor _visitor;
  
  private final Category DVT_CATEGORY =
    new Category("dvt-category", // No18N
                 DataPresConstants.DVT_RULE_LOCALIZER);

  /**
   * The only ERROR-severity rule here; the other three are warnings.
   */
  private final Rule _invalidGraphAttributeValueRule =
    new Rule("dvtgraph-rule-invalid-attr-value", // No18N
                  DVT_CATEGORY,
                  Severity.ERROR,
                 DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _deprecatedGraphTagRule =
    new Rule("dvtgraph-graph-deprecated-tag-rule", // No18N
                  DVT_CATEGORY,
                  Severity.WARNING,
                 DataPresConstants.DVT_RULE_LOCALIZER);

  private final Rule _deprecatedNumberFormatTagRule =
    new Rule("dvtgraph-numberFormat-deprecated-tag-rule", // No18N
                  DVT_CATEGORY,
                  Severity.WARNING,
                 DataPresConstants.DVT_RULE_LOCALIZER);

  /**
   * The only rule carrying a default transform, the imageFormat-removing quick fix that getRules
   * enables.
   */
  private final Rule _deprecatedImageFormatValueTagRule =
    new Rule("dvtgraph-imageFormat-deprecated-value-rule", // No18N
                  DVT_CATEGORY,
                  Severity.WARNING,
                  DataPresConstants.DVT_RULE_LOCALIZER,
                  new DefaultImageFormatValueTransform(DataPresConstants.DVT_RULE_LOCALIZER));
}
