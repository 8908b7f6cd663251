/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.common.WebAppMetadataResolver: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.common;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;

import org.w3c.dom.Node;

/**
 * The metadata of a web page's tags. This host loads no tag library metadata, so it knows of no
 * required parents and no allowed children.
 */
public class WebAppMetadataResolver extends XmlMetadataResolver
{
  /** The keys of the tags that must hold a tag of the given key. */
  public List<XmlKey> getRequiredParentKeys(XmlKey childKey)
  {
    return new ArrayList<XmlKey>();
  }

  /** The keys of the tags allowed under a node. */
  public List<XmlKey> getAllowableChildrenKeys(Node node)
  {
    return new ArrayList<XmlKey>();
  }
}
