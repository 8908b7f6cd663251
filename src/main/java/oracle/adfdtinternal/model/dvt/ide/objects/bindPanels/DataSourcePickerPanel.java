/*
 * Wraps another BasePanel beneath a data source picker and mediates iterator changes between them.
 * initialize builds the picker, preselects the wrapped panel's current iterator and listens for
 * selections. Each selection goes through applyDataSource, which lets the wrapped panel veto the
 * change before applying it, and otherwise puts the picker back. Saving, validation, invoke mode
 * and binding type are forwarded to the wrapped panel.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.ide.objects.bindpanels.DataSourceSelectPanel;
import oracle.bali.ewt.dialog.JEWTDialog;

/**
 * Panel wrapper for the DataSourceSelectPanel. This generally wraps an attribute mapper panel
 * and handles dataSource changes
 */
public class DataSourcePickerPanel extends BasePanel {
    /**
     * Property name carried by the change events offered to the wrapped panel.
     */
    public static String DATASOURCE_CHANGED = "datasource_changed";
    private BasePanel _centerPanel;
    private DataSourceSelectPanel _dsPicker;
    /**
     * Id of the last applied iterator, null when the wrapped panel had none; compared with each
     * new selection and restored after a veto.
     */
    private String _oldIterId;

    public DataSourcePickerPanel(ControlBinding controlInstance) {
        super(controlInstance);
    }

    public DataSourcePickerPanel(BasePanel centerPanel, ControlBinding controlInstance) {
        this(controlInstance);
        _centerPanel = centerPanel;
    }

    /**
     * Delegates saving to the wrapped panel.
     * @param ed
     */
    public void saveToDef(CubicHierEditor ed) {
        if (_centerPanel != null) {
            _centerPanel.saveToDef(ed);
        }
    }


    /**
     * Delegates validation to the wrapped panel.
     * @param ed
     */
    public void validateEditPanel(CubicHierEditor ed) throws PropertyVetoException {
        if (_centerPanel != null) {
            _centerPanel.validateEditPanel(ed);
        }
    }


    /**
     * Refills the picker's choices; does nothing before initialize has created the picker.
     */
    public void reset() {
        if (_dsPicker != null) {
            _dsPicker.repopulateCombo();
        }
    }

    /**
     * Requires a CtrlCubicHier binding and a wrapped panel from the two-argument constructor,
     * since both are dereferenced here. Gantt bindings, including subclasses of CtrlGantt, get the
     * d mnemonic on the picker button.
     */
    @Override
    public void initialize() {
        CtrlCubicHier cci = (CtrlCubicHier)getControlBinding();
        _dsPicker = new DataSourceSelectPanel(cci);
        String label =
            cci.getDataSourceLabel();
        if (label != null) {
            _dsPicker.setLabelText(label);
        }
        if (CtrlGantt.class.isAssignableFrom(cci.getClass())) {
            _dsPicker.setButtonMnemonic('d');
        }
        IteratorBinding curIterator = _centerPanel.getIteratorBinding();
        _oldIterId = curIterator != null ? curIterator.getId() : null;
        _dsPicker.setSelectedIterator(_oldIterId);
        setLayout(new BorderLayout(0, 0));
        add(_dsPicker, BorderLayout.CENTER);
        // Applies the choice without forcing, then enables the OK button of the enclosing dialog
        // when one is found.
        _dsPicker.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    applyDataSource(false);
                    Container c = getJEWTDialog(_dsPicker);
                    if (null != c) {
                        ((JEWTDialog)c).setOKButtonEnabled(true);
                    }
                }
            });
        setInitialized(true);
    }

    /*
     *  This method returns the nearest enclosing JEWTDialog so that
     *  its OK button can be enabled when the data source changes
     */
    private Container getJEWTDialog(Container panel) {
        if (null == panel) {
            return null;
        }
        // Compares the exact class name, so a subclass of JEWTDialog is not matched and the walk
        // continues upward until the parent chain ends in null.
        if (panel.getClass().getName().equals("oracle.bali.ewt.dialog.JEWTDialog")) {
            return panel;
        }
        return getJEWTDialog(panel.getParent());
    }

    public void cleanUp() {
    }

    /**
     * A null selection does nothing, and an unchanged id does nothing unless bForceApplyIfChanged
     * is true. Example: with Iter1 applied and Iter2 chosen, an event from Iter1 to Iter2 goes to
     * iteratorBindingChanging. If accepted, iteratorBindingChanged receives it and Iter2 becomes
     * the applied id; otherwise the picker reverts to Iter1.
     */
    public void applyDataSource(boolean bForceApplyIfChanged) {
        String id = _dsPicker.getSelectedIteratorId();
        if (null == id) {
            return;
        }
        
        if (!bForceApplyIfChanged && id.equals(_oldIterId)) {
            return;
        }
        PropertyChangeEvent dataSourceChanged = new PropertyChangeEvent(this, DATASOURCE_CHANGED, _oldIterId, id);
        if (_centerPanel.iteratorBindingChanging(dataSourceChanged)) {
            _centerPanel.iteratorBindingChanged(dataSourceChanged);
            _oldIterId = id;
        } else {
            _dsPicker.setSelectedIterator(_oldIterId);
        }
    }
    
    public void setInvokeMode(int nInvokeMode) {
      super.setInvokeMode(nInvokeMode);
      _centerPanel.setInvokeMode(nInvokeMode);
    }
    
    
    public void setBindingType(int nBindingType) {
      super.setBindingType(nBindingType);
      _centerPanel.setBindingType(nBindingType);
    }
}
