/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.PageMap: the application's map from pages
 * to their page-definition usages.
 */
package oracle.adfdt.model.objects;

import java.util.ArrayList;

public class PageMap
{
  public ArrayList<PageMapEntry> getEntries()
  {
    return m_entries;
  }

  private final ArrayList<PageMapEntry> m_entries = new ArrayList<PageMapEntry>();
}
