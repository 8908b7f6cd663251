/*
 * Stand-in for the host IDE's oracle.ide.inspector.layout.CustomGUIComponent: a custom part of the property inspector: its GUI, filled from and applied to the property model.
 */
package oracle.ide.inspector.layout;

import javax.ide.view.GUIPanel;

import oracle.bali.inspector.PropertyModel;

public abstract class CustomGUIComponent
{
  public abstract GUIPanel getGUIPanel();

  /** Fills the GUI from the model when the inspector shows it. */
  public void onInitialize(PropertyModel model)
  {
  }

  /** Refreshes the GUI after the model changed. */
  public void onUpdate(PropertyModel model)
  {
  }

  /** Writes the GUI's changes into the model. */
  public void onApply(PropertyModel model)
  {
  }
}
