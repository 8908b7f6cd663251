package oracle.adfdtinternal.dvt.datapresdt.resource;

/**
 * English translations of data visualization tools audit strings.
 */
public class DvtAuditResource_en
  extends DvtAuditResource
{
  /**
   * Adds no entries; lookups fall through to the base audit bundle.
   */
  public DvtAuditResource_en()
  {
    super();
  }
}
