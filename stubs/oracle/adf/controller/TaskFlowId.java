/*
 * Stand-in for the host IDE's oracle.adf.controller.TaskFlowId: only the members that the add-in calls.
 */
package oracle.adf.controller;

/** A task flow id, written "<document name>#<flow id>". */
public class TaskFlowId
{
  public TaskFlowId(String id)
  {
    int hash = id.indexOf('#');
    m_documentName = hash < 0 ? id : id.substring(0, hash);
  }

  public String getDocumentName()
  {
    return m_documentName;
  }

  private final String m_documentName;
}
