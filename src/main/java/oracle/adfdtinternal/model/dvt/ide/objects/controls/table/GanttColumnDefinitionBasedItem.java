/*
 * Turns one attribute definition into a Gantt column element and commits it under the collection's
 * root element. The constructor stores the attribute definition from the item's column provider as
 * the value. It replaces the label with the default marker when the label equals the provider's
 * header expression or holds a binding expression. prepareCommitItemElement maps the value back to
 * its provider, builds the column properties and binds the column element with a ColumnBinder.
 * commit then appends the element, wrapping the first column in a nodeStamp facet.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GanttModelProvider;
import oracle.adfdtinternal.view.rich.binding.FacesBindingUtils;
import oracle.adfdtinternal.view.rich.binding.binder.ColumnBinder;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionBasedItem;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GanttColumnDefinitionBasedItem extends DefinitionBasedItem
{
    /**
     * Column element that gets bound and appended on commit.
     */
    private Element _column; 
    /**
     * Every column provider in the collection; searched to find the provider for the current
     * value.
     */
    private Collection<ADFColumnModelProvider> _columnModelProviders;
    
    public GanttColumnDefinitionBasedItem(ADFDesignTimeContext dtContext,
                                 CreationContext creationContext,
                                 GanttModelProvider modelProvider, 
                                 Collection<ADFColumnModelProvider> columnModelProviders,
                                 ADFColumnModelProvider itemColProvider,
                                 DefinitionCollection defCollection, 
                                 Map properties,
                                 Document document, 
                                 Element item, 
                                 Element column,
                                 String namespace,
                                 Object label,
                                 Object value)
    {
        super(dtContext, 
              creationContext,
              modelProvider, 
              defCollection, 
              properties, 
              document, 
              item, 
              namespace, 
              label, 
              value); 
        _columnModelProviders = columnModelProviders;
        _column = column;
        // we store the attrDef directly on the value.
        if(itemColProvider != null)
            setValueObject(itemColProvider.getAttributeDefinition());
        // Header expression that the label is compared with below.
        String labelExpr = itemColProvider.getColumnHeaderExpression();
        if(label instanceof String)
        {
            String stringLabel = (String)label;
            // A label equal to the provider's header expression, or one from which a binding id
            // can be read, becomes DEFAULT_LABEL_MARKER, so commit takes the header from the
            // provider again.
            if(labelExpr.equals(stringLabel) || JSFExpressionUtils.getBindingIdFromExpression(stringLabel) != null)
            {
                setItemLabelValueObject(ADFCollectionPanelDecorator.DEFAULT_LABEL_MARKER);
            }
        }
    }
    
    /**
     * Linear search using equals; returns the first matching provider or null.
     */
    private ADFColumnModelProvider _mapToColumnModelProvider(NamedDefinition def)
    {
        for(ADFColumnModelProvider cmp : _columnModelProviders)
            if(cmp.getAttributeDefinition().equals(def))
                return cmp;
        return null;
    }

    protected Element prepareCommitItemElement() throws Exception
    {
        Object value = getValueObject();
        // Binding happens only for a NamedDefinition value; any other value returns the column
        // unbound.
        if(value instanceof NamedDefinition)
        {
            NamedDefinition def = (NamedDefinition) value;
            ADFColumnModelProvider colProvider = _mapToColumnModelProvider(def);
            GanttModelProvider tableProvider = (GanttModelProvider) getParentModelProvider();
            // Copies the shared properties so the per-column entries below don't leak into other
            // items.
            Map colProperties = new HashMap(getProperties());
            colProperties.put("column:itorVar", "row");
            colProperties.put("java:column:widgetObject", getWidget());
            colProperties.put("column:sortable", "true");
            ColumnBinder colBinder = new ColumnBinder();
            Object labelObject = getItemLabelValueObject();
            String label = null;
            // The default marker gives the provider's header expression, the empty marker gives
            // "", and any other object gives its toString().
            if(ADFCollectionPanelDecorator.DEFAULT_LABEL_MARKER.equals(labelObject))
            {
                label = colProvider.getColumnHeaderExpression();
            }
            else if(ADFCollectionPanelDecorator.EMPTY_LABEL_MARKER.equals(labelObject))
            {
                label = "";
            }
            else
            {
                label = labelObject.toString();
            }
            // headerText is set only for a non-empty label, so the empty marker leaves the header
            // attribute out.
            if(label != null && !"".equals(label))
            {
                colProperties.put("column:headerText", label);
            }
            colBinder.bind(getDesignTimeContext(), getCreationContext(), colProvider, null, 
                           _column, colProperties);
        }
        return _column;
    }
    
    /**
     * i is the item's position in the collection; position 0 decides the facet wrapping.
     */
    public void commit(int i) throws Exception
    {
       Element toCommit = prepareCommitItemElement();
        
       // The element is appended only when it exists and the collection mutates on commit;
       // postCommit runs either way.
       if(toCommit != null && getDefinitionCollection().mutateOnCommit())
       {
           getDesignTimeContext().prepareAppendElement(getRootElement(), toCommit);
           // Add facet wrapper for the first column
           if(0 == i)
           {
              Document document = getRootElement().getOwnerDocument();
  
              // The first column goes inside a new nodeStamp facet under the root, and later
              // columns are appended directly. With three items, item 0 is in the facet and items
              // 1 and 2 follow as direct children.
              Element nodeStampFacet = FacesBindingUtils.createFacet(document, "nodeStamp");
  
              nodeStampFacet.appendChild(toCommit);
  
              getRootElement().appendChild(nodeStampFacet);
           }
           else
           {
               getRootElement().appendChild(toCommit);
           }
       }
       postCommit();
    }
    
}
