/*
 * Holds one sub-component entry: its prefix, local name, parent DOM node, XmlKey list and an
 * editor context. Loading the class registers SubComponentNodeInspectable as its inspectable type.
 * SubComponentNodePropertyModelFactory looks for this type as the data of the first selected
 * element.
 */
package oracle.adfdtinternal.dvt.datapresdt.ve;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.inspector.InspectorFactory;
import oracle.jdeveloper.webapp.metadata.ComponentEditorContext;

import org.w3c.dom.Node;

public class SubComponentNode {
    static {
        // Runs once when the class is initialized, so the registration is in place before any
        // instance exists.
        InspectorFactory.getInstance().registerInspectable(SubComponentNode.class, SubComponentNodeInspectable.class);
    }

    /**
     * The editor context is not set here and stays null until setEditorContext is called.
     */
    public SubComponentNode(String prefix, String localName, Node parent, List<XmlKey> xmlKeys) {
        m_prefix = prefix;
        m_name = localName;
        m_xmlKeys = xmlKeys;
        m_parent = parent;
    }

    public void setEditorContext(ComponentEditorContext context) {
        m_context = context;
    }

    public ComponentEditorContext getEditorContext() {
        return m_context;
    }

    public List<XmlKey> getXmlKeys() {
        return m_xmlKeys;
    }


    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.m_name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return m_name;
    }


    /**
     * @return the parent
     */
    public Node getParent() {
        return m_parent;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(Node parent) {
        this.m_parent = parent;
    }

    public void setPrefix(String prefix) {
        this.m_prefix = prefix;
    }

    public String getPrefix() {
        return m_prefix;
    }


    @Override
    public String toString() {
        // Returns only the name, without the prefix.
        return m_name;
    }


    private String m_name;
    private ComponentEditorContext m_context;
    /**
     * Stored as given by the constructor rather than copied, so getXmlKeys returns the caller's
     * own list.
     */
    private List<XmlKey> m_xmlKeys;
    //prefix to use in namespace when reconstructing xml name
    private String m_prefix;
    //keep a reference to its parent
    private Node m_parent;
}
