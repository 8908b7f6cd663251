package oracle.adfdtinternal.dvt.datapresdt.metadata.validator;

import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.bali.xml.validator.BaseValidatorCallback;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * Warns when a mapPointStyleItem has none of the attributes isDefault, minValue, maxValue or
 * itemValue.
 */
public class MapPointStyleItemValidator extends BaseValidatorCallback
{
  protected String getNameSpace()
  {
    return "http://xmlns.oracle.com/dss/adf/faces";
  }
  
  /**
   * @return local name of the node this validator validates for.
   */
  protected String getLocalName()
  {
    return "mapPointStyleItem";
  }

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
    if (!getNameSpace().equals(element.getNamespaceURI()) || !getLocalName().equals(element.getLocalName()))
      return;
    
    // An attribute that is present counts even when its value is empty, since only presence is
    // tested.
    if(! element.hasAttribute("isDefault") &&
       ! element.hasAttribute("minValue") &&
       ! element.hasAttribute("maxValue") &&
       ! element.hasAttribute("itemValue"))
    {
      String errMsg = DvtBindingResources.getResource("MAPPOINTSTYLEITEM_ERROR_MSG");
      // This is reported as a warning, not an error, so the document is still accepted.
      warning(eh, 1, errMsg, element);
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
