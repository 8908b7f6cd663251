/*
 * Stand-in for the host IDE's oracle.jbo.dt.objects.JboViewLink: a view link between two views: its source and destination ends.
 */
package oracle.jbo.dt.objects;

public class JboViewLink
{
  /** An end of a view link: its view, accessor name and whether the accessor is exposed. */
  public static class End
  {
    public End(JboView view, String accessorName, boolean exposed)
    {
      m_view = view;
      m_accessorName = accessorName;
      m_exposed = exposed;
    }

    public JboView getView()
    {
      return m_view;
    }

    public String getAccessorName()
    {
      return m_accessorName;
    }

    public boolean isExposedAccessor()
    {
      return m_exposed;
    }

    private final JboView m_view;
    private final String m_accessorName;
    private final boolean m_exposed;
  }

  public JboViewLink(End source, End destination)
  {
    m_source = source;
    m_destination = destination;
  }

  public End getSrcEnd()
  {
    return m_source;
  }

  public End getDstEnd()
  {
    return m_destination;
  }

  private final End m_source;
  private final End m_destination;
}
