/*
 * Stand-in for the host IDE's oracle.dss.util.DataSource: a source of data directors.
 */
package oracle.dss.util;

public interface DataSource
{
  DataDirector createDataDirector();

  CubeDataDirector createCubeDataDirector();

  RelationalDataDirector createRelationalDataDirector();
}
