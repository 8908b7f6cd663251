/*
 * Stand-in for the host IDE's oracle.jbo.mom.xml.XMLContextImpl: a naming context over a table: names bound to objects; metadata streams from bound text.
 */
package oracle.jbo.mom.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * Keeps bound objects in a string-keyed table: bind and rebind both replace any earlier value, and
 * lookup throws NameNotFoundException for an unbound name. getMetaDataStream turns that failure
 * into null, returns a bound InputStream as it is, and otherwise encodes the bound object's text
 * as UTF-8. Each Name overload passes the name's text to its String form. The environment table
 * passed in is kept and changed in place, and listing or subcontext calls throw
 * OperationNotSupportedException.
 */
public class XMLContextImpl implements XMLContext
{
  public XMLContextImpl(Hashtable environment)
  {
    m_environment = environment == null ? new Hashtable() : environment;
  }

  /** @return the stream looked up, else the bound object's text as a stream, or null when nothing is bound under the name */
  public InputStream getMetaDataStream(String name)
  {
    try
    {
      Object value = lookup(name);
      if (value instanceof InputStream)
      {
        return (InputStream)value;
      }
      return value == null ? null : new ByteArrayInputStream(value.toString().getBytes(StandardCharsets.UTF_8));
    }
    catch (NamingException e)
    {
      return null;
    }
  }

  public Object lookup(String name) throws NamingException
  {
    if (!m_bindings.containsKey(name))
    {
      throw new NameNotFoundException(name);
    }
    return m_bindings.get(name);
  }

  public Object lookup(Name name) throws NamingException
  {
    return lookup(name.toString());
  }

  public void bind(String name, Object obj) throws NamingException
  {
    m_bindings.put(name, obj);
  }

  public void bind(Name name, Object obj) throws NamingException
  {
    bind(name.toString(), obj);
  }

  public void rebind(String name, Object obj) throws NamingException
  {
    m_bindings.put(name, obj);
  }

  public void rebind(Name name, Object obj) throws NamingException
  {
    rebind(name.toString(), obj);
  }

  public void unbind(String name) throws NamingException
  {
    m_bindings.remove(name);
  }

  public void unbind(Name name) throws NamingException
  {
    unbind(name.toString());
  }

  public void rename(String oldName, String newName) throws NamingException
  {
    m_bindings.put(newName, m_bindings.remove(oldName));
  }

  public void rename(Name oldName, Name newName) throws NamingException
  {
    rename(oldName.toString(), newName.toString());
  }

  public NamingEnumeration<NameClassPair> list(String name) throws NamingException
  {
    throw new OperationNotSupportedException("list");
  }

  public NamingEnumeration<NameClassPair> list(Name name) throws NamingException
  {
    return list(name.toString());
  }

  public NamingEnumeration<Binding> listBindings(String name) throws NamingException
  {
    throw new OperationNotSupportedException("listBindings");
  }

  public NamingEnumeration<Binding> listBindings(Name name) throws NamingException
  {
    return listBindings(name.toString());
  }

  public void destroySubcontext(String name) throws NamingException
  {
    throw new OperationNotSupportedException("destroySubcontext");
  }

  public void destroySubcontext(Name name) throws NamingException
  {
    destroySubcontext(name.toString());
  }

  public Context createSubcontext(String name) throws NamingException
  {
    throw new OperationNotSupportedException("createSubcontext");
  }

  public Context createSubcontext(Name name) throws NamingException
  {
    return createSubcontext(name.toString());
  }

  public Object lookupLink(String name) throws NamingException
  {
    return lookup(name);
  }

  public Object lookupLink(Name name) throws NamingException
  {
    return lookup(name);
  }

  public NameParser getNameParser(String name) throws NamingException
  {
    return n -> new CompositeName(n);
  }

  public NameParser getNameParser(Name name) throws NamingException
  {
    return getNameParser(name.toString());
  }

  public Name composeName(Name name, Name prefix) throws NamingException
  {
    return ((Name)prefix.clone()).addAll(name);
  }

  public String composeName(String name, String prefix) throws NamingException
  {
    return prefix.length() == 0 ? name : prefix + "/" + name;
  }

  public Object addToEnvironment(String name, Object value) throws NamingException
  {
    return m_environment.put(name, value);
  }

  public Object removeFromEnvironment(String name) throws NamingException
  {
    return m_environment.remove(name);
  }

  public Hashtable<?, ?> getEnvironment() throws NamingException
  {
    return m_environment;
  }

  public void close() throws NamingException
  {
  }

  public String getNameInNamespace() throws NamingException
  {
    return "";
  }

  private final Hashtable m_environment;
  private final Hashtable<String, Object> m_bindings = new Hashtable<String, Object>();
}
