/*
 * Stand-in for the host IDE's oracle.xml.parser.v2.XMLDocument: a document of the host's DOM, which can print itself.
 */
package oracle.xml.parser.v2;

import java.io.PrintWriter;
import java.io.Writer;

import org.w3c.dom.Document;

public interface XMLDocument extends Document
{
  /** Prints the document's XML with the driver. */
  default void print(XMLPrintDriver driver)
  {
    driver.printDocument(this);
  }

  /** Prints the document's XML to the writer. */
  default void print(Writer writer)
  {
    new XMLPrintDriver(new PrintWriter(writer)).printDocument(this);
  }
}
