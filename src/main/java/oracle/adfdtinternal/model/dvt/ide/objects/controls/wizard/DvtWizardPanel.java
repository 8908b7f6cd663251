/*
 * A JPanel that wraps a content panel for one wizard page and tracks whether that page is the
 * selected one. Navigation flags are forwarded to the attached WizardPage. When a selection-change
 * event arrives, the panel compares the selected page's title with its own component name, updates
 * its active flag and calls updateData. That call gets true when the panel becomes selected and
 * false when it stops being selected; the base version does nothing and reports success. A cancel
 * event only records that the wizard was canceled.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.javatools.ui.RichHintLabel;

public class DvtWizardPanel extends JPanel  implements WizardListener
{
  private boolean m_bPanelDone = false;
  private JPanel m_jPanelContent = null;
  private BindingUiContext m_bindingUiContext = null;
  private RichHintLabel m_richHintLabel = null;
  private DvtWizard m_dvtWizard = null;
  protected boolean m_bActive = false;
  private WizardPage m_wizardPage = null;
  private boolean m_bWizardCanceled = false;

  public DvtWizardPanel()
  {
  }

  public DvtWizardPanel(JPanel jPanelContent)
  {
    // The content panel is only stored here; initialize() must be called afterwards to place it in
    // the layout.
    setContentPanel(jPanelContent);
  }
    
  public void initialize()
  {
    // The layout is set here rather than in the constructors, so the panel stays empty until
    // initialize() runs; a null content panel also leaves it empty.
    setLayout(new BorderLayout());      
    if (getContentPanel() != null)
    {
      this.add(getContentPanel(), BorderLayout.CENTER);
    }
  }

  public void setCanAdvance(boolean bCanAdvance)
  {
    // Until a WizardPage is attached, navigation changes are dropped and both getters report
    // false.
    if (getWizardPage() != null)
    {
      getWizardPage().setCanAdvance(bCanAdvance);
    }
  }

  public boolean getCanAdvance()
  {
    return getWizardPage() != null ? 
              getWizardPage().getCanAdvance() : false;
  }

  public void setCanGoBack(boolean bCanGoBack)
  {
    if (getWizardPage() != null)
    {
      getWizardPage().setCanGoBack(bCanGoBack);
    }
  }

  public boolean getCanGoBack()
  {
    return getWizardPage() != null ? 
             getWizardPage().getCanGoBack() : false;
  }

  public boolean isPanelDone()
  {
     return m_bPanelDone;
  }

  public void setPanelDone(boolean bPanelDone)
  {
     m_bPanelDone = bPanelDone;
  }

  public boolean isWizardCanceled()
  {
    return m_bWizardCanceled;
  }

  public void setWizardCanceled(boolean bWizardCanceled)
  {
    m_bWizardCanceled = bWizardCanceled;
  }

  public WizardPage getWizardPage()
  {
    return m_wizardPage;
  }

  public void setWizardPage(WizardPage wizardPage)
  {
    m_wizardPage = wizardPage;
  }

  public void setHelpID(String strID)
  {
    HelpUtils.setHelpID(this, strID);
  }

  public String getHelpID()
  {
    return HelpUtils.getHelpID(this);
  }

  public JPanel getContentPanel()
  {
    return m_jPanelContent;
  }

  public void setContentPanel(JPanel jPanelContent)
  {
    m_jPanelContent = jPanelContent;
  }
  
  public void setBindingUiContext(BindingUiContext bindingUiContext)
  {
    m_bindingUiContext = bindingUiContext;
  }

  public BindingUiContext getBindingUiContext()
  {
    return m_bindingUiContext;
  }
 
  public void setRichHintLabel(RichHintLabel richHintLabel)
  {
    m_richHintLabel = richHintLabel;
  }

  public RichHintLabel getRichHintLabel()
  {
    return m_richHintLabel;
  }
 
  public DvtWizard getDvtWizard()
  {
    return m_dvtWizard;
  }

  protected void setDvtWizard(DvtWizard dvtWizard)
  {
    m_dvtWizard = dvtWizard;
  }

  public boolean updateData(boolean bUpdateUI)
  {
    return true;
  }

  public String getName()
  {
    // Returns the Swing component name, which wizardSelectionChanged compares to the page title to
    // decide whether this panel is selected.
    String strName = super.getName();
    return strName;
  }

  public void setName(String strName)
  {
    super.setName(strName);
  }
 
  public void wizardSelectionChanged(WizardEvent wizardEvent)
  {
    // Only events with ID 2001 are handled; any other ID is ignored.
    switch (wizardEvent.getID())
    {
      // selection changed event
      case 2001:
      {
        // A null page counts as not selected; otherwise selection means an exact, case-sensitive
        // match between the page title and this panel's name.
        WizardPage wizardPage = wizardEvent.getPage();
        // Check if our panel is selected
        boolean bSelected = wizardPage != null ?
                               wizardPage.getPageTitle().equals(getName()):false;

        // The previous state must be read before setActive changes it, because it decides whether
        // a panel that is being left still gets an update.
        boolean bWasActive = isActive();
        if (bSelected)
        {
          setActive(true);
        }
        else
        {
          setActive(false);
        }
        // Example: when both panels receive the event, moving from page A to page B calls
        // updateData(false) on A's panel and updateData(true) on B's panel. Panels that were
        // neither active nor selected are not called, and the result of updateData is ignored
        // here.
        if (bSelected || bWasActive)
        {
          updateData(bSelected);
        }
        break;
      }
    }
  }

  public void wizardApplyState(WizardEvent wizardEvent)
  {
  }

  public void wizardCanceled(WizardEvent wizardEvent)
  {
    setWizardCanceled(true);
  }

  public void wizardFinished(WizardEvent wizardEvent)
  {
  }

  public void cleanUp()
  {
  }

  /**
   * Sets whether or not this panel is the active panel.
   */
  protected void setActive( boolean bActive )
  {
    m_bActive = bActive;
  }

  /**
   * Returns if this panel is currently active.
   */
  protected boolean isActive()
  {
    return m_bActive;
  }

  /**
   * Loads and returns the image for the given image name.
   */
  protected static ImageIcon getImageIcon( String strIconName )
  {
    // Icons are resolved relative to PivotTableRowsetPanel's class, not this class; a null name
    // gives a null icon.
    ImageIcon imageIcon = null;

    if ( strIconName != null )
    {
      imageIcon = new ImageIcon( getImageResource(  
                                  PivotTableRowsetPanel.class, 
                                  strIconName ) );
    }

    return imageIcon;
 }

  /**
   * Returns the specified image resource relative to the given class,
   * or null if it can't be loaded.
   */
  protected static Image getImageResource( Class thisClass, 
                                           String strName )
  {
    Image image = null;
    
    try
    {
      // A load failure is printed to standard output and reported as a null image instead of being
      // thrown.
      image =  ImageUtils.getImageResource(thisClass, 
                                           strName);
    } 
    catch (Exception e)
    {
      System.out.println("Exception loading image (" + strName + ") excep = " + e);
    }
    
    return image;
  }
}
