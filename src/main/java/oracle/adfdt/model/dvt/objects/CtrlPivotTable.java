package oracle.adfdt.model.dvt.objects;

import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The {@code pivotTable} binding of a page definition.
 */
public class CtrlPivotTable extends CtrlCubicHier
{
  public CtrlPivotTable()
  {
  }

  public CtrlPivotTable(Element element)
  {
    super(element);
  }

  protected String getTitleKeyPrefix()
  {
    // Gives PIVOT_TABLE_CREATE_BINDING_TITLE and PIVOT_TABLE_EDIT_BINDING_TITLE; the edges keep
    // the default rows and columns names.
    return "PIVOT_TABLE";
  }

  /** @return this binding as its own single type binding: its attributes are those its data map uses */
  public List<CtrlPivotTable> getTypeBindings()
  {
    return Collections.singletonList(this);
  }
}
