/*
 * Offers attribute names in a combo box and, when focus leaves it, writes the choice into a model
 * element. Names come from a given array or lazily from a structure definition, always with a
 * placeholder label inserted at index zero. By default a child item under the item container is
 * created or reused and given type and value attributes, while name/value-pair mode writes the
 * choice as one attribute of a given item. A blank selection removes that attribute or detaches
 * the item.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.StructureDefinition;

public class AttributeCombo extends JComboBox implements FocusListener
{
    StructureDefinition m_sd = null;
    String[] m_members = null;
    Object[] m_attrDefs = null;
    boolean m_bInited = false;
    DvtBaseElementObject m_itemCont = null;
    String m_attrib = null;
    DvtBaseElementObject m_item = null;
    Hashtable m_exProps = null;
    /**
     * Placeholder shown first in the list; the default single space trims to empty, so picking it
     * counts as no selection in focusLost.
     */
    String m_selectLabel = " ";
    /**
     * Set only by setNameValuePairItem; switches focusLost from item creation to writing a single
     * attribute.
     */
    boolean m_nameValuePair = false;
    boolean m_typeImplicit = false;

    public AttributeCombo(StructureDefinition sd, String selectLabel)
    {
        m_sd = sd;
        m_selectLabel = selectLabel;
        init();
    }

    public AttributeCombo(StructureDefinition sd)
    {
        m_sd = sd;
        init();
    }

    public AttributeCombo(String[] members)
    {
        m_members = members;
        init();
    }

    public AttributeCombo(String [] members, Object [] attrDefs)
    {
        m_members = members;
        m_attrDefs = attrDefs;
        init();
    }
    public AttributeCombo(String[] members, String select)
    {
        m_members = members;
        init(select);
    }

    private void init(String sel)
    {
        DefaultComboBoxModel dcbm = null;
        if (getMembers() != null)
        {
            dcbm = new DefaultComboBoxModel(getMembers());
        }
        else
        {
            dcbm = new DefaultComboBoxModel();
        }
        // The placeholder always sits at index 0, ahead of the members, so the list has one more
        // entry than the members array.
        dcbm.insertElementAt(m_selectLabel,0);
        // Unlike init(), the given value is preselected instead of the placeholder.
        dcbm.setSelectedItem(sel);
        this.setModel(dcbm);
        this.addFocusListener(this);
        if (m_itemCont != null)
        {
            m_item = m_itemCont.createDefaultItem();
            m_itemCont.appendChild(m_item);
        }
    }

    private void init()
    {
        DefaultComboBoxModel dcbm = null;
        if (getMembers() != null)
        {
            dcbm = new DefaultComboBoxModel(getMembers());
        }
        else
        {
            dcbm = new DefaultComboBoxModel();
        }
        dcbm.insertElementAt(m_selectLabel,0);
        dcbm.setSelectedItem(m_selectLabel);
        this.setModel(dcbm);
        this.addFocusListener(this);

        if(m_sd != null)
        {
          m_attrDefs = ADFmUtils.getAttributeDefinitionsWithEmptySlots(m_sd, 1);
        }

        // A renderer is set only when attribute definitions were given or fetched from the
        // structure definition; otherwise the default renderer shows the strings.
        if(m_attrDefs != null) {
          this.setRenderer(new ValueListCellRenderer(m_attrDefs));
        }
    }


    public void setItemCont(DvtBaseElementObject itemCont)
    {
        m_itemCont = itemCont;
    }

    public DvtBaseElementObject getItemCont()
    {
        return m_itemCont;
    }

    public void setExtraProps(Hashtable extraProps)
    {
        m_exProps = extraProps;
    }

    public Hashtable getExtraProps()
    {
        return m_exProps;
    }

    private void applyExtraProps(DvtBaseElementObject item)
    {
        if (m_exProps != null)
        {
            // Each key becomes an attribute name and its value is cast to String, so every value
            // in the table must be a String.
            for (Enumeration e = m_exProps.keys(); e.hasMoreElements();) 
            {
                String attrib = (String) e.nextElement();
                item.setAttribute(attrib,(String)m_exProps.get(attrib));
            }
        }
    }

    public void setAttribute(String attrib)
    {
        m_attrib = attrib;
    }

    public String getAttribute()
    {
        return m_attrib;
    }

    public void setTypeImplicit(boolean implicit)
    {
        m_typeImplicit = implicit;
    }

    public void setNameValuePairItem(DvtBaseElementObject item)
    {
        m_nameValuePair = true;
        m_item = item;
    }

    /**
     * Selects the value the item already holds for this combo's attribute. On a non-editable
     * combo, a value not in the list leaves the selection unchanged.
     */
    public void setNameValuePairIndex()
    {
        if (m_nameValuePair && m_item != null)
        {
            String value = m_item.getAttribute(getAttribute());
            if (value != null)
            {
                this.setSelectedItem(value);
            }
        }
    }

    private String[] getMembers()
    {
        // Members are fetched from the structure definition at most once; m_bInited stops a repeat
        // lookup even if it returned null.
        if ((m_members == null) && (m_sd != null) && !m_bInited)
        {
            m_members = ADFmUtils.getMembers(m_sd);
            m_bInited = true;
        }
        return m_members;
    }

    public void populateComboModel(String[] members)
    {
        DefaultComboBoxModel model =
            (DefaultComboBoxModel)this.getModel();
        if (model != null)
        {
            m_members = members;
            model.removeAllElements();
            if (members != null)
            {
                for (int i = 0; i < members.length; i++) 
                {
                    model.addElement(members[i]);
                }
            }
            // The placeholder is put back at index 0 and selected, so refilling always clears the
            // user's choice.
            model.insertElementAt(m_selectLabel,0);
            model.setSelectedItem(m_selectLabel);
        }
    }

    public DvtBaseElementObject getItem(boolean okToCreate)
    {
        // Needs the item container to be set when no item exists yet and creation is allowed.
        if (m_item == null && okToCreate)
        {
            m_item = m_itemCont.createDefaultItem();
            m_itemCont.appendChild(m_item);
        }
        return m_item;
    }

    private DvtBaseElementObject getItem()
    {
        return m_item;
    }

    public void setItem(DvtBaseElementObject item)
    {
        m_item = item;
    }

    public void focusGained(FocusEvent e)
    {

    }

    public void focusLost(FocusEvent e)
    {
        final String selItem = (String)this.getSelectedItem();
        // A null, empty or whitespace-only selection, including the default placeholder, means
        // nothing is chosen.
        if (selItem == null || selItem.trim().length() == 0)
        {
            // Check if the item has been created yet
            DvtBaseElementObject item = getItem();
            if (item != null)
            {
                if (m_nameValuePair)
                {
                    item.removeAttribute(getAttribute());
                }
                else
                {
                    // Detaching and clearing m_item means a later selection makes a fresh item
                    // through createAttrItem.
                    item.removeFromParent();
                    setItem(null);
                }
            }
        }
        else
        {
            if (m_nameValuePair)
            {
                DvtBaseElementObject item = getItem();
                if (item != null)
                {
                    item.setAttribute(getAttribute(),selItem);
                }
            }
            else
            {
                // Extra properties are applied after type and value, so a key named type or value
                // in the table overrides them.
                applyExtraProps(createAttrItem(selItem));
            }
        }
    }

    /**
     * Create the attribute item based on the selected value.
     */   
    protected DvtBaseElementObject createAttrItem(String selItem)
    {
        DvtBaseElementObject _item;
        // With no item yet, a new default item comes from the container; this requires m_itemCont
        // to be set.
        if(m_item == null)
        {
            _item = m_itemCont.createDefaultItem();
        }
        else
        {
            _item = m_item;
        }
        if (!m_typeImplicit)
        {
            _item.setAttribute("type",getAttribute());
        }
        _item.setAttribute("value", selItem);
        // A new item is appended and cached only once, so later focus losses update the same item.
        // For example, choosing Sales with attribute x gives type=x and value=Sales on that item.
        if (m_item == null)
        {
            m_itemCont.appendChild(_item);
            m_item = _item;
        }
        return _item;
    }
}
