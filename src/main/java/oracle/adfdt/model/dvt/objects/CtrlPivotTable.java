package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/**
 * The {@code pivotTable} binding of a page definition.
 */
public class CtrlPivotTable extends CtrlCubicHier
{
  public CtrlPivotTable(Element element)
  {
    super(element);
  }
}
