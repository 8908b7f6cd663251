/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.ComponentGallery: the gallery in which the user picks a component pattern of a kind of binding.
 */
package oracle.adfdt.view.common.binding.creator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/** The GUI lists the patterns; the first is selected at the start. */
public class ComponentGallery
{
  public ComponentGallery(LinkedHashMap<String, Map<String, Object>> patterns)
  {
    m_patterns = patterns;
    m_list = new JList<String>(patterns.keySet().toArray(new String[0]));
    m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    if (!patterns.isEmpty())
    {
      m_list.setSelectedIndex(0);
    }
    m_gui = new JScrollPane(m_list);
  }

  public JComponent getGui()
  {
    return m_gui;
  }

  public String getSelectedPattern()
  {
    return m_list.getSelectedValue();
  }

  public Map<String, ? extends Object> getSelectedProperties()
  {
    Map<String, Object> properties = m_patterns.get(getSelectedPattern());
    return properties == null ? new HashMap<String, Object>() : properties;
  }

  private final LinkedHashMap<String, Map<String, Object>> m_patterns;
  private final JList<String> m_list;
  private final JComponent m_gui;
}
