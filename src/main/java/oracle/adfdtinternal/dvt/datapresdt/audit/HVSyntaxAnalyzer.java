/*
 * Audits JSP pages for the hierarchyViewer component's content rules and reports violations
 * through three rules. enter(Document) runs first for each document: it sets _isDvtLoaded only
 * when the page is JSP source with the DVT namespace grammar available, and builds the scoped-id
 * visitor. Every element callback returns at once unless that flag is set, and exit(Document)
 * clears it. The checks run on element exit. DVT node, panelCard and link need a hierarchyViewer
 * ancestor. Anything below a hierarchyViewer must be an allowed AF tag with supported attributes,
 * an allowed DVT tag, or f:facet.
 */
package oracle.adfdtinternal.dvt.datapresdt.audit;

import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedIdVisitor;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.audit.xml.XmlModelAdapter;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class HVSyntaxAnalyzer extends Analyzer {
    public HVSyntaxAnalyzer() {
    }

    public void enter(AuditContext context, Element element) {
        // _isDvtLoaded is set in enter(Document), so on pages without DVT grammar or non-JSP
        // documents nothing is checked or visited.
        if (!_isDvtLoaded) {
            return;
        }

        String nspace = element.getNamespaceURI();
        //Only visit element tags which are in this namespace "http://xmlns.oracle.com/dss/adf/faces"
        if (!"http://xmlns.oracle.com/dss/adf/faces".equals(nspace)) {
            return;
        }
        // Only DVT-namespace elements reach the visitor built in enter(Document); elements of
        // other namespaces are never passed to it.
        _visitor.enterElement(element);
    }

    public void exit(AuditContext context, Element element) {
        if (!_isDvtLoaded) {
            return;
        }
        
        String localName = element.getLocalName();
        
        //skip tags nested in af:outputText or af:outputFormatted
        if (isOutputTextChild(element)) {
            return;
        }
        
        // Marks the DVT tags listed in validHvDvtChildren, which are only legal somewhere below a
        // hierarchyViewer.
        boolean isHVOnlyDVTtag = false;
        
        if ("http://xmlns.oracle.com/dss/adf/faces".equals(element.getNamespaceURI())) {
            for (String s : validHvDvtChildren){
                if (s.equals(localName)){
                    isHVOnlyDVTtag = true;
                    break;
                }
            }
        }
        
        // Computed once and used by both the placement rule and the content rule below.
        boolean isHVchildren = isHVChild(element);
        
        //HV only DVT tags can only appear inside a hierarchyViewer
        if (!isHVchildren && isHVOnlyDVTtag){
            // For example, a dvt:node with no hierarchyViewer among its nearest twelve ancestors
            // gets a warning here.
            context.report(_mustInsideHVComponentRule, element);
        }
        
        //HV children must be valid
        if (isHVchildren){
            boolean isvalid = false;
            
            // Below a hierarchyViewer an element passes only through one of these three branches;
            // any other namespace or tag name leaves isvalid false and is reported as an error.
            if ("http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI())){
                //validate AF tags
                for (String s : validHvAfChildren){
                    if (s.equals(localName)){
                        //check node attributes
                        NamedNodeMap attrs = element.getAttributes();
                        // Each unsupported attribute is reported on its own node, so one element
                        // can raise several warnings, yet the element itself still counts as a
                        // valid child.
                        int length = attrs.getLength();
                        for (int i = 0; i < length; i++){
                            Node attrNode = attrs.item(i);
                            String attr = attrNode.getNodeName();
                            if (!isSupportedAttribute(localName, attr)){
                                context.report(_invalidHVComponentAttrRule, attrNode);
                            }
                        }
                        isvalid = true;
                        break;
                    }
                }
            } else if ("http://xmlns.oracle.com/dss/adf/faces".equals(element.getNamespaceURI())){
                //validate DVT tags
                for (String s : validHvDvtChildren){
                    if (s.equals(localName)){
                        isvalid = true;
                        break;
                    }
                }
            } else if ("http://java.sun.com/jsf/core".equals(element.getNamespaceURI()) &&
                            "facet".equals(element.getLocalName())){
                // f:facet is accepted by name alone; its attributes are not checked.
                isvalid = true;
            }
            
            if (!isvalid){
                // Reported with ERROR severity, unlike the two attribute and placement rules,
                // which are warnings.
                context.report(_invalidHVComponentRule, element);
            }
        }
    }
    
    public void enter(AuditContext context, Document document) {
        // The cast requires the audit to run over an XML model adapter; any other adapter throws
        // ClassCastException.
        XmlModelAdapter model = (XmlModelAdapter)context.getModelAdapter();
        
        //We only care about JSP source files
        if (model.getNode() instanceof JspSourceNode) {
            XmlContext xmlContext = model.getXmlModel().getContext();
            // The flag is true only when the page's XML context knows the DVT namespace grammar.
            _isDvtLoaded = XMLUtils.containsGrammarForNamespace(xmlContext, "http://xmlns.oracle.com/dss/adf/faces");
            
            XmlMetadataResolver xmlResolver =xmlContext.getModel().getXmlMetadataResolver();
            // ScopedIdVisitor.getVisitor takes the JSP metadata resolver, so the model's resolver
            // is cast to that type.
            JspMetadataResolver resolver = (JspMetadataResolver)xmlResolver;
            
            _visitor = ScopedIdVisitor.getVisitor(xmlContext,
                                                  resolver);
        } else {
            // Non-JSP documents switch off every element check until the next document is entered.
            _isDvtLoaded = false;
        }

    }
    
    public void exit(AuditContext context, Document document) {
        if (!_isDvtLoaded) {
            return;
        }
        // Cleared so the state of this document cannot leak into the next one audited by this
        // instance.
        _isDvtLoaded = false;
    }
    
    public Rule[] getRules() {
        // Each call enables all three rules before returning them.
        _invalidHVComponentRule.setEnabled(true);
        _invalidHVComponentAttrRule.setEnabled(true);
        _mustInsideHVComponentRule.setEnabled(true);
        return new Rule[] { _invalidHVComponentRule, _invalidHVComponentAttrRule, _mustInsideHVComponentRule };
    }

    //
    // Private Methods
    //
    
    private boolean isHVChild(Element e){
        Node parent = e;
        
        // The walk goes up at most twelve ancestors. A hierarchyViewer further up is not found,
        // and the element is then treated as outside one. Non-element parents such as the document
        // node are skipped, and the loop ends once getParentNode returns null.
        int iterCount = 0;
        while (parent != null && iterCount++ < 12){
            parent = parent.getParentNode();
            if (parent != null && Node.ELEMENT_NODE == parent.getNodeType()) {
                Element cp = (Element)parent;
                if ("hierarchyViewer".equals(cp.getLocalName()) &&
                    "http://xmlns.oracle.com/dss/adf/faces".equals(cp.getNamespaceURI())) {
                    return true;
                }
            }
        }
        return false;
    }
    
    private boolean isOutputTextChild(Element e){
        Node parent = e;
        int iterCount = 0;
        // Only the parent and grandparent are examined. An element directly inside af:outputText
        // or af:outputFormatted, or one level deeper, is skipped. Deeper content is audited
        // normally.
        while (parent != null && iterCount++ < 2){
            parent = parent.getParentNode();
            if (parent != null && Node.ELEMENT_NODE == parent.getNodeType()) {
                Element cp = (Element)parent;
                if ("outputText".equals(cp.getLocalName()) &&
                    "http://xmlns.oracle.com/adf/faces/rich".equals(cp.getNamespaceURI())) {
                    return true;
                } else if ("outputFormatted".equals(cp.getLocalName()) &&
                            "http://xmlns.oracle.com/adf/faces/rich".equals(cp.getNamespaceURI())) {
                    return true;
                }
            }
        }
        return false;
    }
    
    private boolean isSupportedAttribute(String elem, String attr){
        //common and command attr
        if (isCommonAttribute(attr)) {
            return true;
        }
        // Any tag whose name contains "command" ends here. Examples are commandButton,
        // commandLink, commandImageLink and commandMenuItem, which accept only icon, text and
        // actionListener beyond the common set. For example, commandButton with disabled fails
        // both checks and is reported.
        if (elem.contains("command")) {
            return isCommonCommandAttribute(attr);
        }
        
        // Each remaining branch is a per-tag allow list. Allowed tags without a branch, such as
        // separator, panelFormLayout, panelCard or menu, fall through and accept only the common
        // attributes.
        if ("outputFormatted".equals(elem) || "outputText".equals(elem)){
            if ("value".equals(attr)){
                return true;
            }
            return false;
        }
        
        if ("panelGroupLayout".equals(elem)){
            if ("halign".equals(attr) || "valign".equals(attr) || "layout".equals(attr)){
                return true;
            }
            return false;
        }
        if ("panelLabelAndMessage".equals(elem)){
            if ("label".equals(attr) || "labelStyle".equals(attr)){
                return true;
            }
            return false;
        }
        if ("goButton".equals(elem)){
            if ("icon".equals(attr) || "destination".equals(attr) || "targetFrame".equals(attr)){
                return true;
            }
            return false;
        }
        if ("goLink".equals(elem)){
            if ("destination".equals(attr) || "targetFrame".equals(attr) || "text".equals(attr)){
                return true;
            }
            return false;
        }
        if ("showDetailItem".equals(elem)){
            if ("icon".equals(attr) || "text".equals(attr)){
                return true;
            }
            return false;
        }
        if ("spacer".equals(elem)){
            if ("height".equals(attr) || "width".equals(attr)){
                return true;
            }
            return false;
        }
        if ("image".equals(elem)){
            if ("source".equals(attr)){
                return true;
            }
            return false;
        }
        if ("setActionListener".equals(elem)){
            if ("from".equals(attr) || "to".equals(attr)){
                return true;
            }
            return false;
        }
        if ("setPropertyListener".equals(elem)){
            if ("from".equals(attr) || "to".equals(attr) || "type".endsWith(attr)){
                return true;
            }
            return false;
        }
        if ("showPopupBehavior".equals(elem)){
            if ("align".equals(attr) || "alignId".equals(attr) || "popupId".endsWith(attr) || "triggerType".endsWith(attr)){
                return true;
            }
            return false;
        }
        
        // Reached for any tag with no branch above, after the common-attribute test has already
        // failed.
        return false;
    }
  
    private boolean isCommonAttribute(String attr){
        for (String s : supportedCommonAttributes){
            if (s.endsWith(attr)){
                return true;
            }
        }
        return false;
    }
    public static String[] supportedCommonAttributes = { "id", "inlineStyle", 
        "styleClass", "rendered", "shortDesc", "visible" };
  
    private boolean isCommonCommandAttribute(String attr){
        for (String s : supportedCommandAttributes){
            if (s.equals(attr)){
                return true;
            }
        }
        return false;
    }
    public static String[] supportedCommandAttributes = { "icon", "text", "actionListener" };
  
    /**
     * Allowed AF rich-namespace tag names for content below a hierarchyViewer; a matching element
     * still has each of its attributes passed through isSupportedAttribute.
     */
    public static String[] validHvAfChildren = {"image", "outputText", 
    "outputFormatted", "commandButton", "commandLink", "commandImageLink", "panelGroupLayout", 
    "separator", "spacer", "panelFormLayout", "panelCard", "showPopupBehavior", "setActionListener",
    "setPropertyListener", "showPopupBehavior", "goLink", "goButton", "menu", "commandMenuItem",
    "panelLabelAndMessage", "showDetailItem"};
    /**
     * Used twice in exit: to decide which DVT tags need a hierarchyViewer ancestor, and which DVT
     * tags are valid beneath one.
     */
    public static String[] validHvDvtChildren = {"node", "panelCard", "link"};
    //
    // Private variable
    //
    private boolean _isDvtLoaded = false;
    /**
     * Built per JSP document in enter(Document) and used only while _isDvtLoaded is true.
     */
    private ScopedIdVisitor _visitor = null;
    private final Category DVT_CATEGORY = new Category("dvt-category", DataPresConstants.DVT_RULE_LOCALIZER);
    /**
     * The three rules share the dvt category and the DVT rule localizer, which resolves their ids
     * to messages.
     */
    private final Rule _invalidHVComponentRule =
        new Rule("dvthv-rule-compnotvalidhvchild", DVT_CATEGORY, Severity.ERROR,
                 DataPresConstants.DVT_RULE_LOCALIZER /* Localizer */);
    private final Rule _invalidHVComponentAttrRule =
        new Rule("dvthv-rule-notvalidhvattr", DVT_CATEGORY, Severity.WARNING,
                 DataPresConstants.DVT_RULE_LOCALIZER /* Localizer */);
    private final Rule _mustInsideHVComponentRule =
        new Rule("dvthv-rule-compmustbeinsidehv", DVT_CATEGORY, Severity.WARNING,
                 DataPresConstants.DVT_RULE_LOCALIZER /* Localizer */);
}
