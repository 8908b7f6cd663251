/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.PageMapEntry: a page's path and the id of
 * its page-definition usage.
 */
package oracle.adfdt.model.objects;

public class PageMapEntry
{
  public PageMapEntry(String path, String pageDefinitionId)
  {
    m_path = path;
    m_pageDefinitionId = pageDefinitionId;
  }

  public String getPath()
  {
    return m_path;
  }

  public String getPageDefinitionId()
  {
    return m_pageDefinitionId;
  }

  private final String m_path;
  private final String m_pageDefinitionId;
}
