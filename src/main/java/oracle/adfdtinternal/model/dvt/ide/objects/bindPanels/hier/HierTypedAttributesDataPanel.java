/*
 * Fills the panel, on initialize, with one collection summary panel built from the typed-attribute
 * collection and decorator of the shared panel model. cleanUp and reset do nothing.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.awt.BorderLayout;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;

/**
 * Panel to bind Pivot Table Typed Attribute Values.
 */
public class HierTypedAttributesDataPanel extends BasePanel {
    protected HierBindPanelModel m_panelModel = null;
    
    public HierTypedAttributesDataPanel(ControlBinding controlBinding, 
                                        HierBindPanelModel panelModel) {
        super(controlBinding);
        // The model is only stored here and read in initialize, so it must be set, not null, by
        // then.
        m_panelModel = panelModel;
    }
    
    /********************************************************
     ***** Interface implementation                     *****
     ********************************************************/
    
    public void cleanUp() { }
    
    /*
     * @see BasePanel
     */
    public void initialize() {
        setLayout(new BorderLayout(0, 0));
        
        // A new summary panel is built on each call, so calling initialize twice would add a
        // second one to the center.
        DvtCollectionSummaryPanel dataAccessorPanel = 
            new DvtCollectionSummaryPanel(m_panelModel.getDataValueTypedAttributesCollection(),
                                          m_panelModel.getDataValueTypedAttributesDecorator());
        
        add(dataAccessorPanel, BorderLayout.CENTER);
        
    }
    
    public void reset() { }
}
