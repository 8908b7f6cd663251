/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.piLayout.ui.BaseGuiComponent:
 * a component of the property inspector that edits a page-definition object; the inspector gives
 * it the object and shows its GUI.
 */
package oracle.adfdtinternal.model.ide.objects.piLayout.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.objects.BaseObject;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.metadata.XmlKey;

public abstract class BaseGuiComponent
{
  /** Builds the GUI (into {@code _gui}) for the object. */
  protected abstract void initializeFromDef(BaseObject object);

  /** Shows the object, as the inspector does when it is selected. */
  public void initialize(BaseObject object)
  {
    initializeFromDef(object);
  }

  public Component getGui()
  {
    return _gui;
  }

  /** Tells the component the inspected properties changed. */
  public void onUpdate(PropertyModel model)
  {
  }

  /** @return the keys whose presence makes the inspector show this component */
  protected List<XmlKey> getRepresentativePropertyKeys()
  {
    return new ArrayList<XmlKey>();
  }

  protected Component _gui;
}
