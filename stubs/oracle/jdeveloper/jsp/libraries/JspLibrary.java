/*
 * Stand-in for the host IDE's oracle.jdeveloper.jsp.libraries.JspLibrary: only the members that the add-in calls.
 */
package oracle.jdeveloper.jsp.libraries;

import java.net.URL;

/** A JSP tag library: its URI and its descriptor. */
public class JspLibrary
{
  public JspLibrary(String uri, URL descriptor)
  {
    m_uri = uri;
    m_descriptor = descriptor;
  }

  private final String m_uri;
  private final URL m_descriptor;
}
