/*
 * Pairs an integer id with display text. Equality is by id only, and toString returns the text.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

public class ListItem {
  protected int m_nId = -1;
  protected String m_strDisplay = null;
  
  public ListItem(int nId, String strDisplay) {
    m_nId = nId;
    m_strDisplay = strDisplay;
  }
  
  /**
   * Items are equal if they are the same object, or if both are ListItem (subclasses included)
   * with the same id. The display text is ignored, so (3, "A") equals (3, "B").
   */
  public boolean equals(Object anObject) {
      if (super.equals(anObject))
          return true;
      
      if (anObject == null)
          return false;
      
      if (!ListItem.class.isAssignableFrom(anObject.getClass()))
          return false;
      
      int nIdTest = ((ListItem) anObject).getId();
      
      if (getId() != nIdTest)
          return false;

      return true;
  }

  public int getId() {
    return m_nId;
  }
  
  public String toString() {
    return m_strDisplay;
  }
}
