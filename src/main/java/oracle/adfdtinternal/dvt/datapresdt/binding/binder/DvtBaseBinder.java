/*
 * Generic binder that leaves the whole binding step to the model provider: bind casts the provider
 * to DvtBaseProvider and forwards every argument to its populateBinding, and canRebind always
 * allows rebinding.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.binder;

import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.Binder;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvtBaseProvider;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DvtBaseBinder implements Binder {
    public DvtBaseBinder() {
        super();
    }

    public void bind(ADFDesignTimeContext dtContext,
                     CreationContext creationContext,
                     ModelProvider modelProvider,
                     Node insertionSubtreeRoot, Element root, Map properties) {
        // The cast throws ClassCastException for any other provider type, so this binder must be
        // paired with a DvtBaseProvider.
        DvtBaseProvider gmp = ((DvtBaseProvider)modelProvider);

        gmp.populateBinding(dtContext, creationContext, modelProvider, insertionSubtreeRoot, root,
                            properties);
    }

    public boolean canRebind(Node insertionSubtreeRoot, Element root) {
        return true;
    }
}
