package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersPanelMenu;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog.EditDataValueDialog;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.AddRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.BaseEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeletePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DeleteRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.MovePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.MoveRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.PivotRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.TreatAsTextRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.dss.util.gui.layout.Layout;
import oracle.dss.util.gui.layout.PagingComponent;

/**
 * <code>PickValuesRowPanel</code> is a labelled row of items (attributes of an edge) held in a
 * <code>PagingComponent</code>, followed by a control bar with an add button, which offers the
 * members panel menu, and a menu button, which offers a data value or an attribute.
 * Each user action (add, delete, move, treat as text, and dragging items, which pivots or swaps
 * them) is sent to the listeners first as a ...Requested event, which a listener may consume to
 * veto it, and then as a ...Performed event. The listeners change the model and call update.
 */
public class PickValuesRowPanel extends JPanel
{
  /**
   * Update direction for update(int): redisplay the items of the model.
   */
  public static final int UPDATE_PANEL_FROM_MODEL = 0;

  /**
   * Listeners are wired here once; initialize only lays out, so calling it again does not add them
   * twice.
   */
  public PickValuesRowPanel()
  {
    String strAdd = DvtBindingResources.getResource("PICK_VALUES_ROW_PANEL_ADD");
    GuiUtils.initializeButton(m_jButtonAdd, strAdd);
    m_jButtonAdd.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        // Listeners hear of the press before the members panel menu is shown.
        fireActionPerformed(new PickValuesRowPanelEvent(getPickValuesRowPanel(), actionEvent));
        showMembersPanelMenu(m_jButtonAdd);
      }
    });
    m_jButtonMenu.setToolTipText(DvtBindingResources.getResource("PICK_VALUES_ROW_PANEL_MENU_GRAPH_ADD_ATTR_MENU_ATTR"));
    m_jButtonMenu.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        fireActionPerformed(new PickValuesRowPanelEvent(getPickValuesRowPanel(), actionEvent));
        showAddMenu();
      }
    });
    m_pagingComponent.addPivotListener(new Layout.PageComponentListener()
    {
      public void pivot(PagingPivotEvent pagingPivotEvent)
      {
        // Requested first: a listener that consumes it vetoes the pivot and no Performed event
        // follows. The panel itself does not change the model.
        PivotRequestedEvent pivotRequestedEvent = new PivotRequestedEvent(getPickValuesRowPanel(), pagingPivotEvent);
        firePivotRequested(pivotRequestedEvent);
        if (!pivotRequestedEvent.isConsumed())
          firePivotPerformed(new PivotPerformedEvent(getPickValuesRowPanel(), pagingPivotEvent));
      }

      public void swap(PagingPivotEvent pagingPivotEvent)
      {
        // Same veto rule as pivot: a consumed swap request sends no SwapPerformedEvent.
        SwapRequestedEvent swapRequestedEvent = new SwapRequestedEvent(getPickValuesRowPanel(), pagingPivotEvent);
        fireSwapRequested(swapRequestedEvent);
        if (!swapRequestedEvent.isConsumed())
          fireSwapPerformed(new SwapPerformedEvent(getPickValuesRowPanel(), pagingPivotEvent));
      }
    });
  }

  /**
   * Lays out the label, the items and the control bar, and shows the model's items. It may be
   * called again; the panel is then laid out anew.
   */
  public void initialize()
  {
    // Removing first lets initialize run again without duplicating the row.
    removeAll();
    setLayout(new GridBagLayout());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.LINE_START;
    gridBagConstraints.weightx = 1.0;

    // A new panel each time around the same paging component, taking the label and instruction
    // text as they are now.
    m_pagingComponentPanel = new PagingComponentPanel(m_pagingComponent, getLabel(), true, m_strInstructionText);
    // The panel draws its error colour in place of a border, so it needs one.
    m_pagingComponentPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    // An error set before initialize was only stored; it is applied here.
    m_pagingComponentPanel.setError(m_strError);
    add(m_pagingComponentPanel, gridBagConstraints);

    JPanel jPanelControlBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
    jPanelControlBar.add(m_jButtonAdd);
    jPanelControlBar.add(m_jButtonMenu);
    // The flag is read only here, so setControlBarShown takes effect at the next initialize.
    jPanelControlBar.setVisible(m_bControlBarShown);
    // The control bar gets no spare width, so the items take it, with a 3 pixel gap before the
    // buttons.
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.insets = new Insets(0, 3, 0, 0);
    add(jPanelControlBar, gridBagConstraints);

    // Shows the model's items once the row is laid out.
    update(UPDATE_PANEL_FROM_MODEL);
  }

  /**
   * Shows the model's items. Listeners hear of it through updatePanelRequested, which may
   * veto it by consuming the event, and updatePanelPerformed.
   * @param nUpdateDirection UPDATE_PANEL_FROM_MODEL; other values do nothing.
   */
  public void update(int nUpdateDirection)
  {
    if (nUpdateDirection != UPDATE_PANEL_FROM_MODEL)
      return;
    PickValuesRowPanelEvent pickValuesRowPanelEvent = new PickValuesRowPanelEvent(this);
    // A listener may consume the request; then the paging component keeps its old items and no
    // Performed event is sent.
    fireUpdatePanelRequested(pickValuesRowPanelEvent);
    if (pickValuesRowPanelEvent.isConsumed())
      return;
    List<PickValuesRowPanelItem> listItems = getPickValuesRowPanelItems();
    // A null list is shown as an empty row.
    m_pagingComponent.setItems(listItems != null ? listItems : new ArrayList());
    fireUpdatePanelPerformed(new PickValuesRowPanelEvent(this));
  }

  /**
   * Removes all items from the model and the panel.
   */
  public void clear()
  {
    List<PickValuesRowPanelItem> listItems = getPickValuesRowPanelItems();
    // Clears the model's list and the display without any Requested or Performed events, so
    // listeners are not told.
    if (listItems != null)
      listItems.clear();
    m_pagingComponent.setItems(new ArrayList());
  }

  /**
   * @return true if the row has no items.
   */
  public boolean isEmpty()
  {
    List<PickValuesRowPanelItem> listItems = getPickValuesRowPanelItems();
    return listItems == null || listItems.isEmpty();
  }

  /**
   * Enables or disables the whole row; the menu button can then be enabled on its own.
   */
  @Override
  public void setEnabled(boolean bEnabled)
  {
    super.setEnabled(bEnabled);
    for (Component component : getComponents())
      GuiUtils.setEnabled(component, bEnabled);
  }

  public void setLabel(JLabel jLabel)
  {
    m_jLabel = jLabel;
  }

  public JLabel getLabel()
  {
    return m_jLabel;
  }

  /**
   * The text shown in the row while it has no items.
   */
  public void setInstructionText(String strInstructionText)
  {
    m_strInstructionText = strInstructionText;
    // Pushed to the paging component now and stored so the next initialize passes it on too.
    m_pagingComponent.setInstructionText(strInstructionText);
  }

  /**
   * Shows an error on the row (the error colour and a tooltip); null clears it.
   */
  public void setError(String strError)
  {
    m_strError = strError;
    // Before initialize there is no paging component panel; initialize applies the stored value.
    if (m_pagingComponentPanel != null)
      m_pagingComponentPanel.setError(strError);
  }

  public void setControlBarShown(boolean bControlBarShown)
  {
    m_bControlBarShown = bControlBarShown;
  }

  /**
   * Whether the menu offers to add a data value.
   */
  public void setDataValueAllowed(boolean bDataValueAllowed)
  {
    m_bDataValueAllowed = bDataValueAllowed;
  }

  /**
   * The value attribute the data value dialog names.
   */
  public void setEditDataValueAttributeName(String strEditDataValueAttributeName)
  {
    m_strEditDataValueAttributeName = strEditDataValueAttributeName;
  }

  /**
   * @return the button that opens the menu for adding a data value or an attribute.
   */
  public JButton getMenuToolButton()
  {
    return m_jButtonMenu;
  }

  /**
   * Sets the list of attributes the add button and the menu offer.
   */
  public void setMembersPanelMenu(MembersPanelMenu membersPanelMenu)
  {
    // The selection listener moves from the old menu to the new one, so only choices in the
    // current menu add items; setting the same menu again keeps one registration.
    if (m_membersPanelMenu != null)
      m_membersPanelMenu.removeListSelectionListener(m_memberSelectionListener);
    m_membersPanelMenu = membersPanelMenu;
    if (membersPanelMenu != null)
      membersPanelMenu.addListSelectionListener(m_memberSelectionListener);
  }

  public MembersPanelMenu getMembersPanelMenu()
  {
    return m_membersPanelMenu;
  }

  public PickValuesRowPanelModel getPickValuesRowPanelModel()
  {
    return m_pickValuesRowPanelModel;
  }

  /**
   * @return the model's items, in display order.
   */
  public List<PickValuesRowPanelItem> getPickValuesRowPanelItems()
  {
    // The model is created with the panel and no setter replaces it, so this never dereferences
    // null.
    return getPickValuesRowPanelModel().getPickValuesRowPanelItems();
  }

  /**
   * Adds a listener; one already added is not added again.
   */
  public void addPickValuesRowPanelListener(PickValuesRowPanelListener pickValuesRowPanelListener)
  {
    // indexOf uses equals, so a listener equal to one already added is skipped as well.
    if (m_listPickValuesRowPanelListeners.indexOf(pickValuesRowPanelListener) == -1)
      m_listPickValuesRowPanelListeners.add(pickValuesRowPanelListener);
  }

  /**
   * Finds the row panel an event concerns: for a dragged item the row it was dropped on,
   * otherwise the row of the event's item or the row that sent it.
   * @return the row panel, or null.
   */
  public static PickValuesRowPanel getPickValuesRowPanel(EventObject eventObject)
  {
    PagingPivotEvent pagingPivotEvent = getPagingPivotEvent(eventObject);
    // For a drag the row it was dropped on wins, so a drop from one row onto another is reported
    // for the target row.
    if (pagingPivotEvent != null && pagingPivotEvent.getDestination() instanceof Component)
    {
      PickValuesRowPanel pickValuesRowPanel = (PickValuesRowPanel)SwingUtilities.getAncestorOfClass(
        PickValuesRowPanel.class, (Component)pagingPivotEvent.getDestination());
      if (pickValuesRowPanel != null)
        return pickValuesRowPanel;
    }
    // Then the row the event's item belongs to, then the source itself, then a row containing the
    // source; a null event gives null.
    PickValuesRowPanelItem pickValuesRowPanelItem = getPickValuesRowPanelItem(eventObject);
    if (pickValuesRowPanelItem != null && pickValuesRowPanelItem.getPickValuesRowPanel() != null)
      return pickValuesRowPanelItem.getPickValuesRowPanel();
    Object objSource = eventObject != null ? eventObject.getSource() : null;
    if (objSource instanceof PickValuesRowPanel)
      return (PickValuesRowPanel)objSource;
    return objSource instanceof Component ?
      (PickValuesRowPanel)SwingUtilities.getAncestorOfClass(PickValuesRowPanel.class, (Component)objSource) : null;
  }

  /**
   * Finds the item an event concerns: the item it carries, or for a dragged item the item
   * dragged.
   * @return the item, or null.
   */
  public static PickValuesRowPanelItem getPickValuesRowPanelItem(EventObject eventObject)
  {
    // An add event names its item directly when it has one; otherwise it falls through to the
    // other checks.
    if (eventObject instanceof AddPerformedEvent &&
        ((AddPerformedEvent)eventObject).getPickValuesRowPanelItem() != null)
      return ((AddPerformedEvent)eventObject).getPickValuesRowPanelItem();
    if (eventObject instanceof BaseEvent)
    {
      JComponent jComponent = ((BaseEvent)eventObject).getComponent();
      if (jComponent instanceof PickValuesRowPanelItem)
        return (PickValuesRowPanelItem)jComponent;
      // A component inside an item, such as its delete button, counts as that item.
      if (jComponent != null && SwingUtilities.getAncestorOfClass(PickValuesRowPanelItem.class, jComponent) != null)
        return (PickValuesRowPanelItem)SwingUtilities.getAncestorOfClass(PickValuesRowPanelItem.class, jComponent);
    }
    PagingPivotEvent pagingPivotEvent = getPagingPivotEvent(eventObject);
    if (pagingPivotEvent != null && pagingPivotEvent.getSource() instanceof PagingComponent)
    {
      // For a drag, the item at the source index in the paging component the drag started from.
      Object objItem = ((PagingComponent)pagingPivotEvent.getSource()).getItem(pagingPivotEvent.getSourceIndex());
      if (objItem instanceof PickValuesRowPanelItem)
        return (PickValuesRowPanelItem)objItem;
    }
    return null;
  }

  /**
   * Asks to delete an item, from its delete button or menu.
   */
  void delete(PickValuesRowPanelItem pickValuesRowPanelItem, ActionEvent actionEvent)
  {
    DeleteRequestedEvent deleteRequestedEvent = new DeleteRequestedEvent(this, actionEvent, pickValuesRowPanelItem);
    // A consumed request vetoes the delete; only then is no DeletePerformedEvent sent.
    fireDeleteRequested(deleteRequestedEvent);
    if (!deleteRequestedEvent.isConsumed())
      fireDeletePerformed(new DeletePerformedEvent(this, actionEvent, pickValuesRowPanelItem));
  }

  /**
   * Shows the menu of an item: delete, treat as text (numeric items only), move left and
   * move right (where there is room).
   */
  void showItemMenu(final PickValuesRowPanelItem pickValuesRowPanelItem, MouseEvent mouseEvent)
  {
    JPopupMenu jPopupMenu = new JPopupMenu();
    JMenuItem jMenuItemDelete = new JMenuItem();
    GuiUtils.initializeButton(jMenuItemDelete, DvtBindingResources.getResource("PICK_VALUES_ROW_PANEL_MENU_DELETE"));
    jMenuItemDelete.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        delete(pickValuesRowPanelItem, actionEvent);
      }
    });
    jPopupMenu.add(jMenuItemDelete);

    ItemAccess itemAccess = pickValuesRowPanelItem.getItemAccess();
    final JCheckBoxMenuItem jMenuItemTreatAsText = new JCheckBoxMenuItem();
    GuiUtils.initializeButton(jMenuItemTreatAsText, DvtBindingResources.getResource("PICK_VALUES_ROW_PANEL_MENU_TREAT_AS_TEXT"));
    // Without item access the entry is shown unchecked and disabled; it is enabled only for
    // numeric items not forced to text.
    jMenuItemTreatAsText.setSelected(itemAccess != null && itemAccess.isTreatAsText());
    jMenuItemTreatAsText.setEnabled(itemAccess != null && itemAccess.isNumeric() && !itemAccess.isForceTreatAsText());
    jMenuItemTreatAsText.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent itemEvent)
      {
        // The toggle reaches listeners twice: here as itemStateChanged, and below as a
        // treat-as-text request.
        fireItemStateChanged(new PickValuesRowPanelEvent(getPickValuesRowPanel(), itemEvent));
      }
    });
    jMenuItemTreatAsText.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        // A check box menu item has already toggled when its action fires, so this is the state
        // asked for.
        boolean bTreatAsText = jMenuItemTreatAsText.isSelected();
        TreatAsTextRequestedEvent treatAsTextRequestedEvent =
          new TreatAsTextRequestedEvent(getPickValuesRowPanel(), actionEvent, pickValuesRowPanelItem, bTreatAsText);
        fireTreatAsTextRequested(treatAsTextRequestedEvent);
        if (!treatAsTextRequestedEvent.isConsumed())
          fireTreatAsTextPerformed(new TreatAsTextPerformedEvent(getPickValuesRowPanel(), actionEvent, pickValuesRowPanelItem, bTreatAsText));
      }
    });
    jPopupMenu.add(jMenuItemTreatAsText);

    // An item not in the model gives -1, which disables both moves; with three items, index 0 may
    // only move right and index 2 only left.
    int nIndex = getPickValuesRowPanelItems().indexOf(pickValuesRowPanelItem);
    jPopupMenu.add(createMoveMenuItem("PICK_VALUES_ROW_PANEL_MENU_MOVE_LEFT", pickValuesRowPanelItem,
                                      MovePerformedEvent.DIRECTION_LEFT, nIndex > 0));
    jPopupMenu.add(createMoveMenuItem("PICK_VALUES_ROW_PANEL_MENU_MOVE_RIGHT", pickValuesRowPanelItem,
                                      MovePerformedEvent.DIRECTION_RIGHT,
                                      nIndex != -1 && nIndex < getPickValuesRowPanelItems().size() - 1));
    // Shown at the mouse position, relative to the component clicked.
    jPopupMenu.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
  }

  protected void fireAddRequested(AddRequestedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.addRequested(e);
  }

  protected void fireAddPerformed(AddPerformedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.addPerformed(e);
  }

  protected void fireDeleteRequested(DeleteRequestedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.deleteRequested(e);
  }

  protected void fireDeletePerformed(DeletePerformedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.deletePerformed(e);
  }

  protected void fireMoveRequested(MoveRequestedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.moveRequested(e);
  }

  protected void fireMovePerformed(MovePerformedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.movePerformed(e);
  }

  protected void firePivotRequested(PivotRequestedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.pivotRequested(e);
  }

  protected void firePivotPerformed(PivotPerformedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.pivotPerformed(e);
  }

  protected void fireSwapRequested(SwapRequestedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.swapRequested(e);
  }

  protected void fireSwapPerformed(SwapPerformedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.swapPerformed(e);
  }

  protected void fireTreatAsTextRequested(TreatAsTextRequestedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.treatAsTextRequested(e);
  }

  protected void fireTreatAsTextPerformed(TreatAsTextPerformedEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.treatAsTextPerformed(e);
  }

  protected void fireItemStateChanged(PickValuesRowPanelEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.itemStateChanged(e);
  }

  protected void fireActionPerformed(PickValuesRowPanelEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.actionPerformed(e);
  }

  protected void fireUpdatePanelRequested(PickValuesRowPanelEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.updatePanelRequested(e);
  }

  protected void fireUpdatePanelPerformed(PickValuesRowPanelEvent e)
  {
    for (PickValuesRowPanelListener listener : getListeners())
      listener.updatePanelPerformed(e);
  }

  /**
   * A copy of the listeners, so a listener may add or remove listeners while it is told.
   */
  protected List<PickValuesRowPanelListener> getListeners()
  {
    // The copy keeps each fire loop safe when a listener adds or removes listeners.
    return new ArrayList<PickValuesRowPanelListener>(m_listPickValuesRowPanelListeners);
  }

  protected PickValuesRowPanel getPickValuesRowPanel()
  {
    // Lets the anonymous listeners above reach this panel, where this would mean the listener
    // itself.
    return this;
  }

  /**
   * Sends an add of these items (AttributeDefinitions or data value Strings) to the listeners.
   */
  protected void addItems(List listItems, EventObject eventObject)
  {
    // Both events carry the same list and the triggering event, so
    // getPickValuesRowPanel(EventObject) and getPickValuesRowPanelItem work on them.
    AddRequestedEvent addRequestedEvent = new AddRequestedEvent(this, listItems);
    addRequestedEvent.setEventObject(eventObject);
    fireAddRequested(addRequestedEvent);
    // A consumed request vetoes the add.
    if (!addRequestedEvent.isConsumed())
    {
      AddPerformedEvent addPerformedEvent = new AddPerformedEvent(this, listItems);
      addPerformedEvent.setEventObject(eventObject);
      fireAddPerformed(addPerformedEvent);
    }
  }

  private JMenuItem createMoveMenuItem(String strResourceKey, final PickValuesRowPanelItem pickValuesRowPanelItem,
                                       final int nDirection, boolean bEnabled)
  {
    JMenuItem jMenuItemMove = new JMenuItem();
    GuiUtils.initializeButton(jMenuItemMove, DvtBindingResources.getResource(strResourceKey));
    // Enabled or not is fixed when the menu is built, from the item's index at that time.
    jMenuItemMove.setEnabled(bEnabled);
    jMenuItemMove.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        MoveRequestedEvent moveRequestedEvent =
          new MoveRequestedEvent(getPickValuesRowPanel(), actionEvent, pickValuesRowPanelItem, nDirection);
        fireMoveRequested(moveRequestedEvent);
        if (!moveRequestedEvent.isConsumed())
          fireMovePerformed(new MovePerformedEvent(getPickValuesRowPanel(), actionEvent, pickValuesRowPanelItem, nDirection));
      }
    });
    return jMenuItemMove;
  }

  /**
   * Shows the members panel menu under a component; the member chosen is added.
   */
  private void showMembersPanelMenu(Component component)
  {
    MembersPanelMenu membersPanelMenu = getMembersPanelMenu();
    if (membersPanelMenu != null && membersPanelMenu.getList() != null)
    {
      // Cleared before showing, so a choice in the menu is a new selection for the listener set in
      // setMembersPanelMenu.
      membersPanelMenu.clearSelection();
      // Shown just below the component.
      membersPanelMenu.show(component, 0, component.getHeight());
    }
  }

  /**
   * Shows the menu of the menu button: a data value (if allowed) or an attribute.
   */
  private void showAddMenu()
  {
    JPopupMenu jPopupMenu = new JPopupMenu();
    JMenuItem jMenuItemDataValue = new JMenuItem();
    GuiUtils.initializeButton(jMenuItemDataValue, DvtBindingResources.getResource("PICK_VALUES_ROW_PANEL_MENU_GRAPH_ADD_ATTR_MENU_DATA"));
    // Disabled unless setDataValueAllowed(true); the attribute entry below needs a members panel
    // menu.
    jMenuItemDataValue.setEnabled(m_bDataValueAllowed);
    jMenuItemDataValue.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        addDataValue(actionEvent);
      }
    });
    jPopupMenu.add(jMenuItemDataValue);
    JMenuItem jMenuItemAttribute = new JMenuItem();
    GuiUtils.initializeButton(jMenuItemAttribute, DvtBindingResources.getResource("PICK_VALUES_ROW_PANEL_MENU_GRAPH_ADD_ATTR_MENU_ATTR"));
    jMenuItemAttribute.setEnabled(getMembersPanelMenu() != null);
    jMenuItemAttribute.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        showMembersPanelMenu(m_jButtonMenu);
      }
    });
    jPopupMenu.add(jMenuItemAttribute);
    jPopupMenu.show(m_jButtonMenu, 0, m_jButtonMenu.getHeight());
  }

  /**
   * Asks for a data value in the data value dialog and adds it, unless the dialog is cancelled
   * or the value is empty.
   */
  private void addDataValue(ActionEvent actionEvent)
  {
    String strTitle = DvtBindingResources.getResource("PICK_VALUES_ROW_PANEL_MENU_GRAPH_EDT_DATA_VALUE_DLG_TITLE");
    // With no name set the dialog is given an empty one.
    String strAttributeName = m_strEditDataValueAttributeName != null ? m_strEditDataValueAttributeName : "";
    Window window = SwingUtilities.getWindowAncestor(this);
    // The dialog is owned by this panel's window when that is a Dialog or Frame, otherwise it has
    // no owner.
    EditDataValueDialog editDataValueDialog = window instanceof Dialog ?
      new EditDataValueDialog((Dialog)window, strTitle, strAttributeName) :
      new EditDataValueDialog(window instanceof Frame ? (Frame)window : null, strTitle, strAttributeName);
    if (editDataValueDialog.runDialog())
    {
      String strDataValue = editDataValueDialog.getDataValue();
      // Blank input is dropped and the value trimmed, e.g. "  12 " adds "12".
      if (strDataValue != null && strDataValue.trim().length() > 0)
      {
        List listItems = new ArrayList();
        listItems.add(strDataValue.trim());
        addItems(listItems, actionEvent);
      }
    }
    // Disposed whether the dialog was accepted or cancelled.
    editDataValueDialog.dispose();
  }

  /**
   * @return the PagingPivotEvent an event carries, or null.
   */
  private static PagingPivotEvent getPagingPivotEvent(EventObject eventObject)
  {
    // Either the event itself or one wrapped in a BaseEvent, as the pivot and swap events are.
    if (eventObject instanceof PagingPivotEvent)
      return (PagingPivotEvent)eventObject;
    if (eventObject instanceof BaseEvent && ((BaseEvent)eventObject).getEventObject() instanceof PagingPivotEvent)
      return (PagingPivotEvent)((BaseEvent)eventObject).getEventObject();
    return null;
  }

  private JLabel m_jLabel = new JLabel();
  private String m_strInstructionText = null;
  private String m_strError = null;
  private boolean m_bControlBarShown = true;
  private boolean m_bDataValueAllowed = false;
  private String m_strEditDataValueAttributeName = null;
  private JButton m_jButtonAdd = new JButton();
  private JButton m_jButtonMenu = new JButton("...");
  private MembersPanelMenu m_membersPanelMenu = null;
  private PagingComponent m_pagingComponent = new PagingComponent();
  private PagingComponentPanel m_pagingComponentPanel = null;
  private PickValuesRowPanelModel m_pickValuesRowPanelModel = new PickValuesRowPanelModel();
  /**
   * Transient, so the listeners are not written when the panel is serialized.
   */
  private transient List<PickValuesRowPanelListener> m_listPickValuesRowPanelListeners =
    new ArrayList<PickValuesRowPanelListener>();

  /**
   * Adds the member chosen in the members panel menu.
   */
  private ListSelectionListener m_memberSelectionListener = new ListSelectionListener()
  {
    public void valueChanged(ListSelectionEvent listSelectionEvent)
    {
      MembersPanelMenu membersPanelMenu = getMembersPanelMenu();
      // An attribute definition is preferred; only without one is the selected member used.
      Object objMember = membersPanelMenu != null ? membersPanelMenu.getSelectedAttributeDefinition() : null;
      if (objMember == null && membersPanelMenu != null)
        objMember = membersPanelMenu.getSelectedMember();
      if (objMember != null)
      {
        List listItems = new ArrayList();
        listItems.add(objMember);
        addItems(listItems, listSelectionEvent);
      }
    }
  };
}
