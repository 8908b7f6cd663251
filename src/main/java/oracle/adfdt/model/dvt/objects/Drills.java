package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/** The {@code drills} of a pivot table data map: the drill type (INSERT, REPLACE, FILTER). */
public class Drills extends DvtBaseElementObject
{
  public Drills(Element element)
  {
    super(element);
  }

  public String getType()
  {
    return getAttribute("type");
  }

  public void setType(String type)
  {
    setAttribute("type", type);
  }
}
