package oracle.adfdtinternal.dvt.datapresdt.metadata.validator;

import java.util.Hashtable;

import oracle.bali.xml.validator.BaseValidatorCallback;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;

/**
 * Base class for creating Validator plugin that validates the occurance of child node in a node.
 */
public abstract class ChildNodeOccurenceValidator extends BaseValidatorCallback
{
  /**
   * @return Name space of the node this validator validates for.
   */
  protected abstract String getNameSpace();
  
  /**
   * @return local name of the node this validator validates for.
   */
  protected abstract String getLocalName();

  /**
   * @return An instance of MaximumChildTable that specify which child node can appear and 
   * the maximum number of occurences, and the name space of the child node.
   */
  protected abstract MaximumChildTable getMaximumChildren();

  /**
   * Implemented by subclasses to handle error.
   */
  protected abstract void handleError(Element element, Node childNode, ErrorHandler eh, int maxOccurence);


  /** Validate the document.
   * @param document the document to validate
   * @param errorHandler an error handler to report failures 
   */
  public void validateDocument(Document document, ErrorHandler errorHandler) 
  {
    //do nothing        
  }

  /** Validate the element.
   * @param element the element to validate
   * @param eh an error handler to report failures 
   */
  public void validateElement(Element element, ErrorHandler eh) 
  {
    // Any element outside this validator's namespace and local name is ignored, so one instance
    // can be called for every element of a document.
    if (!getNameSpace().equals(element.getNamespaceURI()) || !getLocalName().equals(element.getLocalName()))
      return;    
    
    NodeList children = element.getChildNodes();
    MaximumChildTable maxChildTable = getMaximumChildren();
    //how many times a particular type of child node occured.
    Hashtable<String, Integer> indexTable = new Hashtable<String, Integer>();

    //validate how many times each type of child node occured      
    for (int i = 0; i < children.getLength(); i++) 
    {
      Node child = children.item(i);
      // Text nodes, comments and children not listed in the table give null here and are not
      // counted.
      Integer maxOccurence = maxChildTable.getMaxOccurence(child);
      if(maxOccurence == null)
        continue;

      // Counts are keyed by local name only; the table lookup has already checked the namespace.
      Integer curOccurence = indexTable.get(child.getLocalName());
      if (curOccurence == null) 
      {
        indexTable.put(child.getLocalName(), new Integer(1));
      } 
      else 
      {
        int iOccur = curOccurence.intValue() + 1;
        // The error fires exactly once, when the count first goes past the maximum; with a maximum
        // of 1, the second child reports and a third does not report again.
        if (iOccur == maxOccurence.intValue() + 1) 
        {
          handleError(element, child, eh, maxOccurence);
        }
        indexTable.put(child.getLocalName(), iOccur);
      }
    }
  } 

  /** Validate each attribute in every element of the document.
   * @param attr the attribute to validate
   * @param errorHandler an error handler to report failures 
   */
  public void validateAttribute(Attr attr, ErrorHandler errorHandler)
  {
    //do nothing
  }
}
