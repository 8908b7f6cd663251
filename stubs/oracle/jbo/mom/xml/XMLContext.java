/*
 * Stand-in for the host IDE's oracle.jbo.mom.xml.XMLContext: the naming context the run time reads page definitions and the .cpx from.
 */
package oracle.jbo.mom.xml;

import java.io.InputStream;

import javax.naming.Context;

public interface XMLContext extends Context
{
  /** @return the XML of the named metadata, or null */
  InputStream getMetaDataStream(String name);
}
