/*
 * Stand-in for the host IDE's oracle.dss.util.DataAccessAdapter: a data access with no data: no slices and no values.
 */
package oracle.dss.util;

public class DataAccessAdapter implements DataAccess
{
  public int getEdgeCount()
  {
    return 0;
  }

  public int getLayerCount(int edge) throws EdgeOutOfRangeException
  {
    throw new EdgeOutOfRangeException(edge, getEdgeCount());
  }

  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
  {
    return 0;
  }

  public int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException
  {
    return 0;
  }

  public Object getLayerMetadata(int edge, int layer, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return null;
  }

  public Object getMemberMetadata(int edge, int layer, int slice, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    throw new SliceOutOfRangeException(slice, getEdgeExtent(edge));
  }

  public int getMemberStartLayer(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return layer;
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return slice;
  }

  public int getMemberExtent(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 1;
  }

  public int[] getMemberHPos(int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    int[] position = new int[layer + 1];
    for (int i = 0; i <= layer; i++)
    {
      position[i] = slice;
    }
    return position;
  }

  public Object getMemberMetadata(int edge, int[] hPos, int layer, int hIndex, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return getMemberMetadata(edge, layer, hIndex, type);
  }

  public Object getValue(int row, int column, String type) throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    throw new RowOutOfRangeException(row, 0);
  }

  /** Lets go of the data. */
  public void release()
  {
  }
}
