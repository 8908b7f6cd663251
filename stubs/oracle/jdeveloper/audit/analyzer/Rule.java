/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.analyzer.Rule: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/** An audit rule: its id, category, severity, texts and the default quick fix. */
public class Rule
{
  public Rule(String id, Category category, Severity severity, Localizer localizer)
  {
    this(id, category, severity, localizer, null);
  }

  public Rule(String id, Category category, Severity severity, Localizer localizer, Transform transform)
  {
    m_id = id;
    m_category = category;
    m_severity = severity;
    m_localizer = localizer;
    m_transform = transform;
  }

  public String getId()
  {
    return m_id;
  }

  public Localizer getLocalizer()
  {
    return m_localizer;
  }

  public Transform getDefaultTransform()
  {
    return m_transform;
  }

  public boolean isEnabled()
  {
    return m_enabled;
  }

  public void setEnabled(boolean enabled)
  {
    m_enabled = enabled;
  }

  private final String m_id;
  private final Category m_category;
  private final Severity m_severity;
  private final Localizer m_localizer;
  private final Transform m_transform;
  private boolean m_enabled;
}
