/*
 * Stand-in for the host IDE's oracle.dss.util.gui.layout.Layout: only its listener type for
 * paging components.
 */
package oracle.dss.util.gui.layout;

import oracle.bali.ewt.pivot.PagingPivotListener;

public class Layout
{
  /**
   * Told when an item is dropped on a paging component.
   */
  public interface PageComponentListener extends PagingPivotListener
  {
  }
}
