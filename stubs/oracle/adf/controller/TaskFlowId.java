/*
 * Stand-in for the host IDE's oracle.adf.controller.TaskFlowId: the id of a task flow: its document and its name (document#name).
 */
package oracle.adf.controller;

public class TaskFlowId
{
  public TaskFlowId(String id)
  {
    int hash = id.indexOf('#');
    m_documentName = hash < 0 ? id : id.substring(0, hash);
    m_localId = hash < 0 ? null : id.substring(hash + 1);
  }

  public String getDocumentName()
  {
    return m_documentName;
  }

  public String getLocalTaskFlowId()
  {
    return m_localId;
  }

  private final String m_documentName;
  private final String m_localId;
}
