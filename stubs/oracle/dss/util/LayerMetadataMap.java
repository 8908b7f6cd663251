/*
 * Stand-in for the host IDE's oracle.dss.util.LayerMetadataMap: only the members that the add-in calls.
 */
package oracle.dss.util;

/** The layer metadata types (such as "layerName") that a data source is asked for. */
public class LayerMetadataMap
{
  public LayerMetadataMap(String[] types)
  {
    m_types = types.clone();
  }

  private final String[] m_types;
}
