/*
 * Stand-in for the host IDE's oracle.wireless.dt.MobileADFManager: only the members that the add-in calls.
 */
package oracle.wireless.dt;

import java.util.ArrayList;
import java.util.List;

public class MobileADFManager
{
  public static void registerNamespaceToAddWhenTrinidadImplicitelyAdded(String namespace)
  {
    s_implicitNamespaces.add(namespace);
  }

  public static List<String> getNamespacesToAddWhenTrinidadImplicitelyAdded()
  {
    return s_implicitNamespaces;
  }

  private static final List<String> s_implicitNamespaces = new ArrayList<String>();
}
