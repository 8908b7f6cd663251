/*
 * Stand-in for the host IDE's oracle.dss.graph.Subtype: only the members that the add-in calls.
 */
package oracle.dss.graph;

/**
 * One choice of a graph type gallery: an id, a name and a tooltip (either may be null) and the
 * pictures of its 3D and flat look. The flat picture's file is named after the graph type that
 * the choice stands for (for example images/BAR_VERT_CLUST.gif).
 */
public class Subtype
{
  public Subtype(int id, String name, String toolTip, String image3D, String image)
  {
    m_id = id;
    m_name = name;
    m_toolTip = toolTip;
    m_image3D = image3D;
    m_image = image;
  }

  /** The given name, else the name of the graph type the flat picture is named after. */
  public String getName()
  {
    if (m_name != null)
    {
      return m_name;
    }
    String name = m_image == null ? "" : m_image.substring(m_image.lastIndexOf('/') + 1);
    int dot = name.lastIndexOf('.');
    return dot < 0 ? name : name.substring(0, dot);
  }

  /**
   * The graph type this choice stands for: the one its flat picture is named after; -1 when that
   * name is no graph type of the renderer.
   */
  public int getGraphType()
  {
    return CommonGraph.convertGraphTypeToInt(getName());
  }

  public String toString()
  {
    return m_toolTip == null ? getName() : getName() + " (" + m_toolTip + ")";
  }

  private final int m_id;
  private final String m_name;
  private final String m_toolTip;
  private final String m_image3D;
  private final String m_image;
}
