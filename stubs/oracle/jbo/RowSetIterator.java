/*
 * Stand-in for the host IDE's oracle.jbo.RowSetIterator: only the members that the add-in calls.
 */
package oracle.jbo;

/** Iterates the rows of a collection through a range of them. */
public interface RowSetIterator
{
  /** How many rows the current range holds. */
  int getRowCountInRange();

  /** The row at an index of the current range. */
  Row getRowAtRangeIndex(int index);
}
