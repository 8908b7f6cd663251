/*
 * Stand-in for the host IDE's oracle.dss.util.DataDirector: drives a view's data: it tells its listeners of data and gives the data access.
 */
package oracle.dss.util;

public interface DataDirector
{
  void addDataDirectorListener(DataDirectorListener listener);

  void removeDataDirectorListener(DataDirectorListener listener);

  /** @return the data access of the data, this director itself when it is one */
  default DataAccess getDataAccess()
  {
    return this instanceof DataAccess ? (DataAccess)this : null;
  }
}
