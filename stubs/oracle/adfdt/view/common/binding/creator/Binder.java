/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.Binder: binds a new component to its model provider.
 */
package oracle.adfdt.view.common.binding.creator;

import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface Binder
{
  void bind(ADFDesignTimeContext dtContext, CreationContext creationContext, ModelProvider modelProvider,
            Node insertionSubtreeRoot, Element root, Map properties);
}
