/*
 * Stand-in for the host IDE's oracle.dss.util.QDRInterface: a qualified data reference.
 */
package oracle.dss.util;

public interface QDRInterface
{
  QDRMember getDimMember(String dimension);
}
