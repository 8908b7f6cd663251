/*
 * Builds the property-inspector panel for a selected graph subcomponent: one button whose default
 * action and optional popup menu depend on the selected element's local name. onInitialize records
 * the XML context, node and, for multi-object models, the editor context, key and promotion path,
 * then builds the panel once while holding the model's read lock. Clicking an action stores its
 * command in TARGET_TAG_NAME. Without an editor context, the click finds or creates the element
 * with that name and selects it in the document. With an editor context, it builds a key path and
 * hands the editor a SubComponentNode as its secondary selection.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ide.view.GUIPanel;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.dvt.datapresdt.resource.ResourceUtils;
import oracle.adfdtinternal.dvt.datapresdt.ve.SubComponentNode;
import oracle.adfdtinternal.dvt.datapresdt.ve.SubComponentPropertyModel;
import oracle.bali.ewt.button.PopupButton;
import oracle.bali.ewt.graphics.IconRepository;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.inspector.multi.MultiObjectModel;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.inspector.PropertyModelUtils;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.layout.BaseGuiComponent;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.StandardTransactionTask;
import oracle.ide.view.View;
import oracle.jdeveloper.webapp.metadata.ComponentEditorContext;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.editor.AbstractWebAppEditor;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.jsp.JspXmlContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Keeps the state that onInitialize and onUpdate fill in and that the inner DefaultButtonAction
 * reads later, when a button or menu item is clicked.
 */
public class DvtButtonGuiComponent extends BaseGuiComponent {
    /**
     * Panel built by initializeOnNode. It stays null until a button can be made, and while it is
     * null getGUIPanel shows an error label instead.
     */
    private Object _gui;
    /**
     * Non-null only when the inspected model is a MultiObjectModel whose first selected item is a
     * SubComponentPropertyModel; in that case handleActionPerformed takes the secondary-selection
     * branch instead of editing the DOM.
     */
    private ComponentEditorContext m_editorContext = null;
    private XmlKey m_targetNodeXmlKey = null;
    /**
     * Key path of the selected subcomponent, taken from the SubComponentPropertyModel;
     * handleActionPerformed copies it before changing it, so this list itself is not modified.
     */
    private List<XmlKey> m_promotionPath = null;
    /**
     * Local name of the selected element. Every choice in getDefaultAction, getButtonPopupMenu and
     * actionPerformed is made by comparing against it, so it must be set before the panel is
     * built.
     */
    private String SELECTED_TAG_NAME = null;
    /**
     * Action command of the click being handled; actionPerformed sets it before
     * handleActionPerformed, which, like the transaction task, reads it from this field.
     */
    private String TARGET_TAG_NAME = null;
    private JDevXmlContext m_context;
    private Node m_node;
    /**
     * Namespace used, together with the "af:" prefix, only when the target tag is convertNumber;
     * every other target uses the dvt namespace literal and the "dvt:" prefix.
     */
    public static final String ADF_FACES_TAGS_NS = "http://xmlns.oracle.com/adf/faces/rich";
    private static final Logger _LOGGER =
        Logger.getLogger(DvtButtonGuiComponent.class.getName());
    
    public DvtButtonGuiComponent() {
        super();
    }

    /**
     * Ids already used in the model. The set is gathered on the first
     * generateUniqueIdForSubComponent call and then grows by each id handed out, so later
     * creations skip those ids without gathering again.
     */
    protected Set m_componentIdSet;        

    /**
     * Initializes the panel, based on the Property Model.
     * @param model Property Model.
     */
    public void onInitialize(final PropertyModel model) {
        // Any exception while reading the model or building the panel is logged at SEVERE and
        // swallowed; _gui then stays null and getGUIPanel shows its error label.
        try {
            // Only the first inspected row is used for the context, the node and the key.
            int row = 0;

            JDevXmlContext xmlContext =
            (JDevXmlContext)PropertyModelUtils.getXmlContext(model, row);
   
            Node node = PropertyModelUtils.getAncestorNode(model, row);
            setContext(xmlContext) ;
            setNode(node);
            
            // if the current selection is on a multi-value property 
            // we need to get access to the editor context and determine the
            // the component node name 
            if (model != null && model instanceof MultiObjectModel) {
                // Only the first selected item decides whether this is a subcomponent selection.
                Object _primaryModel = 
                ((MultiObjectModel)model).getSelectionModel().getSelectedItem(0);
                if (_primaryModel != null && 
                    _primaryModel instanceof SubComponentPropertyModel) {
            
                    m_editorContext =  ((SubComponentPropertyModel)_primaryModel).getEditorContext();
                    // This key is later passed to the resolver to ask which children the selected
                    // subcomponent allows.
                    m_targetNodeXmlKey = PropertyModelUtils.getInspectableXmlKey(model, row);
                    m_promotionPath = ((SubComponentPropertyModel)_primaryModel).getPromotionPath();
                }
            }
            
            // The key's local name is preferred; the DOM node's local name is used only when no
            // subcomponent key was found. This must run before initializeOnNode, because the
            // button and menu are chosen from SELECTED_TAG_NAME.
            if (m_targetNodeXmlKey != null) {
                SELECTED_TAG_NAME = m_targetNodeXmlKey.getLocalName();
            } else {
                SELECTED_TAG_NAME = DomUtils.getLocalName(node);
            }       
                
            XmlModel xmlModel = xmlContext.getModel();
            // The read lock is held while the panel is built, and the finally block releases it
            // even when building throws.
            xmlModel.acquireReadLock();
    
            try {
                initializeOnNode(xmlContext, node);
            } finally {
                xmlModel.releaseReadLock();
            }
      
        } catch (Exception e) {
      
            _LOGGER.log(Level.SEVERE, e.getMessage(), e);
        }
    }

    
    protected void setContext(JDevXmlContext context) {
        m_context = context;
    }

    protected void setNode(Node node) {
        m_node = node;
    }
    
    /**
     * @return null.
     */
    public JLabel getLabel() {

        return null;
    }

    /**
     * Only the context and node are refreshed here. SELECTED_TAG_NAME and _gui keep their values
     * from onInitialize, so the buttons are not rebuilt for the new selection.
     */
    public void onUpdate(final PropertyModel model) {
        setContext((JDevXmlContext)
                            PropertyModelUtils.getXmlContext(model, 0));
        setNode(PropertyModelUtils.getAncestorNode(model, 0));
    }    

    public GUIPanel getGUIPanel() {
        Object gui = null;
        if (_gui == null) {
            gui = new JLabel("Error in constructing column editor!");
        } else {
            gui = _gui;
        }
        // The same component is passed as both arguments of the GUIPanel.
        return new GUIPanel(gui, gui);
    }    

    /**
     * Binds in the GUI components.
     * @param xmlContext the XML context.
     * @param node the selected node.
     */    
    protected void initializeOnNode(JDevXmlContext xmlContext, Node node) {

        // The panel is built at most once. Later calls keep the existing panel, even if
        // SELECTED_TAG_NAME has since changed.
        if (_gui == null) {
            JPanel guiPanel = new JPanel(new BorderLayout());
            
            JButton button = getPopupButton(xmlContext, node);
      
            JPanel buttonPanel = new JPanel(new BorderLayout());
            // Without a button, the method returns before _gui is set, so the panels just created
            // are dropped and a later call will try again.
            if ( button == null) {
               return;
            }
            buttonPanel.add(button, BorderLayout.CENTER);
            buttonPanel.setOpaque(false);
            // A 10x5 spacer to the left of the button indents it inside its own panel.
            buttonPanel.add(Box.createRigidArea(new Dimension(10, 5)), 
                            BorderLayout.WEST);
            
            // In the BorderLayout, the empty label in CENTER takes the spare width, so the button
            // panel in WEST keeps its preferred size at the left edge, with spacers above and
            // below.
            guiPanel.add(new JLabel(), BorderLayout.CENTER);
            guiPanel.add(buttonPanel, BorderLayout.WEST);
            guiPanel.add(Box.createRigidArea(new Dimension(10, 5)), 
                         BorderLayout.SOUTH);
            guiPanel.add(Box.createRigidArea(new Dimension(10, 5)), 
                         BorderLayout.NORTH);
        
            _gui = guiPanel; 
        }
    }
    
   /**
    * Constructs a button with pop menu.
    * @param xmlContext the XML context.
    * @param node the selected node.
    * @return the popup button, or null if there is neither a menu nor a default action
    */
    private JButton getPopupButton(JDevXmlContext xmlContext, Node node) {
        // The result depends on which of the two parts exist. With no menu and no action it is
        // null. With an action only, it is a plain JButton. With a menu, it is a PopupButton that
        // holds the action, which may be null. For example, "x1TickLabel" has both, the
        // CONFIG_TICK_LABEL action and a Font/Number Format menu, so it gets a PopupButton.
        JButton button = null;
        JPopupMenu menu = getButtonPopupMenu();  
        Action defaultAction = getDefaultAction();
        
        
        if (menu == null ) {
            if (defaultAction != null) {
                button = new JButton();
                button.setAction(defaultAction);            
            }
        } else {
            button = new PopupButton();
            button.setAction(defaultAction);     
            // The icon is set after the action, because installing an action on a Swing button
            // also sets the button's icon from the action's values, which these actions don't
            // supply.
            button.setIcon(IconRepository.getIcon(IconRepository.DOWN_ARROW));
            button.setHorizontalTextPosition(SwingConstants.LEFT);
            ((PopupButton)button).setDelay(0);
            ((PopupButton)button).setPopupMenu(menu);         
        }     
        
        return button;
    }   
 
 
   /**
   * Returns the default popup menu item.
   * @return the default popup menu item.
   */
    private Action getDefaultAction(){
        // Maps the selected tag to a resource label and an action command. Commands starting with
        // CONFIG_ are dropped by actionPerformed, so they only label the button. Other commands,
        // such as graphFont, convertNumber, specialEffects or gradientStopStyle, name the element
        // to find or create. A tag matching no branch gives null.
        String buttonText = null;
        DefaultButtonAction action = null;        

        if (SELECTED_TAG_NAME.equalsIgnoreCase("legendArea")) {
            buttonText = ResourceUtils.getResource("configure_Legend");
            action = new DefaultButtonAction(buttonText, "CONFIG_LEGEND", 
                                             new Integer('L'));
            
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("graphTitle") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("graphSubtitle") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("graphFootnote") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("legendText") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("legendTitle") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("x1Title") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("y1Title") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("y2Title") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("o1Title") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("annotation") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("o1TickLabel") ||
        SELECTED_TAG_NAME.equalsIgnoreCase("pieLabel")){
            
            buttonText = ResourceUtils.getResource("configure_Font");
            action =  new DefaultButtonAction(buttonText, "graphFont", 
                                              new Integer('F'));            
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("x1TickLabel") || 
                   SELECTED_TAG_NAME.equalsIgnoreCase("y1TickLabel") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("y2TickLabel")) {
            
            buttonText = ResourceUtils.getResource("configure_Tick_Label");
            action =  new DefaultButtonAction(buttonText, "CONFIG_TICK_LABEL",
                                              new Integer('T')) ; 
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("y1Format") || 
                   SELECTED_TAG_NAME.equalsIgnoreCase("y2Format") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("x1Format") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("zFormat") || 
                   SELECTED_TAG_NAME.equalsIgnoreCase("stockVolumeFormat")) {
            
            buttonText = ResourceUtils.getResource("configure_number_format");
            action = new DefaultButtonAction(buttonText, "convertNumber",
                                             new Integer('N')); 
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("x1Axis") || 
                   SELECTED_TAG_NAME.equalsIgnoreCase("y1Axis") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("y2Axis") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("o1Axis")) {
            
            // Example: for "y2Axis", substring(0,2) is "y2", so the label is formatted with "Y2"
            // and the command is "CONFIG_Y2AXIS". actionPerformed rebuilds this same string and
            // ignores the command.
            buttonText = 
                    MessageFormat.format(ResourceUtils.getResource("configure_axis"), 
                                         new String[]{SELECTED_TAG_NAME.substring(0,2).toUpperCase()});
            action =  new DefaultButtonAction(buttonText,
                                              "CONFIG_" + SELECTED_TAG_NAME.substring(0,2).toUpperCase()+ "AXIS",
                                              new Integer('X'));
        } else if  (SELECTED_TAG_NAME.equalsIgnoreCase("x1MajorTick") ||
                    SELECTED_TAG_NAME.equalsIgnoreCase("y1MajorTick") ||
                    SELECTED_TAG_NAME.equalsIgnoreCase("y2MajorTick") || 
                    SELECTED_TAG_NAME.equalsIgnoreCase("o1MajorTick")) {
            
            buttonText = ResourceUtils.getResource("configure_Tick_Label");
             // The case of the tag's first two characters is kept here; for example, "y1MajorTick"
             // gives the command "y1TickLabel", which then names the element to find or create.
             action = new DefaultButtonAction(buttonText, 
                                              SELECTED_TAG_NAME.substring(0,2) +"TickLabel",
                                              new Integer('T')); 
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("markerText")) {
            buttonText = ResourceUtils.getResource("configure_marker");
            action = new DefaultButtonAction(buttonText, "CONFIG_MARKER", new Integer('M'));
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("graphPlotArea") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("background") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("graphPieFrame") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("timeSelector")) {
            
            buttonText = ResourceUtils.getResource("special_Effects");
            action = new DefaultButtonAction(buttonText, "specialEffects", new Integer('E'));
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("specialEffects")) {
            buttonText = ResourceUtils.getResource("configure_gradient");
            action = new DefaultButtonAction(buttonText, "gradientStopStyle", new Integer('G'));
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("series")) {
            buttonText = ResourceUtils.getResource("special_effects");
            action = new DefaultButtonAction(buttonText, "specialEffects", new Integer('E'));            
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("sliceLabel")) {
            buttonText = ResourceUtils.getResource("slice_label");
            action = new DefaultButtonAction(buttonText, "CONFIG_SLICELABEL", new Integer('S'));            
        }
        
        return action;
    }
    
    private JPopupMenu getButtonPopupMenu() {
        // The menu is created first and replaced by null for tags that have only a default action
        // and for unlisted tags; getPopupButton then builds a plain button, or none at all.
        JPopupMenu menu = new JPopupMenu();
        if (SELECTED_TAG_NAME.equalsIgnoreCase("graphTitle") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("graphSubtitle") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("graphFootnote")  ||
            SELECTED_TAG_NAME.equalsIgnoreCase("legendText") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("legendTitle") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("x1Title") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("y1Title")  ||
            SELECTED_TAG_NAME.equalsIgnoreCase("y2Title") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("o1Title") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("pieLabel") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("x1MajorTick") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("y1MajorTick") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("y2MajorTick") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("o1MajorTick") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("graphPlotArea") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("background") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("graphPieFrame") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("timeSelector") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("series") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("annotation") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("y1Format") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("y2Format") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("x1Format") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("zFormat") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("o1TickLabel") || 
            SELECTED_TAG_NAME.equalsIgnoreCase("stockVolumeFormat") ||
            SELECTED_TAG_NAME.equalsIgnoreCase("specialEffects") 
            ) {
            menu = null; 
            
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("x1TickLabel") || 
                   SELECTED_TAG_NAME.equalsIgnoreCase("y1TickLabel") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("y2TickLabel")) {
            
            // For tick labels, the menu offers Font (graphFont) and Number Format (convertNumber),
            // next to the default Tick Label button.
            JMenuItem menuItem = new JMenuItem();
            menuItem.setAction(new DefaultButtonAction(ResourceUtils.getResource("font"), "graphFont", new Integer('F')));
            menu.add(menuItem);
            menuItem = new JMenuItem();
            menuItem.setAction(new DefaultButtonAction(ResourceUtils.getResource("number_format"), "convertNumber", new Integer('N')));
            menu.add(menuItem);         
                   
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("legendArea")) {
            // For legendArea, the items lead to the legendTitle, legendText and specialEffects
            // elements.
            JMenuItem[]  menuItems = new JMenuItem[3];
            menuItems[0] = new JMenuItem();
            menuItems[0].setAction(new DefaultButtonAction(ResourceUtils.getResource("title"), 
                                                           "legendTitle", new Integer('T')));
            menuItems[1] = new JMenuItem();
            menuItems[1].setAction(new DefaultButtonAction(ResourceUtils.getResource("text"), "legendText",
                                                           new Integer('E')));

            menuItems[2] = new JMenuItem();
            menuItems[2].setAction(new DefaultButtonAction(ResourceUtils.getResource("special_effects"), 
                                                           "specialEffects", new Integer('S')));            
            addMenuItems(menu, menuItems);        
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("x1Axis") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("y1Axis") ||
                   SELECTED_TAG_NAME.equalsIgnoreCase("y2Axis") || 
                   SELECTED_TAG_NAME.equalsIgnoreCase("o1Axis") 
                   ) {

            // Example: "y1Axis" gives items for y1Title, y1MajorTick and y1TickLabel, and, because
            // it is neither o1Axis nor x1Axis, a fourth item for y1BaseLine.
            createBaseAxisMenu(menu);            
            if (!SELECTED_TAG_NAME.equalsIgnoreCase("o1Axis") && !SELECTED_TAG_NAME.equalsIgnoreCase("x1Axis")) {
                JMenuItem baseline = new JMenuItem();
                baseline.setAction(new DefaultButtonAction(ResourceUtils.getResource("baseline"),
                                                           SELECTED_TAG_NAME.substring(0,2) + "BaseLine",
                                                           new Integer('B')));
                menu.add(baseline);
                
            }
        }
        else if (SELECTED_TAG_NAME.equalsIgnoreCase("markerText")) {
            
            // The parent of m_node is taken as the graph root and is cast to Element, so the
            // marker text node has to sit directly under the graph element.
            String dvtRootName = m_node.getParentNode().getLocalName();
            Element dvtRoot = (Element)m_node.getParentNode();
            String graphSubtype = dvtRoot.getAttributeNS(null, "subType");
            boolean _hasDualAxis = false; 
                
            // For a dual-Y root, the root's own name replaces the subType attribute, so
            // _isDualSupported matches it even when subType is absent or holds another value.
            if (dvtRootName != null && 
                (dvtRootName.equals("dualYBarGraph") ||
                 dvtRootName.equals("dualYComboGraph") ||
                 dvtRootName.equals("dualYLineGraph")) )
            {  
                graphSubtype = dvtRootName;
            }
            
            if (_isDualSupported(graphSubtype))                
                _hasDualAxis = true;
                
            // Roots for which _isO1AxisSupported is false (pieGraph, bubbleGraph, scatterGraph)
            // get Font, x1Format, y1Format and, for dual-Y, y2Format. For example, bubbleGraph
            // with subType BUBBLE_2Y gets all four items.
            if (!_isO1AxisSupported(dvtRootName) ) {
               
                JMenuItem menuItem = new JMenuItem();
                menuItem.setAction(new DefaultButtonAction(ResourceUtils.getResource("font"),
                                                           "graphFont",
                                                           new Integer('F')));
                menu.add(menuItem);
        
                menuItem = new JMenuItem();
                menuItem.setAction(new DefaultButtonAction(
                                                           ResourceUtils.getResource("marker_x1format"), 
                                                           "x1Format",
                                                           new Integer('X')));
                menu.add(menuItem);
                menuItem = new JMenuItem();
                menuItem.setAction(new DefaultButtonAction(
                                                           ResourceUtils.getResource("marker_y1format"),
                                                           "y1Format",
                                                           new Integer('Y')));
                
                menu.add(menuItem);  
                if (_hasDualAxis) {
                    menuItem = new JMenuItem();
                    menuItem.setAction(new DefaultButtonAction(
                                               ResourceUtils.getResource("marker_y2format"), "y2Format",
                                             new Integer('2')));
                 
                    menu.add(menuItem);  
                }
            }
            else {
                // Roots with an o1 axis get Font, y1Format, y2Format when dual-Y, and
                // stockVolumeFormat for the two stock graph roots.
                boolean _isStock = false;
                if (_isStockSupported(dvtRootName) )                     
                     _isStock = true;
                     
                        
                JMenuItem menuItem = new JMenuItem();
                menuItem.setAction(new DefaultButtonAction(
                                                          ResourceUtils.getResource("font"),"graphFont",
                                                           new Integer('F')));
                    
                
                menu.add(menuItem);  
                menuItem = new JMenuItem();
                menuItem.setAction(new DefaultButtonAction(ResourceUtils.getResource("marker_y1format"), 
                                                           "y1Format", new Integer('Y')));
                menu.add(menuItem);
                
                if (_hasDualAxis) {  
                    menuItem = new JMenuItem();
                    menuItem.setAction(new DefaultButtonAction(ResourceUtils.getResource("marker_y2format"), 
                                                               "y2Format", new Integer('2')));
                    menu.add(menuItem); 
                }
                if (_isStock)  
                {
                
                    menuItem = new JMenuItem();
                    menuItem.setAction(new DefaultButtonAction(ResourceUtils.getResource("marker_stockvalueformat"), 
                                                               "stockVolumeFormat", new Integer('S')));
                    menu.add(menuItem);
                }
            }            
        } else if (SELECTED_TAG_NAME.equalsIgnoreCase("sliceLabel")) {
            // sliceLabel gets Font and Number Format items, beside its CONFIG_SLICELABEL default
            // action that actionPerformed ignores.
            JMenuItem[]  menuItems = new JMenuItem[2];
            menuItems[0] = new JMenuItem();
            menuItems[0].setAction(new DefaultButtonAction(ResourceUtils.getResource("font"), 
                                                           "graphFont", new Integer('F')));
            menuItems[1] = new JMenuItem();
            menuItems[1].setAction(new DefaultButtonAction(ResourceUtils.getResource("number_format"), 
                                                           "convertNumber", new Integer('N')));            
            addMenuItems(menu, menuItems);
        } else {
            menu = null;
        }
        
        return menu;
    }    
    /**
     * Tells whether the graph root is a stock graph.
     * @param dvtRoot local name of the graph root element
     * @return true for stock graphs.
     */

    private boolean _isStockSupported(String dvtRoot){
        boolean bRetVal = false;
        // The match is exact and case-sensitive on the root's local name.
        if (dvtRoot.equals("stockCandleGraph") ||
                            dvtRoot.equals("stockGraph"))
                            bRetVal = true;
      
        return bRetVal;
    }

    /**
     * Tests the value against a fixed list of dual-Y root names and subtype constants with exact,
     * case-sensitive equals; an empty or unlisted value gives false, so no y2Format item is added.
     */
    private boolean _isDualSupported (String subType) {
        boolean bRetVal = false;

        if( subType.equals("dualYBarGraph") ||
           subType.equals("dualYComboGraph") ||
           subType.equals("dualYLineGraph") || 
           subType.equals("AREA_VERT_STACK_SPLIT2Y") ||
           subType.equals("AREA_VERT_ABS_SPLIT2Y") ||
           subType.equals("AREA_HORIZ_ABS_SPLIT2Y") ||
           subType.equals("AREA_HORIZ_STACK_SPLIT2Y") ||
           subType.equals("BAR_HORIZ_CLUST_2Y") ||
           subType.equals("BAR_HORIZ_CLUST_SPLIT2Y") ||
           subType.equals("BAR_HORIZ_STACK_2Y") || 
           subType.equals("BAR_HORIZ_STACK_SPLIT2Y") ||
           subType.equals("BAR_VERT_CLUST2Y") || 
           subType.equals("BAR_VERT_CLUST_SPLIT2Y") ||
           subType.equals("BAR_VERT_STACK2Y") || 
           subType.equals("BAR_VERT_STACK_SPLIT2Y") ||
           subType.equals("BUBBLE_2Y") ||
           subType.equals("BUBBLE_LABELS_2Y") ||
           subType.equals("COMBINATION_VERT_ABS_2Y")||
           subType.equals("LINE_VERT_ABS_2Y") ||
           subType.equals("LINE_VERT_ABS_SPLIT2Y") ||
           subType.equals("LINE_VERT_STACK_2Y") ||
           subType.equals("LINE_VERT_STACK_SPLIT2Y") ||
           subType.equals("LINE_HORIZ_ABS_2Y") ||
           subType.equals("LINE_HORIZ_STACK_2Y") ||
           subType.equals("LINE_HORIZ_ABS_SPLIT2Y") ||
           subType.equals("LINE_HORIZ_STACK_SPLIT2Y") ||
           subType.equals("SCATTER_2Y") ||
           subType.equals("SCATTER_LABELS_2Y") ||
           subType.equals("POLAR_2Y") ||
           subType.equals("RADAR_LINE_2Y") ||
           subType.equals("PARETO") ||
           subType.equals("STOCK_OHLC_CANDLE_VOLUME") ||
           subType.equals("STOCK_HILO_2Y") || 
           subType.equals("STOCK_HILO_SPLIT2Y") ||
           subType.equals("STOCK_HILO_CLOSE2Y") ||
           subType.equals("STOCK_HILO_CLOSE_SPLIT2Y") ||
           subType.equals("STOCK_2Y") || 
           subType.equals("STOCK_SPLIT_2Y") ||
           subType.equals("STOCK_HILO_VOLUME") ||
           subType.equals("STOCK_VOLUME") ||
           subType.equals("STOCK_CANDLE_VOLUME")||
           subType.equals("STOCK_HILO_CLOSE_VOLUME") ) {

            bRetVal = true;
        }                  
        return  bRetVal;
    }        
    
    private boolean _isO1AxisSupported(String dvtRoot) {
        // The method starts from true, so only the three listed roots count as lacking an o1 axis;
        // any other root name, including an unknown one, gets the o1-axis menu layout.
        boolean bRetVal = true;
        if ( dvtRoot.equals("pieGraph") ||  
             dvtRoot.equals("bubbleGraph") ||
             dvtRoot.equals("scatterGraph"))
                      
            bRetVal = false;
                    
        return  bRetVal;
    
    }    
    
    
    
    
    /**
     * Appends Title, Grid Line and Value Labels items after anything already in the menu. Their
     * commands are built from the first two characters of SELECTED_TAG_NAME plus Title, MajorTick
     * and TickLabel.
     */
    private void createBaseAxisMenu(JPopupMenu menu) {
            JMenuItem[]  menuItems = new JMenuItem[3];
            menuItems[0] = new JMenuItem();
            menuItems[0].setAction(new DefaultButtonAction(ResourceUtils.getResource("axis_Title"), 
                                                           SELECTED_TAG_NAME.substring(0,2) + "Title",
                                                           new Integer('T')));
            
            menuItems[1] = new JMenuItem();
            menuItems[1].setAction(new DefaultButtonAction(ResourceUtils.getResource("grid_Line"), 
                                                           SELECTED_TAG_NAME.substring(0,2) + "MajorTick",
                                                           new Integer('L')));

            menuItems[2] = new JMenuItem();
            menuItems[2].setAction(new DefaultButtonAction(ResourceUtils.getResource("value_Labels"), 
                                                           SELECTED_TAG_NAME.substring(0,2)  +"TickLabel",
                                                           new Integer('V')));                

            addMenuItems(menu, menuItems);
                    
            }
        
    private void addMenuItems(JPopupMenu menu, JMenuItem[] items) {
        // A null menu or a null array adds nothing; the items are added in array order.
        if (menu != null && items != null) {
            for (int i = 0; i < items.length; i++) {
                menu.add(items[i]);
            }
        }
    
    }
    
      /**
       * @return null
       */
      protected XmlKey getRepresentativePropertyKey() {
        return null;
      }

   /**
    * Changes the document selection inside a view transaction, so the change is either committed
    * or rolled back.
    */
   protected void selectNodeInDocument(Node graphNode, JDevXmlContext xmlContext)
   {
      Selection selectionModel = xmlContext.getModel().getSelection();
      // failed is cleared only after the commit succeeds, so the finally block rolls back on an
      // XmlCommitException and on any unchecked exception from set or commit.
      boolean failed = true;

      xmlContext.getActiveGui().getView().startTransaction("Change selection");
      try
      {
         selectionModel.set(graphNode);
         xmlContext.getActiveGui().getView().commitTransaction();
         failed = false;
      }
      catch (XmlCommitException xe)
      {
        // The return still runs the finally block, which rolls back because failed is true.
        failed = true;
        return;
      }
      finally
      {
         if (failed) {
            xmlContext.getActiveGui().getView().rollbackTransaction();
         }
      }
   }

  /**
   * Returns the first direct child whose local name equals tagName exactly, ignoring namespace and
   * prefix. Text nodes have a null local name and never match. A null parent or no match gives
   * null. For example, children [text, dvt:graphFont] with "graphFont" return the second child.
   */
  protected Node findNodeByTagName(Node parent, String tagName){
              
      Node _nodeRetVal = null;
      NodeList list = null;
      if (parent != null) {
          list = parent.getChildNodes();
          for (int i = 0 ; i < list.getLength(); i++) {
              Node curNode = list.item(i); 
              String nodeName = curNode.getLocalName();
              if (tagName.equals(nodeName)){
                  _nodeRetVal = curNode;  
                  break;
              }
          }
          
          return _nodeRetVal;
      }
      
      return _nodeRetVal;
}    

   /**
    * Example: for name "graphFont" when graphFont1 and graphFont2 are taken, the loop tries 1 and
    * 2 and returns "graphFont3", which it adds to the set. Numbering starts at 1, so the bare name
    * is never returned.
    */
   public String generateUniqueIdForSubComponent(String name, JDevXmlContext context) {
       if (m_componentIdSet == null) {
           m_componentIdSet = ADFFacesDTUtils.gatherIds(context.getModel());
       }
       int start = 1;
       String test = name + start;
       while (m_componentIdSet.contains(test))
           test = name + ++start;

       m_componentIdSet.add(test);
       return test;
   }

  /**
   * Appends a "dvt:"-prefixed element in the dvt namespace with a fresh id as the last child of
   * parent, inside a view transaction. It returns the new element, or null after a rollback when
   * the commit fails.
   */
  protected Node createNodeFromTagName(Element parent, String tagname, JDevXmlContext xmlContext ){
              
      Node node = null;
      Document document = parent.getOwnerDocument();
      
      xmlContext.getActiveGui().getView().startTransaction("Create subcomponent");
      
      String subComponentTagName = "dvt:" + tagname;
      boolean failed = true;
      Element subComponentElement = null;
      try
      {          
         subComponentElement = 
                    document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", 
                                             subComponentTagName);
         subComponentElement.setAttributeNS(null, "id", 
                                            generateUniqueIdForSubComponent(tagname, xmlContext));
         parent.appendChild(subComponentElement);
         
         xmlContext.getActiveGui().getView().commitTransaction();
         failed = false;
         node = subComponentElement;
      }
      catch (XmlCommitException xe)
      {
        failed = true;
        return node;
      }
      finally
      {
         if (failed) {
            xmlContext.getActiveGui().getView().rollbackTransaction();
         }
      }
      return node;
  }
  
  /**
   * The parent node and the resulting element are kept as fields because run() is called on the
   * task and performTask has only the model passed in. As an inner class, the task reads
   * TARGET_TAG_NAME and m_context from the enclosing instance at the time performTask runs.
   */
  class CreateNFNodeTransactionTask extends StandardTransactionTask
  {
      public CreateNFNodeTransactionTask(Node parent)
      {
        _parent = parent;
      }
  
      private Node _parent = null;
      private Node _newNode = null;
  
      /**
       * The element depends on the target. A convertNumber target gets the "af:" prefix and
       * ADF_FACES_TAGS_NS with no id. Any other target gets the "dvt:" prefix, the dvt namespace
       * and a generated id. The element is appended as the last child of _parent.
       */
      protected void performTask(AbstractModel model)
      {
        Node node = null;
        Element subComponentElement = null;
        Element numberFormatElement = null;
        Document document = _parent.getOwnerDocument();
        
        boolean isConvertNumber = 
                TARGET_TAG_NAME.equals("convertNumber");
        String prefix = isConvertNumber ? "af:" : "dvt:";
        String namespace = isConvertNumber ? 
                ADF_FACES_TAGS_NS 
                : "http://xmlns.oracle.com/dss/adf/faces";
        String subComponentTagName = prefix + TARGET_TAG_NAME;
        subComponentElement = document.createElementNS(namespace, subComponentTagName);
        if (!isConvertNumber)
            subComponentElement.setAttributeNS(null, "id", 
                                               generateUniqueIdForSubComponent(TARGET_TAG_NAME, m_context));
        
        _parent.appendChild(subComponentElement);
        this._newNode = subComponentElement;
      }
  
      protected String computeTransactionName(AbstractModel model)
      {
        return "create_new_node";
      }
      /**
       * Returns null until performTask has run and stored the appended element.
       */
      protected Node getNewNode()
      {
        return _newNode;
      }
  }
  

    /**
     * Each instance carries a label and an action command. Swing's setAction copies
     * ACTION_COMMAND_KEY into the button or menu item, so event.getActionCommand() in
     * actionPerformed returns the command given here.
     */
    class DefaultButtonAction
        extends AbstractAction {

        public DefaultButtonAction(String name, 
                                   String actionCommand, Integer mnemonic) {
            super(name);
            putValue(Action.ACTION_COMMAND_KEY, actionCommand);

        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // These commands only label a configure button, so clicking them changes nothing. The
            // axis command is rebuilt from SELECTED_TAG_NAME in the same way getDefaultAction
            // built it, so, for example, "CONFIG_X1AXIS" matches when x1Axis is selected.
            if ((event.getActionCommand().equals("CONFIG_LEGEND") || 
                 event.getActionCommand().equals("CONFIG_" + SELECTED_TAG_NAME.substring(0, 
                                                                                         2).toUpperCase() + 
                                                 "AXIS") ||
                 event.getActionCommand().equals("CONFIG_MARKER") || 
            event.getActionCommand().equals("CONFIG_TICK_LABEL")) ||event.getActionCommand().equals("CONFIG_SLICELABEL"))
                return;

            // The field must be set before handleActionPerformed, which reads the target name from
            // it rather than from a parameter.
            TARGET_TAG_NAME = event.getActionCommand();

            handleActionPerformed();

        }

       /**
        * Returns true when any key's local name equals TARGET_TAG_NAME exactly. A null or empty
        * list gives false, so callers then treat the target as a sibling of the selection rather
        * than a child.
        */
       private boolean isTargetChildOfSelected(List<XmlKey>  keys) {
            boolean bRetVal = false;
            if (keys != null && keys.size() > 0) {
                for (int i = 0; i < keys.size(); i++) {
                    XmlKey _k = keys.get(i);
                    String _keyName = _k.getLocalName();
                    if (_keyName.equals(TARGET_TAG_NAME)) {
                        bRetVal = true;
                        break;
                    }
                }
                
            }
            
            return bRetVal;
       } 

       /**
        * Runs a CreateNFNodeTransactionTask for TARGET_TAG_NAME under parentNode on the context's
        * model, then returns the element it appended, or null if none was stored.
        */
       private Node handleCreateNumberFormatNode(Node parentNode) {
            Node _retVal = null;
            AbstractModel model = m_context.getModel();
            
            CreateNFNodeTransactionTask _task = 
                new CreateNFNodeTransactionTask(parentNode); 
            _task.run(model);
            _retVal = _task.getNewNode();
            return _retVal;
       }

        /**
         * In both branches, the resolver's list of allowable children decides whether the target
         * is placed as a child or as a sibling of the selection. Only a WebAppMetadataResolver is
         * asked; with any other resolver, or none, childKeys stays null and the sibling placement
         * is used.
         */
        private void handleActionPerformed() {

            View view = null;

            XmlMetadataResolver resolver =
                m_context.getModel().getXmlMetadataResolver();
            
            List childKeys = null;
            // Without an editor context, the DOM is edited directly. Example: with x1TickLabel
            // selected and Font clicked, the target is graphFont. If x1TickLabel allows graphFont,
            // the search happens under the tick label. If no graphFont child is found,
            // dvt:graphFont with an id such as graphFont1 is appended and then selected.
            if (m_editorContext == null) {
                JspXmlContext c = null;
                if (resolver != null) {
                    if (resolver instanceof WebAppMetadataResolver) {
                        // The resolver is queried under a read lock that the finally block always
                        // releases.
                        m_context.getModel().acquireReadLock();
                        try {
                            WebAppMetadataResolver  jspResolver = 
                                (WebAppMetadataResolver) resolver;                   
                          
                            childKeys = jspResolver.getAllowableChildrenKeys(m_node);
                  
                        } finally {
                            m_context.getModel().releaseReadLock();
                        }
                        
                    }
                }
                Node targetNode = null;
                Node parentNode = null;
                
                // When the selected node doesn't allow the target as a child, the search and
                // creation happen under the ancestor that DomUtils.getAncestor returns for level
                // 1.
                if (isTargetChildOfSelected(childKeys))
                    parentNode = m_node;
                else                   
                    parentNode = DomUtils.getAncestor(m_node, 1);

                targetNode = 
                        findNodeByTagName(parentNode, TARGET_TAG_NAME);
                // Only a missing element is created; an existing child with that local name is
                // reused and just selected.
                if (targetNode == null) {
                    targetNode = handleCreateNumberFormatNode(parentNode);
                }
                if (targetNode != null)
                selectNodeInDocument(targetNode, m_context);

            } else {
                
                // With an editor context, the resolver is asked about the subcomponent's key
                // instead of a DOM node, and no element is created here.
                if (resolver != null) {
                    if (resolver instanceof WebAppMetadataResolver) {
                        m_context.getModel().acquireReadLock();
                        try {
                            WebAppMetadataResolver  jspResolver = 
                                (WebAppMetadataResolver) resolver;                   
                            childKeys = 
                                    jspResolver.getAllowableChildrenKeys(m_targetNodeXmlKey);
                        } finally {
                            m_context.getModel().releaseReadLock();
                        }
                    }
                }
                XmlGui gui = m_editorContext.getGui();
                // The secondary selection is set only when the GUI is view-hosted and its owning
                // view is a WebAppEditor; otherwise the click has no effect.
                if (gui != null && gui instanceof JDevViewHostedGui) {
                    JDevViewHostedGui hostedGui = (JDevViewHostedGui)gui;
                    view = hostedGui.getOwningJDevView();
                    if (view != null && 
                        view instanceof WebAppEditor) {
                        
                        Node _rootNode = m_editorContext.getNode();
                        List<XmlKey> path = new ArrayList<XmlKey>(m_promotionPath);
                        if (!isTargetChildOfSelected(childKeys)) {
                            // Dropping the last key turns the path into a sibling path, so the key
                            // added next makes the target a sibling of the selected subcomponent,
                            // not a child. This works on a copy of the model's list, so each click
                            // starts from the original path; with an empty list the index is -1 and
                            // the call throws.
                            path.remove(path.size() - 1);
                        }            
                       
                       // The target's namespace and prefix are chosen exactly as in
                       // CreateNFNodeTransactionTask, so the key path names the same element that
                       // the DOM branch would create.
                       boolean isConvertNumber = 
                                    TARGET_TAG_NAME.equals("convertNumber");                       
                        String namespace = isConvertNumber ? 
                                            ADF_FACES_TAGS_NS 
                                            : "http://xmlns.oracle.com/dss/adf/faces";
                        String prefix = isConvertNumber ? "af:" : "dvt:";                                    
                
                        // Example: with promotion path [graph, x1TickLabel] and Font clicked, the
                        // path becomes [graph, x1TickLabel, graphFont] when graphFont is an
                        // allowed child, or [graph, graphFont] when it is not.
                        path.add(ImmutableXmlKey.createElementKey(namespace, 
                                                                             TARGET_TAG_NAME));
                        SubComponentNode selected =  
                                new SubComponentNode(prefix, 
                                                     TARGET_TAG_NAME,
                                                     _rootNode,
                                                     path);                    
                        
                        AbstractWebAppEditor editor = (AbstractWebAppEditor)view;  
                        selected.setEditorContext(m_editorContext); 
                        // The new SubComponentNode is bound to the same editor context as the
                        // selection it came from, and then becomes the editor's only secondary
                        // selection.
                        editor.setSecondarySelection(new Object[] {selected});
                        
                    }
                }
            }
        }
    }
}
