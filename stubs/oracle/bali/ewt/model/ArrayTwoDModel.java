/*
 * Stand-in for the host IDE's oracle.bali.ewt.model.ArrayTwoDModel: only the members that the add-in calls.
 */
package oracle.bali.ewt.model;

/** A table of values kept in a two-dimensional array, rows first. */
public class ArrayTwoDModel
{
  public ArrayTwoDModel(Object[][] data)
  {
    m_data = data;
  }

  public int getRowCount()
  {
    return m_data.length;
  }

  public int getColumnCount()
  {
    return m_data.length == 0 ? 0 : m_data[0].length;
  }

  public Object getData(int row, int column)
  {
    return m_data[row][column];
  }

  private final Object[][] m_data;
}
