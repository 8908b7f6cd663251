/*
 * Stand-in for the host IDE's oracle.dss.util.RelationalDataAccess: a data access of cube (or relational) data.
 */
package oracle.dss.util;

public interface RelationalDataAccess extends DataAccess
{
}
