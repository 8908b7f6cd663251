/*
 * Stand-in for the host IDE's oracle.dss.util.CubeDataAccess: a data access of cube (or relational) data.
 */
package oracle.dss.util;

public interface CubeDataAccess extends DataAccess
{
}
