package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.PivotTableWizard;

/**
 * Wizard page hosting a pivot table rowset panel.
 */
public class PivotTablePanelDisplayAttributes extends PivotTablePanel {

    // 
    // constructs the pivot table panel for use in the wizard
    // pivotTableRowsetPanel - creates access to panels including categories,
    //     data values, etc... 
    //
    public PivotTablePanelDisplayAttributes() {
        super();
    }

    public PivotTablePanelDisplayAttributes(JPanel jPanelContent) {
        super();

        setContentPanel(jPanelContent);
    }
  
    public PivotTablePanelDisplayAttributes(PivotTableRowsetPanel pivotTableRowsetPanel, 
                                            PivotTableWizard pivotTableWizard) {
        super(pivotTableRowsetPanel, pivotTableWizard);
    
        // simply wraps the existing panel so we can host it differently
        // get the contents of PivotTableRowsetPanel and use it for
        // the PivotTablePanelDisplayAttributes
        //
        setContentPanel(pivotTableRowsetPanel);
    }
  
    public void initialize() {
        super.initialize();
        setLayout(new BorderLayout());

        if (getContentPanel() != null) {
            add(getContentPanel(),BorderLayout.CENTER);
        }
    }

    /**
     * Updates the UI panel given a boolean update flag, or updates the internal
     * data storage values based upon the contents and state of the UI panel.
     * 
     * @param bUpdateUI if true, then update the panel from XML, else update XML from
     * the panel.
     * 
     * @return true if the update was successful.
     */
    @Override
    public boolean updateData(boolean bUpdateUI) {
        if (bUpdateUI) {
            updatePanelfromXML();
        } else {
            if (!isWizardCanceled()) {
                updateXMLfromPanel();
            }
        }
        
        return true;
    }
  
    protected boolean updatePanelfromXML() {
  
        PivotTableRowsetPanel pivotTableRowsetPanel = getPivotTableRowsetPanel();
        
        if (pivotTableRowsetPanel != null) {
            // if the layout edit panel includes data that may be loaded, then allow
            // advance.
            //
            setCanAdvance(!pivotTableRowsetPanel.isLayoutDataSourceEmpty());
        }
        
        return true;
    }
  
    protected boolean updateXMLfromPanel() {

        // The result is discarded; nothing is written back and the method always returns true.
        getPivotTableRowsetPanel();

        return true;
    }
}
