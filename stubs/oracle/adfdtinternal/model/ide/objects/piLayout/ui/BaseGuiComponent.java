/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.piLayout.ui.BaseGuiComponent:
 * a component of the property inspector that edits a page-definition object; the inspector gives
 * it the object and shows its GUI.
 */
package oracle.adfdtinternal.model.ide.objects.piLayout.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.BaseObject;

import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.metadata.XmlKey;

public abstract class BaseGuiComponent
{
  /**
   * The inspector's component for a selected page-definition object: the class that the binding
   * metadata names for the object's element (its {@code inspectorPanel} hook), shown for it; null
   * when none is named.
   */
  public static BaseGuiComponent inspect(BaseElementObject object) throws Exception
  {
    String className = PageDefinitionManager.getBindingElementHook(object.getElement().getNamespaceURI(),
                                                                   object.getXMLElementTag(), "inspectorPanel");
    if (className == null)
    {
      return null;
    }
    BaseGuiComponent component = (BaseGuiComponent)Class.forName(className).getDeclaredConstructor().newInstance();
    component.initialize(object);
    return component;
  }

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
