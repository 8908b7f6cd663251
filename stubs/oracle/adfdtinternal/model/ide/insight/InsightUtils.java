/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.insight.InsightUtils: the EL properties every binding of a kind has.
 */
package oracle.adfdtinternal.model.ide.insight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.ide.model.Displayable;

import oracle.javatools.icons.OracleIcons;

import oracle.jdeveloper.el.DefaultProperty;

public class InsightUtils
{
  /** @return the predefined properties of value bindings ("ValueBinding") or range bindings ("RangeBinding") */
  public static Collection<Displayable> getPredefinedELProperties(String kind)
  {
    String[] names = "RangeBinding".equals(kind) ? RANGE : "ValueBinding".equals(kind) ? VALUE : new String[0];
    List<Displayable> properties = new ArrayList<Displayable>();
    for (String name : names)
    {
      properties.add(new DefaultProperty(name, OracleIcons.getIcon("property.png")));
    }
    return properties;
  }

  private static final String[] VALUE = { "inputValue", "label", "hints", "attributeValue", "error", "name" };
  private static final String[] RANGE = { "rangeSize", "rangeStart", "estimatedRowCount", "currentRow", "name" };
}
