/*
 * Holds the settings of a DWizard that is also its own WizardListener: a default panel border, a
 * look-and-feel class name, the wizard image and title, help wiring and an optional welcome page.
 * The constructor loads the wizard image and sets the help set. initialize() must be called after
 * the show-welcome flag is set, because only then is the welcome page built from that image. The
 * four listener callbacks do nothing here.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard;

import java.awt.Image;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.WelcomeWizardPage;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.dWizard.DWizard;

/**
 * The DvtWizard class extends DWizard.
 */
public class DvtWizard extends DWizard 
                            implements WizardListener 
{    
  /**
   * Read by initialize(); changing it after that call does not add or remove a welcome page.
   */
  boolean m_bShowWelcomeNextTime = false;              // Flag for showing welcome page    
  boolean m_bUseImagePages = false;                    // Flag for indicating if image pages are required

  /**
   * Only stored and returned here; nothing in this class applies it.
   */
  private String m_strLookAndFeelClassName          // String for holding look and feel class
           = UIManager.getSystemLookAndFeelClassName();                      
  private Image m_imageWizard = null;                  // Image of the wizard

  private String m_strWizardTitle = "Create Pivot Table";

  private Border m_borderDefault = new EmptyBorder(10, 10, 10, 10);              // Default border for panel

  private WelcomeWizardPage m_welcomeWizardPage = null;    

  public DvtWizard()
  {
    // The image must be set before initialize(), because makeWelcomeWizardPage reads it through
    // getWizardImage.
    setWizardImage(ImageUtils.getImageResource(DvtWizard.class, "images/image.gif"));
    setHelpSet("wizard help set");
  }
   
  public void initialize()
  {
    // The same flag decides whether the page is made and is also passed on as the page's
    // show-next-time setting, so it is always true when passed.
    if (isShowWelcomeNextTime())
    {
      setWelcomeWizardPage(makeWelcomeWizardPage(isShowWelcomeNextTime()));
    }
  }

  // =========================================================================
  // Attribute methods
  // =========================================================================

  public void setBorderDefault(Border borderDefault)
  {
    m_borderDefault = borderDefault;
  }

  public Border getBorderDefault()
  {
    return m_borderDefault;
  }
 
  public boolean isShowWelcomeNextTime()
  {
    return m_bShowWelcomeNextTime;
  }

   public void setShowWelcomeNextTime(boolean bShowWelcomeNextTime)
  {
    m_bShowWelcomeNextTime = bShowWelcomeNextTime;
  }
 
  public boolean isUseImagePages()
  {
    return m_bUseImagePages;
  }
 
  public void setUseImagePages(boolean bUseImagePages)
  {
    m_bUseImagePages = bUseImagePages;
  }

  public void setLookAndFeelClassName(String strLookAndFeelClassName)
  {
    m_strLookAndFeelClassName = strLookAndFeelClassName;
  }

  public String getLookAndFeelClassName()
  {
    return m_strLookAndFeelClassName;
  }

  public Image getWizardImage()
  {
    return m_imageWizard;
  }

  public void setWizardImage(Image imageWizard)
  {
    m_imageWizard = imageWizard;
  }

  public String getWizardTitle()
  {
    return m_strWizardTitle;
  }

  public void setWizardTitle(String strWizardTitle)
  {
    m_strWizardTitle = strWizardTitle;
  }

  public WelcomeWizardPage getWelcomeWizardPage()
  {
    return m_welcomeWizardPage;
  }

  public void setWelcomeWizardPage(WelcomeWizardPage welcomeWizardPage)
  {
    m_welcomeWizardPage = welcomeWizardPage;
  }

  // =========================================================================
  // Methods for making the controls
  // =========================================================================

  // Make the welcome page
  public WelcomeWizardPage makeWelcomeWizardPage(boolean bShowNextTime)
  { 
    // The heading and description text are fixed; the wizard title is not used on this page.
    WelcomeWizardPage welcomeWizardPage = 
      new WelcomeWizardPage(getWizardImage(), 
                            "This is the PivotTableWizardDemo wizard",
                            "You will test some features of the Wizard class with this wizard");
    welcomeWizardPage.setShowNextTime(bShowNextTime);
    return welcomeWizardPage;
  }

  public void setHelpProvider(HelpProvider helpProvider)
  {
    // Help wiring is stored on this component through HelpUtils, not in a field of this class.
    HelpUtils.setHelpProvider(this, helpProvider);
  }  

  public void setHelpSet(Object objHelpSet)
  {
    HelpUtils.setHelpSet(this, objHelpSet);
  }  

  // =========================================================================  
  // Helper methods 
  // =========================================================================

  public void initLookAndFeel(String strLookAndFeel)
  {
    // The class is loaded by name and instantiated reflectively, and it is applied only when it
    // differs from the current look and feel's class, so repeated calls with the same name do
    // nothing. Any exception, such as an unknown class name or a class that is not a LookAndFeel,
    // is swallowed, and the current look and feel stays in place.
    try 
    {    
      // Set the look and feel if we are changing it
      if (!UIManager.getLookAndFeel().getClass().getName().equals(strLookAndFeel))
        UIManager.setLookAndFeel((LookAndFeel)(Class.forName(strLookAndFeel).newInstance()));
    } catch (Exception e) { }
  }

  /**
   * Empty listener callbacks; in this class the wizard does not react to its own events.
   */
  public void wizardSelectionChanged(WizardEvent wizardEvent)
  {
  }

  public void wizardApplyState(WizardEvent wizardEvent)
  {
  }

  public void wizardCanceled(WizardEvent wizardEvent) 
  {
  }

  public void wizardFinished(WizardEvent wizardEvent)
  {
  }
}
