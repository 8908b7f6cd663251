/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.provider.BindingsType: a kind of binding offered when a data collection is dropped, and the registry of those kinds.
 */
package oracle.adfdt.view.common.binding.provider;

import java.util.ArrayList;
import java.util.List;

/** Two kinds are equal when their ids are. */
public class BindingsType
{
  private BindingsType(String label, String id)
  {
    m_label = label;
    m_id = id;
  }

  public static BindingsType create(String label, String id)
  {
    return new BindingsType(label, id);
  }

  public static void registerBindingsType(BindingsType type)
  {
    if (!s_registered.contains(type))
    {
      s_registered.add(type);
    }
  }

  public String getId()
  {
    return m_id;
  }

  public boolean equals(Object other)
  {
    return other instanceof BindingsType && m_id.equals(((BindingsType)other).m_id);
  }

  public int hashCode()
  {
    return m_id.hashCode();
  }

  public String toString()
  {
    return m_id;
  }

  private final String m_label;
  private final String m_id;
  private static final List<BindingsType> s_registered = new ArrayList<BindingsType>();
}
