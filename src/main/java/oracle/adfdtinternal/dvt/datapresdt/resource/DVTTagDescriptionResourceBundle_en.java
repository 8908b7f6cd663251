package oracle.adfdtinternal.dvt.datapresdt.resource;

/**
 * English data visualization tag descriptions.
 */
public class DVTTagDescriptionResourceBundle_en
  extends DVTTagDescriptionResourceBundle
{
  /**
   * Inherits its contents unchanged from the base tag description bundle.
   */
  public DVTTagDescriptionResourceBundle_en()
  {
    super();
  }
}
