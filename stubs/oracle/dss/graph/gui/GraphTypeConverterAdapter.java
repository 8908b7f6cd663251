/*
 * Stand-in for the host IDE's oracle.dss.graph.gui.GraphTypeConverterAdapter: only the members that the add-in calls.
 */
package oracle.dss.graph.gui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;

/**
 * The gallery of graph types that the graph type panel offers: a list of Type, each with its
 * Subtype choices. By default it offers every graph type of the renderer, grouped by family;
 * a subclass lists its own in initializeTypeList.
 */
public class GraphTypeConverterAdapter
{
  /** The graph type numbers searched for the default gallery. */
  private static final int MAX_TYPE = 200;

  /** The gallery, each element a Type; filled by initializeTypeList. */
  protected Vector m_types;

  /** Fills m_types; by default one Type per family of graph types. */
  protected void initializeTypeList()
  {
    Map<String, Vector> families = new LinkedHashMap<String, Vector>();
    for (int type = 0; type <= MAX_TYPE; type++)
    {
      String name = CommonGraph.convertGraphTypeToString(type);
      if (name != null)
      {
        String[] words = name.split("_");
        String family = "BAR".equals(words[0]) && words.length > 1 ? words[0] + "_" + words[1] : words[0];
        Vector subtypes = families.get(family);
        if (subtypes == null)
        {
          subtypes = new Vector();
          families.put(family, subtypes);
        }
        subtypes.addElement(new Subtype(type, null, null, "images/" + name + "_3D.gif", "images/" + name + ".gif"));
      }
    }
    m_types = new Vector();
    for (Map.Entry<String, Vector> family : families.entrySet())
    {
      m_types.addElement(new Type(m_types.size(), family.getKey(), "images/S_" + family.getKey() + ".gif",
                                  "images/es_" + family.getKey().toLowerCase() + ".gif", family.getValue(),
                                  true, true));
    }
  }

  /** The gallery, each element a Type. */
  public Vector getTypes()
  {
    if (m_types == null)
    {
      initializeTypeList();
    }
    return m_types;
  }

  /** Every choice of the gallery, type by type. */
  public List<Subtype> getSubtypes()
  {
    List<Subtype> subtypes = new ArrayList<Subtype>();
    for (Object type : getTypes())
    {
      for (Object subtype : ((Type)type).getSubtypes())
      {
        subtypes.add((Subtype)subtype);
      }
    }
    return subtypes;
  }
}
