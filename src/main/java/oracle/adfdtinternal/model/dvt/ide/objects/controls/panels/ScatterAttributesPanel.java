/*
 * Builds a graph-binding attributes panel for scatter and polar graphs. It replaces the first
 * pick-values row with a choice between assigning marker colors and shapes automatically or
 * manually. In manual mode, two marker combos write their selections to the graph node's shape and
 * color attributes. The first two items of the series edge hold the color and the shape. The mode
 * is read from those node attributes when the row is built and changed only by the radio buttons'
 * shared listener. Switching to manual can warn and then delete series items beyond the first two.
 * Switching back removes both node attributes.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ComboSelectionValidator;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ScatterPolarGraphPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog.WarningDialog;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.ComboSelectionChangedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.share.nls.StringUtils;

/**
 * Registers itself as the item listener of its own two marker combos, so any selection change in
 * them reaches itemStateChanged.
 */
public class ScatterAttributesPanel extends AttributesPanel implements ItemListener {
    
    /**
     * Source of the graph node, series edge, marker combos, combo validator and marker-type
     * refresh used throughout this panel.
     */
    private ScatterPolarGraphPanel m_scatterPanel;
    private MembersCombo m_shapes;
    private MembersCombo m_colors;
    private JLabel m_shapeLabel;
    private JLabel m_colorLabel;
    /**
     * Starts true and is replaced by the warning dialog's "show in future" answer after each
     * dialog run. Once false, the warning is never shown again for this panel.
     */
    private boolean m_showWarningDialog = true;
    /**
     * True while markers are assigned manually. It is set from the node attributes when row 0 is
     * built, and afterwards only when a radio button switch actually goes through.
     */
    private boolean m_shapeColorMode = false;
    /**
     * Stays null when getInstructionText returns null for row 0, so every later use checks for
     * null first.
     */
    private JPanel m_instructionPanel;
    
    public ScatterAttributesPanel(ScatterPolarGraphPanel scatterPanel) {
        m_scatterPanel = scatterPanel;
    }
    
    public boolean isShapeColorMode() {
        return m_shapeColorMode;
    }
    
    /**
     * Only row 0 with a non-null graph node gets the radio button layout. Any other row, or a
     * missing graph node, falls back to the superclass layout.
     */
    protected void addPickValuesRowPanel(int index, GridBagConstraints c) {
        if (index == 0 && m_scatterPanel.getGraphNode() != null) {
            PickValuesRowPanel pickValuesRowPanel = getPickValuesRowPanels().get(index);
            pickValuesRowPanel.addPickValuesRowPanelListener(new PickValuesRowPanelEventHandler());
            pickValuesRowPanel.initialize();            
            // create color/shape choice panel
            JPanel buttonPanel = new JPanel();
            BoxLayout boxLayout = new BoxLayout(buttonPanel, BoxLayout.X_AXIS);
            buttonPanel.setLayout(boxLayout);

            String autoLabel = DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_AUTOMATICALLY");
            JRadioButton autoButton = new JRadioButton(StringUtils.stripMnemonic(autoLabel));
            autoButton.setMnemonic(StringUtils.getMnemonicKeyCode(autoLabel));
            autoButton.setActionCommand("SCATTER_POLAR_GRAPH_PANEL_AUTOMATICALLY");
            String manualLabel = DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_MANUALLY");
            JRadioButton manualButton = new JRadioButton(StringUtils.stripMnemonic(manualLabel));
            manualButton.setMnemonic(StringUtils.getMnemonicKeyCode(manualLabel));
            manualButton.setActionCommand("SCATTER_POLAR_GRAPH_PANEL_MANUALLY");
            ButtonGroup group = new ButtonGroup();
            group.add(autoButton);
            group.add(manualButton);

            String buttonTitle = DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_ASSIGN_COLORS_AND_SHAPES");
            buttonPanel.add(Box.createHorizontalStrut(3));
            buttonPanel.add(new JLabel(buttonTitle));
            buttonPanel.add(Box.createHorizontalStrut(10));
            buttonPanel.add(autoButton);
            buttonPanel.add(Box.createHorizontalStrut(10));
            buttonPanel.add(manualButton);
            
            add(buttonPanel, c);
            
            String shape = 
                m_scatterPanel.getGraphNode().getAttribute(SHAPE_ATTRIBUTE);
            String color = 
                m_scatterPanel.getGraphNode().getAttribute(COLOR_ATTRIBUTE);
            // A blank or whitespace-only attribute counts as absent. For example, a shape of "  "
            // becomes null.
            if( shape == null || shape.trim().length() == 0 ) {
                shape = null;
            }
            if( color == null || color.trim().length() == 0 ) {
                color = null;
            }
            // Either attribute alone is enough for manual mode. For example, shape "circle" with
            // an empty color still selects the manual button.
            boolean manual = (shape != null || color != null);
            m_shapeColorMode = manual;
            autoButton.setSelected(!manual);
            manualButton.setSelected(manual);
            JPanel container = new JPanel();
            container.setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            // The visibility rule kept throughout: the pick-values row and instructions show in
            // automatic mode, and the drop-downs show in manual mode.
            pickValuesRowPanel.setVisible(!manual);
            gbc.gridy = 0;
            container.add(pickValuesRowPanel, gbc);
            String instructionText = getInstructionText(index);
            if(instructionText != null) {
                m_instructionPanel = getInstructionTextPanel(instructionText);
                m_instructionPanel.setVisible(!manual);
                gbc.gridy++;
                container.add(m_instructionPanel, gbc);
            }
            JPanel dropDowns = new JPanel();
            gbc.gridy++;
            container.add(dropDowns, gbc);
            dropDowns.setLayout(new GridBagLayout());
            
            String colorsLabel = 
                DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_MARKER_COLOR");
            PickValuePanel colors = new PickValuePanel();
            // Both combos come from the same factory on the graph panel. Only the label text and
            // the attribute written in itemStateChanged tell them apart.
            m_colors = 
                m_scatterPanel.createMarkerCombo();
            m_colorLabel = colors.getLabel();
            GuiUtils.initializeLabel(m_colorLabel, colorsLabel,
                                     m_colors);
            m_colors.addItemListener(this);
            
            colors.setComboBox(m_colors);
            colors.initialize();
            
            String shapesLabel = 
                DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_MARKER_SHAPE");
            PickValuePanel shapes = new PickValuePanel();
            m_shapes = 
                 m_scatterPanel.createMarkerCombo();
            m_shapeLabel = shapes.getLabel();
            GuiUtils.initializeLabel(m_shapeLabel, shapesLabel,
                                     m_shapes);
            m_shapes.addItemListener(this);
            
            shapes.setComboBox(m_shapes);
            shapes.initialize();
            
            // The constraints object is reused for the inner grid, so gridy is reset: colors go in
            // row 0 and shapes in row 1.
            gbc.gridy = 0;
            dropDowns.add(colors, gbc);
            gbc.gridy++;
            dropDowns.add(shapes, gbc);
            
            dropDowns.setVisible(manual);
            // When the panel opens already in manual mode, the combos are filled from the series
            // items at once instead of waiting for a button click.
            if(manual) {
                enableCombos();
            }
            
            ActionListener actionListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    boolean makeChanges = true;
                    boolean manual = "SCATTER_POLAR_GRAPH_PANEL_MANUALLY".equals(e.getActionCommand());
                    // Clicking the button that is already selected changes nothing and skips the
                    // whole update below.
                    if(manual == m_shapeColorMode) { // no real changes
                        makeChanges = false;
                    } else if(manual) {
                        Edge series = m_scatterPanel.getSeriesEdge();
                        List items = series.getItems();
                        // Items 0 and 1 are reserved for color and shape. For example, with 4
                        // items, items 2 and 3 are excess and trigger the warning and the
                        // deletion.
                        if(items != null && items.size() > 2) { // more values than the color and shape items
                            if(m_showWarningDialog) {
                                Window window = SwingUtilities.getWindowAncestor(ScatterAttributesPanel.this);
                                WarningDialog wd = null;
                                String windowTitle = DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_CHANGE_MT_WARNING_DLG_TITLE");
                                String windowMsg = DvtBindingResources.getResource("SCATTER_POLAR_GRAPH_PANEL_CHANGE_MT_WARNING_DLG_MSG");
                                if(window instanceof Frame) {
                                    wd = new WarningDialog((Frame)window, windowTitle, windowMsg, null, true);
                                } else if(window instanceof Dialog) {
                                    wd = new WarningDialog((Dialog)window, windowTitle, windowMsg, null, true);
                                }
                                // If the panel has no Frame or Dialog ancestor, no dialog is built
                                // and the switch goes ahead, deleting the excess items.
                                if(wd != null) {
                                    // A false result means the user declined. The buttons are put
                                    // back with automatic selected, because manual is true on this
                                    // path, and the mode stays unchanged.
                                    boolean result = wd.runDialog();
                                    wd.dispose();
                                    // Once the user turns the warning off, later switches to
                                    // manual mode delete the excess values with no dialog.
                                    m_showWarningDialog = wd.getShowWarningDialogInFuture();
                                    if(!result) {
                                        autoButton.setSelected(manual);
                                        manualButton.setSelected(!manual);
                                        makeChanges = false;
                                    }
                                }
                            }
                            if(makeChanges) { // delete excess values
                                List<PickValuesRowPanelItem> panelItems = pickValuesRowPanel.getPickValuesRowPanelItems();
                                // Runs from the last item down to index 2, so lower indices still
                                // name the same items if a delete listener removes entries from
                                // this list. For example, 5 items fire deletes for 4, 3 and then
                                // 2.
                                for(int i=panelItems.size()-1; i>=2; i--) {
                                    pickValuesRowPanel.fireDeletePerformed(new DeletePerformedEvent(pickValuesRowPanel, e, panelItems.get(i)));
                                }
                            }
                        }
                    }
                    // Reached only on a real switch that was not cancelled. Going to automatic
                    // removes both node attributes, so the next build of this row again finds
                    // automatic mode.
                    if(makeChanges) {
                        m_shapeColorMode = manual;
                        pickValuesRowPanel.setVisible(!manual);
                        if(m_instructionPanel != null) {
                            m_instructionPanel.setVisible(!manual);
                        }
                        dropDowns.setVisible(manual);
                        
                        m_scatterPanel.refreshMarkerTypes();
                        if(manual) {
                            enableCombos();
                        } else {
                            m_scatterPanel.getGraphNode().removeAttribute(ScatterAttributesPanel.SHAPE_ATTRIBUTE);
                            m_scatterPanel.getGraphNode().removeAttribute(ScatterAttributesPanel.COLOR_ATTRIBUTE);
                        }
                    }
                }
            };
            autoButton.addActionListener(actionListener);
            manualButton.addActionListener(actionListener);
            add(container, c);
        } else {
            super.addPickValuesRowPanel(index, c);
        }
        
    }
    
    /**
     * One more than the number of row panels. For example, 3 row panels give 4.
     */
    protected int getPickValuesHeight() {
        return getPickValuesRowPanels().size() + 1;
    }
    
    /**
     * Writes the event item's string form to the matching node attribute. Events from any other
     * source are ignored.
     */
    public void itemStateChanged(ItemEvent e) {
        Object o = e.getSource();
        if (o == m_shapes) {
            m_scatterPanel.getGraphNode().setAttribute(SHAPE_ATTRIBUTE, 
                                                       e.getItem().toString());
        } else if (o == m_colors) {
            m_scatterPanel.getGraphNode().setAttribute(COLOR_ATTRIBUTE, 
                                                       e.getItem().toString());
        }
    }
    
    public MembersCombo getShapesCombo() {
        return m_shapes;
    }
    
    public MembersCombo getColorsCombo() {
        return m_colors;
    }
    
    /**
     * Requires row 0 to have been built, so that both combos exist, and a non-null series edge.
     * The series is padded with default items up to two. For example, 0 items gets two added, 1
     * gets one, and 3 gets none.
     */
    public void enableCombos() {
        Edge series = m_scatterPanel.getSeriesEdge();
        List items = series.getItems();
        int start = items == null ? 0 : items.size();
        for(int i=start; i<2; i++) {
            series.addItem(series.createDefaultItem());
        }
        // The list is fetched again so that it includes any items just added, before indexing 0
        // and 1.
        items = series.getItems();
        // Both combos are cleared and the validator is told each has no selection before the
        // stored values are restored below.
        m_colors.setSelectedIndex(-1);
        m_shapes.setSelectedIndex(-1);
        
        ComboSelectionValidator validator = m_scatterPanel.getComboValidator();
        if(validator != null) {
            validator.selectionChanged(new ComboSelectionChangedEvent(m_colors, null));
            validator.selectionChanged(new ComboSelectionChangedEvent(m_shapes, null));
        }
        
        // first series item holds the color, second the shape
        Item colorItem = (Item)items.get(0);
        m_colors.setItem(colorItem);
        String color = (String)colorItem.getAttribute("value");
        if( color == null || color.trim().length() == 0 ) {
            color = null;
        }
        // A non-blank stored value is selected and copied to the node attribute. A blank value
        // leaves the combo empty and the node attribute unchanged.
        if(color != null) {
            m_colors.setSelectedItem(color);
            m_scatterPanel.getGraphNode().setAttribute(COLOR_ATTRIBUTE, color);
        }
        // The second series item holds the shape and gets the same treatment as the color.
        Item shapeItem = (Item)items.get(1);
        m_shapes.setItem(shapeItem);
        String shape = (String)shapeItem.getAttribute("value");
        if( shape == null || shape.trim().length() == 0 ) {
            shape = null;
        }
        if(shape != null) {
            m_shapes.setSelectedItem(shape);
            m_scatterPanel.getGraphNode().setAttribute(SHAPE_ATTRIBUTE, shape);
        }
    }
    
    /**
     * Appends the shape label and then the color label to the superclass's labels, skipping any
     * that are null because the custom row 0 was never built.
     */
    public List getLabels() {
        List labels = super.getLabels();
        if(m_shapeLabel != null) {
            labels.add(m_shapeLabel);
        }
        if(m_colorLabel != null) {
            labels.add(m_colorLabel);
        }
        return labels;
    }
    
    public JLabel getShapeLabel() {
        return m_shapeLabel;
    }
    
    public JLabel getColorLabel() {
        return m_colorLabel;
    }
    
    /**
     * Node attribute names for the manual marker choice. A non-blank value in either one puts the
     * panel in manual mode when it is built.
     */
    public static final String SHAPE_ATTRIBUTE = "markerShapeAttribute";
    public static final String COLOR_ATTRIBUTE = "markerColorAttribute";
}
