/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorManager:
 * the registry of method binding editor extensions.
 */
package oracle.jdeveloper.webapp.faces.methodbinding;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.methodbinding.DefaultMethodBindingPropertyEditorExtension;

/** It holds extension classes, the host's default (managed bean methods) first. */
public class MethodBindingPropertyEditorManager
{
  public static MethodBindingPropertyEditorManager getMethodBindingPropertyEditorManager()
  {
    return s_instance;
  }

  public void registerMethodBindingPropertyEditorExtension(Class<? extends MethodBindingPropertyEditorExtension> extensionClass)
  {
    m_classes.add(extensionClass);
  }

  /** A new instance of each registered extension, in the order they were registered. */
  public MethodBindingPropertyEditorExtension[] getMethodBindingPropertyEditorExtensions()
  {
    List<MethodBindingPropertyEditorExtension> extensions = new ArrayList<MethodBindingPropertyEditorExtension>();
    for (Class<? extends MethodBindingPropertyEditorExtension> extensionClass : m_classes)
    {
      try
      {
        extensions.add(extensionClass.getDeclaredConstructor().newInstance());
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("cannot create " + extensionClass.getName(), e);
      }
    }
    return extensions.toArray(new MethodBindingPropertyEditorExtension[extensions.size()]);
  }

  private final List<Class<? extends MethodBindingPropertyEditorExtension>> m_classes =
    new ArrayList<Class<? extends MethodBindingPropertyEditorExtension>>();
  private static final MethodBindingPropertyEditorManager s_instance = new MethodBindingPropertyEditorManager();
  static
  {
    s_instance.registerMethodBindingPropertyEditorExtension(DefaultMethodBindingPropertyEditorExtension.class);
  }
}
