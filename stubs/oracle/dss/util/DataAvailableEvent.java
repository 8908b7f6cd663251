/*
 * Stand-in for the host IDE's oracle.dss.util.DataAvailableEvent: data became available in a data access.
 */
package oracle.dss.util;

import java.util.EventObject;

public class DataAvailableEvent extends EventObject
{
  public DataAvailableEvent(Object source, DataAccess dataAccess)
  {
    super(source);
    m_dataAccess = dataAccess;
  }

  public DataAccess getDataAccess()
  {
    return m_dataAccess;
  }

  private final DataAccess m_dataAccess;
}
