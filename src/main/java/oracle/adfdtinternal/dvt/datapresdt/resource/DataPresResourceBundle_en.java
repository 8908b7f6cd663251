package oracle.adfdtinternal.dvt.datapresdt.resource;

/**
 * English translations of data visualization tools dialog prompts,
 * menu items, message strings, and titles.
 */
public class DataPresResourceBundle_en
  extends DataPresResourceBundle
{
  /**
   * Inherits all its prompts and messages unchanged from the base bundle.
   */
  public DataPresResourceBundle_en()
  {
    super();
  }
}
