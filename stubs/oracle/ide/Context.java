/*
 * Stand-in for the host IDE's oracle.ide.Context: only the members that the add-in calls.
 */
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.view.View;

public class Context
{
  public static Context newIdeContext()
  {
    return new Context();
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

  public oracle.ide.model.Workspace getWorkspace()
  {
    return m_workspace;
  }

  public void setWorkspace(oracle.ide.model.Workspace workspace)
  {
    m_workspace = workspace;
  }

  public void setProperty(String name, String value)
  {
    m_properties.put(name, value);
  }

  public String getProperty(String name)
  {
    return m_properties.get(name);
  }

  private oracle.ide.model.Workspace m_workspace;
  private final java.util.Map<String, String> m_properties = new java.util.HashMap<String, String>();
  private Element[] m_selection;
  private View m_view;
  private Node m_node;
  private Project m_project;
}
