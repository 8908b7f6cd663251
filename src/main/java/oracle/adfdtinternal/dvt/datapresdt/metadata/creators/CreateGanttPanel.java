package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.meta.bean.JUDTBeanAccessorInfo;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.ui.editor.ExpressionOrDefinitionPicker;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GanttModelProvider;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GanttBindPanelModel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GanttRowsetBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ProjectGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ResourceUtilizationGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.SchedulingGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.adfdtinternal.view.rich.metadata.creators.table.ADFDTUIUtils;
import oracle.adfdtinternal.view.rich.metadata.resource.MetadataResources;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.binding.meta.NamedDefinition;
import oracle.ide.Context;
import oracle.ide.controls.JComboCardPanel;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Panel in the gantt creator that allows the user
 * to bind to data and configure the gantt.
 */
public class CreateGanttPanel extends JPanel
{

  // Constructor - used with an existing model provider and control binding
  public CreateGanttPanel(
    XmlContext context, 
    Node prototypeNode, 
    GanttModelProvider provider, 
    NamedDefinition defn, 
    String iteratorName, 
    CtrlGantt ctrlGantt, 
    boolean isPropertyDrawer)
  {

    // Constructor used with an existing model provider and control binding. The provider,
    // definition and drawer flag must be stored before populate() runs, since populate reads
    // m_isPropertyDrawer and m_defn to decide what to show and to fill the expression field.
    m_provider=provider;
    m_isPropertyDrawer= isPropertyDrawer;   
    m_defn = defn; 
     
    // Store the XML context and create the design time context
    _xmlContext = context;
    m_dtContext = new FacesDesignTimeContext(_xmlContext);

    // Initialize the document
    m_jspDocument = _xmlContext.getModel().getDocument();

    // Store the control binding
    m_ctrlGantt=ctrlGantt;

    // Initialize the node we create
    m_ganttNode = (Element) prototypeNode;

    // Create and initialize the binding UI Context object
    BindingUiContext _hUiContext = 
      BindingUiContext.createBindingUiContext(m_dtContext,
                                              null, 
                                              DvtEditor.INVOKE_MODE_PROPERTY_DRAWER,
                                              -1);

    // Store this in the UiContext
    _hUiContext.put("RootNode", (Object) prototypeNode);
    _hUiContext.put("XmlContext", (Object) _xmlContext);

    // Now we create a bind panel
    m_panelModel = new GanttBindPanelModel(m_ctrlGantt);
    // The bind panel type follows the prototype node's name; a name that is neither scheduling nor
    // resource utilization gets a project gantt panel. m_panelModel must be built first because
    // the panel keeps a reference to it.
    m_bindPanel = getBindPanel(prototypeNode);
    m_bindPanel.setBindingUiContext(_hUiContext);
    // The bind panel must be initialized before populate(), which places its tabbed pane into this
    // panel.
    m_bindPanel.initialize();

    // Now that we have created the underlying control, populate the panel
    populate();
    
    // Add a document listener so we can determine if the binding has 
    // been modified
    javax.swing.text.Document _doc = _tableData.getDocument();

    // A second listener is attached here; populate() already attaches one to the same document, so
    // each text change calls _tableDataTextChanged twice.
    _doc.addDocumentListener(new DocumentListener()
      {
        public void changedUpdate(DocumentEvent e)
        {
          _tableDataTextChanged();
        }

        public void removeUpdate(DocumentEvent e)
        {
          _tableDataTextChanged();
        }

        public void insertUpdate(DocumentEvent e)
        {
          _tableDataTextChanged();
        }
      });
    
    HashMap _properties = new HashMap<>(5);
    BindingUiContext _context =  m_bindPanel.getBindingUiContext();

    // These entries are put after initialize(), so they are only visible to panel code that reads
    // the context later, such as iteratorBindingChanged below.
    _context.put("Model_Provider",(Object) provider);
    _context.put("Creation Context",(Object) CreationContext.getCreationContext(m_dtContext));
    _context.put("Properties",(Object) _properties);

    // Specify which iterator this binding maps to 
    if (m_ctrlGantt != null)
    {
      // Set the iterator binding name
      m_ctrlGantt.setIterBindingName(iteratorName);
    }
    
    // Outside the property drawer the data accessor is applied at once so the bind panel fills its
    // tabs from the given definition. The drawer edits an existing binding and skips this step.
    if (!m_isPropertyDrawer)
    {
      m_panelModel.setDataAccessor(defn);
      m_bindPanel.iteratorBindingChanged(null);
    }

  }

  /**
   * Constructor - uses the default invoke mode
   */
  public CreateGanttPanel(XmlContext context, Node prototypeNode, boolean isPropertyDrawer)
  {
    m_isPropertyDrawer = isPropertyDrawer;
    // Store the XML context
    _xmlContext = context;
    // Invoke mode 4 is the default used when no mode is given. m_isPropertyDrawer is set before
    // the common setup because populate() depends on it.
    commonCreateGanttPanel(context, prototypeNode, 4);
  }

  /**
   * Constructor - uses the given invoke mode
   */
  public CreateGanttPanel(XmlContext context, Node prototypeNode, int invokeMode)
  {
    // Store the XML context
    _xmlContext = context;
    // This constructor leaves m_isPropertyDrawer false, so the panel always opens in creator
    // layout.
    commonCreateGanttPanel(context, prototypeNode, invokeMode);
  }
  
  /**
   * Common initialization used by the constructors that have no
   * model provider or control binding.
   */
  private void commonCreateGanttPanel(XmlContext context, Node prototypeNode, int invokeMode)
  {    
    // Both provider-less constructors leave m_ctrlGantt and m_panelModel null, so the bind panel
    // starts without a control binding until the user picks a data collection.
    m_dtContext = new FacesDesignTimeContext(_xmlContext);
    
    // Initialize the document
    m_jspDocument = _xmlContext.getModel().getDocument();

    // Initialize the node we create
    m_ganttNode = getGanttElement(prototypeNode);

    // Create and initialize the binding UI Context object
    BindingUiContext _hUiContext = 
        BindingUiContext.createBindingUiContext(m_dtContext,
                                                null, 
                                                DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW,
                                                -1);
    _hUiContext.setInvokeMode(invokeMode);
    
    // Store this in the UiContext
    _hUiContext.put("RootNode", (Object) m_ganttNode);
    _hUiContext.put("XmlContext", (Object) _xmlContext);
    
    m_bindPanel = getBindPanel(prototypeNode);
    m_bindPanel.setBindingUiContext(_hUiContext);
    m_bindPanel.initialize();

    // Now that we have created the underlying control, populate the panel
    populate();
    
    // Add a document listener so we can determine if the binding has 
    // been modified
    javax.swing.text.Document _doc = _tableData.getDocument();
    _doc.addDocumentListener(new DocumentListener()
      {
        public void changedUpdate(DocumentEvent e) { _tableDataTextChanged(); }
        public void removeUpdate(DocumentEvent e) { _tableDataTextChanged(); }
        public void insertUpdate(DocumentEvent e) { _tableDataTextChanged(); }
      });
  }
  
    /**
     * Builds the EL text shown in the data collection field. A NamedDefinition or
     * AccessorDefinitionNode maps to the model property for the node's gantt type, with resource
     * utilization as the fallback. For example, a definition named Tasks on a projectGantt node
     * gives "#{bindings.Tasks.projectGanttModel}". A JUDTBeanAccessorInfo only distinguishes
     * scheduling from project. Any other value uses toString, and null returns null.
     */
    private String getBindingExpression(Node node, Object value) {
        if (value instanceof NamedDefinition) {
            String _name = ((NamedDefinition)value).getName(); 
            
            if (("dvt:schedulingGantt".equals(node.getNodeName())) || ("schedulingGantt".equals(node.getNodeName()))) {
                return "#{bindings." + _name + ".schedulingGanttModel}";
            } else if (("dvt:projectGantt".equals(node.getNodeName())) || ("projectGantt".equals(node.getNodeName()))) {
                
                return "#{bindings." + _name + ".projectGanttModel}";
            } else {
                return "#{bindings." + _name + ".resourceUtilizationGanttModel}";
            }
        } 
        else if (value instanceof AccessorDefinitionNode) {
            String _name = ((AccessorDefinitionNode)value).getDefaultBindingName();
            
            if (("dvt:schedulingGantt".equals(node.getNodeName())) || ("schedulingGantt".equals(node.getNodeName()))) {
                return "#{bindings." + _name + ".schedulingGanttModel}";
            } else if (("dvt:projectGantt".equals(node.getNodeName())) || ("projectGantt".equals(node.getNodeName()))) {
                
                return "#{bindings." + _name + ".projectGanttModel}";
            } else {
                return "#{bindings." + _name + ".resourceUtilizationGanttModel}";
            }
        }
        else if (value instanceof JUDTBeanAccessorInfo) {
            String _name = ((JUDTBeanAccessorInfo)value).getName();
            
            if (("dvt:schedulingGantt".equals(node.getNodeName())) || ("schedulingGantt".equals(node.getNodeName()))) {
                return "#{bindings." + _name + ".schedulingGanttModel}";
            } else {
                return "#{bindings." + _name + ".projectGanttModel}";
            }
        } else if (value != null) {
            return value.toString();
        } else {
            return null;
        }
    }

  /**
   * Method to return the bind panel matching the gantt type of the node.
   */
  private GanttRowsetBindPanel getBindPanel(Node node) 
  {
    // Matches both the prefixed and the unprefixed tag name, so a node with no prefix or with the
    // dvt prefix selects the same panel.
    if (("dvt:schedulingGantt".equals(node.getNodeName())) || ("schedulingGantt".equals(node.getNodeName())))
    {
      return new SchedulingGanttBindPanel(m_ctrlGantt, m_panelModel); 
    }
    else if (("dvt:resourceUtilizationGantt".equals(node.getNodeName())) ||
             ("resourceUtilizationGantt".equals(node.getNodeName())))
    {
      return new ResourceUtilizationGanttBindPanel(m_ctrlGantt, m_panelModel);
    }
    else // Project Gantt
    {
      return new ProjectGanttBindPanel(m_ctrlGantt, m_panelModel);
    }
  }


  /**
   * Method to create the appropriate gantt element from the xmlnode.
   */
  private Element getGanttElement(Node node)
  {
    Element _ganttNode = DvtBindingUtils.createGanttElement(m_jspDocument, node.getNodeName());
    
    return _ganttNode;
  }

  /**
   * Method called when the text in the data collection field has changed.
   */
  private void _tableDataTextChanged()
  {    
    // Ignore text changes that occur when the data collection is being rebound
    if (m_inMiddleOfRebind) 
      return;
  }

  /**
   * Implementation of the method that is called when the Finish button is hit.
   */
  public Element getGanttElement()
  {
    // Finish handler. Commit failures are printed and ignored, so the element is still returned. A
    // failure while validating or registering the control binding returns null instead.
    try
    {
      if(m_provider !=null)
      {
        m_provider.initializeBindingEnvironment(m_dtContext);
      }
      
      m_bindPanel.commit();
    }
    catch (Exception ex)
    {
        ex.printStackTrace();
    }

    // Validate the edit panel and register the control binding
    boolean ctrlGanttException = false;
     // With no control binding, which is the case until a collection is picked in the
     // provider-less constructors, nothing is validated and the element is returned as is.
     if(null != m_ctrlGantt)
     {
        try
        { 
           m_bindPanel.validateEditPanel(null);
           m_ctrlGantt.getBindingContainer().addControlBinding(m_ctrlGantt);
         }
         catch(Exception e)
         {
           ctrlGanttException = true;                  
         }
     }
     
     if(ctrlGanttException)       
        return null;
     
    return m_ganttNode;
  }

  /**
   * Method that is called when the user clicks the bindNow checkbox.
   */
  private void handleBindDataNow(boolean enabled)
  {
    // Toggling the checkbox in either direction clears the chosen value and the field text.
    // Unchecking also disables every component in the tabbed pane, but checking does not re-enable
    // it.
    m_rawDataValue = null;
    _tableData.setText("");
    _tableData.setEnabled(enabled);
    _tableDataButton.setEnabled(enabled);
    // Disable the tabbed pane contents if the user is not 
    // creating a new row set
    if (!enabled)
    {
      JComponent _tabPane = m_bindPanel.getTabbedPane();
      GuiUtils.setEnabled(_tabPane, false);
    }
  }

  /**
   * Method called to determine if the user checked the bind to data checkbox.
   */
  public boolean bindToDataChecked()
  {
    return _bindToData.isSelected();
  }

  
  
  /**
   * Method called to determine if the user has specified any binding text.
   */
  public boolean hasTableData()
  {
    if ((_tableData.getText() == null) ||
        (_tableData.getText().length() == 0))
      return false;

    return true;
  }

  /**
   * Method called when the panel is initially created.
   */
  private void populate()
  {
    JComponent _tabPane = m_bindPanel.getTabbedPane();

        // The tabs stay disabled in the creator until a data collection is bound. The property
        // drawer edits them directly.
        if (!m_isPropertyDrawer)
        {
            GuiUtils.setEnabled(_tabPane, false);
        }
        
    // Make these vertically laid out
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    // Create the bind now check box
    _bindToData = new JCheckBox();
    
    String bindToDataLabel = MetadataResources.getTranslatedString("TABLE_CREATOR_V2_BIND_NOW_CB");
    _bindToData.setText(StringUtils.stripMnemonic(bindToDataLabel));
    _bindToData.setMnemonic(StringUtils.getMnemonicKeyCode(bindToDataLabel));
    _bindToData.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(bindToDataLabel));
    
    _bindToData.addItemListener(new java.awt.event.ItemListener()
      {
        public void itemStateChanged(java.awt.event.ItemEvent e)
        {
          boolean enabled = (e.getStateChange() == java.awt.event.ItemEvent.SELECTED);
          handleBindDataNow(enabled);
        }
      });

    // The components below both hide when the bind now checkbox is unchecked
    JPanel _bindToDataContents = ADFDTUIUtils.createLabelFieldButtonPanel();
    JPanel _northContainer = new JPanel(new BorderLayout());
   
    // Add the tabbed pane to the panel and use a border to leave a gap
    // around the panel
    m_tabbedPaneContainer = new JPanel(new BorderLayout());    
    
    m_tabbedPaneContainer.add(_tabPane, BorderLayout.CENTER);
    m_tabbedPaneContainer.add(javax.swing.Box.createHorizontalStrut(5), BorderLayout.EAST);
    m_tabbedPaneContainer.add(javax.swing.Box.createHorizontalStrut(5), BorderLayout.WEST);
    m_tabbedPaneContainer.add(javax.swing.Box.createHorizontalStrut(5), BorderLayout.SOUTH);


    if(!m_isPropertyDrawer)
    {
      // In the creator the label, field and button sit in a card panel driven by the checkbox. In
      // the drawer they are added without it, and the label, field and button themselves are never
      // added.
      JComboCardPanel ccp = new JComboCardPanel(null, _bindToData);
      ccp.showSubPanel(_bindToDataContents);
      _northContainer.add(ccp, BorderLayout.CENTER);
    }
    else
    {
      
     _northContainer.add(_bindToDataContents, BorderLayout.CENTER);  
    }
    add(_northContainer);

    add(javax.swing.Box.createVerticalStrut(16));

    add(m_tabbedPaneContainer);


     // The first thing we do is to create the data collection text field and button
     // This will be disabled until the user clicks on the bind now checkbox
     String text = DvtBindingResources.getResource("GANTT_PROJECT_DATA_COLLECTION");
     JLabel tableDataLabel = new JLabel(StringUtils.stripMnemonic(text));
      
      // The mnemonic check reads the static flag on GanttRowsetBindPanel, not this instance's
      // m_isPropertyDrawer.
      if(!GanttRowsetBindPanel.m_isPropertyDrawer)
        tableDataLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
          
     Component indentedLabel = ADFDTUIUtils.indentComponent(tableDataLabel, true);
     
     if (!m_isPropertyDrawer)
     {
        _bindToDataContents.add(indentedLabel);   
     }  
   

     _tableData = new JTextField();
    
    if (!m_isPropertyDrawer)
      _tableData.setEnabled(false);
    else
    {
        // In the drawer the field starts with the expression for the existing definition, and it
        // stays enabled.
        _tableData.setText(getBindingExpression(m_ganttNode,m_defn));
    }
    
    _tableData.getDocument().addDocumentListener(new DocumentListener()
    {
        public void changedUpdate(DocumentEvent e)
        {
          _tableDataTextChanged();
        }

        public void removeUpdate(DocumentEvent e)
        {
          _tableDataTextChanged();
        }

        public void insertUpdate(DocumentEvent e)
        {
          _tableDataTextChanged();
        }
    });
    tableDataLabel.setLabelFor(_tableData);

    text = MetadataResources.getTranslatedString("TABLE_CREATOR_V2_TABLE_BROWSE");
    _tableDataButton = new JButton(StringUtils.stripMnemonic(text));
    if (!m_isPropertyDrawer)
      _tableDataButton.setEnabled(false);
    if( !GanttRowsetBindPanel.m_isPropertyDrawer)
        _tableDataButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    
    _tableDataButton.addActionListener(new TableDataButtonListener());

    if (!m_isPropertyDrawer)
    {
    _bindToDataContents.add(_tableData);
    }
    
    Component indentedButton = ADFDTUIUtils.indentComponent((Component) _tableDataButton, false);
    if (!m_isPropertyDrawer)
    {
    _bindToDataContents.add(indentedButton);
    }  
    
    add(javax.swing.Box.createVerticalStrut(16));
    
    if(m_isPropertyDrawer)
    {
        setBackground(Color.WHITE);
        _bindToData.setBackground(Color.WHITE);
        _bindToDataContents.setBackground(Color.WHITE);
        m_tabbedPaneContainer.setBackground(Color.WHITE);
        _tabPane.setBackground(Color.WHITE);
        _northContainer.setBackground(Color.WHITE);
        _bindToDataContents.setBackground(Color.WHITE);  
        _northContainer.setBackground(Color.WHITE);
        m_tabbedPaneContainer.setBackground(Color.WHITE);    
        tableDataLabel.setBackground(Color.WHITE);
        _tableData.setBackground(Color.WHITE);
        _tableDataButton.setBackground(Color.WHITE);    
        m_bindPanel.setBackground(Color.WHITE);   
        
    }

    // The bind panel itself is added after the tabbed pane container, which already holds the
    // panel's tabbed pane.
    add(m_bindPanel);

  }
  
  
  /** 
   * Get the appearance panel contained within the table
   * 
   * @return JPanel the appearance panel
   */
  public JPanel getAppearancePanel()
  {
    if (m_bindPanel != null)
      return m_bindPanel.getAppearancePanel();
    // Fail
    return null;
  }


  // Inner class called when the data collection button is pressed 
  public class TableDataButtonListener implements ActionListener 
  {
    public void actionPerformed(ActionEvent e)
    {
      // The flag is set for the whole picker round trip and cleared in finally, so an exception
      // cannot leave text change handling suppressed.
      m_inMiddleOfRebind = true;      
      try
      {
        _handleExpressionFromBindingEditor();
      }
      finally
      {
        m_inMiddleOfRebind = false;
      }
    }
  }
 

  /**
   * Method called when the user presses the data collection button.
   */
  private void _handleExpressionFromBindingEditor()
  {
    Context ideContext = JDevXmlContext.createContext((JDevXmlContext) _xmlContext);
    ExpressionOrDefinitionPicker _picker = 
      new ExpressionOrDefinitionPicker("Picker", ideContext, m_ganttNode, null, null);
    boolean _flag = _picker.launch();
       
    if (_flag)
    {
      m_rawDataValue = _picker.getValue();
      
        // Only an accessor node rebuilds the binding. Any other picked value just sets the field
        // text through getBindingExpression.
        if (m_rawDataValue instanceof AccessorDefinitionNode)
            {
              AccessorDefinitionNode _node = (AccessorDefinitionNode)m_rawDataValue;
              NamedDefinition _defn = _node.getDefinition();
              
              // A new provider, control binding and panel model replace the previous ones. The
              // context entries are refreshed so the bind panel sees the new provider.
              m_provider = new GanttModelProvider(
                      m_dtContext, _node.getDataControl(), _defn);
              m_provider.setRootNode((XMLElement)m_ganttNode);
              
              HashMap _properties = new HashMap<>(5);
                BindingUiContext _context =  m_bindPanel.getBindingUiContext();

                _context.put("Model_Provider",(Object) m_provider);
                _context.put("Creation Context",(Object) CreationContext.getCreationContext(m_dtContext));
                _context.put("Properties",(Object) _properties);
            
              PageDefinition pageDef =  m_dtContext.findOrCreatePageDefinition();
              m_ctrlGantt = m_provider.getCtrlGantt();
              m_ctrlGantt.setBindingContainer(pageDef);
            
            m_panelModel=new GanttBindPanelModel(m_ctrlGantt);
            m_ctrlGantt.setIterBindingName(_node.getIteratorName());
            m_panelModel.setDataAccessor(_defn);
            m_bindPanel.setPanelModel(m_panelModel);
            m_bindPanel.setControlBinding(m_ctrlGantt);
            m_bindPanel.iteratorBindingChanged(null);
            JComponent _tabPane = m_bindPanel.getTabbedPane();
            
            // The tabbed pane is swapped in again and the container is revalidated so the rebuilt
            // tabs appear. The strut borders added in populate are not restored.
            m_tabbedPaneContainer.removeAll();
            m_tabbedPaneContainer.add(_tabPane, BorderLayout.CENTER);
            
          m_tabbedPaneContainer.validate();
          m_tabbedPaneContainer.repaint();  
          
      }
      _tableData.setText(this.getBindingExpression(m_ganttNode,m_rawDataValue));
        
    }
  } 

// Member Variables


  private final XmlContext _xmlContext;
  private FacesDesignTimeContext m_dtContext;
  private Element m_ganttNode;
  private Document m_jspDocument;
  private GanttRowsetBindPanel m_bindPanel;
  private GanttBindPanelModel m_panelModel;
  private CtrlGantt m_ctrlGantt;
  
  private JCheckBox _bindToData;
  private JTextField _tableData;
  private JButton _tableDataButton;
  private Object m_rawDataValue;
  
  private JPanel m_tabbedPaneContainer;
  private boolean m_inMiddleOfRebind = false;
  
    private boolean m_isPropertyDrawer=false;
    private NamedDefinition   m_defn=null;
  private GanttModelProvider m_provider;
}
