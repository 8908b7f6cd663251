package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <code>EditValuePanel</code> represents a standard edit panel to display a label next to a text field.
 */
public class EditValuePanel extends JPanel implements FocusListener
{
     /**
      * Used to describe the horizontal and vertical gap between components in this panel.
      */    
    public static final int GAP = 3;
    /**
     * Used in the default text field size.
     */
    public static final int TEXTFIELD_WIDTH = 210;
    /**
     * Used in the default text field size.
     */
    public static final int TEXTFIELD_HEIGHT = 20;
    /**
     * Used in the default text field size.
     */
    public static final int TEXTFIELD_COLUMNS = 26;

    /**
     * When true, the label and text field sit together in a left-aligned flow panel; when false,
     * they go in separate grid columns.
     */
    private boolean m_isFixedSize = true;
    
    private JLabel m_jLabel = new JLabel("X Axis Value:");

    /**
     * The text field of this panel.

      @see JTextField
     */
    private JTextField m_jTextField = new JTextField(TEXTFIELD_COLUMNS);

    /**
     * Used to store the references to the text in the text field.
     @see #setTextFieldText
     @see #getTextFieldText
     @see #focusGained
     @see #focusLost
     */
    private String m_strTextFieldText = null;

    /**
     * Holds each listener at most once; see addEditValuePanelListener.
     */
    transient private ArrayList m_arrayListEditValuePanelListeners = new ArrayList();

    /**
     * Construct an instance of <code>EditValuePanel</code>.
     */
    public EditValuePanel()
    {
        super(false);
    }

    /**
     * Construct an instance of <code>EditValuePanel</code> with the default text.
     @param strLabelText  a default text.
     @see #setLabel
     @see #getLabel
     */
    public EditValuePanel(String strLabelText)
    {
        super(false);
        // The label always exists at this point, since the field is initialised with a default
        // JLabel, so the given text replaces that default.
        if (getLabel() != null)
            getLabel().setText(strLabelText);
    }

    /**
     * Layout the components on the panel.
     */
    public void initialize()
    {
        GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // start in the first row/column
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Stretch the component horizontally if there is empty space
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Where to place the component. Left-aligned by default
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
                
        JPanel jPanel = new JPanel();
        if(m_isFixedSize)
        {
            FlowLayout _layout = new FlowLayout(FlowLayout.LEFT,GAP,GAP);
            jPanel.setLayout(_layout);
        }
        
        if (getLabel() != null)
        {
           if(m_isFixedSize) 
               jPanel.add(getLabel());
           else
           {
                gridBagConstraints.weightx = 0.0;
                gridBagConstraints.weighty = 1.0;        
                add(getLabel(), gridBagConstraints);
           }
        }
       
        if (getTextField() != null)
        {
            // The panel tracks its own field's focus, so it can compare the text before and after
            // an edit.
            getTextField().addFocusListener(this);
            setTextFieldSize();
            
            if(m_isFixedSize)
            {
                jPanel.add(getTextField());
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                add(jPanel, gridBagConstraints);
            }
            else
            {
                gridBagConstraints.gridx = 1;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                gridBagConstraints.insets = new Insets( GAP, GAP, GAP, GAP );
              add(getTextField(), gridBagConstraints);              
            }
        }
    }

    /**
     * Set the label JLabel component of EditValuePanel.
     @param jLabel       label component.
     */
    public void setLabel(JLabel jLabel)
    {
        m_jLabel = jLabel;
    }

    /**
     * Get the label component of this panel.
     @return jLabel label
     */
    public JLabel getLabel()
    {
        return m_jLabel;
    }

    /**
     * Set the text field of the EditValuePanel.
     @param jTextField     textfield
     */
    public void setTextField(JTextField jTextField)
    {
        m_jTextField = jTextField;
    }

    /**
     * Get the text field of the EditValuePanel.
     @return jTextField    textfield.
     */
    public JTextField getTextField()
    {
        return m_jTextField;
    }
    
    /**
     * Add an EditValuePanelListener to the EditValuePanel.
     @param editValuePanelListener the listener to add.
     @see EditValuePanelListener
     */
    public void addEditValuePanelListener(EditValuePanelListener editValuePanelListener)
    {
        // Duplicates are ignored, so a listener is notified once per change even if added twice.
        if(getEditValuePanelListeners().indexOf(editValuePanelListener) == -1)
            getEditValuePanelListeners().add(editValuePanelListener);
    }

    /**
     * Remove an EditValuePanelListener from the EditValuePanel
     @param editValuePanelListener remove the listener
     @see EditValuePanelListener
     */
    public void removeEditValuePanelListener(EditValuePanelListener editValuePanelListener)
    {
        getEditValuePanelListeners().remove(editValuePanelListener);
    }

    /**
     * Remember the current text when the text field gains focus.
       @param focusEvent focus event.
       @see #focusLost
     */
    public void focusGained(FocusEvent focusEvent)
    {
        if (getTextField() != null)
            setTextFieldText(getTextField().getText());
    }

    /**
     * Fire an event when the editing state of the EditValuePanel changed.
       @param focusEvent focus event when the state of the editing panel changed.
       @see #focusGained
     */
    public void focusLost(FocusEvent focusEvent)
    {
        // Compares against the text remembered on focusGained; if focus was never gained the old
        // value is null and any text counts as a change.
        String strTextFieldTextOld = getTextFieldText();
        if (getTextField() != null)
        {
            String strTextFieldTextNew = getTextField().getText();
            // Fires only when the text actually differs, so just tabbing through the field raises
            // no event.
            if(!strTextFieldTextNew.equals(strTextFieldTextOld))
                fireItemStateChanged(new EditValuePanelEvent(this, focusEvent));
        }
    }

    /**
     * Set the text in the textfield.
     */
    public void setTextFieldText(String strTextFieldText)
    {
        m_strTextFieldText = strTextFieldText;
        // Also reapplies the fixed preferred and minimum size of 210 by 20 pixels to the text
        // field.
        setTextFieldSize();
    }

    /**
    * Get the text in the textfield.
      @return m_strTextFieldText.
      @see #setTextFieldText
    */
    public String getTextFieldText()
    {
        return m_strTextFieldText;
    }

    /**
     * Notifies listeners in the order they were added, on the calling thread.
     */
    protected void fireItemStateChanged(EditValuePanelEvent editValuePanelEvent)
    {
        if (getEditValuePanelListeners() != null)
        {
            Iterator iterator = getEditValuePanelListeners().iterator();
            if(iterator != null)
            {
                EditValuePanelListener editValuePanelListener = null;
                while(iterator.hasNext())
                {
                    editValuePanelListener = (EditValuePanelListener)iterator.next();
                    editValuePanelListener.itemStateChanged(editValuePanelEvent);
                }
            }
        }
    }
    
    /**
     * Get the list of the EditValuePanelListener.
       @return A list contains the EditValuePanelListener.
     */    
    protected List getEditValuePanelListeners()
    {
        return m_arrayListEditValuePanelListeners;
    }
    
    public void setIsFixedSize(boolean fixed)
    {
        m_isFixedSize = fixed;
    }
    
    public boolean isFixedSize()
    {
        return m_isFixedSize;
    }
    
    /**
     * Throws if the text field was set to null.
     */
    void setTextFieldSize()
    {
       // set default size for the text field
       getTextField().setPreferredSize(new Dimension(TEXTFIELD_WIDTH,TEXTFIELD_HEIGHT));
       getTextField().setMinimumSize(new Dimension(TEXTFIELD_WIDTH,TEXTFIELD_HEIGHT));        
    }
}
