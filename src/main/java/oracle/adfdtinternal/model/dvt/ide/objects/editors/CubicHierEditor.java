/*
 * Builds the binding editor for a data visualization component. The editor has a configuration tab
 * that holds a binding panel supplied by a subclass, and a preview tab that renders live data.
 * Edits reach the binding definition through validateEditPanel and saveToDef. invokePreview then
 * shows a waiting panel, builds a URLClassLoader from the project and library class paths, and
 * runs PreviewRuntime.fetchData on a background thread, passing this editor. Results land in
 * updateUI, which shows either the control panel holding the graph or crosstab, or the status
 * panel with a message; the _updateUIDone flag lets only the first report of each preview take
 * effect. When the context carries a DVT control binding, the whole dialog runs inside a page
 * definition transaction.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.FocusManager;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;

import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdt.model.datacontrols.JUDTAdapterDataControl;
import oracle.adfdt.model.dvt.objects.CtrlPivotTable;
import oracle.adfdt.model.dvt.util.CtrlUtils;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.model.objects.PageMap;
import oracle.adfdt.model.objects.PageMapEntry;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview.MixedFrequencenyGraphTypes;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview.PreviewADFContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.preview.PreviewRuntime;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.GraphBindingPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.ScatterPolarGraphPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.AttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TextColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTCtrlHierEditor;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.crosstab.Crosstab;
import oracle.dss.dataView.Dataview;
import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.Graph;
import oracle.dss.graph.gui.GraphType;
import oracle.dss.pagingControl.ViewPagingControl;
import oracle.dss.util.DataDirector;
import oracle.ide.Context;
import oracle.ide.Version;
import oracle.ide.cmd.SaveAllCommand;
import oracle.ide.controls.DescriptionScrollPane;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.model.ApplicationContent;

import org.w3c.dom.Element;

/**
 * Editor shared by graph-style bindings: subclasses supply the binding panel and may replace the
 * previewed control, while this class owns the tab layout, the preview life cycle and the graph
 * type controls.
 */
public class CubicHierEditor extends JUDTCtrlHierEditor implements DvtEditor
{
  
  /**
   * The three values of _editing_mode; initGraphType chooses one, and createControlPanel uses it
   * to decide which graph type controls to show.
   */
  private static int INSERT_SIMPLE_GRAPH = 0;
  private static int INSERT_COMPLEX_GRAPH = 1;
  private static int EDITING_BINDING = 2;
  
  /**
   * Stays EDITING_BINDING until initGraphType runs; createControl calls initGraphType, so the
   * value is settled before createControlPanel reads it.
   */
  private int _editing_mode = EDITING_BINDING;
  
  /**
   * Graph type read from the root element's graphType attribute when a complex graph is inserted,
   * or -1 when the attribute was absent; unchecking the use-graph-type box restores the attribute
   * from this value.
   */
  protected int m_nOriginalGraphType = -1;
  /**
   * Set when the category is mixed frequency or the root has a timeAxisType attribute; the graph
   * type dialog then gets a MixedFrequencenyGraphTypes converter.
   */
  protected boolean m_isMixedFrequencyGraph = false;

  /**
   * Must be set before createControl or initGraphType run, because both read the RootNode entry
   * and the graph category from it without a null check.
   */
  protected BindingUiContext m_hBindingUiContext = null;
  
  /**
   * Container for the preview tab; its children are swapped between _waitingPanel, _controlPanel
   * and _statusPanel as a preview runs.
   */
  protected JPanel _previewPanel=null;
  protected JPanel _waitingPanel=null;
  protected JPanel _controlPanel=null;
  protected DescriptionScrollPane _statusPanel=null;
  /**
   * Created once, lazily, by createControlPanel and then reused for every preview; updateUI feeds
   * it a new DataDirector each time.
   */
  protected Dataview _control=null;
  protected JButton _graphTypeButton = null;
  protected JCheckBox _useGraphTYpe = null;
  /**
   * Guard read by updateUI: once a result or message has been shown, later calls are ignored until
   * invokePreview or PreviewGraph clears it.
   */
  protected boolean _updateUIDone = false;
  /**
   * Exists only for non-sparkchart bindings; it is disabled while a preview fetch is running and
   * enabled again by updateUI.
   */
  protected JTabbedPane _tab = null;
  /**
   * Reused across previews; stopPreviewRuntime drops it so that the next initializePreviewRuntime
   * creates and initializes a fresh one.
   */
  protected PreviewRuntime _pr = null;
  /**
   * Rebuilt on every preview and installed as the context class loader of the preview thread.
   */
  protected URLClassLoader _previewClassLoader=null;
  
  protected oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel m_bindingUiPanel = null;
  /**
   * True only while saveToDefFromPreview is running, so the binding panel can tell a save made for
   * preview from a final save.
   */
  private boolean m_isCalledFromPreview = false;

  protected boolean _previewPanelsCreated = false; // false if preview panels haven't been created, true if they have
  
  public CubicHierEditor(oracle.adfdt.model.objects.ControlBinding def)
  {
    super(def);
  }

  public oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel getBindingUiPanel()
  {
    return m_bindingUiPanel;
  }
  
  protected void setBindingUiPanel(oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel bindingUiPanel)
  {
    m_bindingUiPanel = bindingUiPanel;
  }

  public void initFromDef()
  {
  }

  /**
   * Any PropertyVetoException propagates to invokePreview; when the preview was started from the
   * tab change listener, this sends the user back to the configuration tab.
   */
  public void validateEditPanel() throws java.beans.PropertyVetoException
  {
    if(getBindingUiPanel() != null)
          getBindingUiPanel().validateEditPanel(this);
  }
  
  public void previewStarted()
  {
    if(getBindingUiPanel() != null)
      getBindingUiPanel().previewStarted();
  }  
  
  public void previewCompleted(String strException)
  {
    if(getBindingUiPanel() != null)
          getBindingUiPanel().previewCompleted(strException);
  }  
  
  public void saveToDef()
  {
    if(getBindingUiPanel() != null)
          getBindingUiPanel().saveToDef(this);
  }

  public boolean isCalledFromPreview()
  {
    return m_isCalledFromPreview;
  }

  /**
   * The flag is raised only around this call, so isCalledFromPreview reports true only to code
   * reached from the nested saveToDef.
   */
  public void saveToDefFromPreview()
  {
    m_isCalledFromPreview = true;
    saveToDef();
    m_isCalledFromPreview = false;
  }
  
  public void applyViewXML()
  {
  }

  public void updateUIDone(boolean b)
  {
    _updateUIDone = b;
  }

  public boolean isUpdateUIDone()
  {
    return _updateUIDone;
  }
  
  protected oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel createBindingUiPanel()
  {
    return null;
  }

  /**
   * updateUI runs first so the message replaces the waiting panel, unless a result was already
   * shown. Clearing _pr then forces the next preview to build a new runtime instead of reusing the
   * stopped one.
   */
  protected void stopPreviewRuntime(String strMessage)
  {
    updateUI(null, strMessage);
    if (_pr!=null)
      _pr.setStop(true);
    _pr=null;      
  }
  
  protected JComponent getInstructionTextComponent()
  {
    return null; //Child classes can return a component to show above the data source picker panel.
  }
  
  /**
   * Returns null when the subclass supplies no binding panel. Otherwise it stacks up to three grid
   * rows: optional instruction text, optional data source picker, and the main content. The main
   * content is the binding panel inside tabs, or, for sparkcharts, the bare binding panel with no
   * preview tab.
   */
  protected JPanel createEditPanel()
  {
    setBindingUiPanel(createBindingUiPanel());
    if (null == getBindingUiPanel())
    {
      return null;
    }

    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new GridBagLayout());

    int gridy = 0;
    boolean _isSparkchart = true;
    if(getBindingUiContext().getGraphCategory() != BindingUiContext.GraphCategory.SPARKCHART) 
    {
      _isSparkchart = false;
    }  
    
    JComponent instruction = getInstructionTextComponent();
    if(instruction != null)
    {
      contentPanel.add(instruction,
                          new GridBagConstraints(0, gridy++, 1, 1, 0.0, 0.0, 
                                                 GridBagConstraints.WEST, 

                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 8, 0), 0, 0));
    }  
    
    oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel dataSourcePickerPanel = getDataSourcePickerPanel(getBindingUiPanel());
    if (dataSourcePickerPanel != null)
    {
      contentPanel.add(dataSourcePickerPanel,
                          new GridBagConstraints(0, gridy++, 1, 1, 0.0, 0.0, 
                                                 GridBagConstraints.WEST, 

                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 5, 0), 0, 0));
    }
    // If neither optional row was added, the main content goes in row 1 rather than row 0; with
    // both present it lands in row 2. An empty GridBagLayout row takes no space.
    if (gridy == 0)
    {
      gridy++;
    }

    if(!_isSparkchart)
    {
      JPanel tabbedUiPanel = createTabUI(getBindingUiPanel());
      contentPanel.add(tabbedUiPanel,
                          new GridBagConstraints(0, gridy, 1, 1, 1.0, 1.0, 
                                                 GridBagConstraints.WEST, 

                                                 GridBagConstraints.BOTH,
                                                 new Insets(0, 0, 0, 0), 0, 0));
    }
    else
    {
      contentPanel.add(getBindingUiPanel(),
                          new GridBagConstraints(0, gridy, 1, 1, 1.0, 1.0, 
                                                 GridBagConstraints.WEST, 

                                                 GridBagConstraints.BOTH,
                                                 new Insets(0, 0, 0, 0), 0, 0));                  
    }

    return contentPanel;
  }
  
  protected oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel getDataSourcePickerPanel(oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel bindingUiPanel)
  {
    return null;
  }
  
  /**
   * Picks the graph type and the editing mode from the root element. A type that GraphBindingUtils
   * derives from the context wins and keeps the simple-insert mode. Otherwise a known tag name
   * maps to a fixed type, also as a simple insert. Any other non-null root counts as a complex
   * insert, whose type and time axis come from its attributes. With a null root and no derived
   * type, the mode falls back to EDITING_BINDING.
   */
  public void initGraphType(org.w3c.dom.Element root, oracle.dss.graph.Graph graph)
  {
    _editing_mode = INSERT_SIMPLE_GRAPH;

    String tagName = null;
    if(root != null)
        tagName = root.getLocalName();

    // For mixed frequency graphs the time axis comes from the root's timeAxisType attribute when
    // it is non-empty; with no root, a fixed default is used.
    if(m_hBindingUiContext.getGraphCategory() == 
  BindingUiContext.GraphCategory.MIXED_FREQUENCY) {
        m_isMixedFrequencyGraph = true;
        if(root != null)
        {
          String timeAxisType = root.getAttribute("timeAxisType");
          if(timeAxisType != null && timeAxisType.length() > 0) 
            graph.setTimeAxisType(oracle.dss.graph.CommonGraph.convertTimeAxisTypeToInt(timeAxisType));                
        } else
            graph.setTimeAxisType(3);       
    }

    int iGraphType = oracle.adfdtinternal.dvt.datapresdt.binding.utils.GraphBindingUtils.getGraphType(m_hBindingUiContext);
    if(iGraphType != -1) {
      graph.setGraphType(iGraphType);
      // Sparkcharts also need the sparkchart form factor, not only the derived graph type.
      if(m_hBindingUiContext.getGraphCategory() == BindingUiContext.GraphCategory.SPARKCHART)
            graph.getCommonGraph().setFormFactor(oracle.dss.graph.GraphConstants.FormFactor.SPARKCHART);
    }
    else if("areaGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(31);
    } else if("bubbleGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(89);
    } else if("comboGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(97);
    } else if("funnelGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(100);
    } else if("horizontalBarGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(24);
    } else if("lineGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(41);
    } else if("paretoGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(96);
    } else if("pieGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(55);
    } else if("radarGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(67);
    } else if("scatterGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(61);
    } else if("stockGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(72);
    } else if("barGraph".equalsIgnoreCase(tagName)) {
      graph.setGraphType(17);
    } else if (null != root) {
      _editing_mode = INSERT_COMPLEX_GRAPH;
      m_nOriginalGraphType = -1;
      String graphType = root.getAttribute("graphType");
      if(graphType != null && graphType.length() > 0) {
          int nGraphType = Graph.convertGraphTypeToInt(graphType);
          graph.setGraphType(nGraphType);          
          m_nOriginalGraphType = nGraphType;
        }                  
      String timeAxisType = root.getAttribute("timeAxisType");
      if(timeAxisType != null && timeAxisType.length() > 0) {
          graph.setTimeAxisType(CommonGraph.convertTimeAxisTypeToInt(timeAxisType));        
          m_isMixedFrequencyGraph = true;
        }      
    } else
      _editing_mode = EDITING_BINDING;
  }  


  /**
   * Layout: a 2x2 compact grid holding the fetching label, a spacer, an indeterminate progress bar
   * and the stop button, centered with padding panels on the other four sides.
   */
  protected JPanel createWaitingPanel()
  {
    JPanel waitingPanel=new JPanel();
    waitingPanel.setLayout(new BorderLayout());
    // In a BorderLayout, add without a constraint targets CENTER, so this placeholder is replaced
    // when centerPanel is added to CENTER below.
    waitingPanel.add(new JPanel());
    JPanel centerPanel=new JPanel();
    centerPanel.setLayout(new SpringLayout());

    JLabel label=new JLabel();
    label.setText(oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_FETCHING_DATA"));
  
    JProgressBar busybar=new JProgressBar();
    busybar.setIndeterminate(true);
    centerPanel.add(label);
    centerPanel.add(Box.createRigidArea(new Dimension(1,1)));
    centerPanel.add(busybar);
    
    JButton stopButon=new JButton();
    String stopLabel;
    // Pivot tables get their own stop label text; every other binding uses the generic one.
    if ((Object)getJUDTObject() instanceof CtrlPivotTable){
        stopLabel = oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_STOP_PIVOT_TABLE");        
    }
    else{
        stopLabel = oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_STOP");
    }
    GuiUtils.initializeButton(stopButon, stopLabel);
    
    stopButon.addActionListener(
    
    new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // Stopping shows the cancelled message through updateUI and tells the runtime to stop; the
        // fetch thread may still be running when this returns.
        stopPreviewRuntime(oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_CANCELD"));
      } 
    } 
    
    
    );
    
    
    
    centerPanel.add(stopButon);
    GuiUtils.makeCompactGrid(centerPanel, 2, 2, 0, 5, 3, 3);
    waitingPanel.add(centerPanel, BorderLayout.CENTER);
    
    JPanel northpanel=new JPanel();
    northpanel.setMinimumSize(new Dimension(1, 1));
    northpanel.setPreferredSize(new Dimension(1, 50));
  
    JPanel sourcepath=new JPanel();
    sourcepath.setMinimumSize(new Dimension(1, 1));
    sourcepath.setPreferredSize(new Dimension(1, 50));

    JPanel westhpath=new JPanel();
    westhpath.setMinimumSize(new Dimension(1, 1));
    westhpath.setPreferredSize(new Dimension(25, 1));

    JPanel easthpath=new JPanel();
    easthpath.setMinimumSize(new Dimension(1, 1));
    easthpath.setPreferredSize(new Dimension(25, 1));

    waitingPanel.add(northpanel, BorderLayout.NORTH);
    waitingPanel.add(sourcepath, BorderLayout.SOUTH);

    waitingPanel.add(easthpath,BorderLayout.EAST);
    waitingPanel.add(westhpath,BorderLayout.WEST);
    
    return waitingPanel;
    
  }


  /**
   * Each call replaces _statusPanel, so makePanelPreview must run before setStatusMessage or
   * updateUI use it.
   */
  public DescriptionScrollPane createStatusPanel()
  {
    _statusPanel = new DescriptionScrollPane();
    _statusPanel.getLabelComponent().setBackground(Color.WHITE);
    return _statusPanel;
  }
  

  protected void setStatusMessage(String msg)
  {
    _statusPanel.setText(msg);
  }


  /**
   * Builds the default previewed control, a PreviewGraph whose type comes from initGraphType.
   * Sparkcharts get a 100x100 preferred size; other graphs get 400x400.
   */
  protected Dataview createControl()
  {
    PreviewGraph graph = new PreviewGraph(this);
    graph.setGraphicAntialiasing(true);
    graph.setBorder(BorderFactory.createLoweredBevelBorder());

    Element root = (Element)m_hBindingUiContext.get("RootNode");
    initGraphType(root, graph);
    
    if(m_hBindingUiContext.getGraphCategory() == BindingUiContext.GraphCategory.SPARKCHART)
      graph.setPreferredSize(new Dimension(100,100));
    else
      graph.setPreferredSize(new Dimension(400, 400));
    
    
    return graph;
  }

  
  protected JPanel createControlPanel()
  {    
    return createControlPanel(false);
  }

  /**
   * The control is reused when it already exists. The graph type button and hint label are added
   * only outside simple insert mode, and the use-graph-type checkbox only for complex inserts.
   * When editing an existing binding, a disclaimer goes at the bottom.
   */
  protected JPanel createControlPanel(boolean bIncludePageEdge)
  {
    JPanel graphPanel = new JPanel();
    if (_control == null)
    {
      _control = createControl();
    }

    graphPanel.setLayout(new BorderLayout(5, 5));
    graphPanel.add(_control, BorderLayout.CENTER);
        
    if (_editing_mode == INSERT_SIMPLE_GRAPH) // Don't add 'Use graph type button' if category is simple graphs.
    {
    }
    else
    {      
      _graphTypeButton = new JButton();
      GuiUtils.initializeButton(_graphTypeButton, oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_CGT"));
      _graphTypeButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Assumes _control is a Graph; the converter is installed before the dialog is built so
          // that mixed frequency graphs offer their own type list.
          oracle.dss.graph.Graph graph = (oracle.dss.graph.Graph)_control;
          
          if (m_isMixedFrequencyGraph)
            graph.setGraphTypeConverter(new MixedFrequencenyGraphTypes());
          
          GraphType graphTypePanel = new GraphType(graph);
          oracle.ide.help.HelpSystem.getHelpSystem().registerTopic(graphTypePanel,"f1_dvt_graph_type_html");
          JEWTDialog dialog = JEWTDialog.createDialog(oracle.ide.Ide.getMainWindow(), oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_CGT1"),
                                                                7); 
          
          // Let the graph type dialog be resized
          dialog.setContent(graphTypePanel);
          dialog.setResizable(true);
          // The checkbox becomes enabled as soon as the dialog opens, whether or not the user then
          // accepts it.
          if(_useGraphTYpe != null)
            _useGraphTYpe.setEnabled(true);
          
          
          boolean bRet = dialog.runDialog();

          // On OK the chosen type is applied to the preview graph first, so that
          // applyGraphTypeToTag reads the new type when writing it to the root element.
          if (bRet)
          {          
            graphTypePanel.apply();
            applyGraphTypeToTag();               
            getPanelPreview().revalidate();
          }
        }
      }
      );

      JPanel topPanel = new JPanel();
      topPanel.setLayout(new BorderLayout());
      oracle.bali.ewt.text.MultiLineLabel label = new oracle.bali.ewt.text.MultiLineLabel();
      if(_editing_mode == INSERT_COMPLEX_GRAPH)
      {
        label.setText(oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_INS"));
        label.setPreferredRows(2);
      }
      else if(_editing_mode == EDITING_BINDING)
      {
        label.setText(oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_INS1"));
        label.setPreferredRows(2);
      }
      label.setForeground(oracle.javatools.ui.Colors.HINT_TEXT);
      label.setTextWrapper(oracle.bali.ewt.text.WordWrapper.getTextWrapper());
      JPanel buttonPanel = new JPanel();
      buttonPanel.setOpaque(false);
      buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
      if (_editing_mode == INSERT_COMPLEX_GRAPH)
      {
        _useGraphTYpe = new JCheckBox();
        _useGraphTYpe.setEnabled(false);
        _useGraphTYpe.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(
             oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_UNGT")));
        _useGraphTYpe.setMnemonic(oracle.bali.share.nls.StringUtils.getMnemonicKeyCode(
             oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_UNGT")));
        _useGraphTYpe.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            // Checking the box writes the current graph type to the root. Unchecking restores the
            // original attribute: if m_nOriginalGraphType is -1 the attribute is removed,
            // otherwise it is written back as a string.
            applyGraphTypeToTag();
            if(!CubicHierEditor.this._useGraphTYpe.isSelected()) {
              Element root = (Element)CubicHierEditor.this.m_hBindingUiContext.get("RootNode");
              if(-1 == m_nOriginalGraphType) {
                root.removeAttribute("graphType");
              } else
                root.setAttributeNS(null, "graphType", Graph.convertGraphTypeToString(m_nOriginalGraphType));        
            }
          }
        });
        buttonPanel.add(_useGraphTYpe);
      }          
      buttonPanel.add(_graphTypeButton);
      topPanel.add(label, BorderLayout.NORTH);
      topPanel.add(buttonPanel, BorderLayout.SOUTH);
      topPanel.setOpaque(false);

      graphPanel.add(topPanel, BorderLayout.NORTH);
    }

    if(isEditBinding())
    {
      JLabel disclaimer = new JLabel();
      disclaimer.setText(oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_GRAPH_DISCLAIMER_TEXT"));
      disclaimer.setForeground(oracle.javatools.ui.Colors.HINT_TEXT); 
      graphPanel.add(disclaimer, BorderLayout.SOUTH);     
    }

    return graphPanel;
  }  
  

  /**
   * Writes the graph's current type to the root's graphType attribute only when a root exists and
   * the use-graph-type checkbox exists and is selected; in simple insert mode the checkbox is
   * never created, so nothing is written.
   */
  protected void applyGraphTypeToTag() {
    oracle.dss.graph.Graph graph = (oracle.dss.graph.Graph)_control;
    int graphType = graph.getGraphType();        
    Element root = (Element)m_hBindingUiContext.get("RootNode");
    if(root != null)
    {
        if(_useGraphTYpe != null && _useGraphTYpe.isSelected()) {
          root.setAttributeNS(null,"graphType", Graph.convertGraphTypeToString(graphType));
        }
    }
}

  
  /**
   * Removes whichever of the three preview panels exist from the preview container, leaving any
   * padding panels that updateUI added.
   */
  public void resetPreviewPanels()
  {
    if (_waitingPanel!=null)
      getPanelPreview().remove(_waitingPanel);
    if (_controlPanel!=null)    
      getPanelPreview().remove(_controlPanel);
    if (_statusPanel!=null)    
      getPanelPreview().remove(_statusPanel);  
  }
  
  
  /**
   * Shows the outcome of a preview. A non-null msg always means failure, even when dd is given. A
   * non-null dd is applied to the control, and any exception turns it into a no-data message. With
   * both null, the status panel shows a null message. Only the first call after invokePreview has
   * any effect.
   */
  public void updateUI(DataDirector dd, String msg)
  {
    if (_updateUIDone)
      return; 
    _updateUIDone = true;
    if ( _tab != null)
      _tab.setEnabled(true);
    getPanelPreview().removeAll();
   
    boolean liveDataAvailable = false;   
    
    if (msg!=null)
      liveDataAvailable = false;
    else if (dd!=null)
    {
      try
      {
          // Marker attributes are cleared first, so a graph without a scatter/polar binding does
          // not keep attributes from an earlier preview.
          if(_control instanceof Graph)
          {
                ((Graph)_control).getCommonGraph().setMarkerColorAttribute(null);
                ((Graph)_control).getCommonGraph().setMarkerShapeAttribute(null);
            
                if(getBindingUiPanel() instanceof GraphBindingPanel)
                {
                    GraphBindingPanel graphPanel = (GraphBindingPanel)getBindingUiPanel();
                    oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset.BaseGraphPanel baseGraph = graphPanel.getBindPanel();

                    if(baseGraph instanceof ScatterPolarGraphPanel)
                    {
                        ScatterPolarGraphPanel scatter = (ScatterPolarGraphPanel)baseGraph;
                        org.w3c.dom.Element graphNode = scatter.getGraphNode();
                        
                        if(graphNode != null)
                        {
                          String shape = graphNode.getAttribute("markerShapeAttribute");
                          
                          // Blank or whitespace-only attributes become null, so the graph treats
                          // them as unset rather than as an empty attribute name.
                          if(shape == null || shape.trim().length() == 0)
                          {
                            shape = null;
                          }

                          String color = graphNode.getAttribute("markerColorAttribute");
                          if(color == null || color.trim().length() == 0)
                          {
                            color = null;
                          }

                          ((Graph)_control).getCommonGraph().setMarkerShapeAttribute(shape);
                          ((Graph)_control).getCommonGraph().setMarkerColorAttribute(color);
                        }
                    }
                }
          }
          
        _control.setDataDirector(dd);

        // A crosstab's paging control needs the same data source and director as the crosstab, or
        // the page edge would page stale data.
        if(_control instanceof Crosstab)
        {
          Crosstab crosstab = (Crosstab)_control;
          ViewPagingControl viewPagingControl = crosstab.getPagingControl();
          if(viewPagingControl != null)
          {
            viewPagingControl.setDataSource(crosstab.getDataSource());
            viewPagingControl.setDataDirector(dd);
          }
        }

        liveDataAvailable = true;
      }catch(Exception e)
      {
        // Exceptions without a message get a separate resource text rather than a prefix followed
        // by "null".
        if (e.getMessage() != null)
          msg = oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_NO_DATA") + e.getMessage();
        else
          msg = oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_NO_DATA_NULL");
      } 
    }
    JComponent content = null;
    if (liveDataAvailable)
    {
      if (_graphTypeButton != null )
        _graphTypeButton.setVisible(true);

      content = _controlPanel;
    } else
    {
      // The graph type button is hidden while only a message is shown, since there is no live
      // graph to retype.
      if (_graphTypeButton != null )
        _graphTypeButton.setVisible(false);        
      setStatusMessage(msg);
      content = _statusPanel;
    }

    getPanelPreview().add(content, BorderLayout.CENTER);

    // pad the edges a bit.
    JPanel temp = new JPanel();
    temp.setPreferredSize(new Dimension(5, 5));
    getPanelPreview().add(temp, BorderLayout.SOUTH);

    temp = new JPanel();
    temp.setPreferredSize(new Dimension(5, 5));
    getPanelPreview().add(temp, BorderLayout.EAST);

    temp = new JPanel();
    temp.setPreferredSize(new Dimension(5, 5));
    getPanelPreview().add(temp, BorderLayout.WEST);

    getPanelPreview().revalidate();
    getPanelPreview().repaint();
    getPanelPreview().requestFocus();

  }  


  /**
   * Prepares the runtime and class loader for one preview. The class path is built in this order:
   * the data control project's libraries, the client project's libraries when that is a different
   * project, the DVT faces and faces library entries, and the ADF source URL. The result is
   * filtered through removeBIGraphjars.
   */
  protected void initializePreviewRuntime(oracle.adfdt.model.objects.ControlBinding ctr)
  {
    _previewClassLoader=null;
    if (_pr == null) {
      _pr=new PreviewRuntime();
      String _usageID = getPageDefinitionUsageID(ctr);
      _pr.setPageDefinitionUsageID(_usageID);
      _pr.initialize(ctr);
    }
    Project project=(Project)ctr.getDataControl().getDefProject();
    // Save all open documents before the preview runs.
    IdeUtil.runNow(new Runnable()
    {
      public void run() {
        try
        {
          SaveAllCommand.saveAll();
        }
        catch(Exception e){}
      }
    });
     
    Project clientProject;
    ApplicationContent appInstance;

    // The client project and workspace come from the design time context when it is a JDeveloper
    // one, and otherwise from a new IDE context.
    if(m_hBindingUiContext.getADFDesignTimeContext() instanceof JDevDesignTimeContext) {
      JDevDesignTimeContext jdevdtcontext = (JDevDesignTimeContext)m_hBindingUiContext.getADFDesignTimeContext();

      clientProject = jdevdtcontext.getIdeContext().getProject();
      appInstance = ApplicationContent.getInstance(jdevdtcontext.getIdeContext().getWorkspace());
    } else {
      Context ideContext = Context.newIdeContext();
            
      clientProject = ideContext.getProject();
      appInstance = ApplicationContent.getInstance(ideContext.getWorkspace());
    }
    JLibrary dvtfacesLib = JLibraryManager.findLibrary("ADF DVT Faces Databinding Runtime");     
    URLPath path = dvtfacesLib.getClassPath();
     
    JLibrary facesLib = JLibraryManager.findLibrary("ADF Faces Runtime 11");     
    URLPath facesPath = facesLib.getClassPath();
    // The adfsrc folder is added to the class path only when the project output directory does not
    // already contain the cpx file.
    boolean shouldIncludeAdfsrcFolder =  !_pr.isCpxFileinProjectOutputDirectory(clientProject);
    Collection<URL> urls = PreviewRuntime.getLibraryUrls(project, shouldIncludeAdfsrcFolder);
         
    if(clientProject != project) {
      Collection<URL> clientUrls = PreviewRuntime.getLibraryUrls(clientProject, shouldIncludeAdfsrcFolder);
      
      urls.addAll(clientUrls);
    }
         
    URL[] entries  = path.getEntries();
        
    for (int i=0; i<entries.length;i++)
    {
      urls.add(entries[i]);
    }
         
    URL[] facesentries  = facesPath.getEntries();
    for (int i=0; i<facesentries.length;i++)
    {
      urls.add(facesentries[i]);
    }
         
    urls.add(appInstance.getADFSourceURL());
    Collection<URL> finalurls = removeBIGraphjars(urls);        
        
    URL[] urlArray=finalurls.toArray(new URL[finalurls.size()]);
    _previewClassLoader=new URLClassLoader(urlArray);
  }

  /**
   * Scans every page definition usage and returns the id of the first one whose path equals the
   * binding container's full name. Returns null when there is no application or no match; map
   * values that are not PageDefinitionUsage are skipped.
   */
  protected String getPageDefinitionUsageID(oracle.adfdt.model.objects.ControlBinding ctr)
  {      
     Application _application = ctr.getBindingContainer().getDesigntimeContext().getApplication();
     if (_application == null) {
      return null;
     }
     HashMap _pageDefUsages = _application.getPageDefinitionUsages();
     String _pageDefUsageFullName = ctr.getBindingContainer().getFullName(); 
     Set _keys = _pageDefUsages.keySet();
     PageDefinitionUsage _pdUsage = null;
     Iterator _iterator =  _keys.iterator();
     String _usageID = null;
     while (_iterator.hasNext()) {
      Object _o = _pageDefUsages.get(_iterator.next());
      if (!(_o instanceof PageDefinitionUsage)) {
       continue;
      }        
      _pdUsage = (PageDefinitionUsage)_o;     
      if (_pdUsage.getPath().equals(_pageDefUsageFullName)) {
        _usageID = _pdUsage.getId();
        break;
      }
     }  
     return _usageID;
    }
 
  /**
   * Performs the same usage lookup as getPageDefinitionUsageID, then returns the path of the first
   * page map entry whose page definition id matches; null when either lookup finds nothing.
   */
  protected String getViewPath(ControlBinding ctr)
  {
     String _viewPath = null;
     Project project=(Project)ctr.getDataControl().getDefProject();
     Application _application = ApplicationManager.findApplication(project);
     HashMap _pageDefUsages = _application.getPageDefinitionUsages();
     String _pageDefUsageFullName = ctr.getBindingContainer().getFullName(); 
     Set _keys = _pageDefUsages.keySet();
     PageDefinitionUsage _pdUsage = null;
     Iterator _iterator =  _keys.iterator();
     String _usageID = null;
     while (_iterator.hasNext()) {
      Object _o = _pageDefUsages.get(_iterator.next());
      if (!(_o instanceof PageDefinitionUsage)) {
       continue;
      }        
      _pdUsage = (PageDefinitionUsage)_o;     
      if (_pdUsage.getPath().equals(_pageDefUsageFullName)) {
        _usageID = _pdUsage.getId();
        break;
      }
     }  
     if (_usageID != null) {
      PageMap _pm = _application.getPageMap();
      ArrayList<PageMapEntry> _pmentries = _pm.getEntries();
      for (int i=0; i<_pmentries.size();i++)
      {
        PageMapEntry entry = _pmentries.get(i);
        if (entry.getPageDefinitionId().equals(_usageID))
        {
            _viewPath = entry.getPath();
            return _viewPath;
        }
      }
      return _viewPath;
    }
    return _viewPath;
  }
  
  /**
   * Drops every URL whose text contains "bigraphbean" and logs it to standard output. The
   * LinkedHashSet also removes duplicate URLs while keeping first-seen order, so a library reached
   * from both projects appears once.
   */
  protected Collection<URL> removeBIGraphjars(Collection<URL> orignal)
  {
    Collection<URL> urls = new LinkedHashSet<URL>();
    for (URL u : orignal)
    {
      if (!u.toString().contains("bigraphbean"))
      {
       urls.add(u);
      }
      else
      {
        System.out.println("****** serious preview issue: found bi graphbean on the classpath***");
        System.out.println(u.toString());
      }
    }
    return urls;      
  }
  
  /**
   * Detects an EJB data control by comparing the class name of the adapter's native definition as
   * a string.
   */
  protected boolean isEJBDC()
  {
    ControlBinding ctr = ((ControlBinding)getJUDTObject());
    DataControl dc = ctr.getDataControl();

    if(dc instanceof JUDTAdapterDataControl)
    {
      JUDTAdapterDataControl adapterdc = (JUDTAdapterDataControl)dc;
      if("oracle.adfinternal.model.adapter.ejb.EjbDefinition".equals(adapterdc.getNativeDataControlDefinition().getClass().getName()))
          return true;
    }

    return false;
  }
  
  public JPanel makePanelPreview()
  {
    return makePanelPreview(false);
  }

  
  /**
   * Creates the status, control and waiting panels and returns an empty container; the panels are
   * placed later by invokePreview and updateUI. The status panel is created before the control
   * panel, which is needed before any preview can report a message.
   */
  public JPanel makePanelPreview(boolean bIncludePageEdge)
  {
    JPanel jPanelPreview=new JPanel();
    jPanelPreview.setLayout(new BorderLayout());
    _statusPanel=createStatusPanel();
    if(bIncludePageEdge)
        _controlPanel = createControlPanel(bIncludePageEdge);
    else
        _controlPanel = createControlPanel();
    _waitingPanel=createWaitingPanel();
    _previewPanelsCreated = true;

    return jPanelPreview;
    
  }


  /**
   * Tab 0 holds the binding panel and tab 1 the preview container, which must be registered
   * through setPanelPreview before it is added as a tab.
   */
  protected JPanel createTabUI(JPanel editPanel)
  {
    _tab = new JTabbedPane();
    _tab.setTabPlacement(JTabbedPane.TOP);

    String title = oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_CONF");
    _tab.addTab(StringUtils.stripMnemonic(title), editPanel);
    _tab.setMnemonicAt(0,StringUtils.getMnemonicKeyCode(title));

    setPanelPreview(makePanelPreview());

    title = oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources.getResource("PV_PV");
    _tab.addTab(StringUtils.stripMnemonic(title), getPanelPreview());
    _tab.setMnemonicAt(1,StringUtils.getMnemonicKeyCode(title));

    // Selecting the preview tab starts a preview. If that throws, for example on a validation
    // veto, the selection returns to tab 0. That fires this listener again, but tab 0 is not the
    // preview panel.
    _tab.addChangeListener(new ChangeListener(){
      public void stateChanged(ChangeEvent e) {
        JTabbedPane tabSource = (JTabbedPane)e.getSource();
        Component panel = tabSource.getSelectedComponent();
        if ( panel == getPanelPreview() ) {
          try {
            invokePreview();
          } catch (Exception exception) {
            tabSource.setSelectedIndex(0);
            return;
          }
        }
      }
    });

    // On first focus, move the focus on from the tabbed pane to the next component.
    _tab.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(FocusEvent event) {
        // Only the first focus gain passes focus to the next component; afterwards the tabbed pane
        // keeps focus normally.
        if(m_firstTime) {
          java.awt.KeyboardFocusManager kbm = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager();
          kbm.focusNextComponent();
          m_firstTime = false; 
        }
      }
    });
    

    JPanel p = new JPanel();
    p.setLayout(new BorderLayout());    
    p.add(_tab, BorderLayout.CENTER);
    return p;

  }
  
  /**
   * Order matters: pending cell edits are committed, the panel is validated and saved, then the
   * waiting panel is shown and the runtime is prepared on the calling thread. Only the data fetch
   * runs on a new thread. A veto from validation throws before anything on screen changes.
   */
  public void invokePreview() throws Exception{
    
    //Just display a message when Preview is invoked against an EJBDC.
    if(isEJBDC())
    {
      // updateUI ignores this message if an earlier preview already reported and _updateUIDone is
      // still set.
      updateUI(null, "Preview for EJB based Datacontrols is not currently supported.");
      return;
    }

    // Stop the table cell editor or text column definition that owns the focus
    Component c = FocusManager.getCurrentManager().getFocusOwner();
    // Pushes the focused text field's pending value into the model by stopping a table cell editor
    // or sending a synthetic focus-lost event, so the save below sees the value being typed.
    if ( c instanceof JTextField ) {
      for ( FocusListener fl : c.getFocusListeners() ) {
        if (  fl instanceof TableCellEditor ) {
          TableCellEditor tce = (TableCellEditor)fl;
          tce.stopCellEditing();            
        } else if (  fl instanceof TextColumnDefinition ) {
          TextColumnDefinition tcd = (TextColumnDefinition)fl;
          FocusEvent fe = new FocusEvent(c,FocusEvent.FOCUS_LOST);
          tcd.focusLost(fe);
        }        
      }
    }
    if ( c instanceof AttributeCombo ) {
      AttributeCombo ac = (AttributeCombo)c;
      ac.focusLost(null);
    }
    validateEditPanel();
    saveToDefFromPreview();
    
    try
    {
      //Build the view xml.
      applyViewXML();
    }catch(Exception ex)
    {
       ex.printStackTrace();
    }
         
    getPanelPreview().remove(_controlPanel);
    getPanelPreview().remove(_statusPanel);  
    getPanelPreview().add(_waitingPanel, BorderLayout.CENTER);
    getPanelPreview().revalidate();
    
    // Clearing the guard lets the next updateUI call replace the waiting panel; the tab stays
    // disabled until that happens.
    _updateUIDone = false;   
    previewStarted();

    if ( _tab != null)
      _tab.setEnabled(false);

    oracle.adfdt.model.objects.ControlBinding ctr = ((oracle.adfdt.model.objects.ControlBinding)getJUDTObject());
    oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils.dumpElementStructure(new PrintWriter(System.out), ctr, 0);
    
    // _pr is guaranteed non-null after this call, which the page definition update and the fetch
    // thread depend on.
    initializePreviewRuntime(ctr);      
    _pr.updatePageDefContent(ctr, DvtEditor.INVOKE_MODE_PAGEDEF_NEW == getInvokeMode());

    //Do a request end, if we had started a request with the first preview.
    endRequestInPreview();
    
    Thread runner=new Thread(new Runnable()
    {
      public void run()
      {
        // The preview thread installs the preview class loader and replaces the current ADF
        // context and binding definitions with fresh ones, so each fetch starts from clean
        // metadata. The previous loader is restored when the fetch returns or fails.
        ClassLoader old=Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(_previewClassLoader);
        oracle.adf.share.ADFContext.getCurrent().removeAsCurrent();
        oracle.jbo.uicli.mom.JUMetaObjectManager.getJUMom().removeAllDefinitions();
        //Release old
        oracle.jbo.uicli.mom.JUMetaObjectManager.getJUMom().releaseBindingContext();
        //Set up new one
        PreviewADFContext ctx=new PreviewADFContext();
        ctx.setAsCurrent();
        ctx.getApplicationScope().remove("_cache_application_scope_");

        try
        {
          _pr.fetchData(CubicHierEditor.this);
        }catch (Exception e)
        {
          // The cause's message is preferred because it usually carries the underlying error
          // rather than a wrapper.
          stopPreviewRuntime(e.getCause()!=null?e.getCause().getMessage():e.getMessage());
        }
        Thread.currentThread().setContextClassLoader(old);
      }
    });
    runner.setName("DVT-Preview thread");
    runner.start();

  }
  
  
  public void setPanelPreview(JPanel jPanelPreview)
  {
    _previewPanel = jPanelPreview;
  }

  public JPanel getPanelPreview()
  {
    return _previewPanel;
  }  
  
  /**
   * These accessors quietly ignore the call, or return -1, when no binding context has been set.
   */
  public void setInvokeMode(int nInvokeMode)
  {
    if (null == m_hBindingUiContext)
    {
      return;
    }
    m_hBindingUiContext.setInvokeMode(nInvokeMode);
  }

  public int getInvokeMode()
  {
    if (null == m_hBindingUiContext)
    {
      return -1;
    }
    return m_hBindingUiContext.getInvokeMode();
  }

  public void setBindingType(int nBindingType)
  {
    if (null == m_hBindingUiContext)
    {
      return;
    }
    m_hBindingUiContext.setBindingType(nBindingType);
  }


  public int getBindingType()
  {
    if (null == m_hBindingUiContext)
    {
      return -1;
    }
    return m_hBindingUiContext.getBindingType();
  }

  public void setBindingUiContext(BindingUiContext hBindingUiContext)
  {
    m_hBindingUiContext = hBindingUiContext;
  }

  public BindingUiContext getBindingUiContext()
  {
    return m_hBindingUiContext;
  }

  protected JEWTDialog findOrCreateEditDialog(Component parent, String title)
  {
    JEWTDialog dialog = super.findOrCreateEditDialog(parent, title);

    dialog.setResizable(true);
    return dialog;
  }

  protected void endRequestInPreview()
  {
    //If we started a request in first preview, clean up. 
    if(_pr != null && _pr.weNeedEndRequest()) {
        _pr.endRequest();
    }

  }

  /**
   * True only for the page definition edit, component palette edit and binding property drawer
   * modes; with no context the mode is -1, so the result is false.
   */
  public boolean isEditBinding() 
  {
      int invokeMode = getInvokeMode();
      if ((invokeMode != DvtEditor.INVOKE_MODE_PAGEDEF_EDIT) &&
          (invokeMode != DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT) &&
          (invokeMode != DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER))
      {
        return false;
      }
      return true;
  }
  
  protected boolean fromPageDef()
  {
    return DvtEditor.INVOKE_MODE_PAGEDEF_EDIT == getInvokeMode() || DvtEditor.INVOKE_MODE_PAGEDEF_NEW == getInvokeMode(); 
  }    

   protected boolean hideDataSourcePicker()
   {
         BindingUiContext uicontext = getBindingUiContext();
         // Only a Boolean.TRUE stored under HideDataSource hides the picker; a missing value or
         // any other value leaves it visible.
         return  uicontext != null && (Boolean.TRUE.equals(uicontext.get("HideDataSource")));
   }

  public IteratorBinding getIteratorBinding(oracle.adfdtinternal.model.ide.controls.DataControlAccessorNode dc)
  {
    return findOrCreateIteratorBinding(dc);    
  }

  private boolean m_firstTime = true;

  /**
   * Preview graph with mouse actions set to 0. If painting fails, it reports an invalid-data
   * message instead of propagating the error.
   */
  protected class PreviewGraph extends Graph 
  {
        CubicHierEditor _parent = null;
        public PreviewGraph(CubicHierEditor editor) {
            super();
            _parent = editor;
            setMouseActions(0);
        }
     public void paint(java.awt.Graphics g){
        try{
            super.paint(g);
        }catch(Throwable e){
            // The guard is cleared inside the posted task so the message replaces the graph even
            // after a successful report; stack traces are printed only in debug builds.
            SwingUtilities.invokeLater( new Runnable(){
                public void run(){
                    _updateUIDone = false;
                    _parent.updateUI(null,"invalid data!");
                }
            });
            if (Version.DEBUG_BUILD == 1){
                e.printStackTrace();
            }
        }
    }

}

  
  /**
   * Runs only for DVT control bindings: the inherited dialog runs as a task under the page
   * definition's transaction, and a cancelled dialog triggers cancelCreateOrBind. Returns false
   * when the binding is not a DVT binding or when creation is cancelled with
   * CancelCreationException.
   */
  public boolean showEditorInDialog(Component parent, String title)
  {
    _parent = parent;
    _title = title;
    Object cb = m_hBindingUiContext.get("Control_Binding");
    if(null != cb && BaseObject.class.isAssignableFrom(cb.getClass()) 
        && CtrlUtils.isDvtBinding((BaseObject)cb))
    {
        PageDefinition pageDef = ((CtrlValue)cb).getBindingContainer();

        Task editBinding = new Task() {
            public void run()
            {
                boolean ok = CubicHierEditor.super.showEditorInDialog(_parent,_title);

                //End Request, if we started a request in the end of first preview, or end of
                //showEditorInDialog.
                endRequestInPreview();

                if ( !ok ) {
                  ADFBindingUtils.cancelCreateOrBind();
                }
            }
        };
        
        try {
          pageDef.getTransactionManager().runTaskUnderTransaction("Edit Binding", editBinding);
        } catch (oracle.adfdt.view.common.binding.creator.CancelCreationException e1) {
          return false;
        }
    
        return true;
    }
    return false;
  }

  /**
   * Hold the dialog's parent and title so that the anonymous Task in showEditorInDialog can pass
   * them to the inherited method.
   */
  protected Component _parent;
  protected String _title;    
  
 protected boolean getPreviewPanelsCreated()
  {
    return _previewPanelsCreated;
  }
  
  protected void setPreviewPanelsCreated(boolean created)
    {
      _previewPanelsCreated = created;
    }
  

    
    
}
