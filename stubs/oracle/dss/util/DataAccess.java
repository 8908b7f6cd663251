/*
 * Stand-in for the host IDE's oracle.dss.util.DataAccess: only the members that the add-in calls.
 */
package oracle.dss.util;

/**
 * Read access to a cube of data: edges (0 columns, 1 rows, 2 pages) of layers, whose members span
 * slices of the edge, and the values at row/column positions.
 */
public interface DataAccess
{
  int getEdgeExtent(int edge) throws EdgeOutOfRangeException;

  int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException;

  int getLayerCount(int edge) throws EdgeOutOfRangeException;

  Object getLayerMetadata(int edge, int layer, String type) throws EdgeOutOfRangeException, LayerOutOfRangeException;

  int getMemberStartLayer(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  int getMemberStartSlice(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  int getMemberExtent(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  /** The member indexes of every layer down to the given one at the slice. */
  int[] getMemberHPos(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  Object getMemberMetadata(int edge, int layer, int slice, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  /** The metadata of the member at hIndex of memberLayer under the outer members of hPos. */
  Object getMemberMetadata(int edge, int[] hPos, int memberLayer, int hIndex, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  Object getValue(int row, int column, String type) throws RowOutOfRangeException, ColumnOutOfRangeException;
}
