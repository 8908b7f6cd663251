/*
 * Stand-in for the host IDE's oracle.adf.share.jndi.AdfJndiContext: the connections of a project as a naming context (names bound to connections).
 */
package oracle.adf.share.jndi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.jbo.mom.xml.XMLContextImpl;

/** list("") gives each connection's name and class. */
public class AdfJndiContext extends XMLContextImpl
{
  public AdfJndiContext(Hashtable environment)
  {
    super(environment);
  }

  public void bind(String name, Object obj) throws NamingException
  {
    super.bind(name, obj);
    m_names.put(name, obj);
  }

  /**
   * This stub ignores the name argument and lists every name passed to bind, in binding order; a
   * JNDI context lists only the bindings of the named context.
   */
  public NamingEnumeration<NameClassPair> list(String name) throws NamingException
  {
    final List<NameClassPair> pairs = new ArrayList<NameClassPair>();
    for (Map.Entry<String, Object> e : m_names.entrySet())
    {
      pairs.add(new NameClassPair(e.getKey(), e.getValue() == null ? null : e.getValue().getClass().getName()));
    }
    final java.util.Iterator<NameClassPair> it = pairs.iterator();
    return new NamingEnumeration<NameClassPair>()
    {
      public NameClassPair next()
      {
        return it.next();
      }

      public boolean hasMore()
      {
        return it.hasNext();
      }

      public void close()
      {
      }

      public boolean hasMoreElements()
      {
        return it.hasNext();
      }

      public NameClassPair nextElement()
      {
        return it.next();
      }
    };
  }

  private final Map<String, Object> m_names = Collections.synchronizedMap(new java.util.LinkedHashMap<String, Object>());
}
