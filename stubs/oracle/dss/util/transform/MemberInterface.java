/*
 * Stand-in for the host IDE's oracle.dss.util.transform.MemberInterface: a member of a dimension, as a value of an attribute.
 */
package oracle.dss.util.transform;

public interface MemberInterface
{
}
