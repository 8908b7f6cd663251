/*
 * Limits the collection panel for search results to plain and formatted output widgets.
 * getAvailableComponents takes the superclass's widget list and keeps, in order, only the widgets
 * whose creator name is in a two-entry list. Grouping is turned off, and the summary text is read
 * from a resource key.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection;

public class SearchTableDecorator extends ADFCollectionPanelDecorator
{
    /**
     * Widget creator names allowed for an item, filled once in the constructor.
     */
    private List m_availableComps = new ArrayList(2);

    public SearchTableDecorator(ADFDesignTimeContext dtContext,DefinitionCollection defCollection) {
        super(dtContext, defCollection);
        m_availableComps.add("outputtext_adf_faces"); //NOI18N
        m_availableComps.add("outputformatted_adf_faces");  //NOI18N
    }
    
    public boolean isGroupingSupported()
    {
        return false;
    }
    
    @Override
    public List getAvailableComponents(Item item)
    {
        // Kept widgets stay in the superclass's order; if none match, the item gets an empty list
        // rather than the full one.
        ArrayList _final = new ArrayList(2);
        List _list = super.getAvailableComponents(item);
        for (int i = 0; i < _list.size(); i++)
        {
            Widget _widget = (Widget)_list.get(i);
            // Matching is an exact, case-sensitive string comparison on the creator name.
            String _name = _widget.getCreator().getName();
            if (m_availableComps.contains(_name))
            {
                _final.add(_widget);
            }
        }
        
        return _final;
        
    }

    public String getSummaryDescription()
    {
        // The text comes from the resource bundle, so it follows the IDE's locale.
        return DvtBindingResources.getResource("SEARCH_SEARCH_RESULTS"); //NOI18N
    }
}
