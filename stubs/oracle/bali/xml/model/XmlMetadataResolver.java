/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlMetadataResolver: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

import oracle.bali.xml.metadata.XmlKey;

public class XmlMetadataResolver
{
  public String getShortDisplayName(XmlKey key)
  {
    return key.getLocalName();
  }
}
