package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/*
 * Simply interface to get to the name, label and value of an item.
 * 
 */

public interface ItemAccess
{
    /**
     * get the name of the item
     */
    public String getName();

    /**
     * get the label of the item in second column
     */
    public String getLabel();

    /**
     * get whether the item type should be treated as a text
    */
    public boolean isTreatAsText();

    /**
     * get whether the item type is forced to be treated as a text
    */
    public boolean isForceTreatAsText();    
  /**
   * get the numeric property of the item
   */
  public boolean isNumeric();

  /**
   * get whether the item is a data value
   */
  public boolean isDataValue();
}
