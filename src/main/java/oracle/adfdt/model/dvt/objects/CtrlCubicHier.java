package oracle.adfdt.model.dvt.objects;

import oracle.adfdt.model.objects.ControlBinding;

import org.w3c.dom.Element;

/**
 * A DVT control binding whose data comes from a cube of hierarchies: the base of the graph, gauge,
 * Gantt and pivot table bindings of a page definition.
 */
public class CtrlCubicHier extends ControlBinding
{
  public CtrlCubicHier(Element element)
  {
    super(element);
  }
}
