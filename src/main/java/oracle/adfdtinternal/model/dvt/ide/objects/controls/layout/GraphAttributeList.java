/*
 * A DvtAttributeList whose rows are the names of attribute definitions. It is backed by a parallel
 * list of LayoutAttributeDefinition wrappers, each carrying a deleted flag. updateListModel fills
 * the model and the wrapper list in the same order. removeItem takes a name out of the visible
 * model and marks its wrapper deleted; addItem puts the name back in its original relative order
 * and clears the flag. Pivot events from a drop go to the registered PagingPivotListeners, not to
 * a Crosstab, and getBaseAttributeDefinitions reads the definitions back, optionally skipping
 * deleted ones.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PagingPivotListener;
import oracle.binding.meta.AttributeDefinition;

public class GraphAttributeList extends DvtAttributeList
{
    /**
     * Wraps one AttributeDefinition with a deleted flag, so a definition taken off the visible
     * list stays in the wrapper list and can be restored.
     */
    public class LayoutAttributeDefinition implements GraphLayoutItem 
    {
        private AttributeDefinition m_attrDef;
        
        public LayoutAttributeDefinition(AttributeDefinition attrDef)
        {
            m_attrDef = attrDef;
        }
        
        public String getName()
        {
            return m_attrDef.getName();
        }
        
        public AttributeDefinition getAttributeDefinition() 
        {
            return m_attrDef; 
        }
        
        public boolean isDeleted()
        {
            return m_deleted;
        }
        
        public void setDeleted(boolean delete)
        {
            m_deleted = delete;
        }
        
        /**
         * False when a wrapper is created; removeItem sets it and addItem clears it.
         */
        private boolean m_deleted = false;
    }
        
	public GraphAttributeList(List<AttributeDefinition> attrDefs)
    {
		// Passes no PivotTableLayout. This class's pivot override does not use the layout, so
		// drops are still handled.
		super(null);
        updateListModel(attrDefs);
		
        // This adds a second focus listener next to the one in the superclass; both select row 0.
        addFocusListener(new FocusAdapter() 
                 {
                    public void focusGained(FocusEvent FocusEvent)
                     {
                        getSelectionModel().setSelectionInterval(0,0);
                     }
                 });
	}
	
	/**
     * Update this list with a different list of attribute definitions.
     */
    public void updateListModel(List<AttributeDefinition> attrDefs) 
    {
        // Starts a fresh wrapper list and clears the model, so an earlier deleted flag is not
        // kept. A null argument leaves both lists empty and keeps the current renderer.
        setAttributeDefinitions(new java.util.ArrayList());
        m_model.removeAllElements();
        
        if (attrDefs == null) {
            return;
        }
        
        // Update the cell renderer
        setCellRenderer(new ValueListCellRenderer(attrDefs.toArray()));
        
        // Update the list model.
        for (int i = 0; i < attrDefs.size(); i++)
        {
            // The model holds names only. The wrapper at the same position in the wrapper list
            // holds the definition, so the two lists keep the same order.
            m_model.addElement(attrDefs.get(i).getName());
            //Also update the attribute definition list.
            getAttributeDefinitions().add(new LayoutAttributeDefinition(attrDefs.get(i)));
        }        
    }
    
    /**
     * The listener list is created on first registration and allows the same listener more than
     * once.
     */
    public void addPivotListener(PagingPivotListener listener)
    {
        if(m_pivotListeners == null)
         {
           m_pivotListeners = new ArrayList();
         }
        m_pivotListeners.add(listener);
    }
    
    public void removePivotListener(PagingPivotListener listener)
    { 
           if(m_pivotListeners != null)
            {
               m_pivotListeners.remove(listener);
            }
    }

    /**
     * Calls each registered listener in the order it was added. Nothing happens when no listener
     * was ever registered.
     */
    final void firePivotEvent(PagingPivotEvent e)
     {
        if(m_pivotListeners != null)
         {
           for(int i=0; i<m_pivotListeners.size();i++)
            {
               (m_pivotListeners.get(i)).pivot(e);
            }
         }
     }


    /**
     * Unlike the superclass, a drop onto this list is relayed to its own listeners rather than to
     * a Crosstab.
     */
    public void pivot(PagingPivotEvent e)
    {
        firePivotEvent(e);
    }
    
    // Return the underlying attribute definitions.
    public List<AttributeDefinition> getBaseAttributeDefinitions(boolean bRemoveDeleted) 
    {
        // Walks the wrappers in list order. For example, with wrappers A, B and C where B is
        // deleted, true gives A and C, and false gives A, B and C.
        List<AttributeDefinition> listAttributeDefinitions = new ArrayList();
        
        List<LayoutAttributeDefinition> listLayoutAttributeDefinitions = this.getAttributeDefinitions();
        LayoutAttributeDefinition layoutAttributeDefinition = null;
        if(listLayoutAttributeDefinitions != null)
         {
            Iterator iterator = listLayoutAttributeDefinitions.iterator();
            if(iterator != null)
             {
               boolean bAdd = true;
               while (iterator.hasNext()) 
                { 
                   layoutAttributeDefinition = (LayoutAttributeDefinition)iterator.next();
                   if(layoutAttributeDefinition != null)
                    {
                        bAdd = (bRemoveDeleted) ? !layoutAttributeDefinition.isDeleted() : true;
                        if(bAdd)
                         {
                           listAttributeDefinitions.add(layoutAttributeDefinition.getAttributeDefinition());
                         }
                    }
                }
             }
         }
        
        return listAttributeDefinitions;
    }

    // gets the items of the list
    public GraphLayoutItem getItem( int index )
    {
        // Looks up the name shown at the model index and returns the wrapper with that name. A
        // model index outside the list's range makes elementAt throw.
        String itemName = (String)m_model.elementAt(index);
        if( itemName != null )
        {
            // get attribute definition
            int itemIndex = indexOfThisItem(itemName);
            if( itemIndex != -1 )
            {
                return (GraphLayoutItem)getAttributeDefinitions().get(itemIndex);
            }
        }
        return null;
    }
    
	// add a new attribute to the list at a specific index
    public Object addItem( int index, String name )
    {
        if( getAttributeDefinitions() != null )
        {
            // check the index
            if (index > getAttributeDefinitions().size() || index < -1)
            {
                return null;
            }
            
            // get the current index
            int curIndex = indexOfThisItem(name);
            // A name that is not in the wrapper list is not added.
            if( curIndex == -1 )
            {
                // error
                return null;
            }
                
            LayoutAttributeDefinition attrDef = getAttributeDefinitions().get(curIndex);
            if( attrDef != null ) 
            {                
                // add it to the model where the item does not have a deleted attribute
                int nextIndex = findInsertIndex(name, curIndex);
                if (nextIndex == -1)
                {
                    // With no visible wrapper at or after this one, the name goes to the end of
                    // the model.
                    m_model.addElement(name);
                }
                else
                {
                    m_model.add(nextIndex, name);
                }
                
                // reset the deleted flag
                attrDef.setDeleted(false);
            }
        }
        return null;
    }
    
    // remove an attribute from the list.
    public Object removeItem(String name)
    {
        if( getAttributeDefinitions() != null )
        {
            // get the current index
            int curIndex = indexOfThisItem(name);
            // An unknown name leaves the model and all flags unchanged.
            if( curIndex < 0 )
            {
                // error
                return null;
            }
                
            LayoutAttributeDefinition attrDef = getAttributeDefinitions().get(
                    curIndex);
            if( attrDef != null )
            {
                // remove it from the model
                m_model.removeElement(name);
                
                // set the deleted flag
                attrDef.setDeleted(true);
            }
        }
        return null;
    }

    /**
     * Returns null for any GraphLayoutItem that is not one of this list's wrappers.
     */
    public AttributeDefinition getAttributeDefinition(GraphLayoutItem item)
    {
        if (item instanceof LayoutAttributeDefinition)
        {
            LayoutAttributeDefinition layoutItem = (LayoutAttributeDefinition)item;
            return layoutItem.getAttributeDefinition();
        }
        return null;
    }
    
    /**
     * Replaces the wrapper list without touching the visible model. Callers must keep the two in
     * step for getItem, addItem and removeItem to find matching names.
     */
    public void setAttributeDefinitions(List<LayoutAttributeDefinition> attributeDefinitions) 
    {
        m_attrDefs = attributeDefinitions; 
    }
    
    public List<LayoutAttributeDefinition> getAttributeDefinitions() 
    { 
        return m_attrDefs; 
    }
    
    
    // Create a list of attribute definitions.... Search throught the list to find out if it has been "deleted".
    protected List<LayoutAttributeDefinition> makeAttributeDefinitions(List<AttributeDefinition> attrDefs, List<AttributeDefinition> attrDefsDelete)
    {
        // Builds a wrapper for each definition in the same order. A wrapper is marked deleted when
        // findAttributeDefinition finds a match for its name in attrDefsDelete.
        List<LayoutAttributeDefinition> listLayoutAttributeDefinition = new ArrayList();
        if(attrDefs != null)
         {
           LayoutAttributeDefinition layoutAttributeDefinition = null;
           LayoutAttributeDefinition layoutAttributeDefinitionDelete = null;
           for( int i = 0; i < attrDefs.size(); i++) 
            {
                layoutAttributeDefinition = new LayoutAttributeDefinition(attrDefs.get(i));
                if(attrDefsDelete != null)
                 {
                   layoutAttributeDefinitionDelete= findAttributeDefinition( attrDefsDelete,
                            layoutAttributeDefinition.getName());
                   if(layoutAttributeDefinitionDelete != null)
                    {
                      layoutAttributeDefinition.setDeleted( true );
                    }
                 }
              listLayoutAttributeDefinition.add(layoutAttributeDefinition); 
            }
         }
        return listLayoutAttributeDefinition;
    }
    
    protected LayoutAttributeDefinition findAttributeDefinition( List<AttributeDefinition> attrDefs, String strItemName )
    {
        if ((attrDefs != null) && (strItemName != null))
         {
           AttributeDefinition attributeDefinition = null;
           for( int i = 0; i < attrDefs.size(); i++) 
            {
                attributeDefinition = attrDefs.get(i);
                // A match needs both an equal name and an element that is also a
                // LayoutAttributeDefinition instance.
                if( strItemName.equals(attributeDefinition.getName()) && (attributeDefinition instanceof LayoutAttributeDefinition) )
                 {
                    return (LayoutAttributeDefinition) attributeDefinition;
                 }
            }
         }
        return null;
    }
    
    /**
     * Gives the position of the first wrapper with this name, or -1 for a null or unknown name.
     * With duplicate names, only the first is ever found.
     */
    private int indexOfThisItem(String name)
    {
        if (name != null)
        {
            for (int i = 0; i < this.getAttributeDefinitions().size(); i++)
            {
                LayoutAttributeDefinition attrDef = this.getAttributeDefinitions().get(i);
                if (attrDef != null && name.equals(attrDef.getName()))
                {
                    return i;
                }
            }
        }
        return -1;
    }
    
    /**
     * Finds the first wrapper at or after startIndex that is not deleted and returns the model
     * position of its name. The result is -1 when every later wrapper is deleted.
     */
    private int findInsertIndex(String name, int startIndex)
    {
        if (name != null)
        {
            for (int i = startIndex; i < this.getAttributeDefinitions().size(); i++)
            {
                LayoutAttributeDefinition attrDef = this.getAttributeDefinitions().get(i);
                if (attrDef != null && !attrDef.isDeleted())
                {
                    return m_model.indexOf(attrDef.getName());
                }
            }
        }
        return -1;
    }

    /**
     * Stays null until addPivotListener is first called.
     */
    private List<PagingPivotListener> m_pivotListeners; 
    /**
     * Parallel to the model and, unlike the model, it keeps the wrappers of deleted names.
     */
    private List<LayoutAttributeDefinition> m_attrDefs;
}
