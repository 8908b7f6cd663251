/*
 * Stand-in for the host IDE's oracle.dss.graph.gui.GraphType: only the members that the add-in calls.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.dss.graph.Graph;
import oracle.dss.graph.Subtype;

/**
 * A panel to choose the type of a graph from its gallery (the graph's type converter). It starts
 * on the graph's own type; apply gives the graph the chosen type.
 */
public class GraphType extends JPanel
{
  public GraphType(Graph graph)
  {
    super(new BorderLayout());
    m_graph = graph;
    m_list = new JList<Subtype>(graph.getGraphTypeConverter().getSubtypes().toArray(new Subtype[0]));
    m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    for (int i = 0; i < m_list.getModel().getSize(); i++)
    {
      if (graph.getGraphType() != -1 && m_list.getModel().getElementAt(i).getGraphType() == graph.getGraphType())
      {
        m_list.setSelectedIndex(i);
        break;
      }
    }
    add(new JScrollPane(m_list), BorderLayout.CENTER);
  }

  /**
   * Gives the graph the chosen type; with no choice, or a choice that is no graph type of the
   * renderer, the graph keeps its type.
   */
  public void apply()
  {
    Subtype subtype = m_list.getSelectedValue();
    if (subtype != null && subtype.getGraphType() != -1)
    {
      m_graph.setGraphType(subtype.getGraphType());
    }
  }

  private final Graph m_graph;
  private final JList<Subtype> m_list;
}
