/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.PageDefinitionUsage: an id and the full
 * name (path) of a page definition.
 */
package oracle.adfdt.model.objects;

public class PageDefinitionUsage
{
  public PageDefinitionUsage(String id, String path)
  {
    m_id = id;
    m_path = path;
  }

  public String getId()
  {
    return m_id;
  }

  public String getPath()
  {
    return m_path;
  }

  private final String m_id;
  private final String m_path;
}
