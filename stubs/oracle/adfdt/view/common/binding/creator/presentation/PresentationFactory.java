/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.presentation.PresentationFactory: the presentations of the creation patterns: each pattern's choices, as the faces metadata registers them.
 */
package oracle.adfdt.view.common.binding.creator.presentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.adfdt.ADFDesignTimeContext;

/** The GUI is a list of the pattern's choices; the first is selected at the start. */
public class PresentationFactory
{
  /** Registers a choice (its properties) of a pattern. */
  public static void registerChoice(String pattern, Map<String, Object> properties)
  {
    s_choices.computeIfAbsent(pattern, p -> new ArrayList<Map<String, Object>>()).add(properties);
  }

  public static CreatorPresentation<JComponent> getPresentation(ADFDesignTimeContext context, String pattern)
  {
    final List<Map<String, Object>> choices = s_choices.getOrDefault(pattern, new ArrayList<Map<String, Object>>());
    DefaultListModel<Map<String, Object>> model = new DefaultListModel<Map<String, Object>>();
    for (Map<String, Object> choice : choices)
    {
      model.addElement(choice);
    }
    final JList<Map<String, Object>> list = new JList<Map<String, Object>>(model);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    if (!choices.isEmpty())
    {
      list.setSelectedIndex(0);
    }
    final JScrollPane gui = new JScrollPane(list);
    return new CreatorPresentation<JComponent>()
    {
      public JComponent getGui()
      {
        return gui;
      }

      public Map<String, ? extends Object> getSelectedProperties()
      {
        Map<String, Object> selected = list.getSelectedValue();
        return selected == null ? new HashMap<String, Object>() : selected;
      }
    };
  }

  private static final Map<String, List<Map<String, Object>>> s_choices = new HashMap<String, List<Map<String, Object>>>();
}
