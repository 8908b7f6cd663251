/*
 * Stand-in for the host IDE's oracle.bali.share.datatransfer.TransferUtils: helpers of data transfer.
 */
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;

public class TransferUtils
{
  /** Whether the offered flavor is (or matches) the wanted one. */
  public static boolean supportsDataFlavor(DataFlavor offered, DataFlavor wanted)
  {
    return offered != null && offered.equals(wanted);
  }
}
