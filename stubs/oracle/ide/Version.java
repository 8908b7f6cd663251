/*
 * Stand-in for the host IDE's oracle.ide.Version: the IDE's build.
 */
package oracle.ide;

public class Version
{
  /** 1 in a debug build of the IDE, 0 otherwise. */
  public static final int DEBUG_BUILD = 0;
}
