/*
 * Stand-in for the host IDE's oracle.bali.xml.validator.ValidationService: the host side that runs
 * the validators a tag library registers in its tag metadata.
 */
package oracle.bali.xml.validator;

import java.util.LinkedHashSet;
import java.util.Set;

import oracle.bali.xml.metadata.TagMetadataRegistry;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;

/** Runs the validators that the tag metadata registers for the tags of a page. */
public class ValidationService
{
  /**
   * Validates the element and every element under it: each one whose tag has a registered
   * validator goes to that validator's validateElement, with its attributes to validateAttribute;
   * then each validator used gets validateDocument once.
   */
  public static void validate(Element root, ErrorHandler errorHandler) throws Exception
  {
    TagMetadataRegistry registry = TagMetadataRegistry.getInstance();
    Set<BaseValidatorCallback> used = new LinkedHashSet<BaseValidatorCallback>();
    validate(registry, root, errorHandler, used);
    for (BaseValidatorCallback validator : used)
    {
      validator.validateDocument(root.getOwnerDocument(), errorHandler);
    }
  }

  private static void validate(TagMetadataRegistry registry, Element element, ErrorHandler errorHandler,
                               Set<BaseValidatorCallback> used) throws Exception
  {
    BaseValidatorCallback validator = registry.getValidator(element.getNamespaceURI(), element.getLocalName());
    if (validator != null)
    {
      used.add(validator);
      validator.validateElement(element, errorHandler);
      NamedNodeMap attrs = element.getAttributes();
      for (int i = 0; i < attrs.getLength(); i++)
      {
        validator.validateAttribute((Attr)attrs.item(i), errorHandler);
      }
    }
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child instanceof Element)
      {
        validate(registry, (Element)child, errorHandler, used);
      }
    }
  }
}
