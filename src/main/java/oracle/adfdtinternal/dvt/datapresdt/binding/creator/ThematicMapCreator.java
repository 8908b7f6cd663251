/*
 * Creates a pointDataLayer element in the DVT faces namespace inside a new fragment of the target
 * document. DvtBaseBinder then populates its bindings through the model provider. The fragment is
 * returned with an insertion location inside the node stored under ResultDomLocation in the
 * properties.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.creator;

import oracle.adfdt.view.common.binding.creator.v2.BaseCreator2;
import oracle.adfdt.view.common.binding.creator.v2.CreatorParams;
import oracle.adfdt.view.common.binding.creator.v2.CreatorResult;
import oracle.adfdt.view.common.binding.creator.v2.DomLocation;
import oracle.adfdtinternal.dvt.datapresdt.binding.binder.DvtBaseBinder;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ThematicMapCreator extends BaseCreator2 {
  public ThematicMapCreator() {
    super();
  }

  public CreatorResult create(CreatorParams params) {
    DvtBaseBinder binder = new DvtBaseBinder();

    Document document = params.getOwnerDocument();
    DocumentFragment docFrag = document.createDocumentFragment();
    Element root = document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", "pointDataLayer");
    docFrag.appendChild(root);

    binder.bind(params.getDtContext(), params.getCreationContext(), params.getModelProvider(),
                params.getRootSubTree(), root, params.getProperties());

    CreatorResult result = new CreatorResult(docFrag);

    // The insertion node is taken from the properties map, not from params; a missing entry yields
    // null, and a non-Node value fails the cast.
    Node insertionPoint = (Node)params.getProperties().get("ResultDomLocation");

    DomLocation domLocation = DomLocation.create(insertionPoint, DomLocation.Relation.INSIDE);

    result.setInsertionLocation(domLocation);
    return result;
  }
}
