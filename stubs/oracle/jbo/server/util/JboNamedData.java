/*
 * Stand-in for the host IDE's oracle.jbo.server.util.JboNamedData: a named parameter value.
 */
package oracle.jbo.server.util;

public class JboNamedData
{
  public JboNamedData(String name, Object value)
  {
    m_name = name;
    m_value = value;
  }

  public Object getValue()
  {
    return m_value;
  }

  private final String m_name;
  private final Object m_value;
}
