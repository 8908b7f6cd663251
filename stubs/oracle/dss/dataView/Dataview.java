/*
 * Stand-in for the host IDE's oracle.dss.dataView.Dataview: only the members that the add-in calls.
 */
package oracle.dss.dataView;

import javax.swing.JComponent;

import oracle.dss.util.DataDirector;

/**
 * A view of data drawn as one Swing component. It keeps the data director it shows and its
 * selected part, and tells its property change listeners of each new selection as "SelectedObject".
 */
public abstract class Dataview extends JComponent
{
  public static final String SELECTED_OBJECT = "SelectedObject";

  public ComponentHandle getSelectedObject()
  {
    return m_selected;
  }

  protected void setSelectedObject(ComponentHandle handle)
  {
    ComponentHandle old = m_selected;
    m_selected = handle;
    firePropertyChange(SELECTED_OBJECT, old, handle);
  }

  /** The data to show; the view is drawn again. */
  public void setDataDirector(DataDirector director)
  {
    m_dataDirector = director;
    repaint();
  }

  public DataDirector getDataDirector()
  {
    return m_dataDirector;
  }

  private ComponentHandle m_selected;
  private DataDirector m_dataDirector;
}
