/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.binder.ColumnBinder: fills a table column for an attribute: its header and the component that shows the attribute.
 */
package oracle.adfdtinternal.view.rich.binding.binder;

import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.Binder;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.standalone.Widget;

import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Properties: {@code column:itorVar} (the row variable the component reads, default row),
 * {@code java:column:widgetObject} (the widget, default the preferred one), {@code column:headerText}
 * and {@code column:sortable}.
 */
public class ColumnBinder implements Binder
{
  public void bind(ADFDesignTimeContext dtContext, CreationContext creationContext, ModelProvider modelProvider,
                   Node insertionSubtreeRoot, Element column, Map properties)
  {
    ADFColumnModelProvider provider = (ADFColumnModelProvider)modelProvider;
    Object itorVar = properties.get("column:itorVar");
    Widget widget = (Widget)properties.get("java:column:widgetObject");
    if (widget == null)
    {
      widget = creationContext.getPreferredWidget(provider.getDataControl(), provider.getAttributeDefinition(), null);
    }
    Object header = properties.get("column:headerText");
    if (header != null)
    {
      column.setAttribute("headerText", header.toString());
    }
    if (properties.get("column:sortable") != null)
    {
      column.setAttribute("sortable", properties.get("column:sortable").toString());
      column.setAttribute("sortProperty", provider.getAttributeId());
    }
    Map<Object, Object> widgetProperties = new HashMap<Object, Object>(properties);
    widgetProperties.put("primitive:baseExpression", itorVar == null ? "row" : itorVar.toString());
    DocumentFragment fragment = widget.create(column, provider, widgetProperties);
    column.appendChild(fragment);
  }
}
