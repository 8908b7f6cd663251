/*
 * Stand-in for the host IDE's oracle.ide.cmd.SaveAllCommand: saves all open documents.
 */
package oracle.ide.cmd;

public class SaveAllCommand
{
  /** Saves all open documents; @return whether it succeeded */
  public static boolean saveAll()
  {
    // Saves nothing and always reports success, unlike the IDE, which saves.
    return true;
  }
}
