/*
 * Stand-in for the host IDE's oracle.bali.xml.share.PropertyChange: only the members that the add-in calls.
 */
package oracle.bali.xml.share;

public class PropertyChange
{
}
