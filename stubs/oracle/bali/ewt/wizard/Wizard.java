/*
 * Stand-in for the host IDE's oracle.bali.ewt.wizard.Wizard: a panel that shows one page at a time
 * with Back, Next, Finish and Cancel buttons.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Its pages come from {@link #setPages}; the visible ones make the sequence. Leaving a page forward
 * first asks the page's validate listeners. Finish and Cancel tell the wizard listeners.
 */
public class Wizard extends JPanel
{
  public Wizard()
  {
    super(new BorderLayout());
    m_title.setOpaque(true);
    add(m_title, BorderLayout.NORTH);
    add(m_cards, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(m_back);
    buttons.add(m_next);
    buttons.add(m_finish);
    buttons.add(m_cancel);
    add(buttons, BorderLayout.SOUTH);
    m_back.addActionListener(e -> goBack());
    m_next.addActionListener(e -> goForward());
    m_finish.addActionListener(e -> finish());
    m_cancel.addActionListener(e -> cancel());
  }

  /** Makes these the wizard's pages, in order. */
  public void setPages(WizardPage[] pages)
  {
    m_pages.clear();
    m_cards.removeAll();
    for (int i = 0; i < pages.length; i++)
    {
      m_pages.add(pages[i]);
      m_cards.add(pages[i].getContent(), String.valueOf(i));
    }
    m_selected = null;
  }

  /** @return the pages shown, in order */
  protected List<WizardPage> getVisiblePages()
  {
    List<WizardPage> visible = new ArrayList<WizardPage>();
    for (WizardPage page : m_pages)
    {
      if (page.isVisible())
      {
        visible.add(page);
      }
    }
    return visible;
  }

  /** Goes to the first page. */
  public void restart()
  {
    List<WizardPage> visible = getVisiblePages();
    select(visible.isEmpty() ? null : visible.get(0));
  }

  public WizardPage getSelectedPage()
  {
    return m_selected;
  }

  /** Moves to the next page, unless a validate listener of the current one cancels. */
  public void goForward()
  {
    List<WizardPage> visible = getVisiblePages();
    int index = visible.indexOf(m_selected);
    if (index < 0 || index + 1 >= visible.size() || !m_selected.getCanAdvance() || !m_selected.validate(this))
    {
      return;
    }
    select(visible.get(index + 1));
  }

  public void goBack()
  {
    List<WizardPage> visible = getVisiblePages();
    int index = visible.indexOf(m_selected);
    if (index <= 0 || !m_selected.getCanGoBack())
    {
      return;
    }
    select(visible.get(index - 1));
  }

  /** Finishes, unless a validate listener of the current page cancels. */
  public void finish()
  {
    if (m_selected != null && !m_selected.validate(this))
    {
      return;
    }
    fire(WizardEvent.WIZARD_APPLY_STATE);
    fire(WizardEvent.WIZARD_FINISHED);
  }

  public void cancel()
  {
    fire(WizardEvent.WIZARD_CANCELED);
  }

  /** With true, Finish is enabled only on the last page. */
  public void setMustFinish(boolean mustFinish)
  {
    m_mustFinish = mustFinish;
    updateButtons();
  }

  public void addWizardListener(WizardListener listener)
  {
    m_listeners.add(listener);
  }

  public void setHelpAvailable(boolean available)
  {
    m_helpAvailable = available;
  }

  public void setRoadmapVisible(boolean visible)
  {
    m_roadmapVisible = visible;
  }

  /** Picks one of the predefined sizes (0 small, 1 large). */
  public void setDefaultWizardSize(int size)
  {
    setPreferredSize(size == 0 ? new java.awt.Dimension(640, 480) : new java.awt.Dimension(800, 600));
  }

  public void setLogoImage(Image image)
  {
    m_logo = image;
  }

  public void setHeaderGradientBackground(Color[] colors)
  {
    if (colors != null && colors.length > 0)
    {
      m_title.setBackground(colors[0]);
    }
  }

  public JButton getFinishButton()
  {
    return m_finish;
  }

  public JButton getCancelButton()
  {
    return m_cancel;
  }

  public JButton getNextButton()
  {
    return m_next;
  }

  private void select(WizardPage page)
  {
    m_selected = page;
    if (page != null)
    {
      ((CardLayout)m_cards.getLayout()).show(m_cards, String.valueOf(m_pages.indexOf(page)));
      m_title.setText(page.getPageTitle());
    }
    updateButtons();
    fire(WizardEvent.WIZARD_SELECTION_CHANGED);
  }

  private void updateButtons()
  {
    List<WizardPage> visible = getVisiblePages();
    int index = visible.indexOf(m_selected);
    boolean last = index == visible.size() - 1;
    m_back.setEnabled(index > 0);
    m_next.setEnabled(index >= 0 && !last);
    m_finish.setEnabled(!m_mustFinish || last);
  }

  private void fire(int id)
  {
    WizardEvent event = new WizardEvent(this, id, m_selected);
    for (WizardListener listener : new ArrayList<WizardListener>(m_listeners))
    {
      switch (id)
      {
        case WizardEvent.WIZARD_SELECTION_CHANGED:
          listener.wizardSelectionChanged(event);
          break;
        case WizardEvent.WIZARD_APPLY_STATE:
          listener.wizardApplyState(event);
          break;
        case WizardEvent.WIZARD_CANCELED:
          listener.wizardCanceled(event);
          break;
        default:
          listener.wizardFinished(event);
      }
    }
  }

  private final List<WizardPage> m_pages = new ArrayList<WizardPage>();
  private final List<WizardListener> m_listeners = new ArrayList<WizardListener>();
  private final JPanel m_cards = new JPanel(new CardLayout());
  private final JLabel m_title = new JLabel();
  private final JButton m_back = new JButton("< Back");
  private final JButton m_next = new JButton("Next >");
  private final JButton m_finish = new JButton("Finish");
  private final JButton m_cancel = new JButton("Cancel");
  private WizardPage m_selected;
  private boolean m_mustFinish;
  private boolean m_helpAvailable;
  private boolean m_roadmapVisible;
  private Image m_logo;
}
