/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.service.Profile: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.service;

/** A named audit profile: the analyzer classes that an audit under it runs. */
public class Profile
{
  public Profile(String name, Class[] analyzers)
  {
    m_name = name;
    m_analyzers = analyzers;
  }

  public Class[] getAnalyzers()
  {
    return m_analyzers;
  }

  private final String m_name;
  private final Class[] m_analyzers;
}
