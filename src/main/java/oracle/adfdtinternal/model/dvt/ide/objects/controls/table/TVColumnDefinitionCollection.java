/*
 * Supplies column definitions for a tree-view table from a fixed list of column model providers,
 * and commits them. The constructor copies the providers into an array, and their attribute
 * definitions into an unmodifiable list. createDefinitionItem hands out TVColumnDefinitionBaseItem
 * instances, cycling through the providers by a running counter. commit walks getItems in order
 * and commits each item. Both inclusion-context getters lazily create, and then share, one
 * single-entry list.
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
import oracle.adfdtinternal.dvt.datapresdt.dnd.TVModelProvider;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TVColumnDefinitionCollection extends DefinitionCollection {
    private TVModelProvider m_modelProvider;
    private Collection<ADFColumnModelProvider> m_columnModelProviders;
    /**
     * Providers in iteration order; createDefinitionItem picks from here by _curIndex modulo the
     * array length.
     */
    private final ADFColumnModelProvider[] _columnModelProvidersArray;
    /**
     * Never reset, so with two providers the third created item is bound to the first provider
     * again.
     */
    private int _curIndex = 0;
    /**
     * Created by whichever getter runs first; both getters return this same mutable list
     * afterwards.
     */
    private ArrayList<String> _inclusionContexts = null;
    private final Collection<NamedDefinition> _definitions;
    
    public TVColumnDefinitionCollection(ADFDesignTimeContext dtContext,
                                                  CreationContext creationContext,
                                                  TVModelProvider modelProvider,
                                                  Map properties,Document document,
                                                  Node insertionSubtreeRoot, Element root,
                                                  String namespace,
                                                  Collection<ADFColumnModelProvider> columnModelProviders) {
       super(dtContext, creationContext, properties, document, insertionSubtreeRoot, root, namespace);
       m_modelProvider = modelProvider;
       m_columnModelProviders = columnModelProviders;
       // An empty provider collection leaves this array empty, and createDefinitionItem then
       // throws ArithmeticException from modulo by zero.
       _columnModelProvidersArray = columnModelProviders.toArray(new ADFColumnModelProvider[m_columnModelProviders.size()]);
       _curIndex = 0;
        // One definition per provider, in provider order, duplicates included.
        ArrayList<NamedDefinition> definitions = new ArrayList<NamedDefinition>(m_columnModelProviders.size());
        for (ADFColumnModelProvider cmp : columnModelProviders) {
            definitions.add(cmp.getAttributeDefinition());  
        }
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
        // Example: with providers [A, B, C], five calls give A, B, C, A, B, because the index is
        // read before it is incremented.
        ADFColumnModelProvider colProvider = _columnModelProvidersArray[_curIndex++ % _columnModelProvidersArray.length];
        // The item gets no column element here (null), so it needs setElement before its commit
        // has an element to bind into.
        return new TVColumnDefinitionBaseItem(getDesignTimeContext(), 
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
     * Returns the same unmodifiable collection on every call, so callers cannot change it.
     */
    public Collection<NamedDefinition> getDefinitions()
    {
        return _definitions;
    }
    
    public void commit() throws Exception{
        Iterator itemItor = getItems().iterator();
        while(itemItor.hasNext()){
            // Every item must be a TVColumnDefinitionBaseItem; any other Item type added to the
            // collection throws ClassCastException here.
            Item item = (Item)itemItor.next();
            ((TVColumnDefinitionBaseItem)item).commit();
        }
    }

}
