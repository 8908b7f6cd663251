/*
 * Builds the creation panel for a hierarchy viewer by adding a "bind data now" row to
 * BaseCreatePanel: a checkbox, a text field and a browse button. Toggling the checkbox clears any
 * earlier pick and enables or disables the field and button. The button opens an expression or
 * definition picker. When the user picks a data control node, the panel builds a TVModelProvider
 * and fills a binding UI context with it, which callers read through getTVModelProvider and
 * getBindingUiContext. generateRootTags writes the hierarchyViewer markup and adds a card panel
 * unless the quick layout is "hv_simple".
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.meta.bean.JUDTBeanAccessorInfo;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdt.view.ui.editor.ExpressionOrDefinitionPicker;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.dnd.TVModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.adfdtinternal.view.rich.metadata.creators.table.ADFDTUIUtils;
import oracle.adfdtinternal.view.rich.metadata.resource.MetadataResources;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.binding.meta.NamedDefinition;
import oracle.ide.Context;

import org.w3c.dom.Element;

public class CreateTVPanel 
    extends BaseCreatePanel
{
    
  private JCheckBox _bindToData;
  private JTextField _tableData;
  private JButton _tableDataButton;
  /**
   * Last value the picker returned, either a String EL expression or a tree node. A String is
   * handed back to the picker on the next launch, and the field is reset to null whenever the
   * checkbox changes.
   */
  private Object m_rawDataValue;
  /**
   * True only while the browse button's handler is running.
   */
  private boolean m_inMiddleOfRebind = false;
  private NamedDefinition   m_defn                 = null;
  /**
   * Provider built from the most recently picked data control node; null until such a node has
   * been picked.
   */
  private TVModelProvider m_provider;

  /**
   * Assigned only after the user confirms a DataControlTreeNode in the picker; null before that.
   */
  private BindingUiContext _bindingUIContext = null;
  
  // bind data now checkbox selection handler
  private void handleBindDataNow(boolean in_b)
  {
    // Both checking and unchecking discard the earlier pick and blank the field, so an old
    // expression is never carried across a toggle.
    m_rawDataValue = null;
    _tableData.setText("");
    _tableData.setEnabled(in_b);
    _tableDataButton.setEnabled(in_b);
  }
  
  // get bind data now checkbox selection
  public boolean isBindNow()
  {
    return _bindToData.isSelected();
  }
 
  // get the TV model provider
  public TVModelProvider getTVModelProvider()
  {
      return m_provider;
  }
  
  /**
   * @return the binding ui context filled in by the data picker
   */
  public BindingUiContext getBindingUiContext() {
      return _bindingUIContext;
  }
  
  @Override
  public void initialize()
  {
    // The base panel is initialized first; this panel then adds its own row at BorderLayout.NORTH.
    super.initialize();
    
    _bindToData = new JCheckBox();
    // The translated label contains a mnemonic marker: it is stripped for the visible text and
    // separately turned into the mnemonic key and the index of the underlined character.
    String bindToDataLabel = MetadataResources.getTranslatedString(
                               "TABLE_CREATOR_V2_BIND_NOW_CB");
    _bindToData.setText(StringUtils.stripMnemonic(bindToDataLabel));
    _bindToData.setMnemonic(StringUtils.getMnemonicKeyCode(bindToDataLabel));
    _bindToData.setDisplayedMnemonicIndex(
                   StringUtils.getMnemonicIndex(bindToDataLabel));
    _bindToData.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        // Only a SELECTED event counts as true, so a DESELECTED event disables the field and the
        // button.
        boolean b = (e.getStateChange() == ItemEvent.SELECTED);
        handleBindDataNow(b);
      }
    });
    
    String text = MetadataResources.getTranslatedString(
                  "TABLE_CREATOR_V2_TABLE_BROWSE");
    _tableDataButton = new JButton(StringUtils.stripMnemonic(text));
    // The button and the field start disabled to match the unchecked box, and only
    // handleBindDataNow enables them.
    _tableDataButton.setEnabled(false);
    _tableDataButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    _tableDataButton.addActionListener(new TableDataButtonListener());

    _tableData = new JTextField();
    _tableData.setEnabled(false);
    
    // The checkbox, field and indented button are added to one row panel in that order.
    JPanel _bindToDataContents = ADFDTUIUtils.createLabelFieldButtonPanel();
    _bindToDataContents.add(_bindToData);
    _bindToDataContents.add(_tableData);
    Component buttonComponent = ADFDTUIUtils.indentComponent(_tableDataButton,
                                                             false);
    _bindToDataContents.add(buttonComponent);
    
    add(_bindToDataContents, BorderLayout.NORTH);
  }
  
  public class TableDataButtonListener
    implements ActionListener
  {

    public TableDataButtonListener()
    {
      super();
    }

    public void actionPerformed(ActionEvent e)
    {
      // The flag is lowered in finally, so an exception from the picker cannot leave it set.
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
   * get selectedQl
   * @return the selected quick layout, or the simple layout if none is selected
   */
  public String getSelectedQl() {
    // Falls back to "hv_ql_simple" when there is no presentation or its selected properties have
    // no "quickLayout" key. The first matching entry wins and is cast to String, so a property
    // {quickLayout="hv_ql_detail"} returns "hv_ql_detail".
    String quickLayout = "hv_ql_simple";
    if (m_presentation != null)
    {
        Map<String, ? extends Object> selectedProperties =
          m_presentation.getSelectedProperties();
        Iterator<? extends Map.Entry<String, ? extends Object>> iter =
                                    selectedProperties.entrySet().iterator();
        while (iter.hasNext())
        {
          Map.Entry<String, ? extends Object> element = (Map.Entry<String, ? extends Object>)iter.next();
          String name = element.getKey();
          if(name != null && 
             name.equals("quickLayout")) 
          {
            quickLayout = (String) element.getValue();
            break;
          }
        }      
    }
    return quickLayout;
  }
  
    /**
    * Lets the user pick the data for the hierarchy viewer and fills in the
    * binding ui context from the selection.
    */
   private void _handleExpressionFromBindingEditor()
   {
       // The picker needs an IDE context, made from the XML context; the cast requires
       // m_xmlContext to be a JDevXmlContext.
       Context ideContext = JDevXmlContext.createContext((JDevXmlContext)m_xmlContext);
       // The root node is taken from the shared binding UI context under the key "RootNode".
       Element rootNode = (Element)m_hBindingUiContext.get("RootNode");
       
       ExpressionOrDefinitionPicker _picker = new ExpressionOrDefinitionPicker("Picker",ideContext,rootNode,null,null); 
       
       // Only a String from an earlier pick is passed back as the starting EL expression; an
       // earlier tree node is not.
       if (m_rawDataValue instanceof String)
         _picker.setELExpression((String)m_rawDataValue);
       
       boolean _flag = _picker.launch();
     
       // On cancel nothing is changed, and the previous pick, provider and context stay as they
       // were.
       if (_flag) 
       {
           // this is where you get the returned binding.
           m_rawDataValue = _picker.getValue();
           
           // Only a DataControlTreeNode produces a provider and a context. Any other confirmed
           // value is stored in m_rawDataValue but leaves the field, provider and context
           // untouched.
           if (m_rawDataValue instanceof DataControlTreeNode) 
           {
             DataControlTreeNode node = (DataControlTreeNode)m_rawDataValue;
             NamedDefinition     defn = node.getDefinition();
             FacesDesignTimeContext m_dtContext = new FacesDesignTimeContext(m_xmlContext);
             m_provider = new TVModelProvider(m_dtContext, node.getDataControl(), defn);
             
             // An empty properties map with an initial capacity of 5 is placed in the context
             // under "Properties".
             HashMap _properties = new HashMap(5);
             // The keys below are written into the object returned by the inherited getUiContext,
             // and that same object is what getBindingUiContext later returns.
             _bindingUIContext = getUiContext();
  
             _bindingUIContext.put("Model_Provider", m_provider);
             _bindingUIContext.put("Creation Context",
                          CreationContext.getCreationContext(m_dtContext));
             _bindingUIContext.put("Properties", _properties);
             // The control binding is read from the provider after it has been built, so the
             // context holds both the provider and its CtrlHier.
             CtrlHier binding = m_provider.getCtrl();
             _bindingUIContext.put("Control_Binding", binding);
             
             // The field shows the EL expression built from the picked node's definition name.
             _tableData.setText(getBindingExpression(m_rawDataValue));
           }
       }
   }
   
   /**
   *
   * @param value - a DataControlTreeNode, a definition or any other value
   *
   * @return an EL expression for the binding
   */
  private String getBindingExpression(Object value)
  {
    // For the four known types, a name is taken from the definition or accessor and wrapped by
    // createBaseExpression with "treeModel". Any other non-null value is returned as its own
    // toString, unwrapped, and null reaches createBaseExpression with a null name. For example, a
    // node whose definition is named "Emp" yields createBaseExpression("Emp", "treeModel").
    String _name = null;
    if (value instanceof DataControlTreeNode) 
    {
        DataControlTreeNode dctreenode = (DataControlTreeNode) value;
        _name = dctreenode.getDefinition().getName();
    }
    else if (value instanceof NamedDefinition) 
    {
        _name = ((NamedDefinition)value).getName();
    }
    else if (value instanceof AccessorDefinitionNode) 
    {
        _name = ((AccessorDefinitionNode)value).getDefaultBindingName();
    }
    else if (value instanceof JUDTBeanAccessorInfo) 
    {
      _name = ((JUDTBeanAccessorInfo)value).getName();
    } 
    else if (value != null) 
    {
        return value.toString();
    }

    return JSFExpressionUtils.createBaseExpression(_name, "treeModel");
  }
  
  /**
   *
   *
   * @param bindingUiContext
   * @param context
   */
  public CreateTVPanel(BindingUiContext bindingUiContext,
                       XmlContext context)
  {
    // No widgets are built here; initialize creates them, so isBindNow and the picker handler need
    // initialize to have run first.
    super(bindingUiContext, context);

  }
  
   @Override
  protected String getTypePropertyName()
   {
     // "layout" matches the layout attribute that generateRootTags writes from subType.
     return "layout";
   }
   
  @Override
  protected String generateRootTags(ADFDesignTimeContext dtContext,
    String localName, String subType, String quickLayout)
  {        
    // Any null or empty argument gives an empty string instead of partial markup.
    if(dtContext == null || localName == null || subType == null || 
       subType.length()==0 || quickLayout == null || quickLayout.length()==0)
      return "";
    
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("<dvt:"+ localName);
    // The id is made unique within the view by the design-time context, based on the local name.
    buffer.append(" id=\"" + dtContext.generateUniqueIdForView(localName) + "\"");
    buffer.append(" layout=\"" + subType + "\"");
    buffer.append(" inlineStyle=\"width:100%;height:600px;\">");
                      
    // One link style and one node template are written; the node's content sits in the zoom100
    // facet.
    buffer.append("<dvt:link linkType=\"orthogonalRounded\" />");
    buffer.append("<dvt:node width=\"233\" height=\"330\">");
    //Zoom 100 view (default)
    buffer.append("<f:facet name=\"zoom100\">");
    buffer.append("<af:panelGroupLayout layout = \"vertical\" inlineStyle=\"width:100%;height:100%;padding:5px\">");
    buffer.append("<af:panelGroupLayout layout=\"horizontal\">");
    buffer.append("<af:panelGroupLayout inlineStyle=\"width:85px;height:120px\">");
    buffer.append("<af:image/>");
    buffer.append("</af:panelGroupLayout>");
    buffer.append("<af:spacer width=\"5\" height=\"5\"/>");
    buffer.append("<af:panelGroupLayout layout=\"vertical\">");
    buffer.append("<af:outputText value=\" attribute value1 \" inlineStyle=\"font-weight:bold;font-size:20px;color:#383A47\"/>");
    buffer.append("<af:outputText value=\" attribute value2\" inlineStyle=\"font-size:20px;color:#383A47\"/>");
    buffer.append("<af:outputText value=\" attribute value3\" inlineStyle=\"font-size:11px;font-style:italic;color:#383A47\" />");
    buffer.append("</af:panelGroupLayout>");
    buffer.append("</af:panelGroupLayout>");
    // Every quick layout except "hv_simple" adds a separator and a sliding card panel with two
    // groups of three labelled placeholder attributes. With "hv_simple", the node shows only the
    // image and three text lines.
    if(!quickLayout.equals("hv_simple"))
    {
      buffer.append("<af:spacer height=\"5\"/>");
      buffer.append("<af:separator/>");
      buffer.append("<af:spacer height=\"5\"/>");
      buffer.append("<dvt:panelCard effect=\"slide_horz\" inlineStyle=\"border-width:1px;border-color:#CCCCCC;font-size:16px;font-weight:bold;color:#5a6a7a\">");
      buffer.append("<af:showDetailItem text=\"first group title \" inlineStyle=\"font-weight:bold;font-size:16px;color:#5a6a7a\" >");
      buffer.append("<af:panelFormLayout inlineStyle=\"width:100%;height:100%;padding:5px\">");
      buffer.append("<af:panelLabelAndMessage label=\"attribute label4\" labelStyle=\"font-size:14px;color:#5A6A7A\">");
      buffer.append(" <af:outputText value=\"attribute value4\" inlineStyle=\"font-size:14px;color:#383A47\"/>");
      buffer.append("</af:panelLabelAndMessage>");
      buffer.append("<af:panelLabelAndMessage label=\"attribute label5\" labelStyle=\"font-size:14px;color:#5A6A7A\">");
      buffer.append(" <af:outputText value=\"attribute value5\" inlineStyle=\"font-size:14px;color:#383A47\"/>");
      buffer.append("</af:panelLabelAndMessage>");
      buffer.append("<af:panelLabelAndMessage label=\"attribute label6\" labelStyle=\"font-size:14px;color:#5A6A7A\">");
      buffer.append(" <af:outputText value=\"attribute value6\" inlineStyle=\"font-size:14px;color:#383A47\"/>");
      buffer.append("</af:panelLabelAndMessage>");
      buffer.append("</af:panelFormLayout>");
      buffer.append("</af:showDetailItem>");
      buffer.append("<af:showDetailItem text=\"second group title \" inlineStyle=\"font-weight:bold;font-size:16px;color:#5a6a7a\" >");
      buffer.append("<af:panelFormLayout inlineStyle=\"width:100%;height:100%;padding:5px\">");
      buffer.append("<af:panelLabelAndMessage label=\"attribute label7\" labelStyle=\"font-size:14px;color:#5A6A7A\">");
      buffer.append(" <af:outputText value=\"attribute value7\" inlineStyle=\"font-size:14px;color:#383A47\"/>");
      buffer.append("</af:panelLabelAndMessage>");
      buffer.append("<af:panelLabelAndMessage label=\"attribute label8\" labelStyle=\"font-size:14px;color:#5A6A7A\">");
      buffer.append(" <af:outputText value=\"attribute value8\" inlineStyle=\"font-size:14px;color:#383A47\"/>");
      buffer.append("</af:panelLabelAndMessage>");
      buffer.append("<af:panelLabelAndMessage label=\"attribute label9\" labelStyle=\"font-size:14px;color:#5A6A7A\">");
      buffer.append(" <af:outputText value=\"attribute value9\" inlineStyle=\"font-size:14px;color:#383A47\"/>");
      buffer.append("</af:panelLabelAndMessage>");
      buffer.append("</af:panelFormLayout>");
      buffer.append("</af:showDetailItem>");
      buffer.append("</dvt:panelCard>");
    }  
    
    // These close the outer vertical group, the facet and the node, in the reverse order of
    // opening.
    buffer.append("</af:panelGroupLayout>");
    buffer.append("</f:facet>");
    buffer.append("</dvt:node>");
         
    buffer.append("</dvt:hierarchyViewer>");
    
    return buffer.toString();
  }
  
  
  @Override
  protected String getCreateDescription()
  {
    return "HV_CREATE_DESC";
  }

    @Override
    protected String getEditDescription()
    {
      return "HV_EDIT_DESC";
    }

    /**
     * Title of the hierarchy viewer creation dialog.
     * @return the dialog title
     */
    @Override
    public String getCustomDialogTitle()
    {
        return DvtBindingResources.getResource("CREATE_HV_TITLE");
    }

  @Override
  protected String getPatternName(String localName)
  {
    // The argument is ignored; the pattern name is fixed.
    return "adf_faces_hv";
  }

  
}
