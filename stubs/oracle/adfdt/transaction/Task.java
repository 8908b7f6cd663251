/*
 * Stand-in for the host IDE's oracle.adfdt.transaction.Task: only the members that the add-in calls.
 */
package oracle.adfdt.transaction;

/** Work run by a transaction manager, under a transaction or a read lock. */
public interface Task
{
  void run();
}
