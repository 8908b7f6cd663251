/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.jdev.palette.ComponentPalette: creating a tag of
 * a page from the component palette, and customizing a tag of the page, through the node creator
 * and node customizer that the tag's metadata names.
 */
package oracle.bali.xml.gui.jdev.palette;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.TagMetadataRegistry;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A tag's metadata names its creator with {@code creator="class"} and its customizer with
 * {@code customizer="class"}. Each action runs in one transaction of the page's model.
 */
public class ComponentPalette
{
  /**
   * Creates the tag at the position as a palette item does: builds the prototype element, has the
   * creator the metadata names make the node from it (without a creator, the prototype is the
   * node) and inserts what the creator returns.
   * @return the inserted node, or null when the creator returned none (cancelled)
   */
  public static Node createTag(XmlContext context, String namespace, String localName, DomPosition position)
    throws Exception
  {
    Document document = context.getModel().getDocument();
    String prefix = position.getTargetNode().lookupPrefix(namespace);
    Element prototype = document.createElementNS(namespace, prefix == null ? localName : prefix + ":" + localName);
    String className = TagMetadataRegistry.getInstance().getTagHook(namespace, localName, "creator");
    XmlKey key = ImmutableXmlKey.createElementKey(namespace, localName);
    XmlModel model = context.getModel();
    boolean own = !model.isInTransaction();
    if (own)
    {
      model.startTransaction("Create " + localName);
    }
    boolean done = false;
    try
    {
      Node node = prototype;
      if (className != null)
      {
        NodeCreator creator = (NodeCreator)Class.forName(className).getDeclaredConstructor().newInstance();
        node = creator.createNode(context, key, position, prototype);
      }
      if (node != null)
      {
        insert(node, position);
      }
      done = node != null;
      return node;
    }
    finally
    {
      if (own)
      {
        if (done)
        {
          model.commitTransaction();
        }
        else
        {
          model.rollbackTransaction();
        }
      }
    }
  }

  /**
   * Runs the customizer the tag's metadata names on the element, if it customizes it.
   * @return whether the customizer changed the element; false without a customizer
   */
  public static boolean customizeTag(XmlContext context, Element element) throws Exception
  {
    String className = TagMetadataRegistry.getInstance()
      .getTagHook(element.getNamespaceURI(), element.getLocalName(), "customizer");
    if (className == null)
    {
      return false;
    }
    NodeCustomizer customizer = (NodeCustomizer)Class.forName(className).getDeclaredConstructor().newInstance();
    XmlKey key = ImmutableXmlKey.createElementKey(element.getNamespaceURI(), element.getLocalName());
    return customizer.isNodeCustomizable(context, element, key) && customizer.customizeNode(context, element, key);
  }

  /** Inserts the node at the position: inside the target (last), or before or after it. */
  private static void insert(Node node, DomPosition position)
  {
    Node target = position.getTargetNode();
    switch (position.getRelativePosition())
    {
      case DomPosition.INSIDE:
        target.appendChild(node);
        break;
      case DomPosition.BEFORE:
        target.getParentNode().insertBefore(node, target);
        break;
      default:
        target.getParentNode().insertBefore(node, target.getNextSibling());
    }
  }
}
