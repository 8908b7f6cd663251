/*
 * Stand-in for the host IDE's oracle.ide.Context: only the members that the add-in calls.
 */
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;

public class Context
{
  /** A new context on the IDE's active project. */
  public static Context newIdeContext()
  {
    return newIdeContext(Ide.getActiveProject());
  }

  /** A new context on the project. */
  public static Context newIdeContext(Project project)
  {
    Context context = new Context();
    context.setProject(project);
    return context;
  }

  public Workspace getWorkspace()
  {
    return m_workspace;
  }

  public void setWorkspace(Workspace workspace)
  {
    m_workspace = workspace;
  }

  public Element[] getSelection()
  {
    return m_selection;
  }

  public void setSelection(Element[] selection)
  {
    m_selection = selection;
  }

  public View getView()
  {
    return m_view;
  }

  public void setView(View view)
  {
    m_view = view;
  }

  public Node getNode()
  {
    return m_node;
  }

  public void setNode(Node node)
  {
    m_node = node;
  }

  public Project getProject()
  {
    return m_project;
  }

  public void setProject(Project project)
  {
    m_project = project;
  }

  private Element[] m_selection;
  private View m_view;
  private Node m_node;
  private Project m_project;
  public void setProperty(String name, String value)
  {
    m_properties.put(name, value);
  }

  public String getProperty(String name)
  {
    return m_properties.get(name);
  }

  private final java.util.Map<String, String> m_properties = new java.util.HashMap<String, String>();
  private Workspace m_workspace;
}
