/*
 * Renders list entries as labels and gives each one an icon by matching the entry's value against
 * the name of an attribute definition in the array passed at construction. The default rendering
 * is done first, and then the icon is chosen: numeric attributes get one icon, other matched
 * attributes get another, and values with no matching definition get none.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.javatools.icons.OracleIcons;

public class ValueListCellRenderer extends DefaultListCellRenderer
{
  /**
   * The array may be null or may hold mixed objects; only AttributeDefinition elements can ever
   * match.
   */
  public ValueListCellRenderer(Object[] attrList)
  {
    _attrList = attrList;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, 
                                                int index, boolean isSelected,
                                                boolean cellHasFocus)
  {
    Component ret = 
      super.getListCellRendererComponent(list, value, index, isSelected, 
                                         cellHasFocus);
    setIconIfNeeded(value, index, this);
    return ret;
  }

  private void setIconIfNeeded(Object value, int index, JLabel label)
  {
    // For rows after the first, the element at the row's own position is tried before scanning, so
    // a list built in attribute order usually matches at once.
    if(_attrList != null)
    {
      // first try to match the index
      if((index > 0) && (index < _attrList.length) &&
          setAttributeIcon(value, index, label))
      {
        return;
      }

      // else iterate over the list until a match is found
      for(int i = 0; i < _attrList.length; i++)
      {
        if(setAttributeIcon(value, i, label))
        {
          return;
        }
      }
    }
    // Clearing is needed because the same label is reused for every row and would otherwise keep
    // the previous row's icon.
    label.setIcon(null);
  }

  private boolean setAttributeIcon(Object value, int index, JLabel label)
  {
    if(_attrList[index] instanceof AttributeDefinition && 
        (value != null))
    {
      AttributeDefinition attrDef = 
        (AttributeDefinition)_attrList[index];
      if(value.equals(attrDef.getName()))
      {
        if(ADFmUtils.isNumericAttribute(attrDef))
          label.setIcon(OracleIcons.getIcon("field.png"));
        else
          label.setIcon(OracleIcons.getIcon("label.png"));
        return true;
      }
    }
    return false;
  }

  private Object[] _attrList = null;
}
