package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JButton;

import oracle.dss.util.gui.component.list.JListMutable;

/**
 * DvtControlBarButton is a specialized iteration of a JButton and
 * commonly used within a DvtControlBar to perform a specific function.
 *
 * One of the key differences between the DvtControlBuarButton and
 * a JButton is the property state which is differentiated between
 * DEFAULT, DISABLED and ENABLED. Use of this allows the user to
 * set this property independent of inherent button actions and
 * at any time to cause the button to become disabled regardless
 * of the function and to set it back to normal.
 */
public class DvtControlBarButton extends JButton
{
    /**
     * DISABLED and ENABLED make setEnabled ignore its argument; DEFAULT and any unknown value pass
     * the argument through.
     */
    public static final int DEFAULT = -1;
    public static final int DISABLED = 0;
    public static final int ENABLED = 1;

    /**
     * With NO_LIMIT, getLimitReached always returns false.
     */
    public static final int NO_LIMIT = -1;
     
    public DvtControlBarButton()
    {
    }

    public DvtControlBarButton (DvtControlBar dvtControlBar)
    {
        // Assign the owner
        setDvtControlBar(dvtControlBar);
    }

    public DvtControlBarButton (JListMutable jListMembers)
    {
        // Assign the JList that belongs to this button
        setJListMembers(jListMembers);
    }

    public DvtControlBarButton (Component componentOwner)
    {
        // Assign the owner
        setOwner(componentOwner);
    }

    public Component getOwner ()
    {
        // Return the actual owner component's handle
        return m_componentOwner;
    }

    public void setOwner (Component componentOwner)
    {
        // Assign the owner
        m_componentOwner = componentOwner;
    }

    public int getState ()
    {
        // Return the state
        return m_nState;
    }

    public void setState (int nState)
    {
        // Assign the state
        m_nState = nState;
    }

    /**
     * Setting the state alone does not change the button; setEnabled must be called again for the
     * new state to take effect.
     */
    public void setEnabled (boolean bEnabled)
    {
        // Based upon the button's property state, override the
        // setting of the enabled state
        switch (getState())
        {
            case DEFAULT:
                // Use the enabled state sent into the method
                break;
            case DISABLED:
                // Override and force the enabled state to false
                bEnabled = false;
                break;
            case ENABLED:
                // Override and force the enabled state to true
                bEnabled = true;
                break;
            default:
                // Use the enabled state sent into the method
                break;
        }

        // Set the enabled state in the super class
        super.setEnabled(bEnabled);
    }

    public boolean getLimitReached()
    {
        // Check to see if we need to limit the number of
        // entries allowed in the associated JList
        return getLimitReached(getJListMembers());
    }

    /**
     * The list model must be a DefaultListModel or the cast throws ClassCastException; a null list
     * never counts as the limit being reached.
     */
    public boolean getLimitReached(JListMutable jListMutable)
    {
        // Initialize the return value
        boolean bLimitReached = false;
        if((getValueLimit() != NO_LIMIT) &&
           (jListMutable != null))
        {
            // Get the associated JList's data model
            DefaultListModel defaultListModel = (DefaultListModel)jListMutable.getModel();
            if (defaultListModel != null)
            {
                // Check the associated JList's data model size
                // against our value limit
                if (defaultListModel.getSize() >= getValueLimit())
                    bLimitReached = true;
            } 
        }
        return bLimitReached;
    }

    public void setJListMembers (JListMutable jListMembers)
    {
        // Assign the JList of data value entries
        m_jListMembers = jListMembers;
    }

    public JListMutable getJListMembers ()
    {
        // Return the JList of data value entries
        return m_jListMembers;
    }

    public void setValueLimit (int nValueLimit)
    {
        // Assign the data value entry limit
        m_nValueLimit = nValueLimit;
    }

    public int getValueLimit ()
    {
        // Return the data value entry limit
        return m_nValueLimit;
    }

    public void setDvtControlBar (DvtControlBar dvtControlBar)
    {
        // Assign the owner
        m_dvtControlBar = dvtControlBar;
    }

    public DvtControlBar getDvtControlBar ()
    {
        // Return the actual owner's handle
        return m_dvtControlBar;
    }

    private int m_nState = DEFAULT;
    private JListMutable m_jListMembers = null;
    private int m_nValueLimit = NO_LIMIT;
    private Component m_componentOwner = null;
    private DvtControlBar m_dvtControlBar = null;
}
