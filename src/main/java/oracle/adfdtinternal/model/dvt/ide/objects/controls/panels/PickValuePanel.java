package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <code>PickValuePanel</code> represents a standard pick panel to display a label next to a combo box.
 */
public class PickValuePanel extends JPanel implements ActionListener, ItemListener
{
     /**
      * Used to describe the horizontal and vertical gap between components in this panel.
      */    
    public static final int GAP = 3;

    /**
     * When true, the label and combo box sit together in a left-aligned flow panel; when false,
     * they go in separate grid columns.
     */
    private boolean m_isFixedSize = true;
    
    private JLabel m_jLabel = new JLabel();

    /**
     * The combo box of this panel; callers usually set a MembersCombo.

      @see JComboBox
     */
    private JComboBox m_jComboBox = new JComboBox();

    /**
     * Holds each listener at most once; see addPickValuePanelListener.
     */
    transient private ArrayList m_arrayListPickValuePanelListeners = new ArrayList();

    /**
     * Construct an instance of <code>PickValuePanel</code>.
     */
    public PickValuePanel()
    {
        // false turns off double buffering; the layout stays the JPanel default until initialize
        // sets a GridBagLayout.
        super(false);
    }

    /**
     * Construct an instance of <code>PickValuePanel</code> with the default text.
     @param strLabelText  a default text.
     @see #setLabel
     @see #getLabel
     */
    public PickValuePanel(String strLabelText)
    {
        super(false);
        // Field initializers have run by now, so the default label is present unless getLabel is
        // overridden.
        if (getLabel() != null)
            getLabel().setText(strLabelText);
    }

    /**
     * Layout the components on the panel. It may be called again, for example after a new
     * combo box was set; the panel is then laid out anew.
     */
    public void initialize()
    {
        // Removing first lets initialize run again without adding the label and combo box twice.
        removeAll();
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
        // Fixed size: label and combo box share one grid cell through a left-aligned flow panel
        // with GAP spacing.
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
                // The label column gets no extra width, so any spare width goes to the combo box
                // column.
                gridBagConstraints.weightx = 0.0;
                gridBagConstraints.weighty = 1.0;        
                add(getLabel(), gridBagConstraints);
           }
        }
       
        if (getComboBox() != null)
        {
            // listenTo unregisters before registering, so repeated calls to initialize never
            // notify this panel twice per combo box event.
            listenTo(getComboBox());
            
            if(m_isFixedSize)
            {
                jPanel.add(getComboBox());
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                // The flow panel holding label and combo box takes the single cell at gridx 0 and
                // all spare width.
                add(jPanel, gridBagConstraints);
            }
            else
            {
                // Not fixed size: the combo box goes in the second column, beside the label at
                // gridx 0.
                gridBagConstraints.gridx = 1;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                gridBagConstraints.insets = new Insets( GAP, GAP, GAP, GAP );
                add(getComboBox(), gridBagConstraints);              
            }
        }
    }

    /**
     * Set the label JLabel component of PickValuePanel.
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
     * Set the combo box of the PickValuePanel. If the panel is already laid out, the new combo
     * box takes the old one's place and the panel listens to it instead.
     @param jComboBox     combo box
     */
    public void setComboBox(JComboBox jComboBox)
    {
        JComboBox jComboBoxOld = m_jComboBox;
        // The field changes even when there is no old combo box, in which case the new one is only
        // laid out and listened to by the next initialize.
        m_jComboBox = jComboBox;
        if (jComboBoxOld == null || jComboBoxOld == jComboBox)
            return;
        jComboBoxOld.removeActionListener(this);
        jComboBoxOld.removeItemListener(this);
        Container parent = jComboBoxOld.getParent();
        // The old combo box sits directly in this panel when not fixed size, or inside the flow
        // panel when fixed size; anywhere else only its listeners are dropped.
        if (parent != null && (parent == this || parent.getParent() == this))
        {
            // The position is taken before removal so the new combo box lands where the old one
            // was, e.g. index 1 after the label in the flow panel.
            int nIndex = getComponentIndex(parent, jComboBoxOld);
            // Constraints must be read before remove, since GridBagLayout forgets a removed
            // component; a FlowLayout parent needs none, so null is passed.
            Object constraints = parent.getLayout() instanceof GridBagLayout ?
                ((GridBagLayout)parent.getLayout()).getConstraints(jComboBoxOld) : null;
            parent.remove(jComboBoxOld);
            if (jComboBox != null)
            {
                parent.add(jComboBox, constraints, nIndex);
                listenTo(jComboBox);
            }
            // The panel was already laid out, so the swap must be validated and painted again to
            // show.
            parent.revalidate();
            parent.repaint();
        }
    }

    /**
     * Get the combo box of the PickValuePanel.
     @return jComboBox    combo box.
     */
    public JComboBox getComboBox()
    {
        return m_jComboBox;
    }
    
    /**
     * Add a PickValuePanelListener to the PickValuePanel.
     @param pickValuePanelListener the listener to add.
     @see PickValuePanelListener
     */
    public void addPickValuePanelListener(PickValuePanelListener pickValuePanelListener)
    {
        // Duplicates are ignored, so a listener is notified once per change even if added twice.
        if(getPickValuePanelListeners().indexOf(pickValuePanelListener) == -1)
            getPickValuePanelListeners().add(pickValuePanelListener);
    }

    /**
     * Pass an action of the combo box on to the listeners.
       @param actionEvent the combo box's action event.
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        // A new event for each call, wrapping the combo box's own event so listeners can reach it.
        fireActionPerformed(new PickValuePanelEvent(this, actionEvent));
    }

    /**
     * Pass a selection change of the combo box on to the listeners.
       @param itemEvent the combo box's item event.
     */
    public void itemStateChanged(ItemEvent itemEvent)
    {
        fireItemStateChanged(new PickValuePanelEvent(this, itemEvent));
    }

    /**
     * Notifies listeners in the order they were added, on the calling thread.
     */
    protected void fireActionPerformed(PickValuePanelEvent pickValuePanelEvent)
    {
        // Iterating a copy lets a listener add or remove listeners while being notified.
        Iterator iterator = new ArrayList(getPickValuePanelListeners()).iterator();
        while(iterator.hasNext())
            ((PickValuePanelListener)iterator.next()).actionPerformed(pickValuePanelEvent);
    }

    /**
     * Notifies listeners in the order they were added, on the calling thread.
     */
    protected void fireItemStateChanged(PickValuePanelEvent pickValuePanelEvent)
    {
        Iterator iterator = new ArrayList(getPickValuePanelListeners()).iterator();
        while(iterator.hasNext())
            ((PickValuePanelListener)iterator.next()).itemStateChanged(pickValuePanelEvent);
    }
    
    /**
     * Get the list of the PickValuePanelListener.
       @return A list contains the PickValuePanelListener.
     */    
    protected List getPickValuePanelListeners()
    {
        return m_arrayListPickValuePanelListeners;
    }
    
    /**
     * Read only by initialize, so a change takes effect the next time the panel is laid out.
     */
    public void setIsFixedSize(boolean fixed)
    {
        m_isFixedSize = fixed;
    }

    /**
     * clear
     * The panel keeps no value of its own: the combo box's selection belongs to whatever the
     * combo box writes to, so it is left as it is.
     * @param bCleanUp true stops listening to the combo box and drops this panel's listeners
     */
    protected void clear(boolean bCleanUp)
    {
        // With false nothing is done.
        if (bCleanUp)
        {
            if (getComboBox() != null)
            {
                getComboBox().removeActionListener(this);
                getComboBox().removeItemListener(this);
            }
            getPickValuePanelListeners().clear();
        }
    }

    /**
     * Listen to a combo box once.
     */
    private void listenTo(JComboBox jComboBox)
    {
        // Removing before adding keeps this panel registered at most once, however often it is
        // called.
        jComboBox.removeActionListener(this);
        jComboBox.removeItemListener(this);
        jComboBox.addActionListener(this);
        jComboBox.addItemListener(this);
    }

    /**
     * Compares by identity; returns -1 if the combo box is not a child of parent.
     */
    private static int getComponentIndex(Container parent, JComboBox jComboBox)
    {
        for (int nIndex = 0; nIndex < parent.getComponentCount(); nIndex++)
        {
            if (parent.getComponent(nIndex) == jComboBox)
                return nIndex;
        }
        return -1;
    }
}
