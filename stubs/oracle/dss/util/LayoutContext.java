/*
 * Stand-in for the host IDE's oracle.dss.util.LayoutContext: the context of a layout: its layout accesses and data source.
 */
package oracle.dss.util;

public interface LayoutContext
{
  LayoutAccess createLayoutAccess();

  boolean applyLayoutAccess(LayoutAccess layoutAccess, boolean update);

  DataSource getDataSource();
}
