/*
 * Stand-in for the host IDE's oracle.ide.inspector.CustomEditorButton: the small button beside a
 * property's editor that pops up the property's actions.
 */
package oracle.ide.inspector;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

import oracle.bali.inspector.ActionGroup;
import oracle.bali.inspector.PropertyEditorFactory2;
import oracle.bali.inspector.PropertyModel;

/**
 * Pressing it shows a menu of its action groups' actions, a separator between groups; its tool tip
 * names the row's property.
 */
public class CustomEditorButton extends JButton
{
  public CustomEditorButton(PropertyEditorFactory2 factory, PropertyModel model, int row, Component editor)
  {
    super("...");
    m_factory = factory;
    setToolTipText(model.getPropertyDisplayName(row));
    addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        createPopupMenu().show(CustomEditorButton.this, 0, getHeight());
      }
    });
  }

  public void setActionGroups(List<ActionGroup> groups)
  {
    m_groups = new ArrayList<ActionGroup>(groups);
  }

  /** The menu of the action groups' actions. */
  public JPopupMenu createPopupMenu()
  {
    JPopupMenu menu = new JPopupMenu();
    for (ActionGroup group : m_groups)
    {
      if (menu.getComponentCount() > 0)
      {
        menu.addSeparator();
      }
      for (Action action : group.getActions())
      {
        menu.add(action);
      }
    }
    return menu;
  }

  private final PropertyEditorFactory2 m_factory;
  private List<ActionGroup> m_groups = new ArrayList<ActionGroup>();
}
