/*
 * Stand-in for the host IDE's oracle.jbo.dt.objects.JboView: a view object definition: the view it extends, its view links and link accessors.
 */
package oracle.jbo.dt.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A view is a master in the links where it is the source, a detail where it is the destination;
 * the member name of a link in a view is the accessor name at the other end.
 */
public class JboView
{
  public JboView(String name, JboView superView)
  {
    m_name = name;
    m_superView = superView;
  }

  /** @return the view the given view extends, or null */
  public Object getSuperObject(JboView view)
  {
    return view == null ? null : view.m_superView;
  }

  public boolean isPlaceholderView()
  {
    return m_placeholder;
  }

  public List<String> getLinkAccessorNames()
  {
    return m_linkAccessorNames;
  }

  /** @return the links in which this view is the source */
  public ArrayList getMasterAssocsList()
  {
    return m_masterAssocs;
  }

  /** @return the links in which this view is the destination */
  public ArrayList getDetailAssocsList()
  {
    return m_detailAssocs;
  }

  /** @return the name of the accessor from this view across the link */
  public String getViewLinkMemberName(JboViewLink link, boolean full)
  {
    return link.getSrcEnd().getView() == this ? link.getDstEnd().getAccessorName() : link.getSrcEnd().getAccessorName();
  }

  private final String m_name;
  private final JboView m_superView;
  private boolean m_placeholder;
  private final List<String> m_linkAccessorNames = new ArrayList<String>();
  private final ArrayList<JboViewLink> m_masterAssocs = new ArrayList<JboViewLink>();
  private final ArrayList<JboViewLink> m_detailAssocs = new ArrayList<JboViewLink>();
}
