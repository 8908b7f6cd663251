package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/** The {@code data} element of an edge: the items whose values are the data of the component. */
public class DataItem extends DvtBaseElementObject
{
  public DataItem()
  {
  }

  public DataItem(Element element)
  {
    super(element);
  }

  /** @return whether rows with the same members are aggregated ({@code aggregateDuplicates}) */
  public boolean getAggregateDuplicates()
  {
    // Only the exact text true counts; a missing attribute or TRUE reads as false.
    return "true".equals(getAttribute("aggregateDuplicates"));
  }

  public void setAggregateDuplicates(boolean aggregate)
  {
    // Writes true or false explicitly, so passing false keeps the attribute instead of removing
    // it.
    setAttribute("aggregateDuplicates", String.valueOf(aggregate));
  }

  public String getDefaultAggregateType()
  {
    return getAttribute("defaultAggregateType");
  }

  /** Sets the default aggregate type; null removes it. */
  public void setDefaultAggregateType(String type)
  {
    setAttribute("defaultAggregateType", type);
  }
}
