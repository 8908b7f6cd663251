/*
 * Stand-in for the host IDE's oracle.bali.xml.metadata.DerivedXmlKey: only the members that the add-in calls.
 */
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;

/** A key derived from a base key. */
public class DerivedXmlKey extends ImmutableXmlKey
{
  private DerivedXmlKey(List<QualifiedName> path, QualifiedName attribute)
  {
    super(path, attribute);
  }

  public static XmlKey createAttributeKey(GrammarResolver resolver, XmlKey base, QualifiedName attribute)
  {
    return new DerivedXmlKey(base.getElementQNamePath(), attribute);
  }

  /** The base key's path followed by the given element path. */
  public static XmlKey createElementKey(GrammarResolver resolver, XmlKey base, List<QualifiedName> path)
  {
    List<QualifiedName> all = new ArrayList<QualifiedName>(base.getElementQNamePath());
    all.addAll(path);
    return new DerivedXmlKey(all, null);
  }
}
