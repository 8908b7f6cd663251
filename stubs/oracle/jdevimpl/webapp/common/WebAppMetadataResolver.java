/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.common.WebAppMetadataResolver: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.common;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.TagMetadataRegistry;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

import org.w3c.dom.Node;

/**
 * The metadata of a web page's tags: the required parents that the tag metadata registry names for
 * a tag; no allowed children.
 */
public class WebAppMetadataResolver extends XmlMetadataResolver
{
  /**
   * The keys of the tags that must hold a tag of the given key: those that the tag's metadata names
   * ({@code required-parent="tag ..."}, tags of its namespace separated by spaces); none without it.
   */
  public List<XmlKey> getRequiredParentKeys(XmlKey childKey)
  {
    List<XmlKey> keys = new ArrayList<XmlKey>();
    String parents;
    try
    {
      parents = TagMetadataRegistry.getInstance().getTagHook(childKey.getNamespace(), childKey.getLocalName(), "required-parent");
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
    for (String parent : parents == null ? new String[0] : parents.trim().split("\\s+"))
    {
      keys.add(ImmutableXmlKey.createElementKey(childKey.getNamespace(), parent));
    }
    return keys;
  }

  /** The keys of the tags allowed under a node. */
  public List<XmlKey> getAllowableChildrenKeys(Node node)
  {
    return new ArrayList<XmlKey>();
  }

  /** The keys of the tags allowed under an element of the given key. */
  public List<XmlKey> getAllowableChildrenKeys(XmlKey key)
  {
    return new ArrayList<XmlKey>();
  }

  /**
   * @return the signature of the method a faces attribute binds to, by the attribute's name:
   * {@code action} a method with no parameters returning an outcome, {@code actionListener} one
   * taking an action event; null for other attributes
   */
  public MethodBinding getFacesMethodBinding(XmlKey key)
  {
    QualifiedName attribute = key == null ? null : key.getAttributeQName();
    String name = attribute == null ? null : attribute.getName();
    if ("action".equals(name))
    {
      return new MethodBinding("java.lang.Object", new String[0]);
    }
    if ("actionListener".equals(name))
    {
      return new MethodBinding("void", new String[] { "javax.faces.event.ActionEvent" });
    }
    return null;
  }

  /** @return the help topic of a tag or attribute: none, as no tag library metadata is loaded */
  public String getHelpTopic(XmlKey key)
  {
    return null;
  }
}
