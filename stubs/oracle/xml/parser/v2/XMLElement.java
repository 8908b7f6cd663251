/*
 * Stand-in for the host IDE's oracle.xml.parser.v2.XMLElement: an element of the host's DOM.
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Element;

public interface XMLElement extends Element
{
}
