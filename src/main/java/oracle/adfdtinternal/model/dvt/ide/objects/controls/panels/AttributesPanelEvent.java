/*
 * Event holding a source object plus the optional Swing ActionEvent that caused it;
 * AttributesPanel.fireActionPerformed passes such events to its listeners.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.event.ActionEvent;
import java.util.EventObject;

/**
 *  Convenience class.
 */
public class AttributesPanelEvent extends EventObject implements java.lang.Cloneable
{
  public AttributesPanelEvent(Object objSource)
  {
    super(objSource);
  }
  public AttributesPanelEvent(Object objSource, ActionEvent actionEvent)
  {
    super(objSource);
    setActionEvent(actionEvent);
  }

  public void setActionEvent(ActionEvent actionEvent)
  {
    m_actionEvent = actionEvent;
  }
  
  public ActionEvent getActionEvent()
  {
    return m_actionEvent;
  }
  
  /**
   * Shallow copy through Object.clone, so the clone shares the same source and ActionEvent.
   */
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  // Member variables.
  //
  private ActionEvent m_actionEvent = null;
}
