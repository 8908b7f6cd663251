/*
 * Specializes the attribute combo so that a focus-out selection creates an accessor item once and
 * leaves an existing item untouched.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GanttRowsetBindPanel;
import oracle.binding.meta.StructureDefinition;

public class GanttAccessorCombo extends AttributeCombo
{
    public GanttAccessorCombo(StructureDefinition sd)
    {
        super(sd);
    }

    public GanttAccessorCombo(String[] members)
    {
        super(members);
    }

    public GanttAccessorCombo(String[] members, String sel)
    {
        super(members, sel);
    }

    public GanttAccessorCombo(String[] members, GanttRowsetBindPanel panel)
    {
        super(members);
        m_panel = panel;
    }

    private GanttRowsetBindPanel m_panel = null;

    /**
     * Create the attribute item based on the selected value.
     */   
    protected DvtBaseElementObject createAttrItem(final String selItem)
    {
        DvtBaseElementObject _item = getItem(false);
        // An item is built only when none exists; later selections return the existing item
        // without changing its attributes. The type attribute is always set here, whatever the
        // type-implicit flag says, and the container must be set.
        if (_item == null)
        {
            _item = m_itemCont.createDefaultItem();
            // The selection is stored under the key Value.
            _item.setAttribute("Value", selItem);    //NO18N
            _item.setAttribute("type",getAttribute());  //NO18N
            m_item = _item;
            m_itemCont.appendChild(m_item);
        }

        return _item;
    }
}
