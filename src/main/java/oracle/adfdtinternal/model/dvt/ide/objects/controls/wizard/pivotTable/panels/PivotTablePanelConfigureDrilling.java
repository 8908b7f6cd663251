/*
 * Builds and runs a pivot table wizard page that chooses a drilling mode and the drill paths used
 * with it. Three radio buttons pick no, insert or filter drilling, a combo box sets whether an
 * inserted parent row goes before or after its children, and a table lists drill paths as
 * checkable rows. updateData(true) reads the data map into the page in a fixed order: drills,
 * hierarchies, drill type, then table rows. updateData(false) removes the data map's hierarchies
 * and drills and rebuilds them from the chosen mode and the checked rows. Each step reaches the
 * data map through getPivotTableRowsetPanel, and with no rowset panel it does nothing or returns
 * null.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Drills;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Hierarchies;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.LayoutDataSource;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.PivotTableWizard;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.ide.help.HelpSystem;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.RichHintLabel;

import org.w3c.dom.Node;

/**
 * Listens to its own three radio buttons and to the default expansion state button, and
 * actionPerformed turns each source into an enable state for the location and drill path controls;
 * the inner table, model, label and list classes read the outer panel's rowset panel and
 * hierarchies directly.
 */
public class PivotTablePanelConfigureDrilling extends PivotTablePanel implements ActionListener
{

    /**
     * Gates console output of computed column widths in initColumnSizes and of each cell edit in
     * the table model.
     */
    private static boolean DEBUG = false;
    /**
     * Set to true, so every updateXMLfromPanel call dumps the data map's element structure before
     * and after it rewrites the drilling nodes.
     */
    private static boolean DEBUG_NODES = true;

    /**
     * Action id registered on the description hint label; the id below adds an anchor to it and is
     * the topic the help system opens.
     */
    public static final String HELP_ACTION_INSERT_OR_FILTER_DRILLING = "f1_dvt_pt_drilling_html";
    public static final String HELP_ID_INSERT_OR_FILTER_DRILLING     = HELP_ACTION_INSERT_OR_FILTER_DRILLING+"#define_drill";
    
    /**
     * makeButtonPanel replaces these three buttons with new ones that carry resource text, so
     * these initial labels stay only on a panel built without that method.
     */
    private JRadioButton m_jRadioButtonNoDrilling     = new JRadioButton("No Drilling");
    private JRadioButton m_jRadioButtonInsertDrilling = new JRadioButton("Insert Drilling");
    private JRadioButton m_jRadioButtonFilterDrilling = new JRadioButton("Filter Drilling");

    /**
     * Both are created in makeInsertParentRowPanel and stay null until then; enableDrillPaths uses
     * them without checks, so it must not run before the content panel is built.
     */
    private JLabel       m_jLabelInsertParentRow      = null;
    private JComboBox    m_jComboBoxInsertParentRow   = null;

    /**
     * Created and hidden in makeControlBar; enableDrillPaths still toggles its enabled state.
     */
    private JButton m_jButtonDefaultExpansionState = null;
    
    /**
     * Created in makePivotTablePanelConfigureDrilling; initialize and initDrillPaths check it for
     * null before loading rows.
     */
    private NiceTableDrillPaths m_niceTableDrillPaths = null;
    private JLabel              m_jLabelDrillPaths = null;


    /**
     * Leaves the content panel unset and builds no widgets; the debugging entry point calls
     * makePivotTablePanelConfigureDrilling itself after this.
     */
    public PivotTablePanelConfigureDrilling()
    {
    }
    /**
     * Wraps a panel built elsewhere; this panel's own widget fields keep their initial values, so
     * getters for the combo box, labels and table return null.
     */
    public PivotTablePanelConfigureDrilling(JPanel jPanelContent)
    {
        setContentPanel(jPanelContent);
    }
    /**
     * Builds the whole widget tree at once, so all widget fields are set before initialize or
     * updateData can run.
     */
    public PivotTablePanelConfigureDrilling(PivotTableRowsetPanel pivotTableRowsetPanel,
                                            PivotTableWizard     pivotTableWizard)
    {
        super(pivotTableRowsetPanel,pivotTableWizard);
        setContentPanel(makePivotTablePanelConfigureDrilling());
    }
     // end of constructors
    
     public void initialize()
     {
         // The superclass runs first; then the prebuilt content panel fills the center, and the
         // table loads its rows from the rowset panel's current data.
         super.initialize();
         
         setLayout(new BorderLayout());
         add(getContentPanel(), BorderLayout.CENTER);
         
         if(getTableDrillPaths() != null)
         {
            // initialize the drill paths in the table
            getTableDrillPaths().initialize();
         }
     }

     
     public boolean updateData(boolean bUpdateUI)
     {
        // true copies the data map into the widgets; false copies the widgets into the data map
        // unless the wizard was canceled, so a cancel leaves the data map as it was. Returns true
        // in every case.
        if(bUpdateUI)
        {
            // Update UI from XML doc
            updatePanelfromXML();
        }
        else if(!isWizardCanceled())
        {
            // Update XML doc from UI
            updateXMLfromPanel();
        }
        return true;
     }

    protected boolean updatePanelfromXML()
    {
        // Initializes the Drills node
        initDrills();
        
        // Initializes the Hierarchies node after the drills are set
        initHierarchies();

        // Must follow initDrills and initHierarchies because it reads the drills type and checks
        // for empty hierarchies; selecting a button clears every checkbox, so initDrillPaths runs
        // after it and rebuilds the rows with their stored enabled state.
        initDrillType();
        
        initDrillPaths();
        
        return(true);
    }
     
     protected boolean updateXMLfromPanel()
     {
         if(DEBUG_NODES)
            getDataMap().dumpElementStructure("PivotTablePanelConfigureDrilling: [start] updateXMLfromPanel()");         

         // Existing drilling nodes are removed before anything is written, so choosing no
         // drilling, or checking no rows, leaves the data map with no drills or hierarchies at
         // all.
         removeHierarchiesAndDrills();         

         // Example: filter drilling with the row "Year to Quarter" checked creates a drills node
         // of type FILTER and one drill path with a null location, since a location is only
         // returned under insert drilling.
         String strDrillType = getDrillTypeFromPanel();
         
         if(strDrillType != null)
         {
             PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
             if(pivotTableRowsetPanel != null)
             {
                 ListHierarchyLabel listHierarchyLabel = getSelectedHierarchyLabelsFromPanel();
                 // only create the parent drills node under data-map if drills exist
                 if((listHierarchyLabel != null) && !listHierarchyLabel.isEmpty())
                 {
                     // true asks the rowset panel to create the drills node if it is absent; the
                     // result is stored back through setDrills before its type is set.
                     Drills drills = getDrills(true);
                     // set the drill type
                     setDrills(drills);
                     if(drills != null)
                        drills.setType(strDrillType);
                     
                     // add the hierarchies at the location selected by the combo box
                     updateXML_AddHierarchies(getSelectedHierarchyLabelsFromPanel(),
                                              getInsertParentRowLocationFromPanel());
                  }
              }
          }

         
         if(DEBUG_NODES)
            getDataMap().dumpElementStructure("PivotTablePanelConfigureDrilling: [end] updateXMLfromPanel()");         

         return true;
     }
     
    /**
     * Delegates to the rowset panel and does nothing without one; the return value is true in
     * every case.
     */
    protected boolean initDrills()
    {
       PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
       if(pivotTableRowsetPanel != null)
       {
          pivotTableRowsetPanel.initDrills();
       }
       return(true);
    }
    protected boolean initHierarchies()
    {
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if(pivotTableRowsetPanel != null)
        {
           pivotTableRowsetPanel.initHierarchies();
        }
        return(true);        
    }     
    
    /**
     * Clears both drilling nodes through the rowset panel; this is the first step of each write to
     * the data map.
     */
    protected void removeHierarchiesAndDrills()
    {
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if(pivotTableRowsetPanel != null)
        {
           pivotTableRowsetPanel.removeHierarchiesAndDrillsFromXML();
        }
        
    }
    
    /**
     * Returns null when no rowset panel is set, so callers such as the debug dump in
     * updateXMLfromPanel need one to be present.
     */
    protected DataMap getDataMap()
    {
        return((getPivotTableRowsetPanel() != null) ? getPivotTableRowsetPanel().getDataMap() : null);
    }
    
    /**
     * Moves one drill path into the hierarchies node: the child layer is looked up on the edges,
     * its value and item label go into the new drill path, and when addDrillPath reports success
     * the child item element is removed from its edge. Example: for "Year to Quarter" with Quarter
     * on a category edge, the path Year to Quarter is added and Quarter leaves that edge. When the
     * child is on no edge, both label strings stay null and no edge changes. Returns true in every
     * case.
     */
    protected boolean updateXML_AddHierarchy(HierarchyLabel hierarchyLabel,
                                             String         strLocation)
    {
        if(hierarchyLabel != null)
        {
           PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
           if(pivotTableRowsetPanel != null)
           {
              // true creates the hierarchies node if absent; it is stored back before drill paths
              // are added.
              Hierarchies hierarchies = getHierarchies(true);
              
              setHierarchies(hierarchies);
              if(hierarchies != null)
              {
                  boolean bHierarchyAdded = false;
                  String strItemValue      = hierarchyLabel.getItemValue();
                  String strChildValue     = hierarchyLabel.getChildValue();
                  Item   item              = null;
                  String strLabelChild     = null;     
                  String strItemLabelChild = null;   
                  
                  Edge edge = findEdge(strChildValue);
                  if(edge != null)
                  {      
                      // findEdge only returns an edge on which findItem matched this value, so
                      // item is non-null here.
                      item = findItem(edge,strChildValue);
                      
                      strLabelChild        = item.getValue();
                      strItemLabelChild    = item.getItemLabel();
                  }
                  
                  bHierarchyAdded = hierarchies.addDrillPath(strItemValue, hierarchyLabel.getChildValue(),
                                                             strItemLabelChild, strLabelChild, 
                                                             strLocation); 
                  
                  // remove item if it was added to the hierarchy
                  if(bHierarchyAdded && (item != null) && (edge != null)) 
                  {
                      edge.removeChild(item.getElement());
                  }                  
              }
           }
        }
        return(true);
    }
    
    /**
     * Returns the first category edge, in the rowset panel's order, that holds an item with this
     * value, and falls back to the data points edge only when no category edge matches. Returns
     * null for a null value or when no edge matches.
     */
    protected Edge findEdge(String strItemValue) 
    {
        Edge edgeFound = null;
        
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if((pivotTableRowsetPanel != null) && (strItemValue != null))
        {
            List<Edge> listEdges = pivotTableRowsetPanel.getCategoryEdges();
            if((listEdges != null) && !listEdges.isEmpty())
            {
                Iterator<Edge> iteratorEdge = listEdges.iterator();
                Edge  edge   = null;
                Item  item   = null;    

                while(iteratorEdge.hasNext())
                {
                    edge = iteratorEdge.next();
                    if(edge != null)
                    {
                        item = findItem(edge, strItemValue);
                        if(item != null)
                        {
                            edgeFound = edge;
                            break;
                        }
                    }
                }
            }
            
            if(edgeFound == null)
            {
                Edge edgeDataPoint = pivotTableRowsetPanel.getDataPointsEdge();
                Item item          = null;
                if(edgeDataPoint != null)
                {
                     item = findItem(edgeDataPoint,strItemValue);
                    if(item != null)
                    {
                        edgeFound = edgeDataPoint;
                    }
                }
            }                
        }
        
        return(edgeFound);
    }    
    /**
     * Linear search that returns the first item whose value equals the given string exactly, with
     * case counted; null for a null edge, a null value, an empty item list or no match.
     */
    protected Item findItem(Edge edge, String strItemValue)
    {
        Item itemFound = null;
        if((edge != null) && (strItemValue != null))
        {
            List<Item> listItems = edge.getItems();
            if((listItems != null) && !listItems.isEmpty())
            {
                 Iterator<Item> iteratorItems = listItems.iterator();
                 Item           item          = null;
                 while(iteratorItems.hasNext())
                 {
                     item  = iteratorItems.next();
                     if(item!= null)
                     {
                         if(strItemValue.equals(item.getValue()))
                         {
                             itemFound = item;
                             break;
                         }
                     }
                 }
             }
         }
         return(itemFound);
    }    
    protected Item findItem(String strItemValue)
    {
        Item item = null;
        
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if(pivotTableRowsetPanel != null)
        {
            List<Edge> listEdges = pivotTableRowsetPanel.getCategoryEdges();
            if((listEdges != null) && !listEdges.isEmpty())
            {
                Iterator<Edge> iteratorEdge = listEdges.iterator();
                if(iteratorEdge != null)
                {         
                    List listItemsEdge = null;
                    
                    Edge edge = null;
                    
                    while(iteratorEdge.hasNext())
                    {
                        edge = iteratorEdge.next();
                        if(edge != null)
                        {
                            listItemsEdge  = edge.getItems();
                           
                        }
                    }
                }
            }
            pivotTableRowsetPanel.getDataPointsEdge();
        }
        return(item);
    }
    
    /**
     * Adds each label in list order through updateXML_AddHierarchy using one location for all; a
     * null list changes nothing.
     */
    protected boolean updateXML_AddHierarchies(ListHierarchyLabel listHierarchyLabel,
                                               String             strLocation)
    {
        if(listHierarchyLabel != null)
        {
           Iterator<HierarchyLabel> iterator = listHierarchyLabel.iterator();
           HierarchyLabel           hierarchyLabel;
           while(iterator.hasNext())
           {
              hierarchyLabel = iterator.next();
              updateXML_AddHierarchy(hierarchyLabel,strLocation);
           }
        }
        return(true);
    }
    
    /**
     * bCreate is passed through to the rowset panel; without a rowset panel the result is null and
     * nothing is created.
     */
    protected Drills getDrills(boolean bCreate)
    {
        return((getPivotTableRowsetPanel() != null) ? getPivotTableRowsetPanel().getDrills(bCreate) : null);
    }
    
    protected void setDrills(Drills drills)
    {
        if(getPivotTableRowsetPanel() != null)
           getPivotTableRowsetPanel().setDrills(drills);
    }
    
    /**
     * Same pattern as getDrills: bCreate false only reads, and the result is null when no rowset
     * panel is set.
     */
    protected Hierarchies getHierarchies(boolean bCreate)
    {
        return((getPivotTableRowsetPanel() != null) ? getPivotTableRowsetPanel().getHierarchies(bCreate) : null);
    }
    
    protected void setHierarchies(Hierarchies hierarchies)
    {
        if(getPivotTableRowsetPanel() != null)
           getPivotTableRowsetPanel().setHierarchies(hierarchies); 
    }     


    /**
     * Maps the selected button to the stored type string; no drilling yields null, which
     * updateXMLfromPanel reads as "write no drilling nodes". These strings must match those
     * initDrillType compares against.
     */
    public String getDrillTypeFromPanel()
    {
       String strDrillType = null;
       
       if(getButtonFilterDrilling().isSelected())
       {
          strDrillType = "FILTER";
       }
       else if(getButtonInsertDrilling().isSelected())
       {
          strDrillType = "INSERT";
       }
       return(strDrillType);
    }
    
    /**
     * Returns the labels of rows whose enable cell is checked, read from the table cells rather
     * than from each label's own flag; null when the table has not been built.
     */
    public ListHierarchyLabel getSelectedHierarchyLabelsFromPanel()
    {
        ListHierarchyLabel      listHierarchyLabel     = null;
        NiceTableDrillPaths     niceTableDrillPaths    = getTableDrillPaths();
        if(niceTableDrillPaths != null)
        {
            NiceTableDrillPathsModel niceTableDrillPathsModel = niceTableDrillPaths.getModel();
            if(niceTableDrillPathsModel != null)
            {
                listHierarchyLabel = niceTableDrillPathsModel.getHierarchyLabels(true);
            }
        }     
    
        return(listHierarchyLabel);
    }

   
    /**
     * Lays out one column of rows: description with preview button, radio buttons, insert parent
     * row controls, an empty spacer label, then the titled drill path table. Each add is followed
     * by gridy++ so the next component lands one row lower.
     */
    public JPanel makePivotTablePanelConfigureDrilling()
    {
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new GridBagLayout()); 
        GridBagConstraints gridBagConstraints = getDefaultConstraints();
        
        // The preview button is created here and handed to the description panel beside the hint
        // text.
        setButtonPreview(new JButton());
        String strDescription = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_DRILLING_DESC");
        RichHintLabel richHintLabel = this.makeRichHintLabel(strDescription);
        
        if(richHintLabel != null)
           richHintLabel.registerAction(HELP_ACTION_INSERT_OR_FILTER_DRILLING, new AbstractAction()
           {
              public void actionPerformed(ActionEvent actionEvent)
              {
                // Any throwable from the help system is swallowed, so a failing help lookup leaves
                // the wizard page usable.
                try
                {
                    HelpSystem helpSystem = HelpSystem.getHelpSystem();
                    if (helpSystem != null)
                        helpSystem.goTo(HELP_ID_INSERT_OR_FILTER_DRILLING);
                } catch (Throwable t)
                {
                }
              }
           });
      
    
        jPanel.add(makeDescriptionPanel(richHintLabel,
                                        getButtonPreview()),gridBagConstraints);
        gridBagConstraints.gridy++;     
        
        jPanel.add(makeButtonPanel(),gridBagConstraints); 
        gridBagConstraints.gridy++;      

        // Set the weight to fixed; don't resize
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.fill    = GridBagConstraints.VERTICAL;

        jPanel.add(makeInsertParentRowPanel(),gridBagConstraints);
        gridBagConstraints.gridy++;      

        // Empty label used only as a spacer row between the location controls and the table.
        jPanel.add(new JLabel(),gridBagConstraints);
        gridBagConstraints.gridy++;          

        // Set the weight to resize
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.fill    = GridBagConstraints.BOTH;
   
        String strTitle = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_DRILL_PATHS"); 
        setLabelDrillPaths(new JLabel());
        GuiUtils.initializeLabel(getLabelDrillPaths(),strTitle,null);
        
        // The table must exist before the scroll pane and control bar are made; makeControlBar
        // also creates the expansion state button, which enableDrillPaths needs.
        setTableDrillPaths(makeTableDrillPaths());
        JScrollPane jScrollPane = new JScrollPane(getTableDrillPaths());
        
        // See ComponentWithTitlebar
        ComponentWithTitlebar componentWithTitlebar = new ComponentWithTitlebar(jScrollPane,         
                                                                                getLabelDrillPaths(), 
                                                                                makeControlBar(getTableDrillPaths()));
        jPanel.add(componentWithTitlebar,gridBagConstraints);                                                                          
        
        return(jPanel);
    }
   
    
    /**
     * No drilling disables the location controls and the drill path table; insert enables both;
     * filter enables the table but not the location controls. Each of these calls also clears
     * every row checkbox through enableDrillPaths.
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        if(actionEvent.getSource() == getButtonNoDrilling())
        {
           enableDrillPaths(false, false);
        }
        else if(actionEvent.getSource() == getButtonInsertDrilling())
        {
            enableDrillPaths(true, true);           

        }
        else if(actionEvent.getSource() == getButtonFilterDrilling())
        {
            enableDrillPaths(true, false);                       
        }
        else if (actionEvent.getSource() == getButtonDefaultExpansionState())
        {
          JOptionPane.showMessageDialog(getFrameForComponent(getButtonDefaultExpansionState()),
                                        "TBD");
        }
        
    }
    
    protected void setButtonNoDrilling(JRadioButton jRadioButtonNoDrilling)
    {
        m_jRadioButtonNoDrilling = jRadioButtonNoDrilling;
    }
    
    public JRadioButton getButtonNoDrilling()
    {
        return(m_jRadioButtonNoDrilling);
    }
    
    
    protected void setButtonInsertDrilling(JRadioButton jRadioButtonInsertDrilling)
    {
        m_jRadioButtonInsertDrilling = jRadioButtonInsertDrilling;
    }
    
    public JRadioButton getButtonInsertDrilling()
    {
        return(m_jRadioButtonInsertDrilling);
    }
    
    protected void setButtonFilterDrilling(JRadioButton jRadioButton)
    {
        m_jRadioButtonFilterDrilling= jRadioButton;
    }
    
    public JRadioButton getButtonFilterDrilling()
    {
        return(m_jRadioButtonFilterDrilling);
    }
    
    protected void setButtonDefaultExpansionState(JButton jButton)
    {
        m_jButtonDefaultExpansionState = jButton;
    }
    
    public JButton getButtonDefaultExpansionState()
    {
        return(m_jButtonDefaultExpansionState);
    }
    
    protected void setLabelInsertParentRow(JLabel jLabel)
    {
        m_jLabelInsertParentRow = jLabel;
    }
    
    public JLabel getLabelInsertParentRow()
    {
        return(m_jLabelInsertParentRow);
    }
    
    protected void setComboBoxInsertParentRow(JComboBox jComboBox)
    {
        m_jComboBoxInsertParentRow = jComboBox;
    }
    
    public JComboBox getComboBoxInsertParentRow()
    {
        return(m_jComboBoxInsertParentRow);
    }
    
    protected void setTableDrillPaths(NiceTableDrillPaths niceTableDrillPaths)
    {
       m_niceTableDrillPaths = niceTableDrillPaths;
    }

    public NiceTableDrillPaths getTableDrillPaths()
    {
        return(m_niceTableDrillPaths);
    }
    
    public JLabel getLabelDrillPaths()
    {
        return(m_jLabelDrillPaths);
    }
    
    protected void setLabelDrillPaths(JLabel jLabel)
    {
        m_jLabelDrillPaths = jLabel;
    }
    
    /**
     * Walks up the component hierarchy, stepping from a popup menu to its invoker instead of its
     * parent, until it reaches a JFrame. Returns null when the component sits in no JFrame, for
     * example inside a dialog or before it is shown.
     */
    public static JFrame getFrameForComponent(Component component) 
    {
        JFrame jFrame = null;
        while(component != null){
            if(component instanceof JFrame){
                jFrame = (JFrame)component;
                break;
            }
            component = (component instanceof JPopupMenu)
                  ? ((JPopupMenu) component).getInvoker()
                  : component.getParent();
        }   
    
        return(jFrame);
    }    

    protected void initDrillPaths() 
    {
        // Rebuilds the table rows from the edges and stored hierarchies; the table is null only
        // before the content panel is built.
        if(getTableDrillPaths() != null)
        {
            getTableDrillPaths().initialize();
        }
    }
    
    /**
     * Selects the radio button that matches the stored drill type and calls actionPerformed by
     * hand, since setSelected fires no action event. The type is read only when a drills node
     * exists and the data map's hierarchies are not empty. Example: type FILTER with stored
     * hierarchies selects filter drilling, enables the table and disables the location controls;
     * REPLACE selects no drilling. With no type found, no drilling is selected; any other non-null
     * type leaves the current selection as it is.
     */
    protected void initDrillType()
    {
        String strDrillType = null;
        
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if(pivotTableRowsetPanel != null)
        {
            // do not create Drills element when just initializing
            Drills drills = getDrills(false);
            if(drills != null)
            {
               DataMap dataMap = pivotTableRowsetPanel.getDataMap();
               if((dataMap != null) && !dataMap.isEmptyHierarchies())
                  strDrillType = drills.getType();
              ActionEvent actionEvent = null;
              if(strDrillType != null)
              {
                 if("FILTER".equals(strDrillType))
                 {
                    if(getButtonFilterDrilling() != null)
                    {
                       getButtonFilterDrilling().setSelected(true);
                       actionPerformed(new ActionEvent(getButtonFilterDrilling(),
                                                       0,null));
                    }
                 }
                 else if("INSERT".equals(strDrillType))
                 {
                    if(getButtonInsertDrilling() != null)
                    {
                       getButtonInsertDrilling().setSelected(true);
                       actionPerformed(new ActionEvent(getButtonInsertDrilling(),
                                                      0,null));
                    }
                 }
                 else if("REPLACE".equals(strDrillType))
                 {
                    if(getButtonNoDrilling() != null)
                    {
                       getButtonNoDrilling().setSelected(true);
                       actionPerformed(new ActionEvent(getButtonNoDrilling(),
                                                       0,null));
                    }
                 }
              }
            }
        }
        // Covers a missing rowset panel, a missing drills node and empty hierarchies, which all
        // leave strDrillType null.
        if((strDrillType == null) && (getButtonNoDrilling() != null))
        {
           getButtonNoDrilling().setSelected(true);
           actionPerformed(new ActionEvent(getButtonNoDrilling(),
                                           0,null));
        }   
    }
    
    /**
     * Base constraints shared by the page's panels: cell (0,0), horizontal fill, weightx 0.5,
     * top-left anchor and 2-pixel insets; callers mutate the returned copy as they add rows or
     * columns.
     */
    protected static GridBagConstraints getDefaultConstraints()
    {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill    = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.anchor  = GridBagConstraints.FIRST_LINE_START;  
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        return(gridBagConstraints);
    }
    
    /**
     * Every widget touched here must already exist, so this can only run after
     * makePivotTablePanelConfigureDrilling.
     */
    protected void enableDrillPaths(boolean bEnableDrillPaths,
                                    boolean bEnableInsertParentRow)
    {
        getLabelInsertParentRow().setEnabled(bEnableInsertParentRow);
        getComboBoxInsertParentRow().setEnabled(bEnableInsertParentRow);

        getLabelDrillPaths().setEnabled(bEnableDrillPaths);
        getButtonDefaultExpansionState().setEnabled(bEnableDrillPaths);
        getTableDrillPaths().setEnabled(bEnableDrillPaths);
        
        // re-initialize values in columns after changing state
        // so the checkboxes are cleared
        getTableDrillPaths().initEnableColumnValues(false);
    }
    
    /**
     * Maps the stored AFTER or BEFORE value to the localized combo entry with the same resource
     * key used to fill the combo; any other value leaves the selection unchanged. Returns true in
     * every case.
     */
    protected boolean setInsertParentRowLocationFromXML(String strInsertParentRowLocation)
    {
        if(strInsertParentRowLocation != null)
        {
            JComboBox jComboBox = getComboBoxInsertParentRow();
            if(jComboBox != null)
            {
                if("AFTER".equals(strInsertParentRowLocation))
                { 
                    String strAfterChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_AFTER_CHILDREN");
                    jComboBox.setSelectedItem(strAfterChildren);
                }
                else if("BEFORE".equals(strInsertParentRowLocation))
                {
                    String strBeforeChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_BEFORE_CHILDREN");
                    jComboBox.setSelectedItem(strBeforeChildren);         
                }
            }
        }
        return(true);
    }
    
    /**
     * Returns AFTER or BEFORE only while insert drilling is selected, so filter drilling writes
     * its drill paths with a null location. The selected entry is compared with the same resource
     * strings makeComboBoxInsertParentRow adds.
     */
    protected String getInsertParentRowLocationFromPanel()
    {
        String strInsertParentRowLocation = null;
        
        if(getButtonInsertDrilling() != null)
        {
          if(getButtonInsertDrilling().isSelected())
          {
           JComboBox jComboBox = getComboBoxInsertParentRow();
           if(jComboBox != null)
           {
                String strSelectedItem  = (String)jComboBox.getSelectedItem();
                if(strSelectedItem != null)
                {
                   String strBeforeChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_BEFORE_CHILDREN");
                   String strAfterChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_AFTER_CHILDREN");
                   if(strSelectedItem.equals(strAfterChildren))
                      strInsertParentRowLocation = "AFTER";
                   else if(strSelectedItem.equals(strBeforeChildren))
                      strInsertParentRowLocation = "BEFORE";
                }
            }
          }
        }
        return(strInsertParentRowLocation);
    }    

    /**
     * Until initialize replaces the data, the model holds the three rows from its field's
     * initializer. The fixed widths of 20 and 100 set here are then recomputed by initColumnSizes
     * from the header and first row.
     */
    protected NiceTableDrillPaths makeTableDrillPaths()
    {
        NiceTableDrillPathsModel        tableModel = new NiceTableDrillPathsModel(); 
        NiceTableDrillPaths             niceTable  = new NiceTableDrillPaths(tableModel);
        TableRowSorter<TableModel>      tableRowSorter = new TableRowSorter<TableModel>(tableModel);
        niceTable.setRowSorter(tableRowSorter);
         
        niceTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

        TableColumn column = null;
         // The loop assumes the model's two columns: enable at index 0 and drill path at index 1.
         for (int i = 0; i < 2; i++) 
         {
              column = niceTable.getColumnModel().getColumn(i);
              if (i == 1) 
              {
                   column.setPreferredWidth(100); // drill path column is wider
              } 
              else
              {
                   column.setPreferredWidth(20);
              }
         } 
        initColumnSizes(niceTable);

        return(niceTable);
    }
    
    /**
     * For each of the two columns, takes the header renderer's preferred width and, if any rows
     * exist, the preferred width of the first row's cell. Column 0 adds 12 to the header width and
     * caps its maximum at the larger of header plus 12 and the cell width. Example: header 40 and
     * cell 16 give column 0 a preferred width of 52 and a maximum of 64.
     */
    protected void initColumnSizes(NiceTable table) {
        // Adjusts the widths of the first and second column from the
        // preferred widths of the header and the first row's cell.
        // If debug is set to true then prints out calculated preferred widths.
        
        NiceTableDrillPathsModel        model = (NiceTableDrillPathsModel)table.getModel();
        // The cast assumes the table holds a NiceTableDrillPathsModel, which makeTableDrillPaths
        // provides.
        if(model == null)
            return;
        
        TableColumn                     column = null;
        Component                       comp = null;
        int                             headerWidth = 0;
        int                             cellWidth = 0;
        TableCellRenderer               headerRenderer = table.getTableHeader().getDefaultRenderer();

        for (int i = 0; i < 2; i++) 
        {
            column = table.getColumnModel().getColumn(i);

            comp = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0);
            headerWidth = comp.getPreferredSize().width;

            // Only the first row of each column is used as representative
            // of the width of all rows.
            Class classColumn = model.getColumnClass(i);
            
            // With no rows, cellWidth keeps its value from the previous column, which starts at 0,
            // so the header width alone sets the first column.
            if(table.getRowCount() > 0)
            {
                comp = table.getDefaultRenderer(classColumn).getTableCellRendererComponent(
                                 table, table.getValueAt(0, i), false, false, 0, i);
                cellWidth = comp.getPreferredSize().width;

                if(DEBUG)
                {
                    System.out.println("Initializing width of column "
                                       + i + ". "
                                       + "headerWidth = " + headerWidth
                                       + "; cellWidth = " + cellWidth);
                }
            }
             
            if(i == 0)
              headerWidth += 12; // allow for the width of the checkbox 
            // Set the width
            column.setPreferredWidth(Math.max(headerWidth, cellWidth));
            if(i == 0) 
                // set the width of the checkbox column
                column.setMaxWidth(Math.max(headerWidth + 12, cellWidth));
        }
     }
    /**
     * Creates the default expansion state button with this panel as its listener and hides it,
     * then returns a new control bar for the table's title bar.
     */
    protected ControlBar makeControlBar(JTable jTable)
    {
        ControlBar controlBar = new ControlBar();

        String strDefaultExpansionState = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_EXPANSION_STATE");

        setButtonDefaultExpansionState(new JButton());

        getButtonDefaultExpansionState().addActionListener(this);
        
        GuiUtils.initializeButton(getButtonDefaultExpansionState(),strDefaultExpansionState);
            
        getButtonDefaultExpansionState().addActionListener(new ActionListener() 
           {public void actionPerformed(ActionEvent e)
            { }
        });
        getButtonDefaultExpansionState().setVisible(false);
        return(controlBar);
    }
    
    /**
     * Places the label, a 5-pixel rigid gap and the combo box in one row with zero insets and zero
     * horizontal weight, so they stay at their preferred widths. The label is created after the
     * combo box because initializeLabel receives the combo box.
     */
    protected JPanel makeInsertParentRowPanel()
    {
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new GridBagLayout()); 
       
       GridBagConstraints gridBagConstraints = getDefaultConstraints();
        
        String strLabelInsertParentRow = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_INSERT_PARENT");
        
        setLabelInsertParentRow(new JLabel());
        setComboBoxInsertParentRow(makeComboBoxInsertParentRow());
        GuiUtils.initializeLabel(getLabelInsertParentRow(),
                                 strLabelInsertParentRow, 
                                 getComboBoxInsertParentRow());

       
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.weightx = 0.0;

        gridBagConstraints.gridwidth = 1;
        jPanel.add(getLabelInsertParentRow(),gridBagConstraints);
        gridBagConstraints.gridx++;
        gridBagConstraints.weightx = 0.0;
        jPanel.add(Box.createRigidArea(new Dimension(5, 0)),gridBagConstraints);
        gridBagConstraints.gridx++;
        gridBagConstraints.weightx = 0.0;

        jPanel.add(getComboBoxInsertParentRow(),gridBagConstraints);
        return(jPanel);
    }

    /**
     * Adds the before entry first; a DefaultComboBoxModel selects its first added element, so
     * before children is the default location.
     */
    protected JComboBox  makeComboBoxInsertParentRow()
    {
        JComboBox jComboBox = new JComboBox();
        DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel();
        
        String strBeforeChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_BEFORE_CHILDREN");
        String strAfterChildren = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_AFTER_CHILDREN");
        
        defaultComboBoxModel.addElement(strBeforeChildren);
        defaultComboBoxModel.addElement(strAfterChildren);
        jComboBox.setModel(defaultComboBoxModel);
        
        jComboBox.setRenderer(new IconListRenderer());
        
        return(jComboBox);
    }    
    
   
    /**
     * Puts three new radio buttons in one ButtonGroup so exactly one stays selected, with this
     * panel listening to each. No drilling is preselected with setSelected, which fires no action
     * event, so the enabled state of the other controls is only synced once initDrillType runs.
     */
    protected JPanel makeButtonPanel()
    {
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BoxLayout(jPanel,BoxLayout.Y_AXIS)); 
        ButtonGroup buttonGroup = new ButtonGroup();
        
        setButtonNoDrilling(new JRadioButton());
        setButtonInsertDrilling(new JRadioButton());
        setButtonFilterDrilling(new JRadioButton());
        
        String strNoDrilling     = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_NO_DRILLING");
        String strInsertDrilling = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_INSERT_DRILLING");
        String strFilterDrilling = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_FILTER_DRILLING");
        
        GuiUtils.initializeButton(getButtonNoDrilling(),     strNoDrilling);
        GuiUtils.initializeButton(getButtonInsertDrilling(), strInsertDrilling);
        GuiUtils.initializeButton(getButtonFilterDrilling(), strFilterDrilling);
        
        getButtonNoDrilling().addActionListener(this);
        getButtonInsertDrilling().addActionListener(this);
        getButtonFilterDrilling().addActionListener(this);

        buttonGroup.add(getButtonNoDrilling());
        buttonGroup.add(getButtonInsertDrilling());
        buttonGroup.add(getButtonFilterDrilling());

        jPanel.add(getButtonNoDrilling());
        jPanel.add(getButtonInsertDrilling());
        jPanel.add(getButtonFilterDrilling());
        getButtonNoDrilling().setSelected(true);

        return(jPanel);
    }
    
// ***** for debugging only
    private static void createAndShowGUI() {
        //Create and set up the window.
        JFrame frame = new JFrame("RadioButtonDemo");
        // Closing this debugging window exits the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //Create and set up the content pane.
        PivotTablePanelConfigureDrilling pivotTablePanelConfigureDrilling = new PivotTablePanelConfigureDrilling();
        // No rowset panel is set and initialize is never called, so the table shows the model's
        // initial rows and no data map is touched.
        JPanel jPanel = pivotTablePanelConfigureDrilling.makePivotTablePanelConfigureDrilling();
        jPanel.setPreferredSize(new Dimension(600, 400));
        jPanel.setOpaque(true); //content panes must be opaque
        frame.setContentPane(jPanel);

        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Builds the debugging window on the Swing event dispatch thread.
     */
    public static void main(String[] args) {
        //Schedule a job for the event dispatch thread:
        //creating and showing this application's GUI.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }
// end of debugging only  ***    

   
    class NiceTableDrillPaths extends NiceTable
    {
        public NiceTableDrillPaths()
        {
        }
        
        public NiceTableDrillPaths(NiceTableDrillPathsModel niceTableDrillPathsModel)
        {
           super(niceTableDrillPathsModel);
        }
        
        /**
         * Narrows the model type for callers; the cast fails if a model of another class is set on
         * this table.
         */
        public NiceTableDrillPathsModel getModel()
        {
           return((NiceTableDrillPathsModel)super.getModel());
        }
    
        /**
         * Reloads the rows, then recomputes column widths even when the data did not change, since
         * earlier user resizing may have changed them.
         */
        public void initialize()
        {
            NiceTableDrillPathsModel niceTableDrillPathsModel = getModel();
            if(niceTableDrillPathsModel != null)
            {
               niceTableDrillPathsModel.initialize();
            }
            // need to do so if there are no changes in the model but previous
            // changes in the view have changed the size of the columns
            initColumnSizes(this);
        }
        /**
         * Sets the enable cell of every row through the model, which fires one cell update per
         * row.
         */
        public void initEnableColumnValues(boolean bEnabled)
        {
            NiceTableDrillPathsModel niceTableDrillPathsModel = getModel();
            if(niceTableDrillPathsModel != null)
            {
               niceTableDrillPathsModel.initEnableColumnValues(bEnabled);
            }
        }
    }
    
    /**
     * Two-column model: a Boolean enable cell and, after initialize, a HierarchyLabel whose
     * toString is the displayed drill path. The data array may be null when no drill paths exist,
     * and the row and column counts then return -1.
     */
    class NiceTableDrillPathsModel extends AbstractTableModel
    { 
        /**
         * Index constants used to address the two columns in every row array; initColumnNames and
         * the label readers depend on these values.
         */
        public int COLUMN_ENABLE                   = 0;
        public int COLUMN_HIERARCHY_DRILL_PATH     = 1;

        private String []   m_strColumnNames = null;
        // enable flag and drill path of each row
        private Object[][] m_objDataArray = {
                                         {false,"year to quarter"},
                                         {true, "quarter to time"},        
                                         {false,"channel to product"},
                                    };

        public NiceTableDrillPathsModel(Object[][] data, Object[] columnNames)
        {
        }
        
        public NiceTableDrillPathsModel(Object[][] data)
        {
        }
        
        /**
         * Column names come from resources; the data array keeps its initial rows until initialize
         * runs.
         */
        public NiceTableDrillPathsModel()
        {
            setColumnNames(initColumnNames());
        }
        
        public void initialize()
        {
            // initDataArray may return null, which leaves the table with a row count of -1.
            setDataArray(initDataArray());
        }
        
        public void initEnableColumnValues(boolean bEnabled)
        {
            int nRowCount = getRowCount();
            for(int nIndex = 0;nIndex < nRowCount;nIndex++)
            {
               // setValueAt changes only the table cell, not the HierarchyLabel's own enabled
               // flag.
               this.setValueAt(bEnabled,nIndex,COLUMN_ENABLE);
            }
        }
        
        public int getColumnCount() 
        {
            // -1 when column names are unset.
            return((getColumnNames() != null) ? getColumnNames().length : -1);
        }
    
        public int getRowCount() 
        {
            // -1 when the data array is null.
            return((getDataArray() != null) ? getDataArray().length : -1);
        }

        public String getColumnName(int col) 
        {
            return((getColumnNames() != null) ? getColumnNames()[col] : null);
        }

        public Object getValueAt(int row, int col) 
        {
            // No bounds check: a row or column outside the array throws.
            return((getDataArray() != null) ? getDataArray()[row][col] : null);
        }
        
        /**
         * The column class comes from the value in row 0. With no rows, or a null value there, it
         * is Object.
         */
        public Class getColumnClass(int nClassColumn) 
        {
            Class classColumn = Object.class;
            if(nClassColumn < this.getColumnCount())
            {
               Object objValue = this.getValueAt(0, nClassColumn);
               if(objValue != null)
               {
                  classColumn = objValue.getClass();
               }
              }
            return(classColumn);
        }

        public void setColumnNames(String[] strColumnNames)
        {
            m_strColumnNames = strColumnNames;
        }
        
        public String[] getColumnNames()
        {
            return(m_strColumnNames);
        }
        public void setDataArray(Object[][] objDataArray)
        {
            m_objDataArray = objDataArray;
            fireTableDataChanged();
        }
        
        public Object[][] getDataArray()
        {
            return(m_objDataArray);
        }
        /*
         * Only the enable column is editable.
         */
    
        public boolean isCellEditable(int row, int col) 
        {
            // Only column 0 is editable, so users toggle enable checkboxes but cannot edit drill
            // path text.
            return((col == 0) ? true : false);
        }
    
        /**
         * Writes the value straight into the shared data array and fires a cell update; the debug
         * output calls getClass on the value, so a null value would throw while DEBUG is on.
         */
        public void setValueAt(Object value, int row, int col) 
        {
            if (DEBUG) {
                System.out.println("Setting value at " + row + "," + col
                                   + " to " + value
                                   + " (an instance of "
                                   + value.getClass() + ")");
            }
    
            if ((getDataArray() != null))
            {
                getDataArray()[row][col] = value;
                fireTableCellUpdated(row, col);
                if(DEBUG)
                {
                    System.out.println("New value of data:");
                    printDebugData();
                }
            }
        }

        protected String[] initColumnNames()
        {
            // Names are placed by the column constants, so the array order follows COLUMN_ENABLE
            // and COLUMN_HIERARCHY_DRILL_PATH.
            String [] strColumnNames = new String[2];
            String strEnable = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_ENABLE");
            String strPath   = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_PATH");
            strColumnNames[this.COLUMN_ENABLE]               =  strEnable;
            strColumnNames[this.COLUMN_HIERARCHY_DRILL_PATH] =  strPath;
            return(strColumnNames);
        }
        /**
         * Pairs each layer on the given edge with the next one to form candidate drill paths, all
         * starting disabled. Example: layers Year, Quarter, Month give Year to Quarter and Quarter
         * to Month. A pair that contains the data labels layer is skipped: with Year, Measures,
         * Month and data labels Measures, both pairs are skipped and the list is empty. An edge
         * with fewer than two layers yields an empty list.
         */
        protected ListHierarchyLabel makeHierarchyLabels(int nEdge)
        {
            ListHierarchyLabel listHierarchyLabels = new ListHierarchyLabel();
            
            if(PivotTablePanelConfigureDrilling.this.getPivotTableRowsetPanel() != null)
            {
                LayoutDataSource layoutDataSource = PivotTablePanelConfigureDrilling.this.getPivotTableRowsetPanel().getDataSource();
                String strDataLabels = PivotTablePanelConfigureDrilling.this.getPivotTableRowsetPanel().getDataLabels();
                if(layoutDataSource != null)
                {
                   List listEdge = layoutDataSource.getEdgeLayerData(nEdge);
                   if(listEdge != null)
                   {
                      Iterator iterator  = listEdge.iterator();
                      boolean  bSkip     = false;
                     
                      String strCurrent = null;
                      String strNext    = null;
                      HierarchyLabel hierarchyLabel = null;
                      if(iterator != null)
                      {
                          // get the first value in the list
                          if(iterator.hasNext())
                          {
                              // Layer entries are cast to String, so the data source must list
                              // layer names as strings.
                              strCurrent = (String)iterator.next();
                          }
                          
                          // pair each layer with the next one
                          while(iterator.hasNext())
                          {
                              strNext = (String)iterator.next();
                              if((strCurrent != null) && (strNext != null))
                              {
                                  bSkip = false;
                                  if(strDataLabels != null) 
                                  {
                                      // can not have a drill path like
                                      // Measures to Week
                                      if(strDataLabels.equals(strCurrent) ||
                                         strDataLabels.equals(strNext))
                                      {
                                          bSkip = true;
                                      }
                                  }
                                  if(!bSkip)
                                     hierarchyLabel = new HierarchyLabel(strCurrent,strNext);
                              }
                              if(hierarchyLabel != null)
                                  listHierarchyLabels.add(hierarchyLabel);
                              // Slides the window by one layer so each adjacent pair is considered
                              // once.
                              strCurrent = strNext;
                              strNext    = null;
                              hierarchyLabel = null;
                          }
                      }
                   }
               }
            }
            return(listHierarchyLabels);
        }
        
        /**
         * Builds one label per item value stored in the hierarchies node, with child value and
         * location read from that item's node; these labels start disabled until merge enables
         * them.
         */
        protected ListHierarchyLabel makeHierarchyLabels(Hierarchies hierarchies)
        {
             ListHierarchyLabel listHierarchyLabels = new ListHierarchyLabel();
             if(hierarchies != null)
             {
                 String           strItemValue = null;
                 HierarchyLabel   hierarchyLabel = null;
                 List<String>     listHierarchies = hierarchies.getItemValueList();
                 if(listHierarchies != null)
                 {
                     int nSize = listHierarchies.size();
                     if(nSize > 0)
                     {
                         for(int nIndex = 0;nIndex < nSize;nIndex++)
                         {
                             strItemValue   = listHierarchies.get(nIndex); 
                             hierarchyLabel = makeHierarchyLabel(strItemValue);
                             if(hierarchyLabel != null)
                                 listHierarchyLabels.add(hierarchyLabel);
                         }
                     }
                 }
            }      
            return(listHierarchyLabels);
           
        }
        
        /**
         * Collects drill path labels whose own enabled flag is set; this reads the label objects,
         * not the enable cells that users toggle.
         */
        public ListHierarchyLabel getHierarchyLabels()
        {
            ListHierarchyLabel listHierarchyLabel = new ListHierarchyLabel();
            Object[][]             objArrayData  = getDataArray();
            if(objArrayData != null)
            {
                int nRowCount = objArrayData.length;
                Object objData = null;
                HierarchyLabel hierarchyLabel = null;
                for(int nIndex = 0;nIndex < nRowCount;nIndex++)
                {
                    // only include the hierarchy drill path labels that are enabled
                    objData = objArrayData[nIndex][this.COLUMN_HIERARCHY_DRILL_PATH];
                    if(objData instanceof HierarchyLabel)
                    {
                        hierarchyLabel = (HierarchyLabel)objData;
                        if(hierarchyLabel.isEnabled())
                           listHierarchyLabel.add(hierarchyLabel);
                    }
                }
            }
            return(listHierarchyLabel);
        }
     
        // Returns the drill path labels whose enable column matches bEnabled
        public ListHierarchyLabel getHierarchyLabels(boolean bEnabled)
        {
            ListHierarchyLabel listHierarchyLabel = new ListHierarchyLabel();
            Object[][]         objArrayData       = getDataArray();
            if(objArrayData != null)
            {
                int nRowCount = objArrayData.length;
                Object   objectEnable = null;
                Object   objectHierarchyDrillPath = null;
                boolean  bEnable        = false;
                // A row whose enable cell is not a Boolean reuses the previous row's value,
                // starting from false. Example: rows (true, Year to Quarter) and (false, Quarter
                // to Month) with bEnabled true collect only Year to Quarter.
                for(int nIndex = 0;nIndex < nRowCount;nIndex++)
                {
                    objectEnable             = objArrayData[nIndex][this.COLUMN_ENABLE];
                    objectHierarchyDrillPath = objArrayData[nIndex][this.COLUMN_HIERARCHY_DRILL_PATH];
                    
                    if(objectEnable instanceof Boolean)
                    {
                       bEnable = ((Boolean)objectEnable).booleanValue();
                    }
                    if(objectHierarchyDrillPath instanceof HierarchyLabel)
                    {
                        if(bEnable)
                           listHierarchyLabel.setEnabled(true);
                        else
                           listHierarchyLabel.setEnabled(false);
                        if(bEnabled == bEnable)
                           listHierarchyLabel.add((HierarchyLabel)objectHierarchyDrillPath);
                    }
                }
            }
            return(listHierarchyLabel);
        } 
        
        /**
         * Gathers candidate drill paths from the page edge (index 2, only when not empty), then
         * edge 0, then edge 1, and merges the stored hierarchies so matching pairs are checked and
         * unmatched stored paths are appended as checked rows. Returns null when no labels are
         * found. Example: edges give Year to Quarter and Quarter to Month, and hierarchies hold
         * Quarter to Month with BEFORE, giving rows (false, Year to Quarter) and (true, Quarter to
         * Month) with the combo box on before children.
         */
        protected Object[][] initDataArray()
        {
            Object[][] objData = (Object[][])null;
            PivotTableRowsetPanel pivotTableRowsetPanel = PivotTablePanelConfigureDrilling.this.getPivotTableRowsetPanel();
           
            if(pivotTableRowsetPanel != null)
            {
                ListHierarchyLabel listHierarchyLabels = new ListHierarchyLabel(); 
                
                // Make a HierarchyLabel for each pair of layers on the page edge
                if(!pivotTableRowsetPanel.isPageEdgeEmpty())
                   listHierarchyLabels.addAll(makeHierarchyLabels(2)); 

                // then on edge 0
                listHierarchyLabels.addAll(this.makeHierarchyLabels(0));

                // then on edge 1
                listHierarchyLabels.addAll(makeHierarchyLabels(1));

                // Merge the list generated from the edges with the list generated from 
                // data/hierarchies, which are enabled
                Hierarchies hierarchies = PivotTablePanelConfigureDrilling.this.getHierarchies(false);

                // merge matches on item and child values, ignoring location, and copies the stored
                // location onto the matched edge label.
                listHierarchyLabels.merge(makeHierarchyLabels(hierarchies));

                if(listHierarchyLabels != null)
                {
                    int nSize = listHierarchyLabels.size();
                    if(nSize > 0) 
                    {
                        objData = new Object[nSize][2];
                        HierarchyLabel hierarchyLabel = null;
                        for(int nIndex = 0;nIndex < nSize;nIndex++)
                        {
                            // The list is a raw ArrayList, so elements come back as Object and are
                            // cast here.
                            hierarchyLabel = (HierarchyLabel)listHierarchyLabels.get(nIndex);
                            objData[nIndex][this.COLUMN_ENABLE]               = hierarchyLabel.isEnabled(); 
                            objData[nIndex][this.COLUMN_HIERARCHY_DRILL_PATH] = hierarchyLabel;
                            // the combo box shows the last parent row location found
                            if(hierarchyLabel.getInsertParentRowLocation() != null)
                            {
                                // Each label with a location updates the combo box in turn, so the
                                // last such label decides what it shows.
                                PivotTablePanelConfigureDrilling.this.setInsertParentRowLocationFromXML(hierarchyLabel.getInsertParentRowLocation());
                            }
                        }
                    }            
                }
                
            }    
            return(objData);
        }
      /**
       * Returns null only when no rowset panel, no hierarchies node or no item value exists. If
       * the item node is not found, a label is still made with null child value and location, and
       * its toString is then the empty string.
       */
      protected HierarchyLabel makeHierarchyLabel(String strItemValue)
      {
          HierarchyLabel hierarchyLabel = null;
          
          Node nodeItem = null;
          String strChildValue = null;
          String strLocation   = null;
          
          PivotTableRowsetPanel pivotTableRowsetPanel = PivotTablePanelConfigureDrilling.this.getPivotTableRowsetPanel();
          if(pivotTableRowsetPanel != null)
          {
              Hierarchies hierarchies = PivotTablePanelConfigureDrilling.this.getHierarchies(false);
              if((hierarchies != null) && (strItemValue != null))
              {
                  nodeItem = hierarchies.getItemNode(strItemValue);
                  if(nodeItem != null)
                  {
                      strChildValue = Item.getChildValue(nodeItem);
                      strLocation   = Item.getLocation(nodeItem);
                  }
                  hierarchyLabel = new HierarchyLabel(strItemValue,strChildValue,strLocation);
                  
              }
          }
          return(hierarchyLabel);
      }
      
        /**
         * Prints each row's cells to standard output, one line per row, followed by a separator
         * line.
         */
        private void printDebugData() {
            int numRows = getRowCount();
            int numCols = getColumnCount();
            
            if(getDataArray() != null)
            {
                for (int i=0; i < numRows; i++) {
                   System.out.print("    row " + i + ":");
                   for (int j=0; j < numCols; j++) {
                      System.out.print("  " + getDataArray()[i][j]);
                   }
                   System.out.println();
                }
                System.out.println("--------------------------");
            }
        }
    }
    
    /**
     * One drill path: the parent item value, the child value, an optional insert parent row
     * location (AFTER or BEFORE as stored), and an enabled flag that starts false.
     */
    class HierarchyLabel
    {
        private String m_strItemValue                  = null;
        private String m_strChildValue                 = null;
        private String m_strInsertParentRowLocation    = null;
        private boolean m_bEnabled                     = false;
        
        public HierarchyLabel(String strItemValue, String strChildValue, String strInsertParentRowLocation)
        {
            setItemValue(strItemValue);
            setChildValue(strChildValue);
            setInsertParentRowLocation(strInsertParentRowLocation);
        }
        
        public HierarchyLabel(String strItemValue, String strChildValue)
        {
            this(strItemValue, strChildValue, null);
        }
        
        public void setItemValue(String strItemValue)
        {
            m_strItemValue = strItemValue;
        }
        
        public String getItemValue()
        {
            return(m_strItemValue);
        }
        
        public void setChildValue(String strChildValue)
        {
            m_strChildValue = strChildValue;
        }
        
        public String getChildValue()
        {
            return(m_strChildValue);
        }
        
        public void setInsertParentRowLocation(String strInsertParentRowLocation)
        {
            m_strInsertParentRowLocation = strInsertParentRowLocation;
        }
        
        public String getInsertParentRowLocation()
        {
            return(m_strInsertParentRowLocation);
        }
        
        public void setEnabled(boolean bEnabled)
        {
            m_bEnabled = bEnabled;
        }
        
        public boolean isEnabled()
        {
            return(m_bEnabled);
        }
        
        public String toString()
        {
            // This text is what the drill path column shows, since the table renders the label
            // object itself.
            return(makeHierarchyLabel(getItemValue(),getChildValue()));
        }
        
        /**
         * Compares item value, child value and location field by field, treating two nulls as
         * equal. Example: (Year, Quarter, AFTER) and (Year, Quarter, null) differ unless
         * bIgnoreParentRowLocation is true. Any object that is not a HierarchyLabel, null
         * included, is unequal.
         */
        public boolean equals(Object obj,boolean bIgnoreParentRowLocation)
        {
            if(!(obj instanceof HierarchyLabel))
                return false;

             HierarchyLabel hierarchyLabel;

             // Cast object to member
             hierarchyLabel = (HierarchyLabel) obj;
        
             // Determine equivalence
             boolean bItemValueEqual      = (getItemValue() != null) ?
                                                        getItemValue().equals(hierarchyLabel.getItemValue())  : 
                                                        (getItemValue()  == hierarchyLabel.getItemValue());
                          
             boolean bChildValueEqual     = (getChildValue() != null) ?
                                                        getChildValue().equals(hierarchyLabel.getChildValue()) :
                                                        (getChildValue() == hierarchyLabel.getChildValue());
                                                                                      
             boolean bInsertParentRowLocation = (getInsertParentRowLocation() != null) ?
                                                        getInsertParentRowLocation().equals(hierarchyLabel.getInsertParentRowLocation()) : 
                                                        (getInsertParentRowLocation() == hierarchyLabel.getInsertParentRowLocation()); 

             if(bIgnoreParentRowLocation)
                 bInsertParentRowLocation = true;
             
             // returns true if item values, child values and (unless ignored) parent row locations match
             return(bItemValueEqual && bChildValueEqual && bInsertParentRowLocation);
        }
        /**
         * Full comparison that includes the location; the enabled flag never takes part.
         */
        public boolean equals(Object object)
        {
           return(equals(object, false));
        }
        
        /**
         * Joins parent, the localized connector text and child; returns an empty string when
         * either value is null.
         */
        protected String makeHierarchyLabel(String strItemValue, String strChildValue)
        {
            StringBuffer strHierarchyLabel = new StringBuffer();
            if((strItemValue != null) && (strChildValue != null))
            {
                String strTo = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_TO");
                strHierarchyLabel.append(strItemValue);
                strHierarchyLabel.append(strTo);
                strHierarchyLabel.append(strChildValue);
            }
            return(strHierarchyLabel.toString());   
        }
    }
    /**
     * Raw list of HierarchyLabel objects; its own methods iterate with HierarchyLabel casts, so
     * adding any other type makes them throw ClassCastException.
     */
    class ListHierarchyLabel extends ArrayList
    {
        public ListHierarchyLabel()
        {
            super();
        }
        
        /**
         * Changes this list in place and returns it. For each incoming label, a match on item and
         * child values is enabled and takes the incoming location; a label with no match is itself
         * enabled and appended. Example: this list holds a disabled Year to Quarter and the
         * incoming list holds Year to Quarter with AFTER, so the existing entry becomes enabled
         * with AFTER and nothing is appended.
         */
        public ListHierarchyLabel merge(ListHierarchyLabel listHierarchyLabelEnabled)
        {
            if(listHierarchyLabelEnabled != null)
            {
               Iterator<HierarchyLabel> iterator           = listHierarchyLabelEnabled.iterator();
               HierarchyLabel           hierarchyLabel      = null;
               HierarchyLabel           hierarchyLabelFound = null;
               while(iterator.hasNext())
               {
                   hierarchyLabel      = iterator.next();

                   // Match on item and child values, ignoring the parent row location
                   hierarchyLabelFound = find(hierarchyLabel,true);
                   if(hierarchyLabelFound != null)
                   {                      
                      // it exists under data/hierarchies, so keep it enabled
                      hierarchyLabelFound.setEnabled(true);
                      hierarchyLabelFound.setInsertParentRowLocation(hierarchyLabel.getInsertParentRowLocation());
                   }
                   else
                   {
                       hierarchyLabel.setEnabled(true);
                      add(hierarchyLabel);
                   }  
               }
            }
            return(this);
        }
        
        /**
         * Exact match, including location.
         */
        public HierarchyLabel find(HierarchyLabel hierarchyLabel)
        {
            return find(hierarchyLabel,false);
        }
        
        /**
         * Returns the first element equal to the given label under the chosen comparison, or null
         * for a null argument or no match.
         */
        public HierarchyLabel find(HierarchyLabel hierarchyLabel, boolean bIgnoreParentRowLocation)
        {
            HierarchyLabel hierarchyLabelFound = null;
            if(hierarchyLabel != null)
            {
                HierarchyLabel hierarchyLabelCurrent = null;
                Iterator<HierarchyLabel> iterator = this.iterator();
                while(iterator.hasNext())
                {
                    hierarchyLabelCurrent = iterator.next();
                    if(hierarchyLabelCurrent.equals(hierarchyLabel,bIgnoreParentRowLocation))
                    {
                        hierarchyLabelFound = hierarchyLabelCurrent;
                        break;
                    }
                }
            }
            return(hierarchyLabelFound);
        }
        
        /**
         * Sets the flag on every non-null element and returns this list so calls can be chained.
         */
        public ListHierarchyLabel setEnabled(boolean bEnabled)
        {
            Iterator<HierarchyLabel> iterator = this.iterator();
            HierarchyLabel hierarchyLabel = null;
            while(iterator.hasNext())
            {
                hierarchyLabel = iterator.next();
                if(hierarchyLabel != null)
                {
                    hierarchyLabel.setEnabled(bEnabled);
                }
            }
            return(this);
        }            
    }
} /// end of main class
