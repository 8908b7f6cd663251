/*
 * English-locale variant of MetadataBundle that adds no entries of its own and so inherits all of
 * them.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.resource;

public class MetadataBundle_en extends MetadataBundle {
}
