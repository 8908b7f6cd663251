/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.editor.ExpressionOrDefinitionPicker: a modal dialog that picks a data control collection, or takes an EL expression.
 */
package oracle.adfdt.view.ui.editor;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.adfdtinternal.model.ide.controls.DataControlAccessorNode;
import oracle.adfdtinternal.view.rich.metadata.creators.table.v2.TablePropertyFilter;

import oracle.bali.ewt.dialog.JEWTDialog;

import oracle.ide.Context;
import oracle.ide.Ide;

import org.w3c.dom.Element;

/**
 * The value is the selected collection's palette node when one valid for the validator is
 * selected, else the EL expression typed.
 */
public class ExpressionOrDefinitionPicker
{
  public ExpressionOrDefinitionPicker(String title, Context ideContext, Element element, TablePropertyFilter filter,
                                      DefinitionValidator validator)
  {
    m_title = title;
    m_validator = validator;
  }

  public void setELExpression(String expression)
  {
    m_expression.setText(expression);
  }

  /** Shows the dialog; @return whether OK closed it */
  public boolean launch()
  {
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), m_title, JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    JPanel panel = new JPanel(new BorderLayout(0, 6));
    m_tree = DefinitionPicker.createTree();
    panel.add(new JScrollPane(m_tree), BorderLayout.CENTER);
    panel.add(m_expression, BorderLayout.SOUTH);
    dialog.setContent(panel);
    boolean ok = dialog.runDialog();
    m_value = ok ? currentValue() : null;
    dialog.dispose();
    return ok;
  }

  /** @return the picked palette node or EL expression, or null */
  public Object getValue()
  {
    return m_value;
  }

  private Object currentValue()
  {
    TreePath path = m_tree.getSelectionPath();
    Object node = path == null ? null : ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
    if (node instanceof DataControlAccessorNode
        && (m_validator == null || m_validator.validateDefinition(((DataControlAccessorNode)node).getDefinition())))
    {
      return node;
    }
    String text = m_expression.getText().trim();
    return text.length() == 0 ? null : text;
  }

  private final String m_title;
  private final DefinitionValidator m_validator;
  private final JTextField m_expression = new JTextField();
  private JTree m_tree;
  private Object m_value;
}
