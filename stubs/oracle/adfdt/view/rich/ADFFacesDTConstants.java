/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.ADFFacesDTConstants: only the members that the add-in calls.
 */
package oracle.adfdt.view.rich;

public interface ADFFacesDTConstants
{
  /** Set when the IDE runs from a developer's checkout of the faces sources ("-Dsvn.adf.faces.developer.mode=true"). */
  boolean SVN_ADF_FACES_DEVELOPER_MODE = Boolean.getBoolean("svn.adf.faces.developer.mode");
}
