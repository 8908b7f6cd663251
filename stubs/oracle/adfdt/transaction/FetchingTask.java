/*
 * Stand-in for the host IDE's oracle.adfdt.transaction.FetchingTask: only the members that the add-in calls.
 */
package oracle.adfdt.transaction;

/** Work that reads a value, run by a transaction manager under a read lock. */
public interface FetchingTask
{
  Object run();
}
