/*
 * Stand-in for the host IDE's oracle.ide.model.NodeFactory: only the members that the add-in calls.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Keeps one node a URL. */
public class NodeFactory
{
  public static Node findOrCreate(URL url)
  {
    synchronized (s_nodes)
    {
      Node node = s_nodes.get(url.toString());
      if (node == null)
      {
        node = new Node(url);
        s_nodes.put(url.toString(), node);
      }
      return node;
    }
  }

  /** Puts a node of a given kind at its URL. */
  public static void register(Node node)
  {
    synchronized (s_nodes)
    {
      s_nodes.put(node.getURL().toString(), node);
    }
  }

  private static final Map<String, Node> s_nodes = new HashMap<String, Node>();
}
