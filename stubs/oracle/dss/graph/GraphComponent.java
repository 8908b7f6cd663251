/*
 * Stand-in for the host IDE's oracle.dss.graph.GraphComponent: the common type of the graph's parts, written for the stand-ins of the parts.
 */
package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.NonDataComponentHandle;

/**
 * A part of a graph, known by the renderer's id of its kind and a name; selecting it makes it the
 * graph's selected object.
 */
public class GraphComponent
{
  public GraphComponent(Graph graph, int id, String name)
  {
    m_graph = graph;
    m_id = id;
    m_name = name;
  }

  public int getID()
  {
    return m_id;
  }

  public String getName()
  {
    return m_name;
  }

  /** Makes this part the graph's selected object. */
  public void selectObject(int series, int group)
  {
    m_graph.select(createHandle(series, group));
  }

  /** The handle naming this part, for the given data item where the part shows data. */
  public ComponentHandle createHandle(int series, int group)
  {
    return new NonDataComponentHandle(m_id, this, m_name);
  }

  public boolean isVisible()
  {
    return true;
  }

  public String getText()
  {
    return "";
  }

  private final Graph m_graph;
  private final int m_id;
  private final String m_name;
}
