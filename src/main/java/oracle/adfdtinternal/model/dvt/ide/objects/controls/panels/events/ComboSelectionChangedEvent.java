/*
 * Describes a change of selection in a MembersCombo, carrying the combo and the newly chosen
 * string value.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;

public class ComboSelectionChangedEvent extends BaseEvent
{
  public ComboSelectionChangedEvent(MembersCombo source, String value)
  {
    // No original event or item list is given, so getEventObject and getItems return null.
    super(source);
    
    // Keeps the source typed as MembersCombo, so getCombo needs no cast from getSource.
    m_combo = source;
    m_value = value;
  }

  public String getValue()
  {
    return m_value;
  }

  public MembersCombo getCombo()
  {
    return m_combo;
  }
  
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  protected MembersCombo m_combo;
  protected String m_value;         
}
