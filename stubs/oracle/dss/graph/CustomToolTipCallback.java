/*
 * Stand-in for the host IDE's oracle.dss.graph.CustomToolTipCallback: only the members that the add-in calls.
 */
package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;

/** Gives the tooltip of a graph part in place of the graph's own. */
public interface CustomToolTipCallback
{
  String getToolTipText(String defaultToolTipText, ComponentHandle componentHandle);
}
