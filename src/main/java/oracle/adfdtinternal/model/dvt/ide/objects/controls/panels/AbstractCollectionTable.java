package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import javax.swing.JPanel;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionTable;

/**
 * Base panel holding a DvtCollectionTable that subclasses create; m_table stays null until then.
 */
public class AbstractCollectionTable extends JPanel {
    
    protected DvtCollectionTable m_table = null;
    
    /** whether the checkbox is always editable */
    protected boolean _alwaysEditable = true;

    public AbstractCollectionTable() {
        super();
    }

    public DvtCollectionTable getCollectionTable() {
        return m_table;
    }

    /**
     * Check if the checkbox is always editable
     * @return true if the checkbox is always editable
     */
    public boolean isAlwaysEditable(){
        return _alwaysEditable;
    }


}
