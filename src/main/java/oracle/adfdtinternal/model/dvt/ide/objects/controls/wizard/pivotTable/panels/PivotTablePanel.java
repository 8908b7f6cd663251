package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.DvtRichHintLabel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.DvtWizardPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.PivotTableWizard;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.PivotTableEditorWizard;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.RichHintLabel;

/**
 * Base class for all wizard pages added for use through the PivotTable Wizard
 * activity.
 * 
 * Contains utilities to map icons to attribute tables for use in wizard
 * pages, to set default constraints, and to specialize rich hint labels
 *
 */
public class PivotTablePanel extends DvtWizardPanel {

    // simple list cell renderer
    // shows icons based upon text value mapping to icon
    //
    class IconListRenderer extends DefaultListCellRenderer {

        /**
         * Uses the shared map from initMapIcons, so list values equal to the localized
         * before/after children strings get their insertion icons.
         */
        public IconListRenderer() {
            setMapIcons(initMapIcons());
        }

        public IconListRenderer(Map<Object, Icon> mapIcons) {
            setMapIcons(mapIcons);
        }

        /**
         * Prepares the renderer with information from the list cell.
         * 
         * These explicitly refer to DefaultListCellRenderer.getListCellRendererComponent
         * 
         * @param jList
         *            list for getting selection and focus information
         * @param value
         *            value to display
         * @param index
         *            cell row index
         * @param bIsSelected
         *            is the cell selected
         * @param cellHasFocus
         *            does the cell have focus
         * @return an Component object that displays the cell.
        */	
        public Component getListCellRendererComponent(JList jList, Object value, int index, boolean bIsSelected, boolean cellHasFocus) {

            // The default renderer sets text, colors and selection state; only the icon is changed
            // afterwards.
            JLabel jLabel = (JLabel)super.getListCellRendererComponent(jList,
                                                                       value,
                                                                       index, 
                                                                       bIsSelected, 
                                                                       cellHasFocus);
           
            // set the icon based on the mapping between the value and the icon 
            //
            if (getMapIcons() != null) {
                // Values with no entry in the map get a null icon, which clears any icon left on
                // the reused label from an earlier cell.
                Icon icon = getMapIcons().get(value);
                jLabel.setIcon(icon);
            }
              
            return jLabel;
        }

        protected void setMapIcons(Map<Object, Icon> mapIcons) {
            m_mapIcons = mapIcons;
        }

        protected Map<Object, Icon> getMapIcons() {
            return m_mapIcons;
        }
        

        // local stored map of string (value) to Icon mappings
        private Map<Object, Icon> m_mapIcons = null;
    }


    // simple table cell renderer
    // shows icons based upon text value mapping to icon
    //
    class IconListTableCellRenderer extends DefaultTableCellRenderer {

        /**
         * Same shared icon map as the list renderer, keyed by the localized before/after children
         * strings.
         */
        public IconListTableCellRenderer() {
            setMapIcons(initMapIcons());
        }

        public IconListTableCellRenderer(Map<Object, Icon> mapIcons) {
            setMapIcons(mapIcons);
        }

        // returns the component used for drawing the cell
        //
        public Component getTableCellRendererComponent(JTable jTable, 
                                                       Object value, 
                                                       boolean bIsSelected, 
                                                       boolean bHasFocus, 
                                                       int nRow, 
                                                       int nColumn) {
            
            // Set the value of the component (label).
            //
            if (value != null) {
                // NOTE: the component is the renderer ('this') in this case.
                //
                setText((String)(value));

                // set the icon based on the mapping between the value and the icon 
                //
                if (getMapIcons() != null) {
                    // A missing key gives a null icon, clearing the icon from the previously
                    // rendered cell.
                    Icon icon = getMapIcons().get(value);
                    setIcon(icon);
                }
            }

            // Returning the renderer itself means the text and icon set above are exactly what
            // gets painted.
            return this;
        }
  
        protected void setMapIcons(Map<Object, Icon> mapIcons) {
            m_mapIcons = mapIcons;
        }

        protected Map<Object, Icon> getMapIcons() {
            return m_mapIcons;
        }
        
        // local stored map of string (value) to Icon mappings
        private Map<Object, Icon> m_mapIcons = null;
    }


    ///////////////////////////////////////////////////////////////////////////

    public PivotTablePanel() {
        super();
    }
  
    public PivotTablePanel(PivotTableRowsetPanel pivotTableRowsetPanel,
                           PivotTableWizard pivotTableWizard) {
        // The wizard is stored through setDvtWizard, so getPivotTableWizard returns it only while
        // it is still a PivotTableWizard.
        super();
        setPivotTableRowsetPanel(pivotTableRowsetPanel);
        setPivotTableWizard(pivotTableWizard);
    }

    public void initialize() {
        super.initialize();

        // register with wizard events
        if (getPivotTableWizard() != null) {
            // Registration happens in initialize rather than the constructor, so a panel built
            // without a wizard never registers and never gets wizard events.
            getPivotTableWizard().addWizardListener(this);
        }
    }

    /**
     * Returns an initialized panel containing an initialized rich hint label and
     * an initialized (but hidden) preview button.
     * 
     * @param richHintLabel label added to the panel, if not null
     * @param jButtonPreview preview button added to the panel, if not null
     * @return the description panel
     */
    public static JPanel makeDescriptionPanel(RichHintLabel richHintLabel,JButton jButtonPreview) {
        JPanel jPanelDesc = new JPanel();
        jPanelDesc.setLayout(new GridBagLayout());

        // Constraints start at cell (0,0) with the label stretching horizontally; the button goes
        // one column to the right.
        GridBagConstraints gridBagConstraints = getDefaultConstraints();

        if (richHintLabel != null) {
            jPanelDesc.add(richHintLabel, gridBagConstraints);
        }
  
        // The icon is loaded even when no button is given, in which case it goes unused.
        Icon icon = getImageIcon(PREVIEW_PIVOT_TABLE_IMAGE);

        if (jButtonPreview != null) {
            jButtonPreview.setIcon(icon);
            jButtonPreview.setToolTipText(
                             DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_PREVIEW"));
            jButtonPreview.setBorderPainted(false);

            gridBagConstraints.gridx++;
            // Zero weight keeps the button at its natural width so the label takes all the extra
            // horizontal space.
            gridBagConstraints.weightx = 0.0;
            jPanelDesc.add(jButtonPreview, gridBagConstraints);

            // preview button for now is made invisible.
            //
            jButtonPreview.setVisible(false);
        }

        return jPanelDesc;
    }
    
    /**
     * Returns an initialized panel containing an initialized hint label.
     * The preview button, if given, is initialized but not added to the panel.
     * 
     * @param strDescription text of the hint label
     * @param jButtonPreview preview button to initialize, if not null
     * @return the description panel
     */
    public static JPanel makeDescriptionPanel(String strDescription, JButton jButtonPreview) {
    	
        JPanel jPanelDesc = new JPanel();
        jPanelDesc.setLayout(new BoxLayout(jPanelDesc, BoxLayout.X_AXIS));

        MultiLineLabel multiLineLabelDesc = new MultiLineLabel();
        multiLineLabelDesc.setTextWrapper(WordWrapper.getTextWrapper());
        multiLineLabelDesc.setText(strDescription);
        multiLineLabelDesc.setForeground(Colors.HINT_TEXT);

        // Preferred, minimum and maximum rows are all 2, so the description always takes exactly
        // two lines however long the text is.
        final int nRows = 2;
        multiLineLabelDesc.setPreferredRows(nRows);
        multiLineLabelDesc.setMinimumRows(nRows);
        multiLineLabelDesc.setMaximumRows(nRows);

        jPanelDesc.add(multiLineLabelDesc);

        Icon icon = getImageIcon(PREVIEW_PIVOT_TABLE_IMAGE);

        // This variant only decorates the button; the caller must add it to a panel itself.
        if (jButtonPreview != null) {
            jButtonPreview.setIcon(icon);
            jButtonPreview.setToolTipText(
                             DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_PREVIEW"));
            jButtonPreview.setBorderPainted(false);
        }

        return jPanelDesc;
    }
    
    private JButton m_jButtonPreview = null;

    /**
     * The page edge is visited by default unless a caller turns it off.
     */
    private boolean m_bIncludePageEdge = true;

    private PivotTableRowsetPanel m_pivotTableRowsetPanel = null;

    // Types of images: ordering, preview
    //
    public static String PREVIEW_PIVOT_TABLE_IMAGE = "images/previewPivotTable.png";

    public static String BEFORE_CHILDREN_IMAGE = "images/insertabove.png";
    public static String AFTER_CHILDREN_IMAGE = "images/insertbelow.png";
  

    
    /**
     * Gets the preview button associated with the panel.
     * 
     * @return associated preview button.
     */
    public JButton getButtonPreview() {
        return m_jButtonPreview;
    }

    /**
     * Sets the preview button associated with the panel.
     * 
     * @param jButtonPreview panel's preview button
     */
    protected void setButtonPreview(JButton jButtonPreview) {
        m_jButtonPreview = jButtonPreview;
    }

    /**
     * Gets the PivotTableWizard associated with the panel.
     * 
     * @return the PivotTableWizard associated, if not the wrong type, null otherwise.
     */
    public PivotTableWizard getPivotTableWizard() {
        // Returns null rather than throwing when there is no wizard or it is some other DvtWizard
        // type.
        return (getDvtWizard() instanceof PivotTableWizard) ? (PivotTableWizard)getDvtWizard() : null;
    }
  
    /**
     * Sets the PivotTableWizard associated with the panel.
     * 
     * @param pivotTableWizard the PivotTableWizard to be associated with this panel.
     */
    protected void setPivotTableWizard(PivotTableWizard pivotTableWizard) {
        setDvtWizard(pivotTableWizard);
    }

    // m_bIncludePageEdge controls whether or not we are going to iterate through the PageEdge
    // if this is false, we do not go through the PageEdge
    //
    public void setIncludePageEdge(boolean bIncludePageEdge) {
        m_bIncludePageEdge = bIncludePageEdge;
    }

    /**
     * Returns true if the PageEdge is also to be visited.
     * 
     * @return true if the PageEdge is to be visited, otherwise false.
     */
    public boolean isIncludePageEdge() {
        return m_bIncludePageEdge;
    }


    // UI type equivalents of Edges as they pertain to the RowsetEditor
    // the physical UI deals in terms of the equivalents (rather than
    // directly in Edges) but all changes are applied to the underlying
    // in-memory object model.
    //
    public PivotTableRowsetPanel getPivotTableRowsetPanel() {
        return m_pivotTableRowsetPanel;
    }

    public void setPivotTableRowsetPanel(PivotTableRowsetPanel pivotTableRowsetPanel) { 
        m_pivotTableRowsetPanel = pivotTableRowsetPanel;
    }

/**
 * Returns a rich hint label set with the provided text.
 * 
 * @param strDescription text of the label
 * @return rich hint label (initialized).
 */
  public RichHintLabel makeRichHintLabel(String strDescription) {
       DvtRichHintLabel dvtRichHintLabel = new DvtRichHintLabel();  
       return dvtRichHintLabel.makeRichHintLabel(strDescription);
    }

    //
    // utilities for convenience
    // pull data items from pivotTableRowsetPanel

    /**
     * The panel is associated with a PivotTableRowsetPanel, which contains information and
     * context as well.  This returns the associated editor, which is an editor for
     * the PivotTableRowset.
     * 
     * @return PivotTableEditorWizard used in with the PivotTableRowsetPanel, null otherwise
     */
    public PivotTableEditorWizard getPivotTableEditorWizard() {
        PivotTableEditorWizard pivotTableEditorWizard = null;
        CubicHierEditor cubicHierEditor = null;
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        if (pivotTableRowsetPanel != null) {
            cubicHierEditor = pivotTableRowsetPanel.getEditor();
            // The rowset panel's editor may be another CubicHierEditor; in that case null is
            // returned.
            if (cubicHierEditor instanceof PivotTableEditorWizard) {
         	   pivotTableEditorWizard = (PivotTableEditorWizard) cubicHierEditor;
            }
        }
        return pivotTableEditorWizard;
    }

    /**
     * The panel is associated with a PivotTableRowsetPanel, which contains information and
     * context as well.  This returns the associated DataMap.
     * 
     * @return the DataMap if available, otherwise null.
     */
    protected DataMap getDataMap() {

        // Null when no rowset panel is set, which happens with the no-argument constructors.
        return (getPivotTableRowsetPanel() != null) ? getPivotTableRowsetPanel().getDataMap() :
                                                      null;
    }

    protected static GridBagConstraints getDefaultConstraints() {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Both weights are 1.0, so a component added with these defaults takes all extra space in
        // both directions.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        return gridBagConstraints;
    }

  /**
   * Initializes a map of locale-specific string keys to associated images/Icons.
   * 
   * The keys map to various resources based upon the locale set.
   * 
   * @return the map of resource string keys to their associated Icons.
   */
  protected static Map<Object, Icon> initMapIcons() {
      // Keys are localized display strings, so lookups match only when the rendered value is the
      // exact same resource text in the current locale.
      Map<Object, Icon> mapIcons = new HashMap<Object,Icon>();

      // keys map to UI i18n locale resources
      //
      String strBeforeChildren = 
             DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_BEFORE_CHILDREN");
      String strAfterChildren = 
             DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CONFIGURE_DRILLING_AFTER_CHILDREN");

      mapIcons.put(strBeforeChildren,
                   getImageIcon(BEFORE_CHILDREN_IMAGE));
      mapIcons.put(strAfterChildren,
                   getImageIcon(AFTER_CHILDREN_IMAGE));

      return mapIcons;
  }

}
