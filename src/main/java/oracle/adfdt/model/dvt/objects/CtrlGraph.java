package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/**
 * The {@code graph} binding of a page definition.
 */
public class CtrlGraph extends CtrlCubicHier
{
  public CtrlGraph(Element element)
  {
    super(element);
  }
}
