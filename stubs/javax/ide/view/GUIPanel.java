/*
 * Stand-in for the host IDE's javax.ide.view.GUIPanel: a GUI (a toolkit component) and the component that gets the focus first.
 */
package javax.ide.view;

public class GUIPanel
{
  public GUIPanel(Object gui, Object focusComponent)
  {
    m_gui = gui;
    m_focusComponent = focusComponent;
  }

  public Object getGUI()
  {
    return m_gui;
  }

  private final Object m_gui;
  private final Object m_focusComponent;
}
