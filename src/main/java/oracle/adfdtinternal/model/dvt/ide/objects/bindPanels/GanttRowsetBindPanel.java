/*
 * Builds and checks the Swing editor panel for a Gantt chart's data binding at design time.
 * initialize uses the invoke mode to choose between a subclass-built tabbed attribute pane and a
 * column binder panel, and iteratorBindingChanged clears the panel and runs initialize again. The
 * model-provider binder path rewrites the chart's root element (iterator value, var and time-axis
 * facets) and turns nested column elements that match a provider attribute into column items. It
 * shows those items in a collection summary panel; without a provider, a basic table editor is
 * shown instead. The binder paths set _root and either _defCollection or _table, and commit writes
 * back through the collection when it exists, otherwise through the table. Static helpers pair
 * attribute combos with labels from name/resource-key tables and lay them out, and
 * validateEditPanel checks the data map's node definitions for required attributes according to
 * the concrete subclass name.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.Spring;
import javax.swing.SpringLayout;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.creator.CreatorInfo;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GanttModelProvider;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.GanttColumnDefinitionBasedItem;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.GanttColumnDefinitionCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.GanttTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.adfdtinternal.view.rich.binding.FacesBindingUtils;
import oracle.adfdtinternal.view.rich.binding.binder.BinderUtils;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.adfdtinternal.view.rich.metadata.creators.table.Column;
import oracle.adfdtinternal.view.rich.metadata.creators.table.Table;
import oracle.adfdtinternal.view.rich.metadata.creators.table.v2.EditColumnPanel;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class GanttRowsetBindPanel
  extends BasePanel
{
  
  /**
   * Tabbed attribute pane stored by initialize in page-def edit, palette and drawer modes;
   * getTabbedPane returns it and iteratorBindingChanged re-enables it. Drag-and-drop creation
   * builds its tabs in a local instead, so this stays as set by an earlier call.
   */
  private JComponent m_tabbedPane;
  /**
   * Chart root element taken from the binding context by either getBinderPanel overload. commit
   * uses its owner document to build the nodeStamp facet and inserts that facet under it.
   */
  private Element _root;
  /**
   * Column definitions built by the model-provider binder path. When this is non-null, commit
   * delegates to it and ignores _table.
   */
  private GanttColumnDefinitionCollection _defCollection;
  private CollectionSummaryPanel _collectionSummaryPanel;
  /**
   * True when the binding properties carry "jsf"; it selects the namespace used for newly created
   * column elements.
   */
  private boolean _isJsf;
  private GanttModelProvider _ganttProvider;
  private boolean _currencyColumnFound;
  /**
   * Reset to true on each provider binding pass and cleared as soon as one existing column matches
   * a provider. Default attribute columns are therefore generated only when no existing column was
   * reused.
   */
  private boolean _shouldCreateAttributeColumns;
  /**
   * Round-robin cursor into the new column providers, reset to zero at the start of each
   * getBinderPanel call.
   */
  private int _newColumnProvIndex;
  /**
   * Taken from the sortable attribute of each matched column in turn, so the last matched column
   * decides the final value.
   */
  private boolean _isSorted;
  /**
   * Local name of the RootNode element, captured by initialize before the tabs are built.
   */
  private String m_root_string = null;  
    /**
     * Basic table model from the no-provider binder path. commit uses it only when no definition
     * collection exists.
     */
    private Table _table;
  
  protected CubicHierTypeBinding _nodeDefnSubTasks = null;  
  /**
   * Data map of the control binding. New-binding modes create it and append it to the binding;
   * iteratorBindingChanged drops it; the AttrItem factories and validateEditPanel read it.
   */
  protected oracle.adfdt.model.dvt.objects.DataMap m_dataMap;   
  /**
   * Attribute-name container. commit attaches it to m_nodeDefn only when it already holds child
   * nodes.
   */
  protected AttrItem m_attrName = null;   
    protected GanttBindPanelModel m_panelModel;   
  protected CubicHierTypeBinding m_nodeDefn = null;  
    /**
     * Optional panel that drag-and-drop creation places above the tabs when it is non-null.
     */
    protected JPanel resourcesPanel = null;
  /**
   * Only stores the binding and the panel model; no widgets exist until initialize runs.
   */
  public GanttRowsetBindPanel(ControlBinding controlBinding, GanttBindPanelModel hierPanelModel)
  {
    super(controlBinding); 
    m_panelModel = hierPanelModel;
  }

  /**
   * Swaps the binding field only; widgets already built are not rebuilt.
   */
  public void setControlBinding(ControlBinding binding)
  {
    m_controlBinding = binding;
  }

  public void setPanelModel(GanttBindPanelModel panelModel)
  {
    m_panelModel = panelModel;
  }

  public JComponent getTabbedPane()
  {
    return m_tabbedPane;
  }


  /**
   * Builds the panel content according to the invoke mode.
   */
  public void initialize()
  {
    // Stays null in every mode, so both _initTabbedPane overloads always receive a null value map
    // from here.
    Map<String, Item> valueMap = null;      
      
      
      // This flag is static, so it is shared by all panels. Each build clears it, and only the two
      // drawer modes set it again, so it reflects the most recent initialize call.
      m_isPropertyDrawer = false;
      int _invokeMode = getInvokeMode();
      // This branch covers every mode outside the three creation modes and the two drawer modes.
      // Of those, only page-def edit adds anything; other modes end with just the layout and
      // border.
      if(_invokeMode != DvtEditor.INVOKE_MODE_DND_NEW && _invokeMode != DvtEditor.INVOKE_MODE_PAGEDEF_NEW &&
         _invokeMode != DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW &&
         _invokeMode != DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER && _invokeMode != DvtEditor.INVOKE_MODE_PROPERTY_DRAWER)
      {
          if(_invokeMode == DvtEditor.INVOKE_MODE_PAGEDEF_EDIT)
          {
           
          // RootNode may be absent when editing a page definition, so the name is captured only if
          // it exists.
          Element e = (Element)m_hBindingUiContext.get("RootNode");
          if(e != null)
           {
           this.m_root_string = e.getLocalName();
           }
          // The second argument selects the tab passed to the subclass overload; page-def edit and
          // both drawer modes use 1.
          m_tabbedPane = _initTabbedPane(valueMap, 1);      
          add(m_tabbedPane);      
          add(Box.createVerticalStrut(16));      
          GanttModelProvider mp = (GanttModelProvider)m_hBindingUiContext.get("Model_Provider");
      }
    }else{
    // Creation modes get a fresh default data map appended to the control binding before any tab
    // reads m_dataMap. The drawer modes keep the existing one.
    if(m_controlBinding != null && _invokeMode != DvtEditor.INVOKE_MODE_PROPERTY_DRAWER && _invokeMode != DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER)      
    {      
      m_dataMap = getCtrlCubicHier().createDefaultDatamap();      
      getCtrlCubicHier().appendChild(m_dataMap);     
    }      
            
    // Drag-and-drop creation stacks the optional resources panel, the tabs, a required-value note
    // and then the column binder panel.
    if(_invokeMode == DvtEditor.INVOKE_MODE_DND_NEW)
    {
        try
        {            
            
            // A missing RootNode throws here. The catch below then builds the tabs again and
            // disables the whole panel.
            Element e = (Element)m_hBindingUiContext.get("RootNode");
             m_root_string = e.getLocalName();
            
            JComponent tabbedPanel = _initTabbedPane(valueMap);            
      tabbedPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            
            if(this.resourcesPanel != null)
            {
            this.add(this.resourcesPanel);
            }
      add(tabbedPanel);      
            add(Box.createVerticalStrut(8));
            add(new JLabel(DvtBindingResources.getResource("GANTT_INDICATED_REQUIRED_VALUE")));
            add(Box.createVerticalStrut(16));      
    } catch(Exception e) {            
            // Fallback after any failure in the block above. The tabs are rebuilt and added
            // without the resources panel or the note, and every child is disabled.
            JComponent tabbedPanel = _initTabbedPane(valueMap);            
      tabbedPanel.setAlignmentX(Component.LEFT_ALIGNMENT);            
      add(tabbedPanel);      
      add(Box.createVerticalStrut(16));            
      GuiUtils.setEnabled(this, false);	  	  	  
        }
        
        GanttModelProvider mp = (GanttModelProvider)m_hBindingUiContext.get("Model_Provider");            
        try
        {            
          // The binder panel is built after the tabs and added below them. Any failure is printed,
          // and the panel remains without the column editor.
          JPanel columnsPanel = getBinderPanel(
                    m_hBindingUiContext.getADFDesignTimeContext(), 
                    (CreationContext)m_hBindingUiContext.get("Creation Context"), 
                    mp, 
                    (Element)m_hBindingUiContext.get("RootNode"), 
                    (Map)m_hBindingUiContext.get("Properties"));
      columnsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
      this.add(columnsPanel);              
        } catch(Exception ex) {            
            ex.printStackTrace();            
        }
    } else if(_invokeMode == DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW) {      
      // The tabs are kept in m_tabbedPane for getTabbedPane, but in this mode only the binder
      // panel is added to this container.
      m_tabbedPane = _initTabbedPane(valueMap);
      
      Element e = (Element)m_hBindingUiContext.get("RootNode");
       m_root_string = e.getLocalName();               
      // Without a model provider, a five-column basic table editor over RootNode replaces the
      // provider-based column binder.
      if(m_hBindingUiContext.get("Model_Provider") == null)
      {        
        GuiUtils.setEnabled(this, false);	
      add(getBinderPanel());      
      }else
      {
        GanttModelProvider mp = (GanttModelProvider)m_hBindingUiContext.get("Model_Provider");          
        add(getBinderPanel(m_hBindingUiContext.getADFDesignTimeContext(), 
                (CreationContext)m_hBindingUiContext.get("Creation Context"), 
                mp, 
                (Element)m_hBindingUiContext.get("RootNode"), 
                (Map)m_hBindingUiContext.get("Properties")));
      }
    } else {
    
    // Drawer modes paint the tabs white. The loop below walks the tab container's children, and
    // for a nested JTabbedPane it also walks its pages and their children.
    if((_invokeMode == DvtEditor.INVOKE_MODE_PROPERTY_DRAWER) || (_invokeMode == DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER) ) {
      this.m_isPropertyDrawer = true;
            
      Element e = (Element)m_hBindingUiContext.get("RootNode");
      if(e != null)
      {
        this.m_root_string = e.getLocalName();
      }
            
            
      this.m_tabbedPane = _initTabbedPane(valueMap, 1);
      
      m_tabbedPane.setBackground(Color.WHITE);      
      
      Component[] cs = m_tabbedPane.getComponents();
      for(int j = 0; j < cs.length; j++ )
      {
                
        cs[j].setBackground(Color.WHITE);        
                
                if(JPanel.class.isAssignableFrom(cs[j].getClass()))
                    {
            JPanel p = (JPanel)cs[j];
            Component[] subcomponents = p.getComponents();
            for(int k = 0; k < subcomponents.length; k++ )
            {
              // Labels and attribute combos keep their own background; every other child turns
              // white.
              if(!JLabel.class.isAssignableFrom(subcomponents[k].getClass()) && 
                (!GanttAttributeCombo.class.isAssignableFrom(subcomponents[k].getClass()))){
                subcomponents[k].setBackground(Color.WHITE);              
                }
            }
            
            
        }else if(JTabbedPane.class.isAssignableFrom(cs[j].getClass())){
            
            JTabbedPane p = (JTabbedPane)cs[j];
            Component[] subcomponents = p.getComponents();
            for(int k = 0; k < subcomponents.length; k++ )
            {
              subcomponents[k].setBackground(Color.WHITE);
              if(JPanel.class.isAssignableFrom(subcomponents[k].getClass()))
              {
                JPanel r = (JPanel)subcomponents[k];
                Component[] subsubcomponents = r.getComponents();
                for(int m = 0; m < subsubcomponents.length; m++ )
                {
                  if(!JLabel.class.isAssignableFrom(subsubcomponents[m].getClass()) && 
                  	(!GanttAttributeCombo.class.isAssignableFrom(subsubcomponents[m].getClass()))){
                    subsubcomponents[m].setBackground(Color.WHITE);                    
                  }
                }
              }
            }
            
        }
      }
      
            
      setBackground(Color.WHITE);            
            
            
      // The plain property drawer adds only the binder panel, and its tabs stay in m_tabbedPane.
      // The binding property drawer adds the tabs instead (see the else branch).
      if(_invokeMode == DvtEditor.INVOKE_MODE_PROPERTY_DRAWER)
      {     
        
        JPanel binderPanel = null;
        if(m_hBindingUiContext.get("Model_Provider") == null)
        {           
          GuiUtils.setEnabled(this, false);	
          binderPanel = this.getBinderPanel();
          // Height is capped at 130 so the basic table fits inside the drawer; width is capped at
          // 900.
          binderPanel.setMaximumSize(new Dimension(900, 130));      
          binderPanel.setMinimumSize(new Dimension(10, 10));      
          add(binderPanel);
        }else
        {
          GanttModelProvider mp = (GanttModelProvider)m_hBindingUiContext.get("Model_Provider");          
          binderPanel = getBinderPanel(m_hBindingUiContext.getADFDesignTimeContext(), 
                (CreationContext)m_hBindingUiContext.get("Creation Context"), 
                mp, 
                (Element)m_hBindingUiContext.get("RootNode"), 
                (Map)m_hBindingUiContext.get("Properties"));            
          add(binderPanel);
        }            
        
        // The binder panel is whitened one level deep: its children, and the children of any of
        // them that is a JPanel.
        if(binderPanel != null)
        {          
          Component[] components = binderPanel.getComponents();
          for(int i = 0; i < components.length; i++)
          {
            components[i].setBackground(Color.WHITE);            
            if(JPanel.class.isAssignableFrom(components[i].getClass()))
            {
              JPanel p = (JPanel)components[i];
              Component[] subcomponents = p.getComponents();
              for(int k = 0; k < subcomponents.length; k++ )
              {
                subcomponents[k].setBackground(Color.WHITE);
              }
            }
          }      
          binderPanel.setBackground(Color.WHITE);
        }
      }
      else
      {
       add(m_tabbedPane);
      }
    } else
    {
      // Page-def creation is the only mode that reaches this branch, so the first check does not
      // disable anything. The panel is disabled only while the new control has no iterator binding
      // name; iteratorBindingChanged re-enables it later.
      add(_initTabbedPane(valueMap));      
      if(_invokeMode != DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER && _invokeMode != DvtEditor.INVOKE_MODE_PAGEDEF_NEW)
      {   
        GuiUtils.setEnabled(this, false);
      }      
           
      if(_invokeMode == DvtEditor.INVOKE_MODE_PAGEDEF_NEW)      
      {        
        if (getCtrlCubicHier().getIterBindingName() == null)        
        {          
          GuiUtils.setEnabled(this, false);	   		     	   	      
        }
      }
    }
    }
        }
        
        
    // Layout and border are applied after the children are added. BoxLayout stacks the children
    // vertically in the order they were added above.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    
  }


    abstract protected String getDataFirstInstructionText();


  /**
   * Fixed size that ignores content: 460 wide in every mode, 265 high for the binding property
   * drawer and 380 high otherwise.
   */
  public Dimension getPreferredSize()
  {
      if(getInvokeMode() == DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER)
      {
          return new Dimension(460, 265);
      }
      return new Dimension(460, 380);
  }

  
  /**
   * Attaches the attribute-name item only if it has children, so an empty AttrNames element is
   * never added to the node definition.
   */
  public void commit()
  {
    if(m_attrName != null && m_attrName.getChildNodes().getLength() > 0)
    {
      m_nodeDefn.appendChild(m_attrName);
    }
    try
    {
      // The definition collection takes precedence. The basic table path runs only when no
      // provider binding pass has happened on this panel.
      if (_defCollection != null)
      {
        _defCollection.commit();
      } else if (_table != null) {
        _table.commit();
        // The table's first column becomes the body of a nodeStamp facet, and the remaining
        // columns stay under the root.
        List _columns = _table.getItems();
        if(_columns.size() > 0)
        {
          Column _first = (Column)_columns.remove(0);
          Node _firstColumn = (Node)_first.getNode();

          Element _nodeStamp = FacesBindingUtils.createFacet(_root.getOwnerDocument(), "nodeStamp");
          _nodeStamp.appendChild(_firstColumn);

          // Example with three columns: the first moves into nodeStamp and the facet is inserted
          // before the second column's node. With two columns, one column remains and the facet is
          // appended after it.
          if(_columns.size() > 1)
            _root.insertBefore(_nodeStamp, ((Column)_columns.get(0)).getNode());
          else
            _root.appendChild(_nodeStamp);
        }
      }
    }
    catch (CancelCreationException cce)
    {
      // Cancellation is rethrown unchanged so callers can abort creation; any other failure is
      // wrapped unchecked.
      throw cce;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

    /**
     * Prints the root's owner document to standard output and ignores any failure. The cast
     * requires the document to be an XMLDocument.
     */
    private void printStructure()
    {
      try
      {
        StringWriter _writer = new StringWriter();
        XMLDocument _doc = (XMLDocument)_root.getOwnerDocument();
        _doc.print(_writer);

        System.out.println(_writer.getBuffer().toString());
    }
    catch (Exception ex)
      {
      }
}

  /**
   * @return true if the document is mutated immediately while binding.
   */
  protected boolean immediateMutationOnBind()
  {
    // When a subclass returns false, getBinderPanel leaves the root's value and var untouched,
    // does not clone or remove matched columns and generates no default columns. The definition
    // collection is also told not to mutate on commit.
    return true;
  }

  /**
   * Builds the basic table model over the given element. The var is applied only when non-null,
   * and the int parameter is passed to setColumnCount only when positive. The context must be a
   * JDevXmlContext, because it is cast three times.
   */
  private JPanel _createBasicTablePanel(String var, int rows, Element newTableElement, XmlContext context)
  {
    _table = new Table((JDevXmlContext)context, newTableElement, true);

    if(var != null)
      _table.setVar(var);
    if(rows > 0)
      _table.setColumnCount(rows, true);

    // The basic table uses an empty table decorator.
    return new EditColumnPanel(_table, new GanttEmptyTableDecorator((JDevXmlContext)context), (JDevXmlContext)context);
  }

  /**
   * No-provider binder: sets _root from RootNode, adds default time-axis facets if the root has
   * none, and edits five columns with var "row".
   */
  public JPanel getBinderPanel()
  {    
    _root = (Element)getBindingUiContext().get("RootNode");
    addTimeAxisFacets(_root);    
    XmlContext _context = (XmlContext)getBindingUiContext().get("XmlContext");    
    return _createBasicTablePanel("row", 5, _root, _context);
  }

  
  /**
   * Provider-based binder: binds the root to the provider's iterator, converts matching existing
   * columns into items (or creates one column per provider), gives each item an output-text widget
   * and wraps everything in a collection summary panel.
   */
  public JPanel getBinderPanel(ADFDesignTimeContext dtContext, CreationContext creationContext, ModelProvider modelProvider, Element root, Map properties)
  {    
    _ganttProvider = (GanttModelProvider)modelProvider;    
    _root = root;
    // The jsf property decides the namespace that FacesBindingUtils picks for created column
    // elements.
    _isJsf = ADFBindingUtils.hasProperty(properties, "jsf");    
    String namespace = FacesBindingUtils.findProperNamespace(_isJsf);    
    Document document = _root.getOwnerDocument();
    boolean rebindingToSource = true;    
    // With immediate mutation, the root's value is bound to the provider's iterator expression and
    // var is set to "row". That same var is what _getMatchingChild uses to build the expressions
    // it compares against existing column values.
    _root.getAttributeNS(null, "value");    String itorVar = "row";    if(immediateMutationOnBind())    {      _root.setAttributeNS(null, "value", _ganttProvider.getIteratorBindingExpression());      _root.setAttributeNS(null, "var", itorVar);

      // Resource utilization charts also get their metrics and taskbar format manager bound to
      // properties of the Gantt binding, using the provider's binding id.
      if("resourceUtilizationGantt".equals(_root.getLocalName()))
      {        
        _root.setAttributeNS(null, "metrics", 
                             JSFExpressionUtils.createExpression(new String[] {"bindings", _ganttProvider.getGanttBindingId(), "metrics"}));
        _root.setAttributeNS(null, "taskbarFormatManager", 
                             JSFExpressionUtils.createExpression(new String[] {"bindings", _ganttProvider.getGanttBindingId(), "resourceUtilizationGanttTaskbarFormatManager"}));
      }
    }    Collection<ADFColumnModelProvider> columnModelProviders = (Collection<ADFColumnModelProvider>)_ganttProvider.getUninitializedColumnModelBindings();    ADFColumnModelProvider [] newColumnProviders = null;    if(!rebindingToSource)    {      newColumnProviders = columnModelProviders.toArray(new ADFColumnModelProvider[columnModelProviders.size()]);    }    List<Element> existingColumns = _getNestedColumns(_root);    _isSorted = false;    _currencyColumnFound = false;    _shouldCreateAttributeColumns = true;
    // Per-call counters are reset before the collection is built. Existing columns are processed
    // first, and any column matching a provider clears _shouldCreateAttributeColumns and blocks
    // the default columns below.
    _newColumnProvIndex = 0;    _defCollection = new GanttColumnDefinitionCollection(dtContext,        creationContext, 
                              _ganttProvider, 
                              properties, 
                              document, 
                              _root.getParentNode(),                               _root, 
                              namespace,                               columnModelProviders);    _defCollection.setMutateOnCommit(immediateMutationOnBind());    ArrayList initialItems = new ArrayList();    _processColumns(dtContext,     
                    existingColumns, 
                    initialItems,

                    document,                    _root,                     columnModelProviders,                     creationContext,                     _ganttProvider,                     itorVar,                     properties,                     namespace,                     rebindingToSource,                     newColumnProviders);    if(_shouldCreateAttributeColumns && immediateMutationOnBind())   
    {      
      // Default path: one new, still detached column element per uninitialized provider, labelled
      // with the default label marker and carrying that provider's attribute definition.
      for(ADFColumnModelProvider cmp : columnModelProviders)      
      {        
        Element newCol = document.createElementNS(namespace, "column");        
        initialItems.add(new GanttColumnDefinitionBasedItem(dtContext, 
                                                            creationContext,                                                             _ganttProvider,                                                             columnModelProviders,                                                              cmp,                                                             _defCollection,                                                             properties,                                                             document,                                                             _root,                                                              newCol,                                                             namespace,                                                             ADFCollectionPanelDecorator.DEFAULT_LABEL_MARKER, cmp.getAttributeDefinition()));
      }

    }    _defCollection.setItems(initialItems);

    // Subclasses can override getCollectionPanelDecorator; the default is a GanttTableDecorator
    // over the same collection.
    CollectionPanelDecorator adfDecorator = getCollectionPanelDecorator(dtContext, _defCollection);
    
    // Each item takes the first available widget whose creator is named "outputtext_adf_faces";
    // items with no such widget keep the widget they already had. The cast holds because both item
    // sources above create GanttColumnDefinitionBasedItem.
    for(int i = 0; i < initialItems.size(); i++)
    {      
      GanttColumnDefinitionBasedItem _item = (GanttColumnDefinitionBasedItem)initialItems.get(i);
      List _widgets = adfDecorator.getAvailableComponents(_item);
      
      for(int j = 0; j < _widgets.size(); j++)
      {
        Widget _widget = (Widget)_widgets.get(j);
        if("outputtext_adf_faces".equals((_widget.getCreator().getName())))
        {
          _item.setWidget(_widget);
          break;
        }
      }

    }

    JPanel contentPane = new JPanel(new BorderLayout());      
    // Attaches the context-help id for the table iterator page to the returned container.
    HelpUtils.setHelpID(contentPane,"f1_adf_tableiterator_html");      
    _collectionSummaryPanel = new CollectionSummaryPanel(_defCollection, adfDecorator);

    contentPane.add(_collectionSummaryPanel);    
    // Runs after matched columns were detached, so their header facets no longer count toward the
    // "any facet present" check inside addTimeAxisFacets.
    addTimeAxisFacets(_root);

    return contentPane;
  }

  /**
   * Adds a major facet with a weeks time axis and a minor facet with a days time axis. It does
   * nothing if the root already has any facet descendant in any namespace, including facets nested
   * inside columns.
   */
  private void addTimeAxisFacets(Element root)
  {
    NodeList _list = root.getElementsByTagNameNS("*", "facet");
    if (_list != null && _list.getLength() > 0)
    {
      return;
    }

    Document _document = root.getOwnerDocument();

    Element major = FacesBindingUtils.createFacet(_document, "major");
    Element timeAxisWeeks = _document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", "timeAxis");
    
    timeAxisWeeks.setAttributeNS(null, "scale", "weeks");
    major.appendChild(timeAxisWeeks);

    Element minor = FacesBindingUtils.createFacet(_document, "minor");
    Element timeAxisDays = _document.createElementNS("http://xmlns.oracle.com/dss/adf/faces", "timeAxis");

    timeAxisDays.setAttributeNS(null, "scale", "days");
    minor.appendChild(timeAxisDays);

    // In both drawer modes the facets are built but never attached, so the document is left
    // unchanged.
    if((this.getInvokeMode() != DvtEditor.INVOKE_MODE_PROPERTY_DRAWER) && (this.getInvokeMode() != DvtEditor.INVOKE_MODE_BINDING_PROPERTY_DRAWER))
    {
      root.appendChild(major);
      root.appendChild(minor);
    }
  }



  /**
   * Override point for the decorator used by the collection summary panel.
   */
  protected CollectionPanelDecorator getCollectionPanelDecorator(ADFDesignTimeContext dtContext, DefinitionCollection defCollection)
  {
    return new GanttTableDecorator(dtContext,defCollection);
  }
  

  public abstract JComponent _initTabbedPane(Map<String, Item> valueMap);

  
  /**
   * Variant that receives a tab index; initialize passes 1 in page-def edit and in both drawer
   * modes.
   */
  public abstract JComponent _initTabbedPane(Map<String, Item> valueMap, int tab);
  
  /**
   * Adds a label, a combo for attribute as and a 30 by 5 rigid spacer to p, in that order, so each
   * call appends one label-combo-gap triple to the panel.
   */
  public static GanttAttributeCombo _createAttr(String ls, JPanel p, AttrItem an, String as, String[] _members, Object[] attrDefn)
  {    JLabel label = new JLabel();
    GuiUtils.initializeLabel(label, ls, p);
    p.add(label);
    
    GanttAttributeCombo ac = new GanttAttributeCombo(_members, attrDefn);
    ac.setItemCont(an);
    ac.setAttribute(as);
    p.add(ac);
    p.add(Box.createRigidArea(new Dimension(30 , 5)));
    return ac;
  }  
  
  public static GanttAttributeCombo _createAttr(AttrItem an, String as, String[] _members, Object[] attrDefn)
  {    
    // The boolean flag is true only for the four type-like attributes taskType, subTaskType, type
    // and subType.
    GanttAttributeCombo ac = new GanttAttributeCombo(_members, as.equals("taskType") || as.equals("subTaskType") || as.equals("type") || as.equals("subType"), attrDefn);
    ac.setItemCont(an);
    ac.setAttribute(as);
    // create the default attribute in the node
    ac.focusLost(new FocusEvent(ac, FocusEvent.FOCUS_LOST));
    return ac;
  }
  
    /**
     * Like the label-and-panel variant, but seeds the combo with currentAttributeName and creates
     * its attribute item from that name right away.
     */
    public static GanttAttributeCombo _createAttr(String ls, JPanel p, AttrItem an, String as, String[] _members, String currentAttributeName)
    {
        JLabel label = new JLabel();
        GuiUtils.initializeLabel(label,ls,p);
        p.add(label);
        GanttAttributeCombo ac = new GanttAttributeCombo(_members, currentAttributeName);
        ac.setItemCont(an);    
        ac.setAttribute(as);
        ac.createAttrItem(currentAttributeName);
        p.add(ac);
        p.add(Box.createRigidArea(new Dimension(30 , 5)));
        return ac;
    }
    
    /**
     * Panel-less variant for existing values: builds the combo with the type flag and writes
     * currentAttributeName into the container through createAttrItem.
     */
    public static GanttAttributeCombo _createAttr(AttrItem an, String as, String[] _members, String currentAttributeName)
    {        
        GanttAttributeCombo ac = new GanttAttributeCombo(_members, 
                                                         currentAttributeName, 
                                                         (as.equals("taskType") || as.equals("subTaskType") || as.equals("type") || as.equals("subType")));
        ac.setItemCont(an);    
        ac.setAttribute(as);        
        ac.createAttrItem(currentAttributeName);
        
        return ac;
    }    

  /**
   * Instance variant that takes its member list from getMembers instead of a parameter.
   */
  private GanttAttributeCombo _createAttr(String ls, JPanel p, AttrItem an, String as, Object[] attrDefn)
  {    JLabel label = new JLabel();
    GuiUtils.initializeLabel(label, ls, p);

    p.add(label);

    GanttAttributeCombo ac = new GanttAttributeCombo(getMembers(), attrDefn);
    ac.setItemCont(an);
    ac.setAttribute(as);
    p.add(ac);
    p.add(Box.createRigidArea(new Dimension(30 , 5)));

    return ac;
  }



  
  /**
   * Returns null instead of throwing for a bad index or any other failure. For example, index 3 on
   * a two-element list, or a null list, both give null.
   */
  public static AccessorDefinition getAccessorFromList(ArrayList<AccessorDefinition> arAccDefs, int nIndex){    
    AccessorDefinition accDef;    
    try    
    {      
      accDef = arAccDefs.get(nIndex);      
    }    catch(IndexOutOfBoundsException e){      
      return null;    
    }    catch(Exception e){      
      return null;    
    }       
    return accDef;  
  }
  
  /**
   * Sets the binding's view definition name to the full structure name of the accessor at position
   * num in the panel model's default layout accessors. Each accessor's names are printed to
   * standard output first.
   */
  private CubicHierTypeBinding setViewDefName(CubicHierTypeBinding binding, int num)
  {
    ArrayList<AccessorDefinition> test = m_panelModel.getDefaultLayoutAccessors();    
    
    AccessorDefinition first = getAccessorFromList(test, num);       
    for(int i = 0; i < test.size(); ++i)
    {
      AccessorDefinition ad = test.get(i);
      System.out.println(ad.getFullName());
      System.out.println(ad.getJavaTypeString());
      System.out.println(ad.getName());
      System.out.println(ad.getSourceTypeString());
      System.out.println(ad.toString());
      System.out.println(ad.getStructure().getFullName());
    }
    binding.setViewDefName(first.getStructure().getFullName());
    return binding;
  }
    


  /**
   * Rebuilds the whole panel after the iterator changes. The binding's children are removed first,
   * so the data map that initialize creates in creation modes becomes the binding's only data map.
   */
  public void  iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent)  
  {  
    super.iteratorBindingChanged(dataSourceChangeEvent);    
    if (getControlBinding().getIteratorBinding() != null)   
    {    
      // Enables all children before the rebuild only when an iterator is now set. The rebuild
      // itself may disable them again.
      GuiUtils.setEnabled(this, true);
    }   

        getControlBinding().removeChildNodes();      
    m_dataMap = null;      
    // Old widgets must go before initialize, because initialize only adds components.
    removeAll();    
    initialize();    
    validate();    
    
    repaint();    
    
    if (m_tabbedPane != null)    
    {      
      // Re-enables the stored tabs and this panel unconditionally after the rebuild.
      GuiUtils.setEnabled(m_tabbedPane, true);    
    }    
    setEnabled(true);
  }



  /**
   * Creates a detached AttrItem wrapping a new AttrNames element in the item's namespace within
   * the data map's document; the caller must append it. Requires m_dataMap to be set.
   */
  protected AttrItem createAttrNames()
  {  
    AttrItem newItem = m_dataMap.createAttrItemObject();
    Element elem = m_dataMap.getDocument().createElementNS(newItem.getNameSpaceUrl(),
                                         "AttrNames");
    newItem.initializeFromElement(m_dataMap.getTransactionManager(), elem);
    return newItem;
  }

  /**
   * Same as createAttrNames, but the wrapped element is named Accessors.
   */
  protected AttrItem createAccessorNames() 
  {  
    AttrItem newItem = m_dataMap.createAttrItemObject();

    Element elem = m_dataMap.getDocument().createElementNS(newItem.getNameSpaceUrl(),
                                         "Accessors");
    newItem.initializeFromElement(m_dataMap.getTransactionManager(), elem);
    return newItem;
  }

  /**
   * The control binding must be a CtrlCubicHier, otherwise this cast throws.
   */
  protected CtrlCubicHier getCtrlCubicHier()
  {
    return (CtrlCubicHier)getControlBinding();
  }                  

  public void reset()    

   {    
  }
  
  public void cleanUp()  
  {  
  }

  private void dumpElementStructure()
  {
    ADFmUtils.dumpElementStructure(new PrintWriter(System.out), getCtrlCubicHier(), 0);
  }

  /**
   * Null-safe static dump of a binding's element tree to standard output.
   */
  public static void dumpElementStructure(CubicHierTypeBinding binding)
  {
    if(null != binding)
    {
      ADFmUtils.dumpElementStructure(new PrintWriter(System.out), binding, 0);
    }
  }


  /**
   * Walks every descendant depth-first through recursion but produces no output and changes
   * nothing.
   */
  public static void printAttrNames(NodeList nl)
  {
    boolean b;
    Node n;
    
    for(int i = 0; i< nl.getLength() ; i++)
    {
      
      n = nl.item( i );      
      b = n.hasChildNodes();
      if( b ) {        
        NodeList test = n.getChildNodes();
        printAttrNames(test);
      }
    }
  }

  /**
   * Prints node details. For each node with a Value attribute, the text is replaced by
   * currentAttributeValues[i] when it differs. Nodes must be elements, and the array must cover
   * every index whose node has Value.
   */
  public static void printAttrNames(NodeList nl, String[] currentAttributeValues)
  {
    Node n;
    for(int i = 0; i< nl.getLength() ; i++)
    {      
      n = nl.item( i );      
      System.out.println(n.getLocalName());
      System.out.println(n.getNodeName());
      System.out.println(n.getNodeValue());
      System.out.println(n.getTextContent());
      System.out.println(n.toString());
      NamedNodeMap nnm = n.getAttributes();
      Node valueAttr = nnm.getNamedItem("Value");
      Node ntype = nnm.getNamedItem("type");      
      if(ntype != null)
      {
        System.out.println(ntype.getLocalName());
        System.out.println(ntype.getNodeValue());
      }
      if(valueAttr != null)
      {        
        System.out.println(valueAttr.getLocalName());
        System.out.println(valueAttr.getNodeName());
        System.out.println(valueAttr.getNodeValue());
        System.out.println(valueAttr.getTextContent());
        if(!valueAttr.getTextContent().equals(currentAttributeValues[i])){
          System.out.println(currentAttributeValues[i]);
          valueAttr.setTextContent(currentAttributeValues[i]);
        }
        System.out.println(valueAttr.toString());
      }
    }
  }
  
  /**
   * For each node with a Value attribute, the node's type attribute selects an entry in
   * attributes. The entry is removed and its value written to Value if it differs. Entries whose
   * type matched no node are returned.
   */
  public static Hashtable updateAttrValues(NodeList nl, Hashtable attributes)
  {
    Node n;    
    for(int i = 0; i< nl.getLength() ; i++)
    {      
      n = nl.item( i );      
      NamedNodeMap nnm = n.getAttributes();
      Node valueAttr = nnm.getNamedItem("Value");
      Node ntype = nnm.getNamedItem("type");      
      // A node with Value must also carry type. Example: with the table {taskId: A, startTime: B,
      // extra: C} and nodes typed taskId and startTime, both Values become A and B, and {extra: C}
      // is returned.
      if(valueAttr != null){
        ntype.getNodeValue();
        String attributeValue = (String) attributes.get(ntype.getNodeValue());        
        attributes.remove(ntype.getNodeValue());
        if(attributeValue != null){
          if(!valueAttr.getTextContent().equals(attributeValue))
          {
            valueAttr.setTextContent(attributeValue);
          }
        }
      }
    }
    return attributes;
  }
  
  /**
   * Each row pairs an attribute name with the resource key of its label.
   * populateAttrCombosandLabels passes column 0 to the combo and uses column 1 for the label, in
   * row order.
   */
  protected String[][] m_attributes_task = {
          { "taskId",  "GANTT_TASK_ID"  },   
          { "taskType",  "GANTT_TASK_TYPE"  },   
          { "startTime", "GANTT_START_TIME" },   
          { "endTime",  "GANTT_END_TIME" }   
          };    		

  /**
   * Task attributes for scheduling charts: the basic four plus startup and shutdown times.
   */
  protected String[][] m_attributes_task_scheduling = {
          { "taskId",  "GANTT_TASK_ID"  },   
          { "taskType",  "GANTT_TASK_TYPE"  },   
          { "startTime", "GANTT_START_TIME" },   
          { "endTime",  "GANTT_END_TIME" },
          { "startupTime",  "GANTT_STARTUP_TIME" },
          { "shutdownTime",  "GANTT_SHUTDOWN_TIME" },  				
          };    	

  /**
   * Subtask rows; subTaskType is one of the names that gets the type flag in _createAttr.
   */
  protected String[][] m_attributes_subtask = {
          { "taskId",  "GANTT_SUBTASK_ID"  },   
          { "subTaskType",  "GANTT_SUBTASK_TYPE"  }, 
          { "startTime", "GANTT_START_TIME" },   
          { "endTime",  "GANTT_END_TIME" }
          };    		

  protected String[][] m_attributes_splittask = {
          { "splitId", "GANTT_SPLITTASK_ID"}, 
          { "startTime", "GANTT_START_TIME"},
          { "endTime", "GANTT_END_TIME"}
        };

  /**
   * Dependency rows; "type" also gets the type flag.
   */
  protected String[][] m_attributes_dependenttask = {  
          { "type", "GANTT_DEPENDENCY_TYPE"},
          { "fromId", "GANTT_FROM_TASK_ID"}, 
          { "toId", "GANTT_TO_TASK_ID"}
        };

  protected String[][] m_attributes_resources = {  
          { "resourceId", "GANTT_RESOURCE_ID"},
          { "isContainer", "GANTT_IS_CONTAINER"}  			
  };

  /**
   * Resource attributes for scheduling charts; the working time and day fields extend the basic
   * resource pair.
   */
  protected String[][] m_attributes_resources_scheduling = {  
          { "resourceId", "GANTT_RESOURCE_ID"},
          { "workingStartTime", "GANTT_WORKING_START_TIME"},  			
          { "workingEndTime", "GANTT_WORKING_END_TIME"},
          { "workingDaysOfTheWeek", "GANTT_WORKING_DAYS_OF_THE_WEEK"},  			
          { "isContainer", "GANTT_IS_CONTAINER"}  			
  };

  protected String[][] m_attributes_subresources = {  { "subResources", "GANTT_SUBRESOURCE_ID"} };

  /**
   * Recurring task rows; subType gets the type flag.
   */
  protected String[][] m_attributes_recurringtask = {  	{ "recurringTaskId", "GANTT_RECURRINGTASK_ID"},
          { "subType", "GANTT_SUBTYPE"},     
          { "startTime", "GANTT_START_TIME"},
          { "endTime",  "GANTT_END_TIME"}    		
  };

  protected String[][] m_attributes_resource_utilization = {  { "time", "GANTT_BUCKET_DATE"} };

  protected String[][] m_gantt_appearance = {{"label", "GANTT_LABEL"},
                                             {"icon1", "GANTT_ICON1"},
                                             {"icon2", "GANTT_ICON2"},
                                             {"icon3", "GANTT_ICON3"}};

  protected String[][] m_resource_utilization_gantt_appearance = {{"label",  "GANTT_LABEL"}};

  /**
   * Extra project task attributes, built the same way as the other tables.
   */
  protected String[][] m_project_gantt_show_more = {  
          { "actualStartTime",	"GANTT_ACTUAL_START_TIME" },   
          { "actualEndTime",	"GANTT_ACTUAL_END_TIME" },   
          { "percentComplete",	"GANTT_PERCENT_COMPLETE" },   
          { "completedThrough",	"GANTT_COMPLETED_THROUGH" },   
          { "critical",		"GANTT_CRITICAL" },   
          { "isContainer",	"GANTT_IS_CONTAINER" }
  };

  /**
   * Static, so all panels share it; initialize sets it for the drawer modes.
   */
  public static boolean m_isPropertyDrawer = false;	
  
  /**
   * Collects only direct element children whose local name is column in either of the two accepted
   * namespaces, in document order. Deeper columns are not included.
   */
  private List<Element> _getNestedColumns(Element root)
  {
    ArrayList<Element> nestedColumns = new ArrayList<Element>();
    for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (Node.ELEMENT_NODE == child.getNodeType())
      {
        Element childElem = (Element)child;
        if ( ("http://xmlns.oracle.com/adf/faces/rich".equals(childElem.getNamespaceURI()) ||
            "http://java.sun.com/jsf/html".equals(childElem.getNamespaceURI())) &&
            "column".equals(childElem.getLocalName()))
        {
          nestedColumns.add(childElem);
        }
      }
    }

    return nestedColumns;
  }

  JPanel subtasks = null;
  JTabbedPane _tabbedPane = null;
  /**
   * Pairs the child element of a column whose value matched with the provider it matched.
   */
  private static class ElementAndCMP
  {
    public ElementAndCMP(Element e, ADFColumnModelProvider cmp)
    {
      _e = e;
      _cmp = cmp;
    }

    public Element getElement()
    {
      return _e;
    }

    public ADFColumnModelProvider getColumnModelProvider()
    {
      return _cmp;
    }

    private final Element _e;
    private final ADFColumnModelProvider _cmp;
  }
  

  /**
   * For each existing column, finds a child whose value matches a provider's attribute and checks
   * that a widget exists for the child's element type. Matched columns become items and are
   * detached from root under immediate mutation.
   */
  private void _processColumns(ADFDesignTimeContext dtContext, 
                               List<Element> columnsInRow, 
                               ArrayList initialItems, 

                               Document document, 
                               Element root, 
                               Collection<ADFColumnModelProvider> columnModelProviders, 
                               CreationContext creationContext, 
                               GanttModelProvider ganttModelProvider, 
                               String itorVar, 
                               Map properties, 
                               String namespace, 
                               boolean rebindingToSource, 
                               ADFColumnModelProvider[] newColumnProviders)
  {
    for (Element column : columnsInRow)
    {      
      boolean skipColumn = false;
      if (skipColumn)
        continue;      
      // A null result means no child value matched, so both locals below stay null and the column
      // is left in place untouched.
      ElementAndCMP foundElementAndCMP = _getMatchingChild(column, itorVar, columnModelProviders);      
      ADFColumnModelProvider foundColProvider = null;      
      Widget foundWidget = null;
      
      if (foundElementAndCMP != null)
      {        

        ADFColumnModelProvider potentialColProvider = foundElementAndCMP.getColumnModelProvider();        
        Collection<Widget> availableWidgets = creationContext.getAvailableWidgets(ganttModelProvider.getDataControl(), 
                                                                                  potentialColProvider.getAttributeDefinition(), 
                                                                                  _defCollection.getInclusionContexts());        
        Element foundElement = foundElementAndCMP.getElement();        
        // A widget counts only if its creator's local name and namespace both equal those of the
        // matched child element.
        for (Widget w : availableWidgets)
        {          
          CreatorInfo ci  = w.getCreator();          
          if (ci.getLocalName().equals(foundElement.getLocalName()) && ci.getNamespace().equals(foundElement.getNamespaceURI()))
          {
            foundWidget = w;
            break;
          }
        }        
        // A value match with no widget of the same element type skips the column, leaving it in
        // the document.
        if (foundWidget != null)
        {
          foundColProvider = potentialColProvider;
        }
        else
        {
          continue;
        }
      }      
      if (foundColProvider != null || foundWidget != null)
      {

        // Any reused column blocks the default attribute columns that getBinderPanel would
        // otherwise create.
        _shouldCreateAttributeColumns = false;        
        String headerLabel = _getHeaderFromColumn(column);        
        Element clonedColumn = column;        
        // Under immediate mutation the item gets a deep copy, because the original column is
        // removed from root below.
        if (immediateMutationOnBind())
        {
          clonedColumn = (Element)column.cloneNode(true);
        }        
        ADFColumnModelProvider itemColProvider = null;        
        // getBinderPanel passes rebindingToSource as true, so the matched provider is used.
        // Otherwise new providers are handed out round-robin: with two providers, the third column
        // gets index 2 % 2 = 0.
        if (!rebindingToSource && newColumnProviders.length > 0)
        {

          itemColProvider = newColumnProviders[_newColumnProvIndex++ % newColumnProviders.length];
        }
        else
        {
          itemColProvider = foundColProvider;
        }                
        initialItems.add(new GanttColumnDefinitionBasedItem(dtContext, creationContext,        
                                                            ganttModelProvider,                                                             columnModelProviders,
                                                            itemColProvider,                                                             _defCollection,                                                             properties,                                                             
                                                            document,                                                             
                                                            root, 
                                                            clonedColumn,                                                             
                                                            namespace,                                                             headerLabel, null));        

        _isSorted = "true".equalsIgnoreCase(column.getAttributeNS(null, "sortable"));        
        if (immediateMutationOnBind())
        {
          root.removeChild(column);
        }
      }
    }
  }

  /**
   * Returns the first element child, in document order, whose value equals the expression built
   * from itorVar and a provider's attribute name, trying providers in collection order.
   */
  private ElementAndCMP _getMatchingChild(Element column,                                            String itorVar,                                           Collection<ADFColumnModelProvider> colProviders)
  {    
      for (Node child = column.getFirstChild(); child != null; child = child.getNextSibling())    
      {      
          if (child.getNodeType() == Node.ELEMENT_NODE)      
          {        
              Element childElem = (Element)child;        
              String value = childElem.getAttributeNS(null, "value");        
              if (value != null)        
              {          
                  for (ADFColumnModelProvider cmp : colProviders)          
                  {            
                      NamedDefinition attrDef = cmp.getAttributeDefinition();            
                      String bindingExpr = JSFExpressionUtils.createExpression(new String[] {itorVar, attrDef.getName()});            
                      if (bindingExpr.equals(value))            
                      {              
                          return new ElementAndCMP(childElem, cmp);            
                      }          
                  }        
              }      
          }    
      }    
      return null;  
  }

  /**
   * Header text comes first from the value of the first outputText found anywhere in the column's
   * header facet, then from headerText on a column in the rich namespace, otherwise it is empty.
   */
  private String _getHeaderFromColumn(Element column)
  {  
        Element headerFacet = BinderUtils.getFacet(column, "header");  
        if (headerFacet != null)  
        {    
            NodeList outputTexts = headerFacet.getElementsByTagNameNS("*", "outputText");    
            if (outputTexts.getLength() > 0)    
            {      
                Element outputText = (Element)outputTexts.item(0);      
                String value = outputText.getAttributeNS(null, "value");      
                if (value != null)      
                {        
                    return value;      
                }    
            }  
        }    
          
        if ("http://xmlns.oracle.com/adf/faces/rich".equals(column.getNamespaceURI()) &&    
            column.hasAttributeNS(null, "headerText"))    
        {      
            return column.getAttributeNS(null, "headerText");    
        }      
        return "";  
  }


  public abstract JPanel getAppearancePanel();

    
    /**
     * Records that any item state change happened; the flag is never reset.
     */
    private static class StateHasChangedListener implements ItemListener
  {
    public void itemStateChanged(ItemEvent e)
    {
      _hasStateChanged = true;
    }

    public boolean hasStateChanged()
    {
      return _hasStateChanged;
    }

    private boolean _hasStateChanged = false;
    }
    
    /**
     * Lays out four label/combo pairs in two rows of two. Labels take no extra width, combos span
     * three cells and stretch horizontally, and the second pair in each row is indented 40 pixels.
     * Both arrays need at least four entries.
     */
    public static JPanel CreateFourComboBoxPanel(GanttAttributeCombo[] m_attrCombos, JLabel[] labels)
    {
        
        JPanel   panel   = new JPanel();

        panel.setLayout( new GridBagLayout() );
        
         GridBagConstraints   c   = new GridBagConstraints();
         c.weightx = 0;
         c.gridx=0;
         c.gridy=0;
         c.insets = new Insets(1, 5, 1, 11);
         c.anchor = GridBagConstraints.LINE_START;
          // add Labels
         panel.add(labels[0], c);
         
              
         // RELATIVE places each component directly after the previous one in the same row.
         c.gridx=GridBagConstraints.RELATIVE;
         c.gridwidth =3;
         c.fill = GridBagConstraints.HORIZONTAL;
         c.insets = new Insets(1, 1, 1, 1);
         c.weightx = 1.0;
        
         panel.add(m_attrCombos[0],c);

         
         
         
         c.weightx = 0;
         c.gridwidth = 1;
         c.gridx=GridBagConstraints.RELATIVE;
         c.fill = GridBagConstraints.NONE;
         c.insets = new Insets(1, 40, 1, 11);
         c.anchor = GridBagConstraints.LINE_START;
          // add Labels
         panel.add(labels[1], c);
            
        
         // add this to panel
         c.weightx = 1.0;
         c.gridwidth = 3;
         c.gridx=GridBagConstraints.RELATIVE;
         c.fill = GridBagConstraints.HORIZONTAL;
         c.insets = new Insets(1, 1, 1, 5);
        
         panel.add(m_attrCombos[1], c);

            
         c.weightx = 0; 
         // Starts the second row back at column 0.
         c.gridx=0;
         c.gridy=1;
         c.gridwidth=1;
         c.fill = GridBagConstraints.NONE;
         c.insets = new Insets(1, 5, 1, 11);
         c.anchor = GridBagConstraints.LINE_START;
         panel.add(labels[2], c);
           
         c.weightx = 1.0;
         c.gridwidth= 3;
         c.gridx=GridBagConstraints.RELATIVE;
         c.fill = GridBagConstraints.HORIZONTAL;
         c.insets = new Insets(1, 1, 1, 1);
             
         panel.add(m_attrCombos[2], c);      
        
         c.weightx=0;
         c.gridx=GridBagConstraints.RELATIVE;
         c.gridwidth = 1;
         c.fill = GridBagConstraints.NONE;
         c.anchor = GridBagConstraints.LINE_START;
         c.insets = new Insets(1, 40, 1, 11);
         panel.add(labels[3], c);

         c.weightx = 1.0;
         c.gridx=GridBagConstraints.RELATIVE;
         c.gridwidth=3;
         c.fill = GridBagConstraints.HORIZONTAL;
         c.insets = new Insets(1, 1, 1, 5);
         c.anchor = GridBagConstraints.LINE_START;

         // add combo Box
         panel.add(m_attrCombos[3], c);

        return panel;

    }
    
  /**
   * A single combo gets a simple flow layout. Otherwise pairs go two per row in a grid, and
   * mismatched array lengths return an empty grid panel.
   */
  public static JPanel CreateEvenComboBoxPanel(GanttAttributeCombo[] m_attrCombos, JLabel[] labels)
  {
      
      JPanel   panel  = new JPanel();
      
      if(m_attrCombos.length == 1){
          panel.setLayout(new FlowLayout(FlowLayout.LEADING));
          panel.add(labels[0]);
          panel.add(m_attrCombos[0]);
          return panel;
      }
      
     panel.setLayout( new GridBagLayout() );
      
      GridBagConstraints   c   = new GridBagConstraints();
      

      if(m_attrCombos.length != labels.length)
          return panel;

      int gridy = 0;
      // Example with five combos: rows 0 and 1 hold pairs 0-1 and 2-3, and row 2 holds only pair 4
      // because the check below breaks before a sixth pair.
      for(int i = 0; i < m_attrCombos.length; i = i+2)
      {
        c.weightx = 0;
        c.gridx=0;
        c.gridy=gridy;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(1, 5, 1, 11);
        c.anchor = GridBagConstraints.LINE_START;
        // add Labels
        panel.add(labels[i], c);
        

        c.gridx=GridBagConstraints.RELATIVE;
        c.gridwidth =3;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(1, 1, 1, 1);
        c.weightx = 1.0;
          
        panel.add(m_attrCombos[i],c);
          
          
        if(i+1 >= m_attrCombos.length)
            break;
        c.weightx = 0;
        c.gridwidth = 1;
        c.gridx=GridBagConstraints.RELATIVE;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(1, 40, 1, 11);
        c.anchor = GridBagConstraints.LINE_START;
          // add Labels
        panel.add(labels[i+1], c);

          
        // add this to panel
        c.weightx = 1.0;
        c.gridwidth = 3;
        c.gridx=GridBagConstraints.RELATIVE;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(1, 1, 1, 5);
          
        panel.add(m_attrCombos[i+1], c);
        
          gridy++;
      }

      
      return panel;

  }
  
  
  
    /**
     * Builds a two-column SpringLayout grid with one label and combo per row, its row count taken
     * from labels. The combos array must be at least as long.
     */
    public static JPanel CreateFourComboBoxPanelPI(GanttAttributeCombo[] m_attrCombos, JLabel[] labels)
    {
        int numPairs = labels.length;
        
        //Create and populate the panel.
        JPanel p = new JPanel(new SpringLayout());
        for (int i = 0; i < numPairs; i++)
        {
            
            // Labels and combos are added alternately, which is what makes component index
            // r*cols+c address row r, column c.
            p.add(labels[i]);
         labels[i].setLabelFor(m_attrCombos[i]);
         p.add(m_attrCombos[i]);
        }
        
        //Lay out the panel.
        int rows = numPairs;
        int cols = 2;
        int initialX = 5;
        int initialY = 5;
        int xPad     = 10;
        int yPad     = 2;

        try {
            
           SpringLayout layout = (SpringLayout)p.getLayout();

           // Each column's width is the widest of its cells. x advances by that width plus 10, so
           // with widths 80 and 120 the combos start at 5+80+10 = 95.
           Spring x = Spring.constant(initialX);
           for (int c = 0; c < cols; c++) {
             //Find the maximum width of this column.
             Spring width = Spring.constant(0);
             for (int r = 0; r < rows; r++) {
                 SpringLayout layoutsecond = (SpringLayout)p.getLayout();
                 Component component = p.getComponent(r*cols + c);
                
                 width = Spring.max(width, layoutsecond.getConstraints(component).getWidth());
             }
             
             //Set the x and width constraints for the components
             // in this column.
             for (int r = 0; r < rows; r++) {
                 SpringLayout layoutsecond = (SpringLayout)p.getLayout();
                 Component component = p.getComponent(r*cols + c);
                 SpringLayout.Constraints constraints = layoutsecond.getConstraints(component);
                 constraints.setX(x);
                 constraints.setWidth(width);
             }
             
             //Update x for the next column.
             x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
           }
           
           //Constrain the cells in each row.
           Spring y = Spring.constant(initialY);
           for (int r = 0; r < rows; r++) {

                Spring height = Spring.constant(0);
             for (int c = 0; c < cols; c++) {
                 SpringLayout layoutsecond = (SpringLayout)p.getLayout();
                 Component component = p.getComponent(r*cols + c);
                 
                 height = Spring.max(height, layoutsecond.getConstraints(component).getHeight());
             }
             
             for (int c = 0; c < cols; c++) {
                 SpringLayout layoutsecond = (SpringLayout)p.getLayout();
                 Component component = p.getComponent(r*cols + c);
                 SpringLayout.Constraints constraints = layoutsecond.getConstraints(component);
                 constraints.setY(y);
                 constraints.setHeight(height);
             }
             y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
           }
           
           // The panel's south and east edges are tied to the final y and x, so its preferred size
           // covers the whole grid.
           SpringLayout.Constraints pCons = layout.getConstraints(p);
           pCons.setConstraint(SpringLayout.SOUTH, y);
           pCons.setConstraint(SpringLayout.EAST, x);
        }

        catch (ClassCastException exc) {
            System.err.println("The first argument to makeCompactGrid must use SpringLayout.");
        }
        
        return p;
        
    }
    
  /**
   * For each attribute row i, node i of nl (if present) supplies the current name from its Value
   * attribute; otherwise the combo creates a default attribute from attrDefn. Node order must
   * follow the row order.
   */
  public static void populateAttrCombosandLabels(GanttAttributeCombo[] attrCombo , JLabel[] labels, 
                                        AccessorDefinition accessor, String[][] _attributes, 
                                        NodeList nl, AttrItem _attrName, DataMap dataMap, int tab, Object[] attrDefn) 
  {
      String[] m_members = null;
      // With no accessor, the member list stays null and the combos are built without members.
      if (accessor != null) {
          StructureDefinition sdef = (StructureDefinition) accessor.getStructure();
          m_members = ADFmUtils.getMembers(sdef);
      }
      for(int i = 0; i < _attributes.length; i++)
      {
          Node n = nl.item(i);
          if(n!=null)
          {                    
                    System.out.println(n.getNodeName());
              NamedNodeMap itemAttributes = n.getAttributes();
                    Node itemValue = itemAttributes.getNamedItem("Value");
              attrCombo[i] = _createAttr(_attrName, _attributes[i][0], m_members , itemValue.getNodeValue());
          }else{
              attrCombo[i] = _createAttr(_attrName, _attributes[i][0], m_members, attrDefn);
          }        
          labels[i] = new JLabel();
          GuiUtils.initializeLabel(labels[i], _attributes[i][1], attrCombo[i]);
          // Every combo's focus listener receives the whole combo array, the data map and the tab.
          attrCombo[i].addFocusListener(new AttributeFocusListener(attrCombo, dataMap, tab));
      }        
  }
  
/**
 * Validation is chosen by the concrete subclass simple name. With no editor, a message dialog is
 * shown and a PropertyVetoException ends validation. With an editor, an error dialog is shown and
 * checking continues.
 */
public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException {
	// Project charts: a nodeDefinition with any attribute valued "Tasks" must have items covering
	// taskId, startTime and endTime. Each item attribute value is struck from that list.
	if(this.getClass().getSimpleName().equals("ProjectGanttBindPanel"))
	{
        m_dataMap.dumpElementStructure();
        NodeList list = m_dataMap.getElementsByTagName("nodeDefinition");
        Node m = null;
        Node n = null;
        for (int i = 0; i < list.getLength(); i++) {
            m = list.item(i);
            NamedNodeMap nnm = m.getAttributes();
            for(int j = 0; j < nnm.getLength(); ++j)
            {
            	n = nnm.item(j);
            	if(n.getNodeValue().equals("Tasks"))
            	{
                    NodeList tasksChildren = m.getChildNodes();
                    if(tasksChildren != null)
                    {
                    	Node tasksAttr = tasksChildren.item(0);
                    	if(tasksAttr != null)
                    	{
        					NodeList tasksAttrChildren = tasksAttr.getChildNodes();
        					if(tasksAttrChildren!= null)
        					{
        						ArrayList<String> requiredAttrs = new ArrayList<String>();
        						requiredAttrs.add("taskId");
        						requiredAttrs.add("startTime");
        						requiredAttrs.add("endTime");
        	        			int size = requiredAttrs.size();
        	        			System.out.println(size);
        	        			// Example: items valued taskId and endTime leave startTime in the
        	        			// list, so the empty-attributes error is raised.
        	        			for(int k = 0; k < tasksAttrChildren.getLength(); ++k)
        	        			{
        	        				Node tasksAttrItem = tasksAttrChildren.item(k);
        	        				NamedNodeMap attrItemattributes = tasksAttrItem.getAttributes();
        	        				for(int p = 0; p < attrItemattributes.getLength(); ++p)
        	        				{
        	        					Node attrItemattributesnnm = attrItemattributes.item(p);
        	        					System.out.println(attrItemattributesnnm.getNodeValue());
        	        					if(attrItemattributesnnm.getNodeValue().equals("startTime"))
        	        					{
        	        						attrItemattributesnnm.getPreviousSibling();
        	        					}
        	        					requiredAttrs.remove(attrItemattributesnnm.getNodeValue());
        	        					size = requiredAttrs.size();
        	        				}
        	        			}
        	        			if(requiredAttrs.size() != 0){
        	        				if(editor == null)
        	        				{
                                        JOptionPane.showMessageDialog(this, DvtBindingResources.getResource("GANTT_EMPTY_ATTRIBUTES"));
                                       	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_EMPTY_ATTRIBUTES"), null);
        	        				}
        	        				DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("GANTT_EMPTY_ATTRIBUTES"));    	        			
        	        			}
        					}else{        	
                				if(editor == null)
                				{
                                    JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_EMPTY_ATTRIBUTES"));
                                	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_EMPTY_ATTRIBUTES"), null);
                				}
                				DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("GANTT_EMPTY_ATTRIBUTES"));
        					}
        					
                    	}
                    }
            	}
            }
        }		
	}else if(this.getClass().getSimpleName().equals("SchedulingGanttBindPanel")){
        m_dataMap.dumpElementStructure();
        NodeList list = m_dataMap.getElementsByTagName("nodeDefinition");
        Node m = null;
        Node n = null;
        for (int i = 0; i < list.getLength(); i++) {
            m = list.item(i);
            NamedNodeMap nnm = m.getAttributes();
            for(int j = 0; j < nnm.getLength(); ++j)
            {
            	n = nnm.item(j);
                
            	if(n.getNodeValue().equals("Resources"))
            	{
                    NodeList resourcesChildren = m.getChildNodes();
                    if(resourcesChildren != null)
                    {
                    	Node resourcesAttrNames = resourcesChildren.item(0);
                    	if(resourcesAttrNames != null)
                    	{
        					NodeList resourcesAttrChildren = resourcesAttrNames.getChildNodes();
        					if(resourcesAttrChildren!= null)
        					{
        						ArrayList<String> requiredAttrs = new ArrayList<String>();
                    			requiredAttrs.add("resourceId");
        	        			int size = requiredAttrs.size();
        	        			for(int k = 0; k < resourcesAttrChildren.getLength(); ++k)
        	        			{
        	        				Node tasksAttrItem = resourcesAttrChildren.item(k);
        	        				NamedNodeMap attrItemattributes = tasksAttrItem.getAttributes();
        	        				for(int p = 0; p < attrItemattributes.getLength(); ++p)
        	        				{
        	        					Node attrItemattributesnnm = attrItemattributes.item(p);
        	        					System.out.println(attrItemattributesnnm.getNodeValue());
        	        					if(attrItemattributesnnm.getNodeValue().equals("startTime"))
        	        					{
        	        						attrItemattributesnnm.getPreviousSibling();
        	        					}
        	        					requiredAttrs.remove(attrItemattributesnnm.getNodeValue());
        	        					size = requiredAttrs.size();
        	        					System.out.println(size);
        	        				}
        	        			}
        	        			if(requiredAttrs.size() != 0){
        	        				if(editor == null)
        	        				{
                                        JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));
                                       	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"), null);
        	        				}
        	        				DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));     	        			
	        	        		}
        					}else{        	
                				if(editor == null)
                				{
                                    JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));
                                	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"), null);
                				}
                				DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));
        					}
        					
                    	}else{        	
            				if(editor == null)
            				{
                                JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));
                            	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"), null);
            				}
            				DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));            						
                    	}
                    }else{        	
        				if(editor == null)
        				{
                            JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));
                        	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"), null);
        				}
        				DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));        					
                    }            		
            	}            	
            	
            	if(n.getNodeValue().equals("Tasks"))
            	{
                    NodeList tasksChildren = m.getChildNodes();
                    if(tasksChildren != null)
                    {
                    	Node tasksAttr = tasksChildren.item(0);
                    	if(tasksAttr != null)
                    	{
                        	System.out.println(tasksAttr.getNodeName());                    		
        					NodeList tasksAttrChildren = tasksAttr.getChildNodes();
        					if(tasksAttrChildren!= null)
        					{
        						ArrayList<String> requiredAttrs = new ArrayList<String>();
                    			requiredAttrs.add("taskId");
                    			requiredAttrs.add("startTime");
                    			requiredAttrs.add("endTime");        	        			
        	        			int size = requiredAttrs.size();
        	        			for(int k = 0; k < tasksAttrChildren.getLength(); ++k)
        	        			{
        	        				Node tasksAttrItem = tasksAttrChildren.item(k);
        	        				NamedNodeMap attrItemattributes = tasksAttrItem.getAttributes();
        	        				for(int p = 0; p < attrItemattributes.getLength(); ++p)
        	        				{
        	        					Node attrItemattributesnnm = attrItemattributes.item(p);
        	        					System.out.println(attrItemattributesnnm.getNodeValue());
        	        					if(attrItemattributesnnm.getNodeValue().equals("startTime"))
        	        					{
        	        						attrItemattributesnnm.getPreviousSibling();
        	        					}
        	        					requiredAttrs.remove(attrItemattributesnnm.getNodeValue());
        	        					size = requiredAttrs.size();
        	        				}
        	        			}
        	        			if(requiredAttrs.size() != 0){
        	        				if(editor == null)
        	        				{
                                        JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));
                                       	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"), null);
        	        				}
        	        				DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));      	        			
	        	        		}
        					}else{        	
                				if(editor == null)
                				{
                                    JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));
                                	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"), null);
                				}
                				DvtBindingUtils.showErrorDialog(editor, DvtBindingResources.getResource("GANTT_SCHEDULING_VALIDATION"));        					            				
        					}

        					
                    	}
                    }
            	}          	
            }
        }        

	}else if(this.getClass().getSimpleName().equals("ResourceUtilizationGanttBindPanel")){
        m_dataMap.dumpElementStructure();
        NodeList list = m_dataMap.getElementsByTagName("nodeDefinition");
        Node node = null; 
		Node m = null;
        Node n = null;
        for (int i = 0; i < list.getLength(); i++) {
            m = list.item(i);
            NamedNodeMap nnm = m.getAttributes();
            for(int j = 0; j < nnm.getLength(); ++j)
            {
            	n = nnm.item(j);
            	if(n.getNodeValue().equals("Resources"))
            	{
                    NodeList resourcesChildren = m.getChildNodes();
                    if(resourcesChildren != null)
                    {
                    	Node resourcesAttr = resourcesChildren.item(0);
                    	if(resourcesAttr != null)
                    	{
        					NodeList resourcesAttrChildren = resourcesAttr.getChildNodes();
                            Node resourcesAttrItem = resourcesAttrChildren.item(0);
     					    if(null == resourcesAttrItem)
     					    {
     	        				if(editor == null)
     	        				{
                                    JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_RUG_EMPTY_RESOURCE_ID"));
                                	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_RUG_EMPTY_RESOURCE_ID"), null);
     	        				}
     	        				DvtBindingUtils.showErrorDialog(editor,DvtBindingResources.getResource("GANTT_RUG_EMPTY_RESOURCE_ID"));     					        					    	
     					    }                                                 
                    	}
                        
                    }            		
            	}
            	
            	if(n.getNodeValue().equals("TimeBuckets"))
            	{
            		node = m;
                    NodeList timeBucketsChildren = m.getChildNodes();
                    if(timeBucketsChildren != null)
                    {
                    	Node timeBucketsAttr = timeBucketsChildren.item(0);
                    	if(timeBucketsAttr != null)
                    	{
                        	System.out.println(timeBucketsAttr.getNodeName());                    		
        					NodeList timeBucketsAttrChildren = timeBucketsAttr.getChildNodes();
        					if(timeBucketsAttrChildren!= null)
        					{
        						ArrayList<String> requiredAttrs = new ArrayList<String>();
                    			requiredAttrs.add("time");
        	        			int size = requiredAttrs.size();
        	        			for(int k = 0; k < timeBucketsAttrChildren.getLength(); ++k)
        	        			{
        	        				Node timeBucketsAttrItem = timeBucketsAttrChildren.item(k);
        	        				NamedNodeMap attrItemattributes = timeBucketsAttrItem.getAttributes();
        	        				for(int p = 0; p < attrItemattributes.getLength(); ++p)
        	        				{
        	        					Node attrItemattributesnnm = attrItemattributes.item(p);        	        					
        	        					requiredAttrs.remove(attrItemattributesnnm.getNodeValue());
        	        					size = requiredAttrs.size();
        	        					System.out.println(size);
        	        				}
        	        			}
        	        			if(requiredAttrs.size() != 0){
        	        				if(editor == null)
        	        				{
                                        JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_RUG_EMPTY_RESOURCE_ID"));
                                    	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_RUG_EMPTY_RESOURCE_ID"), null);
        	        				}
        	        				DvtBindingUtils.showErrorDialog(editor,DvtBindingResources.getResource("GANTT_RUG_EMPTY_RESOURCE_ID"));      	        			
	        	        		}
        					}else{
        	    				if(editor == null)
        	    				{
                                    JOptionPane.showMessageDialog(null, DvtBindingResources.getResource("GANTT_RUG_EMPTY_RESOURCE_ID"));
                                	throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_RUG_EMPTY_RESOURCE_ID"), null);
        	    				}
        	    				DvtBindingUtils.showErrorDialog(editor,DvtBindingResources.getResource("GANTT_RUG_EMPTY_RESOURCE_ID"));        	    									
        					}

        					
                    	}
                    }
                            		
            	}          	
            }
        }
        
    	// The code from here on requires that a TimeBuckets definition was found; its first child
    	// is wrapped as an AttrItem.
    	node = node.getFirstChild();

	    AttrItem attrItem = m_dataMap.createAttrItemObject();
	    attrItem.initializeFromElement(m_dataMap.getTransactionManager(), (Element)node);
	        NodeList arItemNodes1 = attrItem.getChildNodes();
	        ArrayList arItemNodes = null;
	        ArrayList arItems = null;
	    
	        // With no children, arItems stays null and the metric checks below are skipped.
	        if( arItemNodes1 == null || arItemNodes1.getLength() == 0 )
	        {    
	        }
	        else
	        {
	            // Only element children named Item are collected, then each is wrapped as an
	            // AttrItem sharing the parent's transaction manager.
	            arItemNodes = new ArrayList( 2 );
	            
	            for( int i = 0; i < arItemNodes1.getLength(); ++i )
	            {
	                Node node2 = arItemNodes1.item( i );
	                
	                if( null == node2 || node2.getNodeType() != Node.ELEMENT_NODE )
	                    continue;
	                    
	                String strCurNodeName = node2.getNodeName();
	                
	                if( null != strCurNodeName &&
	                    "Item".equals( strCurNodeName ) )
	                {
	                    arItemNodes.add( node2 );
	                }
	            }
	    
	            if( null == arItemNodes )
	            {
	                arItems = null;
	            }
	    
	            if( arItemNodes != null ) 
	            {
	                arItems = new ArrayList( 0 );
	    
	                for( int i = 0; i < arItemNodes.size(); ++i )
	                {
	                    Node node1 = (Node)arItemNodes.get( i );
	                    AttrItem curItem = m_dataMap.createAttrItemObject();
	                    curItem.initializeFromElement( attrItem.getTransactionManager(), (Element)node1 );
	                    arItems.add( curItem );
	                }
	            }
	        }
	        
	        List<AttrItem> thresholdItems = arItems;
	        
	        List<String> inUsedAttrs = new ArrayList<String>();
	        String dup = null;
	        StringBuffer errorFld= new StringBuffer();
	        
	        // Only items whose type is "metric" are numbered, starting at 1. Blank values collect
	        // their numbers, repeated names keep the latest duplicate, and each first occurrence
	        // is checked for being numeric.
	        int index = 0;
	        if(thresholdItems != null) {
	          for(int i = 0 ; i < thresholdItems.size(); ++i)
	          {
	            AttrItem row = thresholdItems.get(i);
	            String type = row.getAttribute("type");
	            if(type == null || !"metric".equals(type)) {
	              continue;
	            }
	            index++;
	            String attrName = row.getValue();
	            if(attrName == null || attrName.length() == 0)
	            {
	              if(errorFld.length() == 0) {
	                errorFld.append(index);
	              }else {
	                errorFld.append(", " + index);
	              }
	              continue;
	            }
	            
	            if(inUsedAttrs.contains(attrName)) {
	              dup = attrName;
	            }else {
	              inUsedAttrs.add(attrName);
	              // With an editor, the inherited numeric check runs. Without one, a non-numeric
	              // attribute shows a dialog and vetoes at once.
	              if(editor != null) {
	                validateNumericValue(editor, attrName, BucketMetricsPanel.sdef);
	              }else {
	                if(attrName != null) {
	                  if(!ADFmUtils.isNumericAttribute(attrName, BucketMetricsPanel.sdef)) {
	                    String error = MessageFormat.format(DvtBindingResources.getResource("VALUE_MUST_BE_NUMERIC"),
	                                                        new String[] { attrName });
	                    JOptionPane.showMessageDialog(this, error);
	                    throw new PropertyVetoException(error, null);
	                  }
	                }
	              }
	            }
	          }
	        }
	        // Blank metrics are reported together. For example, blanks at positions 1 and 3 format
	        // the message with "1, 3".
	        if(errorFld.length() != 0) {
	          String cannotEmpty = "GAUGE_THRESHOLD_CANNOT_EMPTY";
	          String error = MessageFormat.format(DvtBindingResources.getResource(cannotEmpty),
	                                              new String[] { errorFld.toString() });
	          if(editor == null) {
	            JOptionPane.showMessageDialog(null, error);
	            throw new PropertyVetoException(error, null);
	          }
	          DvtBindingUtils.showErrorDialog(editor, error);
	        }
	        
	        // Only the last duplicated name found is reported.
	        if(dup != null) {
	          String error = MessageFormat.format(DvtBindingResources.getResource("DUPLICATE_ATTRIBUTE_NAME"),
	                                              new String[] { dup });
	          if(editor == null) {
	            JOptionPane.showMessageDialog(null, error);
	            throw new PropertyVetoException(error, null);
	          }
	          DvtBindingUtils.showErrorDialog(editor, error);
	        }
	        
 
	}
}
}
