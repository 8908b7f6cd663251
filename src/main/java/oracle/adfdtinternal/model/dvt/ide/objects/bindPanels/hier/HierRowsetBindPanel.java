/*
 * Shows one of two child binding panels, a hierarchical one or a flat rowset one, under a checkbox
 * that chooses between them. Editor calls go to whichever child is shown. initialize must run
 * first. It sets the checkbox from the edit mode and binding type, initializes the chosen child
 * once, places it in the center and records it as the current panel, which the validate, save and
 * iterator calls then use. Ticking or unticking the box asks the user for confirmation later on
 * the event thread. On yes the children swap, the binding's child nodes are cleared and the data
 * source is reapplied. Iterator changes can disable the checkbox and force the rowset child in,
 * and checkbox events are relayed to listeners registered here.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.adfdt.model.dvt.objects.CtrlGraph;
import oracle.adfdt.model.dvt.objects.CtrlPivotTable;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.DataSourcePickerPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.GraphBindingPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.ide.Ide;
import oracle.javatools.ui.Colors;

/**
 * Wrapper bind panel for a data binding ui which alternates between a hierarchical
 * and flat mode.
 */
public class HierRowsetBindPanel extends BasePanel {
    /**
     * Shown while the checkbox is ticked. Either child may be null; the picker setter and the
     * preview hooks check for that.
     */
    protected BasePanel m_hierPanel = null;
    protected BasePanel m_rowsetPanel = null;
    
    /**
     * The child placed in the center region. It is null until initialize runs, and each delegating
     * method below dereferences it, so those calls need initialize first.
     */
    protected BasePanel m_curContentPanel = null;
    
    protected JLabel m_lblPanelDesc = null;
    protected JCheckBox m_chkIncludeChildAccessors = null;
    
    /**
     * Iterator name the binding had when this panel was built. setContentPanel sends it as the new
     * value of its own data-source event when no picker panel is set.
     */
    protected String m_strOriginalIterName = null;
    
    /**
     * Raised around programmatic setSelected calls so the checkbox listener returns at once,
     * without asking the user or notifying listeners.
     */
    protected boolean m_ignoreCheckboxStateChnage = false;
    
    /**
     * Created on the first addItemListener call, so it stays null when nobody registers.
     */
    protected List<ItemListener> m_itemListeners = null;
    
    public HierRowsetBindPanel(ControlBinding controlBinding, 
                               BasePanel hierPanel, 
                               BasePanel rowsetPanel) {
        super(controlBinding);
        
        m_hierPanel = hierPanel;
        m_rowsetPanel = rowsetPanel;      
        
        m_strOriginalIterName = 
            (controlBinding != null) ? controlBinding.getIterBindingName() : null;
    }
    
    /********************************************************
     ***** Interface implementation                     *****
     ********************************************************/
   
    /**
     * @see DataSourcePickerPanel
     */
    public void setDataSourcePickerPanel(DataSourcePickerPanel dataSourcePickerPanel) {
        // Both children get the picker, not just the shown one, so a child swapped in later can
        // already reach the picker that setContentPanel asks to reapply the data source.
        super.setDataSourcePickerPanel(dataSourcePickerPanel);
        
        if (m_hierPanel != null) {
            m_hierPanel.setDataSourcePickerPanel(dataSourcePickerPanel);
        }
        if (m_rowsetPanel != null) {
            m_rowsetPanel.setDataSourcePickerPanel(dataSourcePickerPanel);
        }
    }
    
    public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException {
        // Only the shown child validates and saves. The hidden child's settings are not written to
        // the definition.
        m_curContentPanel.validateEditPanel(editor);
    }
    
    public void saveToDef(CubicHierEditor editor) {
        m_curContentPanel.saveToDef(editor);
    }
    
    /**
     * @see JComponent
     */
    public Dimension getPreferredSize() {
        return new Dimension(600, 440);
    }
    
    /**
     * @see JComponent
     */
    public Dimension getMinimumSize() {
        // Width comes from the superclass layout; height is pinned to the same 440 as the
        // preferred size.
        Dimension originalSize = super.getMinimumSize();
        return new Dimension((int) originalSize.getWidth(), 440);
    }
    
    /**
     * Initializes the panel.
     * Must be called as the first method when using an instance of this class.
     * After this, any method except for initialize is safe to call.
     *
     * @see BasePanel
     */
    public void initialize() {
        String strPanelDesc = null;
        String strInclChildAccDesc = null;
        
        ControlBinding binding = getControlBinding();
        // Only pivot table and graph bindings get texts. Any other binding leaves both strings
        // null for the label and checkbox.
        if (binding instanceof CtrlPivotTable) {
            strPanelDesc = 
                DvtBindingResources.getResource("PIVOT_TABLE_INCLUDE_CHILD_ACCESSORS_DESC");
            strInclChildAccDesc = 
                DvtBindingResources.getResource("PIVOT_TABLE_INCLUDE_CHILD_ACCESSORS");
        }
        else if (binding instanceof CtrlGraph) {
            strPanelDesc = 
                DvtBindingResources.getResource("GRAPH_INCLUDE_CHILD_ACCESSORS_DESC");
            strInclChildAccDesc = 
                DvtBindingResources.getResource("GRAPH_INCLUDE_CHILD_ACCESSORS");
        }
        
        setLayout(new BorderLayout(0, 3));
           
        m_lblPanelDesc = new JLabel();
        m_lblPanelDesc.setForeground(Colors.HINT_TEXT);
        GuiUtils.initializeLabel(m_lblPanelDesc, strPanelDesc, null); 
        
        m_chkIncludeChildAccessors = new JCheckBox();
        m_ignoreCheckboxStateChnage = true;
        // In edit mode with a binding type other than 1, the box starts ticked and the
        // hierarchical child is shown; otherwise the rowset child is shown.
        if (isEditMode() && 1 != getBindingType()) {
            m_chkIncludeChildAccessors.setSelected(true);
        }
        else {
            m_chkIncludeChildAccessors.setSelected(false);
        }
        m_ignoreCheckboxStateChnage = false;
            
        m_chkIncludeChildAccessors.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getItemSelectable() == m_chkIncludeChildAccessors) {
                    // The return comes before fireItemStateChanged, so programmatic changes,
                    // including the undo below, are never relayed to listeners.
                    if (m_ignoreCheckboxStateChnage) {
                        return;
                    }
                
                    final String dialogTitle = 
                        DvtBindingResources.getResource("HIER_ROW_BIND_CONFIRM_TITLE");  
                    final String strYes = DvtBindingResources.getResource("YES");
                    final String strNo = DvtBindingResources.getResource("NO");
                    final String msg;
                    if (!m_chkIncludeChildAccessors.isSelected()) {
                        if (getControlBinding() instanceof CtrlPivotTable) {
                            msg = DvtBindingResources.getResource("HIER_PIVOTTABLE_ROW_BIND_PANEL_CONFIRM_MSG1");
                        }
                        else {
                            msg = DvtBindingResources.getResource("HIER_ROW_BIND_PANEL_CONFIRM_MSG1");
                        }
                    }
                    else {
                        if (getControlBinding() instanceof CtrlPivotTable) {
                            msg = DvtBindingResources.getResource("HIER_PIVOTTABLE_ROW_BIND_PANEL_CONFIRM_MSG2");
                        }
                        else {
                            msg = DvtBindingResources.getResource("HIER_ROW_BIND_PANEL_CONFIRM_MSG2");
                        }
                    }
                
                    // The dialog is deferred. When it appears, the checkbox already holds the new
                    // state and fireItemStateChanged below has already run, so listeners hear of
                    // the change before the user confirms or cancels.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            int yes = 
                                JOptionPane.showOptionDialog(Ide.getMainWindow(), 
                                                             msg,
                                                             dialogTitle,
                                                             JOptionPane.YES_NO_OPTION,
                                                             JOptionPane.QUESTION_MESSAGE,
                                                             null,     //no custom icon
                                                             new String[] { strYes, strNo },
                                                             strNo); 
                            
                            // 0 is the index of strYes in the options array. No, or closing the
                            // dialog (which returns -1), takes the undo path.
                            if (yes == 0) {
                                swapContentPanels();
                            }
                            else {
                                //undo the state change - we don't want changing states
                                m_ignoreCheckboxStateChnage = true;
                                // Flipping the box back under the flag stops the listener from
                                // asking again, and the box once more matches the child that is
                                // still shown.
                                m_chkIncludeChildAccessors.setSelected(!m_chkIncludeChildAccessors.isSelected()); 
                                m_ignoreCheckboxStateChnage = false;
                            }
                        }
                    });
                }
                
                fireItemStateChanged(e);
            }
        });
        GuiUtils.initializeButton(m_chkIncludeChildAccessors, strInclChildAccDesc);
        
        JPanel topPanel = new JPanel(new BorderLayout(0, 4));
        topPanel.add(m_chkIncludeChildAccessors, BorderLayout.CENTER);
        add(topPanel, BorderLayout.NORTH);
            
        // The child picked by the checkbox gets this panel's context, indent 0 and editor, and is
        // initialized only if it has not been already.
        BasePanel newContentPanel = getContentPanel();
        if (newContentPanel != null) {
            if (!newContentPanel.isInitialized()) {
                newContentPanel.setBindingUiContext(getBindingUiContext());
                newContentPanel.setIndent(0);
                
                CubicHierEditor editor = getEditor();
                newContentPanel.setEditor(editor);
                
                newContentPanel.initialize();
            }
            add(newContentPanel, BorderLayout.CENTER);
        }
        
        m_curContentPanel = newContentPanel;
        
        // This step runs last, so the label and checkbox start enabled or disabled to match the
        // iterator. With a ticked box and a type-1 iterator, it already switches to the rowset
        // child.
        IteratorBinding iterator = getControlBinding().getIteratorBinding();
        updatePanelStateForIteratorChanges(iterator);
    }
    
    public BasePanel getRowsetPanel() {
        return m_rowsetPanel;
    }
    
    /********************************************************
     ***** Utility methods                              *****
     ********************************************************/
    protected BasePanel getContentPanel() {
        // A ticked box picks the hierarchical child, otherwise the rowset child. The result is
        // null if the chosen child was not supplied.
        BasePanel contentPanel = (m_chkIncludeChildAccessors.isSelected()) ?
                                     m_hierPanel : m_rowsetPanel;
                                                    
        return contentPanel;
    }
    
    public void previewStarted() {
        // Preview notices reach only a rowset child that is a GraphBindingPanel with an inner bind
        // panel. The hierarchical child never receives them.
        if (m_rowsetPanel != null && m_rowsetPanel instanceof GraphBindingPanel) {
            GraphBindingPanel graphBindPanel = (GraphBindingPanel) m_rowsetPanel;
            if (graphBindPanel.getBindPanel() != null) {
                graphBindPanel.getBindPanel().previewStarted();
            }
        }
    }
    
    public void previewCompleted(String message) {
        if (m_rowsetPanel != null && m_rowsetPanel instanceof GraphBindingPanel) {
            GraphBindingPanel graphBindPanel = (GraphBindingPanel) m_rowsetPanel;
            if (graphBindPanel.getBindPanel() != null) {
                graphBindPanel.getBindPanel().previewCompleted(message);
            }
        }
    }
    
    
    protected void swapContentPanels() {
        // Called after the user confirms. The checkbox already holds the new state, so
        // getContentPanel returns the other child.
        BasePanel newContentPanel = getContentPanel();
        setContentPanel(newContentPanel);                          
    }
    
    
    protected void setContentPanel(BasePanel newContentPanel) {
        if (m_curContentPanel != null) {
            // The old child is hidden and removed so that only one child occupies the center
            // region.
            m_curContentPanel.setVisible(false);
            remove(m_curContentPanel);
        }
        
        if (newContentPanel != null) {
            if (!newContentPanel.isInitialized()) {
                newContentPanel.setBindingUiContext(getBindingUiContext());
                newContentPanel.setIndent(0);
                newContentPanel.initialize();
            }
            newContentPanel.setVisible(true);
            add(newContentPanel, BorderLayout.CENTER);
        }
        
        m_curContentPanel = newContentPanel;
        
        // The binding loses its child nodes on every switch, so whatever the previous child bound
        // is dropped before the new child binds.
        getControlBinding().removeChildNodes(); //always clear binding
        
        // With a picker, the data source is reapplied through it. Without one, a
        // DATASOURCE_CHANGED event goes straight to the new child, with an old value of null and
        // the original iterator name as the new value.
        if (getDataSourcePickerPanel() != null) {
            ((DataSourcePickerPanel)getDataSourcePickerPanel()).applyDataSource(true);
        }
        else {
             PropertyChangeEvent dataSourceChanged = new PropertyChangeEvent(this, DataSourcePickerPanel.DATASOURCE_CHANGED, 
                                                                             null, m_strOriginalIterName);
            m_curContentPanel.iteratorBindingChanged(dataSourceChanged);
        }
        
        // Lays the panel out again after the remove and add.
        validate();
    }
    
    public void cleanUp() { }    
    public void reset() { }
    
    
    protected void updatePanelStateForIteratorChanges(IteratorBinding iterator) {     
        // With no iterator, both controls are disabled and nothing else changes.
        if (null == iterator) {
            GuiUtils.setEnabled(m_lblPanelDesc, false);
            GuiUtils.setEnabled(m_chkIncludeChildAccessors, false);
            return;
        }
                    
        // binding type code as reported by ADFmUtils.getRowsetOrHierBindingType
        int nTargetBindingType = ADFmUtils.getRowsetOrHierBindingType(iterator.getDefinition()); 
        
        // Box unticked: type 1 keeps it unticked (silently) and disables it, type 2 enables it,
        // and any other type leaves the enabled state as it was.
        if (!m_chkIncludeChildAccessors.isSelected()) {
            if (1 == nTargetBindingType) {
                m_ignoreCheckboxStateChnage = true;
                m_chkIncludeChildAccessors.setSelected(false);
                m_ignoreCheckboxStateChnage = false;
                
                GuiUtils.setEnabled(m_lblPanelDesc, false);
                GuiUtils.setEnabled(m_chkIncludeChildAccessors, false);
            }
            else if (2 == nTargetBindingType) {
                GuiUtils.setEnabled(m_lblPanelDesc, true);
                GuiUtils.setEnabled(m_chkIncludeChildAccessors, true);
            }
        }
        else {
            // Box ticked and type 1: the box is silently unticked and disabled, the rowset child
            // is swapped in through setContentPanel, and that child is then told of the change
            // with a null event.
            if (1 == nTargetBindingType) {
                m_ignoreCheckboxStateChnage = true;
                m_chkIncludeChildAccessors.setSelected(false);
                m_ignoreCheckboxStateChnage = false;
                
                GuiUtils.setEnabled(m_lblPanelDesc, false);
                GuiUtils.setEnabled(m_chkIncludeChildAccessors, false);
                
                setContentPanel(m_rowsetPanel);
                
                //notify the panel
                m_rowsetPanel.iteratorBindingChanged(null);
            }
            else if (2 == nTargetBindingType ||
                     4 == nTargetBindingType) {
                GuiUtils.setEnabled(m_lblPanelDesc, true);
                GuiUtils.setEnabled(m_chkIncludeChildAccessors, true);                                
            }
        }
    }
    
    
    /**
     * @see BasePanel
     */
    public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent) {
        // Keeping the old child shows whether a swap happened. For example, with a ticked box and
        // a new type-1 iterator, the hierarchical child is notified first, the update switches to
        // the rowset child, and the rowset child then receives the same event.
        final BasePanel current = m_curContentPanel;
        
        //first notify current panel
        m_curContentPanel.iteratorBindingChanged(dataSourceChangeEvent);    
        
        //then update content panel state to reflect changes
        updatePanelStateForIteratorChanges(getControlBinding().getIteratorBinding());
        
        if (m_curContentPanel != current) {
            //content panel was swapped, notify the new one as well
            m_curContentPanel.iteratorBindingChanged(dataSourceChangeEvent);
        }
    }
    
    public IteratorBinding getIteratorBinding() {
        // Both iterator queries go only to the shown child.
        return m_curContentPanel.getIteratorBinding();
    }
    
    public boolean iteratorBindingChanging(PropertyChangeEvent dataSourceChangeEvent) {
        return m_curContentPanel.iteratorBindingChanging(dataSourceChangeEvent);
    }
    
    /********************************************************
     ***** Public interface                             *****
     ********************************************************/
    
    /**
     * Adds an ItemListener.
     *
     * @param listener the ItemListener to be added
     * @see ItemEvent
     */
    public void addItemListener(ItemListener listener) {
        // The list is made on first use. Duplicates are kept, so a listener added twice is called
        // twice per event.
        if (m_itemListeners == null) {
          m_itemListeners = new ArrayList<ItemListener>();
        }
        m_itemListeners.add(listener);
    }

    /**
     * Removes an ItemListener.
     *
     * @param listener the ItemListener to be removed
     * @see ItemEvent
     */
    public void removeItemListener(ItemListener listener) {
        if (m_itemListeners != null) {
            // Removes only the first matching entry. The call does nothing if no listener was ever
            // added.
            m_itemListeners.remove(listener);
        }
    }
    
    /**
     * Called from the checkbox listener. It passes the checkbox's own event to each registered
     * listener, in the order they were added.
     */
    final void fireItemStateChanged(ItemEvent e) {
        if (m_itemListeners != null) {
            for (int i = 0; i < m_itemListeners.size(); i++) {
                m_itemListeners.get(i).itemStateChanged(e);
            }
        }
    }
}
