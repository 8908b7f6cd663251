package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/**
 * The {@code gauge} binding of a page definition.
 */
public class CtrlGauge extends CtrlCubicHier
{
  public CtrlGauge(Element element)
  {
    super(element);
  }
}
