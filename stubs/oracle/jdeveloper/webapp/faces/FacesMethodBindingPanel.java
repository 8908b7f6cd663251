/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.faces.FacesMethodBindingPanel: the panel
 * that binds a faces attribute to a managed bean method, by its method expression.
 */
package oracle.jdeveloper.webapp.faces;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

public class FacesMethodBindingPanel extends JPanel
{
  public FacesMethodBindingPanel(MethodBinding methodBinding)
  {
    super(new BorderLayout(5, 0));
    m_methodBinding = methodBinding;
    JLabel label = new JLabel("Method:");
    label.setLabelFor(m_expression);
    add(label, BorderLayout.WEST);
    add(m_expression, BorderLayout.CENTER);
  }

  public String getExpression()
  {
    return m_expression.getText();
  }

  public void setExpression(String expression)
  {
    m_expression.setText(expression == null ? "" : expression);
  }

  /** The field of the method expression. */
  public JTextField getExpressionField()
  {
    return m_expression;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    m_expression.setEnabled(enabled);
  }

  private final MethodBinding m_methodBinding;
  private final JTextField m_expression = new JTextField(30);
}
