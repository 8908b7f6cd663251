package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.view.ui.editor.DefinitionPicker;
import oracle.adfdt.view.ui.editor.DefinitionValidator;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.TreeExpandCollapseDisabledListener;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;

/**
 * Bindings for Hier Layout  
 */
public class HierLayoutBindPanel extends BasePanel implements HierarchyBindPanelModelChangeListener
{  
   /**
   * Listens to the button that sets the TreePath of the active tree.
   */
  public class SetTreePathButtonListener implements ActionListener
  {
    /**
     * @param event the button action event
     */
    public void actionPerformed(ActionEvent event)
    {
      String title = DvtBindingResources.getResource("HIER_BINDING_PANEL_LAYOUT_SET_TREE_PATH_DIALOG_TITLE");
      String desc = DvtBindingResources.getResource("HIER_BINDING_PANEL_LAYOUT_SET_TREE_PATH_DESC");
      // The picker offers only definitions that the panel model accepts as a data accessor.
      DefinitionPicker picker = new DefinitionPicker(title, desc, new DataAccessorDefinitionValidator());
      if (picker.launch())
      {
        NamedDefinition newNamedDef = picker.getSelectedDefinition();
        // A confirmed picker with nothing selected leaves the model's data accessor unchanged.
        if (newNamedDef != null)
        {
          m_panelModel.setDataAccessor(newNamedDef);
        }
      }
    }
  }
  /**
   * Called when a definition is validated.
   */
  public class DataAccessorDefinitionValidator implements DefinitionValidator
  {
    /**
     * Called when a definition is validated.
     * @param namedDefinition
     * @return true if valid
     */    
    public boolean validateDefinition(NamedDefinition namedDefinition)
    {
      return m_panelModel.isValidDataAccessor(namedDefinition);
    }

    /**
     * Generates reason for invalid.
     * @param namedDefinition
     * @return string reason
     */
    public String generateReason(NamedDefinition namedDefinition)
    {
      // No reason text is given for a rejected definition.
      return null;
    }
  }
  /**
   * Creates a new HierLayoutBindPanel
   * @param binding the control binding
   * @param panelModel the model for the panel
   */
  public HierLayoutBindPanel(ControlBinding binding,  HierBindPanelModel panelModel)
  {
    super(binding);
    m_panelModel = panelModel;
    // Registered so the layout tree selection can be restored when the data values change.
    m_panelModel.addHierarchyBindPanelModelChangeListener(this);
  }
  
  public void cleanUp()
  {
  }
    
  /**
   * Initializes the panel 
   */  
  public void initialize()
  {       
    setLayout(new BorderLayout(0, 0));

    m_layoutPanel = new DvtCollectionSummaryPanel(m_panelModel.getLayoutCollection(), m_panelModel.getLayoutDecorator())
    {
      protected void addAdditionalItemsToButtonBar(Container buttonBar)
      {
         String strSetTreePathLabel = DvtBindingResources.getResource("HIER_BINDING_PANEL_LAYOUT_SET_TREE_PATH_BUTTON_TEXT");
         JButton btnSetTreePath = new JButton(strSetTreePathLabel);
         btnSetTreePath.addActionListener(new SetTreePathButtonListener());
         buttonBar.add(btnSetTreePath);
                  
        AccessorDefinition rootAccessorDefinition = HierLayoutBindPanel.this.m_panelModel.getStartAccessorDefinition();
        // Setting the tree path is only enabled when the start accessor has more than one
        // hierarchy to choose from.
        btnSetTreePath.setEnabled(ADFmUtils.hasMultipleHierarchies(rootAccessorDefinition));        
      }
    };
    add(m_layoutPanel, BorderLayout.CENTER);
    
    // A data access like EmpDeptVO has 2 hiearchy roots Emp and Dept. For this access collection, 
    // we will always expand just the first tree. 
    ADFmUtils.expandFirstHierarchy(m_layoutPanel.getActiveTree());    
    // Expanding and collapsing are turned off after the first hierarchy has been expanded, so the
    // user cannot change the expansion state shown.
    m_layoutPanel.getActiveTree().addTreeWillExpandListener(new TreeExpandCollapseDisabledListener());
  }

  /**
   * Called when the {@link HierBindPanelModel} changes 
   * @param event The change event
   */
  public void hierarchyBindPanelModelChanged(HierarchyBindPanelModelChangeEvent event)
  {
    // Events that arrive before initialize() has built the layout panel are ignored.
    if (event != null
        && HierarchyBindPanelModelChangeEvent.EVENT_TYPE_DATA_VALUES == event.getEventType()
        && m_layoutPanel != null)
    {
      JTree layoutTree = m_layoutPanel.getActiveTree();
      TreePath[] selectionPaths = layoutTree.getSelectionPaths();

      if (selectionPaths != null)
      {
        // When the data values change, make sure we still have the same tree paths selected
        // in the layout tree. Since we give each layout round-trip memory, we're going to
        // assume that the layout item paths are the same and the returned nodes will be the
        // same. If we change that assumption, we'll have to save off the user strings for
        // each node and and search the tree to reselect the appropriate nodes.
        layoutTree.setSelectionPaths(selectionPaths);
      }
    }
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel#reset()
   */
  public void reset() {  }
  
  protected DvtCollectionSummaryPanel m_layoutPanel = null;
  protected HierBindPanelModel m_panelModel = null;
}
