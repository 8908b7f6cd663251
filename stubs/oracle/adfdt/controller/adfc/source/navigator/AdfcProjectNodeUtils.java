/*
 * Stand-in for the host IDE's oracle.adfdt.controller.adfc.source.navigator.AdfcProjectNodeUtils: finds the task flow documents of a project by name.
 */
package oracle.adfdt.controller.adfc.source.navigator;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;

public class AdfcProjectNodeUtils
{
  /** @return the project's task flow document of that name, or null */
  public static AdfcConfigNode getProjectNode(Project project, String documentName)
  {
    Map<String, AdfcConfigNode> nodes = s_nodes.get(project);
    return nodes == null ? null : nodes.get(documentName);
  }

  /** Records a task flow document of the project, as the IDE does when it reads the project. */
  public static void addProjectNode(Project project, String documentName, AdfcConfigNode node)
  {
    s_nodes.computeIfAbsent(project, p -> new HashMap<String, AdfcConfigNode>()).put(documentName, node);
  }

  private static final Map<Project, Map<String, AdfcConfigNode>> s_nodes = new HashMap<Project, Map<String, AdfcConfigNode>>();
}
