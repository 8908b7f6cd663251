/*
 * Stand-in for the host IDE's oracle.dss.graph.GraphControllerAdapter: only the members that the add-in calls.
 */
package oracle.dss.graph;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import oracle.dss.dataView.PopupManager;

/**
 * Shows a graph's popup menus: on a popup trigger over the graph it asks the popup manager for the
 * menu of the part under the pointer (the graph's selected object by then) and shows it there.
 */
public class GraphControllerAdapter
{
  public GraphControllerAdapter(Graph graph, GraphModel model)
  {
    m_graph = graph;
    graph.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          showPopup(e);
        }

        public void mouseReleased(MouseEvent e)
        {
          showPopup(e);
        }
      });
  }

  public void setPopupManager(PopupManager popupManager)
  {
    m_popupManager = popupManager;
  }

  private void showPopup(MouseEvent e)
  {
    if (!e.isPopupTrigger() || m_popupManager == null || m_graph.getSelectedObject() == null)
    {
      return;
    }
    JPopupMenu popup = m_popupManager.getPopupMenu(m_graph, m_graph.getSelectedObject());
    if (popup != null && popup.getComponentCount() > 0)
    {
      popup.show(m_graph, e.getX(), e.getY());
    }
  }

  private final Graph m_graph;
  private PopupManager m_popupManager;
}
