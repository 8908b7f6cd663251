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

  public int getLayerCount(int edge)
  {
    throw new EdgeOutOfRangeException(edge, getEdgeCount());
  }

  public int getEdgeExtent(int edge)
  {
    return 0;
  }

  public int getEdgeCurrentSlice(int edge)
  {
    return 0;
  }

  public Object getLayerMetadata(int edge, int layer, String type)
  {
    return null;
  }

  public Object getMemberMetadata(int edge, int layer, int slice, String type)
  {
    throw new SliceOutOfRangeException(slice, getEdgeExtent(edge));
  }

  public int getMemberStartLayer(int edge, int layer, int slice)
  {
    return layer;
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
  {
    return slice;
  }

  public int getMemberExtent(int edge, int layer, int slice)
  {
    return 1;
  }

  public int[] getMemberHPos(int edge, int layer, int slice)
  {
    int[] position = new int[layer + 1];
    for (int i = 0; i <= layer; i++)
    {
      position[i] = slice;
    }
    return position;
  }

  public Object getMemberMetadata(int edge, int[] hPos, int layer, int hIndex, String type)
  {
    return getMemberMetadata(edge, layer, hIndex, type);
  }

  public Object getValue(int row, int column, String type)
  {
    throw new RowOutOfRangeException(row, getEdgeExtent(1));
  }

  public void release()
  {
  }
}
