/*
 * Runs small map pages through the host's validation service and compares the reported problems,
 * as text, with the expected messages. The validate helper wraps each fragment in an f:view root
 * that declares the dvt prefix and a foreign x prefix. It parses the result namespace-aware and
 * hands the root to the service. Each warning or error is collected as its kind, the offending
 * node's local name and the message, in the order reported.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.validator;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.validator.BaseValidatorCallback;
import oracle.bali.xml.validator.ValidationService;
import oracle.ide.Ide;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class MapValidatorTest
{
  @Test
  public void mapTakesOneLegendAndOneOverview() throws Exception
  {
    // The legend in the x namespace does not count toward the dvt map's one-legend limit, so one
    // dvt legend and one overview yield no problems.
    assertEquals("[]", validate("<dvt:map><dvt:mapLegend/><dvt:mapOverview/><x:mapLegend/></dvt:map>").toString());
    // The third legend does not report again; the overview's limit is counted apart.
    assertEquals("[error on map: A map tag cannot have more than one mapLegend tags., " +
                 "error on map: A map tag cannot have more than one mapOverview tags.]",
                 validate("<dvt:map><dvt:mapLegend/><dvt:mapLegend/><dvt:mapLegend/>" +
                          "<dvt:mapOverview/><dvt:mapOverview/></dvt:map>").toString());
  }

  @Test
  public void pointStyleItemWantsOneOfFourAttributes() throws Exception
  {
    assertEquals("[warning on mapPointStyleItem: One of 'isDefault', 'minValue', 'maxValue', 'itemValue' " +
                 "should be set and non-empty]",
                 validate("<dvt:map><dvt:mapPointStyleItem shortLabel='a'/></dvt:map>").toString());
    // An itemValue that is present, even though empty, is enough for the warning to be absent.
    assertEquals("[]", validate("<dvt:map><dvt:mapPointStyleItem itemValue=''/></dvt:map>").toString());
  }

  /** Validates the page through the host, which finds each tag's validator in the tag metadata. */
  private static List<String> validate(String page) throws Exception
  {
    Ide.startAddins(true);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness lets the dvt prefix resolve and makes getLocalName return the bare tag
    // names that the collected messages show.
    factory.setNamespaceAware(true);
    String xml = "<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:dvt='http://xmlns.oracle.com/dss/adf/faces' " +
                 "xmlns:x='urn:other'>" + page + "</f:view>";
    Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    final List<String> problems = new ArrayList<String>();
    ValidationService.validate(root, new ErrorHandler()
    {
      public void warning(SAXParseException e)
      {
        // The cast expects every warning and error from the service to be a NodeException carrying
        // the node it concerns.
        problems.add("warning on " + ((BaseValidatorCallback.NodeException)e).getNode().getLocalName() + ": " +
                     e.getMessage());
      }

      public void error(SAXParseException e)
      {
        problems.add("error on " + ((BaseValidatorCallback.NodeException)e).getNode().getLocalName() + ": " +
                     e.getMessage());
      }

      public void fatalError(SAXParseException e)
      {
        // Fatal errors are recorded without a node, so no cast is made here.
        problems.add("fatal: " + e.getMessage());
      }
    });
    return problems;
  }
}
