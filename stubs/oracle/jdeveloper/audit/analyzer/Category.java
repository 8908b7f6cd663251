/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.analyzer.Category: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.Localizer;

public class Category
{
  public Category(String id, Localizer localizer)
  {
    m_id = id;
    m_localizer = localizer;
  }

  private final String m_id;
  private final Localizer m_localizer;
}
