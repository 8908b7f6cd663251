/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.standalone.Widget: a component that shows one attribute: it makes the component's tags for a column provider.
 */
package oracle.adfdt.view.common.binding.standalone;

import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.adfdt.view.common.binding.creator.CreatorInfo;

import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The element made has {@code value="#{<base>.<attribute>}"}, where the base is the creation
 * property {@code primitive:baseExpression} (else the table binding prefix), and the suggested
 * label ({@code primitive:suggestedLabel}) as its {@code label}.
 */
public class Widget
{
  public Widget(CreatorInfo creator)
  {
    m_creator = creator;
  }

  public CreatorInfo getCreator()
  {
    return m_creator;
  }

  /** @return a fragment holding the component, in the document of the insertion node (without one, a new document) */
  public DocumentFragment create(Node insertionSubtreeRoot, ADFColumnModelProvider provider, Map properties)
  {
    Document document = insertionSubtreeRoot instanceof Document ? (Document)insertionSubtreeRoot
      : insertionSubtreeRoot != null ? insertionSubtreeRoot.getOwnerDocument() : newDocument();
    Object base = properties == null ? null : properties.get("primitive:baseExpression");
    String prefix = base != null ? base.toString() : provider.getTableBindingPrefix();
    Element element = document.createElementNS(m_creator.getNamespace(), "af:" + m_creator.getLocalName());
    element.setAttribute("value", "#{" + prefix + "." + provider.getAttributeId() + "}");
    Object label = properties == null ? null : properties.get("primitive:suggestedLabel");
    if (label != null)
    {
      element.setAttribute("label", label.toString());
    }
    DocumentFragment fragment = document.createDocumentFragment();
    fragment.appendChild(element);
    return fragment;
  }

  private static Document newDocument()
  {
    try
    {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public String toString()
  {
    return m_creator.getName();
  }

  private final CreatorInfo m_creator;
}
