/*
 * Stand-in for the host IDE's oracle.dss.util.MetadataMap: the metadata types a view asks for.
 */
package oracle.dss.util;

public class MetadataMap
{
  public static final String METADATA_VALUE = "value";
  public static final String METADATA_LONGLABEL = "longLabel";

  public MetadataMap()
  {
    this(new String[] { METADATA_LONGLABEL });
  }

  public MetadataMap(String[] types)
  {
    m_types = types;
  }

  public String getTypeAt(int index)
  {
    return m_types[index];
  }

  private final String[] m_types;
}
