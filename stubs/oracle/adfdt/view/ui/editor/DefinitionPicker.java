/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.editor.DefinitionPicker: a modal dialog that picks a definition from the application's data controls.
 */
package oracle.adfdt.view.ui.editor;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.DataControl;

import oracle.adfdtinternal.model.ide.controls.DataControlAccessorNode;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode;

import oracle.bali.ewt.dialog.JEWTDialog;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;

import oracle.ide.Ide;

/**
 * The tree shows each data control of the application and, below it, its accessors and theirs.
 * OK is enabled while the selected accessor is valid for the validator.
 */
public class DefinitionPicker
{
  public DefinitionPicker(String title, String description, DefinitionValidator validator)
  {
    m_title = title;
    m_description = description;
    m_validator = validator;
  }

  /** Shows the dialog; @return whether OK closed it */
  public boolean launch()
  {
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), m_title, JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    JPanel panel = new JPanel(new BorderLayout(0, 6));
    panel.add(new JLabel(m_description), BorderLayout.NORTH);
    m_tree = createTree();
    panel.add(new JScrollPane(m_tree), BorderLayout.CENTER);
    dialog.setContent(panel);
    dialog.setOKButtonEnabled(false);
    m_tree.addTreeSelectionListener(e -> dialog.setOKButtonEnabled(getSelectedNode() != null
      && (m_validator == null || m_validator.validateDefinition(getSelectedNode().getDefinition()))));
    boolean ok = dialog.runDialog();
    m_selected = ok ? getSelectedNode() : null;
    dialog.dispose();
    return ok;
  }

  public NamedDefinition getSelectedDefinition()
  {
    return m_selected == null ? null : m_selected.getDefinition();
  }

  /** @return the selected palette node, or null */
  protected DataControlAccessorNode getSelectedNode()
  {
    TreePath path = m_tree == null ? null : m_tree.getSelectionPath();
    Object value = path == null ? null : ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
    return value instanceof DataControlAccessorNode ? (DataControlAccessorNode)value : null;
  }

  /** @return a tree of the application's data controls and their accessors */
  public static JTree createTree()
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("Data Controls");
    for (DataControl dataControl : Application.getDefault().getDataControls())
    {
      DefaultMutableTreeNode node = new DefaultMutableTreeNode(dataControl.getName());
      addAccessors(node, dataControl, dataControl.getStructure(), 0);
      root.add(node);
    }
    JTree tree = new JTree(root);
    tree.setRootVisible(false);
    return tree;
  }

  private static void addAccessors(DefaultMutableTreeNode parent, DataControl dataControl, StructureDefinition structure,
                                   int depth)
  {
    if (structure == null || depth > 8)
    {
      return;
    }
    for (Iterator it = structure.getAccessorDefinitions().iterator(); it.hasNext();)
    {
      final AccessorDefinition accessor = (AccessorDefinition)it.next();
      DefaultMutableTreeNode node = new DefaultMutableTreeNode(new AccessorDefinitionNode(dataControl, accessor)
      {
        public String toString()
        {
          return accessor.getName();
        }
      });
      addAccessors(node, dataControl, accessor.getStructure(), depth + 1);
      parent.add(node);
    }
  }

  private final String m_title;
  private final String m_description;
  private final DefinitionValidator m_validator;
  private JTree m_tree;
  private DataControlAccessorNode m_selected;
}
