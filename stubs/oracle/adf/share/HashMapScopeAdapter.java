/*
 * Stand-in for the host IDE's oracle.adf.share.HashMapScopeAdapter: a named scope (a map of values).
 */
package oracle.adf.share;

import java.util.HashMap;
import java.util.Map;

public class HashMapScopeAdapter extends HashMap<String, Object>
{
  public HashMapScopeAdapter(String name, Map values)
  {
    super(values);
    m_name = name;
  }

  private final String m_name;
}
