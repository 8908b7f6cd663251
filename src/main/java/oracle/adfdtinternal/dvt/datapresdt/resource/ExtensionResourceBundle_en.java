package oracle.adfdtinternal.dvt.datapresdt.resource;

/**
 * English translations of the extension name and owner.
 */
public class ExtensionResourceBundle_en
  extends ExtensionResourceBundle
{
  /**
   * Inherits the name and owner entries unchanged from the base bundle.
   */
  public ExtensionResourceBundle_en()
  {
    super();
  }
}
