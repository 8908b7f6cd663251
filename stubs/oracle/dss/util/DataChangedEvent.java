/*
 * Stand-in for the host IDE's oracle.dss.util.DataChangedEvent: the data of a data access changed: which parts are dirty.
 */
package oracle.dss.util;

import java.util.EventObject;

public class DataChangedEvent extends EventObject
{
  public DataChangedEvent(Object source, DataAccess dataAccess, int type, boolean dataDirty, boolean rowDirty,
                          boolean columnDirty, boolean pageDirty)
  {
    this(source, dataAccess, type, dataDirty, rowDirty, columnDirty, pageDirty, false);
  }

  public DataChangedEvent(Object source, DataAccess dataAccess, int type, boolean dataDirty, boolean rowDirty,
                          boolean columnDirty, boolean pageDirty, boolean hiddenDirty)
  {
    super(source);
    m_hiddenDirty = hiddenDirty;
    m_dataAccess = dataAccess;
    m_type = type;
    m_dataDirty = dataDirty;
    m_rowDirty = rowDirty;
    m_columnDirty = columnDirty;
    m_pageDirty = pageDirty;
  }

  public DataAccess getDataAccess()
  {
    return m_dataAccess;
  }

  public int getType()
  {
    return m_type;
  }

  public boolean isDataDirty()
  {
    return m_dataDirty;
  }

  public boolean isRowDirty()
  {
    return m_rowDirty;
  }

  public boolean isColumnDirty()
  {
    return m_columnDirty;
  }

  public boolean isPageDirty()
  {
    return m_pageDirty;
  }

  public boolean isHiddenDirty()
  {
    return m_hiddenDirty;
  }

  private final DataAccess m_dataAccess;
  private final int m_type;
  private final boolean m_dataDirty;
  private final boolean m_rowDirty;
  private final boolean m_columnDirty;
  private final boolean m_pageDirty;
  private final boolean m_hiddenDirty;
}
