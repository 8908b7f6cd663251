/*
 * Stand-in for the host IDE's oracle.xml.parser.v2.XMLPrintDriver: prints a DOM as XML text.
 */
package oracle.xml.parser.v2;

import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

public class XMLPrintDriver
{
  public XMLPrintDriver(Writer writer)
  {
    m_writer = writer instanceof PrintWriter ? (PrintWriter)writer : new PrintWriter(writer);
  }

  public void printDocument(Node document)
  {
    try
    {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(new DOMSource(document), new StreamResult(m_writer));
      m_writer.flush();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  private final PrintWriter m_writer;
}
