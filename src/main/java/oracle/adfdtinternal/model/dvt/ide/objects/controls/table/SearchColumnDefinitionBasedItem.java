/*
 * Binds an attribute definition to a search result node element through a NodeBinder. The
 * constructor stores the column provider's attribute definition as the value and chooses a widget.
 * For a NamedDefinition value argument it takes the first widget whose creator is
 * outputformatted_with_label_adf_faces. For a Widget value it uses that widget directly. Callers
 * may add attributes, replace the element or pick a preferred widget before commit. commit binds
 * the element and calls postCommit without appending the element anywhere.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdtinternal.dvt.datapresdt.binding.binder.NodeBinder;
import oracle.adfdtinternal.dvt.datapresdt.dnd.SearchModelProvider;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionBasedItem;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SearchColumnDefinitionBasedItem extends DefinitionBasedItem
{
    /**
     * Element that commit binds; it can be replaced through setElement.
     */
    private Element _element; 
    public static String INLINE_STYLE ="inlineStyle";
    public static String LABEL_STYLE ="labelStyle";
    /**
     * Extra binder properties merged in on commit.
     */
    private HashMap _additionalAttributes = new HashMap();
    private Collection<ADFColumnModelProvider> _columnModelProviders;
    
    public SearchColumnDefinitionBasedItem(ADFDesignTimeContext dtContext,
                                 CreationContext creationContext,
                                 SearchModelProvider modelProvider, 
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
        _element = column;
        // we store the attrDef directly on the value.
        if(itemColProvider != null)
            setValueObject(itemColProvider.getAttributeDefinition());
        
        // Tests the value argument, not the definition stored just above.
        if (value != null && value instanceof NamedDefinition)
        {
           // The first widget with a matching creator name wins; with no match the widget stays as
           // the superclass left it.
           List<Widget> widgets = getCreationContext().getAvailableWidgets(modelProvider.getDataControl(), 
                                                                           (NamedDefinition) value, null);
            for (Widget w : widgets)
            {
                if ("outputformatted_with_label_adf_faces".equals(w.getCreator().getName()))
                {
                    setWidget(w);
                    break;
                }
            }
        }
        else if (value instanceof Widget)
            setWidget((Widget) value);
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
        // Only a NamedDefinition value is bound; otherwise the element is returned as it is.
        if(value instanceof NamedDefinition)
        {
            NamedDefinition def = (NamedDefinition) value;
            ADFColumnModelProvider colProvider = _mapToColumnModelProvider(def);
            // Copies the shared properties so this item's entries stay local.
            Map colProperties = new HashMap(getProperties());
            colProperties.put("node:itorVar", "resultRow");
            colProperties.put("java:node:widgetObject", getWidget());
            NodeBinder colBinder = new NodeBinder();
            Object labelObject = getItemLabelValueObject();
            String label = null;
            // Same label choice as the Gantt item, but the suggested label below is set for any
            // non-null label, including "" from the empty marker.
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
            
            // Merged after the iterator and widget entries, so an additional attribute with the
            // same key replaces them.
            if (_additionalAttributes.size() > 0)
            {
                colProperties.putAll(_additionalAttributes);    
            }
            if(label != null){
                colProperties.put("primitive:suggestedLabel", label);
            }
            
            // The binder writes onto _element using the merged properties.
            colBinder.bind(getDesignTimeContext(), getCreationContext(), colProvider, null, 
                           _element, colProperties);            
            
        }
        return _element;
    }

    public void commit() throws Exception
    {

        // The returned element is not used here; binding happens on _element itself.
        prepareCommitItemElement();
        postCommit();

    }
    
    /**
     * Replacing the element before commit changes which element gets bound.
     */
    public void setElement(Element e)
    {
        _element = e;
    }
    public Element getElement()
    {
        return _element;
    }
    
    /**
     * A later value for the same name replaces the earlier one.
     */
    public void addAdditionalAttribute(String attrName, String attrValue)
    {
        _additionalAttributes.put(attrName, attrValue);
    }
    
    /**
     * Picks the first widget whose creator name equals widgetName exactly. No match, or a value
     * that is not a NamedDefinition, leaves the current widget unchanged.
     */
    public void setPreferredWidget(String widgetName)
    {
        Object value = getValueObject();
        if(value instanceof NamedDefinition)
        {
            NamedDefinition def = (NamedDefinition) value;
            List<Widget> widgets = getCreationContext().getAvailableWidgets(getParentModelProvider().getDataControl(), def);
            for (Widget w : widgets)
            {
                if (w.getCreator().getName().equals(widgetName))
                {
                    setWidget(w);   
                    break;
                }
            }
        }         
    }
    
}
