/*
 * Binds graphs in mixed-frequency mode by calling the GraphModelProvider's populateBinding with
 * its trailing flag set to true. Any other provider type is ignored, so root is left unchanged.
 * Rebinding is never permitted.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.binder;

import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.Binder;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GraphModelProvider;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MixedFrequencyBinder implements Binder {
    
    public MixedFrequencyBinder() { }
  
    public void bind(ADFDesignTimeContext dtContext, CreationContext creationContext, ModelProvider modelProvider, Node insertionSubtreeRoot, Element root, Map properties) {
        if (modelProvider instanceof GraphModelProvider) {
            GraphModelProvider gmp = (GraphModelProvider)modelProvider;
            // set the last flag to true. In this case, this is for mixedFrequency
            gmp.populateBinding(dtContext, creationContext, modelProvider, insertionSubtreeRoot, root, properties,true);
        }
    }
    
    public boolean canRebind(Node insertionSubtreeRoot, Element root) {
        return false;
    }
}
