/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.bindpanels.AttributeListCellRenderer: shows an attribute (a definition) of a list by its name.
 */
package oracle.adfdtinternal.model.ide.objects.bindpanels;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import oracle.binding.meta.NamedDefinition;

public class AttributeListCellRenderer extends DefaultListCellRenderer
{
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
  {
    Object shown = value instanceof NamedDefinition ? ((NamedDefinition)value).getName() : value;
    return super.getListCellRendererComponent(list, shown, index, selected, focus);
  }
}
