/*
 * Runs each pivot table demo's main and checks the window it opens. m_before, taken when the test
 * object is built, holds the windows already open. waitFor only accepts a showing window outside
 * that set with the given title, and closeWindows disposes every window outside it after each
 * test. The wizard tests press the demo's Run button, then walk the wizard with Next on the event
 * thread to count its pages.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelConfigureDrilling;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.PivotTableEditor;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.dss.crosstab.Crosstab;

import org.junit.After;
import org.junit.Test;

/** The pivot table demos with a main: each opens its window with its panels; runs under Xvfb. */
public class PivotTableDemosTest
{
  @After
  public void closeWindows() throws Exception
  {
    // Disposal runs on the event thread, like the rest of the Swing work here.
    SwingUtilities.invokeAndWait(() -> {
      for (Window window : Window.getWindows())
      {
        if (!m_before.contains(window))
        {
          window.dispose();
        }
      }
    });
  }

  @Test
  public void wizardDemoRunsTheWizardWithItsSixPages() throws Exception
  {
    PivotTableWizardDemo.main(new String[0]);
    WizardDialog dialog = runWizard();
    assertEquals(6, countPages(dialog));
  }

  @Test
  public void wizardDemo2RunsTheWizardWithItsSixPages() throws Exception
  {
    PivotTableWizardDemo2.main(new String[0]);
    WizardDialog dialog = runWizard();
    assertEquals(6, countPages(dialog));
  }

  @Test
  public void drillingDemoShowsTheDrillingPanel() throws Exception
  {
    PivotTablePanelConfigureDrilling.main(new String[0]);
    // The drilling panel's demo window is titled RadioButtonDemo.
    Window frame = waitFor("RadioButtonDemo");
    assertNotNull(find(frame, "No Drilling"));
  }

  @Test
  public void editorDemoShowsAReadOnlyCrosstab() throws Exception
  {
    // The editor demo's main is run on the event thread, and its frame has an empty title.
    SwingUtilities.invokeAndWait(() -> PivotTableEditor.main(new String[0]));
    JFrame frame = (JFrame)waitFor("");
    // The crosstab is the first child of the content pane's first component.
    assertTrue(((Container)frame.getContentPane().getComponent(0)).getComponent(0) instanceof Crosstab);
  }

  /** Presses the demo's Run button, waits for the wizard dialog and cancels it with its own button. */
  private WizardDialog runWizard() throws Exception
  {
    Window frame = waitFor("");
    AbstractButton run = find(frame, "Run Dvt Wizard");
    // Queued on the event thread without waiting; waitFor then polls for the dialog titled Create
    // Pivot Table.
    SwingUtilities.invokeLater(() -> run.doClick());
    return (WizardDialog)waitFor("Create Pivot Table");
  }

  /** Walks the wizard with its own Next button; @return the number of pages, each with a title */
  private static int countPages(WizardDialog dialog) throws Exception
  {
    Wizard wizard = dialog.getWizard();
    // Starts at one for the page shown first; each press of an enabled Next adds one, so six pages
    // take five presses.
    int[] pages = { 1 };
    SwingUtilities.invokeAndWait(() -> {
      while (wizard.getNextButton().isEnabled())
      {
        // Each page passed must have a title before the wizard moves on.
        assertNotNull(wizard.getSelectedPage().getPageTitle());
        wizard.getNextButton().doClick();
        pages[0]++;
      }
      // Pressed once Next is disabled, on the last page.
      wizard.getCancelButton().doClick();
    });
    assertTrue(!dialog.isVisible());
    return pages[0];
  }

  /** Waits for a new window with the given title to show; @return it */
  private Window waitFor(String title) throws Exception
  {
    // Up to 200 polls of 50 ms, about ten seconds.
    for (int i = 0; i < 200; i++)
    {
      for (Window window : Window.getWindows())
      {
        // Only frames and dialogs have a title; other windows get null and never match, even an
        // empty title.
        String shown = window instanceof Frame ? ((Frame)window).getTitle()
          : window instanceof Dialog ? ((Dialog)window).getTitle() : null;
        if (window.isShowing() && !m_before.contains(window) && title.equals(shown))
        {
          return window;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no window " + title);
  }

  /** The first button under a container whose text is the given one. */
  private static AbstractButton find(Container root, String text)
  {
    // Depth first: each child is checked, then its own descendants, before the next child; null if
    // no button matches.
    for (Component child : root.getComponents())
    {
      if (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText()))
      {
        return (AbstractButton)child;
      }
      AbstractButton found = child instanceof Container ? find((Container)child, text) : null;
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }

  /**
   * Built with each test object, so it holds the windows open before that test ran.
   */
  private final Set<Window> m_before = new HashSet<Window>(Arrays.asList(Window.getWindows()));
}
