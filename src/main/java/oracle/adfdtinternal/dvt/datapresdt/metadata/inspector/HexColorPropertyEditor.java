/*
 * Offers the named colors as hex-string choices in a color property editor, each choice carrying
 * an icon of that color.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.inspector;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.controls.ColorIcon;
import oracle.jdevimpl.webapp.common.html.ColorUtils;
import oracle.jdevimpl.webapp.inspector.propertyeditor.HtmlColorPropertyEditor;

public class HexColorPropertyEditor extends HtmlColorPropertyEditor {

  public HexColorPropertyEditor() {
    super();

  }
  private List m_SizeAttributeValueItems;
  /**
   * Builds the list lazily on the first call and returns the same unmodifiable list afterwards.
   */
  public List getAttributeValueItems()
  {
    if (m_SizeAttributeValueItems == null)
    {
        m_SizeAttributeValueItems = new ArrayList();
        for (Iterator iter = ColorUtils.getNamedColors().iterator(); iter.hasNext();)
        {
            ColorUtils.NamedColor namedColor =  (ColorUtils.NamedColor)iter.next();
            Color color = namedColor.getColor();
            // The hex string from ColorUtils becomes the item's value, so a chosen named color is
            // stored as hex rather than by its name.
            m_SizeAttributeValueItems.add(new DefaultAttributeValueItem(
                                              ColorUtils.colorToHexString(color),
                                              new ColorIcon(color)));
        }
        // Wrapping it keeps callers from changing the shared cached list.
        m_SizeAttributeValueItems = Collections.unmodifiableList(m_SizeAttributeValueItems);
    }
    return m_SizeAttributeValueItems;
  }
}
