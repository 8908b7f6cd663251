/*
 * Stand-in for the host IDE's oracle.dss.util.CubeDataDirector: a data director of cube (or relational) data.
 */
package oracle.dss.util;

public interface CubeDataDirector extends DataDirector
{
}
