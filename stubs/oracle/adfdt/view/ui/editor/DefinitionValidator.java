/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.editor.DefinitionValidator: says whether a definition may be picked, and why not.
 */
package oracle.adfdt.view.ui.editor;

import oracle.binding.meta.NamedDefinition;

public interface DefinitionValidator
{
  boolean validateDefinition(NamedDefinition definition);

  /** @return why the definition may not be picked, or null */
  String generateReason(NamedDefinition definition);
}
