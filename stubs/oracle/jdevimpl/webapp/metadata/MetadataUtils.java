/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.metadata.MetadataUtils: ids of the metadata
 * of elements: keys of their element type.
 */
package oracle.jdevimpl.webapp.metadata;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

public class MetadataUtils
{
  /** @return the id of the element type's metadata (its element key) */
  public static XmlKey getElementId(String namespace, String localName)
  {
    return ImmutableXmlKey.createElementKey(namespace, localName);
  }

  /** @return the id of the metadata of the key's element type */
  public static Object getId(XmlKey key)
  {
    return ImmutableXmlKey.createElementKey(key.getNamespace(), key.getLocalName());
  }
}
