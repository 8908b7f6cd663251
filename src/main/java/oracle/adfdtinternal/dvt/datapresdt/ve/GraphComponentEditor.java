/*
 * Embeds a live Graph in a visual editor for one DVT graph tag and keeps the graph and the page's
 * XML model in step. setContext must run first: it stores the ComponentEditorContext and builds
 * the Graph, its popup and tooltip callbacks, and the EditorPanel that getComponentEditor returns.
 * Component data (an XML string) flows into the graph through componentDataChanged. Model events
 * flow back through handleModelChange, which either requests new data or mirrors the model
 * selection onto graph parts. Clicks and popup actions go the other way: a graph part's handle ID
 * is mapped to a DVT tag name, and the matching child element is selected, created inside a view
 * transaction, or offered as a secondary selection for a node not yet in the document.
 */
package oracle.adfdtinternal.dvt.datapresdt.ve;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.dvt.datapresdt.resource.ResourceUtils;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.PopupManager;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.graph.CustomToolTipCallback;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphControllerAdapter;
import oracle.dss.graph.GraphFootnote;
import oracle.dss.graph.GraphModel;
import oracle.dss.graph.GraphSubtitle;
import oracle.dss.graph.GraphTitle;
import oracle.dss.graph.TwoDMarker;
import oracle.dss.graph.UndefinedComponent;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.view.View;
import oracle.jdeveloper.webapp.metadata.ComponentEditorContext;
import oracle.jdeveloper.webapp.metadata.ContextualComponentEditor;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.util.WebAppUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Component editor for a single DVT graph node. All state lives in instance fields declared at the
 * end of the class and is tied to the context passed to setContext. Nearly every method reads
 * context or editorComponent without a null check, so none of them may run before setContext.
 */
public class GraphComponentEditor extends ContextualComponentEditor  {

    /** Creates a new instance of GraphComponentEditor */
    public GraphComponentEditor() {
    }
    
    
    /**
     * The context is assigned before createEditor because createEditor reads the component data
     * from it. Clearing m_editorReleased lets the tooltip callback return text again if this
     * instance was released earlier.
     */
    public void setContext(ComponentEditorContext componentEditorContext) {
        context = componentEditorContext;
        m_editorReleased = false;
        createEditor();
    }
    
    
    /**
     * @return The Component representing the component editor which
     * will be added to an output GUI such as a pop-up dialog or a portion
     * of the IDE's Property Inspector.
     */
    public Component getComponentEditor() {
                
        // Null until setContext has run createEditor; afterwards it is the same panel for the life
        // of this instance.
        return m_editorPanel;
    }
    
    /**
     * This method should be invoked to notify editor of data changes.
     * @return true if the data was successfully passed to the component, and the 
     * editor UI synchronized.
     */
    public boolean componentDataChanged() {
        // Only the first entry of the component data is used, and only when it is a String. An
        // empty list, or a first entry of any other type, loads nothing and is still reported as
        // success.
        List<Object> componentData = context.getComponentData();
        
        if (!componentData.isEmpty()) {
            Object xmlString = componentData.get(0);
            if (xmlString instanceof String) {
                try {
                    // Reloads the graph from the XML string. Each BI exception caught below is
                    // printed and turns into a false return, which also skips the tooltip setup
                    // and the revalidation that follow.
                    editorComponent.setXML((String)xmlString, 1);
                     editorComponent.loadCompleted();
                    
                      // Reapplies the tooltip font and colours from the look-and-feel defaults,
                      // then the marker tooltip type, once the new XML is in place; createEditor
                      // sets the same two things for the first load.
                      setToolTipLF(); 
                      
                      editorComponent.setMarkerTooltipType(8);
                    
                    // Revalidates the panel so that its layout is redone for the reloaded graph.
                    m_editorPanel.validate();

                } catch (BIPersistenceException e) {
                    e.printStackTrace();
                    return false;
                } catch (BISAXException bisaxe) {
                    bisaxe.printStackTrace();
                    return false;
                } catch (BIIOException biioe) {
                    biioe.printStackTrace();
                    return false;
                } catch (BIParseException bipe) {
                    bipe.printStackTrace();
                    return false;
                }
            }
            // Data that is not a String counts as nothing to load, not as a failure.
            return true;
        }

        return true;
    }
    
    /** Called when there's some change on the model this component is associated with.
     * The component editor is passed the whole event and can then take action
     * as needed. 
     * @param event The XmlModelEvent passed to the editor. 
     * @return true if the change affects the appearance of the paired component
     * and if as a result of the change, the component data must be
     * regenerated. false otherwise.
     */
    public boolean handleModelChange(XmlModelEvent event) {
        // Two kinds of event are handled: DOM tree changes, which may require new component data,
        // and selection changes, which are mirrored onto graph parts. Any other event returns
        // false.
        if (event.isDomTreeChanged()) {
            
            // Only changes rooted at the graph node or inside its subtree concern this editor. A
            // null change root, or a change elsewhere in the document, falls through to the final
            // false.
            final Node changeRoot = event.getChangeRoot();
            if (changeRoot != null && 
                (DomUtils.isDescendant(changeRoot, context.getNode())
                 ||
                 changeRoot.equals(context.getNode())
                )
               ) {
                
                // sizeChanged becomes true only when the change root is the graph node itself and
                // inlineStyle is among its changed attributes. A change deeper in the subtree
                // never counts as a size change.
                boolean sizeChanged = false;
                
                // The labelled block lets the attribute scan leave at once, through break
                // setgroup1, as soon as inlineStyle is found.
                setgroup1: {
                    if (changeRoot == context.getNode() ) {
                        // a changed inlineStyle on the graph node means a size change
                        NodeChangeDetails details = event.getNodeChangeDetails();
                        if (details != null) {
                            // Prior values are keyed by attribute name. Only the names are
                            // examined, never the old values.
                            Map<QualifiedName, String> attrs = details.getPriorAttributeValues( context.getNode() );
                            
                            String propName = null;
                            for (QualifiedName attrName: attrs.keySet() ) {
                                propName = attrName.getName();
                                if ("inlineStyle".equals(propName)) {
                                    sizeChanged = true;
                                    break setgroup1;
                                }
                            } // end of for ()
                            
                        } // end of if ()
                    } // end of if ()
                } // end of setgroup1
                // A size change returns false and requests no new data. Every other change inside
                // the graph asks the context for fresh component data and returns the result of
                // that request.
                if (sizeChanged) {
                    return false;
                } else   {
                    // ask for new component data
                        return context.requestNewComponentData();
                } // end of else
            } 
        }  else if (event.isSelectionChanged()) {
            // The flag starts true and is ANDed for each selected node. Once one node lies outside
            // the graph, no later node is mirrored and the method returns false. An empty
            // selection leaves the flag true.
            boolean selectionInDvtGraph = true;
            final List<Node> selectedDomNodes = event.getModel().getSelection().getSelectedNodesList();
            for (Node selectedNode: selectedDomNodes) {
                selectionInDvtGraph = selectionInDvtGraph && 
                 DomUtils.isDescendant(selectedNode, context.getNode());
                if (selectionInDvtGraph) {
                    // The node's local name, for example graphTitle, picks the graph part to
                    // highlight. A null local name is ignored by selectGraphComponent, and a name
                    // it does not list highlights the background.
                    String componentName = selectedNode.getLocalName();
                    selectGraphComponent(componentName);
                }
            }
           
            return selectionInDvtGraph;
            
        }
        // Reached for events that are neither DOM nor selection changes, and for DOM changes
        // outside the graph.
        return false;
    }
    
    
    /** Called by the editor when it is no longer going to be used - after this the
     * editor should be considered invalid and no longer used. The editor may
     * be destroyed.
     */
    public void releaseEditor() {
        // Disables the graph and sets the released flag, after which the tooltip callback returns
        // null for every part.
        editorComponent.setEnabled(false);
        m_editorReleased = true;
        // remove all mouse listener
        MouseListener mListeners[] = editorComponent.getMouseListeners();
        if (mListeners != null && mListeners.length > 0) {
            for (MouseListener l : mListeners) {
                 editorComponent.removeMouseListener(l);
            }
        } // end of if ()
        
    }
    
    /**
     * The paired component may require certain classes, which may not
     * necessarily be visible from the IDE's default class loader.
     * @return the web application design time class loader of the current project
     */
    public ClassLoader getClassLoader() {
        // The project comes from a fresh IDE context, not from the editor context, so the loader
        // belongs to the project that the IDE currently reports.
        Project project = Context.newIdeContext().getProject();

        ClassLoader classLoader = WebAppUtils.getWebAppDTClassLoader(project);
        
        return classLoader;
    }
    
    
    
    private void createEditor() {
        // The order matters here. The graph must exist before the controller adapter, popup
        // manager and tooltip callback are attached to it, and the tooltip look is applied before
        // the initial XML load.
        editorComponent = new Graph();
        
        // The adapter is built over the graph and the graph's own model. The popup manager is
        // registered on this adapter rather than on the graph.
        m_grAdapter = new GraphControllerAdapter(editorComponent, (GraphModel) editorComponent.getModel());

        // VEPopupManager is an inner class that reads editorComponent and m_popup, so it can only
        // be built after the graph exists.
        m_popupManager = new VEPopupManager();
        m_grAdapter.setPopupManager(m_popupManager);

        m_rolloverManager = new VERolloverTextManager();
        editorComponent.setCustomToolTipCallback(m_rolloverManager);
        
        setToolTipLF();
                    
        setGraphSize(); 
        
        // Initial load from the first component-data entry, using the same rule as
        // componentDataChanged. A BIPersistenceException is swallowed, so the panel is still built
        // when the XML cannot be loaded.
        List<Object> componentData = context.getComponentData();
        if (!componentData.isEmpty()) {
            Object xmlString = componentData.get(0);
            if (xmlString instanceof String) {
                try {
                    editorComponent.setXMLAsString((String)xmlString);
                    editorComponent.loadCompleted();
                } catch (BIPersistenceException e) {
                }
            }
        }
        
        // call finishGraphEditing() when graph loses the focus
        editorComponent.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                // don't need to do anything
            }

            public void focusLost(FocusEvent e) {
                // ignore a temporary loss of focus
                if (!e.isTemporary()) {
                    // finishGraphEditing clears any secondary selection and makes the graph node
                    // the model selection.
                    finishGraphEditing();
                }

            }

        });


        // Every click is forwarded. handleMouseClicked then drops popup triggers, right-button
        // clicks and multi-clicks.
        editorComponent.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                handleMouseClicked(e);
            }

        });
        
        
        // The panel is built last, once the graph is configured and loaded.
        m_editorPanel = new EditorPanel(editorComponent);
        // This is the same marker tooltip type that componentDataChanged sets after each reload.
        editorComponent.setMarkerTooltipType(8);
        
        m_editorPanel.validate();
    }
    
    /**
     * This method handles mouse clicks/popup trigger's.
     */
    protected void handleMouseClicked(MouseEvent e) {
        // only single left clicks select a sub component
        if ( ! e.isPopupTrigger() &&
            e.getButton() != MouseEvent.BUTTON3 && e.getClickCount() == 1) {
            // at first, set our series to 0
            m_series = 0;
            // m_series has just been reset to 0, and it is set again only from a data or series
            // handle. findNodeByTagName later uses it to pick the series element whose index
            // attribute matches.
            TwoDMarker marker = null;
            String dvtTagName = null;
            // The graph's current selected object is read. The series is taken from it before the
            // null check because instanceof is false for null; a null selection then ends the
            // handler.
            m_selectedComponent = editorComponent.getSelectedObject();
            if (m_selectedComponent instanceof DataComponentHandle) {
                m_series = ((DataComponentHandle)m_selectedComponent).getSeries ();
            } else if (m_selectedComponent instanceof SeriesComponentHandle) {
                m_series = ((SeriesComponentHandle)m_selectedComponent).getSeries ();
            }  
                      
                  if (m_selectedComponent == null) {
                        return ;
                  }
                
            
            Object _obj = m_selectedComponent.getComponent();
            if (_obj instanceof TwoDMarker) {
                marker = (TwoDMarker)_obj;
            }

            // Clicks on undefined parts are ignored, leaving both the model selection and the
            // secondary selection unchanged.
            if (_obj instanceof UndefinedComponent) {
                return;
            }
            
            // Handle IDs that the switch does not list, such as 12, map to null. The background,
            // ID 11, is treated in the same way: both cases select the graph node itself.
            dvtTagName = componentHandle2TagName(m_selectedComponent.getID());        
            
            boolean selectDvtRootNode = false;
            if (dvtTagName == null || dvtTagName.equals("background")) {
                dvtTagName = context.getNode().getLocalName();
                selectDvtRootNode = true;
                
                // The secondary selection is cleared here, and selectNode clears it again in its
                // finally block, so the graph node ends up shown on its own.
                clearSecondarySelection();
                
                // select corresponding DVT node in model
                selectNode(context.getNode());
                return;
            }
            
            // The tag is remembered even when the view below turns out not to be a WebAppEditor,
            // in which case nothing else happens.
            m_lastSelectedTagName = dvtTagName;
            
            // selection works better if events are either coming from JSP editor or Model tree view
            View view = null;
            // Selection sync runs only when the GUI is hosted in a view that is a WebAppEditor.
            // Any other host leaves the model selection untouched.
            XmlGui gui = context.getGui();
            if ( gui != null && gui instanceof JDevViewHostedGui) {
                JDevViewHostedGui hostedGui = (JDevViewHostedGui) gui;
                        view = hostedGui.getOwningJDevView();
                        if ( view != null && view instanceof WebAppEditor) {
                            // Builds the element key for the clicked part's tag in the DVT
                            // namespace. The keys list built below runs from the graph node's key,
                            // through an optional required parent, to this key.
                            XmlKey _childKey = ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/dss/adf/faces", dvtTagName);
                            setSelectedComponentXmlKey(_childKey);
                            List<XmlKey> keys = new ArrayList<XmlKey>();
                        
                            Node _parentNode = context.getNode(); // the DVT graph node is the parent
                            // select the existing node with the selected tag name, if any
                            Node _node = findNodeByTagName(context.getNode(), dvtTagName);
                            if (_node != null) {
                                // An element that already exists is selected in the model and the
                                // secondary selection is dropped, so the property sheet shows the
                                // real node.
                                selectNode(_node);
                                WebAppEditor editor = (WebAppEditor)view;
                                editor.setSecondarySelection(null);                                
                                
                                return;    
                            }


                            
                            // No element exists yet, so a key path is built for a SubComponentNode
                            // that represents it.
                            XmlKey _parentKey = context.getXmlContext().getModel().getNodeXmlKey(_parentNode);
                            keys.add(_parentKey);
                        
                            XmlMetadataResolver resolver = context.getXmlContext().getModel().getXmlMetadataResolver();
                            XmlKey _missingParentKey = null;
                            XmlKey _requiredParentKey = null;
    
                            // A required parent joins the path only when the resolver is a
                            // WebAppMetadataResolver and reports exactly one required parent. Zero
                            // or several parents leave the path as graph node key followed by
                            // child key.
                            if ( (resolver != null) && (resolver instanceof WebAppMetadataResolver)) {
                                WebAppMetadataResolver _mdResolver = (WebAppMetadataResolver) resolver;
                                List _parentKeys = _mdResolver.getRequiredParentKeys(_childKey);
                                if (_parentKeys != null && _parentKeys.size()==1) {
                                    _requiredParentKey = (XmlKey)_parentKeys.get(0);
                                    // Recorded in m_selCompReqXmlKey as well as being added to the
                                    // path.
                                    setSelectedComponentRequiredParentKey(_requiredParentKey);
                                
                                
                                keys.add(_requiredParentKey);
                                }
                            }
                        
                            
                            // The child key always comes last. For example, clicking x1Title with
                            // no such element and no single required parent gives keys [graph node
                            // key, x1Title key].
                            keys.add(_childKey);
                            
                        // create and store special selection nodes
                            SubComponentNode selected = new SubComponentNode("dvt", dvtTagName, _parentNode, keys);
                        
                            WebAppEditor editor = (WebAppEditor)view;
                            selected.setEditorContext(context);
                            // It becomes the editor's only secondary selection and is given the
                            // editor context first.
                            editor.setSecondarySelection(new Object[]{selected});                                        
                        }
                
            } // end of if
        }
    }        
    
    /** 
     * Looks up whether the passed-in node lives anywhere inside the DVT node
     */
    public boolean isGraphNode(Node aNode) {

        // Walks parent links up from aNode and compares each node with the graph node by identity.
        // The graph node itself counts, and a null argument returns false.
        Node graphNode = context.getNode();

        while (aNode != null) {
            if (aNode == graphNode)
                return true;
            aNode = aNode.getParentNode();
        }
        return false;
    }
    
    
    /**
     * Appends a new DVT-namespace child, named after the handle's tag, to the graph node inside
     * one view transaction, and returns that element.
     */
    public Element createSubComponentElement(ComponentHandle compHandle) {
        
        // The document comes from the model, while the transaction opened next is on the view. It
        // is opened before any DOM change so that commit or rollback covers both creating and
        // appending the element.
        Document document = context.getXmlContext().getModel().getDocument();
        
        // All XmlModel and DisplayTransactionManager calls must be called from 
        // within a Transaction block.
        context.getView().startTransaction("Create subcomponent");            
        
        boolean failed = true;
        // The tag name comes from componentHandle2TagName, which gives null for handle IDs it does
        // not list.
        String subComponentTagName = componentHandle2TagName(compHandle.getID());

        Element subComponentElement = null;
        try {            
            subComponentElement = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces",  subComponentTagName);

            
            // The id is made unique against all ids in the model. For example, graphTitle1 is
            // used, or graphTitle2 when graphTitle1 is taken.
            subComponentElement.setAttributeNS(null, "id", generateUniqueIdForSubComponent(subComponentTagName));
            
            context.getNode().appendChild(subComponentElement);          
            
            context.getView().commitTransaction();
            
            // failed stays true if anything before this line throws, including unchecked DOM
            // exceptions. In that case finally rebuilds the editor layout and rolls the
            // transaction back.
            failed = false;
        } catch (XmlCommitException e) {
            failed = true;
            // On a commit failure the element that was already created is returned, and finally
            // runs its rollback before the method actually returns.
            return subComponentElement;
        }finally{    
            if(failed){
                updateEditor();
                context.getView().rollbackTransaction();
            }
        }
        return subComponentElement;
    }
    
    
    /**
     * The id set is collected from the whole model on first use. After that it only grows by the
     * ids returned here; it is never re-gathered.
     */
    public String generateUniqueIdForSubComponent(String name) {
        if (m_componentIdSet == null)
            m_componentIdSet = ADFFacesDTUtils.gatherIds(context.getXmlContext().getModel());
        
        // Numbering starts at 1 and climbs past ids that are taken. With series1 and series2 in
        // use, series3 is returned and recorded, so the next call gives series4.
        int start=1;
        String test = name + start;
        while (m_componentIdSet.contains(test))
            test = name + (++start);
        m_componentIdSet.add(test);
        return test;
    }
    
    
    // maps a ComponentHandle id to the name of the matching DVT tag
    public static String componentHandle2TagName(int compHandle)  {
        // Several IDs share one tag. 13, 14, 17, 31, 38 and 40 all give series; 68, 69 and 86 give
        // referenceObject; 33 and 85 give sliceLabel; 48 and 80 give y1TickLabel; 53 and 81 give
        // y2TickLabel.
        switch (compHandle) {
            case 0:
                return "graphTitle";

            case 1:
                return "graphSubtitle";

            case 2:
                return "graphFootnote";

            case 11:
                // handleMouseClicked treats background like an unmapped ID and selects the graph
                // node itself.
                return "background";

            case 13:
            case 14:
                return "series";

            case 16:
                return "legendArea";

            case 17:
                return "series";

            case 18:
                return "legendText";

            case 21:
                return "markerText";

            case 22:
                return "o1Axis";

            case 23:
                return "o1MajorTick";

            case 24:
                return "o1TickLabel";

            case 25:
                return "o1Title";

            case 26:
                return "pieFeeler";

            case 27:
                return "graphPieFrame";

            case 29:
                return "graphPlotArea";

            case 31:
                return "series";

            case 32:
                return "slice";

            case 33:
                return "sliceLabel";

            case 35:
                return "stockMarker";

            case 38:
            case 40:
                return "series";

            case 41:
                return "x1Axis";

            case 42:
                return "x1MajorTick";

            case 43:
                return "x1TickLabel";

            case 44:
                return "x1Title";

            case 46:
                return "y1Axis";

            case 47:
                return "y1MajorTick";

            case 48:
                return "y1TickLabel";

            case 49:
                return "y1Title";

            case 51:
                return "y2Axis";

            case 52:
                return "y2MajorTick";

            case 53:
                return "y2TickLabel";

            case 54:
                return "y2Title";

            case 61:
                return "volumeMarker";

            case 63:
                return "paretoLine";

            case 68:
            case 69:
                return "referenceObject";

            case 74:
                return "paretoMarker";

            case 80:
                return "y1TickLabel";

            case 81:
                return "y2TickLabel";

            case 82:
                return "timeSelector";

            case 85:
                return "sliceLabel";

            case 86:
                return "referenceObject";

            case 88:
                return "legendTitle";

            case 89:
                return "alert";

            case 90:
                return "annotation";

             // Any other ID, negative ones included, yields null. Callers use null to skip the
             // action or to fall back to the graph node.
             default:
                return null;
        }
    }
    
    
 
    private void setGraphSize() {
    }

    /**
     * Passes stopAtFirstChild as true, so a series element with an unparseable index is returned
     * instead of being skipped.
     */
    public Node findNodeByTagName(Node parent, String tagName) {
        return findNodeByTagName(parent, tagName, true);
    }
  
    /**
     * Searches below parent, or below the graph node when parent is null. Each element child's
     * descendants are searched before the child itself is tested, so a match nested inside an
     * earlier child wins over the child and over later siblings. For example, if A and its inner B
     * are both graphTitle, B is returned.
     */
    public Node findNodeByTagName(Node parent, String tagName, boolean stopAtFirstChild) {
        Node _nodeRetVal = null;
        NodeList list = null;
        if (parent != null) {
             list = parent.getChildNodes();
        } else {
            list = context.getNode().getChildNodes();    
        }
               
        for(int i = 0; i < list.getLength(); i++) {
            Node curNode = list.item(i);
            
                // Only element children are recursed into. Other node types are still compared by
                // local name, which is null for text nodes, so they never match.
                if (curNode.getChildNodes() != null && Node.ELEMENT_NODE == curNode.getNodeType()) {
                    
                   _nodeRetVal = findNodeByTagName(curNode, tagName, stopAtFirstChild);
                   if (_nodeRetVal != null) {
                       return _nodeRetVal;
                   }
                }

                if(tagName.equals(curNode.getLocalName())) {
                    _nodeRetVal = curNode;

                    // series nodes are matched by their index
                    if (tagName.equals("series")) {
                        // Series elements share one tag and differ by their index attribute, and
                        // only the one whose index equals m_series counts. For example, with
                        // m_series 2 and series elements indexed 0, 1 and 2, the third is
                        // returned.
                        String _index = ((Element) curNode).getAttribute("index");
                        int intIndex = 0;

                        try {
                            intIndex = Integer.parseInt(_index);
                        } catch (NumberFormatException nfe) {
                            // A missing or non-numeric index lands here. With stopAtFirstChild
                            // true such a series is returned at once; with false it is skipped and
                            // the scan goes on.
                            if (stopAtFirstChild) return _nodeRetVal;
                            _nodeRetVal = null;
                            continue;     
                        }     
                        
                        // Any other index clears the candidate and moves on, so a mismatching
                        // series never leaks out as the result.
                        if (intIndex == m_series) {
                            return _nodeRetVal;
                        } else {
                            _nodeRetVal = null;
                            continue;

                        }                              
                    }
                    
                    return _nodeRetVal;
                }      
        } 
        
        // The result is always null at this point, because every match is either returned or
        // cleared before the loop continues.
        return _nodeRetVal;
    }
    
    /**
     * Looks only at the direct children of the graph node. With no match it returns the graph
     * node's first child, which may be a text node, or null when the node has no children.
     */
    public Node getNodeByTagName(String tagName) {
    
        NodeList list = context.getNode().getChildNodes();

        for(int i = 0; i < list.getLength(); i++) {
            Node curNode = list.item(i);
            
                if(tagName.equals(curNode.getLocalName())) {
                    return curNode;
                }      
        }
        
        return context.getNode().getFirstChild();
    }
 
    /**
     * Removes every child component from the graph and adds nine glue components. Their
     * constraints cover cells 0 to 2 in both directions, each with weight .3, centre anchor and
     * fill BOTH.
     */
    private void initializeEditor() {
        editorComponent.removeAll();
        
        // The constraints object is reused for all nine cells, with only gridx and gridy changed
        // on each pass.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.weightx = .3;
        constraints.weighty = .3;
        
        for(int x = 0; x < 3; x++) {
            for(int y = 0; y < 3; y++) {
                constraints.gridx = x;
                constraints.gridy = y;
                Component box = Box.createGlue();
                editorComponent.add(box, constraints);
            }            
        }        
    }
    
    /**
     * Called on the failure paths of the methods that create or update elements, before their
     * rollback.
     */
    private void updateEditor() {
        initializeEditor();
        setupEditor();
    }
    
    /**
     * Copies the look-and-feel tooltip border colour, font and background into the graph's tooltip
     * settings.
     */
    private void setToolTipLF()  {
        Color lineColor = null;
        // The border colour is taken only from a LineBorder. When there is none, the border colour
        // set at the end is skipped and the graph keeps its own.
        Object _o = UIManager.get("ToolTip.border");
        if (_o != null && _o instanceof LineBorder) {
            LineBorder border = (LineBorder) _o;
            lineColor = border.getLineColor();
        }
        
        _o = UIManager.get( "ToolTip.font");
        
        Font tooltipFont = null;
        // The font is applied only when UIManager holds a Font under this key.
        if (_o != null && _o instanceof Font) {
            tooltipFont = (Font) _o;
            editorComponent.getCommonGraph().getToolTips().setFont(tooltipFont);
        }
        Color bg =  UIManager.getColor( "ToolTip.background");
        editorComponent.getCommonGraph().getToolTips().setFillColor(bg);
        if (lineColor != null) {
            editorComponent.getCommonGraph().getToolTips().setBorderColor(lineColor);
        }

   
    }
    
    
    
    private void setupEditor() {
        
    }
    
    /**
     * Ends an editing pass after permanent focus loss. It drops the secondary selection and, in
     * its own transaction, makes the graph node the model selection, rolling back if the commit
     * fails.
     */
    private void finishGraphEditing() {
        View view = null;
        XmlGui gui = context.getGui();
        // Only WebAppEditor hosts change the selection, but the graph is revalidated in every
        // case.
        if ( gui != null && gui instanceof JDevViewHostedGui) {
            JDevViewHostedGui hostedGui = (JDevViewHostedGui) gui;
            view = hostedGui.getOwningJDevView();
            if ( view != null && view instanceof WebAppEditor)  {
                    WebAppEditor editor = (WebAppEditor)view;
                    editor.setSecondarySelection(null);
                
                Node _node = context.getNode();
                if (_node != null) {
                    // set selection in xml property sheet to be the DVT node
                    Selection selectionModel = context.getXmlContext().getModel().getSelection();
                    
                    boolean failed = true;
                    context.getView().startTransaction("Change selection");
                    try {
                        selectionModel.set(_node); 
                        context.getView().commitTransaction();
                        
                        failed = false;
                    } catch (XmlCommitException xe) {
                        failed = true;
                    } finally{
                        if(failed)
                            context.getView().rollbackTransaction();
                    }
                }
            }
        }
        
       editorComponent.validate();
        
    }

    
    /**
     * Works like createNodeFromTagName but also sets each entry of properties as a no-namespace
     * attribute in the same transaction. The qualified name gets the dvt: prefix while the id uses
     * the bare tag: legendArea becomes element dvt:legendArea with id legendArea1.
     */
    private Node createAndUpdateNodeFromTagName(Element parent, String tagname, HashMap properties) {
        Node node = null;
        
        // A null parent means the graph node. The new element is created from the graph node's
        // owner document, so any parent passed in has to belong to that same document.
        if (parent == null) {
            parent = context.getNode();
        }
        Document document = context.getNode().getOwnerDocument();
        
        // All XmlModel and DisplayTransactionManager calls must be called from 
        // within a Transaction block.
        context.getView().startTransaction("Create_update_subcomponent");            
        
        boolean failed = true;
        String subComponentTagName = "dvt:" + tagname;

        Element subComponentElement = null;
        try {            
            subComponentElement = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces",  subComponentTagName);

            
            subComponentElement.setAttributeNS(null, "id", generateUniqueIdForSubComponent(tagname));
            if (properties != null && properties.size() > 0) {
                // Keys and values are cast to String. Any other type throws ClassCastException,
                // which is not caught here, but failed is still true, so finally still rolls back.
                Set<String> propNames = properties.keySet();
                Iterator _i = propNames.iterator();
                while (_i.hasNext()) {
                    Object propName = _i.next();
                    Object propValue = properties.get(propName);
                    subComponentElement.setAttributeNS(null, (String) propName, (String) propValue);
                }
            }
  
            parent.appendChild(subComponentElement);          
            
            context.getView().commitTransaction();
            
            failed = false;
            // The element is returned only after a successful commit; a failed commit returns
            // null.
            node = subComponentElement;
        } catch (XmlCommitException e) {
            failed = true;
            return node;
        }finally{    
            if(failed){
                updateEditor();
                context.getView().rollbackTransaction();
            }
        }
        
        return node;
    }
    
    
    /**
     * Builds a chain rather than siblings: each name becomes the child of the previous element,
     * and the deepest element is returned. For example, parent graph with names [alertSet, alert]
     * gives graph > dvt:alertSet > dvt:alert and returns the alert. A null or empty list returns
     * null without opening a transaction.
     */
    private Node createNodesInOneTransaction(Element parent, List<String> nodeNames) {
        Node node = null;
           if (nodeNames == null || nodeNames.size() == 0) {
               return null;
           }
           
           if (parent == null) {
               parent = context.getNode();
           }
           Document document = context.getNode().getOwnerDocument();
           
           // All XmlModel and DisplayTransactionManager calls must be called from 
           // within a Transaction block.
           context.getView().startTransaction("Create subcomponent nodes");            
           
           String subComponentTagName = null;

           Element subComponentElement = null;
           boolean failed = true;
           try {
               // each created node becomes the parent of the next one
               for (String nodeName: nodeNames) {
                   subComponentTagName = "dvt:" + nodeName;
                   subComponentElement = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces",  subComponentTagName);                      
                   // Each element in the chain gets its own unique id, for example alertSet1 and
                   // alert1.
                   subComponentElement.setAttributeNS(null, "id", generateUniqueIdForSubComponent(nodeName));
                   parent.appendChild(subComponentElement);    
                   // The new element becomes the parent for the next name, which is what nests the
                   // chain.
                   parent = subComponentElement;
               }              
               

               context.getView().commitTransaction();
               
               failed = false;
               node = subComponentElement;
           } catch (XmlCommitException e) {
               failed = true;
               return node;
           }finally{    
               if(failed){
                   updateEditor();
                   context.getView().rollbackTransaction();
               }          
           }          
           
           return node;
       }
    
    
    /**
     * Single-element form with no attributes other than the generated id. It returns the new
     * element, or null when the commit fails.
     */
    private Node createNodeFromTagName(Element parent, String tagname) {
        Node node = null;
        
        if (parent == null) {
            parent = context.getNode();
        }
        Document document = context.getNode().getOwnerDocument();
        
        // All XmlModel and DisplayTransactionManager calls must be called from 
        // within a Transaction block.
        context.getView().startTransaction("Create subcomponent");            
        
        boolean failed = true;
        String subComponentTagName = "dvt:" + tagname;

        Element subComponentElement = null;
        try {            
            subComponentElement = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces",  subComponentTagName);

            
            subComponentElement.setAttributeNS(null, "id", generateUniqueIdForSubComponent(tagname));
            
            parent.appendChild(subComponentElement);          
            
            context.getView().commitTransaction();
            
            failed = false;
            node = subComponentElement;
        } catch (XmlCommitException e) {
            failed = true;
            return node;
        }finally{    
            if(failed){
                updateEditor();
                context.getView().rollbackTransaction();
            }
        }        
        return node;
    }
    
    /**
     * Remembers the key of the last clicked part's tag.
     */
    private void setSelectedComponentXmlKey(XmlKey key) {
         m_selCompXmlKey = key;
    }
    
    /**
     * Remembers the single required parent key found for the last clicked tag.
     */
    private void setSelectedComponentRequiredParentKey(XmlKey key) {
         m_selCompReqXmlKey = key;
    }
    
    /**
     * Asks the metadata resolver which parent keys the DVT tag dvtTagName requires. The result is
     * null when the resolver is not a WebAppMetadataResolver. The lookup runs in a transaction
     * that is committed at once, and a commit failure still returns whatever was found.
     */
    private List getSelectedComponentRequiredParentKey(String dvtTagName) {
        boolean failed = false;
        List _requiredParentKeys = null;
        context.getView().startTransaction("getDefaultValue");
        
    
        try {
        
            XmlKey _childKey = ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/dss/adf/faces", dvtTagName);
            XmlMetadataResolver resolver = context.getXmlContext().getModel().getXmlMetadataResolver();
            if ( (resolver != null) && (resolver instanceof WebAppMetadataResolver))
            {
                WebAppMetadataResolver jspResolver = (WebAppMetadataResolver) resolver;
                _requiredParentKeys = jspResolver.getRequiredParentKeys(_childKey);
            }
                        
            context.getView().commitTransaction();
            failed = false;
        
        
        } catch ( XmlCommitException e )
        {
          failed = true;
          return _requiredParentKeys;
        } finally
        {
          if ( failed )
              context.getView().rollbackTransaction();
          
        }
        
        return _requiredParentKeys;
    }
    
    
/**
 * Uses the same transaction pattern to ask the resolver for the child keys allowed under node. The
 * result is null when the resolver is not a WebAppMetadataResolver.
 */
private List getAllowableChildrens(Node node) {
        boolean failed = false;
        List _childrens = null;
        context.getView().startTransaction("getAllowableChildrens");
        try {
            XmlMetadataResolver resolver = context.getXmlContext().getModel().getXmlMetadataResolver();
            if ( (resolver != null) && (resolver instanceof WebAppMetadataResolver))
                {
                    WebAppMetadataResolver jspResolver = (WebAppMetadataResolver) resolver;
                    _childrens = jspResolver.getAllowableChildrenKeys(node);
                }
                
            
            context.getView().commitTransaction();
            failed = false;
        
        } catch ( XmlCommitException e )
        {
            failed = true;
            return _childrens;
          }
          finally {
            if ( failed )
              context.getView().rollbackTransaction();
          }
          
          return _childrens;
        }
  
    /**
     * Highlights the graph part named by a DVT tag, always at position 0, 0. Null does nothing,
     * and paretoLine and paretoMarker select nothing. Names that are not listed, such as slice or
     * alert, fall back to the background.
     */
    private void selectGraphComponent(String name) {
        if(name != null) {
            if(name.equals("legendArea")) {
                editorComponent.getLegendArea().selectObject(0, 0);                
            }else if(name.equals("legendTitle")) {
                editorComponent.getLegendTitle().selectObject(0, 0);                
            }else if(name.equals("legendText")) {
                editorComponent.getLegendText().selectObject(0, 0);                
            }else if(name.equals("background")) {
                editorComponent.getGraphBackground().selectObject(0, 0);                
            }else if(name.equals("graphFootnote")) {
                // Title, subtitle and footnote are selected only when the graph returns the
                // matching GraphTitle, GraphSubtitle or GraphFootnote type; otherwise nothing is
                // highlighted.
                if(editorComponent.getFootnote() instanceof GraphFootnote) {
                    GraphFootnote footnote = (GraphFootnote) editorComponent.getFootnote();
                    footnote.selectObject(0, 0);                    
                }
            }else if(name.equals("graphPlotArea")) {
                 editorComponent.getPlotArea().selectObject(0, 0);
            }else if(name.equals("graphSubtitle")) {
                if(editorComponent.getSubtitle() instanceof GraphSubtitle) {
                    GraphSubtitle subtitle = (GraphSubtitle) editorComponent.getSubtitle();
                    subtitle.selectObject(0, 0);                    
                }
            } else if(name.equals("graphTitle")) {
                if(editorComponent.getTitle() instanceof GraphTitle) {
                    GraphTitle title = (GraphTitle) editorComponent.getTitle();
                    title.selectObject(0, 0);                    
                }
            } else if (name.equals("o1Axis")) {
                editorComponent.getO1Axis().selectObject(0, 0);
            } else if (name.equals("o1MajorTick")) {
                editorComponent.getO1MajorTick().selectObject(0, 0);
            } else if (name.equals("o1TickLabel")) {
                editorComponent.getO1TickLabel().selectObject(0, 0);
            } else if (name.equals("o1Title")) {
                editorComponent.getO1Title().selectObject(0, 0);
            } else if (name.equals("paretoLine") || name.equals("paretoMarker")) {
                // nothing is selected for pareto lines and markers
            } else if (name.equals("pieLabel")) {
                int group = 0;
                editorComponent.getPieLabel().selectObject(0, group);
            } else if (name.equals("series")) {
                int series = 0;
                int group = 0;
                // Always the first series and first group, whichever series element is selected in
                // the model.
                editorComponent.getSeries().selectObject(series, group);
            } else if (name.equals("x1MajorTick")) {
                editorComponent.getX1MajorTick().selectObject(0, 0);
            } else if (name.equals("x1TickLabel")) {
                editorComponent.getX1TickLabel().selectObject(0, 0);
            } else if (name.equals("x1Title")) {
                editorComponent.getX1Title().selectObject(0, 0);
            } else if (name.equals("y1Axis")) {
                editorComponent.getY1Axis().selectObject(0, 0);
            } else if (name.equals("y1MajorTick")) {
                editorComponent.getY1MajorTick().selectObject(0, 0);
            } else if (name.equals("y1TickLabel")) {
                editorComponent.getY1TickLabel().selectObject(0, 0);
            } else if (name.equals("y1Title")) {
                editorComponent.getY1Title().selectObject(0, 0);
            } else if (name.equals("y2Axis")) {
                editorComponent.getY2Axis().selectObject(0, 0);
            } else if (name.equals("y2MajorTick")) {
                editorComponent.getY2MajorTick().selectObject(0, 0);
            } else if (name.equals ("y2TickLabel")) {
                editorComponent.getY2TickLabel().selectObject(0, 0);
            } else if (name.equals("y2Title")) {
                editorComponent.getY2Title().selectObject(0, 0);
            } else if (name.equals("markerText"))  {
                editorComponent.getMarkerText().selectObject(0, 0);
            } else {
                editorComponent.getGraphBackground().selectObject(0, 0);
            }
        }
    }
    
    
    /**
     * Drops the editor's secondary selection when the GUI is hosted in a WebAppEditor and does
     * nothing for any other host.
     */
    private void clearSecondarySelection() {
        XmlGui gui = context.getGui();
            if ( gui != null && gui instanceof JDevViewHostedGui) {
                JDevViewHostedGui hostedGui = (JDevViewHostedGui) gui;
                View view = hostedGui.getOwningJDevView();
                
                if ( view != null && view instanceof WebAppEditor) {
                    WebAppEditor editor = (WebAppEditor)view;
                    editor.setSecondarySelection(null);   
                }
            }                   
    }
    
    /**
     * Offers a SubComponentNode for a DVT tag that is not in the document yet. The key path is
     * topExistingNode, then each ancestor tag in order, then the selected tag. For example, graph
     * with ancestors [x1Axis] and selected x1TickLabel gives [graph, x1Axis, x1TickLabel].
     */
    protected void selectNonExistingNode(Node topExistingNode, String selected, List<String> ancestors) {
        // selection works better if events are either coming from JSP editor or Model tree view
        View view = null;
        XmlGui gui = context.getGui();
        if ( gui != null && gui instanceof JDevViewHostedGui) {
            JDevViewHostedGui hostedGui = (JDevViewHostedGui) gui;
            view = hostedGui.getOwningJDevView();
            if ( view != null && view instanceof WebAppEditor) {
                XmlKey _childKey = ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/dss/adf/faces", selected);
                List<XmlKey> keys = new ArrayList<XmlKey>();

                XmlKey _parentKey = context.getXmlContext().getModel().getNodeXmlKey(topExistingNode);
                keys.add(_parentKey);
                // A null or empty ancestors list gives the two-key path topExistingNode, selected.
                if (ancestors != null && ancestors.size() > 0) {
                    for (String ancestor: ancestors) {
                        XmlKey _key = ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/dss/adf/faces", ancestor);
                        keys.add(_key);                        
                    }
                }
                keys.add(_childKey);
                
                // create and store special selection nodes
                SubComponentNode selection = new SubComponentNode("dvt", selected, topExistingNode, keys);
                WebAppEditor editor = (WebAppEditor)view;
                selection.setEditorContext(context);
                editor.setSecondarySelection(new Object[]{selection});
            }
        }
    }
    
    /**
     * Works like the method above, except that the final key uses the af namespace and the node
     * the af prefix, while ancestor keys stay in the DVT namespace. actionPerformed uses it for
     * convertNumber below a DVT tag.
     */
    protected void selectNonExistingAFNode(Node topExistingNode, String selected, List<String> ancestors) {
        // selection works better if events are either coming from JSP editor or Model tree view
        View view = null;
        XmlGui gui = context.getGui();
        if ( gui != null && gui instanceof JDevViewHostedGui) {
            JDevViewHostedGui hostedGui = (JDevViewHostedGui) gui;
            view = hostedGui.getOwningJDevView();
            if ( view != null && view instanceof WebAppEditor) {
                XmlKey _childKey = ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/adf/faces/rich", selected);
                List<XmlKey> keys = new ArrayList<XmlKey>();

                XmlKey _parentKey = context.getXmlContext().getModel().getNodeXmlKey(topExistingNode);
                keys.add(_parentKey);
                if (ancestors != null && ancestors.size() > 0) {
                    for (String ancestor: ancestors) {
                        XmlKey _key = ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/dss/adf/faces", ancestor);
                        keys.add(_key);                        
                    }
                }
                keys.add(_childKey);
                
                // create and store special selection nodes
                SubComponentNode selection = new SubComponentNode("af", selected, topExistingNode, keys);
                WebAppEditor editor = (WebAppEditor)view;
                selection.setEditorContext(context);
                editor.setSecondarySelection(new Object[]{selection});
            }
        }
    }
    
    /**
     * Selects the existing element for selected below topExistingNode when findNodeByTagName finds
     * one. Otherwise it offers the two-key path [topExistingNode, selected]. The lookup runs only
     * when the host is a WebAppEditor.
     */
    protected void selectNonExistingNode(Node topExistingNode, String selected) {
        // selection works better if events are either coming from JSP editor or Model tree view
        View view = null;
        XmlGui gui = context.getGui();
        if ( gui != null && gui instanceof JDevViewHostedGui) {
            JDevViewHostedGui hostedGui = (JDevViewHostedGui) gui;
            view = hostedGui.getOwningJDevView();
            if ( view != null && view instanceof WebAppEditor) {
                XmlKey _childKey = ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/dss/adf/faces", selected);
                List<XmlKey> keys = new ArrayList<XmlKey>();
                
                // select the existing node with the selected tag name, if any
                Node _node = findNodeByTagName(topExistingNode, selected);
                if (_node != null) {
                    selectNode(_node);
                    return;    
                }
                

                XmlKey _parentKey = context.getXmlContext().getModel().getNodeXmlKey(topExistingNode);
                keys.add(_parentKey);
                keys.add(_childKey);
                
                
                // create and store special selection nodes
                SubComponentNode selection = new SubComponentNode("dvt", selected, topExistingNode, keys);
                WebAppEditor editor = (WebAppEditor)view;
                selection.setEditorContext(context);
                editor.setSecondarySelection(new Object[]{selection});
            }
        }
    }
    
    /**
     * Sets the model selection to node in its own transaction, and does nothing for null. The
     * secondary selection is cleared in finally whether or not the commit succeeds, and a failed
     * commit is rolled back.
     */
    private void selectNode(Node node) {
        if (node != null) {
            // set selection in xml property sheet to be the given node
            Selection selectionModel = context.getXmlContext().getModel().getSelection();
            
            boolean failed = true;
            context.getView().startTransaction("Change selection");
            try {
                selectionModel.set(node); 
                context.getView().commitTransaction();
              
                failed = false;
            } catch (XmlCommitException xe) {
                failed = true;
                return;
            } finally{
                clearSecondarySelection();
                if(failed)
                    context.getView().rollbackTransaction();
            }            
        }              
    }
    
    /**
     * Sets one no-namespace attribute on node inside a transaction. A null or non-Element node
     * still opens and commits a transaction that changes nothing. A failed commit rebuilds the
     * editor layout and rolls back.
     */
    private void updateNodeAttribute(Node node, String propertyName, String propertyValue) {
        
        boolean failed = true;
        context.getView().startTransaction("Update subcomponent");

        try {
            if (node != null) {
                if (node instanceof Element) {
                    ((Element)node).setAttributeNS(null, propertyName, propertyValue);
                }
            }
           
            context.getView().commitTransaction();
            
            failed = false;
        } catch (XmlCommitException e) {
            failed = true;
            return;
        } finally {    
            if(failed){
                updateEditor();
                context.getView().rollbackTransaction();
            }            
        }         
        return;
    }
    
    
    
    /**
     * Panel hosting the graph of the component editor.
     */
    public class EditorPanel extends JPanel 
    {
      // set by init and checked upon entry
      protected boolean m_bInited = false;
       /**
        * Panel that hosts the graph in the centre of a BorderLayout. init runs its body at most
        * once while m_bInited is true, and a null graph leaves the panel empty but still counts as
        * initialised.
        */
       public EditorPanel(Graph graph) 
      {
        m_bInited = init( graph );
        
      }

      public boolean init( Graph graph )
      {
        if ( m_bInited )
          return true;

        setLayout(new BorderLayout());
        
          if (graph == null)
          {
              return true;
          }
        
        add(graph, BorderLayout.CENTER);
        // Made non-opaque so the parent's background shows wherever the graph does not paint.
        setOpaque(false);
        
        return true;
      }

      /**
       * Only resets m_bInited so that init may run again; nothing is removed from the panel.
       */
      public void term()
      {
        if ( !m_bInited )
          return;  // you were never inited
       
      m_bInited = false;
        
      }
    }
    
    /**
     * Builds the right-click menu for a graph part and handles its items. The outer m_popup is
     * emptied and refilled on each request. Every item's action command is a DVT tag name or
     * another keyword that actionPerformed dispatches on.
     */
    public class VEPopupManager implements PopupManager, ActionListener
  {
    /**
     * The check-box items show and toggle whether a part is rendered. Their checked state is set
     * each time a popup is built, from the graph's current state.
     */
    private JCheckBoxMenuItem m_title;
     private JCheckBoxMenuItem m_subtitle;
      private JCheckBoxMenuItem m_footnote;
    private JCheckBoxMenuItem m_legend;
    private JCheckBoxMenuItem m_legendTitle;
    private JCheckBoxMenuItem m_markerText;
    private JCheckBoxMenuItem m_Y1GridLine;
    private JCheckBoxMenuItem m_Y2GridLine;
    private JCheckBoxMenuItem m_X1GridLine;
    
    private JCheckBoxMenuItem m_X1_Axis;
    private JCheckBoxMenuItem m_X1_AxisTitle;
    private JCheckBoxMenuItem m_Y1_Axis;
    private JCheckBoxMenuItem m_Y1_AxisTitle;
    private JCheckBoxMenuItem m_Y2_Axis;
    private JCheckBoxMenuItem m_Y2_AxisTitle;
    
    private JCheckBoxMenuItem m_O1_Axis;
    private JCheckBoxMenuItem m_O1_AxisTitle;
    private JCheckBoxMenuItem m_O1GridLine;
    
    /**
     * Plain items, which lead to creating elements or to offering a node for editing rather than
     * to a toggle.
     */
    private JMenuItem m_referenceObject;
    private JMenuItem m_annotation;
      private JMenuItem m_alert;
    private JMenuItem m_Y1_Axis_baseline;
    private JMenuItem m_Y2_Axis_baseline;
    
    private JMenuItem m_font;
    private JMenuItem m_convertNumber;

    private JMenuItem m_X1_tickLabel;
    private JMenuItem m_Y1_tickLabel;
    private JMenuItem m_Y2_tickLabel;
    private JMenuItem m_O1_tickLabel;
    private JMenuItem m_legendText;
    private JMenuItem m_X1Format;
    private JMenuItem m_Y1Format;
    private JMenuItem m_Y2Format;
    
    private JMenuItem m_stockFormat;
    
      private JMenuItem m_specialEffects;
    private JMenuItem m_background;
    

    private String  m_component = null;
    /**
     * Handle ID of the part the last popup was opened on. getPopupMenu sets it and actionPerformed
     * reads it.
     */
    private int COMP_ID;
    
    public VEPopupManager()
    {

        // The items must exist before installStrings sets their texts.
        installComponents();

        installStrings();
     
    }
    
    
    
    
    /**
     * True for tags toggled through one attribute on a single element: titles, legend area and
     * legend title, marker text, axes, major ticks and slice labels. Every other command creates
     * elements or offers a node that is not yet present.
     */
    private boolean isSelectAndUpdate(String target) {
        boolean bRetVal = false;
        if ( 
        // just update the attribute
        target.equals( "graphTitle") || target.equals( "graphSubtitle") ||
        target.equals("graphFootnote")
        || target.equals("legendArea") ||
        target.equals("legendTitle")
        || target.equals("markerText") 
        || target.equals("o1MajorTick")
        || target.equals("x1MajorTick")
        || target.equals("y1MajorTick")
        || target.equals("y2MajorTick")
            ||
        target.equals ("o1Title") || target.equals ("x1Title") || target.equals ("y1Title")
        || target.equals ("y2Title") || target.equals("o1Axis") || target.equals("x1Axis")
        || target.equals ("y1Axis") || target.equals ("sliceLabel") || target.equals("y2Axis")) {
            bRetVal = true;
        }
        
        return bRetVal;
    }
    
    /**
     * True when any key's local name equals target; a null or empty list gives false. It is used
     * with the required-parent keys of the targeted tag.
     */
    private boolean isTargetChildOfSelected(List<XmlKey> keys, String target) {
        boolean bRetVal = false;
        if (keys != null && keys.size() > 0) {
            for (int i = 0; i < keys.size(); i++) {
                XmlKey _k = keys.get(i);
                String _keyName = _k.getLocalName();
                if (_keyName.equals(target)) {
                    bRetVal = true;
                     break;
                 }
             
            }    
        } 
        return bRetVal;
    }
    
    /**
     * Major ticks are toggled through tickStyle and every other tag through rendered.
     */
    private String getRenderProperty(String tagName) {
        String propName = "rendered";
        if (tagName != null) {
            if (tagName.equals("o1MajorTick") ||
                tagName.equals("x1MajorTick") || tagName.equals("y1MajorTick")
                || tagName.equals("y2MajorTick")) {
                propName = "tickStyle";
            }
        }
        return propName;
    }
    
    /**
     * Major ticks use GS_AUTOMATIC or GS_NONE and other tags true or false. For example,
     * unchecking y1MajorTick gives tickStyle=GS_NONE, and unchecking graphTitle gives
     * rendered=false.
     */
    private String getRenderPropertyValue(String tagName, boolean checked) {
         String propValue = checked ? "true" : "false";
        if (tagName != null) {
            if (tagName.equals("o1MajorTick") ||
                tagName.equals("x1MajorTick") || tagName.equals("y1MajorTick")
                || tagName.equals("y2MajorTick")) {
                propValue = checked ? "GS_AUTOMATIC" : "GS_NONE";
            }
        }
        return propValue;
    }
    
    /**
     * False for tags that get only the render attribute when they are created. Every other tag,
     * and null, may also get a default text.
     */
    private boolean hasDefaultValueProperties(String tagName) {
        boolean bRetVal = true;
        if (tagName != null) {
            if (tagName.equals("legendArea") || tagName.equals("markerText")
            || tagName.equals("o1MajorTick") || tagName.equals("x1MajorTick")
            || tagName.equals("y1MajorTick") || tagName.equals("y21MajorTick")
            || tagName.equals("o1Axis") || tagName.equals("x1Axis")
            || tagName.equals("y1Axis") || tagName.equals("y2Axis")) {
                bRetVal = false;
            }
        }
        return bRetVal;
    }
    
    /**
     * Only text-bearing tags have a default property, named text. For any other tag the result is
     * null, and actionPerformed then adds nothing extra.
     */
    private String getDefaultPropertyName(String target) {
        String propName = null;
        if (target != null) {
            if ( 
            // text carrying tags get a default text
            target.equals( "graphTitle") || target.equals( "graphSubtitle") ||
            target.equals("graphFootnote")
                || target.equals("legendTitle") ||
                target.equals ("o1Title") || target.equals ("x1Title") || target.equals ("y1Title")
                || target.equals ("y2Title")) {
                propName = "text";
            }
        }
        return propName;
    }
    
    
    /**
     * For titles this prefers the text the graph currently shows, and falls back to a resource
     * default when the part is null or its text is empty. Other tags get an empty string, and null
     * gives null. For example, a shown title "Sales" is kept as Sales.
     */
    private String getDefaultPropertyValue(String target) {
        String propVal = null;
        String defVal = null;
        if (target != null) {
            if ( target.equals( "graphTitle")) {
                if (editorComponent.getTitle() != null && editorComponent.getTitle().getText().length() > 0) {
                    propVal = editorComponent.getTitle().getText();
                } else {
                    propVal = GraphComponentEditor.DEFAULT_GRAPH_TITLE;   
                }
            } else  if (target.equals ("o1Title")) {
                if (editorComponent.getO1Title() != null && editorComponent.getO1Title().getText().length() > 0) {
                    propVal = editorComponent.getO1Title().getText();
                } else {
                    propVal = GraphComponentEditor.DEFAULT_O1_TITLE;   
                }
            } else if (target.equals ("y1Title")) {
                if (editorComponent.getY1Title() != null && editorComponent.getY1Title().getText().length() > 0) {
                    propVal = editorComponent.getY1Title().getText();
                } else {
                    propVal = GraphComponentEditor.DEFAULT_Y1_TITLE;   
                }               
            } else if (target.equals( "graphFootnote") ) {
                if (editorComponent.getFootnote() != null && editorComponent.getFootnote().getText().length() > 0) {
                    propVal = editorComponent.getFootnote().getText();
                } else {
                    propVal = GraphComponentEditor.DEFAULT_GRAPH_FOOTNOTE;   
                }         
            } else if (target.equals("legendTitle")) {
                if (editorComponent.getLegendTitle() != null && editorComponent.getLegendTitle().getText().length() > 0) {
                    propVal = editorComponent.getLegendTitle().getText();
                } else {
                    propVal = GraphComponentEditor.DEFAULT_LEGEND_TITLE;   
                }    
            } else if ( target.equals( "graphSubtitle") ) {
                if (editorComponent.getSubtitle() != null && editorComponent.getSubtitle().getText().length() > 0) {
                    propVal = editorComponent.getSubtitle().getText();
                } else {
                    propVal = GraphComponentEditor.DEFAULT_GRAPH_SUBTITLE;   
                }    
            } else if (target.equals ("x1Title")) {
                if (editorComponent.getX1Title() != null && editorComponent.getX1Title().getText().length() > 0) {
                    propVal = editorComponent.getX1Title().getText();
                } else {
                    propVal = GraphComponentEditor.DEFAULT_X1_TITLE;   
                }      
            } else if (target.equals ("y2Title")) {
                if (editorComponent.getY2Title() != null && editorComponent.getY2Title().getText().length() > 0) {
                    propVal = editorComponent.getY2Title().getText();
                } else {
                    propVal = GraphComponentEditor.DEFAULT_Y2_TITLE;   
                }      
            } else {
                propVal = "";
            }
        }
        return propVal;
    }
    
    /**
     * This is the implementation of the Action Listener.
     * The action command is the tag name of the targeted sub component.
     *
     * @param      evt        The action event comming from the popup menu.
     */
    public void actionPerformed(ActionEvent evt)
    {
    
      // The command names the tag to act on, while SELECTED_TAG_NAME comes from the part the popup
      // was opened on. A popup opened on an unmapped part ignores every action.
      String _cmd = evt.getActionCommand();
        final String TARGETED_TAG_NAME = _cmd;
        final String SELECTED_TAG_NAME = componentHandle2TagName(COMP_ID);
      
        if (SELECTED_TAG_NAME == null) {
            return;
        }
        
        if ( isSelectAndUpdate(TARGETED_TAG_NAME)) {
            // Toggle path: the first matching element below the graph node is updated, or it is
            // created when absent.
            Node selectedNode = findNodeByTagName(null, TARGETED_TAG_NAME);
            boolean isSelectedNodePromoted = false;
            if (selectedNode == null) {
               isSelectedNodePromoted = true;
            } 
            // Every menu item whose command passes isSelectAndUpdate is a JCheckBoxMenuItem, so
            // the cast holds. Its state after the click gives the new value.
            JCheckBoxMenuItem mItem = (JCheckBoxMenuItem) evt.getSource();
            boolean itemChecked = mItem.isSelected();
            // use the attribute "rendered" for all tags except the axis major tick - use attribute "tickStyle" and values "GS_AUTOMATIC" vs "GS_NONE"
            String propName = getRenderProperty(TARGETED_TAG_NAME);
            String propValue = getRenderPropertyValue(TARGETED_TAG_NAME, itemChecked);
            HashMap properties = new HashMap();
        
            // A new element gets the render attribute and, for tags with a default, a text as
            // well. For example, checking graphTitle with no element while the graph shows Sales
            // creates dvt:graphTitle with rendered=true, text=Sales and a fresh id.
            if (isSelectedNodePromoted) {
                // will create element with property / value
                properties.put(propName, propValue);
                if (hasDefaultValueProperties(TARGETED_TAG_NAME)) {
                    propName = getDefaultPropertyName(TARGETED_TAG_NAME);
                    
                    if (propName != null) {
                        propValue = getDefaultPropertyValue(TARGETED_TAG_NAME);
                        properties.put(propName, propValue);
                    }
                } // end of if ()
                
                // Creation returns null when the commit fails, and selectNode then does nothing.
                selectedNode = createAndUpdateNodeFromTagName(null, TARGETED_TAG_NAME, properties);
            } else {
                // update the attribute of the existing element
                updateNodeAttribute(selectedNode, propName, propValue);
            }
            
            // select the node in the structure view
            selectNode(selectedNode);
        } else {
            // Commands outside the toggle set either create a set-and-child chain or only offer a
            // node that is not yet in the document.
            final Node dvtRoot = context.getNode();
            Node parent = null;
            Element topAncestor = null;
            
            if (TARGETED_TAG_NAME.equals("alert")
                || TARGETED_TAG_NAME.equals("annotation")
                || TARGETED_TAG_NAME.equals("referenceObject")
                || TARGETED_TAG_NAME.equals("series")) {
                // you have to add a parent element with this name before adding the actual element
                 String parentTagName = TARGETED_TAG_NAME + "Set";
                // For example, alert with no alertSet creates alertSet and then alert under the
                // graph node. When an alertSet is found anywhere below the graph, only alert is
                // added inside it. The new deepest element is then selected.
                parent = findNodeByTagName(dvtRoot, parentTagName);
                List<String> nodes = new ArrayList<String>();
                if (parent == null) {
                    nodes.add(parentTagName);
                    topAncestor = (Element) dvtRoot;
                } else {
                    topAncestor = (Element) parent;    
                }
                
                nodes.add(TARGETED_TAG_NAME);
                Node selNode = createNodesInOneTransaction(topAncestor, nodes);
                
                if (selNode != null) {
                    selectNode(selNode);    
                }
                
                return;
            }
            List<String> ancestors = new ArrayList<String>();
            
            // convertNumber is an ADF Faces tag below the selected DVT tag
            if (TARGETED_TAG_NAME.equals("convertNumber")) {
                  // The tag the popup was opened on becomes the only ancestor, so a number format
                  // chosen on y1TickLabel gives keys [graph, y1TickLabel, convertNumber].
                  ancestors.add(SELECTED_TAG_NAME);
                 final String selectionInPI = TARGETED_TAG_NAME;
                selectNonExistingAFNode(dvtRoot, selectionInPI, ancestors);
                 return; 
            }
            
            // If the targeted tag requires the opened-on tag as its parent, that tag goes between
            // the graph node and the target in the key path; otherwise the target sits directly
            // below the graph node. Commands such as graphFont and x1Format take this path too.
            List requiredParents = getSelectedComponentRequiredParentKey(TARGETED_TAG_NAME);
            boolean isAllowableParentFound = isTargetChildOfSelected(requiredParents, SELECTED_TAG_NAME);
            if (isAllowableParentFound) {
                ancestors.add(SELECTED_TAG_NAME);
            } 
            
            final String selectionInPI = TARGETED_TAG_NAME;
            selectNonExistingNode(dvtRoot, selectionInPI, ancestors);
            
        }

    }    
  
    /**
     * Creates the shared popup and one item for each command, each item listening to this manager.
     * The commands must match the tag names used by isSelectAndUpdate and actionPerformed, since
     * dispatch is by string comparison.
     */
    private void installComponents()
    {
            m_popup = new JPopupMenu ();
            m_background = new JMenuItem();
            m_background.setActionCommand("background");
            m_background.addActionListener(this);
            
            
            m_title = new JCheckBoxMenuItem();
            m_title.setActionCommand("graphTitle");
            m_title.addActionListener(this);
            
            m_subtitle = new JCheckBoxMenuItem();
            m_subtitle.setActionCommand("graphSubtitle");
            m_subtitle.addActionListener(this);
            
            m_footnote = new JCheckBoxMenuItem ();
            m_footnote.setActionCommand("graphFootnote");
            m_footnote.addActionListener(this);
            
            m_legend = new JCheckBoxMenuItem ();
            m_legend.setActionCommand("legendArea");
            m_legend.addActionListener(this);
            
            m_legendTitle = new JCheckBoxMenuItem ();
            m_legendTitle.setActionCommand("legendTitle");
            m_legendTitle.addActionListener(this);
            
                        
            m_markerText  = new JCheckBoxMenuItem ();
            m_markerText.setActionCommand("markerText");
            m_markerText.addActionListener(this);
            
            m_X1_Axis = new JCheckBoxMenuItem ();
            m_X1_Axis.setActionCommand("x1Axis");
            m_X1_Axis.addActionListener(this);
            
            m_X1_AxisTitle = new JCheckBoxMenuItem ();
            m_X1_AxisTitle.setActionCommand("x1Title");
            m_X1_AxisTitle.addActionListener(this);
            
            m_X1GridLine = new JCheckBoxMenuItem ();
            m_X1GridLine.setActionCommand("x1MajorTick");
            m_X1GridLine.addActionListener(this);
            
            m_X1_tickLabel = new JMenuItem ();
            m_X1_tickLabel.setActionCommand("x1TickLabel");
            m_X1_tickLabel.addActionListener(this);
            m_X1Format = new JMenuItem ();
            m_X1Format.setActionCommand("x1Format");
            m_X1Format.addActionListener(this);
            
            m_Y1_Axis = new JCheckBoxMenuItem ();
            m_Y1_Axis.setActionCommand("y1Axis");
            m_Y1_Axis.addActionListener(this);
            
            m_Y1_AxisTitle = new JCheckBoxMenuItem ();
            m_Y1_AxisTitle.setActionCommand("y1Title");            
            m_Y1_AxisTitle.addActionListener(this);
            
            m_Y1GridLine = new JCheckBoxMenuItem ();
            m_Y1GridLine.setActionCommand("y1MajorTick");
            m_Y1GridLine.addActionListener(this);
            
            m_Y1_tickLabel = new JMenuItem();
            m_Y1_tickLabel.setActionCommand("y1TickLabel");
            m_Y1_tickLabel.addActionListener(this);
            m_Y1Format = new JMenuItem ();
            m_Y1Format.setActionCommand("y1Format");
            m_Y1Format.addActionListener(this);
            
            m_Y1_Axis_baseline = new JMenuItem();
            m_Y1_Axis_baseline.setActionCommand("y1BaseLine");
            m_Y1_Axis_baseline.addActionListener(this);
            
            m_Y2_Axis = new JCheckBoxMenuItem();
            m_Y2_Axis.setActionCommand("y2Axis");
            m_Y2_Axis.addActionListener(this);
            
            m_Y2_AxisTitle = new JCheckBoxMenuItem();
            m_Y2_AxisTitle.setActionCommand("y2Title");
            m_Y2_AxisTitle.addActionListener(this);
            
            m_Y2GridLine = new JCheckBoxMenuItem();            
            m_Y2GridLine.setActionCommand("y2MajorTick");
            m_Y2GridLine.addActionListener(this);
            
            m_Y2_tickLabel = new JMenuItem();            
            m_Y2_tickLabel.setActionCommand("y2TickLabel");  
            m_Y2_tickLabel.addActionListener(this);
            m_Y2Format = new JMenuItem();            
            m_Y2Format.setActionCommand("y2Format");  
            m_Y2Format.addActionListener(this);
            
            m_Y2_Axis_baseline = new JMenuItem();
            m_Y2_Axis_baseline.setActionCommand("y2BaseLine");
            m_Y2_Axis_baseline.addActionListener(this);
            
            m_O1_Axis = new JCheckBoxMenuItem();
            m_O1_Axis.setActionCommand("o1Axis");
            m_O1_Axis.addActionListener(this);
            
            m_O1_AxisTitle = new JCheckBoxMenuItem();
            m_O1_AxisTitle.setActionCommand("o1Title");
            m_O1_AxisTitle.addActionListener(this);
            
            m_O1GridLine = new JCheckBoxMenuItem();
            m_O1GridLine.setActionCommand("o1MajorTick");
            m_O1GridLine.addActionListener(this);
            
            m_O1_tickLabel = new JMenuItem();
            m_O1_tickLabel.setActionCommand("o1TickLabel");
            m_O1_tickLabel.addActionListener(this);
            
            m_referenceObject = new JMenuItem();
            m_referenceObject.setActionCommand("referenceObject");
            m_referenceObject.addActionListener(this);
            
           m_annotation = new JMenuItem();
            m_annotation.setActionCommand("annotation");
            m_annotation.addActionListener(this);
            
             m_alert = new JMenuItem();
            m_alert.setActionCommand("alert");
            m_alert.addActionListener(this);
            
            m_convertNumber = new JMenuItem();            
            m_convertNumber.setActionCommand("convertNumber");
            m_convertNumber.addActionListener(this);
            
        
               m_font = new JMenuItem ();
            m_font.setActionCommand("graphFont");
            m_font.addActionListener(this);
            
            m_legendText = new JMenuItem();
            m_legendText.setActionCommand("legendText");
            m_legendText.addActionListener(this);

            m_stockFormat = new JMenuItem();
            m_stockFormat.setActionCommand("stockVolumeFormat");
            m_stockFormat.addActionListener(this);
            
            m_specialEffects = new JMenuItem();
            m_specialEffects.setActionCommand("specialEffects");
            m_specialEffects.addActionListener(this);

    }
    
 
    /**
     * Item texts come from resource keys. The O1 items reuse the X-axis keys, and all four tick
     * label items share one key.
     */
    private void installStrings()
    {
        

        m_background.setText( ResourceUtils.getResource( "background"));
        m_title.setText( ResourceUtils.getResource( "title"));             
        m_subtitle.setText( ResourceUtils.getResource( "subtitle"));        
        m_footnote.setText( ResourceUtils.getResource( "footnote"));        
        
        m_legend.setText( ResourceUtils.getResource( "legend")); 
        m_legendTitle.setText( ResourceUtils.getResource( "legendtitle")); 
        
        
        m_markerText.setText( ResourceUtils.getResource( "markertext"));

       
         m_X1_Axis.setText( ResourceUtils.getResource( "xaxis")); 
         m_X1_AxisTitle.setText( ResourceUtils.getResource( "xaxis_title")); 
        m_X1GridLine.setText( ResourceUtils.getResource( "vertgridline")); 
        m_X1_tickLabel.setText( ResourceUtils.getResource( "configure_Tick_Label"));
        m_X1Format.setText( ResourceUtils.getResource( "configure_X_Format"));
        
         m_Y1_Axis.setText( ResourceUtils.getResource( "y1axis")); 
         m_Y1_AxisTitle.setText( ResourceUtils.getResource( "y1axis_title")); 
        
        
        m_Y1GridLine.setText( ResourceUtils.getResource( "horizgridline")); 
        m_Y1_tickLabel.setText( ResourceUtils.getResource( "configure_Tick_Label")); 
        m_Y1_Axis_baseline.setText( ResourceUtils.getResource( "y1axis_baseline")); 
        m_Y1Format.setText( ResourceUtils.getResource( "configure_Y1_Format"));
        
        m_Y2_Axis.setText( ResourceUtils.getResource( "y2axis")); 
        m_Y2_AxisTitle.setText( ResourceUtils.getResource( "y2axis_title")); 
        
        m_Y2GridLine.setText( ResourceUtils.getResource( "y2horizgridline")); 
        m_Y2_tickLabel.setText( ResourceUtils.getResource( "configure_Tick_Label")); 
        m_Y2_Axis_baseline.setText( ResourceUtils.getResource( "y2axis_baseline"));
        m_Y2Format.setText( ResourceUtils.getResource( "configure_Y2_Format"));
        
         m_O1_Axis.setText( ResourceUtils.getResource( "xaxis")); 
         m_O1_AxisTitle.setText( ResourceUtils.getResource( "xaxis_title")); 
        
        m_O1GridLine.setText( ResourceUtils.getResource( "vertgridline")); 
        m_O1_tickLabel.setText( ResourceUtils.getResource( "configure_Tick_Label")); 
        
        
        m_referenceObject.setText( ResourceUtils.getResource( "refobject")); 
        m_annotation.setText( ResourceUtils.getResource( "annotation")); 
        m_alert.setText( ResourceUtils.getResource( "alert")); 

         m_specialEffects.setText( ResourceUtils.getResource( "special_Effects")); 
        
        m_font.setText( ResourceUtils.getResource( "configure_Font")); 
        m_convertNumber.setText( ResourceUtils.getResource( "configure_number_format")); 
        m_legendText.setText( ResourceUtils.getResource( "configure_Legend_Text"));
        m_stockFormat.setText( ResourceUtils.getResource( "configure_Stock_Volume_Format"));
        
    }


    public void dataSourceChanged()
    {
    }
    


    // 
    // 90 - annotation
    // 88 - legend title
    // 86- reference object
    // 89 - alert
    // 44 - x1Title
    // 49 - y1Title
    // 54 - y2Title
    // 22 - o1Axis
    // 41 - x1Axis
    // 46 - y1Axis
    // 51 - y2Axis
    // 18 - legend text
    // 16 - legend area
    // 17 - legend marker
    // 2 - graph footnote
    // 1 - graph subtitle
    //0 - graph title
    // 11 - background
    // 29 - plot area
    // 42 - x1MajorTick
    // 47 - y1MajorTick
    
    // 80 - y1TickLabel
    // 81 - y2TickLabel -
    // 52 - y2MajorTick
    // 23 - o1MajorTick
    // 21 - marker text
    public JPopupMenu getPopupMenu( Dataview dv, ComponentHandle handle ) {
        // The shared menu is emptied first so items never pile up across requests. COMP_ID is
        // stored before the menu is built, so a later action knows which part the menu was opened
        // on.
        m_popup.removeAll();
        
        COMP_ID = handle.getID();

        if (dv instanceof Graph) {
            
            return getGraphRelatedPopupMenu(handle);    
        }
        
        
    
        // A dataview that is not a Graph gets the emptied menu.
        return m_popup;
    
    
    }
    
    /**
     * Dispatches on the handle ID. IDs with no specific menu, such as the background (11) or
     * series (13), get the full default menu.
     */
    private JPopupMenu getGraphRelatedPopupMenu(ComponentHandle handle) {
        final int _id = handle.getID();
        
        if (_id == 16 || _id == 17)
            return getLegendPopup(_id);
        else if (_id == 88)
            return getLegendTitlePopup();
        else if (_id == 18)
            return getLegendTextPopup();
        else if (_id == 22 || _id == 41 || _id == 46 || _id == 51) 
            return getAxesPopup(_id);
        else if (_id == 29)
              return getPlotAreaPopup();
        else if (_id == 44 || _id == 25 ||
                 _id == 49 || _id == 54)
              return getAxisTitlePopup(_id);
        else if (_id == 43 ||
                     _id == 24 ||
                     _id == 48 ||
                     _id == 53)
                
            return getAxisTickLabelPopup(_id);
        else if (_id == 42 ||
                  _id == 47 ||
                  _id == 23 ||
                  _id == 52)
                return getAxisMajorTickPopup(_id); 
        else if (_id == 90)
            return getAnnotationPopup(_id);
        else if (_id == 21)
              return getMarkerTextPopup(_id);
         else if (_id == 86)
              return getReferenceObjectPopup(_id);
        else if (_id == 0 || _id == 1 || _id == 2)
            return getTitlePopup(_id);
        else  {
            return getDefaultGraphPopup();
        }
    }
    
    
    
    private JPopupMenu getLegendTitlePopup() {
        
        // The legend title item is always shown checked here.
        m_popup.add(m_legendTitle);
        m_legendTitle.setSelected(true);
    
        m_popup.add( m_font);
        return m_popup;
    }
    
    private JPopupMenu getLegendTextPopup() {
        
        m_popup.add( m_font);
        return m_popup;
    }
  
    /**
     * Grid-line items are checked when the matching major tick style is not 6. The Y2 item appears
     * only for dual-Y graphs, and the vertical grid-line item is X1 or O1 depending on
     * _isO1AxisSupported.
     */
    private JPopupMenu getPlotAreaPopup() {
        boolean isDualY = editorComponent.isDualY();
        m_popup.add( m_markerText); 
        // Marker text is first checked from its visibility and then forced to checked when markers
        // are displayed. Only that forced step depends on the if below; the lines after it run in
        // every case, whatever their indentation.
        m_markerText.setState(editorComponent.getMarkerText().isVisible()); 
        
        // horiz grid line
         m_popup.add(m_Y1GridLine);
         if (isDualY)
            m_popup.add(m_Y2GridLine);
        if (!_isO1AxisSupported())
            m_popup.add(m_X1GridLine);
         else
            m_popup.add(m_O1GridLine);

         m_popup.add(m_referenceObject);
         m_popup.add(m_annotation);
         m_popup.add(m_alert);
         m_popup.add(m_specialEffects);
       
        if (editorComponent.isMarkerDisplayed())
            m_markerText.setSelected(true);
            // tick style 6 means no grid line
            int tickStyle = editorComponent.getY1MajorTick().getTickStyle(); 
             boolean useHorizGridLine = (tickStyle != 6);
             m_Y1GridLine.setSelected(useHorizGridLine);
             if (isDualY){
                tickStyle = editorComponent.getY2MajorTick().getTickStyle(); 
                useHorizGridLine = (tickStyle != 6);
                 m_Y2GridLine.setSelected(useHorizGridLine);    
             }
        boolean useVertGridLine = false;
         if (!_isO1AxisSupported()) {
            tickStyle = editorComponent.getX1MajorTick().getTickStyle();
            useVertGridLine = (tickStyle != 6);
        
        } else {
            tickStyle = editorComponent.getO1MajorTick().getTickStyle();    
            useVertGridLine = (tickStyle != 6);
        }
          if (!_isO1AxisSupported()) {
            m_X1GridLine.setSelected(useVertGridLine);    
         } else {
            m_O1GridLine.setSelected(useVertGridLine);    
        } // end of else // end of if ()

        return m_popup;
    } 
    
    /**
     * Opened on a title, subtitle or footnote (IDs 0, 1, 2), so the matching item is shown
     * checked. Unchecking it leads actionPerformed to set rendered=false.
     */
    private JPopupMenu getTitlePopup(int id) {
        if (id == 0) {
            m_popup.add(m_title);
            m_title.setSelected(true);
        } else if (id == 1) {
            m_popup.add(m_subtitle);
            m_subtitle.setSelected(true);
        } else if (id == 2) {
            m_popup.add(m_footnote);
            m_footnote.setSelected(true);
        }       
        
        m_popup.add( m_font);
        return m_popup;
    }
    
     /**
      * The axis item is always checked because the popup was opened on that axis, while the title
      * and grid items reflect the graph. Only Y1 and Y2 get a baseline item, and O1 gets no format
      * item.
      */
     private JPopupMenu getAxesPopup(int _id) {
         boolean isVisible = false;
         switch (_id) {
         case 46:
            m_popup.add(m_Y1_Axis);
            m_Y1_Axis.setSelected(true);
             m_popup.add(m_Y1_AxisTitle);
             isVisible = editorComponent.getY1Title().isVisible();
             m_Y1_AxisTitle.setSelected(isVisible);
            m_popup.add(m_Y1GridLine);
            isVisible = editorComponent.getY1MajorTick().getTickStyle() != 6;
            m_Y1GridLine.setSelected(isVisible);
            m_popup.add(m_Y1Format); 
            m_popup.add(m_Y1_tickLabel);
             
            m_popup.add(m_Y1_Axis_baseline);
            break;
         case 51:
            m_popup.add(m_Y2_Axis);
            m_Y2_Axis.setSelected(true);
         m_popup.add(m_Y2_AxisTitle); 
          isVisible = editorComponent.getY2Title().isVisible();
             m_Y2_AxisTitle.setSelected(isVisible);
             m_popup.add(m_Y2GridLine);
             isVisible = editorComponent.getY2MajorTick().getTickStyle() != 6;
             m_Y2GridLine.setSelected(isVisible);
             m_popup.add(m_Y2Format); 
              m_popup.add(m_Y2_tickLabel);
              m_popup.add(m_Y2_Axis_baseline);
           
                break;
            case 22:
            m_popup.add(m_O1_Axis);
            m_O1_Axis.setSelected(true);
             m_popup.add(m_O1_AxisTitle);
             isVisible = editorComponent.getO1Title().isVisible();
             m_O1_AxisTitle.setSelected(isVisible);
            m_popup.add(m_O1GridLine);
            isVisible = editorComponent.getO1MajorTick().getTickStyle() != 6;
             m_O1GridLine.setSelected(isVisible);
             m_popup.add(m_O1_tickLabel);
             
                break;
            case 41:
            m_popup.add(m_X1_Axis);
            m_X1_Axis.setSelected(true);
              m_popup.add(m_X1_AxisTitle);
             isVisible = editorComponent.getX1Title().isVisible();
             m_X1_AxisTitle.setSelected(isVisible);
            m_popup.add(m_X1GridLine);
            isVisible = editorComponent.getX1MajorTick().getTickStyle() != 6;
              m_X1GridLine.setSelected(isVisible);
              m_popup.add(m_X1Format);
              m_popup.add(m_X1_tickLabel);
              
         
             break;
         }
         return m_popup;
     }
     
    /**
     * One title check item that reflects visibility, plus the font item. IDs 44, 25, 49 and 54 are
     * the X1, O1, Y1 and Y2 titles according to componentHandle2TagName.
     */
    private JPopupMenu getAxisTitlePopup(int _id) {
        boolean visible = false;
        switch (_id) {
            case 44:
                m_popup.add(m_X1_AxisTitle);
                visible = editorComponent.getX1Title().isVisible();
                m_X1_AxisTitle.setSelected(visible);
                m_popup.add(m_font);
                break;
            case 25:
                m_popup.add(m_O1_AxisTitle);
                visible = editorComponent.getO1Title().isVisible();
                m_O1_AxisTitle.setSelected(visible);
                m_popup.add(m_font);
                break;
            case 49:
                m_popup.add(m_Y1_AxisTitle);
                visible = editorComponent.getY1Title().isVisible();
                m_Y1_AxisTitle.setSelected(visible);
                m_popup.add(m_font);
                break;
            case 54:
                m_popup.add(m_Y2_AxisTitle);
                visible = editorComponent.getY2Title().isVisible();
                m_Y2_AxisTitle.setSelected(visible);
                m_popup.add(m_font);
                break;
        }

        return m_popup;
    }

    /**
     * Every tick label gets the font item, and all but the O1 tick label (ID 24) also get the
     * number format item.
     */
    private JPopupMenu getAxisTickLabelPopup(int _id) {
       
        m_popup.add(m_font);
        if (_id != 24)
            m_popup.add(m_convertNumber);
         return m_popup;
    }
    
     /**
      * A grid-line check item set from the tick style, followed by the plain tick label item for
      * the same axis.
      */
     private JPopupMenu getAxisMajorTickPopup(int _id) {
         boolean isVisible = false;
        switch (_id) {
            case 42:
                m_popup.add(m_X1GridLine);
                isVisible = editorComponent.getX1MajorTick().getTickStyle() != 6;
                m_X1GridLine.setSelected(isVisible);
                m_popup.add(m_X1_tickLabel);
                break;
            case 23:
                m_popup.add(m_O1GridLine);
                isVisible = editorComponent.getO1MajorTick().getTickStyle() != 6;
                 m_O1GridLine.setSelected(isVisible);
                m_popup.add(m_O1_tickLabel);    
                break;
            case 47:
                 m_popup.add(m_Y1GridLine);   
                isVisible = editorComponent.getY1MajorTick().getTickStyle() != 6;
                m_Y1GridLine.setSelected(isVisible);
                 m_popup.add(m_Y1_tickLabel);
                break;
            case 52:
                m_popup.add(m_Y2GridLine);
                 isVisible = editorComponent.getY2MajorTick().getTickStyle() != 6;
                 m_Y2GridLine.setSelected(isVisible);
                m_popup.add(m_Y2_tickLabel);
                break;
        }

         return m_popup;
     }
     
    /**
     * Annotations only offer the font item.
     */
    private JPopupMenu getAnnotationPopup(int _id) {
        m_popup.add(m_font);
        return m_popup;
    }
    
    /**
     * Format items follow the axes present: X1 format only when the graph has no ordinal axis, Y2
     * format only for dual-Y graphs, and stock format only for stock graph types.
     */
    private JPopupMenu getMarkerTextPopup(int _id) {
        boolean isDualY = editorComponent.isDualY();
        m_popup.add(m_markerText);
        
          m_markerText.setSelected(editorComponent.getMarkerText().isVisible());
          m_popup.add(m_font);
        
          if (!_isO1AxisSupported())
              m_popup.add(m_X1Format);
          m_popup.add(m_Y1Format);
          if (isDualY)
              m_popup.add(m_Y2Format);
            if(_isStockGraph())
                m_popup.add(m_stockFormat);    
         
          return m_popup;
    }

    /**
     * Reference objects only offer special effects.
     */
    private JPopupMenu getReferenceObjectPopup(int _id) {
        m_popup.add(m_specialEffects);    
        return m_popup;
    }

 /**
  * Graph types 55 to 66, 85 to 87 and 89 to 94 return false. Any other type, unknown ones
  * included, returns true.
  */
 private boolean _isO1AxisSupported() {
  int graphType = editorComponent.getGraphType();
  // graph types without an ordinal axis
  if ((graphType >= 55 && graphType <= 66)
      || (graphType >= 85 && graphType <= 87)
      || (graphType >= 89 && graphType <= 94))
    return false;

  return true;
 }
 
 /**
  * True for types 70 through 84 and for 88. Since && binds tighter than ||, 88 is tested on its
  * own.
  */
 private boolean _isStockGraph() {
            if ((editorComponent.getGraphType() >= 70) &&
                (editorComponent.getGraphType() <= 84) || (editorComponent.getGraphType() == 88))
                return true;
    
        return false;
        }
 
   /**
    * Only the listed graph types return true; any type not listed, for example 23, returns false.
    * Only the default popup uses this to decide whether to add the Y2 items.
    */
   private boolean _isY2AxisSupported() {
    int type = editorComponent.getGraphType();

    if (
      (type >= 19) && (type <= 22)
        || (type >= 26) && (type <= 29)
        || (type >= 33) && (type <= 34)
        || (type >= 38) && (type <= 39)
        || (type >= 43) && (type <= 46)
        || (type >= 50) && (type <= 53)
        || (type == 62) || (type == 64)
        || (type == 66) || (type == 69)
        || (type >= 74) && (type <= 75)
        || (type >= 80) && (type <= 81)
        || (type >= 91) && (type <= 92)
        || (type == 98)
    ) {
      return true;
    } // end of if ()

    return false;

  }// end of _isY2AxisSupported()
  
     /**
      * Opened on the legend area or legend marker (IDs 16, 17), so the legend item is checked. The
      * legend title item follows its visibility, and legend text is a plain item.
      */
     private JPopupMenu getLegendPopup(int id) {
        m_popup.add(m_legend);
        m_popup.add(m_legendTitle);
        m_popup.add( m_legendText);
         
         m_legend.setState(true);
         if ( (editorComponent.getLegendTitle().isVisible()))
             m_legendTitle.setSelected(true);
         else
              m_legendTitle.setSelected(false);
         
     return m_popup;
    }
     
    /**
     * Full menu in groups split by separators: background; titles; legend; marker text, grid lines
     * and added objects; axes. Each check item mirrors current visibility or tick style. X1 versus
     * O1 follows _isO1AxisSupported, and the Y2 items require _isY2AxisSupported.
     */
    private JPopupMenu getDefaultGraphPopup() {
        m_popup.add(m_background);
        m_popup.addSeparator();
        
        m_popup.add(m_title);
        m_title.setSelected(editorComponent.getTitle().isVisible());
        m_popup.add(m_subtitle);
        m_subtitle.setSelected(editorComponent.getSubtitle().isVisible());
        m_popup.add(m_footnote);
        m_footnote.setSelected(editorComponent.getFootnote().isVisible());
        m_popup.addSeparator();
        
        m_popup.add(m_legend);
        m_legend.setSelected(editorComponent.getLegendArea().isVisible());
        m_popup.add(m_legendTitle);
        m_legendTitle.setSelected(editorComponent.getLegendTitle().isVisible());
        m_popup.addSeparator();
        
        m_popup.add(m_markerText);
        m_markerText.setSelected(editorComponent.getMarkerText().isVisible());
        
        // horiz grid line
        m_popup.add(m_Y1GridLine);
        m_Y1GridLine.setSelected( editorComponent.getY1MajorTick().getTickStyle() != 6);
        
        if (!_isO1AxisSupported()) {
            m_popup.add(m_X1GridLine);
            m_X1GridLine.setSelected( editorComponent.getX1MajorTick().getTickStyle() != 6);
        } else {
            m_popup.add(m_O1GridLine);
            m_O1GridLine.setSelected( editorComponent.getO1MajorTick().getTickStyle() != 6);
        }
        m_popup.add(m_referenceObject);
        m_popup.add(m_annotation);
        m_popup.add(m_alert);
        m_popup.addSeparator();
        
        if (!_isO1AxisSupported()) {
                m_popup.add(m_X1_Axis);
            m_X1_Axis.setSelected(editorComponent.getX1Axis().isVisible());
             m_popup.add(m_X1_AxisTitle);
            m_X1_AxisTitle.setSelected(editorComponent.getX1Title().isVisible());
        } else {
            m_popup.add(m_O1_Axis);
            m_O1_Axis.setSelected(editorComponent.getO1Axis().isVisible());
             m_popup.add(m_O1_AxisTitle);
            m_O1_AxisTitle.setSelected(editorComponent.getO1Title().isVisible());
        }
        m_popup.add(m_Y1_Axis);
        m_Y1_Axis.setSelected(editorComponent.getY1Axis().isVisible());
         m_popup.add(m_Y1_AxisTitle);
        m_Y1_AxisTitle.setSelected(editorComponent.getY1Title().isVisible());
        m_popup.add(m_Y1_Axis_baseline);
        // only when the graph type supports a Y2 axis
        if (_isY2AxisSupported()) {
            m_popup.add(m_Y2_Axis);
            m_Y2_Axis.setSelected(editorComponent.getY2Axis().isVisible());
             m_popup.add(m_Y2_AxisTitle);
            m_Y2_AxisTitle.setSelected(editorComponent.getY2Title().isVisible());
            m_popup.add(m_Y2_Axis_baseline);
        }
        
        return m_popup;
    }

    private String getComponentName() {
        return m_component;
    }

    private void setComponentName(String name) {
        m_component = name;
    }
 }

    /**
     * Tooltip callback that createEditor installs on the graph.
     */
    public class VERolloverTextManager implements CustomToolTipCallback {

        public VERolloverTextManager() {

        }

        /**
         * Returns null after release and for parts named NotDefined. The background (ID 11) is
         * named after the graph tag's local name and LegendMarker becomes Series; the name is then
         * passed to ResourceUtils together with the tooltip key.
         */
        public String getToolTipText(String defaultToolTipText, ComponentHandle componentHandle) {
            if (m_editorReleased) {
                return null;    
            }
            String componentName = componentHandle.getName();
            if(componentName.equals("NotDefined")) {
                return null;
            }
            // the background shows the name of the graph tag
            if(11 == componentHandle.getID()) {
                componentName = context.getNode().getLocalName();
            }
            if(componentName.equals("LegendMarker")) {
                componentName = "Series";
            }
            String strTooltip =  ResourceUtils.getResource( "tooltip", componentName);
            return strTooltip;        
        }
    }

   
        
     /**
      * Created in createEditor, which means it is null until setContext has been called.
      */
     private Graph          editorComponent  = null;
    protected GraphControllerAdapter    m_grAdapter;
    protected PopupManager     m_popupManager;    
    protected CustomToolTipCallback m_rolloverManager; 
    private   EditorPanel      m_editorPanel    = null;
    
    final static  ArrayList filterProps =  new ArrayList();
    /**
     * Set by setContext. It supplies the graph node, model, view transactions and GUI used
     * throughout this class.
     */
    private ComponentEditorContext context;
    
/**
 * Last object the graph reported as selected on a single left click.
 */
private ComponentHandle m_selectedComponent = null;
    /**
     * Tag of the last clicked part that maps to a real subcomponent; the graph node fallback does
     * not update it.
     */
    protected String m_lastSelectedTagName = null;
            protected XmlKey m_selCompXmlKey = null;
            protected XmlKey m_selCompReqXmlKey = null;
  /**
   * Series index that findNodeByTagName matches against. It is -1 until the first click, then
   * reset to 0 on each click unless a data or series handle supplies an index.
   */
  protected int m_series = -1;
    
     /**
      * Read by the tooltip callback. It is true from releaseEditor until the next setContext.
      */
     private boolean m_editorReleased = false;
    /**
     * Shared by every VEPopupManager method and created in installComponents.
     */
    protected JPopupMenu m_popup;
    
    private static final String DVT_PREFIX = "dvt:";
    /**
     * Default texts for newly created title elements. The O1 title shares the X-axis title
     * resource.
     */
    private static final String DEFAULT_GRAPH_TITLE = ResourceUtils.getResource("title");
    private static final String DEFAULT_GRAPH_SUBTITLE = ResourceUtils.getResource("subtitle");
    private static final String DEFAULT_GRAPH_FOOTNOTE = ResourceUtils.getResource("footnote");
    private static final String DEFAULT_LEGEND_TITLE = ResourceUtils.getResource("legendtitle");
    private static final String DEFAULT_X1_TITLE = ResourceUtils.getResource("xaxis_title");
    private static final String DEFAULT_Y1_TITLE = ResourceUtils.getResource("y1axis_title");
    private static final String DEFAULT_Y2_TITLE = ResourceUtils.getResource("y2axis_title");
    private static final String DEFAULT_O1_TITLE = ResourceUtils.getResource("xaxis_title");  
    
    
    

      // ids already used in the model
    protected Set m_componentIdSet;
    
}
