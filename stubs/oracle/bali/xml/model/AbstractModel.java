/*
 * Stand-in for the host IDE's oracle.bali.xml.model.AbstractModel: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

/** A model that belongs to an XML context. */
public abstract class AbstractModel
{
  public XmlContext getContext()
  {
    return m_context;
  }

  void setContext(XmlContext context)
  {
    m_context = context;
  }

  /** The nodes selected in the model. */
  public Selection getSelection()
  {
    if (m_selection == null)
    {
      m_selection = new Selection(this);
    }
    return m_selection;
  }

  private XmlContext m_context;
  private Selection m_selection;
}
