/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.BaseObject: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

/** Base of the page-definition objects. */
public class BaseObject
{
}
