package oracle.adfdtinternal.dvt.datapresdt.ve;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.resolver.GrammarResolverEvent;
import oracle.bali.xml.grammar.resolver.GrammarResolverListener;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.gui.base.inspector.PropertyModelUtils;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.gui.base.inspector.XmlPropertyModel;
import oracle.bali.xml.gui.base.inspector.XmlPropertyModelEvent;
import oracle.bali.xml.gui.base.inspector.XmlPropertyModelListener;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.share.PropertyChange;
import oracle.bali.xml.share.TransactionToken;
import oracle.bali.xml.util.NameToStringUtils;
import oracle.jdeveloper.webapp.metadata.ComponentEditorContext;

import org.w3c.dom.Node;

public class SubComponentPropertyModel extends PropertyModel implements XmlPropertyModel, XmlModelListener,
                                                            GrammarResolverListener {
    /**
     * Creates a new SubComponentPropertyModel.  It must be associated
     * with a BaseInspectorGui, and have an ancestor Node and a List of
     * properties to look through.
     */
    public SubComponentPropertyModel(BaseInspectorGui gui, Node parent, List<XmlKey> keys) {
        // All three arguments are required; the message names only the gui whichever one is null.
        if (gui == null || parent == null || keys == null)
            throw new IllegalArgumentException("No gui");
        _gui = gui;
        _parent = parent;
        _keys = keys;

        // Registered here and removed in dispose, so every instance must be disposed or it stays
        // reachable from the GUI and the grammar resolver.
        _gui.addModelListener(this);
        _gui.getGuiContext().getGrammarResolver().addGrammarResolverListener(this);
        // Done last because it reads _gui, _parent and _keys.
        _propertyModel = _getPropertyModel();
    }

    public List<XmlKey> getPromotionPath() {
        return _keys;
    }

    public void dispose() {
        super.dispose();
        // After dispose the keys, parent and wrapped model are null, so any getter that delegates
        // will throw.
        _listeners.clear();
        _gui.removeModelListener(this);
        _gui.getGuiContext().getGrammarResolver().removeGrammarResolverListener(this);
        _propertyModel = null;
        _keys = null;
        _parent = null;
    }

    public boolean isFormLayoutPromoted() {
        return true;
    }


    /**
     * Sets the value of an attribute or an element in the DOM based on a row 
     * and column in the property model.
     */
    public void setValueAt(Object data, int rowIndex, int columnIndex) {
        boolean ok = false;
        try {
            // The change runs as a named transaction; if it reports failure or throws, cached
            // values are invalidated so the inspector shows the DOM as it is.
            ok = (new SetValueTask(data, rowIndex, columnIndex)).run(getView());
        } finally {
            if (!ok) {
                _invalidate();
            }
        }
    }

    public boolean isMatchingPropertyID(Object id, int rowIndex) {
        if (null != id && id instanceof String) {
            String str = (String)id;

            // A leading "@" marks an attribute id and is stripped before parsing.
            if (str.startsWith("@")) //$NON-NLS-1$
                str = str.substring(1);

            List<Object> keys = _parseStringPropertyIdToKey(str);
            // An id that parses to no keys never matches.
            if (keys.isEmpty()) {
                return false;
            }

            Object propID = getPropertyID(rowIndex);
            int xmlKeyIndex = _propertyModel.getColumnIndex(XmlDomPropertyModel.COLUMN_XMLKEY);
            Object _xmlKey = _propertyModel.getPropertyByID(xmlKeyIndex, propID);
            // Matches only an attribute row whose name equals the id, ignoring case; for example
            // "@inlineStyle" matches the attribute inlineStyle. Element and annotation rows return
            // false here rather than falling back to the superclass.
            if (_xmlKey != null && _xmlKey instanceof XmlKey) {
                XmlKey _k = (XmlKey)_xmlKey;
                if (_k.getNodeType() == Node.ATTRIBUTE_NODE &&
                    _k.getAttributeQName() != null &&
                    _k.getAttributeQName().getName().equalsIgnoreCase(str)) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return super.isMatchingPropertyID(id, rowIndex);
    }

    public void invalidateValueData() {
        _propertyModel.invalidateValueData();
    }

    public Object[] getColumnMapping() {
        return _propertyModel.getColumnMapping();
    }

    /**
     * Returns the display name of the node that is being inspected.
     */
    public String getTargetDisplayName() {
        // Uses the last key of the path, so the list must not be empty and an editor context must
        // have been set.
        if (null != _keys) {
            XmlMetadataResolver resolver =
                getEditorContext().getXmlContext().getModel().getXmlMetadataResolver();
            return resolver.getShortDisplayName(_keys.get(_keys.size() - 1));
        } else {
            return _propertyModel.getTargetDisplayName();
        }
    }

    public int getRowCount() {
        return _propertyModel.getRowCount();
    }

    public final Object getValueAt(int rowIndex, int columnIndex) {
        return _propertyModel.getValueAt(rowIndex, columnIndex);
    }

    public void setTransactionToken(TransactionToken token1) {
        _token = token1;
    }

    public void addXmlPropertyChangeListener(XmlPropertyModelListener listener) {
        // Already backed by a Set; the contains checks only skip redundant calls.
        if (!_listeners.contains(listener))
            _listeners.add(listener);
    }

    public void removeXmlPropertyChangeListener(XmlPropertyModelListener listener) {
        if (_listeners.contains(listener))
            _listeners.remove(listener);
    }


    /**
     * Fires an XmlPropertyModelEvent with an Object representing
     * the column that changed.  If null, then all columns changed.
     */
    public void fireXmlPropertyModelEvent(Object column) {
        for (XmlPropertyModelListener listener : _listeners) {
            // A new event object is built for each listener.
            listener.propertyModelChanged(new XmlPropertyModelEvent(column));
        }
    }

    public void listenerAttached(XmlModelEvent event) {
    }

    public void invalidate(XmlModelEvent event) {
    }

    public void modelChanged(XmlModelEvent event) {
        // DOM changes refresh only when they touch the inspected node; annotation changes always
        // refresh every column; otherwise only validation issues can change.
        if (event.isDomTreeChanged()) {
            // Check if the change affects our node
            if (_isRelevantChange(event)) {
                // Fire update for a Xml DOM change, regardless of column
                fireXmlPropertyModelEvent(null);
            }
        } else if (event.isAnnotationModelChanged()) {
            // Fire update for an annotation change
            fireXmlPropertyModelEvent(null);
        } else {
            // Check if the change was in the list of validation issues
            PropertyChange pc = event.getIssueListPropertyChange();
            if (pc != null) {
                // Fire an update for a validation issue change
                fireXmlPropertyModelEvent(PropertyModel.COLUMN_VALIDATION_ISSUES);
            }
        }
    }

    public void noChange(XmlModelEvent event) {
    }

    public void listenerDetached(XmlModelEvent event) {
    }

    /**
     * Called when there has been a change within the grammar resolver associated 
     * with the XML GUI
     */
    public void grammarResolverChanged(GrammarResolverEvent e) {
        // Refresh property data
        fireXmlPropertyModelEvent(null);
    }


    public final BaseInspectorGui getGui() {
        return _gui;
    }

    public final XmlView getView() {
        return _gui.getView();
    }


    public void setEditorContext(ComponentEditorContext context) {
        m_editorContext = context;
    }

    public ComponentEditorContext getEditorContext() {
        return m_editorContext;
    }


    /**
     * Returns true if the event indicates that the node we're
     * inspecting (or one of its descendants) has been changed.
     */
    private boolean _isRelevantChange(XmlModelEvent event) {
        // If there are no rows, no change was relevant
        if (this.getRowCount() == 0)
            return false;

        // There is no info on the change so treat it as relevant
        NodeChangeDetails ncd = event.getNodeChangeDetails();
        // With no details about which nodes changed, the change is assumed to affect our node
        // so the inspector refreshes.
        if (ncd == null ||
            NodeChangeDetails.NO_DETAILS_AVAILABLE.equals(ncd))
            return true;

        // Determine if the relevant node is found in the change or not.
        if (_relevantNodeFound(event.getChangeRoot(), ncd.getChangedNodes())) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the rootNode or one of the changed nodes is either
     * the node we are inspecting or a descendant of it.
     */
    private boolean _relevantNodeFound(Node rootNode, Set<Node> nodes) {
        // Get the inspectable target
        Node inspectableNode = PropertyModelUtils.getAncestorNode(this, 0);

        // Check the rootNode
        if (rootNode == inspectableNode ||
            DomUtils.isDescendant(rootNode, inspectableNode))
            return true;

        // Find out if any of the nodes are relevant.
        for (Node n : nodes)
            if (n == inspectableNode ||
                DomUtils.isDescendant(n, inspectableNode))
                return true;
        return false;
    }


    //
    //Implementation details.
    //


    private class SetValueTask extends FixedNameTransactionTask {
        public SetValueTask(Object data1, int rowIndex1,
                            int columnIndex1) {
            super(SubComponentPropertyModel.this.getView().getTranslatedString("INSPECTOR.CHANGE_ATTRIBUTE_KEY"));
            _data = data1;
            _rowIndex = rowIndex1;
            _columnIndex = columnIndex1;
        }

        protected boolean handleThrownRuntimeException(AbstractModel model, RuntimeException re,
                                                       String txnName) {
            // Returns true for every runtime exception raised in the task; its handling is left to
            // the task base class.
            return true;
        }

        protected void performTask(AbstractModel model) {
            // use 'our' transaction token if the view context's one is null
            TransactionToken token1 = SubComponentPropertyModel.this.getView().getContext().getTransactionToken();
            if (token1 == null)
                token1 = _token;
            if (token1 != null)
                SubComponentPropertyModel.this.getView().getContext().setTransactionToken(token1);
            _superSetValueAt(_data, _rowIndex, _columnIndex);
        }

        private final Object _data;
        private final int _rowIndex;
        private final int _columnIndex;

    } // End SetValueTask

    /**
     * Sets the value directly on the wrapped property model.
     */
    private void _superSetValueAt(Object data, int rowIndex, int columnIndex) {
        _propertyModel.setValueAt(data, rowIndex, columnIndex);
    }


    private void _invalidate() {
        invalidateValueData();
    }

    private XmlDomPropertyModel _getPropertyModel() {
        XmlView view = _gui.getView();
        // Acquired before the try, so the unlock in finally only runs when locking succeeded.
        view.acquireReadLock();
        XmlDomPropertyModel propertyModel;
        try {
            propertyModel = _gui.createPropertyModel(_parent, _keys);
        } finally {
            view.releaseReadLock();
        }
        return propertyModel;
    }


    /**
     * convert string id to list of keys
     */
    private List<Object> _parseStringPropertyIdToKey(String str) {
        // Parsing is relative to the inspected element: its namespace is the default prefix
        // mapping, and derived keys start from it.
        XmlKey targetKey = PropertyModelUtils.getInspectableXmlKey(_propertyModel, 0);
        XmlKey derivedKey = null;
        List<Object> keys = new ArrayList<Object>();

        // A "+" prefix marks an annotation; those ids yield element QNames instead of XmlKeys.
        boolean isAnnotation = str.startsWith("+");
        if (isAnnotation) {
            // We definitely know that this is an annotation because it starts with +
            str = str.substring(1);
        }
        try {
            // A one-element array so the parser can advance the shared position between calls.
            int[] index = new int[] { 0 };
            while(index[0] < str.length()) {
                // Skips a single space separating keys in the id.
                if (str.charAt(index[0]) == ' ')
                    index[0]++;
                XmlKey parsedKey = NameToStringUtils.parseXmlKeyWithPrefixMappings(Collections.singletonMap((String)null,
                                                                                                            targetKey.getNamespace()),
                                                                                   str,
                                                                                   index);
                if (parsedKey != null) {
                    if (isAnnotation) {
                        keys.add(parsedKey.getElementQName());
                    } else {
                        if (parsedKey.getNodeType() == Node.ATTRIBUTE_NODE) {
                            // Create a derived attribute key from the previous key (or targetKey)
                            XmlKey baseKey = keys.isEmpty() ? targetKey
                                                                : (XmlKey)keys.get(keys.size()
                                                                                   - 1);
                            derivedKey =
 DerivedXmlKey.createAttributeKey(getGui().getGuiContext().getGrammarResolver(),
                                                          baseKey,
                                                          parsedKey.getAttributeQName());
                        } else if (parsedKey.getNodeType() == Node.ELEMENT_NODE) {
                            // Create a derived element key from the targetKey
                            derivedKey =
 DerivedXmlKey.createElementKey(getGui().getGuiContext().getGrammarResolver(),
                                                     targetKey,
                                                     parsedKey.getElementQNamePath());
                        } else {
                            getGui().getLogger().log(Level.WARNING,
                                                     "Unexpected key type parsed from {0}; key={1}",
                                                     new Object[] { str, parsedKey });
                        }
                        // For an unexpected node type this adds the key derived in an earlier
                        // pass, or null if there was none.
                        keys.add(derivedKey);
                    }
                }
            }
        } catch (NameToStringUtils.ParseException e) {
            // A parse error ends parsing; keys found so far are still returned, and the error is
            // logged only at FINER.
            Logger logger = getGui().getLogger();
            if (logger.isLoggable(Level.FINER))
                logger.log(Level.FINER, "Failed to parse to property ID: " + str, e);
        }
        return keys;
    }


    private Set<XmlPropertyModelListener> _listeners =
        new HashSet<XmlPropertyModelListener>(3);

    private XmlDomPropertyModel _propertyModel;

    private List<XmlKey> _keys;

    private Node _parent;
    private ComponentEditorContext m_editorContext = null;
    private final BaseInspectorGui _gui;
    private TransactionToken _token;
}
