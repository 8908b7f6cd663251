/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.jsp.JspXmlModel: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.model.XmlModel;

/** The XML model of a JSP page; its metadata resolver is a JSP one. */
public class JspXmlModel extends XmlModel
{
  public JspXmlModel(org.w3c.dom.Document document)
  {
    super(document);
    setXmlMetadataResolver(new JspMetadataResolver());
  }
}
