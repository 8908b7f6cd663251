package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/** A {@code pivotFilterBar} page element: its id, value and the model name of its pivot table. */
public class PivotFilterBar extends DvtBaseElementObject
{
  public PivotFilterBar(Element element)
  {
    super(element);
  }

  /**
   * Each setter writes one attribute of this pivotFilterBar element under the given name.
   */
  public void setID(String id)
  {
    setAttribute("id", id);
  }

  public void setValue(String value)
  {
    setAttribute("value", value);
  }

  public void setModelName(String modelName)
  {
    setAttribute("modelName", modelName);
  }
}
