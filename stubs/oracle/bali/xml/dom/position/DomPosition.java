/*
 * Stand-in for the host IDE's oracle.bali.xml.dom.position.DomPosition: only the members that the add-in calls.
 */
package oracle.bali.xml.dom.position;

/** A place in a DOM where nodes are inserted. */
public class DomPosition
{
}
