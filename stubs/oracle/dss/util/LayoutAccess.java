/*
 * Stand-in for the host IDE's oracle.dss.util.LayoutAccess: moves layers between the edges of a layout.
 */
package oracle.dss.util;

public interface LayoutAccess
{
  int getEdgeCount();

  int getLayerCount(int edge) throws EdgeOutOfRangeException;

  /** Whether moving the layer from one place to another is allowed. */
  boolean pivotOK(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;

  /** Moves the layer; @return whether it moved */
  boolean pivot(int fromEdge, int toEdge, int fromLayer, int toLayer, int flags)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;
}
