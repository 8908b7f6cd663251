/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.WizardEvent: an event of a wizard about one
 * of its pages; a validate event can be cancelled to keep the wizard on the page.
 */
package oracle.bali.ewt.wizard;

import java.util.EventObject;

import oracle.bali.ewt.event.Cancelable;

public class WizardEvent extends EventObject implements Cancelable
{
  public static final int WIZARD_SELECTION_CHANGED = 2001;
  public static final int WIZARD_APPLY_STATE = 2002;
  public static final int WIZARD_CANCELED = 2003;
  public static final int WIZARD_FINISHED = 2004;
  public static final int WIZARD_VALIDATE_PAGE = 2005;

  public WizardEvent(Wizard source, int id, WizardPage page)
  {
    super(source);
    m_id = id;
    m_page = page;
  }

  public int getID()
  {
    return m_id;
  }

  public WizardPage getPage()
  {
    return m_page;
  }

  public void cancel()
  {
    m_cancelled = true;
  }

  public boolean isCancelled()
  {
    return m_cancelled;
  }

  private final int m_id;
  private final WizardPage m_page;
  private boolean m_cancelled;
}
