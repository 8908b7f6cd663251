/*
 * Builds the column definitions for a search results table from a fixed set of column model
 * providers. The constructor copies the providers into an array, and their attribute definitions
 * into an unmodifiable list that getDefinitions returns. Each createDefinitionItem call takes the
 * next provider in turn from a running counter and wraps it in a SearchColumnDefinitionBasedItem.
 * Both inclusion-context getters lazily create, and then share, one list holding a single
 * read-only form context.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.dvt.datapresdt.dnd.SearchModelProvider;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SearchColumnDefinitionCollection extends DefinitionCollection
{
    private SearchModelProvider m_modelProvider;
    private Collection<ADFColumnModelProvider> m_columnModelProviders;
    /**
     * Providers in the collection's iteration order, indexed by _curIndex so that successive items
     * cycle through the columns.
     */
    private final ADFColumnModelProvider[] _columnModelProvidersArray;
    /**
     * Counts created items and is never reset, so with three providers the fourth item reuses the
     * first provider.
     */
    private int _curIndex = 0;
    /**
     * One list serves both getters, so whichever getter runs first creates it and both return the
     * same mutable instance.
     */
    private ArrayList<String> _inclusionContexts = null;
    private final Collection<NamedDefinition> _definitions;
    
    public SearchColumnDefinitionCollection(ADFDesignTimeContext dtContext,
                                                  CreationContext creationContext,
                                                  SearchModelProvider modelProvider,
                                                  Map properties, Document document,
                                                  Node insertionSubtreeRoot, Element root,
                                                  String namespace,
                                                  Collection<ADFColumnModelProvider> columnModelProviders) {
       super(dtContext, creationContext, properties, document, insertionSubtreeRoot, root, namespace);
       m_modelProvider = modelProvider;
       m_columnModelProviders = columnModelProviders;
       // With no providers the array is empty, and the modulo in createDefinitionItem divides by
       // zero and throws ArithmeticException.
       _columnModelProvidersArray = columnModelProviders.toArray(new ADFColumnModelProvider[m_columnModelProviders.size()]);
       _curIndex = 0;
        // Definitions keep the same order as the providers, one per provider, and duplicates are
        // kept.
        ArrayList<NamedDefinition> definitions = new ArrayList<NamedDefinition>(m_columnModelProviders.size());
        for (ADFColumnModelProvider cmp : columnModelProviders) {
            definitions.add(cmp.getAttributeDefinition());  
        }
        // Wrapped as unmodifiable, so callers of getDefinitions cannot add or remove definitions.
        _definitions = Collections.unmodifiableCollection(definitions);
    }
    
    public Collection<String> getInclusionContexts() {
        if (_inclusionContexts == null) {
            _inclusionContexts = new ArrayList<String>();
            _inclusionContexts.add("fusionAdfReadOnlyForm");
        }

        return _inclusionContexts;
    }


    public Collection<String> getReadOnlyInclusionContexts() {
        if (_inclusionContexts == null) {
            _inclusionContexts = new ArrayList<String>();
            _inclusionContexts.add("fusionAdfReadOnlyForm");
        }

        return _inclusionContexts;
    }

    protected Item createDefinitionItem()
    {          
        // Post-increment means the first call uses index 0; with providers [A, B], calls yield A,
        // B, A.
        ADFColumnModelProvider colProvider = _columnModelProvidersArray[_curIndex++ % _columnModelProvidersArray.length];
        // The full provider collection is passed alongside the chosen provider, with null for the
        // column element and the value, and the default label marker as the label.
        return new SearchColumnDefinitionBasedItem(getDesignTimeContext(), 
                                               getCreationContext(), 
                                               m_modelProvider, 
                                               m_columnModelProviders, 
                                               colProvider,
                                               this,
                                               getProperties(), 
                                               getDocument(), 
                                               getRootElement(), 
                                               null, 
                                               getNamespace(), 
                                               ADFCollectionPanelDecorator.DEFAULT_LABEL_MARKER, 
                                               null);    
    }
    
    /**
     * Returns the same unmodifiable collection on every call.
     */
    public Collection<NamedDefinition> getDefinitions()
    {
        return _definitions;
    }

}
