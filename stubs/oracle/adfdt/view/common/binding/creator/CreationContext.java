/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.CreationContext: the component creators of a page: which widgets can show an attribute.
 */
package oracle.adfdt.view.common.binding.creator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.common.binding.standalone.Widget;

import oracle.binding.meta.NamedDefinition;

/** The faces widgets for an attribute: formatted output with a label (the preferred one), output text, input text. */
public class CreationContext
{
  public static final String AF_NS = "http://xmlns.oracle.com/adf/faces/rich";

  public static synchronized CreationContext getCreationContext(ADFDesignTimeContext context)
  {
    CreationContext creationContext = s_contexts.get(context);
    if (creationContext == null)
    {
      creationContext = new CreationContext();
      s_contexts.put(context, creationContext);
    }
    return creationContext;
  }

  public List<Widget> getAvailableWidgets(DataControl dataControl, NamedDefinition definition)
  {
    return new ArrayList<Widget>(m_widgets);
  }

  /**
   * @param context the widget in use, or the inclusion contexts (form kinds) the widgets must fit
   * @return the widgets for the attribute (all of them fit here)
   */
  public List<Widget> getAvailableWidgets(DataControl dataControl, NamedDefinition definition, Object context)
  {
    return getAvailableWidgets(dataControl, definition);
  }

  public Widget getPreferredWidget(DataControl dataControl, NamedDefinition definition, Vector excluded)
  {
    for (Widget widget : m_widgets)
    {
      if (excluded == null || !excluded.contains(widget))
      {
        return widget;
      }
    }
    return null;
  }

  private final List<Widget> m_widgets = List.of(
    new Widget(new CreatorInfo("outputformatted_with_label_adf_faces", AF_NS, "outputFormatted")),
    new Widget(new CreatorInfo("outputtext_adf_faces", AF_NS, "outputText")),
    new Widget(new CreatorInfo("inputtext_adf_faces", AF_NS, "inputText")));
  private static final Map<ADFDesignTimeContext, CreationContext> s_contexts =
    new WeakHashMap<ADFDesignTimeContext, CreationContext>();
}
