/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.metadata.ContextualComponentEditor: only the members that the add-in calls.
 */
package oracle.jdeveloper.webapp.metadata;

import java.awt.Component;

import oracle.bali.xml.model.XmlModelEvent;

/**
 * An editor that the visual editor shows in place of a tag: the host gives it the tag's context,
 * shows its component, hands it the model's changes and new rendered data, and releases it.
 */
public abstract class ContextualComponentEditor
{
  public abstract void setContext(ComponentEditorContext context);

  public abstract Component getComponentEditor();

  /** New rendered data is in the context; true when the editor took it. */
  public abstract boolean componentDataChanged();

  /** A change of the page's model; true when the editor's look depends on it. */
  public abstract boolean handleModelChange(XmlModelEvent event);

  public abstract void releaseEditor();

  public abstract ClassLoader getClassLoader();
}
