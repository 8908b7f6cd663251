package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.bali.ewt.util.FocusUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.javatools.icons.OracleIcons;

/**
 * Popup menu. The menu contains only one list (the member list).
 */
public class MembersPanelMenu extends JPopupMenu
    implements FocusListener, ListSelectionListener,
        KeyListener, MouseListener
{
    /**
     * Bounds for the list height: one row at least, thirty at most, whatever the member count.
     */
    public static int VISIBLE_ROW_COUNT_MIN = 1;
    public static int VISIBLE_ROW_COUNT_MAX = 30;

    private AttributeDefinition[] m_attrDefs;
    private String[] m_strMembers;
    private ListModel m_listModel = null;
    /**
     * Selection tracked separately from the JList; -1 means none and makes both getSelected
     * methods return null.
     */
    private int m_nSelectedIndex = -1;
    private int m_visibleRowCount = 5;
    // Member list.
    private JList m_jList = null;
    /**
     * Listeners told when a member is chosen by Enter or a click, not on every move of the list
     * highlight.
     */
    private List m_listListSelectionListeners = new ArrayList();

    public MembersPanelMenu(ListModel listModel)
    {
        setListModel(listModel);
        initialize();
    }

    public MembersPanelMenu(String[] members)
    {
        setMembers(members);
        initialize();
    }

    /**
     * Constructs a Menu object according to the specified attributes.
     * @param attrDefs attributes.
     */
    public MembersPanelMenu(List<AttributeDefinition> attrDefs)
    {
        this(attrDefs, null);
    }
    
    /**
     * Constructs a Menu object according to the specified attributes and members its already used.
     * @param attrDefs -- attributes.
     * @param membersInUsed -- list of members which is used already and should be filtered.
     */
    public MembersPanelMenu(List<AttributeDefinition> attrDefs, List<String> membersInUsed)
    {
        if (attrDefs != null)
        {
            setAttrDefs(attrDefs.toArray(new AttributeDefinition[attrDefs.size()]));
            if (membersInUsed != null && membersInUsed.size() > 0)
            {
                Object[] filtered = applyFilter(getAttrDefs(), membersInUsed);
                setAttrDefs(filtered == null ? null
                    : Arrays.copyOf(filtered, filtered.length, AttributeDefinition[].class));
            }
            setMembers(getAttrDefs() == null ? ADFmUtils.getMembers(attrDefs)
                : ADFmUtils.getMembers(Arrays.asList(getAttrDefs())));

            // With null attrDefs nothing is set up and getList() stays null; methods that use the
            // list without a check will then throw.
            initialize();
        }
    }

    /**
     * Updates the list model (the data is displayed in the JList of the menu).
     * Affects getMembers() and getDefaultVisibleRowCount() methods results.
     * @param attrDefs -- attributes.
     */
    public void updateListModel(List<AttributeDefinition> attrDefs)
    {
        if(getList() != null)
        {
            setAttrDefs(attrDefs == null ? null : attrDefs.toArray(new AttributeDefinition[attrDefs.size()]));
            if (attrDefs != null)
            {
                setMembers(ADFmUtils.getMembers(attrDefs));
            }
            ListModel listModel = getList().getModel();
            if(listModel instanceof DefaultListModel)
            {
                DefaultListModel defaultListModel = (DefaultListModel)listModel;

                if(defaultListModel != null)
                {
                    defaultListModel.removeAllElements();
                    if(attrDefs == null)
                    {
                        // Returning here skips the row count update, so the popup keeps its old
                        // height after it is cleared.
                        return;
                    }
                    for (int i = 0; i < attrDefs.size(); i++)
                    {
                        defaultListModel.addElement(attrDefs.get(i).getName());
                    }
                }
            }
            setProperVisibleRowCount();
        }
    }

    /**
     * ListSelectionListener implementation.
     */
    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent)
    {
        if(getList() != null)
        {
            setSelectedIndex(getList().getSelectedIndex());
        }
    }

    /**
     * Gets the selected attribute definition.
     * @return the selected attribute definition, or null if there is none.
     */
    public AttributeDefinition getSelectedAttributeDefinition()
    {
        if (getAttrDefs() != null && getSelectedIndex() >= 0 &&
            getSelectedIndex() < getAttrDefs().length)
        {
            return getAttrDefs()[getSelectedIndex()];
        }
        return null;
    }

    /**
     * Gets the selected member.
     * @return the selected member, or null if there is none.
     */
    public String getSelectedMember()
    {
        if (getMembers() != null && getSelectedIndex() >= 0 &&
            getSelectedIndex() < getMembers().length)
        {
            return getMembers()[getSelectedIndex()];
        }
        return null;
    }

    /**
     * @return the selected index
     */
    public int getSelectedIndex()
    {
        return m_nSelectedIndex;
    }

    /**
     * @param aNSelectedIndex the selected index
     */
    public void setSelectedIndex(int aNSelectedIndex)
    {
        this.m_nSelectedIndex = aNSelectedIndex;
    }

    public void clearSelection()
    {
        setSelectedIndex(-1);
        if (getList() != null)
        {
            getList().setSelectedIndex(-1);
            getList().clearSelection();
        }
    }

    /**
     * Adds an object to the list of listeners that receive events when an item is selected.
     * @param listSelectionListener the object to add to the listener list.
     */
    public void addListSelectionListener(ListSelectionListener listSelectionListener)
    {
        // A listener is added at most once, so a repeated add does not lead to double
        // notification.
        if(getListSelectionListeners().indexOf(listSelectionListener) == -1)
        {
            getListSelectionListeners().add(listSelectionListener);
        }
    }

    /**
     * Removes an object from the list of listeners.
     * @param listSelectionListener the object to remove from the listener list.
     */
    public void removeListSelectionListener(ListSelectionListener listSelectionListener)
    {
        getListSelectionListeners().remove(listSelectionListener);
    }

    /**
     * KeyListener implementation.
     */
    @Override
    public void keyTyped(KeyEvent keyEvent)
    {
    }

    /**
     * KeyListener implementation.
     */
    @Override
    public void keyPressed(KeyEvent keyEvent)
    {
        // Enter reports the list's current index and closes the popup. Arrow keys only move the
        // highlight, which valueChanged records without telling the listeners.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // Handle only Enter key pressed.
            int nSelectedIndex = getList().getSelectedIndex();
            ListSelectionEvent listSelectionEvent = new ListSelectionEvent(keyEvent.getSource(),
                                                                           nSelectedIndex,
                                                                           nSelectedIndex, true);
            // Kick off selection listeners.
            fireValueChanged(listSelectionEvent);
            // Hide the popup menu.
            setVisible(false);
        }
        else if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            // User just pressed Esc key, so just hide the popup menu.
            setVisible(false);
        }
    }

    /**
     * KeyListener implementation.
     */
    @Override
    public void keyReleased(KeyEvent keyEvent)
    {
    }

    /**
     * MouseListener implementation.
     */
    @Override
    public void mouseClicked(MouseEvent mouseEvent)
    {
        boolean bIgnore = false;
        // Ignore clicks with these modifier bits set.
        if ((mouseEvent.getModifiers() &
            InputEvent.CTRL_MASK) == InputEvent.CTRL_MASK)
        {
            bIgnore = true;
        }

        if ((mouseEvent.getModifiers() &
            InputEvent.SHIFT_DOWN_MASK) == InputEvent.SHIFT_DOWN_MASK)
        {
            bIgnore = true;
        }
        if (!bIgnore)
        {
            // By the time of the click the list has already selected the row under the pointer, so
            // its index is the clicked member.
            int nSelectedIndex = getList().getSelectedIndex();
            ListSelectionEvent listSelectionEvent = new ListSelectionEvent(mouseEvent.getSource(),
                                                                           nSelectedIndex,
                                                                           nSelectedIndex, true);
            // Kick off selection listeners.
            fireValueChanged(listSelectionEvent);
            // Hide the popup menu.
            setVisible(false);
        }
    }

    /**
     * MouseListener implementation.
     */
    @Override
    public void mousePressed(MouseEvent mouseEvent)
    {
    }

    /**
     * MouseListener implementation.
     */
    @Override
    public void mouseReleased(MouseEvent mouseEvent)
    {
    }

    /**
     * MouseListener implementation.
     */
    @Override
    public void mouseEntered(MouseEvent mouseEvent)
    {
    }

    /**
     * MouseListener implementation.
     */
    @Override
    public void mouseExited(MouseEvent mouseEvent)
    {
    }

    /**
     * Notifies all listeners that have registered interest for notification on this event type.
     * @param listSelectionEvent the object to use as the event of interest.
     */
    public void fireValueChanged(ListSelectionEvent listSelectionEvent)
    {
        if(getListSelectionListeners() != null)
        {
            Iterator iterator = getListSelectionListeners().iterator();
            ListSelectionListener listSelectionListener = null;
            // Send member selection event to all listeners.
            while(iterator.hasNext())
            {
                // The list is walked directly, so a listener that adds or removes listeners during
                // the call gets a ConcurrentModificationException.
                listSelectionListener = (ListSelectionListener)iterator.next();
                listSelectionListener.valueChanged(listSelectionEvent);
            }
        }
    }

    /**
     * @return list of listeners that receive events when an item is selected.
     */
    public List getListSelectionListeners()
    {
        return m_listListSelectionListeners;
    }

    /**
     * FocusListener implementation.
     */
    @Override
    public void focusGained(FocusEvent focusEvent)
    {
        // Pass the focus on to the member list.
        getList().requestFocus();
    }

    /**
     * FocusListener implementation.
     */
    @Override
    public void focusLost(FocusEvent focusEvent)
    {
    }

    /**
     * Applies filter to the passed list of attribute definitions or members array.
     * @param memberList -- the array of members (this can be the one of AttributeDefinition objects or Strings).
     * @param membersInUsed -- the list of members, that should be filtered.
     * @return the members not contained in membersInUsed, or null if memberList is null or empty.
     */
    private Object [] applyFilter(Object [] memberList, List<String> membersInUsed)
    {
          // Entries that are neither AttributeDefinition nor String have no name and are dropped
          // from the result.
          if (null == memberList || 0 == memberList.length)
              return null;
          ArrayList<Object> newList = new ArrayList<Object>();
          for(int i = 0; i < memberList.length; i++)
          {
              Object member = memberList[i];
              String name = null;
              if (member instanceof AttributeDefinition)
                  name = ((AttributeDefinition)member).getName();
              else if (member instanceof String)
                  name = (String)member;
              if (null != name)
              {
                  if (!membersInUsed.contains(name))
                      newList.add(member);
              }
          }
          // An empty array, not null, comes back when every member is in use.
          return newList.<Object>toArray(new Object[newList.size()]);
    }

    /**
     * Initializes the menu.
     */
    protected void initialize()
    {
        // We need to disable popup menu focus.
        // Otherwise, problems will appear if we start to use keyboard.
        addFocusListener(this);

        // This may occur if we display menu before the attributes have been properly loaded.
        if (getMembers() != null || getListModel() != null)
        {
            // Create list and populate it with the members.
            if (getListModel() != null)
            {
                setList(new JList(getListModel()));
            }
            else
            {
                DefaultListModel defaultListModel = new DefaultListModel();
                JList jList = new JList(defaultListModel);

                // Elements are added one by one after the JList exists, which is the same model,
                // so the list shows them.
                for (int i = 0; i < getMembers().length; i++)
                {
                    defaultListModel.addElement(getMembers()[i]);
                }

                setList(jList);
            }

            getList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            getList().setBorder(null);
            // We need to set the visible row count before creating
            // the scroll pane.
            setProperVisibleRowCount();

            // Clears any earlier content so only one scroll pane is kept if initialize runs again.
            removeAll();
            JScrollPane scrollPane = new JScrollPane();
            add(scrollPane);
            scrollPane.setBorder(null);
            disableFocus(scrollPane);
            // Put member list into the scroll pane.
            scrollPane.setViewportView(getList());
            setOpaque(false);
            disableFocus(getList());

            // Preselect the first item.
            getList().setSelectedIndex(0);
            disableFocus(this);
            // Set member list cell renderer. For numeric attributes we use different icon.
            getList().setCellRenderer(new MemberCellRenderer());
            // Add listeners.
            getList().addListSelectionListener(this);
            getList().addFocusListener(this);
            getList().addKeyListener(this);
            getList().addMouseListener(this);

            pack();
        }
    }
    
    

                class MemberCellRenderer extends DefaultListCellRenderer
                {
                    /**
                     * Member cell renderer.
                     * @param list the JList we're painting.
                     * @param value the value returned by list.getModel().getElementAt(index).
                     * @param index the cells index.
                     * @param isSelected true if the specified cell was selected.
                     * @param cellHasFocus true if the specified cell has the focus.
                     * @return the member cell.
                     */
                    @Override
                    public Component getListCellRendererComponent(JList list,
                                                                  Object value, int index, boolean isSelected,
                                                                  boolean cellHasFocus)
                    {
                        // Icons are chosen by row index into m_attrDefs, so they match only while
                        // the list rows and attrDefs are in the same order.
                        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                        if (getAttrDefs() != null)
                        {
                            Icon icon = OracleIcons.getIcon("label.png");
                            if (index >= 0 && index < getAttrDefs().length &&
                                ADFmUtils.isNumericAttribute(getAttrDefs()[index]))
                            {
                                icon = OracleIcons.getIcon("field.png");
                            }
                            setIcon(icon);
                        }
                        return this;
                    }
                }

    public JList getList()
    {
        return m_jList;
    }

    protected void setList(JList aJList)
    {
        this.m_jList = aJList;
    }

    /**
     * Row count is the member count limited to the range 1 to 30; for example 0 or 1 members give
     * 1, 12 give 12 and 45 give 30.
     */
    public int getDefaultVisibleRowCount()
    {
        int nVisibleRowCount = VISIBLE_ROW_COUNT_MIN;

        if (getMembers() != null)
        {
            int nMemberCount = getMembers().length;

            if (nMemberCount > VISIBLE_ROW_COUNT_MIN)
            {
                if (nMemberCount <= VISIBLE_ROW_COUNT_MAX)
                {
                    nVisibleRowCount = nMemberCount;
                }
                else
                {
                    nVisibleRowCount = VISIBLE_ROW_COUNT_MAX;
                }
            }
        }

        return nVisibleRowCount;
    }

    public ListModel getListModel()
    {
        return m_listModel;
    }

    public void setListModel(ListModel aListModel)
    {
        this.m_listModel = aListModel;
    }

    /**
     * A supplied list model takes priority over the stored array, and its contents are read again
     * on every call.
     */
    public String[] getMembers()
    {
        String[] strMembers = null;

        if (getListModel() != null)
        {
            strMembers = getMembers(getListModel());
        }
        else
        {
            strMembers = m_strMembers;
        }

        return strMembers;
    }

    public void setMembers(String[] aStrMembers)
    {
        this.m_strMembers = aStrMembers;
    }

    public int getVisibleRowCount()
    {
        return m_visibleRowCount;
    }

    public void setVisibleRowCount(int count)
    {
        this.m_visibleRowCount = count;
    }

    /**
     * Needs getList() to be non-null; the count is copied into the JList so the scroll pane sizes
     * itself to fit.
     */
    private void setProperVisibleRowCount()
    {
        setVisibleRowCount(getDefaultVisibleRowCount());
        getList().setVisibleRowCount(getVisibleRowCount());
    }

    public AttributeDefinition[] getAttrDefs()
    {
        return m_attrDefs;
    }

    public void setAttrDefs(AttributeDefinition[] aAttrDefs)
    {
        this.m_attrDefs = aAttrDefs;
    }

    /**
     * Gets the array of the strings from the list data model.
     * @param listModel the list data model.
     * @return the string forms of the model elements, or null if the model is null or empty.
     */
    protected String[] getMembers(ListModel listModel)
    {
        String[] strMembers = null;

        if (listModel != null)
        {
            int nSize = listModel.getSize();
            if (nSize > 0)
            {
                strMembers = new String[nSize];
                for (int nIndex = 0; nIndex < nSize; nIndex++)
                {
                    // A null element in the model would throw here.
                    strMembers[nIndex] = listModel.getElementAt(nIndex).toString();
                }
            }
        }

        return strMembers;
    }

    /**
     * Disables focus on the specified component. Where the new focus API is available,
     * calls {@linkplain FocusUtils#setFocusable} method. Otherwise,
     * calls {@linkplain JComponent#setRequestFocusEnabled} method.
     *
     * @param component the component to disable focus on.
     */
    private void disableFocus(JComponent component)
    {
        // Falls back to setRequestFocusEnabled, which blocks only focus requested by mouse clicks,
        // not keyboard traversal.
        if (FocusUtils.areNewFocusAPIsAvailable())
        {
            FocusUtils.setFocusable(component, false);
        }
        else
        {
            component.setRequestFocusEnabled(false);
        }
    }
}
