/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.jsp.JspMetadataResolver: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.jsp;

import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;

/** The metadata of a JSP page's tags: a web page's. */
public class JspMetadataResolver extends WebAppMetadataResolver
{
}
