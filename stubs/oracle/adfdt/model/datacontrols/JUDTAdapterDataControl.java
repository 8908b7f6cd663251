/*
 * Stand-in for the host IDE's oracle.adfdt.model.datacontrols.JUDTAdapterDataControl: a data control made by an adapter; it keeps the adapter's own definition.
 */
package oracle.adfdt.model.datacontrols;

import oracle.adfdt.model.objects.DataControl;

import oracle.binding.meta.StructureDefinition;

public class JUDTAdapterDataControl extends DataControl
{
  public JUDTAdapterDataControl(String name, StructureDefinition structure, Object nativeDefinition)
  {
    super(name, structure);
    m_nativeDefinition = nativeDefinition;
  }

  public Object getNativeDataControlDefinition()
  {
    return m_nativeDefinition;
  }

  private final Object m_nativeDefinition;
}
