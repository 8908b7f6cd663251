/*
 * Stand-in for the host IDE's oracle.dss.graph.DataPart: the type of the graph's data parts, written for the stand-ins of the graph's parts.
 */
package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;

/** A part that shows data items, such as the series: its handles name the item's series and group. */
public class DataPart extends GraphComponent
{
  public DataPart(Graph graph, int id, String name)
  {
    super(graph, id, name);
  }

  public ComponentHandle createHandle(int series, int group)
  {
    return new DataComponentHandle(getID(), this, getName(), series, group);
  }
}
