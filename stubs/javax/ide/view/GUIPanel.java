/*
 * Stand-in for the host IDE's javax.ide.view.GUIPanel: a GUI and the component that gets the focus first.
 */
package javax.ide.view;

import java.awt.Component;

public class GUIPanel
{
  public GUIPanel(Component gui, Component focusComponent)
  {
    m_gui = gui;
    m_focusComponent = focusComponent;
  }

  public Component getGUI()
  {
    return m_gui;
  }

  public Component getFocusComponent()
  {
    return m_focusComponent;
  }

  private final Component m_gui;
  private final Component m_focusComponent;
}
