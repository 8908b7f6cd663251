package oracle.adfdtinternal.dvt.datapresdt.resource;

/**
 * English translations of the data visualization migration messages.
 */
public class DvtMigrationResourceBundle_en
  extends DvtMigrationResourceBundle
{
  /**
   * Adds no entries; English lookups resolve to the base bundle texts.
   */
  public DvtMigrationResourceBundle_en()
  {
    super();
  }
}
