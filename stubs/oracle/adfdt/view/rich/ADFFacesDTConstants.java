/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.ADFFacesDTConstants: the ADF Faces design-time switches.
 */
package oracle.adfdt.view.rich;

public class ADFFacesDTConstants
{
  /** Whether the IDE runs in ADF Faces developer mode (the system property adf.faces.developer). */
  public static final boolean SVN_ADF_FACES_DEVELOPER_MODE = Boolean.getBoolean("adf.faces.developer");
}
