/*
 * Keeps the inherited DvtBaseBinder binding but reports that existing bindings can never be
 * rebound.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.binder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MapThemeBinder
    extends DvtBaseBinder {
    public MapThemeBinder() {
        super();
    }

    @Override
    public boolean canRebind(Node insertionSubtreeRoot, Element root) {
        return false;
    }
}
