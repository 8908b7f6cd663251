/*
 * Stand-in for the host IDE's oracle.ide.Version: the IDE's build.
 */
package oracle.ide;

public class Version
{
  public static final boolean DEBUG_BUILD = false;
}
