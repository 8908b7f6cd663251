/*
 * Stand-in for the host IDE's oracle.jdevimpl.audit.xml.XmlModelAdapter: only the members that the add-in calls.
 */
package oracle.jdevimpl.audit.xml;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Node;
import oracle.jdeveloper.audit.model.ModelAdapter;

/** An audited XML document: its IDE node and its XML model. */
public class XmlModelAdapter extends ModelAdapter
{
  public XmlModelAdapter(Node node, XmlModel model)
  {
    super(node);
    m_model = model;
  }

  public XmlModel getXmlModel()
  {
    return m_model;
  }

  private final XmlModel m_model;
}
