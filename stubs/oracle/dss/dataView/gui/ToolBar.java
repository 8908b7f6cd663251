/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.ToolBar: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JToolBar;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;

/** A toolbar over a data view. It follows the view's selection. */
public class ToolBar extends JToolBar implements PropertyChangeListener
{
  public ToolBar(Dataview dataView)
  {
    m_dataView = dataView;
    setFloatable(false);
    dataView.addPropertyChangeListener(this);
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    if (e.getSource() == m_dataView && Dataview.SELECTED_OBJECT.equals(e.getPropertyName()))
    {
      setSelectedObject(new ControllerEvent(m_dataView, (ComponentHandle)e.getNewValue()));
    }
  }

  /** The view's selection changed; the base toolbar only keeps it. */
  public void setSelectedObject(ControllerEvent event)
  {
    m_selectedEvent = event;
  }

  /** Stops following the view. */
  public void cleanUp()
  {
    m_dataView.removePropertyChangeListener(this);
  }

  protected void addToolBarSeparator()
  {
    addSeparator();
  }

  protected Dataview m_dataView;
  private ControllerEvent m_selectedEvent;
}
