/*
 * Creates DVT control bindings in a page definition by mapping an element's local name to binding
 * metadata and, for the binding editor, to a numeric binding type. Pivot tables and gauges get a
 * fixed type. Graph, gantt and map theme elements get theirs from a dialog whose radio-button
 * panel records the chosen type in a field read after OK. showEditor launches the binding editor
 * with that type. Only when the editor returns true does it register the DVT binding factory and
 * add the binding library to the page definition's design-time context. Unknown elements and
 * unconfirmed dialogs yield -1, and no editor is launched.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.adfdt.model.ModelDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.binding.CreateContext;
import oracle.adfdt.model.binding.Factory;
import oracle.adfdt.model.dvt.objects.CtrlConstants;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.GraphBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.adfdtinternal.model.ide.objects.editors.ViewBindingCreator;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Node;

/**
 * Creates DVT bindings in the page definition.
 */
public class DvtBindingCreator extends ViewBindingCreator
{
  /**
   * The page definition from findContainer is used twice: as the parent of the new binding and as
   * the source of its design-time context. The binding info is chosen from the local name of
   * _node.
   */
  public BaseObject createDTObject()
  {
    PageDefinition container = findContainer();

    if (null == container)
    {
      Logger.getLogger(getClass().getName()).log(Level.SEVERE, "Cannot resolve page definition.");
    }

    return Factory.getInstance().create(new CreateContext(container.getDesigntimeContext(), null, container, 
                                                          getBindingInfo(_node)));
  }
  
  /**
   * Matches on the local name, so a namespace prefix on the element has no effect; the element
   * must be non-null.
   */
  protected BindingInfo getBindingInfo(Node element)
  {
    return getBindingInfo(element.getLocalName());
  }

  /** map the element name to the corresponding binding info */
  protected BindingInfo getBindingInfo(String strElemName)
  {
    // Matching is exact and case-sensitive. For example, "graph" maps to the graph binding info,
    // while "Graph" falls through to null.
    if ("graph".equals(strElemName))
    {
      return CtrlConstants.BINDING_INFO_GRAPH;
    }
    else if ("pivotTable".equals(strElemName))
    {
      return CtrlConstants.BINDING_INFO_PIVOT_TABLE;
    }
    else if ("gauge".equals(strElemName))
    {
      return CtrlConstants.BINDING_INFO_GAUGE;
    }
    else if ("gantt".equals(strElemName))
    {
      return CtrlConstants.BINDING_INFO_GANTT;
    }
    else if ("mapTheme".equals(strElemName))
    {
      return CtrlConstants.BINDING_INFO_MAP_THEME;
    }

    // Any other name, including null, has no DVT binding info.
    return null;
  }

  /**
   * Resolves the binding type from the binding's XML element tag, which may first show a choice
   * dialog. It then launches the binding editor in page-definition new mode and returns whatever
   * the editor reports.
   */
  protected boolean showEditor(ControlBinding binding)
  {
    int nBindingType = getBindingType(binding.getXMLElementTag());
    // A negative type means the tag is not a handled DVT element or the user did not confirm the
    // choice dialog. In that case no editor is launched and false is returned.
    if(nBindingType < 0)
    {
      return false;
    }
    BindingUiContext hBindingUiContext = BindingUiContext.createBindingUiContext(null, binding , DvtEditor.INVOKE_MODE_PAGEDEF_NEW, nBindingType);
    // Mixed-frequency graphs need extra setup on the context, and it has to be done before
    // launchBindingEditor reads that context.
    if(nBindingType == DvtEditor.BINDING_TYPE_MIXED_FREQ)//set context for mixed frequency
    {
      GraphBindingUtils.setMixedFrequencyGraph(hBindingUiContext);
    }
    boolean retval = DvtBindingUtils.launchBindingEditor(hBindingUiContext);
    // register factory
    if(retval)
    {
      // findContainer is called again to reach the page definition's design-time context. Because
      // this runs only on success, nothing is registered or added when the editor returns false.
      ModelDesignTimeContext hDTContext = findContainer().getDesigntimeContext();
      DvtBindingUtils.registerBindingFactory(hDTContext);
      //add the library
      DvtBindingUtils.addBindingLibrary(hDTContext);
    }
    return retval;
  }

  /**
   * Returns the user choice or default binding type for the given element, or -1.
   */

  protected int getBindingType(String strElemName)
  {
    // Graph, gantt and map theme elements ask the user through a dialog. Pivot tables always get
    // the hierarchical type and gauges the rowset type, with no dialog. For example, "gauge"
    // returns BINDING_TYPE_ROWSET at once, while "graph" followed by Cancel returns -1.
    if ("graph".equals(strElemName))
    {
      return getGraphUserChoiceBindingType(strElemName);//user choice
    }
    else if ("pivotTable".equals(strElemName))
    {
      return DvtEditor.BINDING_TYPE_HIER;
    }
    else if ("gauge".equals(strElemName))
    {
      return DvtEditor.BINDING_TYPE_ROWSET;
    }
    else if ("gantt".equals(strElemName))
    {
      return getGanttUserChoiceBindingType(strElemName);//user choice
    }
    else if ("mapTheme".equals(strElemName))
    {
      return getMapThemeUserChoiceBindingType(strElemName);//user choice
    }

    // Unrecognised names, and null, get -1, which showEditor treats as "launch no editor".
    return -1;
  }

    /**
     * The user choice panel for binding types
     *
     */
    public class BaseUserChoiceBindingTypePanel extends JPanel
    {
      /**
       * Holds the binding type currently chosen in the panel. Radio-button listeners overwrite it,
       * and getUserChoiceBindingType reads it once OK is pressed. It starts as the hierarchical
       * type, which the graph panel keeps as its default.
       */
      protected int m_nBindingType = DvtEditor.BINDING_TYPE_HIER;

      public int getBindingType()
      {
        return m_nBindingType;
      }
    }

    /**
     * Offers hierarchical and mixed-frequency graph bindings. The inherited BINDING_TYPE_HIER
     * default matches the first button, which is preselected, so no explicit default is written.
     */
    public class GraphUserChoiceBindingTypePanel extends BaseUserChoiceBindingTypePanel
    {
      public GraphUserChoiceBindingTypePanel()
      {
        super();
      }

      /**
       * Builds every child component; the constructor adds none, so this must run before the panel
       * is given to the dialog.
       */
      public void initialize()
      {
        //setup layout
        setLayout(new BorderLayout(5, 10));

        // add description
        MultiLineLabel panelDiscLabel = new MultiLineLabel();
        // The description is word-wrapped and held at exactly three rows, so its height stays the
        // same whatever the resource text's length.
        panelDiscLabel.setTextWrapper(WordWrapper.getTextWrapper());
        String strPanelDesc = DvtBindingResources.getResource("GRAPH_SELECT_BINDING_TYPE_DESC");
        panelDiscLabel.setText(strPanelDesc);
        panelDiscLabel.setPreferredRows(3);
        panelDiscLabel.setMinimumRows(3);
        panelDiscLabel.setMaximumRows(3);
        add(panelDiscLabel, BorderLayout.NORTH);

        //add a button group
        ButtonGroup radioGrp = new ButtonGroup();
        JRadioButton btnHier = new JRadioButton();
        String strHier = DvtBindingResources.getResource("GRAPH_SELECT_ALL_TYPES_BINDING");
        GuiUtils.initializeButton(btnHier, strHier);

        JRadioButton btnMixedFrequency = new JRadioButton();
        String strMixedFrequency = DvtBindingResources.getResource("GRAPH_SELECT_MIXED_FREQUENCY_BINDING");
        GuiUtils.initializeButton(btnMixedFrequency, strMixedFrequency);

        //add the easy access buttons to the panel
        radioGrp.add(btnHier);
        // The ButtonGroup makes the two choices mutually exclusive, so exactly one listener's
        // value is current at a time.
        radioGrp.add(btnMixedFrequency);

        //set the default selection
        btnHier.setSelected(true);

        // setSelected above fires no action event, so the field changes only when the user clicks
        // a button; until then it keeps the hierarchical default.
        btnHier.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            m_nBindingType = DvtEditor.BINDING_TYPE_HIER;
          }
        });

        btnMixedFrequency.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            m_nBindingType = DvtEditor.BINDING_TYPE_MIXED_FREQ;
          }
        });

        //add the binding types to a panel
        JPanel compPanel = new JPanel();
        // Buttons are stacked vertically with a 5-pixel strut between them and placed in the
        // centre, below the description.
        compPanel.setLayout(new BoxLayout(compPanel, BoxLayout.Y_AXIS));
        compPanel.add(btnHier);
        compPanel.add(Box.createVerticalStrut(5));
        compPanel.add(btnMixedFrequency);

        add(compPanel, BorderLayout.CENTER);
      }
    }

    /**
     * Offers bar graph, color, pie graph and point map theme bindings, with bar graph preselected.
     */
    public class MapThemeUserChoiceBindingTypePanel extends BaseUserChoiceBindingTypePanel
    {
      public MapThemeUserChoiceBindingTypePanel()
      {
        super();
      }

      public void initialize()
      {
        //setup layout
        setLayout(new BorderLayout(5, 10));

        //add description
        JLabel panelDiscLabel = new JLabel();
        // Unlike the graph and gantt panels, the description here is a single-line JLabel, so long
        // text is not wrapped.
        String strPanelDesc = DvtBindingResources.getResource("THEME_SELECT_BINDING_TYPE_DESC");
        panelDiscLabel.setText(strPanelDesc);
        add(panelDiscLabel, BorderLayout.NORTH);

        //add a button group
        ButtonGroup radioGrp = new ButtonGroup();
        JRadioButton btnBarGraphMapTheme = new JRadioButton();
        String strBarGraphMapTheme = DvtBindingResources.getResource("THEME_SELECT_BAR_THEME_BINDING");
        GuiUtils.initializeButton(btnBarGraphMapTheme, strBarGraphMapTheme);

        JRadioButton btnColorMapTheme = new JRadioButton();
        String strColorMapTheme = DvtBindingResources.getResource("THEME_SELECT_COLOR_THEME_BINDING");
        GuiUtils.initializeButton(btnColorMapTheme, strColorMapTheme);

        JRadioButton btnPieGraphMapTheme = new JRadioButton();
        String strPieGraphMapTheme = DvtBindingResources.getResource("THEME_SELECT_PIE_THEME_BINDING");
        GuiUtils.initializeButton(btnPieGraphMapTheme, strPieGraphMapTheme);

        JRadioButton btnPointMapTheme = new JRadioButton();
        String strPointMapTheme = DvtBindingResources.getResource("THEME_SELECT_POINT_THEME_BINDING");
        GuiUtils.initializeButton(btnPointMapTheme, strPointMapTheme);

        //add the easy access buttons to the panel
        radioGrp.add(btnBarGraphMapTheme);
        radioGrp.add(btnColorMapTheme);
        radioGrp.add(btnPieGraphMapTheme);
        radioGrp.add(btnPointMapTheme);

        //set the default selection
        btnBarGraphMapTheme.setSelected(true);
        // Selecting a button in code fires no action event, so the default is written to the field
        // directly to match the preselected bar graph button. Without this line, pressing OK
        // untouched would return the inherited hierarchical type.
        m_nBindingType = DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH;

        btnBarGraphMapTheme.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            m_nBindingType = DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH;
          }
        });

        btnColorMapTheme.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            m_nBindingType = DvtEditor.BINDING_TYPE_MAP_THEME_COLOR;
          }
        });

        btnPieGraphMapTheme.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            m_nBindingType = DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH;
          }
        });

        btnPointMapTheme.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            m_nBindingType = DvtEditor.BINDING_TYPE_MAP_THEME_POINT;
          }
        });

        //add the binding types to a panel
        JPanel compPanel = new JPanel();
        compPanel.setLayout(new BoxLayout(compPanel, BoxLayout.Y_AXIS));
        compPanel.add(btnBarGraphMapTheme);
        compPanel.add(Box.createVerticalStrut(5));
        compPanel.add(btnColorMapTheme);
        compPanel.add(Box.createVerticalStrut(5));
        compPanel.add(btnPieGraphMapTheme);
        compPanel.add(Box.createVerticalStrut(5));
        compPanel.add(btnPointMapTheme);

        add(compPanel, BorderLayout.CENTER);
      }
    }

    /**
     * Offers project, resource utilization and scheduling gantt bindings, with project gantt
     * preselected.
     */
    public class GanttUserChoiceBindingTypePanel extends BaseUserChoiceBindingTypePanel
    {
      public GanttUserChoiceBindingTypePanel()
      {
        super();
        // The project gantt default is set in the constructor to match the button preselected in
        // initialize; listeners change it only on user clicks.
        m_nBindingType = DvtEditor.BINDING_TYPE_PROJECT_GANTT;
      }

      public void initialize()
      {
        //setup layout
        setLayout(new BorderLayout(5, 10));

        // add description
        MultiLineLabel panelDiscLabel = new MultiLineLabel();
        panelDiscLabel.setTextWrapper(WordWrapper.getTextWrapper());
        String strPanelDesc = DvtBindingResources.getResource("GANTT_SELECT_BINDING_TYPE_DESC");
        panelDiscLabel.setText(strPanelDesc);
        panelDiscLabel.setPreferredRows(3);
        panelDiscLabel.setMinimumRows(3);
        panelDiscLabel.setMaximumRows(3);
        add(panelDiscLabel, BorderLayout.NORTH);

        //add a button group
        ButtonGroup radioGrp = new ButtonGroup();
        JRadioButton btnProjectGantt = new JRadioButton();
        String strProjectGantt = DvtBindingResources.getResource("GANTT_PROJECT_GANTT_BINDING");
        GuiUtils.initializeButton(btnProjectGantt, strProjectGantt);

        // Each listener writes one fixed type, so the reported value is the last button clicked,
        // or the constructor default if none was.
        btnProjectGantt.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            m_nBindingType = DvtEditor.BINDING_TYPE_PROJECT_GANTT;
          }
        });

        JRadioButton btnResource = new JRadioButton();
        String strResource = DvtBindingResources.getResource("GANTT_RESOURCE_UTILIZATION_GANTT_BINDING");
        GuiUtils.initializeButton(btnResource, strResource);

        btnResource.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            m_nBindingType = DvtEditor.BINDING_TYPE_RESOURCE_UTILIZATION_GANTT;
          }
        });

        JRadioButton btnSchedulingGantt = new JRadioButton();
        String strSchedulingGantt = DvtBindingResources.getResource("GANTT_SCHEDULING_GANTT_BINDING");
        GuiUtils.initializeButton(btnSchedulingGantt, strSchedulingGantt);

        btnSchedulingGantt.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            m_nBindingType = DvtEditor.BINDING_TYPE_SCHEDULING_GANTT;
          }
        });

        //add the easy access buttons to the panel
        radioGrp.add(btnProjectGantt);
        radioGrp.add(btnResource);
        radioGrp.add(btnSchedulingGantt);

        //set the default selection
        btnProjectGantt.setSelected(true);

        JPanel compPanel = new JPanel();
        compPanel.setLayout(new BoxLayout(compPanel, BoxLayout.Y_AXIS));
        compPanel.add(btnProjectGantt);
        compPanel.add(Box.createVerticalStrut(5));
        compPanel.add(btnResource);
        compPanel.add(Box.createVerticalStrut(5));
        compPanel.add(btnSchedulingGantt);

        add(compPanel, BorderLayout.CENTER);
      }
    }

  /**
   * Shows the user a dialog containing the user choice binding type panel. If OK is clicked, returns the binding
   * type, else returns -1.
   */
  protected int getUserChoiceBindingType(String strTitle, BaseUserChoiceBindingTypePanel userChoicePanel)
  {
    // The dialog is parented to the IDE main window and shows the caller's title; the third
    // argument is passed to JEWTDialog unchanged.
    JEWTDialog mDlg = JEWTDialog.createDialog(Ide.getMainWindow(), strTitle, 7);
    // OK can be enabled from the start because each panel always has a preselected choice with a
    // matching stored type.
    mDlg.setOKButtonEnabled(true);
    mDlg.setContent(userChoicePanel);

    // runDialog returns true only when OK is pressed. The type is read from the panel afterwards,
    // so it reflects the user's last click or the panel's default.
    boolean okClicked = mDlg.runDialog();

    if(okClicked)
    {
      return userChoicePanel.getBindingType();
    }
    else
    {
      // Any outcome other than OK yields -1, the same value getBindingType uses for unknown
      // elements, so showEditor handles both alike.
      return -1;
    }
  }

  /**
   * Returns the user choice gantt binding type. The user chooses between
   * project, resource utilization and scheduling gantt bindings.
   * @return The user choice gantt binding type.
   */

  public int getGanttUserChoiceBindingType(String strElemName)
  {
    String title = DvtBindingResources.getResource("GANTT_SELECT_BINDING_TYPE_TITLE");

    GanttUserChoiceBindingTypePanel ganttPanel  = new GanttUserChoiceBindingTypePanel();

    // The help topic is attached to the panel itself, so help asked for from inside the dialog
    // resolves to the gantt binding-type page.
    HelpSystem.getHelpSystem().registerTopic(ganttPanel, "f1_dvt_gantt_binding_type_html");

    // Components are built here rather than in the constructor, and must exist before the panel
    // becomes the dialog content.
    ganttPanel.initialize();

    // The result is BINDING_TYPE_PROJECT_GANTT, BINDING_TYPE_RESOURCE_UTILIZATION_GANTT,
    // BINDING_TYPE_SCHEDULING_GANTT, or -1 when not confirmed.
    return getUserChoiceBindingType(title, ganttPanel);
  }

  /**
   * Returns the user choice map theme binding type. The user chooses between
   * bar graph, color, pie graph and point themes.
   * @return The user choice map theme binding type.
   */

  public int getMapThemeUserChoiceBindingType(String strElemName)
  {
    String title = DvtBindingResources.getResource("MAP_THEME_SELECT_BINDING_TYPE_TITLE");

    MapThemeUserChoiceBindingTypePanel mapThemePanel  = new MapThemeUserChoiceBindingTypePanel();

    // The help topic is attached to the panel, so help from the dialog resolves to the map
    // binding-type page.
    HelpSystem.getHelpSystem().registerTopic(mapThemePanel, "f1_dvt_geomap_binding_type_html");

    mapThemePanel.initialize();

    // Without a click the result is BINDING_TYPE_MAP_THEME_BAR_GRAPH, the default set in
    // initialize; it is -1 when not confirmed.
    return getUserChoiceBindingType(title, mapThemePanel);
  }

  /**
   * Returns the user choice graph binding type. The user chooses whether
   * binding needs to be for hier or mixed frequency paradigm.
   * @return The user choice graph binding type.
   */

  public int getGraphUserChoiceBindingType(String strElemName)
  {
    String title = DvtBindingResources.getResource("GRAPH_SELECT_BINDING_TYPE_TITLE");

    GraphUserChoiceBindingTypePanel graphPanel  = new GraphUserChoiceBindingTypePanel();

    // The help topic is attached to the panel, so help from the dialog resolves to the graph
    // binding-type page.
    HelpSystem.getHelpSystem().registerTopic(graphPanel, "f1_dvt_graph_binding_type_html");

    graphPanel.initialize();

    // The result is BINDING_TYPE_HIER or BINDING_TYPE_MIXED_FREQ, or -1 when not confirmed.
    // showEditor then applies the mixed-frequency setup only for the second.
    return getUserChoiceBindingType(title, graphPanel);
  }
}
