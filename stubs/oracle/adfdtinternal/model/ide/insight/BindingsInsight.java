/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.insight.BindingsInsight: EL code insight over a page's bindings, what it lists after #{bindings.<id>.
 */
package oracle.adfdtinternal.model.ide.insight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;

import oracle.ide.Context;
import oracle.ide.model.Displayable;

import oracle.jdeveloper.el.Property;

/**
 * The entries EL insight lists while the author types an expression over a binding of the page
 * definition, e.g. <code>#{bindings.g1.</code> or <code>#{bindings.g1.graphModel.Sal</code>. The binding's
 * entries come from the insight provider that the binding metadata registered for its namespace
 * names for its element; each further name picks an entry and lists the properties under it. The
 * text after the last dot filters the entries by their start.
 */
public class BindingsInsight
{
  public static List<Displayable> getProperties(Context context, PageDefinition pageDef, String typed) throws Exception
  {
    String text = typed.startsWith("#{") ? typed.substring(2) : typed;
    List<String> names = new ArrayList<String>(Arrays.asList(text.split("\\.", -1)));
    List<Displayable> entries = new ArrayList<Displayable>();
    if (names.size() < 3 || !"bindings".equals(names.get(0)))
    {
      return entries;
    }
    ControlBinding binding = pageDef.findControlBinding(names.get(1));
    if (binding == null)
    {
      return entries;
    }
    String className =
      PageDefinitionManager.getBindingElementHook(binding.getNameSpaceUrl(), binding.getXMLElementTag(), "insightProvider");
    if (className == null)
    {
      return entries;
    }
    InsightPropertiesProvider provider =
      (InsightPropertiesProvider)Class.forName(className).getDeclaredConstructor().newInstance();
    provider.initProvider(context, binding);
    List<Displayable> level = new ArrayList<Displayable>(Arrays.asList(provider.getElProperties()));
    for (String name : names.subList(2, names.size() - 1))
    {
      Displayable picked = null;
      for (Displayable entry : level)
      {
        if (name.equals(entry.getShortLabel()))
        {
          picked = entry;
        }
      }
      level = new ArrayList<Displayable>();
      if (picked instanceof Property)
      {
        for (Object child : ((Property)picked).getComponentTypeExtraProperties())
        {
          level.add((Displayable)child);
        }
      }
    }
    String prefix = names.get(names.size() - 1);
    for (Displayable entry : level)
    {
      if (entry.getShortLabel().startsWith(prefix))
      {
        entries.add(entry);
      }
    }
    return entries;
  }
}
