/*
 * Stand-in for the host IDE's oracle.dss.util.DataAccess: reads the edges, layers, members and values of a cube of data.
 */
package oracle.dss.util;

/** Edges are numbered 0 (columns), 1 (rows), 2 (pages); a slice is a position along an edge. */
public interface DataAccess
{
  int getEdgeCount();

  int getLayerCount(int edge);

  /** @return the number of slices of the edge */
  int getEdgeExtent(int edge);

  int getEdgeCurrentSlice(int edge);

  Object getLayerMetadata(int edge, int layer, String type);

  Object getMemberMetadata(int edge, int layer, int slice, String type);

  int getMemberStartLayer(int edge, int layer, int slice);

  int getMemberStartSlice(int edge, int layer, int slice);

  int getMemberExtent(int edge, int layer, int slice);

  /** @return the index of the member in each layer, outermost first, down to the given layer */
  int[] getMemberHPos(int edge, int layer, int slice);

  /** @return metadata of the member at the hierarchical position */
  Object getMemberMetadata(int edge, int[] hPos, int layer, int hIndex, String type);

  Object getValue(int row, int column, String type);

  void release();
}
