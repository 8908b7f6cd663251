/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.metadata.MetadataUtils: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.metadata;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

public class MetadataUtils
{
  /** @return the id of an element type's metadata: the key of the element name */
  public static XmlKey getElementId(String namespace, String localName)
  {
    return ImmutableXmlKey.createElementKey(namespace, localName);
  }

  /**
   * The id that a node's metadata is kept under: the key of the node's own element name (and
   * attribute), without the elements above it.
   */
  public static Object getId(XmlKey key)
  {
    QualifiedName element = key.getElementQName();
    ImmutableXmlKey id = ImmutableXmlKey.createElementKey(element.getNamespace(), element.getName());
    return key.getAttributeQName() == null ? id : ImmutableXmlKey.createAttributeKey(id, key.getAttributeQName());
  }
}
