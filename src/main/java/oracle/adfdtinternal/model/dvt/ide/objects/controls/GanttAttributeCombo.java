package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import java.awt.Dimension;
import java.awt.event.FocusEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.binding.meta.StructureDefinition;

/**
 * Combo for Gantt attributes: keeps a blank " " entry at the top of the model and writes the
 * chosen value into a child item under "Value" and "type".
 */
public class GanttAttributeCombo extends AttributeCombo {
    public GanttAttributeCombo(StructureDefinition sd)
    {
        super(sd);
    }


    public GanttAttributeCombo(String[] members, Object[] attrDefs) {
        super(members,attrDefs);
    }

    /**
     * isType is accepted but not used; the combo behaves exactly like the two-argument form.
     */
    public GanttAttributeCombo(String[] members,boolean isType,Object[] attrDefs) {
        super(members,attrDefs);
    }
    public GanttAttributeCombo(String[] members,String sel) {
        super(members,sel);
    }
    
    /**
     * isType is ignored here as well, so this matches the (members, sel) constructor.
     */
    public GanttAttributeCombo(String[] members,String sel,boolean isType) {
        super(members,sel);
    }
    @Override    
    public Dimension getMaximumSize() {
        return new Dimension(500,20);
     }
 
    /**
     * Reuses the current item when getItem(false) returns one; otherwise creates a default item,
     * stores it in m_item and appends it to m_itemCont, so repeated calls update one child instead
     * of adding more.
     */
    @Override
    public DvtBaseElementObject createAttrItem(String selItem)
    {
        DvtBaseElementObject _item = getItem(false);
        if (_item == null) {
            _item = m_itemCont.createDefaultItem();
            _item.setAttribute("Value", selItem);
            _item.setAttribute("type", getAttribute());
            m_item = _item;
            m_itemCont.appendChild(m_item);
        }
        else {
            _item.setAttribute("Value", selItem);
            _item.setAttribute("type", getAttribute());
        }
        return _item;
    }
    
    @Override
    public void populateComboModel(String[] members)
    {
        DefaultComboBoxModel model = (DefaultComboBoxModel)getModel();
        // The selection is read before the model is cleared, because removeAllElements drops it.
        Object selected = model.getSelectedItem();
        if(model != null)
        {
            m_members = members;
            
            // Remove all items from the combo.
            model.removeAllElements();
            if (members != null)
            {
                // Add new items according to the members array.
                for(int i = 0; i < members.length; i++)
                {
                    model.addElement(members[i]);
                }
            }
            // The blank entry always sits at index 0, even when members is null, so the combo is
            // never empty and has a neutral choice.
            model.insertElementAt(" ", 0);
            if (null == members) {
                model.setSelectedItem(model.getElementAt(0));
            } else {
                // Restores the earlier selection unless it was the blank entry. If the model was
                // empty before the call, selected is null and the blank entry is selected instead.
                if (selected != null && !selected.equals(" "))
                    model.setSelectedItem(selected);
                else
                    model.setSelectedItem(model.getElementAt(0));
            }
            // Update (/validate/commit) the DVT attribute with the selected item.
            focusLost(new FocusEvent(this, FocusEvent.FOCUS_LOST));
        }
    }
    
    /**
     * Same refill as the one-argument form, but the selection is copied from the tasks combo, and
     * no blank entry is inserted.
     */
    public void populateComboModel(String[] members,JComboBox tasks)
    {
        DefaultComboBoxModel model = (DefaultComboBoxModel)getModel();
        DefaultComboBoxModel tasksmodel = (DefaultComboBoxModel)tasks.getModel();
        Object selectedItem = tasksmodel.getSelectedItem();
        if(model != null)
        {
            m_members = members;
            
            // Remove all items from the combo.
            model.removeAllElements();
            if (members != null)
            {
                // Add new items according to the members array.
                for(int i = 0; i < members.length; i++)
                {
                    model.addElement(members[i]);
                }
            }
            
            // The item is set even if it is not among the new members; DefaultComboBoxModel
            // accepts any object as the selection.
            model.setSelectedItem(selectedItem);
            // Update (/validate/commit) the DVT attribute with the selected item.
            focusLost(new FocusEvent(this, FocusEvent.FOCUS_LOST));
        }
    }
    

}
