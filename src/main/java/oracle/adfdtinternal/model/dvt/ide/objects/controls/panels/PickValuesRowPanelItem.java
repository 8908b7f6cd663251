package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.GraphLayoutItem;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;

/**
 * <code>PickValuesRowPanelItem</code> is one item of a <code>PickValuesRowPanel</code>: the item's
 * name with a delete button. Its popup menu (right click) offers the row panel's item actions.
 */
public class PickValuesRowPanelItem extends JPanel implements GraphLayoutItem
{
  /**
   * @param itemAccess the item shown.
   * @param pickValuesRowPanel the row panel the item belongs to.
   */
  public PickValuesRowPanelItem(ItemAccess itemAccess, PickValuesRowPanel pickValuesRowPanel)
  {
    // The label and the delete button sit side by side, 2 pixels apart, with no vertical gap.
    super(new FlowLayout(FlowLayout.LEFT, 2, 0));
    m_itemAccess = itemAccess;
    m_pickValuesRowPanel = pickValuesRowPanel;
    setBorder(BorderFactory.createEtchedBorder());

    // The component's name is the item's name, which the graph panels read as a layout item's.
    setName(itemAccess != null ? itemAccess.getName() : null);
    // A null item leaves the label text, tooltip and component name null, so getName returns null
    // until setName is called.
    m_jLabel.setText(itemAccess != null ? itemAccess.getName() : null);
    m_jLabel.setToolTipText(itemAccess != null ? itemAccess.getLabel() : null);
    add(m_jLabel);

    m_jButtonDelete.setMargin(new Insets(0, 2, 0, 2));
    m_jButtonDelete.setToolTipText(DvtBindingResources.getResource("PICK_VALUES_ROW_PANEL_MENU_DELETE"));
    m_jButtonDelete.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        // An item whose row panel was set to null has a delete button that does nothing.
        if (getPickValuesRowPanel() != null)
          getPickValuesRowPanel().delete(getPickValuesRowPanelItem(), actionEvent);
      }
    });
    add(m_jButtonDelete);

    // The popup trigger is checked on both press and release because platforms differ on which one
    // reports isPopupTrigger.
    MouseAdapter popupListener = new MouseAdapter()
    {
      public void mousePressed(MouseEvent mouseEvent)
      {
        showPopup(mouseEvent);
      }

      public void mouseReleased(MouseEvent mouseEvent)
      {
        showPopup(mouseEvent);
      }
    };
    addMouseListener(popupListener);
    // The label gets the listener too, because mouse events over a child reach only the child's
    // own listeners.
    m_jLabel.addMouseListener(popupListener);
  }

  /**
   * @return the item shown; an ItemContext where the binding panels made the item.
   */
  public ItemAccess getItemAccess()
  {
    return m_itemAccess;
  }

  public PickValuesRowPanel getPickValuesRowPanel()
  {
    return m_pickValuesRowPanel;
  }

  public void setPickValuesRowPanel(PickValuesRowPanel pickValuesRowPanel)
  {
    m_pickValuesRowPanel = pickValuesRowPanel;
  }

  /**
   * @return the item's name, by which the binding panels find it.
   */
  @Override
  public String getName()
  {
    // While an item is set, its name wins and setName has no visible effect.
    return m_itemAccess != null ? m_itemAccess.getName() : super.getName();
  }

  /**
   * Enables or disables the item with its delete button and menu.
   */
  @Override
  public void setEnabled(boolean bEnabled)
  {
    super.setEnabled(bEnabled);
    // GuiUtils.setEnabled recurses, so nested children follow the item's state as well.
    for (Component component : getComponents())
      GuiUtils.setEnabled(component, bEnabled);
  }

  /**
   * Inside the anonymous listener, this is the listener itself, so the delete button reaches the
   * item through this method.
   */
  private PickValuesRowPanelItem getPickValuesRowPanelItem()
  {
    return this;
  }

  private void showPopup(MouseEvent mouseEvent)
  {
    // Disabled items and items with no row panel show no menu.
    if (mouseEvent.isPopupTrigger() && isEnabled() && getPickValuesRowPanel() != null)
      getPickValuesRowPanel().showItemMenu(this, mouseEvent);
  }

  private ItemAccess m_itemAccess = null;
  private PickValuesRowPanel m_pickValuesRowPanel = null;
  private JLabel m_jLabel = new JLabel();
  private JButton m_jButtonDelete = new JButton("x");
}
