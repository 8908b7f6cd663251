/*
 * Lists attribute names in a JList and, when focus leaves it, stores the selected name as the
 * value of a child item under an item container. Names come from a string array or from attribute
 * definitions, which can first be narrowed by a bit-flag filter to numeric or date types;
 * definitions also drive a value-list cell renderer. Names recorded in the in-use list are held
 * back from the model. The created item is cached, so later focus losses update it instead of
 * adding new ones.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.StructureDefinition;

/**
 * A specialized JList that can easily display structure members and
 * create an attribute item of a specified type when it loses focus.
 */
public class AttributeList extends JList implements FocusListener 
{

    /**
     * Filter values are bit flags: ALL_TYPES has every bit set and is passed through unchanged,
     * while the numeric and date flags can be combined, so 6 keeps both numeric and date
     * attributes.
     */
    public static final int ALL_TYPES = 7;
    public static final int NUMBERIC_ATTRIBUTES_ONLY = 2;
    public static final int DATE_ATTRIBUTES_ONLY = 4;       
   
    int _filter = ALL_TYPES;
    String[] _members;
    
    /**
     * Holds the definitions left after filtering, or null when none were given or the given list
     * was empty.
     */
    List<AttributeDefinition> _attrDefs = null;
    
    /**
     * Names this list contains are skipped when setItems fills the model.
     */
    List _membersInUsed;
    ValueListCellRenderer _cellRenderer;
    DvtBaseElementObject m_itemCont = null;
    String m_attrib = null;
    DvtBaseElementObject m_item = null;
    
    /**
     * Create an attribute list with attributes from structDef.
     */   
    public AttributeList(StructureDefinition structDef)
    {
        this(structDef, ALL_TYPES);
    }
    
    /**
     * Create an attribute list with attributes from structDef and only include attribute type specified by filter.
     */   
    public AttributeList(StructureDefinition structDef, int filter)
    {
        // Without a structure definition, _attrDefs stays null and the list starts empty.
        if (structDef != null)
        {
            Object[] attrDefArray = ADFmUtils.getAttributeDefinitionsWithEmptySlots(structDef, 0);
            _attrDefs = new ArrayList<AttributeDefinition>(attrDefArray.length); 
            for(int i=0;i<attrDefArray.length;i++){
                _attrDefs.add((AttributeDefinition)attrDefArray[i]);    
            }
        }
        init(null, _attrDefs, filter);
    }

    
    /**
     * Create an attribute list with attributes members.
     */   
    public AttributeList(String[] members)
    {
        init(members, null, ALL_TYPES);
    }
    
    /**
     * Create an attribute list with attributes attrDefs.
     */   
    public AttributeList(List<AttributeDefinition> attrDefs)
    {
        init(null, attrDefs, ALL_TYPES);
    }

    /**
     * Create an attribute list with attributes attrDefs and only include attribute type specified by filter.
     */   
    public AttributeList(List<AttributeDefinition> attrDefs, int filter)
    {
        init(null, attrDefs, filter);
    }

        /**     
     * Apply the filter to the attribute definitions in attrDefs and return a new List
     * with the subset that matches the filter
     */   
    private List<AttributeDefinition> applyFilter(List<AttributeDefinition> attrDefs, int filter)
    {
        // Null or empty input yields null, not an empty list, which init and the renderer setup
        // treat as no definitions.
        if ( null == attrDefs ||  0 == attrDefs.size())
        {
            return null;
        }
        if (filter == ALL_TYPES)
        {
            return attrDefs;
        }
        ArrayList<AttributeDefinition> newList = new ArrayList<AttributeDefinition>();
        for(int i=0; i<attrDefs.size(); i++)
        {
            AttributeDefinition attrDef = attrDefs.get(i);
            attrDef.getJavaTypeString();
            // A definition is kept once if it matches any requested flag; for example filter 2
            // keeps a numeric attribute and drops a date attribute, since the date bit is clear.
            if (((filter & NUMBERIC_ATTRIBUTES_ONLY) != 0) && ADFmUtils.isNumericAttribute(attrDef)) 
            {
                newList.add(attrDef);
            }
            else if ((filter & DATE_ATTRIBUTES_ONLY) != 0 && ADFmUtils.isDateAttribute(attrDef))
            {
                newList.add(attrDef);
            }          
        } 
        return newList;
    }
    
    private void init(String members[], List<AttributeDefinition> attrDefs, int filter)
    {
        _attrDefs = applyFilter(attrDefs, filter);
        // _members is still null here, so when definitions were given the names come from the
        // filtered list and the members argument is ignored.
        if ((_members == null) && (attrDefs != null))
        {        
            _members = ADFmUtils.getMembers(_attrDefs);
        }   
        else
        {
            _members = members;
        }      
        
        _filter = filter;
      
        // A fresh DefaultListModel is required because getItems and setItems cast the model to
        // that class.
        setModel(new DefaultListModel());
        setItems(_members);
        if (null != _attrDefs)
        {
            _cellRenderer = new ValueListCellRenderer(_attrDefs.toArray(new Object[_attrDefs.size()]));
            setCellRenderer(_cellRenderer);            
        }
    }

    public String[] getItems()
    {
        DefaultListModel model =
            (DefaultListModel)this.getModel();
        String[] items = new String[model.getSize()];
        // copyInto stores into a String array, so every model element must be a String or an
        // ArrayStoreException is thrown.
        model.copyInto(items);
        return items;
    }

    public void setItems(String[] members)
    {
        DefaultListModel model =
            (DefaultListModel)this.getModel();
        if (model != null)
        {
          // The full array is remembered even when in-use names are left out of the model.
          _members = members;
          model.removeAllElements();
          if(members != null){
          if (_membersInUsed == null) 
          {
          
              for (int i = 0; i < members.length; i++) 
              {
                  model.addElement(members[i]);
              }
          } 
          else 
          {
              for (int i = 0; i < members.length; i++) 
              { 
                  if (!_membersInUsed.contains(members[i]))                
                  {
                      model.addElement(members[i]);
                  }
              }
          }  
          }     
        }
    }

    /**
     * set the parent container item of all the attribute items.
     */    
    public void setItemContainer(DvtBaseElementObject itemCont)
    {
        m_itemCont = itemCont;
    }

    public DvtBaseElementObject getItemContainer()
    {
        return m_itemCont;
    }

    public void setAttribute(String attrib)
    {
        m_attrib = attrib;
    }

    public String getAttribute()
    {
        return m_attrib;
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
        // Without an item or a container there is nothing to update or attach to, so focus loss is
        // ignored; this also keeps createAttrItem from needing a container it lacks.
        if (m_item != null || m_itemCont != null) 
        {
            createAttrItem((String)this.getSelectedValue()); 
        }
    }

    /**
     * Create the attribute item based on the selected value.
     */   
    protected DvtBaseElementObject createAttrItem(final String selItem)
    {
        DvtBaseElementObject _item;
        if(m_item == null)
        {
            _item = m_itemCont.createDefaultItem();
        }
        else
        {
            _item = m_item;
        }
        if (_item != null) {
            // The type comes from the configured attribute name and the value is the selected
            // entry, which is null when nothing is selected.
            _item.setAttribute("type",getAttribute());
            _item.setAttribute("value", selItem);            
        }
        // Only a newly created item is appended, and only when a container exists; it is then
        // cached in m_item.
        if (m_item == null)
        {
            if (m_itemCont != null) 
            {
                m_itemCont.appendChild(_item);
            }
            m_item = _item;
        }
        return _item;
    }

}
