/*
 * Builds Gantt column items from a list of column model providers. The constructor copies the
 * providers into an array and derives a read-only list of their attribute definitions in the same
 * order. createDefinitionItem hands out providers in turn through _curIndex and gives each item a
 * fresh column element. commit walks the items in order and passes each index, so the first column
 * is wrapped in a facet.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GanttModelProvider;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GanttColumnDefinitionCollection extends DefinitionCollection
{
    private GanttModelProvider m_modelProvider;
    private Collection<ADFColumnModelProvider> m_columnModelProviders;
    /**
     * Array copy of the providers so createDefinitionItem can pick one by index.
     */
    private final ADFColumnModelProvider[] _columnModelProvidersArray;
    /**
     * Index of the next provider to use; it increases with each created item.
     */
    private int _curIndex = 0;
    /**
     * Read-only attribute definitions, one per provider, in provider order.
     */
    private final Collection<NamedDefinition> _definitions;

    public GanttColumnDefinitionCollection(ADFDesignTimeContext dtContext,
                                    CreationContext creationContext,
                                    GanttModelProvider modelProvider, 
                                    Map properties, 
                                    Document document,
                                    Node insertionSubtreeRoot,
                                    Element root, 
                                    String namespace,
                                    Collection<ADFColumnModelProvider> columnModelProviders)
    {
        super(dtContext, 
              creationContext,
              properties, 
              document, 
              insertionSubtreeRoot, 
              root, 
              namespace);
        m_modelProvider = modelProvider;
        m_columnModelProviders = columnModelProviders;
        _columnModelProvidersArray 
            = columnModelProviders.toArray(new ADFColumnModelProvider[m_columnModelProviders.size()]);
        _curIndex = 0;
        ArrayList<NamedDefinition> definitions = new ArrayList<NamedDefinition>(m_columnModelProviders.size());
        for(ADFColumnModelProvider cmp : columnModelProviders)
            definitions.add(cmp.getAttributeDefinition());
        _definitions = Collections.unmodifiableCollection(definitions);
    }


    /**
     * No inclusion contexts are supplied; the method returns null instead of an empty collection.
     */
    public Collection<String> getInclusionContexts()
    {
        return null;
    }


    public Collection<String> getReadOnlyInclusionContexts()
    {
        return null;
    }


    protected Item createDefinitionItem()
    {
        // Wraps around with modulo: with three providers, calls one to four use indexes 0, 1, 2,
        // 0. An empty provider list makes the modulo divide by zero and throw ArithmeticException.
        ADFColumnModelProvider colProvider = _columnModelProvidersArray[(_curIndex++) % _columnModelProvidersArray.length];
        Element newCol = getDocument().createElementNS(getNamespace(), "column");
        // The label starts as DEFAULT_LABEL_MARKER and the value as null; the item's constructor
        // then sets the value to the provider's attribute definition.
        return new GanttColumnDefinitionBasedItem(getDesignTimeContext(), getCreationContext(), 
                                           m_modelProvider, m_columnModelProviders, colProvider, this, 
                                           getProperties(),
                                           getDocument(), getRootElement(),
                                           newCol, getNamespace(), ADFCollectionPanelDecorator.DEFAULT_LABEL_MARKER, null);
    }


    protected Collection<NamedDefinition> getDefinitions()
    {
        return _definitions;
    }
    
    public void commit() throws Exception
    {
        // Each item is cast to GanttColumnDefinitionBasedItem, so any other item type throws
        // ClassCastException; i is passed as the position.
        Iterator itemItor = getItems().iterator();
        int i = 0;    
        while (itemItor.hasNext()) 
        {
            Item item = (Item)itemItor.next();
            ((GanttColumnDefinitionBasedItem)item).commit(i);
            i++;
        }
    }
}
