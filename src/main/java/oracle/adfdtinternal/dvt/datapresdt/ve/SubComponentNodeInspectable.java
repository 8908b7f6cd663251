package oracle.adfdtinternal.dvt.datapresdt.ve;

import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.JDevInspectorGui;
import oracle.bali.xml.gui.jdev.inspector.XmlInspectable;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.model.Element;

import org.w3c.dom.Node;

public class SubComponentNodeInspectable extends XmlInspectable {
    public SubComponentNodeInspectable() {
        super();
    }


    public boolean isSubComponentNode(Object object) {
        if (object != null && (object instanceof SubComponentNode)) {
            return true;
        }
        return false;
    }

    /**
     * Takes the first selected element as the node to inspect and drops the cached property model
     * so the next request builds one for the new selection.
     */
    public void setContext(Context context) {
        // It's ok to set _xmlContext to null if wasn't instantiated
        _xmlContext = JDevXmlContext.getXmlContext(context);
        // With an empty selection the previously selected node is kept.
        Element[] activeElements = context.getSelection();
        if (activeElements != null && activeElements.length >= 1) {
            //point to the node selected in the tree
            m_subComponentNode = (SubComponentNode)activeElements[0].getData();
        }

        // clear the property model and the cached GUI
        m_propertyModel = null;
        _currentGui = null;
    }


    public PropertyModel getPropertyModel() {

        // Built lazily and cached until the next setContext; stays null while no inspector GUI is
        // available.
        if (m_propertyModel == null) {
            BaseInspectorGui gui = _getCurrentGui();
            if (gui != null) {
                // Create the property model.
                Node _parent = m_subComponentNode.getParent();
                _keys = m_subComponentNode.getXmlKeys();
                SubComponentPropertyModel _model =
                    new SubComponentPropertyModel(gui, _parent, _keys);
                _model.setEditorContext(m_subComponentNode.getEditorContext());
                m_propertyModel = _model;
            }
        }
        return m_propertyModel;
    }

    private PropertyModel _getPropertyModel(BaseInspectorGui gui,
                                            Node parent,
                                            List<XmlKey> keys) {

        XmlView view = gui.getView();
        XmlDomPropertyModel propertyModel;
        // The DOM is read to build the model, so the read lock is held and released even if
        // creation throws.
        view.acquireReadLock();
        try {
            propertyModel = gui.createPropertyModel(parent, keys);
        } finally {
            view.releaseReadLock();
        }
        return propertyModel;
    }


    /**
     * Returns the property inspector GUI of the current XML context,
     * looked up once per context and then cached.
     * 
     * @return the inspector GUI, or null if there is none
     */
    private JDevInspectorGui _getCurrentGui() {
        // Cached until the next setContext, which makes the GUI be looked up again.
        if (_currentGui == null) {
            _currentGui = _getGui(_xmlContext);
        }
        return _currentGui;
    }

    /**
     * Returns a GUI only when some GUI is active and the property inspector GUI is a
     * JDevInspectorGui; otherwise null.
     */
    private JDevInspectorGui _getGui(JDevXmlContext xmlContext) {
        if (xmlContext != null) {
            XmlGui activeGui = (XmlGui)xmlContext.getActiveGui();
            if (activeGui != null) {
                XmlGui tested = (XmlGui)xmlContext.getGui(XmlUsage.PROPERTY_INSPECTOR);
                if (tested instanceof JDevInspectorGui) {
                    return (JDevInspectorGui)tested;
                }
            }
        }
        return null;
    }

    private PropertyModel m_propertyModel;
    private JDevInspectorGui _currentGui;
    private JDevXmlContext _xmlContext;

    SubComponentNode m_subComponentNode = null;
    List<XmlKey> _keys = null;

}
