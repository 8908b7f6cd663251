/*
 * Stand-in for the host IDE's oracle.dss.dataView.gui.ToolBar: only the members that the add-in calls.
 */
package oracle.dss.dataView.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.Statement;

import javax.swing.JToolBar;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;

/**
 * A toolbar over a data view. It follows the view's selection, and a tool's change (a property
 * change that a tool fires, such as "Bold") is set on the selected part through the part's
 * setter of that name ("setBold").
 */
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
    if (e.getSource() == m_dataView)
    {
      if (Dataview.SELECTED_OBJECT.equals(e.getPropertyName()))
      {
        setSelectedObject(new ControllerEvent(m_dataView, (ComponentHandle)e.getNewValue()));
      }
      return;
    }
    ComponentHandle selected = m_dataView.getSelectedObject();
    if (!(e.getSource() instanceof StyleTool) || selected == null || selected.getComponent() == null)
    {
      return;
    }
    try
    {
      new Statement(selected.getComponent(), "set" + e.getPropertyName(), new Object[] { e.getNewValue() }).execute();
      m_dataView.repaint();
    }
    catch (Exception ex)
    {
      // a part without this style keeps what it has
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
