/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.presentation.CreatorPresentation: the GUI in which the user picks how a component is made (a type, a layout).
 */
package oracle.adfdt.view.common.binding.creator.presentation;

import java.util.Map;

public interface CreatorPresentation<T>
{
  T getGui();

  /** @return the properties of the choice made (for example graphType and quickLayout) */
  Map<String, ? extends Object> getSelectedProperties();
}
