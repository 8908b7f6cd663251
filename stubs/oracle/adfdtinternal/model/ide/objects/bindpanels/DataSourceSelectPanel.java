/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.bindpanels.DataSourceSelectPanel: picks the iterator binding a control binding reads from: a labelled combo of the page definition's iterators.
 */
package oracle.adfdtinternal.model.ide.objects.bindpanels;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataSourceSelectPanel extends JPanel
{
  public DataSourceSelectPanel(ControlBinding binding)
  {
    super(new BorderLayout(6, 0));
    m_binding = binding;
    m_label.setLabelFor(m_combo);
    add(m_label, BorderLayout.WEST);
    add(m_combo, BorderLayout.CENTER);
    repopulateCombo();
  }

  /** Fills the combo with the ids of the page definition's iterator bindings, keeping the selection. */
  public void repopulateCombo()
  {
    Object selected = m_combo.getSelectedItem();
    DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();
    PageDefinition pageDef = m_binding == null ? null : m_binding.getBindingContainer();
    Element executables = pageDef == null ? null : pageDef.findChild("executables");
    for (Node n = executables == null ? null : executables.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && ((Element)n).hasAttribute("id"))
      {
        model.addElement(((Element)n).getAttribute("id"));
      }
    }
    model.setSelectedItem(selected);
    m_combo.setModel(model);
  }

  public void setSelectedIterator(String id)
  {
    m_combo.setSelectedItem(id);
  }

  public String getSelectedIteratorId()
  {
    return (String)m_combo.getSelectedItem();
  }

  public void setLabelText(String text)
  {
    m_label.setText(text);
  }

  public void setButtonMnemonic(char mnemonic)
  {
    m_label.setDisplayedMnemonic(mnemonic);
  }

  /** The listener hears of each new selection. */
  public void addActionListener(ActionListener listener)
  {
    m_combo.addActionListener(listener);
  }

  private final ControlBinding m_binding;
  private final JLabel m_label = new JLabel("Data Source:");
  private final JComboBox<String> m_combo = new JComboBox<String>();
}
