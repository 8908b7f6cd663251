/*
 * Flags registered combo boxes whose selected values clash. Each registered MembersCombo maps to a
 * ComboState that holds its last reported value, a validity flag and its error message. On every
 * selectionChanged event the validator does three things in order. It resets every state to valid
 * and clears each combo's error, then stores the new value for the reporting combo. It compares
 * every pair of stored values without regard to case, and finally sets the error message on each
 * combo left invalid. Combos join through the constructor's table or addCombo.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.ComboSelectionChangedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

/**
 *
 * This class is used to detect erroneous selections of the members comboboxes
 * on the name/value members pairs panel that is a part of the data panel component.
 */
public class ComboSelectionValidator implements ComboSelectionChangeListener
{
    
    /**
     * Keys are the combos themselves; each state object is shared by every shallow clone of this
     * table, so changes made through a clone are visible here.
     */
    private Hashtable<MembersCombo, ComboState> m_hashMapComboSelections = new Hashtable<MembersCombo, ComboState>();
    private List<MembersCombo> m_dependencies = new ArrayList<MembersCombo>();
    private ComboState m_comboState;
    private String ADD = "add";
    private String REMOVE = "remove";
    
    /**
     * Constructor.
     */
    public ComboSelectionValidator(Hashtable _combos)
    {
        super();
        initializeHashtable(_combos);
    }
    
    /*
     * Method to initialize this hashtable with the combo boxes to monitor
     */ 
    public void initializeHashtable(Hashtable _combos)
    {
        // The table is emptied first, so a second call replaces the monitored set rather than
        // adding to it.
        if (m_hashMapComboSelections != null)
            m_hashMapComboSelections.clear();
            
        if (_combos != null)
        {
            // The argument is expected to map each MembersCombo to its String validation message;
            // any other key or value type fails the casts below with ClassCastException.
            for (Enumeration _keys = _combos.keys(); _keys.hasMoreElements(); /*EMPTY*/)
            {
                MembersCombo _key = (MembersCombo) _keys.nextElement();
                String _msgText = (String) _combos.get(_key);
                ComboState _comboState = new ComboState();
                _comboState.setValidationMessage(_msgText);
                m_hashMapComboSelections.put(_key, _comboState);
            }
        }
    }
    
    /**
     * The order matters: states must be reset and updated before the scan, and the scan must
     * finish before errors are set, or stale duplicates would keep their errors.
     */
    public void selectionChanged(ComboSelectionChangedEvent e)
    {
        MembersCombo _combo = e.getCombo();
        String _value = e.getValue();
        
        /** update component state */
        updateComboStates(_combo, _value);
        
        /** validate the combo boxes */
        scanMembersCombo();
         
        /** update component(s) validation state */
        updateComboValidation();
    }
     
    /**
     * Return the hashTable containing all the combos states
     */
     
    public Hashtable getComboStates() 
    { 
        return m_hashMapComboSelections; 
    }
    
    /**
     * update the combo item state and value
     */
    private void updateComboStates(MembersCombo combo, String attribute)
    {
        /** Clear the state of other members combos before applying new state for the current combo */
        clearComboState();
        
        // A combo that was never registered still clears all errors, but its value is not
        // recorded, so it never takes part in the duplicate check.
        if (m_hashMapComboSelections.containsKey(combo))
        {
            for (Enumeration _keys = m_hashMapComboSelections.keys(); _keys.hasMoreElements(); /*EMPTY*/)
            {
                MembersCombo _key = (MembersCombo) _keys.nextElement();
                
                // Keys are matched by identity, as in the Hashtable lookup itself.
                if (_key == combo)
                {
                    ComboState _comboState = m_hashMapComboSelections.get(_key);
                    /** update the value for this combo */
                    _comboState.setValue(attribute);
                    break;
                }
            }
        }
    }
    
    private void  scanMembersCombo()
    {
    
        // The loop body runs once because of the break below; the clone is only a snapshot to
        // iterate over.
        for (Object _o = m_hashMapComboSelections.clone(); _o instanceof Hashtable; /*EMPTY*/)
        {
            Hashtable copy1 = (Hashtable)_o;
            for (Enumeration _keys1 = copy1.keys(); _keys1.hasMoreElements(); /*EMPTY*/)
            {
                MembersCombo _key1 = (MembersCombo) _keys1.nextElement();
                ComboState _comboState1 = (ComboState)copy1.get(_key1);
                // Skipping an already invalid combo still finds every clash. For example, if A, B
                // and C all hold "Sales", the pass for A marks A with B and then A with C, so all
                // three end invalid.
                if(_comboState1.getValue()!=null && _comboState1.isValid())
                {
                    Object _o2 = copy1.clone();
                    if(_o2 instanceof Hashtable)
                    {
                        Hashtable copy2 = (Hashtable)_o2;
                        // Removing the outer key keeps a combo from being compared with itself.
                        copy2.remove(_key1);
                        for (Enumeration _keys2 = copy2.keys(); _keys2.hasMoreElements(); /*EMPTY*/)
                        {
                            MembersCombo _key2 = (MembersCombo) _keys2.nextElement();
                            ComboState _comboState2 = (ComboState)copy2.get(_key2);
                            // A null value means no selection and never clashes. Comparison
                            // ignores case, so "Sales" and "sales" mark both combos invalid.
                            if(_comboState2.getValue()!=null && (_comboState1.getValue().equalsIgnoreCase(_comboState2.getValue())))
                            {
                                // Both sides of the pair are marked, so each clashing combo shows
                                // its own message.
                                m_hashMapComboSelections.get(_key1).setState(false);
                                m_hashMapComboSelections.get(_key2).setState(false);
                            }
                        }
                    } 
                }
            } 
            break;
        }          
    }
    
    /*
     * Clear the selection state of the previous combo boxes
     * this handles the case of unregistering combo boxes
     */
    private void clearComboState()
    {
        // This goes through the accessor, so the reset covers the same table that is scanned
        // afterwards.
        Hashtable hashTableComboStates = getComboStates();
        if (hashTableComboStates != null)
        {
            Enumeration enumerationKeys = hashTableComboStates.keys();
            ComboState comboState = null;
            MembersCombo membersComboKey = null;
            if (enumerationKeys != null)
            {
                while(enumerationKeys.hasMoreElements())
                {
                    membersComboKey = (MembersCombo) enumerationKeys.nextElement();
                    if (membersComboKey != null)
                    {
                        comboState = (ComboState) hashTableComboStates.get(membersComboKey);
                        if (comboState != null)
                            comboState.setState(true);
                    }
                    // Hashtable forbids null keys, so every key reaching here is a real combo.
                    clearError(membersComboKey);    // clear error from combo box
                }
            }
        }
        // The dependency list is emptied on each selection change along with the error states.
        if (getDependencies() != null)
            getDependencies().clear();
    }
    
    /**
     * update combo box validation state
     */
    private void updateComboValidation()
    {
        for (Enumeration _keys = m_hashMapComboSelections.keys(); _keys.hasMoreElements(); /*EMPTY*/)
        {
            MembersCombo _key = (MembersCombo) _keys.nextElement();
            ComboState _comboState = m_hashMapComboSelections.get(_key);
            // Only invalid combos are touched here; valid ones already had their errors cleared
            // during the reset.
            if (!_comboState.isValid())
            {
                setError(_key);
            }
        }
    }
    
    /**
     * update the list of dependent members combo
     */
    private void updateDependencies(MembersCombo src, MembersCombo dependent, String operation)
    {
        if (operation.equals(ADD))
        {
            if (m_dependencies.contains(src) == false)
                m_dependencies.add(src);
            if (m_dependencies.contains(dependent) == false)
                m_dependencies.add(dependent);
        }
        // remove from validation table
        else
        {
            if (m_dependencies.contains(src))
            {
                clearError(src);
                m_dependencies.remove(src);
            }
        }
    }
    
    /** Clear combo box error */
    private void clearError(MembersCombo combo)
    {
        combo.setError(null);
    }
    
    /** Set combo box error */
    private void setError(MembersCombo combo)
    {
        String _errorMsg = getErrorMessageForCombo(combo);
        combo.setError(_errorMsg);
    }
    
    /** get the error message for this combo */
    private String getErrorMessageForCombo(MembersCombo combo)
    {
        // The shared resource message is the fallback for a combo with no state. A registered
        // combo's own message replaces it, even when that message is null.
        String _msg = DvtBindingResources.getResource("MEMBERS_COMBO_VALIDATION_MSG");
        final ComboState _state = m_hashMapComboSelections.get(combo);
        if (_state != null)
        {
            _msg = _state.getValidationMessage();
        }
        return _msg;
    }
    
    /**
     * Registering a combo that is already present replaces its state, dropping its stored value
     * and resetting it to valid.
     */
    public void addCombo(MembersCombo combo, String errorMessage)
    {
        ComboState _comboState = new ComboState();
        _comboState.setValidationMessage(errorMessage);
        m_hashMapComboSelections.put(combo, _comboState);
    }

    /**
     * Get the list of depedencies to be used during error validation
     */
    protected List<MembersCombo> getDependencies()
    {
        return m_dependencies;
    }
    

    /**
     * Holds one combo's last selected value, whether it currently clashes with another, and the
     * message to show when it does.
     */
    class ComboState
    {
        private String m_value;
        /**
         * A state starts valid, so a new combo shows no error until a scan finds a clash.
         */
        private boolean m_isValid = true;
        private String m_translValidationMsg;
        
        /**
         * The scan only uses the no-argument form; this form lets a caller set all three fields at
         * once.
         */
        public ComboState(String value, boolean state, String msg)
        {
            m_value = value;
            m_isValid = state;
            m_translValidationMsg = msg;
        } 
         
        public ComboState()
        {
        }

        public void setValue(String value)
        {
            m_value = value;
        } 

        public String getValue()
        {
            return m_value;
        } 

        public boolean isValid()
        {
            return m_isValid;
        }

        public void setState(boolean state)
        {
            m_isValid = state;
        }
        
        public void setValidationMessage(String message)
        {
            m_translValidationMsg = message;
        }
        
        public String getValidationMessage()
        {
            return m_translValidationMsg;
        }
        
    }
    
}
