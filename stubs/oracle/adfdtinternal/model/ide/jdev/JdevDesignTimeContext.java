/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.jdev.JdevDesignTimeContext: only the members that the add-in calls.
 */
package oracle.adfdtinternal.model.ide.jdev;

import oracle.adfdt.model.ModelDesignTimeContext;

import oracle.ide.Context;

/** The model design-time context inside the IDE: it knows the IDE context. */
public class JdevDesignTimeContext extends ModelDesignTimeContext
{
  public JdevDesignTimeContext()
  {
    this(Context.newIdeContext());
  }

  public JdevDesignTimeContext(Context ideContext)
  {
    m_ideContext = ideContext;
  }

  public Context getIdeContext()
  {
    return m_ideContext;
  }

  /** Stops the binding editors from opening on the bindings created next. */
  public static void disableBindingEditors()
  {
    s_bindingEditorsDisabled = true;
  }

  private final Context m_ideContext;
  private static boolean s_bindingEditorsDisabled;
}
