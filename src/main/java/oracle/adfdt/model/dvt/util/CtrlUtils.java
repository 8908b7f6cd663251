package oracle.adfdt.model.dvt.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.BaseObject;

import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.StructureDefinition;

/** Checks on DVT bindings and lookups in data control structures. */
public class CtrlUtils
{
  private CtrlUtils()
  {
  }

  /** Whether the object's element is in the DVT binding namespace. */
  public static boolean isDvtBinding(BaseObject object)
  {
    // Anything that is not an element object, or has no element, is not a DVT binding.
    if (!(object instanceof BaseElementObject) || ((BaseElementObject)object).getElement() == null)
    {
      return false;
    }
    // An element made without a namespace has a null URI, so it gives false.
    return DvtBaseElementObject.DVT_NS.equals(((BaseElementObject)object).getElement().getNamespaceURI());
  }

  /** Whether an item of the edge is a mixed-frequency time item ({@code type="mixed_frequency"}). */
  public static boolean isMixedFrequencyBindingTypeEdge(Edge edge)
  {
    if (edge == null)
    {
      return false;
    }
    for (Item item : edge.getItems())
    {
      // One matching item is enough; an edge without items gives false.
      if ("mixed_frequency".equals(item.getAttribute("type")))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * @return the accessor under the root structure (searched depth first) whose structure has the
   * given full name, or null
   */
  public static AccessorDefinition findAccessorDefinition(StructureDefinition root, String viewDefName)
  {
    // A fresh seen list per search, so nothing carries over between calls.
    return find(root, viewDefName, new ArrayList<StructureDefinition>());
  }

  private static AccessorDefinition find(StructureDefinition sd, String viewDefName, List<StructureDefinition> seen)
  {
    // seen ends recursion when structures refer back to each other; a structure reached a second
    // time, by any path, is not searched again.
    if (sd == null || seen.contains(sd))
    {
      return null;
    }
    seen.add(sd);
    for (Iterator it = sd.getAccessorDefinitions().iterator(); it.hasNext();)
    {
      AccessorDefinition accessor = (AccessorDefinition)it.next();
      // Each accessor is checked before its own structure is searched, so a match at a shallower
      // level of a branch wins over a deeper one there.
      if (isCorrectStructure(accessor.getStructure(), viewDefName))
      {
        return accessor;
      }
      AccessorDefinition found = find(accessor.getStructure(), viewDefName, seen);
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }

  /** Whether the structure's full name is the given view definition name. */
  public static boolean isCorrectStructure(StructureDefinition sd, String viewDefName)
  {
    // A null structure or a null name never matches.
    return sd != null && viewDefName != null && viewDefName.equals(sd.getFullName());
  }
}
