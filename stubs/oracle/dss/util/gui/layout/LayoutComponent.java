/*
 * Stand-in for the host IDE's oracle.dss.util.gui.layout.LayoutComponent: a component that shows
 * the layers of one edge of a layout, by name.
 */
package oracle.dss.util.gui.layout;

public interface LayoutComponent
{
  /** The edge whose layers this component shows. */
  int getEdge();

  void setEdge(int edge);

  /** The names of the layers shown, in order. */
  String[] getItems();

  void setItems(String[] items);
}
