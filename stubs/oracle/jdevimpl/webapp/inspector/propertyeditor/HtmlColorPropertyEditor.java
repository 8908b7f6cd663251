/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.inspector.propertyeditor.HtmlColorPropertyEditor: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.controls.ColorIcon;
import oracle.jdevimpl.webapp.common.html.ColorUtils;

/**
 * The property inspector's editor of a colour attribute: it offers the HTML colour names, each with
 * a swatch; the inspector lists the values of getAttributeValueItems() as the tags.
 */
public class HtmlColorPropertyEditor extends PropertyEditorSupport
{
  /** The values offered, as DefaultAttributeValueItem: here the HTML colour names. */
  public List getAttributeValueItems()
  {
    List items = new ArrayList();
    for (ColorUtils.NamedColor namedColor : ColorUtils.getNamedColors())
    {
      items.add(new DefaultAttributeValueItem(namedColor.getName(), new ColorIcon(namedColor.getColor())));
    }
    return items;
  }

  /** The values of getAttributeValueItems(), in their order. */
  public String[] getTags()
  {
    List items = getAttributeValueItems();
    String[] tags = new String[items.size()];
    for (int i = 0; i < tags.length; i++)
    {
      tags[i] = ((DefaultAttributeValueItem)items.get(i)).getValue();
    }
    return tags;
  }
}
