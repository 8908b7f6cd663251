/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.ElementObjectFactory: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

/** Makes the page-definition object for a DOM element, or null for an element it does not know. */
public interface ElementObjectFactory
{
  BaseElementObject createElementObject(Element element);
}
