/*
 * Limits the tree-view table's collection panel to four plain or formatted output widgets, with or
 * without a label. getAvailableComponents filters the superclass's widget list down to the widgets
 * whose creator name appears in that list, keeping their order. Grouping is turned off, and the
 * summary text comes from a resource key.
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

public class TVTableDecorator extends ADFCollectionPanelDecorator
{
    /**
     * Creator names accepted by getAvailableComponents, filled in the constructor.
     */
    private List m_availableComps = new ArrayList(5);

    public TVTableDecorator(ADFDesignTimeContext dtContext,DefinitionCollection defCollection) {
        super(dtContext, defCollection);
        m_availableComps.add("outputtext_adf_faces"); //NOI18N
        m_availableComps.add("outputformatted_adf_faces"); //NOI18N
        m_availableComps.add("outputtext_with_label_adf_faces"); //NOI18N
        m_availableComps.add("outputformatted_with_label_adf_faces"); //NOI18N
    }
    
    public boolean isGroupingSupported()
    {
        return false;
    }
    
    @Override
    public List getAvailableComponents(Item item)
    {
        // The superclass result is not changed; a new list is built, which is empty when no widget
        // name matches.
        ArrayList _final = new ArrayList(5);
        List _list = super.getAvailableComponents(item);
        for (int i = 0; i < _list.size(); i++)
        {
            Widget _widget = (Widget)_list.get(i);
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
        // The summary is a localized resource string rather than a literal.
        return DvtBindingResources.getResource("NODE_ATTR"); //NOI18N
    }
}
