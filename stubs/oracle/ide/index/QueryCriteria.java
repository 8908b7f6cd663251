/*
 * Stand-in for the host IDE's oracle.ide.index.QueryCriteria: only the members that the add-in calls.
 */
package oracle.ide.index;

import java.util.HashMap;

public class QueryCriteria extends HashMap<String, String>
{
}
