/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.v2.CreatorResult: what a component creator made: a fragment and where it goes.
 */
package oracle.adfdt.view.common.binding.creator.v2;

import org.w3c.dom.DocumentFragment;

public class CreatorResult
{
  public CreatorResult(DocumentFragment fragment)
  {
    m_fragment = fragment;
  }

  public DocumentFragment getFragment()
  {
    return m_fragment;
  }

  public void setInsertionLocation(DomLocation location)
  {
    m_location = location;
  }

  /** Puts the fragment's nodes at the insertion location. */
  public void insert()
  {
    org.w3c.dom.Node node = m_location.getNode();
    switch (m_location.getRelation())
    {
      case INSIDE:
        node.appendChild(m_fragment);
        break;
      case BEFORE:
        node.getParentNode().insertBefore(m_fragment, node);
        break;
      default:
        node.getParentNode().insertBefore(m_fragment, node.getNextSibling());
    }
  }

  private final DocumentFragment m_fragment;
  private DomLocation m_location;
}
