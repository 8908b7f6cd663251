/*
 * Stand-in for the host IDE's oracle.jbo.RowSetIterator: iterates the rows of a row set in ranges.
 */
package oracle.jbo;

public interface RowSetIterator
{
  /** @return the number of rows in the current range */
  int getRowCountInRange();
}
