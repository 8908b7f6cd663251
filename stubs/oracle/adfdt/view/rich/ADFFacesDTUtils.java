/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.ADFFacesDTUtils: only the members that the add-in calls.
 */
package oracle.adfdt.view.rich;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.model.XmlModel;

import oracle.ide.Context;
import oracle.ide.model.Node;

public class ADFFacesDTUtils
{
  public static void registerNamespaceToAddWhenADFFacesImplicitelyAdded(String namespace)
  {
    s_implicitNamespaces.add(namespace);
  }

  public static List<String> getNamespacesToAddWhenADFFacesImplicitelyAdded()
  {
    return s_implicitNamespaces;
  }

  /** A node with a document behind it. */
  public static boolean isSupportedNode(Context context, Node node)
  {
    return node != null && node.getURL() != null;
  }

  /** The ids that the elements of the model's document carry. */
  public static Set<String> gatherIds(XmlModel model)
  {
    Set<String> ids = new HashSet<String>();
    org.w3c.dom.NodeList all = model.getDocument().getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++)
    {
      String id = ((org.w3c.dom.Element)all.item(i)).getAttribute("id");
      if (id.length() > 0)
      {
        ids.add(id);
      }
    }
    return ids;
  }

  private static final List<String> s_implicitNamespaces = new ArrayList<String>();
}
