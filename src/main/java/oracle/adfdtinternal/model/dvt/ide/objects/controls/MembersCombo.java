package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import java.awt.event.ItemEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.Border;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.javatools.ui.Colors;

/**
 * Combo box of attribute names, filtered by the kind of their Java type (ADFmUtils.applyFilter). With auto update, a
 * choice is written into the item's attribute (m_attrib) by the combo itself; otherwise the
 * panel listening to the combo does it.
 */
public class MembersCombo extends JComboBox
{
    /**
     * Filter bits as ADFmUtils.applyFilter reads them: 1 non-numeric (dates included), 2 numeric
     * (data values), 4 dates; 7 is all.
     */
    public static final int FILTER_NUMERIC = 2;

    List<AttributeDefinition> m_attrDefs = null;
    DvtBaseElementObject m_item = null;
    String m_attrib = null;
    int m_nFilterType = 7;
    boolean m_bAutoUpdate = false;
    boolean m_bEmptyOK = false;
    /**
     * An extra first entry, such as the text for "no label"; null for none.
     */
    String m_initText = null;
    String m_error = null;
    String m_attributeType = null;
    Border m_borderNormal = null;
    /**
     * True while the combo fills its model; no choice is written then.
     */
    boolean m_bUpdating = false;

    public MembersCombo(List<AttributeDefinition> attrDefs, DvtBaseElementObject item, String attributeName,
                        int filterType, boolean autoUpdate, boolean emptyOK)
    {
        this(attrDefs, item, attributeName, filterType, autoUpdate, emptyOK, null);
    }

    public MembersCombo(List<AttributeDefinition> attrDefs, DvtBaseElementObject item, String attributeName,
                        int filterType, boolean autoUpdate, boolean emptyOK, String initText)
    {
        m_item = item;
        m_attrib = attributeName;
        m_bAutoUpdate = autoUpdate;
        m_bEmptyOK = emptyOK;
        m_initText = initText;
        // Taken before any error is shown, so setError(null) can put the original border back.
        m_borderNormal = getBorder();
        fillModel(attrDefs, filterType,
                  (item != null && attributeName != null) ? item.getAttribute(attributeName) : null);
    }

    /**
     * Refill the combo from another attribute list and filter; the selection is kept if the
     * new list still holds it.
     */
    public void updateModel(List<AttributeDefinition> attrDefs, String filterType)
    {
        // The filter comes as text, as getFilterType returns it, such as "2"; text that is not a
        // whole number throws NumberFormatException.
        fillModel(attrDefs, Integer.parseInt(filterType), getSelectedItem());
    }

    /**
     * @return the filter as the number given to the constructor, in text form.
     */
    public String getFilterType()
    {
        return String.valueOf(m_nFilterType);
    }

    /**
     * @return the definition of the chosen attribute, or null if the choice is empty, the
     * initial text or typed text.
     */
    public AttributeDefinition getSelectedAttributeDefinition()
    {
        return findAttributeDefinition(getSelectedItem());
    }

    /**
     * @return true if the combo offers numeric attributes only, so its choices are data values.
     */
    public boolean isDataNumeric()
    {
        return m_nFilterType == FILTER_NUMERIC;
    }

    public boolean isAutoUpdate()
    {
        return m_bAutoUpdate;
    }

    /**
     * Set the item whose attribute the combo writes.
     */
    public void setItem(DvtBaseElementObject item)
    {
        m_item = item;
    }

    /**
     * Show an error on the combo, as its tooltip and with the error colour around it; null
     * clears it.
     */
    public void setError(String error)
    {
        m_error = error;
        setToolTipText(error);
        setBorder(error != null ? BorderFactory.createLineBorder(Colors.FIELD_ERROR_INNER) : m_borderNormal);
        repaint();
    }

    public String getError()
    {
        return m_error;
    }

    public void setAttributeType(String attributeType)
    {
        m_attributeType = attributeType;
    }

    public String getAttributeType()
    {
        return m_attributeType;
    }

    /**
     * With auto update, a chosen attribute is written into the item before any listener hears of
     * it, and choosing the empty entry or the initial text removes the attribute.
     */
    @Override
    protected void fireItemStateChanged(ItemEvent e)
    {
        // Only SELECTED events write. The DESELECTED event for the old choice changes nothing, and
        // m_bUpdating keeps a refill from writing.
        if (m_bAutoUpdate && !m_bUpdating && m_item != null && m_attrib != null &&
            e.getStateChange() == ItemEvent.SELECTED)
        {
            // Any name outside the filtered list resolves to null, typed text included, so it
            // removes the attribute.
            AttributeDefinition attrDef = findAttributeDefinition(e.getItem());
            if (attrDef != null)
                m_item.setAttribute(m_attrib, attrDef.getName());
            else
                m_item.removeAttribute(m_attrib);
        }
        // Listeners are told after the write, so they already see the updated item.
        super.fireItemStateChanged(e);
    }

    private void fillModel(List<AttributeDefinition> attrDefs, int filterType, Object selected)
    {
        // Stored before filtering, so getFilterType and isDataNumeric report it even when attrDefs
        // is null.
        m_nFilterType = filterType;
        // Only the attributes the filter keeps are offered, and only they can be chosen.
        m_attrDefs = attrDefs != null ? ADFmUtils.applyFilter(attrDefs, filterType) : null;
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // The empty entry comes first, then the initial text, then the names. With both extras,
        // element 0 is "".
        if (m_bEmptyOK)
            model.addElement("");
        if (m_initText != null)
            model.addElement(m_initText);
        if (m_attrDefs != null)
        {
            for (AttributeDefinition attrDef : m_attrDefs)
            {
                // Null definitions are skipped here and in findAttributeDefinition.
                if (attrDef != null)
                    model.addElement(attrDef.getName());
            }
        }
        // The model is swapped whole, so no selection events reach the listeners.
        m_bUpdating = true;
        try
        {
            // Without a stored choice the empty entry or the initial text is shown, if there is one.
            if (selected == null || model.getIndexOf(selected) == -1)
                selected = model.getSize() > 0 && (m_bEmptyOK || m_initText != null) ? model.getElementAt(0) : null;
            // The selection is set on the new model before it is installed, so the combo shows it
            // at once.
            model.setSelectedItem(selected);
            setModel(model);
        }
        finally
        {
            // Reset even if a listener throws, or auto update would stay off for good.
            m_bUpdating = false;
        }
    }

    private AttributeDefinition findAttributeDefinition(Object name)
    {
        if (name == null || m_attrDefs == null)
            return null;
        for (AttributeDefinition attrDef : m_attrDefs)
        {
            // Names are compared exactly, and the first match wins if two definitions share a
            // name.
            if (attrDef != null && name.equals(attrDef.getName()))
                return attrDef;
        }
        return null;
    }
}
