/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.editor.AbstractWebAppEditor: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.editor;

import oracle.ide.model.Element;
import oracle.ide.view.View;

/**
 * A view of a web page. Besides the page's own selection it keeps a secondary selection of
 * objects that stand for no DOM node yet; the view's context selects them, so the property
 * inspector shows them.
 */
public abstract class AbstractWebAppEditor extends View
{
  public void setSecondarySelection(Object[] selection)
  {
    m_secondarySelection = selection;
    Element[] elements = null;
    if (selection != null)
    {
      elements = new Element[selection.length];
      for (int i = 0; i < selection.length; i++)
      {
        final Object data = selection[i];
        elements[i] = new Element()
          {
            public Object getData()
            {
              return data;
            }
          };
      }
    }
    getContext().setSelection(elements);
  }

  public Object[] getSecondarySelection()
  {
    return m_secondarySelection;
  }

  private Object[] m_secondarySelection;
}
