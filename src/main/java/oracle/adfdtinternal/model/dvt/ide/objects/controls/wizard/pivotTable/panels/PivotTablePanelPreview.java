package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels;

import java.awt.BorderLayout;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.PivotTableWizard;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.PivotTableEditorWizard;

/**
 * Wizard panel showing a preview of the pivot table.
 */
public class PivotTablePanelPreview extends PivotTablePanel
{
  /**
   * No content panel is set here, so initialize adds whatever getContentPanel returns at that
   * time.
   */
  public PivotTablePanelPreview()
  {
    super();
  }
  
  /**
   * @param jPanelContent the content panel.
   */
  public PivotTablePanelPreview(JPanel jPanelContent)
  {
    super();
    
    setContentPanel(jPanelContent);
  }
  
  /**
   * @param pivotTableRowsetPanel pivotTableRowsetPanel.
   * @param pivotTableWizard pivotTableWizard.
   */
  public PivotTablePanelPreview(PivotTableRowsetPanel pivotTableRowsetPanel,
                                PivotTableWizard pivotTableWizard)
  {
    // The preview panel is built after super so getPivotTableEditorWizard can resolve the wizard
    // passed to super.
    super(pivotTableRowsetPanel, pivotTableWizard);
    
    // setup the pivottable preview panel
    setContentPanel(makePivotTablePanelPreview());
  }

  /**
   * Initializes the panel.
   */
  public void initialize()
  {
    // Layout and content are attached only here, so a content panel set after initialize is not
    // shown.
    super.initialize();
    
    // set layout
    setLayout(new BorderLayout());

    // add content panel
    add(getContentPanel(), BorderLayout.CENTER);
  }
  
  /**
   * Refreshes the preview when bUpdateUI is set.
   * @param bUpdateUI whether to refresh the preview.
   * @return boolean
   */
  public boolean updateData(boolean bUpdateUI)
  {
    // When bUpdateUI is false nothing happens and the method still returns true.
    if (bUpdateUI)
    {
      PivotTableEditorWizard pivotTableEditorWizard = getPivotTableEditorWizard();
  
      if (pivotTableEditorWizard != null)
      {
        try
        {
          // A failing preview is logged at INFO and swallowed, so the wizard page always reports
          // success.
          pivotTableEditorWizard.invokePreview();
        }
        catch (Exception exception)
        {
          Logger.getLogger(PivotTablePanelPreview.class.getName()).log(Level.INFO, exception.getMessage(), exception);
      }
      }
    }
    
    return true;
  }
  
  /**
   * Initializes the preview panel in the PivotTableEditorWizard
   * @return JPanel
   */
  public JPanel makePivotTablePanelPreview()
  {
    // Stays null when no editor wizard is found, and the caller then sets a null content panel.
    JPanel jPanelPreview = null;
    
    PivotTableEditorWizard pivotTableEditorWizard = getPivotTableEditorWizard();
    if (pivotTableEditorWizard != null)
    {
      // The editor wizard keeps the new preview panel, and the same instance is returned so both
      // refer to one panel.
      pivotTableEditorWizard.setPanelPreview(pivotTableEditorWizard.makePanelPreview(true));
      jPanelPreview = pivotTableEditorWizard.getPanelPreview();

    }
    
    return jPanelPreview;
  }
}
