/*
 * Stand-in for the host IDE's oracle.dss.util.RelationalDataDirector: a data director of cube (or relational) data.
 */
package oracle.dss.util;

public interface RelationalDataDirector extends DataDirector
{
}
