/*
 * Stand-in for the host IDE's oracle.dss.util.QDRInterface: only the members that the add-in calls.
 */
package oracle.dss.util;

/** A qualified data reference: it names one cell of a cube by a member of each dimension. */
public interface QDRInterface
{
}
