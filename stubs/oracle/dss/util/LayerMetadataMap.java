/*
 * Stand-in for the host IDE's oracle.dss.util.LayerMetadataMap: the layer metadata types a view asks for.
 */
package oracle.dss.util;

public class LayerMetadataMap
{
  public LayerMetadataMap(String[] types)
  {
    m_types = types;
  }

  public String getTypeAt(int index)
  {
    return m_types[index];
  }

  public int size()
  {
    return m_types.length;
  }

  private final String[] m_types;
}
