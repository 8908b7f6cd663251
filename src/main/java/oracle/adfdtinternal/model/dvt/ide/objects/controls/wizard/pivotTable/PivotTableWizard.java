/*
 * Builds and drives an IDE wizard that configures a pivot table for a control binding, with six
 * pivot pages and an optional welcome page in front. A caller creates each page, usually through
 * the paired makeWizardPage* factories that wrap a panel built on a PivotTableRowsetPanel, and
 * stores it with the matching setter. The caller then calls initialize, which puts the pages into
 * one linear ArraySequence, attaches listeners and selects the first page. Setting the rowset
 * panel registers DataDirectorListenerWizard on its data source, so each data change recomputes
 * the Next and Finish state. Validation of every pivot page goes through wizardValidatePage, which
 * cancels it while m_bRejectValidate is true.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.DvtWizard;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.DvtWizardPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelAttributeLabels;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelConfigureAggregation;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelConfigureDrilling;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelConfigureSorting;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelDisplayAttributes;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable.panels.PivotTablePanelPreview;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.ewt.wizard.dWizard.ArraySequence;
import oracle.bali.ewt.wizard.dWizard.SequenceSeries2;
import oracle.bali.ewt.wizard.dWizard.WizardSequence2;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.PollingRequiredEvent;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.ide.help.HelpSystem;

/**
* PivotTableWizard is an extension of the DvtWizard class for
* displaying a Pivot Table wizard.
*/
public class PivotTableWizard
  extends DvtWizard
  implements WizardListener,
  WizardValidateListener
{
  // default logo image resource string
  public static String PIVOT_TABLE_WIZARD_LOGO = "../images/pivottable_wizard.png";

  // default gradient colors for the header panel
  private static final Color[] HEADER_GRADIENT =
  { new Color(254, 254, 254), new Color(206, 223, 230) };

  /***********************************************************************************************
   * Pivot Table Wizard WizardPages
   **********************************************************************************************/
  WizardPage m_wizardPageDisplayAttributes = null;

  /**
   * Like the display attributes page above, each page field stays null until its setter runs, and
   * initialize dereferences all six pivot pages, so every one must be set before that call.
   */
  WizardPage m_wizardPageAttributeLabels = null;

  WizardPage m_wizardPageConfigureDrilling = null;

  WizardPage m_wizardPageConfigureAggregation = null;

  WizardPage m_wizardPageConfigureSorting = null;

  WizardPage m_wizardPagePreview = null;

  /**
   * Help topic identifiers, one per pivot page, each passed to HelpSystem.registerTopic by the
   * matching makeWizardPage* factory so each panel opens its own help entry.
   */
  public static final String HELP_TOPIC_ID_DISPLAY_ATTRIBUTES = "f1_dvt_pt_attributes_display_html";

  public static final String HELP_TOPIC_ID_ATTRIBUTE_LABELS = "f1_dvt_pt_attributes_labels_html";

  public static final String HELP_TOPIC_ID_CONFIGURE_DRILLING = "f1_dvt_pt_drilling_html";

  public static final String HELP_TOPIC_ID_CONFIGURE_AGGREGATION = "f1_dvt_pt_aggregation_html";

  public static final String  HELP_TOPIC_ID_CONFIGURE_SORTING = "f1_dvt_pt_sorting_html";

  public static final String  HELP_TOPIC_ID_PREVIEW = "f1_dvt_pt_preview_html";

  /***********************************************************************************************
   * Pivot Table Wizard wizard data
   **********************************************************************************************/
  ControlBinding     m_controlBinding        = null;

  /**
   * Shared source of layout data for every panel the factories build; it is set through
   * setPivotTableRowsetPanel so that the data director listener gets attached to its data source.
   */
  PivotTableRowsetPanel m_pivotTableRowsetPanel = null;

  /**
   * Created lazily for the first non-null rowset panel and reused afterwards, so one listener
   * instance serves every data source it is added to.
   */
  DataDirectorListenerWizard m_dataDirectorListenerWizard = null;

  /**
   * While true, wizardValidatePage cancels page validation; the radio buttons built in
   * makeWizardPanelAttributeLabels switch it, and as a boolean field it starts false.
   */
  boolean m_bRejectValidate;

  /**
   * Header logo; initialize copies it into setLogoImage once, so a logo set after initialize is
   * not picked up by the code here.
   */
  private Image m_imageWizardLogo = null;

  /**
   * Creates a new PivotTable wizard
   */
  public PivotTableWizard()
  {
    // initialize the wizard image logo, header gradient colors
    setWizardImageLogo(ImageUtils.getImageResource(PivotTableWizard.class,
                                                   PIVOT_TABLE_WIZARD_LOGO));
    // The constructor only sets appearance; pages, binding and rowset panel are supplied
    // afterwards, and initialize must run after all of them.
    setHeaderGradientBackground(HEADER_GRADIENT);
  }

  /**
   * Creates a new PivotTable wizard for the given control binding
   */
  public PivotTableWizard(ControlBinding controlBinding)
  {
    // Chaining to the no-argument constructor keeps the logo and gradient setup in one place
    // before the binding is stored.
    this();
    setControlBinding(controlBinding);
  }

  /**
   * iterates through all of the pivot table wizard pages and initializes them
   * and the buttons.
   */
  public void initialize()
  {
    super.initialize();

    // Set the image logo
    setLogoImage(getWizardImageLogo());

    // The array has one slot per pivot page plus one when a welcome page exists; with a welcome
    // page, display attributes moves from index 0 to index 1 and preview ends at index 6 instead
    // of 5.
    WizardPage[] wizPage = null;

    // getWelcomeWizardPage comes from DvtWizard; a null result means the sequence starts directly
    // on the display attributes page.
    if (getWelcomeWizardPage() == null)
    {
      // no welcome page, just do the other pages
      wizPage = new WizardPage[6];

      wizPage[0] = getWizardPageDisplayAttributes();
      wizPage[1] = getWizardPageAttributeLabels();
      wizPage[2] = getWizardPageConfigureDrilling();
      wizPage[3] = getWizardPageConfigureAggregation();
      wizPage[4] = getWizardPageConfigureSorting();
      wizPage[5] = getWizardPagePreview();
    }
    else
    {
      // Welcome page exists
      wizPage = new WizardPage[7];
      wizPage[0] = getWelcomeWizardPage();

      wizPage[1] = getWizardPageDisplayAttributes();
      wizPage[2] = getWizardPageAttributeLabels();
      wizPage[3] = getWizardPageConfigureDrilling();
      wizPage[4] = getWizardPageConfigureAggregation();
      wizPage[5] = getWizardPageConfigureSorting();
      wizPage[6] = getWizardPagePreview();
    }
    
    // One ArraySequence wrapped in a SequenceSeries2 gives a single linear step order that matches
    // the array order built above.
    ArraySequence arraySeq = new ArraySequence(wizPage);
    WizardSequence2[] wizSeq = new WizardSequence2[]{arraySeq};
    SequenceSeries2 seqSeries = new SequenceSeries2();
    seqSeries.setSeries(wizSeq);
    setSequence (seqSeries);
    
    ComponentListener componentListener = new CompListener();
    // One shared CompListener watches each pivot page's content; getContent is called on all six
    // pages here, so any page field left null throws NullPointerException at this point.
    getWizardPageDisplayAttributes().getContent().addComponentListener(componentListener);
    getWizardPageAttributeLabels().getContent().addComponentListener(componentListener);
    getWizardPageConfigureDrilling().getContent().addComponentListener(componentListener);
    getWizardPageConfigureAggregation().getContent().addComponentListener(componentListener);
    getWizardPageConfigureSorting().getContent().addComponentListener(componentListener);
    getWizardPagePreview().getContent().addComponentListener(componentListener);

    // Add a WizardValidateListener to the pivot table pages
    getWizardPageDisplayAttributes().addWizardValidateListener(this);
    // Only the pivot pages, not the welcome page, report validation to wizardValidatePage, so the
    // reject flag can block leaving any of them.
    getWizardPageAttributeLabels().addWizardValidateListener(this);
    getWizardPageConfigureDrilling().addWizardValidateListener(this);
    getWizardPageConfigureAggregation().addWizardValidateListener(this);
    getWizardPageConfigureSorting().addWizardValidateListener(this);
    getWizardPagePreview().addWizardValidateListener(this);

    // enable help
    setHelpAvailable(true);

    // set the roadmap visible and size the wizard
    setRoadmapVisible(true);
    setDefaultWizardSize(1);


    // set the first page and update the ui
    restart();

    // restart has selected the first page; if the welcome page is marked not to show next time,
    // goForward moves straight past it to the display attributes page.
    if (getWelcomeWizardPage() != null)
    {
      if (!getWelcomeWizardPage().isShowNextTime())
        goForward();
    }

    // Initialize the finish button
    updateFinishButton();

    // Refreshes the look and feel over the whole component tree once all pages and listeners are
    // in place.
    SwingUtilities.updateComponentTreeUI(this);

  }

  public Image getWizardImageLogo()
  {
    return m_imageWizardLogo;
  }

  public void setWizardImageLogo(Image image)
  {
    m_imageWizardLogo = image;
  }
  
  public void setControlBinding(ControlBinding controlBinding)
  {
    m_controlBinding = controlBinding;
  }

  public ControlBinding getControlBinding()
  {
    return m_controlBinding;
  }

  public void setPivotTableRowsetPanel(PivotTableRowsetPanel rowsetPanel)
  {
    // A null panel clears the field, but the code here then registers nothing and detaches no
    // listener from an earlier panel's data source.
    m_pivotTableRowsetPanel = rowsetPanel;

    // Only a non-null panel gets the listener; its getDataSource result is dereferenced, so the
    // panel needs a data source before this call.
    if (m_pivotTableRowsetPanel != null)
    {
      // The listener is built only when none exists yet; later calls reuse the same instance for
      // the new panel's data source.
      DataDirectorListenerWizard dataDirListenerWizard = getDataDirectorListenerWizard();
      if (dataDirListenerWizard == null)
        setDataDirectorListenerWizard(new DataDirectorListenerWizard());

      // Add the DataDirectorlistener to monitor changes to the data source
      m_pivotTableRowsetPanel.getDataSource().addDataDirectorListener(getDataDirectorListenerWizard());
    }
  }

  public PivotTableRowsetPanel getPivotTableRowsetPanel()
  {
    return m_pivotTableRowsetPanel;
  }

  public void setDataDirectorListenerWizard(DataDirectorListenerWizard dataDirListenerWizard)
  {
    m_dataDirectorListenerWizard = dataDirListenerWizard;
  }
  
  public DataDirectorListenerWizard getDataDirectorListenerWizard()
  {
    return m_dataDirectorListenerWizard;
  }
  
  
  
  public void setWizardPageDisplayAttributes(WizardPage wizardPageDisplayAttributes)
  {
    m_wizardPageDisplayAttributes = wizardPageDisplayAttributes;
  }

  public WizardPage getWizardPageDisplayAttributes()
  {
    return m_wizardPageDisplayAttributes;
  }

  public void setWizardPageAttributeLabels(WizardPage wizardPageAttributeLabels)
  {
    m_wizardPageAttributeLabels = wizardPageAttributeLabels;
  }

  public WizardPage getWizardPageAttributeLabels()
  {
    return m_wizardPageAttributeLabels;
  }


  public void setWizardPageConfigureDrilling(WizardPage wizardPageConfigureDrilling)
  {
    m_wizardPageConfigureDrilling = wizardPageConfigureDrilling;
  }

  public WizardPage getWizardPageConfigureDrilling()
  {
    return m_wizardPageConfigureDrilling;
  }

  public void setWizardPageConfigureAggregation(WizardPage wizardPageConfigureAggregation)
  {
    m_wizardPageConfigureAggregation = wizardPageConfigureAggregation;
  }

  public WizardPage getWizardPageConfigureAggregation()
  {
    return m_wizardPageConfigureAggregation;
  }

  public void setWizardPageConfigureSorting(WizardPage wizardPageConfigureSorting)
  {
    m_wizardPageConfigureSorting = wizardPageConfigureSorting;
  }

  public WizardPage getWizardPageConfigureSorting()
  {
    return m_wizardPageConfigureSorting;
  }

  public void setWizardPagePreview(WizardPage wizardPagePreview)
  {
    m_wizardPagePreview = wizardPagePreview;
  }

  public WizardPage getWizardPagePreview()
  {
    return m_wizardPagePreview;
  }

  /**
   * Invoked for each pivot page when it is validated; while m_bRejectValidate is true the event is
   * cast to Cancelable and cancelled, with a beep and a console message, so the event must
   * implement Cancelable for the cast to succeed.
   */
  public void wizardValidatePage (WizardEvent evt)
  {
    if (m_bRejectValidate)
    {
      ((Cancelable)evt).cancel();
      Toolkit.getDefaultToolkit().beep();
      System.out.println("Sorry - validation failed.");
    }
  }

  /**
   * Sets whether the Finish button must be enabled
   * @param mustFinish boolean value
   */
  public void setMustFinish(boolean mustFinish) 
  {
    // Delegates unchanged to DvtWizard; updateFinishButton calls it with whether the layout data
    // source is empty.
    super.setMustFinish(mustFinish);
  }
  
  
  // ************************************************************************************************
  public WizardPage makeWizardPageDisplayAttributes(PivotTableRowsetPanel pivotTableRowsetPanel) 
  {
    PivotTablePanelDisplayAttributes newPanel = null;
    
    // Builds the concrete panel from the shared rowset panel, also handing it this wizard, then
    // reuses the generic overload for naming, help and page wiring.
    newPanel = new PivotTablePanelDisplayAttributes(pivotTableRowsetPanel, this);
    return(makeWizardPageDisplayAttributes(newPanel));
  }
  
  public WizardPage makeWizardPageDisplayAttributes(DvtWizardPanel newPanel)
  {
    WizardPage wizardPage = null;
    // A null panel yields a null page, and initialize would later fail when it dereferences that
    // page.
    if (newPanel != null) 
    {
      // The title resource names both the panel and the page, while the nav resource becomes the
      // page's label.
      String wizardPageName = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_DISPLAY_ATTR");
      String wizardPageLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_NAV_DISPLAY_ATTR");
      
      newPanel.setName(wizardPageName);  
      // initialize runs after setName and before the WizardPage is built, so the panel is already
      // named and filled when it is wrapped.
      newPanel.initialize();
      wizardPage = new WizardPage(newPanel, wizardPageLabel, wizardPageName);

      // Help is registered only when an IDE help system exists, so the factory still builds the
      // page without one.
      if (HelpSystem.getHelpSystem() != null)
      {
        HelpSystem.getHelpSystem().registerTopic(newPanel, HELP_TOPIC_ID_DISPLAY_ATTRIBUTES);
      }
    
      wizardPage.setAccessibleDescription("This is page 1");

      // The back-reference lets the panel reach the WizardPage that wraps it.
      newPanel.setWizardPage(wizardPage);
    }
    return wizardPage;
  }

  // ************************************************************************************************
  public WizardPage makeWizardPageAttributeLabels(PivotTableRowsetPanel pivotTableRowsetPanel) 
  {
    PivotTablePanelAttributeLabels newPanel = null;
    
    // Same pattern as the display attributes pair: build the concrete labels panel, then delegate
    // to the generic overload.
    newPanel = new PivotTablePanelAttributeLabels(pivotTableRowsetPanel, this);
    return(makeWizardPageAttributeLabels(newPanel));
  }
  
  public WizardPage makeWizardPageAttributeLabels(DvtWizardPanel newPanel)
  {
    WizardPage wizardPage = null;
    // Null in, null out; otherwise the panel is named from the attribute labels title resource,
    // initialized, wrapped and tied to its help topic.
    if (newPanel != null) 
    {
      String wizardPageName = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_ATTR_LABELS");
      String wizardPageLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_NAV_ATTR_LABELS");
      
      newPanel.setName(wizardPageName);  
      newPanel.initialize();
      wizardPage = new WizardPage(newPanel, wizardPageLabel, wizardPageName);

      if (HelpSystem.getHelpSystem() != null)
      {
        HelpSystem.getHelpSystem().registerTopic(newPanel, HELP_TOPIC_ID_ATTRIBUTE_LABELS);
      }
    
      wizardPage.setAccessibleDescription("This is page 2");

      newPanel.setWizardPage(wizardPage);
    }
    return wizardPage;
  }
  
  // ************************************************************************************************
  public WizardPage makeWizardPageConfigureDrilling(PivotTableRowsetPanel pivotTableRowsetPanel) 
  {
    PivotTablePanelConfigureDrilling newPanel = null;
    
    // Builds the drilling panel on the shared rowset panel and passes this wizard so the panel can
    // call back into it.
    newPanel = new PivotTablePanelConfigureDrilling(pivotTableRowsetPanel, this);
    return(makeWizardPageConfigureDrilling(newPanel));
  }
  
  public WizardPage makeWizardPageConfigureDrilling(DvtWizardPanel newPanel)
  {
    WizardPage wizardPage = null;
    // Same steps as the other generic factories, using the drilling resources and
    // HELP_TOPIC_ID_CONFIGURE_DRILLING.
    if (newPanel != null) 
    {
      String wizardPageName = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_DRILLING");
      String wizardPageLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_NAV_CONFIGURE_DRILLING");
    
      newPanel.setName(wizardPageName);  
      newPanel.initialize();
      wizardPage = new WizardPage(newPanel, wizardPageLabel, wizardPageName);

      if (HelpSystem.getHelpSystem() != null)
      {
        HelpSystem.getHelpSystem().registerTopic(newPanel, HELP_TOPIC_ID_CONFIGURE_DRILLING);
      }
    
      wizardPage.setAccessibleDescription("This is page 3");

      newPanel.setWizardPage(wizardPage);
    }
    return wizardPage;
  }
  
  // ************************************************************************************************
  public WizardPage makeWizardPageConfigureAggregation(PivotTableRowsetPanel pivotTableRowsetPanel) 
  {
    PivotTablePanelConfigureAggregation newPanel = null;
    // Builds the aggregation panel on the shared rowset panel before delegating.
    newPanel = new PivotTablePanelConfigureAggregation(pivotTableRowsetPanel, this);
    return(makeWizardPageConfigureAggregation(newPanel));
  }
  
  public WizardPage makeWizardPageConfigureAggregation(DvtWizardPanel newPanel)
  {
    WizardPage wizardPage = null;
    // Same steps as the other generic factories, using the aggregation resources and
    // HELP_TOPIC_ID_CONFIGURE_AGGREGATION.
    if (newPanel != null) 
    {
      String wizardPageName = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_AGGREGATION");
      String wizardPageLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_NAV_CONFIGURE_AGGREGATION");
      
      newPanel.setName(wizardPageName);  
      newPanel.initialize();
      wizardPage = new WizardPage(newPanel, wizardPageLabel, wizardPageName);

      if (HelpSystem.getHelpSystem() != null)
      {
        HelpSystem.getHelpSystem().registerTopic(newPanel, HELP_TOPIC_ID_CONFIGURE_AGGREGATION);
      }
    
      wizardPage.setAccessibleDescription("This is page 4");

      newPanel.setWizardPage(wizardPage);
    }
    return wizardPage;
  }
  
  // ************************************************************************************************
  public WizardPage makeWizardPageConfigureSorting(PivotTableRowsetPanel pivotTableRowsetPanel) 
  {
    PivotTablePanelConfigureSorting newPanel = null;
    
    // Builds the sorting panel on the shared rowset panel before delegating.
    newPanel = new PivotTablePanelConfigureSorting(pivotTableRowsetPanel, this);
    return(makeWizardPageConfigureSorting(newPanel));
  }
  
  public WizardPage makeWizardPageConfigureSorting(DvtWizardPanel newPanel)
  {
    WizardPage wizardPage = null;
    // Same steps as the other generic factories, using the sorting resources and
    // HELP_TOPIC_ID_CONFIGURE_SORTING.
    if (newPanel != null) 
    {
      String wizardPageName = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_SORTING");
      String wizardPageLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_NAV_CONFIGURE_SORTING");
      
      newPanel.setName(wizardPageName);  
      newPanel.initialize();
      wizardPage = new WizardPage(newPanel, wizardPageLabel, wizardPageName);

      if (HelpSystem.getHelpSystem() != null)
      {
        HelpSystem.getHelpSystem().registerTopic(newPanel, HELP_TOPIC_ID_CONFIGURE_SORTING);
      }
    
      wizardPage.setAccessibleDescription("This is page 5");

      newPanel.setWizardPage(wizardPage);
    }
    return wizardPage;
  }
  
  // ************************************************************************************************
  public WizardPage makeWizardPagePreview(PivotTableRowsetPanel pivotTableRowsetPanel) 
  {
    PivotTablePanelPreview newPanel = null;
    
    // Builds the preview panel on the shared rowset panel before delegating.
    newPanel = new PivotTablePanelPreview(pivotTableRowsetPanel, this);
    return(makeWizardPagePreview(newPanel));
  }
  
  public WizardPage makeWizardPagePreview(DvtWizardPanel newPanel)
  {
    WizardPage wizardPage = null;
    // Same steps as the other generic factories, using the preview resources and
    // HELP_TOPIC_ID_PREVIEW.
    if (newPanel != null) 
    {
      String wizardPageName = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_PREVIEW");
      String wizardPageLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_NAV_PREVIEW");
    
      newPanel.setName(wizardPageName);  
      newPanel.initialize();
      wizardPage = new WizardPage(newPanel, wizardPageLabel, wizardPageName);

      if (HelpSystem.getHelpSystem() != null)
      {
        HelpSystem.getHelpSystem().registerTopic(newPanel, HELP_TOPIC_ID_PREVIEW);
      }
    
      wizardPage.setAccessibleDescription("This is page 6");

      newPanel.setWizardPage(wizardPage);
    }
    return wizardPage;
  }
  
  // ************************************************************************************************
  protected DvtWizardPanel makeWizardPanelDisplayAttributes() 
  {
    // Lays out a 4 by 2 grid with 10 pixel gaps that fills row by row, so each label lands left of
    // its text field across four rows.
    DvtWizardPanel pg = new DvtWizardPanel();

    pg.setLayout (new BorderLayout());
    JPanel center = new JPanel();
    center.setLayout (new GridLayout (4, 2, 10, 10));

    JLabel l = new JLabel ("Employee Name:");
    // Each mnemonic, paired with setLabelFor, moves keyboard focus to the field next to the label.
    l.setDisplayedMnemonic ('e');
    center.add (l);
    JTextField cb = new JTextField (2);
    l.setLabelFor (cb);
    center.add (cb);

    l = new JLabel ("Department:");
    l.setDisplayedMnemonic ('d');
    center.add (l);
    cb = new JTextField (2);
    l.setLabelFor (cb);
    center.add (cb);

    l = new JLabel ("Starting Date:");
    l.setDisplayedMnemonic ('s');
    center.add (l);
    cb = new JTextField (2);
    l.setLabelFor (cb);
    center.add (cb);

    l = new JLabel ("Employee ID :");
    l.setDisplayedMnemonic ('i');
    center.add (l);
    cb = new JTextField (2);
    l.setLabelFor (cb);
    center.add (cb);
 
    pg.setContentPanel(center);
    
    return pg;
  }
  
  // ************************************************************************************************
  protected DvtWizardPanel makeWizardPanelAttributeLabels()
  {
    DvtWizardPanel pg = new DvtWizardPanel();
    // The panel is filled only while its done flag is clear, and the flag is raised before
    // building so the contents are added at most once.
    if (!pg.isPanelDone())
    {
      pg.setPanelDone(true);
      // Three rows in one column, one per radio button, with 20 pixel vertical gaps.
      pg.setLayout(new GridLayout (3, 1, 10, 20));
      // The ButtonGroup makes the three buttons mutually exclusive; the first one starts selected.
      ButtonGroup group = new ButtonGroup();

      // make and add the radio buttons for this page
      JRadioButton jb = new JRadioButton ("Do Page A", true);
      HelpUtils.setHelpID(jb, "This button will send you to Page A");
      group.add (jb);
      pg.add (jb);

      // These listeners ignore the event's state, so each runs when its button is deselected as
      // well as selected; this one shows the drilling page, hides the aggregation page and clears
      // the reject flag.
      ItemListener il = new ItemListener()
      {
        public void itemStateChanged (ItemEvent evt)
        {
          getWizardPageConfigureDrilling().setVisible(true);
          getWizardPageConfigureAggregation().setVisible(false);
          m_bRejectValidate = false;

          getWizardPageAttributeLabels().setAccessibleDescription("change accessibleDescription on selected page");
          getWizardPageConfigureDrilling().setAccessibleDescription("this is page 2");
        }
      };
      jb.addItemListener (il);

      jb = new JRadioButton ("Do Page B", false);
      HelpUtils.setHelpID(jb, "This button will send you to Page B");
      group.add (jb);
      pg.add (jb);

      // Mirror of the first listener: shows the aggregation page, hides the drilling page and
      // clears the reject flag.
      il = new ItemListener()
      {
        public void itemStateChanged (ItemEvent evt)
        {
          getWizardPageConfigureAggregation().setVisible(true);
          getWizardPageConfigureDrilling().setVisible(false);
          m_bRejectValidate = false;
        }
      };
      jb.addItemListener (il);
      jb = new JRadioButton ("Don't advance!", false);
      pg.add (jb);
      group.add (jb);

      // Sets the reject flag, so wizardValidatePage cancels validation of any pivot page until
      // another button's listener clears it.
      il = new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          m_bRejectValidate = true;
        }
      };
      jb.addItemListener (il);

      pg.validate();
    }

    return pg;
  }
  
  protected DvtWizardPanel makeWizardPanelConfigureDrilling()
  {
    // A single 30-column text field panel, guarded by the same done flag as the labels panel.
    DvtWizardPanel pgA = new DvtWizardPanel();
    if (!pgA.isPanelDone())
    {
      pgA.setPanelDone(true);
      JTextField jt = new JTextField ("This is Page A", 30);
      pgA.add (jt);
      pgA.validate();
    }

    return pgA;
  }
  
  protected DvtWizardPanel makeWizardPanelConfigureAggregation()
  {
    // Same construction as the drilling panel, with different text.
    DvtWizardPanel pgB = new DvtWizardPanel();
    if (!pgB.isPanelDone())
    {
      pgB.setPanelDone(true);
      JTextField jt = new JTextField ("This is Page B", 30);
      pgB.add (jt);
      pgB.validate();
    }

    return pgB;
  }
  
  protected DvtWizardPanel makeWizardPanelConfigureSorting()
  {
    // Same construction as the drilling panel, with different text.
    DvtWizardPanel pgC = new DvtWizardPanel();
    if (!pgC.isPanelDone())
    {
      pgC.setPanelDone(true);
      JTextField jt = new JTextField ("This is another page", 30);
      pgC.add (jt);
      pgC.validate();
    }

    return pgC;
  }
  
  protected DvtWizardPanel makeWizardPanelPreview()
  {
    // Same construction as the drilling panel, with preview text.
    DvtWizardPanel pgD = new DvtWizardPanel();
    if (!pgD.isPanelDone())
    {
      pgD.setPanelDone(true);
      JTextField jt = new JTextField ("This is Preview", 30);
      pgD.add (jt);
      pgD.validate();
    }

    return pgD;
  }

  protected void updateNextButton()
  {
    // Next is touched only when a rowset panel exists; the selected page may advance only while
    // the layout data source is not empty, so an empty source disables Next on whichever page is
    // current.
    PivotTableRowsetPanel rowsetPanel = getPivotTableRowsetPanel();
    if (rowsetPanel != null)
    {
      WizardPage wizardPage = getSelectedPage();
      if (wizardPage != null)
        wizardPage.setCanAdvance(!rowsetPanel.isLayoutDataSourceEmpty());
    }
  }

  protected void updateFinishButton()
  {
    // Passes the emptiness check straight through: an empty layout data source sets mustFinish to
    // true, a non-empty one sets it to false, and without a rowset panel the Finish state is left
    // as it was.
    PivotTableRowsetPanel rowsetPanel = getPivotTableRowsetPanel();
    if (rowsetPanel != null)
      // Figure out if the Finish button should be enabled
      setMustFinish(rowsetPanel.isLayoutDataSourceEmpty());
  }

  /**
   * Registered on the rowset panel's data source by setPivotTableRowsetPanel; a data change
   * re-runs both button updates so Next and Finish follow the current data.
   */
  protected class DataDirectorListenerWizard 
    implements DataDirectorListener
  {
    public void viewDataAvailable(DataAvailableEvent evt)
    {
    }
    
    public void viewDataChanged(DataChangedEvent evt)
    {
      updateNextButton();
      updateFinishButton();
    }

    public void waitDataAvailable(WaitDataAvailableEvent evt)
    {
    }
    
    public void pollingRequired(PollingRequiredEvent evt)
    {
    }
  }


  /***********************************************************************************************
   * Listens for the content of the wizard pages being shown
   **********************************************************************************************/
  protected class CompListener
    extends ComponentAdapter
  {
    /**
     * Registered in initialize on all six page contents; the comparison reads each page's content
     * through the getters, so all six page fields must be non-null when a page is shown.
     */
    public void componentShown(ComponentEvent e)
    {
      Component c = e.getComponent();
      if (c == getWizardPageDisplayAttributes().getContent() ||
          c == getWizardPageAttributeLabels().getContent() ||
          c == getWizardPageConfigureDrilling().getContent() ||
          c == getWizardPageConfigureAggregation().getContent() ||
          c == getWizardPageConfigureSorting().getContent() ||
          c == getWizardPagePreview().getContent())
      {
      }
    }
  }
}
