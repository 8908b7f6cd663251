package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/**
 * The {@code gantt} binding of a page definition.
 */
public class CtrlGantt extends CtrlCubicHier
{
  public CtrlGantt(Element element)
  {
    super(element);
  }
}
