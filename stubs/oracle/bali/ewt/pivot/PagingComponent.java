/*
 * Stand-in for the host IDE's oracle.bali.ewt.pivot.PagingComponent: a bar of pivotable items (page layers).
 */
package oracle.bali.ewt.pivot;

import javax.swing.JPanel;

public class PagingComponent extends JPanel
{
}
