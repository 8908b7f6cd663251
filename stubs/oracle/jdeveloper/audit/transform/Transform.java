/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.transform.Transform: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.transform;

import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.xml.XmlTransformAdapter;

/** A quick fix; a subclass declares apply(XmlTransformContext, node) for the nodes it fixes. */
public abstract class Transform
{
  public Transform(XmlTransformAdapter adapter, String id, Localizer localizer)
  {
    m_id = id;
    m_localizer = localizer;
  }

  public void setEnabled(boolean enabled)
  {
    m_enabled = enabled;
  }

  private boolean m_enabled;
  private final String m_id;
  private final Localizer m_localizer;
}
