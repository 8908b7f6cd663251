/*
 * Reports an error when a faces-namespace map element has more than one mapLegend or more than one
 * mapOverview child, by giving the base occurrence check a table that caps each at one and a
 * handler that names the repeated child.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.validator;

import java.text.MessageFormat;

import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;

public class MapValidator extends ChildNodeOccurenceValidator
{
  MaximumChildTable m_childTable = null;
  
  public MapValidator()
  {
    super();
    m_childTable = new MaximumChildTable();
    // With a cap of 1, the second mapLegend reaches count 2, which equals cap plus one, so one
    // error is reported; a third reports nothing.
    m_childTable.add(getNameSpace(), "mapLegend", 1);
    m_childTable.add(getNameSpace(), "mapOverview", 1);
  }
  
  /**
   * @override
   */
  protected String getNameSpace()
  {
    return "http://xmlns.oracle.com/dss/adf/faces";
  }

  /**
   * @override
   */
  protected String getLocalName()
  {
    return "map";
  }  

  /**
   * @override
   */
  protected MaximumChildTable getMaximumChildren()
  {
    return m_childTable;
  }

  /**
   * @override
   */
  protected void handleError(Element element, Node childNode, ErrorHandler eh, int maxOccurence)
  {
    String errMsgFormat = DvtBindingResources.getResource("MAP_ONECHILD_ERROR_MSG");
    String errMsg = MessageFormat.format(errMsgFormat, new Object[]{childNode.getLocalName()});
    error(eh, 1, errMsg, element);
  }    
}
