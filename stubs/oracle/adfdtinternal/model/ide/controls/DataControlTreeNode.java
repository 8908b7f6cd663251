/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.controls.DataControlTreeNode: a node of the data control palette: a definition of a data control.
 */
package oracle.adfdtinternal.model.ide.controls;

import oracle.adfdt.model.objects.DataControl;

import oracle.binding.meta.NamedDefinition;

public class DataControlTreeNode
{
  public DataControlTreeNode(DataControl dataControl, NamedDefinition definition)
  {
    m_dataControl = dataControl;
    m_definition = definition;
  }

  public DataControl getDataControl()
  {
    return m_dataControl;
  }

  public NamedDefinition getDefinition()
  {
    return m_definition;
  }

  private final DataControl m_dataControl;
  private final NamedDefinition m_definition;
}
