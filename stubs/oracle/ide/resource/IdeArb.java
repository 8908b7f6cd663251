/*
 * Stand-in for the host IDE's oracle.ide.resource.IdeArb: the IDE's own texts by number.
 */
package oracle.ide.resource;

public class IdeArb
{
  public static String getString(int id)
  {
    return id == 236 ? "Error" : "IDE text " + id;
  }
}
