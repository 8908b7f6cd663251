/*
 * Stand-in for the host IDE's oracle.adf.view.faces.bi.model.DataModel: the data model of a DVT binding: a data director over the rows of its iterator binding, laid out by the binding's data map.
 */
package oracle.adf.view.faces.bi.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The data map's {@code item}s under a {@code data} element or of a {@code type} (a gauge's metric,
 * minimum, maximum) are the data items: the members of the column edge (0); its other items are
 * the attributes of the row edge (1), whose slices are the rows of the collection; literal items
 * are left out. The data is read when the data access is asked for.
 */
public class DataModel
{
  public DataModel(Element binding, JUIteratorBinding iteratorBinding)
  {
    m_iteratorBinding = iteratorBinding;
    NodeList items = binding.getElementsByTagNameNS("*", "item");
    for (int i = 0; i < items.getLength(); i++)
    {
      Element item = (Element)items.item(i);
      String value = item.getAttribute("value");
      if (value.length() > 0 && !"literal".equals(item.getAttribute("valueType")))
      {
        boolean data = "data".equals(item.getParentNode().getLocalName()) || item.hasAttribute("type");
        (data ? m_dataItems : m_layers).add(value);
      }
    }
  }

  public DataDirector getDataDirector()
  {
    return new DataDirector()
    {
      public void addDataDirectorListener(DataDirectorListener listener)
      {
      }

      public void removeDataDirectorListener(DataDirectorListener listener)
      {
      }

      /**
       * Reads the rows.
       * @throws IllegalStateException when there is no iterator binding or no row
       */
      public DataAccess getDataAccess()
      {
        return fetch();
      }
    };
  }

  private DataAccess fetch()
  {
    if (m_iteratorBinding == null)
    {
      throw new IllegalStateException("The binding has no iterator binding.");
    }
    RowSetIterator iterator = m_iteratorBinding.getRowSetIterator();
    final List<oracle.jbo.Row> rows = new ArrayList<oracle.jbo.Row>();
    for (int i = 0; i < iterator.getRowCountInRange(); i++)
    {
      rows.add(iterator.getRowAtRangeIndex(i));
    }
    if (rows.isEmpty())
    {
      throw new IllegalStateException("The collection has no rows.");
    }
    return new DataAccessAdapter()
    {
      public int getEdgeCount()
      {
        return 2;
      }

      public int getLayerCount(int edge) throws EdgeOutOfRangeException
      {
        check(edge);
        return edge == 0 ? 1 : m_layers.size();
      }

      public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
      {
        check(edge);
        return edge == 0 ? m_dataItems.size() : rows.size();
      }

      /** The member's "label": the data item's attribute on the column edge, the row's value of the layer's attribute on the row edge. */
      public Object getMemberMetadata(int edge, int layer, int slice, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
      {
        if (layer < 0 || layer >= getLayerCount(edge))
        {
          throw new LayerOutOfRangeException(layer, getLayerCount(edge));
        }
        if (slice < 0 || slice >= getEdgeExtent(edge))
        {
          throw new SliceOutOfRangeException(slice, getEdgeExtent(edge));
        }
        return edge == 0 ? m_dataItems.get(slice) : rows.get(slice).getAttribute(m_layers.get(layer));
      }

      /** The row's value of the column's data item. */
      public Object getValue(int row, int column, String type) throws RowOutOfRangeException, ColumnOutOfRangeException
      {
        if (row < 0 || row >= rows.size())
        {
          throw new RowOutOfRangeException(row, rows.size());
        }
        if (column < 0 || column >= m_dataItems.size())
        {
          throw new ColumnOutOfRangeException(column, m_dataItems.size());
        }
        return rows.get(row).getAttribute(m_dataItems.get(column));
      }

      private void check(int edge) throws EdgeOutOfRangeException
      {
        if (edge < 0 || edge > 1)
        {
          throw new EdgeOutOfRangeException(edge, 2);
        }
      }
    };
  }

  private final JUIteratorBinding m_iteratorBinding;
  private final List<String> m_dataItems = new ArrayList<String>();
  private final List<String> m_layers = new ArrayList<String>();
}
