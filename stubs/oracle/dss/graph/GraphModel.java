/*
 * Stand-in for the host IDE's oracle.dss.graph.GraphModel: only the members that the add-in calls.
 */
package oracle.dss.graph;

/** The model of the data a graph shows. */
public class GraphModel
{
}
