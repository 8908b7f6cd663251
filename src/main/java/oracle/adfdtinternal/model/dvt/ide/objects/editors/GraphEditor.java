/*
 * Configures the IDE editor for graph control bindings. It picks a binding panel from the invoke
 * mode, the binding type and the graph category held in the shared binding UI context. It connects
 * that panel to the context and to this editor, and for new bindings it writes the graph type name
 * onto the control binding. The help topic and the instruction text both come from the same
 * context. The instruction label is kept in a field so that the hierarchical/rowset toggle can
 * refresh its text later, and a static table maps graph type names to the resource keys of their
 * instruction text.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.GraphBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.DataSourcePickerPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.MixedFrequencyPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.RowsetBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier.HierBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier.HierBindPanelModel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier.HierRowsetBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview.PreviewRuntime;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.GraphBindingPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.dss.graph.Graph;
import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.RichHintLabel;

/**
 * The GraphEditor provides specific behavior for creation and editing of
 * graph bindings.
 */
public class GraphEditor extends CubicHierEditor
{
    /**
     * Holds the label most recently built by getInstructionTextComponent. The item listener in
     * getHierRowsetEditPanel refreshes this label's text, and builds one first if it is still
     * null.
     */
    protected RichHintLabel m_iTextComp = null;
    /**
     * Becomes true when the toggle panel fires a SELECTED item event and false on any other state
     * change. getInstructionText checks it before anything else, so the hierarchical description
     * overrides the per-type text.
     */
    protected boolean       m_isHierPanel = false;

    /**
     * Creates a GraphEditor.
     * @param ctrlDef The object being edited.
     */
    public GraphEditor(ControlBinding ctrlDef) {

      super(ctrlDef);
      // This is only the starting help topic; createBindingUiPanel and getRowsetEditPanel may
      // replace it once a panel is chosen.
      setHelpUrl("f1_dvt_graph_overview_html");
     }
    /**
     * Tests the categories in this order and the first match wins. With no binding UI context the
     * category is null, nothing matches, and the overview topic is returned; the generic GRAPH
     * category also falls through to it. For example, BAR returns the bar_line_area anchor.
     */
    protected String getHelpTopicID()
    {
      String strHelpTopicID="f1_dvt_graph_overview_html";
      // The empty branch keeps the overview topic for mixed frequency graphs and stops every later
      // test.
      if(isMixedFrequencyGraph()) {
      }
      else if (isAreaGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#bar_line_area";
      }
      else if (isBarGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#bar_line_area";
      }
      else if (isHorizontalBarGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#bar_line_area";
      }
      else if (isBubbleGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#bubble";
      }
      else if (isCombinationGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#combo";
      }
      else if (isFunnelGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#funnel";
      }
      else if (isLineGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#bar_line_area";
      }
      else if (isParetoGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#pareto";
      }
      else if (isPieGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#pie_ring";
      }
      else if (isRingGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#pie_ring";
      }
      else if (isPolarGraph()) {
        // Polar graphs share the scatter anchor instead of having one of their own.
        strHelpTopicID="dvt_ref_config_graph_types.html#scatter";
      }
      else if (isRadarGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#radar";
      }
      else if (isScatterGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#scatter";
      }
      else if (isStockGraph()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#stock";
      }
      else if (isSparkchart()) {
        strHelpTopicID="dvt_ref_config_graph_types.html#spark";
      }
      return strHelpTopicID;
    }

    /**
     * Each category predicate compares the enum constant by identity, so all of them return false
     * when getGraphCategory returns null.
     */
    protected boolean isSparkchart() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.SPARKCHART);
    }
    protected boolean isMixedFrequencyGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.MIXED_FREQUENCY);
    }
    protected boolean isAreaGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.AREA);
    }

    protected boolean isBarGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.BAR);
    }


    protected boolean isHorizontalBarGraph() {
        return (getGraphCategory() ==
                BindingUiContext.GraphCategory.HORIZONTAL_BAR);
    }

    protected boolean isBubbleGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.BUBBLE);
    }

    protected boolean isCombinationGraph() {
        return (getGraphCategory() ==
                BindingUiContext.GraphCategory.COMBINATION);
    }

    protected boolean isFunnelGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.FUNNEL);
    }

    protected boolean isLineGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.LINE);
    }
    protected boolean isParetoGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.PARETO);
    }
    protected boolean isPieGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.PIE);
    }
    protected boolean isRingGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.RING);
    }
    protected boolean isPolarGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.POLAR);
    }
    protected boolean isRadarGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.RADAR);
    }
    protected boolean isScatterGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.SCATTER);
    }
    protected boolean isStockGraph() {
        return (getGraphCategory() == BindingUiContext.GraphCategory.STOCK);
    }
    /**
     * Returns null when no binding UI context has been set, which lets callers compare with ==
     * without a null check.
     */
    protected BindingUiContext.GraphCategory getGraphCategory() {
      BindingUiContext.GraphCategory graphCategory = null;
      if (getBindingUiContext() != null)
      {
        graphCategory = getBindingUiContext().getGraphCategory();
      }
      return graphCategory;
      }

  /**
   * Builds a new label on every call and overwrites m_iTextComp, so later toggle events update
   * only the newest label.
   */
  protected JComponent getInstructionTextComponent() {
    RichHintLabel richTextComp = new RichHintLabel();
    richTextComp.setHtmlText(getInstructionText());
    richTextComp.setForeground(Colors.HINT_TEXT);
    m_iTextComp = richTextComp;
    
    // The "configuring_graph" action depends on the category. For a specific graph category it
    // sends an F1 key press and release through java.awt.Robot to whatever component has focus.
    // For the generic GRAPH category it opens the local configuring document in a browser.
    richTextComp.registerAction("configuring_graph",
                                new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
          try {
              // Any Throwable is caught, including one from creating the Robot or from a missing
              // context, so a failed click simply does nothing.
              if(getBindingUiContext().getGraphCategory() != BindingUiContext.GraphCategory.GRAPH) {
                Robot robot = new Robot();
                robot.keyPress(KeyEvent.VK_F1);
                robot.keyRelease(KeyEvent.VK_F1);
            }
            else {
              URL configuringGraphTypesUrl = getConfiguringGraphTypesDocumentUrl();
              // A null URL means no browser is launched.
              if(configuringGraphTypesUrl != null) {
                  BrowserRunner browserRunner = BrowserRunner.getBrowserRunner();
                  browserRunner.runBrowserOnURL(configuringGraphTypesUrl, null, null);
              }
                
            }
          }
          catch (Throwable t) {
              // fail silently
          }
        }
    }
                );
    return richTextComp;
  }

  /**
   * Builds the file path in the platform's separator style and returns it as a file URL. For
   * example, a home of /opt/ide, with or without a trailing slash, becomes
   * /opt/ide/dvt/doc/configuring_graph_types.html.
   */
  protected URL getConfiguringGraphTypesDocumentUrl() {
      StringBuffer strUrl = new StringBuffer(Ide.getOracleHomeDirectory());
      // Do not assume that the Oracle home has a trailing File separator
      // Carefully append one conditionally.
      if (!strUrl.toString().endsWith(File.separator)) {
          strUrl = strUrl.append(File.separator);
      }
      strUrl = strUrl.append("dvt");
      strUrl = strUrl.append(File.separator);
      strUrl = strUrl.append("doc");
      strUrl = strUrl.append(File.separator);
      strUrl = strUrl.append("configuring_graph_types.html");
      return URLFactory.newFileURL(strUrl.toString());
  }

  /**
   * Creates and returns a panel for managing the binding to a Graph.
   * Initializes the panel's UI context, initialize()'s it and then
   * returns the panel.
   *
   * @return A panel for managing the primary aspects of the editor.
   */
  protected BasePanel createBindingUiPanel() {
      BasePanel bindPanel = null;
      // Returns null when the invoke mode is neither DND-new nor page-def. It also returns null
      // for DND-new with an unrecognized binding type. In both cases the wiring below is skipped.
      int nInvokeMode = getInvokeMode();
      int nBindingType = getBindingType();
      // Binding types: 1 rowset, 2 hierarchical, 3 mixed frequency.
      if( DvtEditor.INVOKE_MODE_DND_NEW == nInvokeMode ) {
          if( DvtEditor.BINDING_TYPE_ROWSET == nBindingType )
              bindPanel = getRowsetEditPanel();
          else if( DvtEditor.BINDING_TYPE_HIER == nBindingType )
              bindPanel = getHierRowsetEditPanel();
          else if( DvtEditor.BINDING_TYPE_MIXED_FREQ == nBindingType ) {
              // Mixed frequency goes through getRowsetEditPanel, which may set its own help topic.
              // The setHelpUrl call right after it must stay second so that the mixed-frequency
              // topic wins.
              bindPanel = getRowsetEditPanel();
              setHelpUrl("f1_dvt_graph_mixed_freq_html");
          }
      }
      else if( fromPageDef() ) {
          if( DvtEditor.BINDING_TYPE_MIXED_FREQ == nBindingType ) {
              bindPanel = getRowsetEditPanel();
              setHelpUrl("f1_dvt_graph_mixed_freq_html");
          }
          // If the data source picker is hidden, display the rowset panel
          // where the data source picker panel would otherwise be.
          else if( hideDataSourcePicker() &&
                   DvtEditor.BINDING_TYPE_ROWSET == nBindingType  )
              bindPanel = getRowsetEditPanel();
          else
              bindPanel = getHierRowsetEditPanel();

          // Left-justify.
          if( DvtEditor.BINDING_TYPE_MIXED_FREQ != nBindingType )
            bindPanel.setIndent( 0 );
      }

      if( bindPanel != null )
      {
        // The panel is given the context and this editor before its initialize() call runs.
        bindPanel.setBindingUiContext( getBindingUiContext() );
        bindPanel.setEditor(this);
        bindPanel.initialize();

        //Setting an empty border for the Binding panel which is to
        //the right of the DataSourcePicker panel. The border values used to achieve
        //a good look are Top=5, Left=10,Bottom=5,Right=5.
        bindPanel.setBorder(BorderFactory.createEmptyBorder(5,10,5,5));
        // Set the type attribute on the control binding.
        ControlBinding controlBinding = getControlDef();
        if(getBindingUiContext() != null &&
           controlBinding != null) {
          String graphTypeName  =  getBindingUiContext().getGraphTypeName();
          // The type attribute is written only for new bindings, that is, when isEditBinding() is
          // false, and only when the type name is non-empty.
          if(graphTypeName != null &&
              graphTypeName.length() > 0 && !isEditBinding()) {
            // Sparkchart type names are shortened before being stored: BAR_VERT_CLUST becomes
            // "bar" and BAR_VERT_FLOAT_STACK becomes "floatingBar". Any other sparkchart name is
            // stored unchanged.
            if (getBindingUiContext().getGraphCategory() == BindingUiContext.GraphCategory.SPARKCHART) {
                if (graphTypeName.equals("LINE_VERT_ABS"))
                    graphTypeName = "line";
                else if (graphTypeName.equals("BAR_VERT_CLUST"))
                    graphTypeName = "bar";
                else if (graphTypeName.equals("AREA_VERT_ABS"))
                    graphTypeName = "area";
                else if (graphTypeName.equals("BAR_VERT_FLOAT_STACK"))
                    graphTypeName = "floatingBar";
            }
            controlBinding.setAttribute("type",  graphTypeName);
          }

        }

      }    
    return bindPanel;
  }

  /**
   * Creates and returns a panel for selecting a data source for the binding.
   *
   * @param bindingUiPanel The panel with which the returned panel must
   * communicate for binding to the appropriate data.
   *
   * @return A panel for selecting a data source for the binding
   */
  protected BasePanel getDataSourcePickerPanel( BasePanel bindingUiPanel )
  {
    // Returns null when the picker is hidden or the editor was not opened from a page definition.
    // On the page-def path, bindingUiPanel must be non-null because its class is queried.
    if( hideDataSourcePicker() )
      return null;

    DataSourcePickerPanel dataSourcePickerPanel = null;
    if( fromPageDef() ) {
      dataSourcePickerPanel =
        new DataSourcePickerPanel(bindingUiPanel, getControlDef());
      // This test holds for HierRowsetBindPanel and its subclasses, and only those panels are told
      // which picker they are paired with.
      if( HierRowsetBindPanel.class.isAssignableFrom( bindingUiPanel.getClass() ) )
        ((HierRowsetBindPanel)bindingUiPanel).setDataSourcePickerPanel( dataSourcePickerPanel );
      dataSourcePickerPanel.setBindingUiContext( getBindingUiContext() );

      dataSourcePickerPanel.setEditor(this);

      dataSourcePickerPanel.initialize();
    }

    return dataSourcePickerPanel;
  }

  /**
   * Returns a panel for binding to a rowset.
   */
  protected BasePanel getRowsetEditPanel() {
      BasePanel basePanel = null;
      // A specific graph category gets a GraphBindingPanel and also resets the help topic from
      // getHelpTopicID. The generic GRAPH category gets a MixedFrequencyPanel or a RowsetBindPanel
      // depending on the binding type. This method needs a non-null binding UI context.
      if(getBindingUiContext().getGraphCategory() != BindingUiContext.GraphCategory.GRAPH) {
          basePanel = new GraphBindingPanel(getControlDef());
          setHelpUrl(getHelpTopicID());
      }      
      else if( DvtEditor.BINDING_TYPE_MIXED_FREQ == getBindingType() )
      {
          basePanel = new MixedFrequencyPanel(getControlDef());
      }
      else {
          basePanel = new RowsetBindPanel( getControlDef() );
      }
      return basePanel;
  }

  /**
   * Returns a panel that switches between hierarchical and rowset binding,
   * updating the instruction text when the selection changes.
   */
  protected BasePanel getHierRowsetEditPanel() {
      // The control definition is cast to CtrlCubicHier, so any other control type throws
      // ClassCastException here.
      HierBindPanelModel hierPanelModel =
          new HierBindPanelModel((CtrlCubicHier)getControlDef(), this);
      // Both the hierarchical panel and the rowset panel are built up front for the toggle panel.
      // Because getRowsetEditPanel is called here, this step can also change the help topic.
      HierRowsetBindPanel hierPanel =
          new HierRowsetBindPanel(getControlDef(),
                                  new HierBindPanel(getControlDef(),
                                  hierPanelModel), getRowsetEditPanel());

      hierPanel.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {

                // The flag follows the item state, true on SELECTED and false otherwise; it is set
                // before the text is recomputed.
                m_isHierPanel = e.getStateChange() ==
            ItemEvent.SELECTED;
                // If no instruction label exists yet, one is built here, and that also stores it
                // in m_iTextComp.
                if(m_iTextComp == null)
                    m_iTextComp = (RichHintLabel)getInstructionTextComponent();
                m_iTextComp.setHtmlText(getInstructionText());                
            }

        });
      return hierPanel;
  }

  public void applyViewXML()
  {
    // _control is cast to Graph and laid out together with the current binding UI context.
    GraphBindingUtils.applyQuickStartLayout(getBindingUiContext(),
                                            (Graph)_control);
  }

  /**
   * Gets the preview runtime object used by the preview panels.
   */
  public PreviewRuntime getPreviewRuntime()
  {
    return _pr;
  }

  /**
   * Gets the preview classloader used by the preview runtime.
   */
  public URLClassLoader getPreviewClassLoader()
  {
    return _previewClassLoader;
  }

    /**
     * The hierarchical flag wins first. The generic GRAPH category gets an empty string. Any other
     * category looks up "<type>_instText", or "<type>_SPARKCHART_instText" for sparkcharts, in
     * m_rowsetTextMap and resolves the stored resource key. For example, type PIE_BAR gives key
     * PIE_BAR_instText and resource GRAPH_PIE_BAR_DIALOG_DESC.
     */
    protected String getInstructionText() {
        String strInstruction = "";
        if(m_isHierPanel)
            return DvtBindingResources.getResource("GRAPH_CREATE_HIER_BINDING_DESC");
        if(getBindingUiContext().getGraphCategory() !=
           BindingUiContext.GraphCategory.GRAPH) {
           // This reads the full type name from the context, such as LINE_VERT_ABS, not the short
           // sparkchart name that createBindingUiPanel writes to the type attribute.
           String strTypeName =  getBindingUiContext().getGraphTypeName();
           BindingUiContext.GraphCategory graphCategoryName = getBindingUiContext().getGraphCategory();
            
          if( strTypeName != null &&
              strTypeName.length() > 0 )
          {          
              String instTextKeyName = null;
              // For a sparkchart, LINE_VERT_ABS looks up LINE_VERT_ABS_SPARKCHART_instText and
              // gets SPARKCHART_LINE_VERT_ABS_DIALOG_DESC.
              if (graphCategoryName != BindingUiContext.GraphCategory.SPARKCHART)
                  instTextKeyName = (String)(m_rowsetTextMap.get(strTypeName + "_instText"));
              else
                  instTextKeyName = (String)(m_rowsetTextMap.get(strTypeName + "_SPARKCHART_instText"));
              // An unmapped type name or an empty key falls through to the empty instruction
              // string.
              if( instTextKeyName != null &&
                  instTextKeyName.length() > 0 )
              {
                return DvtBindingResources.getResource( instTextKeyName );
              }
          }
        }
        return strInstruction;
    }

  // maps the graph type name to the resource key of its instruction text
  protected static final Map m_rowsetTextMap = new HashMap();

  /**
   * Every key ends in "_instText", and many types share one description; for example, all five
   * vertical area variants map to GRAPH_AREA_DIALOG_DESC. The raw Map holds only String values,
   * which getInstructionText casts back.
   */
  static
  {
    m_rowsetTextMap.put( "AREA_VERT_ABS_instText",
                         "GRAPH_AREA_DIALOG_DESC" );
    m_rowsetTextMap.put( "AREA_VERT_ABS_SPLIT2Y_instText",
                         "GRAPH_AREA_DIALOG_DESC" );
    m_rowsetTextMap.put( "AREA_VERT_PERCENT_instText",
                         "GRAPH_AREA_DIALOG_DESC" );
    m_rowsetTextMap.put( "AREA_VERT_STACK_instText",
                         "GRAPH_AREA_DIALOG_DESC" );
    m_rowsetTextMap.put( "AREA_VERT_STACK_SPLIT2Y_instText",
                         "GRAPH_AREA_DIALOG_DESC" );

    m_rowsetTextMap.put( "BAR_VERT_CLUST_instText",
                         "GRAPH_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_VERT_CLUST2Y_instText",
                         "GRAPH_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_VERT_CLUST_SPLIT2Y_instText",
                         "GRAPH_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_VERT_PERCENT_instText",
                         "GRAPH_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_VERT_STACK_instText",
                         "GRAPH_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_VERT_STACK2Y_instText",
                         "GRAPH_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_VERT_STACK_SPLIT2Y_instText",
                         "GRAPH_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_VERT_FLOAT_STACK_instText",
                         "GRAPH_BAR_DIALOG_DESC" );

    m_rowsetTextMap.put( "BAR_HORIZ_CLUST_instText",
                         "GRAPH_HORZ_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_HORIZ_CLUST_2Y_instText",
                         "GRAPH_HORZ_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_HORIZ_CLUST_SPLIT2Y_instText",
                         "GRAPH_HORZ_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_HORIZ_PERCENT_instText",
                         "GRAPH_HORZ_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_HORIZ_STACK_instText",
                         "GRAPH_HORZ_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_HORIZ_STACK_2Y_instText",
                         "GRAPH_HORZ_BAR_DIALOG_DESC" );
    m_rowsetTextMap.put( "BAR_HORIZ_STACK_SPLIT2Y_instText",
                         "GRAPH_HORZ_BAR_DIALOG_DESC" );

    m_rowsetTextMap.put( "LINE_VERT_ABS_instText",
                         "GRAPH_LINE_DIALOG_DESC" );
    m_rowsetTextMap.put( "LINE_VERT_ABS_2Y_instText",
                         "GRAPH_LINE_DIALOG_DESC" );
    m_rowsetTextMap.put( "LINE_VERT_ABS_SPLIT2Y_instText",
                         "GRAPH_LINE_DIALOG_DESC" );
    m_rowsetTextMap.put( "LINE_VERT_PERCENT_instText",
                         "GRAPH_LINE_DIALOG_DESC" );
    m_rowsetTextMap.put( "LINE_VERT_STACK_instText",
                         "GRAPH_LINE_DIALOG_DESC" );
    m_rowsetTextMap.put( "LINE_VERT_STACK_2Y_instText",
                         "GRAPH_LINE_DIALOG_DESC" );
    m_rowsetTextMap.put( "LINE_VERT_STACK_SPLIT2Y_instText",
                         "GRAPH_LINE_DIALOG_DESC" );
    // The mixed-frequency line type reuses the plain line description.
    m_rowsetTextMap.put( "LINE_MIXED_FREQUENCY_instText",
                         "GRAPH_LINE_DIALOG_DESC" );

    m_rowsetTextMap.put( "COMBINATION_VERT_ABS_instText",
                         "GRAPH_COMBO_DIALOG_DESC" );
    m_rowsetTextMap.put( "COMBINATION_VERT_ABS_2Y_instText",
                         "GRAPH_COMBO_DIALOG_DESC" );

    // Pareto graphs reuse the bar description.
    m_rowsetTextMap.put( "PARETO_instText",
                         "GRAPH_BAR_DIALOG_DESC" );

    m_rowsetTextMap.put( "PIE_instText",
                         "GRAPH_PIE_DIALOG_DESC" );
    m_rowsetTextMap.put( "PIE_MULTI_instText",
                         "GRAPH_PIE_DIALOG_DESC" );
    m_rowsetTextMap.put( "PIE_BAR_instText",
                         "GRAPH_PIE_BAR_DIALOG_DESC" );

    m_rowsetTextMap.put( "RING_instText",
                         "GRAPH_RING_DIALOG_DESC" );
    m_rowsetTextMap.put( "RING_MULTI_instText",
                         "GRAPH_RING_DIALOG_DESC" );
    m_rowsetTextMap.put( "RING_BAR_instText",
                         "GRAPH_RING_BAR_DIALOG_DESC" );

    m_rowsetTextMap.put( "POLAR_instText",
                         "GRAPH_POLAR_DIALOG_DESC" );

    m_rowsetTextMap.put( "RADAR_LINE_instText",
                         "GRAPH_RADAR_DIALOG_DESC" );

    m_rowsetTextMap.put( "SCATTER_instText",
                         "GRAPH_SCATTER_DIALOG_DESC" );
    m_rowsetTextMap.put( "SCATTER_2Y_instText",
                         "GRAPH_SCATTER_DIALOG_DESC" );
    m_rowsetTextMap.put( "BUBBLE_instText",
                         "GRAPH_BUBBLE_DIALOG_DESC" );
    m_rowsetTextMap.put( "BUBBLE_2Y_instText",
                         "GRAPH_BUBBLE_DIALOG_DESC" );

    m_rowsetTextMap.put( "STOCK_HILO_CLOSE_instText",
                         "GRAPH_STOCK_HILO_CLOSE_DIALOG_DESC" );
    m_rowsetTextMap.put( "STOCK_HILO_CLOSE_VOLUME_instText",
                         "GRAPH_STOCK_HILO_CLOSE_VOLUME_DIALOG_DESC" );
    m_rowsetTextMap.put( "STOCK_OHLC_CANDLE_instText",
                         "GRAPH_STOCK_OPEN_HILO_CLOSE_DIALOG_DESC" );
    m_rowsetTextMap.put( "STOCK_OHLC_CANDLE_VOLUME_instText",
                         "GRAPH_STOCK_DIALOG_DESC" );
    m_rowsetTextMap.put( "STOCK_CANDLE_instText",
                         "GRAPH_STOCK_CANDLE_DIALOG_DESC" );
    m_rowsetTextMap.put( "STOCK_CANDLE_VOLUME_instText",
                         "GRAPH_STOCK_CANDLE_VOLUME_DIALOG_DESC" );
    m_rowsetTextMap.put("STOCK_OPEN_HILO_CLOSE_instText",
                         "GRAPH_STOCK_OPEN_HILO_CLOSE_DIALOG_DESC" );
    m_rowsetTextMap.put("STOCK_VOLUME_instText","GRAPH_STOCK_DIALOG_DESC" );
    m_rowsetTextMap.put("FUNNEL_instText","GRAPH_FUNNEL_DIALOG_DESC" );
    // The four sparkchart entries add the SPARKCHART infix to the type name. They cover exactly
    // the four type names that createBindingUiPanel shortens for sparkcharts.
    m_rowsetTextMap.put("LINE_VERT_ABS_SPARKCHART_instText",
                        "SPARKCHART_LINE_VERT_ABS_DIALOG_DESC");
    m_rowsetTextMap.put("BAR_VERT_CLUST_SPARKCHART_instText",
                        "SPARKCHART_BAR_VERT_CLUST_DIALOG_DESC");
    m_rowsetTextMap.put("BAR_VERT_FLOAT_STACK_SPARKCHART_instText",
                          "SPARKCHART_BAR_VERT_FLOAT_STACK_DIALOG_DESC");
    m_rowsetTextMap.put("AREA_VERT_ABS_SPARKCHART_instText",
                           "SPARKCHART_AREA_VERT_ABS_DIALOG_DESC");
  }

}
