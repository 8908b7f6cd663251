package oracle.adfdtinternal.dvt.datapresdt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUCtrlValueBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/**
 * Runs the transform on an iterator binding over rows of (Product, Region, Sales): Sales is the
 * data item on edge 0 and Region the row layer on edge 1. Each row's cell is cached under its QDR.
 */
public class TransformExample
{
  public static void main(String[] args)
  {
    TransformDefinition td = transform(new TransformDefinition(), new Object[][] {
      { "Tea", "East", 10 }, { "Tea", "West", 20 }, { "Cake", "North", 30 } });
    for (Map.Entry<?, Object> entry : td.m_dataCache.entrySet())
    {
      System.out.println(entry.getKey() + " = " + ((DataCell)entry.getValue()).getData("dataValue"));
    }
  }

  /** Walks the rows with the iterator that fits the definition and returns the definition. */
  static TransformDefinition transform(TransformDefinition td, Object[][] rows)
  {
    // Sales on edge 0 and Region on edge 1 make up every cell's QDR. Product sits on no layer, so
    // only the data column variant reads it, as the data item ID.
    td.addLayer(0, new DataLayer("Measures"));
    td.addDataMember(new DataMember("Sales", null));
    td.addLayer(1, new MemberLayer("Region", null));
    TransformRowIterator iterator;
    // Both subclasses are tested before the plain fallback; each needs its own row iterator.
    if (td instanceof DataColumnTransformDefinition)
    {
      ((DataColumnTransformDefinition)td).setDataColumn("Sales");
      ((DataColumnTransformDefinition)td).setDataItemIDColumn("Product");
      iterator = new DataColumnTransformRowIterator(td);
    }
    else if (td instanceof MixedFrequencyTransformDefinition)
    {
      iterator = new MixedFrequencyTransformRowIterator(td);
    }
    else
    {
      iterator = new TransformRowIterator(td);
    }
    iterator.setControlValueBinding(new JUCtrlValueBinding(iteratorBinding(rows, "Product", "Region", "Sales")));
    // nextRow does all the work, caching each row's cell, and returns false once the rows are used
    // up.
    while (iterator.nextRow())
    {
    }
    return td;
  }

  /** An iterator binding whose range holds the rows, each with the named attributes in order. */
  static JUIteratorBinding iteratorBinding(Object[][] rows, final String... names)
  {
    final List<Row> range = new ArrayList<Row>();
    for (Object[] values : rows)
    {
      final Map<String, Object> row = new HashMap<String, Object>();
      for (int i = 0; i < names.length; i++)
      {
        row.put(names[i], values[i]);
      }
      // Each row answers an attribute by name from its own map; a name not given in names yields
      // null.
      range.add(name -> row.get(name));
    }
    AttributeDef[] defs = new AttributeDef[names.length];
    for (int i = 0; i < names.length; i++)
    {
      final String name = names[i];
      // Each attribute definition answers only its name.
      defs[i] = () -> name;
    }
    // Only the range size and access by range index are given; the iterator binding reads rows
    // through these two.
    return new JUIteratorBinding(new RowSetIterator()
    {
      public int getRowCountInRange()
      {
        return range.size();
      }

      public Row getRowAtRangeIndex(int index)
      {
        return range.get(index);
      }
    }, defs);
  }
}
