/*
 * Builds a popup menu with a data-value item and an attribute submenu. Choosing the data-value
 * item opens an edit dialog, and the value it returns is kept for getDataValue; the submenu is
 * added empty here.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog.EditDataValueDialog;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;

public class AddAttributeMenu extends JPopupMenu 
{
    private JMenu m_submenu;

    public AddAttributeMenu ()
    {
        String _translatebleText = DvtBindingResources.getResource("GRAPH_ADD_ATTR_MENU_DATA"); //NLS-1 
        JMenuItem jMenuItemDataValue = new JMenuItem(_translatebleText);
        jMenuItemDataValue.setMnemonic(KeyEvent.VK_V); // NO18N
        this.add(jMenuItemDataValue);
        // Arming the item shows it highlighted as the current choice when the popup opens.
        jMenuItemDataValue.setArmed(true);
        jMenuItemDataValue.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                // The dialog is built on first use with no parent frame and reused afterwards, so
                // it keeps its state between openings.
                if (m_editDataValue == null)
                    m_editDataValue = new EditDataValueDialog((Frame) null,
                                                              DvtBindingResources.getResource("GRAPH_EDT_DATA_VALUE_DLG_TITLE")); //NLS-1 
                boolean bRetVal = m_editDataValue.runDialog();
                // Only a true result from runDialog replaces the stored value; any other result
                // keeps the previous one.
                if (bRetVal == true) 
                    m_dataValue = m_editDataValue.getDataValue();
            }
        });
        
        _translatebleText =  DvtBindingResources.getResource("GRAPH_ADD_ATTR_MENU_ATTR");  //NLS-1 
        m_submenu = new JMenu(_translatebleText);
        m_submenu.setMnemonic(KeyEvent.VK_A); // NO18N
        this.add(m_submenu);
    }

    /**
     * Returns null until the dialog has been confirmed once.
     */
    public String getDataValue()
    {
        return m_dataValue;
    }

    private EditDataValueDialog m_editDataValue;

    private String m_dataValue;

}
