/*
 * Stand-in for the host IDE's oracle.dss.graph.GraphConstants: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** Constants of the graph renderer. */
public interface GraphConstants
{
  /** The size class that a graph is drawn for. */
  public enum FormFactor
  {
    SPARKCHART
  }
}
