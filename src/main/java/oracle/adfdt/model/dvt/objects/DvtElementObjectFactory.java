package oracle.adfdt.model.dvt.objects;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.ElementObjectFactory;

import org.w3c.dom.Element;

/**
 * Makes the DVT control binding objects for the elements of the DVT binding namespace of a page
 * definition.
 */
public class DvtElementObjectFactory implements ElementObjectFactory
{
  public static final String DVT_BINDINGS_NS = "http://xmlns.oracle.com/adfm/dvt";

  /**
   * @return the binding object of a DVT binding element, or null for any other element
   */
  public BaseElementObject createElementObject(Element element)
  {
    // Matching is by namespace and local name, so the prefix used in the file does not matter.
    if (element == null || !DVT_BINDINGS_NS.equals(element.getNamespaceURI()))
    {
      return null;
    }
    // An element made without namespace support has a null local name, but it has already failed
    // the namespace test.
    String name = element.getLocalName();
    if ("graph".equals(name))
    {
      return new CtrlGraph(element);
    }
    if ("gauge".equals(name))
    {
      return new CtrlGauge(element);
    }
    if ("gantt".equals(name))
    {
      return new CtrlGantt(element);
    }
    if ("pivotTable".equals(name))
    {
      return new CtrlPivotTable(element);
    }
    if ("mapTheme".equals(name))
    {
      return new CtrlMapTheme(element);
    }
    // Other DVT elements, such as data maps and edges, also get null.
    return null;
  }
}
