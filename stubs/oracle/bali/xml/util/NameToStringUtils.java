/*
 * Stand-in for the host IDE's oracle.bali.xml.util.NameToStringUtils: only the members that the add-in calls.
 */
package oracle.bali.xml.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/** Parses keys written as "prefix:a/prefix:b@attr"; a name without a prefix takes the null prefix's namespace. */
public class NameToStringUtils
{
  public static class ParseException extends Exception
  {
    public ParseException(String message)
    {
      super(message);
    }
  }

  /** Parses one key starting at index[0] up to the next space, and moves index[0] past it. */
  public static XmlKey parseXmlKeyWithPrefixMappings(Map<String, String> prefixes, String text, int[] index)
    throws ParseException
  {
    int end = text.indexOf(' ', index[0]);
    if (end < 0)
    {
      end = text.length();
    }
    String token = text.substring(index[0], end);
    index[0] = end;
    if (token.isEmpty())
    {
      throw new ParseException("empty key");
    }
    String attribute = null;
    int at = token.indexOf('@');
    if (at >= 0)
    {
      attribute = token.substring(at + 1);
      token = token.substring(0, at);
    }
    List<QualifiedName> path = new ArrayList<QualifiedName>();
    for (String part : token.split("/"))
    {
      if (!part.isEmpty())
      {
        path.add(qname(prefixes, part));
      }
    }
    ImmutableXmlKey key = ImmutableXmlKey.createElementKey(path);
    return attribute == null ? key : ImmutableXmlKey.createAttributeKey(key, new QualifiedName(null, attribute));
  }

  private static QualifiedName qname(Map<String, String> prefixes, String name) throws ParseException
  {
    int colon = name.indexOf(':');
    String prefix = colon < 0 ? null : name.substring(0, colon);
    if (!prefixes.containsKey(prefix))
    {
      throw new ParseException("unknown prefix " + prefix);
    }
    return new QualifiedName(prefixes.get(prefix), name.substring(colon + 1));
  }
}
