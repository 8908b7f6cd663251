/*
 * Builds a pivot table wizard on top of DvtWizard from six pages: display attributes, attribute
 * labels, drilling, aggregation, sorting and preview. initialize creates any page not already set,
 * wraps each DvtWizardPanel in an ImageWizardPage or a plain WizardPage, and chains them into one
 * linear sequence, with an optional welcome page first. The display attributes panel has a
 * description row with a preview button and a GridBag grid. The grid holds an attribute list, an
 * optional page edge picker, and a PivotTableLayout that shares one cell with a hidden tabbed
 * panel; the change data shape button swaps the two. The attribute labels page's radio buttons
 * switch the drilling and aggregation pages on and off and set m_bRejectValidate, which
 * wizardValidatePage reads to cancel validation. setIncludePageEdge and setIndent take effect only
 * if called before initialize, because the panel builders read them during construction.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.layout.PivotTableLayout;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.DvtWizard;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.DvtWizardPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.ewt.wizard.dWizard.ArraySequence;
import oracle.bali.ewt.wizard.dWizard.SequenceSeries2;
import oracle.bali.ewt.wizard.dWizard.WizardSequence2;
import oracle.javatools.ui.Colors;

/**
 * Implements both wizard listener interfaces, but initialize registers this object only as the
 * validate listener of the attribute labels page.
 */
public class PivotTableWizard2 extends DvtWizard
    implements WizardListener, WizardValidateListener
{
  // ======================================================================
  //                         Static Fields
  // ======================================================================
  public static String PREVIEW_PIVOT_TABLE_IMAGE =
    "images/previewPivotTable.png";
  
  // ======================================================================
  //                      Constructors
  // ======================================================================
  
  public PivotTableWizard2()
  {
  }
  
  /**
   * Only stores the binding; no pages exist until initialize is called.
   */
  public PivotTableWizard2(ControlBinding controlBinding)
  {
    setControlBinding(controlBinding);
  }
  
  // ======================================================================
  //                         Public instance methods
  // ======================================================================
  
  public void initialize()
  {
    // The base wizard is initialized before any page or sequence is attached to it.
    super.initialize();
    
    //
    // Initialize the dynamic wizard pages, making sure they are not already
    // initialized.  To initialize them, we call the makeWizardPageXXX
    // methods.  We pass in true to make image pages, false to make regular
    // pages.
    //
    if(getWizardPageDisplayAttributes() == null)
    {
      // Each null check keeps a page supplied through its setter before initialize instead of
      // rebuilding it; the same holds for the five checks below.
      setWizardPageDisplayAttributes(makeWizardPageDisplayAttributes(isUseImagePages()));
    }
    
    if(getWizardPageAttributeLabels() == null)
    {
      setWizardPageAttributeLabels(makeWizardPageAttributeLabels(isUseImagePages()));
    }
    
    if(getWizardPageConfigureDrilling() == null)
    {
      setWizardPageConfigureDrilling(makeWizardPageConfigureDrilling(isUseImagePages()));
    }
    
    if(getWizardPageConfigureAggregation() == null)
    {
      setWizardPageConfigureAggregation(makeWizardPageConfigureAggregation(isUseImagePages()));
    }
    
    if(getWizardPageConfigureSorting() == null)
    {
      setWizardPageConfigureSorting(makeWizardPageConfigureSorting(isUseImagePages()));
    }
    
    if(getWizardPagePreview() == null)
    {
      setWizardPagePreview(makeWizardPagePreview(isUseImagePages()));
    }
    //
    // Create a linear sequence of the wizard pages.  There's only one
    // sequence, and we need it as a single object.  To create a linear
    // sequence, first create an ArraySequence, which will allow us
    // to put the pages in an array.  Then place the sequence into
    // another array, the series.
    //
    
    ArraySequence arraySequence;

      // The two arrays differ only by the leading welcome page, giving seven pages with a welcome
      // page and six without; this order is the order the pages appear in, with drilling before
      // aggregation.
      WizardPage[] wizardPages = 
       (getWelcomeWizardPage() == null)?
        new WizardPage[] {
                         getWizardPageDisplayAttributes(),
                         getWizardPageAttributeLabels(),
                         getWizardPageConfigureDrilling(),
                         getWizardPageConfigureAggregation(),
                         getWizardPageConfigureSorting(),
                         getWizardPagePreview()
                         }
                         :  new WizardPage[] {
                                                  getWelcomeWizardPage(),
                                                  getWizardPageDisplayAttributes(),
                                                  getWizardPageAttributeLabels(),
                                                  getWizardPageConfigureDrilling(),
                                                  getWizardPageConfigureAggregation(),
                                                  getWizardPageConfigureSorting(),
                                                  getWizardPagePreview()
                                               };
    // One ArraySequence holding every page makes the wizard strictly linear, with no branching.
    arraySequence = new ArraySequence(wizardPages);

    // The series holds exactly one sequence, so SequenceSeries2 moves through the pages in array
    // order only.
    WizardSequence2[] wizardSequence2 = {
                                     arraySequence
                                   };
    SequenceSeries2 sequenceSeries2 = new SequenceSeries2();
    sequenceSeries2.setSeries(wizardSequence2);
    
    setSequence(sequenceSeries2);
    //
    // Add whatever listeners you want to the panels.
    //
    ComponentListener componentListener = new CompListener();
    // Only these four page contents get the component listener; the sorting and preview contents
    // get none.
    getWizardPageDisplayAttributes().getContent().addComponentListener(componentListener);
    getWizardPageAttributeLabels().getContent().addComponentListener(componentListener);
    getWizardPageConfigureDrilling().getContent().addComponentListener(componentListener);
    getWizardPageConfigureAggregation().getContent().addComponentListener(componentListener);
    // wizardValidatePage therefore receives validation events from the attribute labels page
    // alone, so m_bRejectValidate can hold up only that page.
    getWizardPageAttributeLabels().addWizardValidateListener(this);
    
    //
    // You can change other wizard attributes here, such as default panel size.
    //
    setHelpAvailable(true);
    
    setRoadmapVisible(true);
    
    // Use the predefined wizard size 0.
    setDefaultWizardSize(0);
    
    //
    // Lastly, we call restart().  This restarts the sequence of the
    // wizard.
    restart();
    
    //
    // If there is a welcome wizard-page that should not be shown again,
    // move past it.  goForward() does this for us.
    //
    if((getWelcomeWizardPage() != null)
         && !getWelcomeWizardPage().isShowNextTime())
    {
      // Placed after restart so the single step forward starts from the beginning of the freshly
      // set sequence, which is the welcome page when one exists.
      goForward();
    }
    
    // Reapplies the current look and feel to every component built above, including the newly
    // created pages and panels.
    SwingUtilities.updateComponentTreeUI(this);
  }
  
  //
  // Set the control binding for this object
  //
  public void setControlBinding(ControlBinding controlBinding)
  {
    m_controlBinding = controlBinding;
  }
  
  //
  // Get the control binding for this object
  //
  public ControlBinding getControlBinding()
  {
    return m_controlBinding;
  }
  
  //
  // setWizardPageDisplayAttributes
  //
  public void setWizardPageDisplayAttributes( WizardPage wizardPageDisplayAttributes)
  {
    m_wizardPageDisplayAttributes = wizardPageDisplayAttributes;
  }
  
  //
  // getWizardPageDisplayAttributes
  //
  public  WizardPage getWizardPageDisplayAttributes()
  {
    return m_wizardPageDisplayAttributes;
  }
  
  //
  // setWizardPageAttributeLabels
  //
  public void setWizardPageAttributeLabels( WizardPage wizardPageAttributeLabels)
  {
    m_wizardPageAttributeLabels = wizardPageAttributeLabels;
  }
  
  //
  // getWizardPageAttributeLabels
  //
  public  WizardPage getWizardPageAttributeLabels()
  {
    return m_wizardPageAttributeLabels;
  }
  
  //
  // setWizardPageConfigureDrilling
  //
  public void setWizardPageConfigureDrilling( WizardPage wizardPageConfigureDrilling)
  {
    m_wizardPageConfigureDrilling = wizardPageConfigureDrilling;
  }
  
  //
  // getWizardPageConfigureDrilling
  //
  public  WizardPage getWizardPageConfigureDrilling()
  {
    return m_wizardPageConfigureDrilling;
  }
  
  //
  // setWizardPageConfigureAggregation
  //
  public void setWizardPageConfigureAggregation( WizardPage wizardPageConfigureAggregation)
  {
    m_wizardPageConfigureAggregation = wizardPageConfigureAggregation;
  }
  
  //
  // getWizardPageConfigureAggregation
  //
  public  WizardPage getWizardPageConfigureAggregation()
  {
    return m_wizardPageConfigureAggregation;
  }
  
  //
  // setWizardPageConfigureSorting
  //
  public void setWizardPageConfigureSorting( WizardPage wizardPageConfigureSorting)
  {
    m_wizardPageConfigureSorting = wizardPageConfigureSorting;
  }
  
  //
  // getWizardPageConfigureSorting
  //
  public  WizardPage getWizardPageConfigureSorting()
  {
    return m_wizardPageConfigureSorting;
  }
  
  //
  // setWizardPagePreview
  //
  public void setWizardPagePreview( WizardPage wizardPagePreview)
  {
    m_wizardPagePreview = wizardPagePreview;
  }
  
  //
  // getWizardPagePreview
  //
  public  WizardPage getWizardPagePreview()
  {
    return m_wizardPagePreview;
  }
  
  // ======================================================================
  //                         Method from WizardValidateListener interface
  // ======================================================================
  
  //
  // wizardValidatePage
  //
  public void wizardValidatePage(WizardEvent wizardEvent)
  {
    // m_bRejectValidate is true only while the "Don't advance!" radio button was the last one
    // chosen. The event is cast to Cancelable, so an event that does not implement it would end in
    // a ClassCastException rather than a cancel.
    if(m_bRejectValidate)
    {
      ((Cancelable)wizardEvent).cancel();
      
      // Beep to signal the rejected validation
      Toolkit.getDefaultToolkit().beep();
      
      System.out.println("Sorry - validation failed.");
    }
  }
  
  
  // ======================================================================
  //                         Page and panel creation
  // ======================================================================
  
  public WizardPage makeWizardPageDisplayAttributes(JPanel jPanel)
  {
    // Wraps the caller's panel; the page built this way is always a plain WizardPage, never an
    // image page.
    return makeWizardPageDisplayAttributes(jPanel,false);
  }
  
  public WizardPage makeWizardPageDisplayAttributes(boolean bUseImagePages)
  {
    return makeWizardPageDisplayAttributes(null,bUseImagePages);
  }
  
  /**
   * With a null panel, the full display attributes layout is built; otherwise the given panel is
   * wrapped. Both branches call initialize on the panel before the page is made, and unlike the
   * other page builders, no default border is set in the plain branch.
   */
  public WizardPage makeWizardPageDisplayAttributes(JPanel jPanel,boolean bUseImagePages)
  {
    WizardPage wizardPage = null;
    DvtWizardPanel dvtWizardPanel = null;
    if (jPanel == null)
    {
      dvtWizardPanel = makeWizardPanelDisplayAttributes();
    }
    else
    {
      dvtWizardPanel = new DvtWizardPanel(jPanel);
    }
    dvtWizardPanel.setHelpID("Display Attributes help");
    String strDisplayAttributes =
      DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_DISPLAY_ATTR");
    if(bUseImagePages)
    {
      dvtWizardPanel.initialize();
      wizardPage =
        new ImageWizardPage(dvtWizardPanel, getWizardImage(),
                            strDisplayAttributes); // Required: title
    }
    else
    {
      dvtWizardPanel.initialize();
      wizardPage =
        new WizardPage(dvtWizardPanel, strDisplayAttributes); // Required: title
    }
    
    //
    // Add an accessibleDescription to this object
    //
    wizardPage.setAccessibleDescription("This is page 1");
    
    return wizardPage;
  }
  
  /**
   * The plain page branch adds the default border and the image page branch does not. The next
   * four builders follow the same pattern with their own panel, help ID and title resource.
   */
  public WizardPage makeWizardPageAttributeLabels(boolean bUseImagePages)
  {
    WizardPage wizardPage = null;
    DvtWizardPanel dvtWizardPanel = makeWizardPanelAttributeLabels();
    dvtWizardPanel.setHelpID("Attributes Label help");
    String strAttributeLabels =
      DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_ATTR_LABELS");
    if(bUseImagePages)
    {
      wizardPage =
        new ImageWizardPage(dvtWizardPanel, getWizardImage(),
                            strAttributeLabels); // Required: title
    }
    else
    {
      // Make sure the panel is bordered
      dvtWizardPanel.setBorder(getBorderDefault());
      
      wizardPage =
        new WizardPage(dvtWizardPanel, strAttributeLabels); // Required: title
    }
    
    //
    // Add an accessibleDescription to this object
    //
    wizardPage.setAccessibleDescription("This is page 2");
    
    return wizardPage;
  }
  
  /**
   * Its panel is the one that the "Do Page A" radio button shows and the "Do Page B" button hides.
   */
  public WizardPage makeWizardPageConfigureDrilling(boolean bUseImagePages)
  {
    WizardPage wizardPage = null;
    DvtWizardPanel dvtWizardPanel = makeWizardPanelConfigureDrilling();
    dvtWizardPanel.setHelpID("Configure Drilling help");
    String strConfigureDrilling =
      DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_DRILLING");
    if(bUseImagePages)
    {
      wizardPage =
        new ImageWizardPage(dvtWizardPanel, getWizardImage(),
                            strConfigureDrilling); // Required: title
    }
    else
    {
      // Make sure the panel is bordered
      dvtWizardPanel.setBorder(getBorderDefault());
      
      wizardPage =
        new WizardPage(dvtWizardPanel, strConfigureDrilling); // Required: title
    }
    
    //
    // Add an accessibleDescription to this object
    //
    wizardPage.setAccessibleDescription("This is page 4");
    
    return wizardPage;
  }
  
  /**
   * Its panel is the one that the "Do Page B" radio button shows and the "Do Page A" button hides.
   */
  public WizardPage makeWizardPageConfigureAggregation(boolean bUseImagePages)
  {
    WizardPage wizardPage = null;
    DvtWizardPanel dvtWizardPanel = makeWizardPanelConfigureAggregation();
    dvtWizardPanel.setHelpID("Configure Aggregation help");
    String strConfigureAggregation =
      DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_AGGREGATION");
    if(bUseImagePages)
    {
      wizardPage =
        new ImageWizardPage(dvtWizardPanel, getWizardImage(),
                            strConfigureAggregation); // Required: title
    }
    else
    {
      // Make sure the panel is bordered
      dvtWizardPanel.setBorder(getBorderDefault());
      
      wizardPage =
        new WizardPage(dvtWizardPanel, strConfigureAggregation); // Required: title
    }
    
    //
    // Add an accessibleDescription to this object
    //
    wizardPage.setAccessibleDescription("This is page 3");
    
    return wizardPage;
  }
  
  public WizardPage makeWizardPageConfigureSorting(boolean bUseImagePages)
  {
    WizardPage wizardPage = null;
    DvtWizardPanel dvtWizardPanel = makeWizardPanelConfigureSorting();
    dvtWizardPanel.setHelpID("Configure Sorting help");
    String strConfigureSorting =
      DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_CONFIGURE_SORTING");
    if(bUseImagePages)
    {
      wizardPage =
        new ImageWizardPage(dvtWizardPanel, getWizardImage(),
                            strConfigureSorting); // Required: title
    }
    else
    {
      // Make sure the panel is bordered
      dvtWizardPanel.setBorder(getBorderDefault());
      
      wizardPage =
        new WizardPage(dvtWizardPanel, strConfigureSorting); // Required: title
    }
    
    //
    // Add an accessibleDescription to this object
    //
    wizardPage.setAccessibleDescription("This is page 4");
    
    return wizardPage;
  }
  
  public WizardPage makeWizardPagePreview(boolean bUseImagePages)
  {
    WizardPage wizardPage = null;
    DvtWizardPanel dvtWizardPanel = makeWizardPanelPreview();
    dvtWizardPanel.setHelpID("Preview help");
    String strPreview =
      DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_PREVIEW");
    if(bUseImagePages)
    {
      wizardPage =
        new ImageWizardPage(dvtWizardPanel, getWizardImage(),
                            strPreview); // Required: title
    }
    else
    {
      // Make sure the panel is bordered
      dvtWizardPanel.setBorder(getBorderDefault());
      
      wizardPage =
        new WizardPage(dvtWizardPanel, strPreview); // Required: title
    }
    
    //
    // Add an accessibleDescription to this object
    //
    wizardPage.setAccessibleDescription("This is page 5");
    
    return wizardPage;
  }
  
  //
  // Create the DvtWizardPanel for the display attributes page
  //
  protected DvtWizardPanel makeWizardPanelDisplayAttributes()
  {
    // The built panel is stored through setPanelLayout and read back with getPanelLayout. The
    // change data shape listener also checks this stored panel, so the toggle does nothing until
    // this method has run.
    DvtWizardPanel dvtWizardPanel = new DvtWizardPanel();
    
    dvtWizardPanel.setLayout(new BorderLayout());
    
    JPanel jPanelLocal = null;
    
    jPanelLocal    = _initLayoutPanelNew(jPanelLocal);
    
    setPanelLayout(jPanelLocal);
    
    dvtWizardPanel.setContentPanel(getPanelLayout());
    
    return dvtWizardPanel;
  }
  
  private JPanel _initLayoutPanelNew(JPanel jPanelLocal)
  {
    JPanel jPanelPivotTable;
    
    
    // Stacks four rows top to bottom: description with preview button, a 20 by 20 gap, the layout
    // grid, and the change data shape button row.
    jPanelPivotTable = new JPanel();
    jPanelPivotTable.setLayout(new BoxLayout(jPanelPivotTable, BoxLayout.Y_AXIS));
    jPanelPivotTable.add(makeDescriptionPanel());
    jPanelPivotTable.add(Box.createRigidArea(new Dimension(20, 20)));
    jPanelPivotTable.add(makeLayoutPanel());
    // makeChangeDataShapePanel must run before the listener is attached on the next statement,
    // because it creates the button; before that, getButtonChangeDataShape returns null.
    jPanelPivotTable.add(makeChangeDataShapePanel());
    
    getButtonChangeDataShape().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent actionEvent)
          {
          
            JPanel jPanelLayout = getPanelLayout();
            
            if (jPanelLayout != null)
              { // toggle between the layout and the tabbed panel
                // m_layout and the edges label start visible and m_layoutTabbed starts hidden, so
                // each click flips all three. The first click hides the graphical layout and its
                // label and shows the tabbed panel; the second click restores them.
                m_layout.setVisible(!m_layout.isVisible());
                getLabelRowAndColumnEdges().setVisible(!getLabelRowAndColumnEdges().isVisible());
                m_layoutTabbed.setVisible(!m_layoutTabbed.isVisible());
              }
          }
        });
    
    return jPanelPivotTable;
  }
  
  public void setPanelLayout(JPanel jPanelLayout)
  {
    m_jPanelLayout = jPanelLayout;
  }
  
  public JPanel getPanelLayout()
  {
    return m_jPanelLayout;
  }
  
  public void setUseWizard(boolean bUseWizard)
  {
    m_bUseWizard = bUseWizard;
  }
  
  public boolean isUseWizard()
  {
    return m_bUseWizard;
  }
  
  public void setIncludePageEdge(boolean bIncludePageEdge)
  {
    m_bIncludePageEdge = bIncludePageEdge;
  }
  
  public boolean isIncludePageEdge()
  {
    return m_bIncludePageEdge;
  }
  
  public JButton getButtonChangeDataShape()
  {
    return m_jButtonChangeDataShape;
  }
  
  protected void setButtonChangeDataShape(JButton jButtonChangeDataShape)
  {
    m_jButtonChangeDataShape = jButtonChangeDataShape;
  }
  
  public JButton getButtonPreview()
  {
    return m_jButtonPreview;
  }
  
  protected void  setButtonPreview(JButton jButtonPreview)
  {
    m_jButtonPreview = jButtonPreview;
  }
  
  private JPanel makeDescriptionPanel()
  {
    // The description text depends on isIncludePageEdge, so the flag must be set before this runs.
    JPanel jPanelDesc = new JPanel();
    
    jPanelDesc.setLayout(new BoxLayout(jPanelDesc, BoxLayout.X_AXIS));
    MultiLineLabel multiLineLabelDesc = new MultiLineLabel();
    multiLineLabelDesc.setTextWrapper(WordWrapper.getTextWrapper());
    
    // add the description text and the preview button
    if (isIncludePageEdge())
      multiLineLabelDesc.setText(
        DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_PAGE_EDGE_DESC"));
    else
    multiLineLabelDesc.setText(DvtBindingResources.getResource("PIVOT_TABLE_CREATE_BINDING_DESC"));
    multiLineLabelDesc.setForeground(Colors.HINT_TEXT);
    // Pinning the preferred, minimum and maximum rows to 2 keeps the label two rows tall whatever
    // the length of the resource text.
    int nRows = 2;
    multiLineLabelDesc.setPreferredRows(nRows);
    multiLineLabelDesc.setMinimumRows(nRows);
    multiLineLabelDesc.setMaximumRows(nRows);
    jPanelDesc.add(multiLineLabelDesc);
    // The image is looked up relative to PivotTableRowsetPanel, not this class, so the image path
    // must resolve from that class's package.
    Icon icon = getImageIcon(PREVIEW_PIVOT_TABLE_IMAGE);
    setButtonPreview(new JButton());
    getButtonPreview().setIcon(icon);
    getButtonPreview().setToolTipText(
        DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TITLE_PREVIEW"));
    // With the border unpainted, only the preview icon shows; the tooltip reuses the preview page
    // title.
    getButtonPreview().setBorderPainted(false);
    
    jPanelDesc.add(getButtonPreview());
    return jPanelDesc;
  }
  
  private JPanel makeLayoutPanel()
  {
    // The grid has three columns. Column 0 holds the available label and the attribute list,
    // column 1 holds a 2 pixel strut, and column 2 holds the page edge rows, the edges label and
    // the layout views.
    JPanel jPanelLayout = new JPanel(new GridBagLayout());
    
    // One constraints object is changed and reused for every add. GridBagLayout copies the
    // constraints at each add, so each setting carries forward until it is overwritten; for
    // example, weightx is 0.2 for the strut, 0.5 for the page edge rows, and 1.0 from the edges
    // label on.
    GridBagConstraints gridBagConstraints = getDefaultConstraints();
    
    m_layout = new PivotTableLayout(true);
    m_layout.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    m_layout.setDescriptionText("");

    //
    // create attribute panel
    //
    JList m_attrList = new JList();

    JLabel jLabelAvailable = new JLabel();
    String strLabel = DvtBindingResources.getResource("PIVOT_TABLE_AVAILABLE_ATTRIBUTES");
    jLabelAvailable.setAlignmentX(2.0F);  
    GuiUtils.initializeLabel(jLabelAvailable, strLabel, m_attrList);
    
    setLabelRowAndColumnEdges(new JLabel());
    strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ROW_COL_EDGES");  
    getLabelRowAndColumnEdges().setAlignmentX(2.0F);

    GuiUtils.initializeLabel(getLabelRowAndColumnEdges(), strLabel, m_attrList);
    
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;

    jPanelLayout.add(jLabelAvailable, gridBagConstraints);
    
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 0.2;
    gridBagConstraints.fill = GridBagConstraints.VERTICAL;
    jPanelLayout.add(Box.createHorizontalStrut(2), gridBagConstraints);
    
    if (isIncludePageEdge())
      {
        // Page edge rows in column 2: label at row 0, picker at row 1 and a 10 by 10 gap at row 2.
        // This pushes the edges label to row 3 and the layout views to row 4.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = .5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_PAGE_EDGE");
        JLabel jLabel = new JLabel();
        jLabel.setAlignmentX(2.0F);
        PickValuesRowPanel pickValuesRowPanel = new PickValuesRowPanel();
        pickValuesRowPanel.setLabel(null);
        pickValuesRowPanel.setControlBarShown(false);
        // The picker is configured with no label and no control bar, and then initialized before
        // the label is tied to it.
        pickValuesRowPanel.initialize();
        GuiUtils.initializeLabel(jLabel, strLabel, pickValuesRowPanel);
        jPanelLayout.add(jLabel, gridBagConstraints);
        gridBagConstraints.gridy = 1;
        jPanelLayout.add(pickValuesRowPanel, gridBagConstraints);
        gridBagConstraints.gridy = 2;
        jPanelLayout.add(Box.createRigidArea(new Dimension(10, 10)), gridBagConstraints); 
      }
    
    gridBagConstraints.gridx = 2;
    // Without a page edge, the edges label takes row 0 and the layout views take row 2. Row 1 of
    // column 2 stays empty, and GridBagLayout gives an empty row no height.
    if (isIncludePageEdge())
      gridBagConstraints.gridy = 3;  
    else
      gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 1.0;
    jPanelLayout.add( getLabelRowAndColumnEdges(), gridBagConstraints);
    
    // vertical list
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    // REMAINDER makes the list span from row 1 down to the last row. BOTH fill with weighty 1.0
    // lets it take the extra vertical space, and these settings carry over to the layout views
    // added next.
    gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weighty = 1.0;
    jPanelLayout.add(m_attrList, gridBagConstraints);
    
    // tabbed pane
    gridBagConstraints.gridx = 2;
    if (isIncludePageEdge())
      gridBagConstraints.gridy = 4;
    else
      gridBagConstraints.gridy = 2;
    // The tabbed panel starts hidden so that only the graphical layout shows at first; the change
    // data shape button makes them trade places.
    m_layoutTabbed = makeLayoutTabbedPanel();
    m_layoutTabbed.setVisible(false);
    jPanelLayout.add(m_layoutTabbed, gridBagConstraints);
    
    // m_layout is added with exactly the same constraints as the tabbed panel, so both occupy one
    // cell and only the visible one shows.
    jPanelLayout.add(m_layout, gridBagConstraints);


    return jPanelLayout;
  }
  
  //
  // Create the JPanel for the layout edges
  //
  protected JPanel makeLayoutTabbedPanel()
  {
    JPanel jPanel = new JPanel();
    jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
    // Insets are 5 at top and bottom and the current indent, 10 by default, at left and right.
    jPanel.setBorder(BorderFactory.createEmptyBorder(5,
                                                     getIndent(),
                                                     5,
                                                     getIndent()));
    JTabbedPane jTabbedPane = new JTabbedPane();
    String strLabel =
      DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TAB_ROW_COL_EDGES");
    JPanel dataPanel = new JPanel();
    // The resource labels contain mnemonic markers. Each tab shows the stripped text, and
    // setMnemonicAt uses the tab index in add order, 0 then 1, to attach the key code taken from
    // the same label.
    jTabbedPane.addTab(StringUtils.stripMnemonic(strLabel), dataPanel);
    jTabbedPane.setMnemonicAt(0, StringUtils.getMnemonicKeyCode(strLabel));
    strLabel =
      DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_TAB_DATA");
    JPanel noDataPanel = new JPanel();
    jTabbedPane.addTab(StringUtils.stripMnemonic(strLabel), noDataPanel);
    jTabbedPane.setMnemonicAt(1, StringUtils.getMnemonicKeyCode(strLabel));
    jPanel.add(jTabbedPane);
    return jPanel;
  }
  
  protected JPanel makeChangeDataShapePanel()
  {
    JPanel jPanel = new JPanel();
    // TRAILING alignment puts the button at the trailing edge of the row, right-aligned in a
    // left-to-right locale.
    jPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
    String strLabel = 
      DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_CHANGE_DATA_SHAPE");
    // The label's mnemonic marker is removed for the button text, and the button is stored so the
    // display attributes builder can attach the toggle listener.
    setButtonChangeDataShape(new JButton(StringUtils.stripMnemonic(strLabel)));
    jPanel.add(getButtonChangeDataShape());
    return jPanel;
  }

  protected int getIndent()
  {
    // Read when the tabbed panel's border is built, so a change made later does not affect a panel
    // that already exists.
    return m_indent;
  }
  
  public void setIndent(int indent)
  {
    m_indent = indent;
  }

  protected JLabel getLabelRowAndColumnEdges()
  {
    return m_jLabelRowAndColumnEdges;
  }

  public void setLabelRowAndColumnEdges(JLabel jLabelRowAndColumnEdges)
  {
    m_jLabelRowAndColumnEdges = jLabelRowAndColumnEdges;
  }

  protected JPanel makePageEdgePanel()
  {
    JPanel jPanel = new JPanel();
    jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
    String strLabel = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_PAGE_EDGE");
    JLabel jLabel = new JLabel();
    jLabel.setAlignmentX(2.0F);
    PickValuesRowPanel pickValuesRowPanel = new PickValuesRowPanel();
    GuiUtils.initializeLabel(jLabel, strLabel, pickValuesRowPanel);
    jPanel.add(jLabel);
    return jPanel;
  }
  
  protected GridBagConstraints getDefaultConstraints()
  {
    // Returns a new object on each call, so callers can change it freely. The defaults are cell
    // (0,0), horizontal fill, weightx 0.5 and northwest anchor.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    
    return gridBagConstraints;
  }
  
  //
  // Create the DvtWizardPanel for the attribute labels page
  //
  protected DvtWizardPanel makeWizardPanelAttributeLabels()
  {
    DvtWizardPanel dvtWizardPanel = new DvtWizardPanel();
    if(dvtWizardPanel.isPanelDone() == false)
    {
      dvtWizardPanel.setPanelDone(true);
      
      // Three rows in one column with a 20 pixel vertical gap, one row per radio button.
      dvtWizardPanel.setLayout(new GridLayout(3, 1, 10, 20));
      
      ButtonGroup group = new ButtonGroup();
      
      // This button starts selected, but its listener is added afterwards, so no event fires at
      // construction and m_bRejectValidate keeps its default of false.
      JRadioButton cb = new JRadioButton("Do Page A", true);
      HelpUtils.setHelpID(cb,
                          "This button will send you to Page A");
      group.add(cb);
      dvtWizardPanel.add(cb);
      // None of the three listeners checks getStateChange, so each runs on deselection as well as
      // selection. Swing fires the old button's deselection first, so the newly chosen button's
      // listener runs last and wins. For example, going from "Don't advance!" to "Do Page A" sets
      // m_bRejectValidate to true and then to false.
      ItemListener il = new ItemListener ()
        {
          public void itemStateChanged ( ItemEvent e )
          {
            getWizardPageConfigureDrilling().setVisible(true);
            getWizardPageConfigureAggregation().setVisible(false);
            
            // Our validate listener may have rejected validation;  allow
            // validation now.  We could do this in other ways, such as
            // simply testing the state of the radio button.
            m_bRejectValidate = false;
            
            getWizardPageAttributeLabels().setAccessibleDescription("change accessibleDescription on selected page");
            getWizardPageConfigureDrilling().setAccessibleDescription("this is page 2");
          }
        };
      cb.addItemListener ( il );
      
      cb = new JRadioButton("Do Page B", false);
      HelpUtils.setHelpID(cb,
                          "This button will send you to Page B");
      group.add(cb);
      dvtWizardPanel.add(cb);
      il = new ItemListener ()
        {
          public void itemStateChanged ( ItemEvent e )
          {
            // Mirror of the first listener: shows the aggregation page, hides the drilling page
            // and clears the validation block.
            getWizardPageConfigureAggregation().setVisible(true);
            getWizardPageConfigureDrilling().setVisible(false);
            m_bRejectValidate = false;
          }
        };
      cb.addItemListener ( il );
      
      cb = new JRadioButton("Don't advance!", false);
      dvtWizardPanel.add(cb);
      group.add(cb);
      il = new ItemListener ()
        {
          public void itemStateChanged ( ItemEvent e )
          {
            // From here until another button is chosen, every validation of the attribute labels
            // page is cancelled with a beep.
            m_bRejectValidate = true;
          }
        };
      cb.addItemListener ( il );
      
      dvtWizardPanel.validate();
    }
    
    return dvtWizardPanel;
  }
  
  //
  // Create the DvtWizardPanel for the configure drilling page
  //
  protected DvtWizardPanel makeWizardPanelConfigureDrilling()
  {
    DvtWizardPanel dvtWizardPanel = new DvtWizardPanel();
    
    if(dvtWizardPanel.isPanelDone() == false)
    {
      dvtWizardPanel.setPanelDone(true);
      // The panel holds a single 30-column text field; the same holds for the aggregation, sorting
      // and preview panels below.
      dvtWizardPanel.add(new JTextField("This is Page A", 30));
      
      dvtWizardPanel.validate();
    }
    return dvtWizardPanel;
  }
  
  //
  // Create the DvtWizardPanel for the configure aggregation page
  //
  protected DvtWizardPanel makeWizardPanelConfigureAggregation()
  {
    DvtWizardPanel dvtWizardPanel = new DvtWizardPanel();
    
    if(dvtWizardPanel.isPanelDone() == false)
    {
      dvtWizardPanel.setPanelDone(true);
      dvtWizardPanel.add(new JTextField("This is Page B", 30));
      
      dvtWizardPanel.validate();
    }
    return dvtWizardPanel;
  }
  
  
  //
  // Create the DvtWizardPanel for the configure sorting page
  //
  protected DvtWizardPanel makeWizardPanelConfigureSorting()
  {
    DvtWizardPanel dvtWizardPanel = new DvtWizardPanel();
    
    if(dvtWizardPanel.isPanelDone() == false)
    {
      dvtWizardPanel.setPanelDone(true);
      JTextField jtf =  new JTextField("This is another page", 30);
      dvtWizardPanel.add(jtf);
      
      dvtWizardPanel.validate();
    }
    return dvtWizardPanel;
  }
  
  
  //
  // Create the DvtWizardPanel for the preview page
  //
  protected DvtWizardPanel makeWizardPanelPreview()
  {
    DvtWizardPanel dvtWizardPanel = new DvtWizardPanel();
    
    if(dvtWizardPanel.isPanelDone() == false)
    {
      dvtWizardPanel.setPanelDone(true);
      JTextField jtf =  new JTextField("This is Preview", 30);
      dvtWizardPanel.add(jtf);
      
      dvtWizardPanel.validate();
    }
    return dvtWizardPanel;
  }
  
  //
  // Create ImageIcons
  //
  private ImageIcon getImageIcon(String strIconName)
  {
    ImageIcon imageIcon = null;
    // A null name gives a null icon, and no image lookup is attempted.
    if(strIconName != null)
    {
      imageIcon =
        new ImageIcon(getImageResource(PivotTableRowsetPanel.class,
                                       strIconName));
    }
    return imageIcon;
  }
  
  private static Image getImageResource(Class thisClass, String strName)
  {
    Image image = null;
    try
    {
      // Any exception during loading is caught and printed, and null is returned as the image
      // instead.
      image = ImageUtils.getImageResource(thisClass, strName);
    }
    catch(Exception e)
    {
      System.out.println("Exception loading image (" + strName + ") excep = " +
                         e);
    }
    
    return image;
  }
  
  // ======================================================================
  //                         Inner classes
  // ======================================================================
  
  protected class CompListener extends ComponentAdapter
  {
    //
    // Recognizes the content of the wizard pages; no action is taken yet.
    //
    public void componentShown(ComponentEvent componentEvent)
    {
      Component component = componentEvent.getComponent();
      // Compares by identity against the content of each of the six pages; all pages must exist,
      // because getContent is called on each one.
      if((component == getWizardPageDisplayAttributes().getContent()) ||
         (component == getWizardPageAttributeLabels().getContent()) ||
         (component == getWizardPageConfigureDrilling().getContent()) ||
         (component == getWizardPageConfigureAggregation().getContent()) ||
         (component == getWizardPageConfigureSorting().getContent()) ||
         (component == getWizardPagePreview().getContent()))
      {
      }
    }
  }
  
  // ======================================================================
  //                         Instance fields
  // ======================================================================
  
  WizardPage m_wizardPageDisplayAttributes = null;
  WizardPage m_wizardPageAttributeLabels = null;
  WizardPage m_wizardPageConfigureDrilling = null;
  WizardPage m_wizardPageConfigureAggregation = null;
  WizardPage m_wizardPageConfigureSorting = null;
  WizardPage m_wizardPagePreview = null;
  /**
   * Stored and returned through the accessors only; nothing else in this class reads it.
   */
  ControlBinding m_controlBinding = null;
  
  // Set by the radio buttons of the attribute labels panel, checked in wizardValidatePage
  boolean m_bRejectValidate;

  /**
   * Defaults to true and is used only through setUseWizard and isUseWizard.
   */
  private boolean m_bUseWizard = true;
  /**
   * Defaults to true and is read while the description and layout panels are built. Turning it off
   * removes the page edge rows and moves the edges label to grid row 0.
   */
  private boolean m_bIncludePageEdge = true;
  
  private JPanel m_jPanelLayout = null;
  private JButton m_jButtonChangeDataShape = null;
  private JButton m_jButtonPreview = null;
  /**
   * Starts hidden and trades visibility with m_layout in the change data shape listener.
   */
  private JPanel m_layoutTabbed = null;
  private PivotTableLayout m_layout = null;
  /**
   * Default left and right inset, in pixels, for the tabbed edges panel.
   */
  protected int m_indent = 10;
  private JLabel m_jLabelRowAndColumnEdges = null;
  
}
