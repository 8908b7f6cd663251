/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.WizardPage: a page of a wizard: its content,
 * its title and whether the user may go on or back from it.
 */
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class WizardPage
{
  public WizardPage(Component content)
  {
    this(content, null);
  }

  public WizardPage(Component content, String title)
  {
    m_content = content;
    m_title = title;
  }

  /** A page with a short label for the wizard's navigation and a title. */
  public WizardPage(Component content, String navigationLabel, String title)
  {
    this(content, title);
    m_navigationLabel = navigationLabel;
  }

  public Component getContent()
  {
    return m_content;
  }

  public String getPageTitle()
  {
    return m_title;
  }

  public void setAccessibleDescription(String description)
  {
    m_content.getAccessibleContext().setAccessibleDescription(description);
  }

  public void setVisible(boolean visible)
  {
    m_visible = visible;
  }

  /** Whether the wizard shows this page in its sequence. */
  public boolean isVisible()
  {
    return m_visible;
  }

  public boolean getCanAdvance()
  {
    return m_canAdvance;
  }

  public void setCanAdvance(boolean canAdvance)
  {
    m_canAdvance = canAdvance;
  }

  public boolean getCanGoBack()
  {
    return m_canGoBack;
  }

  public void setCanGoBack(boolean canGoBack)
  {
    m_canGoBack = canGoBack;
  }

  public void addWizardValidateListener(WizardValidateListener listener)
  {
    m_validateListeners.add(listener);
  }

  /** Asks the validate listeners; @return false when one cancelled the event */
  boolean validate(Wizard wizard)
  {
    WizardEvent event = new WizardEvent(wizard, WizardEvent.WIZARD_VALIDATE_PAGE, this);
    for (WizardValidateListener listener : new ArrayList<WizardValidateListener>(m_validateListeners))
    {
      listener.wizardValidatePage(event);
      if (event.isCancelled())
      {
        return false;
      }
    }
    return true;
  }

  private final Component m_content;
  private final String m_title;
  private String m_navigationLabel;
  private boolean m_visible = true;
  private boolean m_canAdvance = true;
  private boolean m_canGoBack = true;
  private final List<WizardValidateListener> m_validateListeners = new ArrayList<WizardValidateListener>();
}
