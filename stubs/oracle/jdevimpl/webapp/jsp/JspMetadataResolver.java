/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.jsp.JspMetadataResolver: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.model.XmlMetadataResolver;

public class JspMetadataResolver extends XmlMetadataResolver
{
}
