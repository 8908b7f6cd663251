/*
 * Creates a pie graph through the component palette inside an af:form and compares the serialized
 * tag with the markup expected for the gallery's second choice. The gallery dialog shows during
 * createTag, so the steps that pick the list entry and press OK are registered with whenShown
 * first.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.click;
import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.find;
import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.whenShown;
import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.JList;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.palette.ComponentPalette;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** Creating a graph from the component palette runs the creator the tag metadata names. */
public class GraphPaletteTest
{
  @Test
  public void pieGraphFromThePaletteHasTheTypeAndLayoutChosenInTheGallery() throws Exception
  {
    Ide.startAddins(true);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document page = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' xmlns:af='http://xmlns.oracle.com/adf/faces/rich' " +
      "xmlns:dvt='http://xmlns.oracle.com/dss/adf/faces'><af:form id='f1'/></jsp:root>")));
    XmlContext context = new XmlContext(new XmlModel(page), null);
    // The gallery's second choice: a ring with all titles.
    whenShown("Create Pie Graph", dialog -> {
      find(dialog, JList.class, null).setSelectedIndex(1);
      click(dialog, "OK");
    });
    Node pie = ComponentPalette.createTag(context, "http://xmlns.oracle.com/dss/adf/faces", "pieGraph",
                                          new DomPosition(page.getDocumentElement().getFirstChild(), DomPosition.INSIDE));
    assertEquals(page.getDocumentElement().getFirstChild(), pie.getParentNode());
    StringWriter out = new StringWriter();
    javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
    // Without this the transformer writes an XML declaration ahead of the element.
    transformer.setOutputProperty("omit-xml-declaration", "yes");
    transformer.transform(new DOMSource(pie), new StreamResult(out));
    // The expected text keeps the whitespace text nodes between children and the dvt namespace
    // declaration on the root element, as the transformer writes them; the id pieGraph1 and
    // subType RING come from the creator.
    assertEquals("<dvt:pieGraph id=\"pieGraph1\" subType=\"RING\" xmlns:dvt=\"http://xmlns.oracle.com/dss/adf/faces\">" +
                 "<dvt:background> <dvt:specialEffects/> </dvt:background><dvt:graphPieFrame/> <dvt:seriesSet> <dvt:series/> " +
                 "</dvt:seriesSet> <dvt:legendTitle text=\"Legend Title\"/> <dvt:graphFootnote text=\"Footnote\"/> " +
                 "<dvt:sliceLabel/> <dvt:pieLabel rendered=\"true\"/> <dvt:graphSubtitle text=\"Subtitle\"/> " +
                 "<dvt:graphTitle text=\"Title\"/> </dvt:pieGraph>", out.toString());
  }
}
