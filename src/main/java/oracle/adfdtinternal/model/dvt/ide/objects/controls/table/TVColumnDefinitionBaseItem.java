/*
 * Represents one attribute column of a tree-view table at design time, and writes its binding into
 * a DOM element on commit. The constructor takes the attribute from the item's column model
 * provider and picks a default widget; setPreferredWidget can swap the widget by creator name, and
 * addAdditionalAttribute queues extra properties. On commit, a property map is built from the
 * collection's properties, the node iterator settings, the widget, the extra attributes and a
 * resolved label, and a NodeBinder binds it to the column element before postCommit runs. The
 * element comes from the constructor or from setElement, and prepareCommitItemElement returns it
 * whether or not binding happened.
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
import oracle.adfdtinternal.dvt.datapresdt.dnd.TVModelProvider;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionBasedItem;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TVColumnDefinitionBaseItem extends DefinitionBasedItem {
    
    private Element _element;
    public static String INLINE_STYLE= "inlineStyle";
    public static String LABEL_STYLE= "labelStyle";
    /**
     * Extra properties merged into the binder's map at commit time; a later put with the same name
     * replaces the earlier value.
     */
    private HashMap _additionalAttributes = new HashMap();
    private Collection<ADFColumnModelProvider> _columnModelProviders;
    public TVColumnDefinitionBaseItem(ADFDesignTimeContext dtContext,
                                             CreationContext creationContext,
                                             TVModelProvider modelProvider, 
                                             Collection<ADFColumnModelProvider> columnModelProviders,
                                             ADFColumnModelProvider itemColProvider,
                                             DefinitionCollection defCollection,
                                             Map properties, Document document,
                                             Element root, Element column, 
                                             String namespace,
                                             Object label, Object value) {
        super(dtContext, creationContext, modelProvider, defCollection, properties, document, root, namespace, label, value);
        _columnModelProviders = columnModelProviders;
        _element = column;
        // The value object becomes the provider's attribute definition, which
        // prepareCommitItemElement later maps back to this provider.
        if(itemColProvider != null){
            setValueObject(itemColProvider.getAttributeDefinition());
        }
        //default widget is outputformatted_with_label_adf_faces
        if (value != null  && value instanceof NamedDefinition) {
            List<Widget> widgets =
                getCreationContext().getAvailableWidgets(modelProvider.getDataControl(),
                                                         (NamedDefinition)value,
                                                         (Widget)null);
            for (Widget w : widgets) {
                if ("outputformatted_with_label_adf_faces".equals(w.getCreator().getName())) {
                    setWidget(w);
                    return;
                }

            }
            // Returning here keeps a NamedDefinition value from also being checked as a Widget.
            return;
        }
        if(value instanceof Widget){
            setWidget((Widget)value);
        }
     }
    
    /**
     * Compares attribute definitions with equals and returns the first matching provider, or null
     * if none match.
     */
    private ADFColumnModelProvider _mapToColumnModelProvider(NamedDefinition def){
        for(ADFColumnModelProvider cmp : _columnModelProviders){
            if(cmp.getAttributeDefinition().equals(def)){
                return cmp;
            }
        }
        return null;
    }
    
    protected Element prepareCommitItemElement() throws Exception {
        Object value = getValueObject();
        if (value instanceof NamedDefinition) {
            NamedDefinition def = (NamedDefinition) value;
            ADFColumnModelProvider colProvider = _mapToColumnModelProvider(def);
            // A copy is made so that per-column entries do not change the collection's shared
            // properties map.
            Map colProperties = new HashMap(getProperties());
            colProperties.put("node:itorVar", "node"); //NOI18N
            colProperties.put("java:node:widgetObject", getWidget());
            NodeBinder colBinder = new NodeBinder();
            Object labelObject = getItemLabelValueObject();
	        String label = null;
            // Label rules: the default marker uses the provider's column header expression, the
            // empty marker gives "", and any other object uses its toString.
            if(ADFCollectionPanelDecorator.DEFAULT_LABEL_MARKER.equals(labelObject)){
                label = colProvider.getColumnHeaderExpression();
            }else if(ADFCollectionPanelDecorator.EMPTY_LABEL_MARKER.equals(labelObject)){
                label = "";
            }else{
                label = labelObject.toString();
            }
            // Extra attributes go in after the node entries, so one with the same key replaces
            // them; the suggested label is added last and wins over both.
            if(_additionalAttributes.size() > 0){
                colProperties.putAll(_additionalAttributes);
            }
            if(label != null){
                colProperties.put("primitive:suggestedLabel", label);
            }   
            
            colBinder.bind(getDesignTimeContext(), getCreationContext(), colProvider, null,
                           _element, colProperties);
        }
        return _element;
    }
    
    public void commit() throws Exception {
        // The element is bound first, and postCommit then runs on the finished element.
        prepareCommitItemElement();
        postCommit();
    }
    
    public void setElement(Element e){
        _element = e;
        
    }
    
    public Element getElement(){
        return _element;
    }
    
    public void addAdditionalAttribute(String attrName, String attrValue){
        _additionalAttributes.put(attrName, attrValue);
    }
    
    /**
     * Only a NamedDefinition value is searched; an unknown widget name, or a value of any other
     * kind, leaves the current widget in place.
     */
    public void setPreferredWidget(String widgetName){
         Object value = getValueObject();
         if (value instanceof NamedDefinition) {
             NamedDefinition def = (NamedDefinition) value;
             // Widgets are looked up through the parent model provider's data control, not through
             // the model provider passed to the constructor.
             List<Widget> widgets =
                 getCreationContext().getAvailableWidgets(getParentModelProvider().getDataControl(),
                                                          def);
             for (Widget w : widgets) {
                 if(w.getCreator().getName().equals(widgetName)){
                     setWidget(w);
                     return;
                 }

             }
         }
    }

}
