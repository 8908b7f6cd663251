/*
 * Stand-in for the host IDE's oracle.bali.xml.metadata.XmlKey: only the members that the add-in calls.
 */
package oracle.bali.xml.metadata;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

/** The key of an element or attribute: its path of element names and, for an attribute, its name. */
public interface XmlKey
{
  short getNodeType();

  QualifiedName getElementQName();

  List<QualifiedName> getElementQNamePath();

  QualifiedName getAttributeQName();

  String getNamespace();

  String getLocalName();
}
