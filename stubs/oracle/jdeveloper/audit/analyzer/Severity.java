/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.analyzer.Severity: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.analyzer;

public class Severity
{
  public static final Severity ERROR = new Severity("error");
  public static final Severity WARNING = new Severity("warning");

  private Severity(String name)
  {
    m_name = name;
  }

  public String toString()
  {
    return m_name;
  }

  private final String m_name;
}
