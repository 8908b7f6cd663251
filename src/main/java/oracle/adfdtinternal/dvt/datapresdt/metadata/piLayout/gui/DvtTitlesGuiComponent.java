package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.accessibility.AccessibleContext;
import javax.ide.view.GUIPanel;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.JTextComponent;

import oracle.adfdtinternal.dvt.datapresdt.resource.ResourceUtils;
import oracle.adfdtinternal.dvt.datapresdt.ve.SubComponentPropertyModel;
import oracle.bali.inspector.ActionGroup;
import oracle.bali.inspector.PropertyEditorFactory2;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.inspector.editor.TextFieldEditorBehavior;
import oracle.bali.inspector.editor.TextFieldEditorSetup;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.gui.base.inspector.PropertyModelUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.JDevInspectorGui;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.inspector.CustomEditorButton;
import oracle.ide.inspector.PropertyHelpTextArea;
import oracle.ide.inspector.PropertyLabel;
import oracle.ide.inspector.find.ContainerSearch;
import oracle.ide.inspector.find.SearchableContainer;
import oracle.ide.inspector.layout.CustomGUIComponent;
import oracle.javatools.ui.Borders;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DvtTitlesGuiComponent extends CustomGUIComponent
  implements SearchableContainer
{

  /**
   * Returns a GUIPanel to display the component.
   * @return a new GUIPanel
   */
  public GUIPanel getGUIPanel() 
  {
    // _gui stays null if initialisation failed or has not run, so an error label is shown in its
    // place.
    Object gui = null; 
      
    if(_gui == null)
    {
      gui = new JLabel("Error in constructing column editor!");
    }
    else
    {
      gui = _gui;
    }
    return new GUIPanel(gui, gui);
  }

  /**
   * This method is called to notify the component that a new set of
   * dom nodes are being edited.
   * @param model Property model connecting to the xml nodes.
   */
  public void onInitialize(PropertyModel model)
  {
    try
    {
      int row = 0;
      JDevXmlContext xmlContext =
        (JDevXmlContext) PropertyModelUtils.getXmlContext(model, row);

      Node node = PropertyModelUtils.getAncestorNode(model, row);

      XmlModel xmlModel = xmlContext.getModel();

      // Determine the gui implementation associated with this context
      _xmlGui = _getGui(xmlContext);

     // Set model data.
      _context = xmlContext;
      // A new node needs its own title model; redraws of the same node keep the current one.
      if (_node != node)
      {
        _needNewModel = true;
      }
      _node = node;
      _model = model;

      // The read lock covers the whole build of the tabs and editors, because it reads the DOM.
      xmlModel.acquireReadLock();
      try
      {
        // Initialize data in node.
        initializeOnNode(model);
      }
      finally
      {
        xmlModel.releaseReadLock();
      }
    }
    catch (Exception e)
    {
      _logger.log(Level.SEVERE,
                           e.getMessage(),
                           e);
    }
  }

  /**
   * This method is called to notify the component that the value of one
   * of the properties changed.
   * @param model Property model connecting to the xml nodes.
   */
  public void onUpdate(PropertyModel model)
  {
  }

  /**
   * Return the XmlKey for a representative property of this xml type.
   * Refer to the documentation for the XmlKey beans for details.
   **/
  protected XmlKey getRepresentativePropertyKey()
  {
    return null;
  }

  /**
   * This method is called to notify the component that the changes need
   * to be written back into the document.
   * @param model Property model connecting to the xml nodes.
   */
  public void onApply(PropertyModel model)
  {
  }

  /**
   * Helper function used to initialize the component data when a new set of
   * xml nodes is passed to the component.
   * @param model Property model connecting to the xml nodes.
   */
  protected void initializeOnNode(PropertyModel model)
  {
    // Only element nodes get tabs. For any other node type _gui is left unchanged.
    if( Node.ELEMENT_NODE != _node.getNodeType())
    {
      return;
    }

    Object gui = null;

    init(model);
    gui = _tabbedPane;
    _gui = gui;
  }

 
  /**
   * Strips the tag name of the prefix.
   */
  protected String getNodeName(String nodeName)
  {
    String name = null;

    // Example: "dvt:graphTitle" becomes "graphTitle". A name with no colon is returned as it is.
    int i = nodeName.indexOf(":");

    if(i < 0)
    {
      name = nodeName;
    }
    else
    {
      name = nodeName.substring(++i);
    }
    return name;
  }

  /**
   * Get the target node of the model. If two or more different nodes are
   * found, the first one is returned.
   */
  protected Node getOnlyTargetNode(PropertyModel model)
  {
    if(model == null)
    {
      return null;
    }
    Node node = null;

    model.startRead();
    try
    {
      int count = model.getRowCount();

      for(int i = 0; i < count; i++)
      {
        Node gotNode = PropertyModelUtils.getAncestorNode(model, i);

        if(gotNode == node || (gotNode == null))
        {
          continue;
        }

        if(node != null)
        {
          // Node is not the only one...
          return node;
        }

        node = gotNode;
      }
      return node;
    }
    finally
    {
      model.stopRead();
    }
  }

  private void init(final PropertyModel model)
  {
    _tabbedPane = new JTabbedPane();
    _tabbedPane.setBackground(BACKGROUND_COLOR);
    // The tab order here must match the indexes in getSelectedTabComponent, getTagNameForTabGroup
    // and getTitleAttributeNameForTabGroup: 0 is the graph title, 1 is the x or o1 axis, 2 is the
    // y1 axis.
    _tabbedPane.addTab(null, null, _graphTitleTab.tabPanel, GRAPHTITLE_GROUP);
    _tabbedPane.setTabComponentAt(0, TabButton.create(GRAPHTITLE_GROUP, GRAPHTITLE_GROUP,
                                                      _tabbedPane, true));
    _tabbedPane.addTab(null, null, _o1TitleTab.tabPanel, XTITLE_GROUP);
    _tabbedPane.setTabComponentAt(1, TabButton.create(XTITLE_GROUP, XTITLE_GROUP, _tabbedPane, false));
    _tabbedPane.addTab(null, null, _y1TitleTab.tabPanel, YTITLE_GROUP);
    _tabbedPane.setTabComponentAt(2, TabButton.create(YTITLE_GROUP, YTITLE_GROUP, _tabbedPane, false));
    _tabbedPane.setSelectedIndex(_selectedTabIndex);

    // Switching tabs sets _needNewModel, so the property model is rebuilt for the title element of
    // the new tab. Without that, the previous tab's model would be reused.
    _tabbedPane.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent evt)
      {
        JTabbedPane pane = (JTabbedPane) evt.getSource();
        _selectedTabIndex = pane.getSelectedIndex();
        _needNewModel = true;
        updateTab(_selectedTabIndex, model);
      }
    });
    updateTab(_tabbedPane.getSelectedIndex(), model);
  }

  private void updateTab(int selectedIndex, PropertyModel model)
  {
    TabImpl tab = getSelectedTabComponent(selectedIndex);

    // The edited row is forgotten unless this tab was just changed through its editors. Focus is
    // then restored only to the field the user was typing in.
    if(!tab.dirty)
    {
      _lastChangedRow = -1;
    }
    _focusOnEditor = null;

    _context.getActiveAbstractModel().acquireReadLock();
    try
    {
      updateSelectedPanel(tab.tabPanel, tab.tabName, model);
    }
    finally
    {
      _context.getActiveAbstractModel().releaseReadLock();
    }
    updateTabsLookAndFeel(tab.tabPanel);
    tab.dirty=false;
  }

  private void updateTabsLookAndFeel(JPanel tabPanel)
  {
    int x = 0;
    int x1 = 0;
    int x2 = 0;

    // The buttons are assumed to sit side by side from x = 0 in index order. Only TabButton
    // components add to the running width.
    for(int i = 0; i < _tabbedPane.getTabCount(); i++)
    {
      Component comp = _tabbedPane.getTabComponentAt(i);
      if((comp != null) && (comp instanceof TabButton))
      {
        TabButton tabB = (TabButton) comp;
        if(i == _selectedTabIndex)
        {
          x1 = x;
          x2 = x1 + tabB.getPreferredWidth();
          tabB.setBackground(BACKGROUND_COLOR);
        }
        else
        {
          tabB.setBackground(TAB_BACKGROUND_COLOR);
        }
        x += tabB.getPreferredWidth();
      }
    }
    // This gap matches the selected tab's horizontal span. For example, with button widths 40, 50
    // and 60 and tab 1 selected, x1 is 40 and x2 is 90, so the line is left open from 39 to 89.
    tabPanel.setBorder(new PanelBorder(x1 - 1, x2 - 1));
  }

  private void updateSelectedPanel(JPanel tabPanel, String tabGroup, PropertyModel model)
  {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBackground(BACKGROUND_COLOR);

    //Add property fields
    int row = 0;

    // The title model is rebuilt only on the first build, for a new node or after a tab switch.
    // Redraws caused by edits keep the same model.
    if(_needNewModel)
    {
      String targetTagName = getTagNameForTabGroup();
      Node targetNode = findNodeByTagName(_node, targetTagName);
      List<XmlKey> promotionPath = getPromotionPath(targetNode, targetTagName);

      // When the title element does not exist yet, the model is built on the parent graph node,
      // and the promotion path leads to the missing child.
      if(targetNode == null)
      {
        targetNode = _node;
      }

      _titleModel = new SubComponentPropertyModel(_xmlGui, targetNode, promotionPath);
      _needNewModel = false;
    }

    // This refreshes _isNodeModifiable, which getLabelAndEditor reads. It must run before the
    // editors are created.
    updateNodeModifiable();

    GridBagConstraints c = initialConstraints();

    // Now iterate over rows, adding labels and editors for each.
    int count = 0;
    int order = -1;
    int _rows = _titleModel.getRowCount();

    //The editors have to be placed in the panel in the specified order.
    //i.e. title first, then visible and so on.
    //We keep track of the editor at position using this map.
    HashMap orderedMap = new HashMap(_rows);

    for(int _row = 0; _row < _rows; _row++)
    {
      row = _row;
      String labelText = _titleModel.getPropertyDisplayName(_row);

      // The model labels the title text attribute "TEXT". It is renamed so that getComponentOrder
      // and the TITLE handling in getLabelAndEditor both recognise it.
      if(labelText.equalsIgnoreCase("TEXT"))
      {
        labelText = "Title";
      }
      LabelAndEditor lne = getLabelAndEditor(row, labelText, model);
      if(lne == null)
      {
        continue;
      }

      //get the serial order of this editor and put in map
      order = getComponentOrder(labelText);
      orderedMap.put(order, lne);
    }

    //All components ordered, now add them to the panel.
    addOrderedComponents(orderedMap, panel, c);

    tabPanel.removeAll();

    Dimension preferred = panel.getPreferredSize();

    // The panel width is fixed at 205 while its height is kept. The editor containers are likewise
    // fixed at 185 in getLabelAndEditor.
    panel.setPreferredSize(new Dimension(205, preferred.height));

    tabPanel.add(panel, _gbc);
  }

  protected void addOrderedComponents(HashMap map, JPanel panel, GridBagConstraints c)
  {
    int count = 0;
    Set keys = map.keySet();
    Object[] list = keys.toArray();
    LabelAndEditor lne = null;

    // Rows are added in the key order that keySet().toArray() returns from the HashMap.
    for (int i = 0; i < list.length; i++ )
    {
      lne = (LabelAndEditor)map.get(list[i]);

      // Every row after the first moves down one grid row and gets SPACE_BETWEEN_ROWS of top
      // inset.
      if (count != 0)
      {
        resetBeforeAddingRows(c);
      }
      addIconContainer(iconContainer(lne.getModelRow()), panel, c);
      addLabel(lne.label(), panel, c);
      addEditor(lne.editorContainer(), panel, c);
      count ++;
    }
  }

  protected int getComponentOrder(String property)
  {
    int index = -1;

    if(property.equalsIgnoreCase("TITLE"))
    {
      index = 0;
    }
    else if(property.equalsIgnoreCase("RENDERED"))
    {
      index = 1;
    }
    else if(property.equalsIgnoreCase("HORIZONTALALIGNMENT"))
    {
      index = 2;
    }
    else if(property.equalsIgnoreCase("ID"))
    {
      index = 3;
    }
    return index;
  }

  private JDevInspectorGui _getGui(JDevXmlContext xmlContext)
  {
    if (xmlContext != null)
    {
      XmlGui activeGui = xmlContext.getActiveGui();

      if (activeGui != null)
      {
        // The property inspector GUI is returned only when the context has an active GUI and the
        // inspector GUI is a JDevInspectorGui.
        XmlGui gui = xmlContext.getGui(XmlUsage.PROPERTY_INSPECTOR);
        if(gui instanceof JDevInspectorGui)
        {
          return (JDevInspectorGui) gui;
        }
      }
    }
    return null;
  }

  private String getTagNameForTabGroup()
  {
    String tagName;
    //get the corresponding title tag name
    switch(_selectedTabIndex)
    {
      case 0:
        tagName = "graphTitle";
        break;
      case 1:
        if(_isO1AxisSupported())
        {
          tagName = "o1Title";
        }
        else
        {
          // Pie, bubble and scatter graphs use x1Title instead of o1Title.
          tagName = "x1Title";
        }
          break;
      case 2:
        tagName = "y1Title";
        break;
      default:
        tagName = "graphTitle";
    }
    return tagName;
  }

  private String getTitleAttributeNameForTabGroup()
  {
    String tagName;
    //get the corresponding title attribute name (title, x1AxisTitle, y1AxisTitle, o1AxisTitle).
    switch(_selectedTabIndex)
    {
      case 0:
        tagName = "title";
        break;
      case 1:
        if(_isO1AxisSupported())
        {
          tagName = "o1AxisTitle";
        }
        else
        {
          // Pie, bubble and scatter graphs use x1AxisTitle instead of o1AxisTitle.
          tagName = "x1AxisTitle";
        }
        break;
      case 2:
        tagName = "y1AxisTitle";
        break;
      default:
        tagName = "title";
    }
    return tagName;
  }

  /**
   * The promotion path is the list of element keys the sub-model uses to reach the title element.
   * If the element is absent, the path starts at the parent's own key so the element can be
   * located beneath it. If the element is present, the path is just the title element key in the
   * DVT faces namespace.
   */
  private List<XmlKey> getPromotionPath(Node targetNode, String targetTagName)
  {
    List<XmlKey> promo = null;
    XmlKey targetKey = ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/dss/adf/faces",
                                                        targetTagName);
    promo = new ArrayList<XmlKey>();
    
    if(targetNode == null)
    {
      XmlKey _parentKey = _context.getModel().getNodeXmlKey(_node);
      promo.add(_parentKey);
      promo.add(targetKey);
    }
    else
    {
      promo.add(targetKey);
    }
    return promo;
  }

  private boolean _isO1AxisSupported()
  {
    boolean bRetVal = true;

    String dvtRoot = _node.getLocalName();

    // Pie, bubble and scatter graphs have no o1 axis. For them, tab 1 maps to the x1 title.
    if(dvtRoot.equals("pieGraph") || dvtRoot.equals("bubbleGraph") ||
       dvtRoot.equals("scatterGraph"))
    {
      bRetVal = false;
    }
    return bRetVal;
  }

  protected  Node findNodeByTagName(Node parent, String tagName)
  {
    Node _nodeRetVal = null;
    NodeList list = null;

    if (parent != null)
    {
      list = parent.getChildNodes();

      // Only direct children are searched, by local name, and the first match is returned. A null
      // parent gives null.
      for (int i = 0; i < list.getLength() ; i++)
      {
        Node curNode = list.item(i);
        String nodeName = curNode.getLocalName();

        if(tagName.equals(nodeName))
        {
          _nodeRetVal = curNode;
          break;
        }
      }
      return _nodeRetVal;
    }
    return _nodeRetVal;
  }


  private TabImpl getSelectedTabComponent(int selectedIndex)
  {
    switch(selectedIndex)
    {
      case 0:
        return _graphTitleTab;
      case 1:
        return _o1TitleTab;
      case 2:
        return _y1TitleTab;
    }
    // Any index other than 1 or 2 falls back to the graph title tab.
    return _graphTitleTab;
  }

  private void updateNodeModifiable()
  {
    _context.getActiveAbstractModel().acquireReadLock();
    try
    {
      _isNodeModifiable =
              _context.getActiveAbstractModel().getXmlMetadataResolver().isValueModifable(_node);
    }
    finally
    {
      _context.getActiveAbstractModel().releaseReadLock();
    }

  }

  /**
   * Initialize the gridbag constraints.
   * @return a GridBagConstraints instance positioned at the first cell */ 
  private GridBagConstraints initialConstraints()
  {
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.LINE_START;
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.gridx = 0;
    c.gridy = 0;
    return c;
  }

  private void resetBeforeAddingRows(GridBagConstraints c)
  {
    c.gridx = 0;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.insets.top = SPACE_BETWEEN_ROWS;
    c.insets.right = 0;
    c.insets.left = 0;

    c.gridy++; 
  }

  /**
   * Adds a left-aligned label to the panel below the last row added.
   * @param label The label property label instance
   * @param panel The JComponent which contains this label
   * @param c The containing panel's gridbag constraints. 
   */
  private void addLabel(PropertyLabel label,
                        JPanel panel, GridBagConstraints c)
  {
    c.weightx = 0.0; // label shouldn't resize extra width
    c.insets.left = 0;
    c.insets.right = 0;
    c.gridwidth = 1;
    c.fill = GridBagConstraints.BOTH;
    panel.add(label, c);
    c.gridx++;
  }

   /**
   * Adds an editor to the panel in the current row, after its label.
   * @param editor The editor to add.
   * @param panel The JComponent which contains this editor
   * @param c The containing panel's gridbag constraints. 
   */
  private void addEditor(Component editor, JPanel panel,
                         GridBagConstraints c)
  {
    c.weightx = 1.0;
    c.insets.left = SPACE_BETWEEN_LABEL_AND_EDITOR;

    c.fill = java.awt.GridBagConstraints.BOTH;

    panel.add(editor, c);
  }


  /**
   * Adds the icon container to the given panel in the current cell.
   * @param panel The panel which contains this icon container
   * @param c The containing panel's gridbag constraints. 
   */
  private void addIconContainer(Container icon, JPanel panel, GridBagConstraints c)
  {
    panel.add(icon, c);
    c.gridx++;
  }

  /**
   * Adds a left-hand margin of horizontal space to the panel below
   * the last row added.
   * @param c The containing panel's gridbag constraints. 
   * @param panel  The panel which contains this label
   */
  private void addLeftMarginSpace(GridBagConstraints c, JPanel panel)
  {
    panel.add(javax.swing.Box.createHorizontalStrut(0), c);
    c.gridx++;
  }

  private Container iconContainer(int row)
  {
    Container container = emptyContainer();
    Icon icon = icon(row);
    if(icon != null)
    {
      JLabel label = new JLabel(icon);
      String tooltip = _titleModel.getIconToolTip(row);
      // A tooltip is set only when it is non-empty.
      if ((tooltip != null) && (tooltip.length() > 0))
      {
        label.setToolTipText(tooltip);
      }
      container.add(label);
    }
    else
    {
      // Rows without an icon get an 11-pixel strut, so labels stay in the same column.
      addEmptyIconContainerTo(container);
    }
    return container;
  }
  
  static Container emptyContainer()
  {
    Container box = new Box(LINE_AXIS);
    return box;
  }

  Icon icon(int row)
  {
    return _titleModel.getIcon(row);
  }

  static void addEmptyIconContainerTo(Container container)
  {
    container.add(Box.createHorizontalStrut(11));
  }

  private LabelAndEditor getLabelAndEditor(int row, String labelName, PropertyModel model)
  {
    Component editor = null;

    // Get property editor factory.
    PropertyEditorFactory2 editorFactory =
        (PropertyEditorFactory2) _titleModel.getValueAt(row, EDITOR_FACTORY_INDEX);

    // If no factory available, this is not data for us to modify.
    if (editorFactory == null)
    {
      return null;
    }

    // Retrieve the cached value.
    Object value = _titleModel.getData(PropertyModel.COLUMN_VALUE, row);

    // If this row data is a TITLE row but its associated xml attribute is empty,
    // then we populate it with the title attribut value.
    if(labelName.equalsIgnoreCase("TITLE") && (value == null))
    {
      //get the corresponding DVT tag name. IE., x1Title, y1Title ad so on.
      String dvtTag = getTagNameForTabGroup();

      //find the corresponding node by the tag name
      Node tagNode = findNodeByTagName(_node, dvtTag);

      if(tagNode != null)
      {
          //if the node exists, then get its 'text' attribute, if any.
        value = DomUtils.getAttribute(tagNode, "text");
      }

      if (value == null || value.toString().length() == 0)
      {
        //no ref node yet or nonexisting text tag
        String titleAttrName = getTitleAttributeNameForTabGroup();
        value = DomUtils.getAttribute(_node, titleAttrName);   
      }
    }

    // Failures from setValue are ignored, and the editor is built from whatever value the factory
    // holds.
    try
    {
      editorFactory.setValue(value);
    }
    catch(Exception ex){}

    // Create the editor for the editor factory (and allow factory to have
    // a chance to set/add to the editor before we insert it).
    Component customEditorButton = null;

    // A node that cannot be modified always gets a greyed, read-only text field. A modifiable node
    // gets the factory's inline editor only if the factory has one and the property is writable;
    // otherwise it gets a plain text field.
    if (_isNodeModifiable)
    {
      if(editorFactory.hasInlineEditor() && _titleModel.isPropertyWritable(row))
      {
        _context.getActiveAbstractModel().acquireReadLock();
        try
        {
          editor = editorFactory.getInlineEditor();
        }
        finally
        {
          _context.getActiveAbstractModel().releaseReadLock();
        }
      }
      else
      {
        editor = new JTextField(editorFactory.getAsText());
      }
    }
    else
    {
      JTextField textField = new JTextField(editorFactory.getAsText());
      textField.setForeground(Color.GRAY);
      textField.setEditable(false);
      editor = textField;
    }
    //Take note of the component that needs focus, should property value changed.
    //We want to restore focus to such component after potential loss of focus.
    //This is to do, for example, with text fields who lose focus when
    //model updates the text property on the DOM automatically for each
    //keystroke in the text field.
    Component focusOnEditor = editor instanceof Box?((Box)editor).getComponent(0):editor;
    // This editor is remembered for focus restore only when it shows the row changed most
    // recently.
    if(_lastChangedRow == row)
    {
      _focusOnEditor = focusOnEditor;
    }

    if(focusOnEditor instanceof JComboBox)
    {
      Component boxEditor = ((JComboBox)focusOnEditor).getEditor().getEditorComponent();
      boxEditor.addFocusListener(getFocusListenerForEditor(boxEditor,row, false));
    }
    else if(focusOnEditor instanceof JTextComponent)
    {
      //We put a focus listener on the editor so that we can update the help box
      //when the editor receives input focus or loses it.
      //In addition, we put a custom border on it when it has focus.
      focusOnEditor.addFocusListener(getFocusListenerForEditor(focusOnEditor, row, true));

      // Now install TextFieldEditorBehavior to handle loss of focus events.
      TextFieldEditorBehavior behavior =
        new TextFieldEditorBehavior((JTextComponent)focusOnEditor, editorFactory);
      TextFieldEditorSetup.addTextFieldBehaviorTo(behavior,
        (JTextComponent)focusOnEditor);
      // Set up initial text value.
      String displayValue = null;
      // When the value is null, the text comes from the model's display value. If that is also
      // null, the field is cleared.
      if (value == null)
      {
        Object odispVal = _titleModel.getPropertyDisplayValue(row);
        if (odispVal != null)
        {
          displayValue = odispVal.toString();
        }
      }
      else
      {
        displayValue = value.toString();
      }
      ((JTextComponent)focusOnEditor).setText(displayValue);
    }

    // Add a listener to intercept changes to the editor and update the model.
    if (_isNodeModifiable)
    {
      // Only writable properties with at least one action group get a custom editor button.
      if(_titleModel.isPropertyWritable(row))
      {
        customEditorButton = getCustomEditorButton(editorFactory, editor, row);
      }
      editorFactory.addPropertyChangeListener(
                            getPropertyChangeListener(row, editorFactory, model));
    }

    LabelAndEditor labelEditor = new LabelAndEditor(labelName, editor, customEditorButton, row);

    Dimension preferred = labelEditor.editorContainer().getPreferredSize();

    labelEditor.editorContainer().setPreferredSize(new Dimension(185, preferred.height));
    return labelEditor;
  }

  /**
   * Returns a property change listener for the object's editor with the input
   * row, editor factory and model.
   * @param row Row of the model corresponding to the editor factory
   * @param editorFactory the editor factory
   * @return property change listener.
   */
  private PropertyChangeListener getPropertyChangeListener(final int row,
                                             final PropertyEditorFactory2 editorFactory,
                                             final PropertyModel model)
  {
    return new PropertyChangeListener()
    {
      // This flag keeps setPropertyValue from re-entering the listener if it fires a change back
      // to this same listener.
      private volatile boolean updating; // Prevent recursive updates.

      public void propertyChange(PropertyChangeEvent e)
      {
        if (!updating)
        {
          updating = true;
          try
          {
            _titleModel.setPropertyValue(row, editorFactory.getValue());
            TabImpl selTab = getSelectedTabComponent(_selectedTabIndex);
            // Marking the tab dirty keeps _lastChangedRow alive across the next updateTab.
            selTab.dirty = true;
            _lastChangedRow = row;
          }
          catch (Throwable t)
          {
            // Invoking the inspector in certain modes results in
            // a failure in applying attributes to nodes, which in
            // turn results in an exception which we just swallow.
          }
          finally
          {
            updating = false;
          }
        }
      }
    };
  }
  private void restoreFocusOnChangedComponent()
  {
    if(_focusOnEditor != null)
    {
      _focusOnEditor.requestFocusInWindow();
    }
  }

  /**
   * Return a JButton model corresponding to the provided
   * property editor factory. If the editor factory is one of
   * the ones that supports the JButton model this method
   * will return the associated button with editor factory
   * else will return null.
   *  
   * @param propertyEditorFactory the property editor factory
   * corresponding to the property represented by the row
   * @param editor the core component of the editor
   * @return CustomEditorButton the custom editor button
   * that implements the model using the provided editor
   */  
  private Component getCustomEditorButton(PropertyEditorFactory2 propertyEditorFactory, 
                                        Component editor, int row)
  {
    List<ActionGroup> actionGroups = _titleModel.getActionGroups(row);

    if(actionGroups.isEmpty())
    {
      return null;
    }
    
    CustomEditorButton button = new CustomEditorButton(propertyEditorFactory, 
                                                     _titleModel,
                                                     row,
                                                     editor);
    button.setActionGroups(actionGroups);
    return button;
  }

   private FocusListener getFocusListenerForEditor(final Component editor, 
                                                   final int row,
                                                   final boolean attachBorder)
  {
    return new FocusListener()
    {
      public void focusGained(FocusEvent e)
      {
        //set some leading text comment describing this property
        PropertyHelpTextArea.setPropertyHelpText(editor, _titleModel, row);
        //attach a border to this editor field to make it clear the editor 
        //has the focus. This is helpful when the field is +no white+ background.
        if(attachBorder && editor instanceof JComponent )
        {
          Borders.attachBorder((JComponent)editor, TEXT_FIELD_FOCUS_BORDER, Color.WHITE);
        }
      }
      public void focusLost(FocusEvent e)
      {
        //remove the help text which this editor has set
        PropertyHelpTextArea.clearHelpText(editor);
        //remove the border
        if(attachBorder && editor instanceof JComponent )
          Borders.restoreBorder((JComponent)editor);
      }
     };
  }

  // Keep track whether find text is performed first time
  // and reset search state for each tab
  private boolean _clearSearchState = true;
  /**
   * An empty or null search text marks the next search as a fresh pass. A fresh pass starts at the
   * first tab when searching forward, or at the last tab when searching backwards.
   */
  public boolean findText(String searchText, boolean searchForward, boolean searchRepeat) {
    if (_tabbedPane != null)
    {
      // First check if search text was empty -
      // if yes, reset search state
      if (searchText == null || searchText.length() == 0) 
      {
        _clearSearchState = true;
      }
      // find text in tabbed pane going forward or backwards
      // and return false if text not present or true otherwise.
      if(searchForward)
      {
        return findTextSearchingForward(searchText, searchForward, searchRepeat);
      }
      else
      {
        return findTextSearchingBackwards(searchText, searchForward, searchRepeat);
      }
    }
    return false;
  }

  private boolean findTextSearchingForward(String searchText, 
                                    boolean searchForward, 
                                    boolean searchRepeat)
  {
    // Find text in all tabs of the tabbed pane - return true if found
    // or false if text not found in any of the tabs
    int originalIndex = _tabbedPane.getSelectedIndex();
    /* If first pass, start at first tab */
    int startIndex = (_clearSearchState) ? 0 : originalIndex;
    for(int i = startIndex; i < _tabbedPane.getTabCount(); i++)
    {
      getSelectedTabComponent(i);
      // Selecting the tab fires the change listener, which rebuilds that tab's panel before it is
      // searched.
      _tabbedPane.setSelectedIndex(i);
      JPanel c = (JPanel)_tabbedPane.getComponentAt(i);
      ContainerSearch containerSearch = getContainerSearch(c);
      // On a fresh pass, searching "" first resets any search state left in this tab's container.
      if (_clearSearchState) 
        containerSearch.findText("", searchForward, searchRepeat);
      if (containerSearch.findText(searchText, searchForward, searchRepeat)) 
      {
        _clearSearchState = false; 
        return true;      
      } 
      // A miss in this tab means the next tab is searched from its beginning.
      _clearSearchState = true;      
    }
    // If no tab contains the text, the tab that was selected before the search is selected again.
    _tabbedPane.setSelectedIndex(originalIndex);
    return false;
  }

  private ContainerSearch getContainerSearch(JPanel panel)
  {
    // A ContainerSearch is created and attached only once per panel, so later calls reuse its
    // state.
    ContainerSearch cs = ContainerSearch.fromContainer(panel);
    if(cs == null)
    {
      cs = new ContainerSearch(panel);
      cs.attachTo(panel);
    }
    return cs;
  }

  private boolean findTextSearchingBackwards(String searchText, 
                                      boolean searchForward, 
                                      boolean searchRepeat)
  {
    // Find text in all tabs of the tabbed pane - return true if found
    // or false if text not found in any of the tabs
    int originalIndex = _tabbedPane.getSelectedIndex();
    /* If first pass, start at last tab */
    int startIndex = (_clearSearchState) ? (_tabbedPane.getTabCount() - 1) 
                                         : _tabbedPane.getSelectedIndex();
    for(int i = startIndex; i >= 0; i--)
    {
      getSelectedTabComponent(i);
      _tabbedPane.setSelectedIndex(i);
      JPanel c = (JPanel)_tabbedPane.getComponentAt(i);
      ContainerSearch containerSearch = getContainerSearch(c);
      if (_clearSearchState) 
        containerSearch.findText("", searchForward, searchRepeat);
      if (containerSearch.findText(searchText, searchForward, searchRepeat)) 
      {
        _clearSearchState = false; 
        return true;      
      } 
      _clearSearchState = true;      
    }
    _tabbedPane.setSelectedIndex(originalIndex);
    return false;
  }

  private static class TabImpl
  {
    JPanel tabPanel = new JPanel(new GridBagLayout());
    String tabName = "";
    boolean dirty = false; //keep track of tab properties update to dom

    TabImpl(String name)
    {
      tabName = name;
      tabPanel.setBackground(BACKGROUND_COLOR);
    }
  }
  private TabImpl _graphTitleTab = new TabImpl(GRAPHTITLE_GROUP);
  private TabImpl _o1TitleTab = new TabImpl(XTITLE_GROUP);
  private TabImpl _y1TitleTab = new TabImpl(YTITLE_GROUP);

  /**
   * The number of pixels to indent beyond the left margin for all components
   * in a tab panel.  Note that we do not indent the labels themselves. 
   */
  private static final int PROPERTY_LEFT_PADDING  = 0;
  private static final int SPACE_BETWEEN_ROWS = 4;
  private static final int SPACE_BETWEEN_LABEL_AND_EDITOR = 5;
  private static final int EDITOR_FACTORY_INDEX = 37;
  private static final Color TEXT_FIELD_FOCUS_BORDER = new Color(102, 153, 255);
  private static final Color BACKGROUND_COLOR =  new Color(249, 249, 249);
  private static final Color TAB_BACKGROUND_COLOR =  new Color(200, 200, 200);
  private static final String GRAPHTITLE_GROUP = ResourceUtils.getResource("title");
  private static final String XTITLE_GROUP = ResourceUtils.getResource("xaxis");
  private static final String YTITLE_GROUP = ResourceUtils.getResource("y1axis");
  private static final int LINE_AXIS = 2;
  private static final Logger _logger =
    Logger.getLogger(DvtTitlesGuiComponent.class.getName());
  private static final GridBagConstraints _gbc =
    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                           GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0), 0, 0);
  private JTabbedPane _tabbedPane = new JTabbedPane(JTabbedPane.TOP);
  private Object _gui;
  private XmlContext _context;//current context
  private Node _node; //target node
  private PropertyModel _model;// current model
  protected SubComponentPropertyModel _titleModel;

  private Component _focusOnEditor;//the editor element we wish to restore focus once
  //its text property has changed.
  private boolean _isNodeModifiable;//is the tagname the _node referres to modifiable

  /**
   * This field is static, so every instance of this class shares it. The same is true of
   * _selectedTabIndex, which means a new instance opens on the tab that was last selected
   * anywhere.
   */
  private static int _lastChangedRow;//track the which row of the title model has changed
  //so we could restore focus and property help text to it.
  private static Integer _selectedTabIndex = 0;
  private BaseInspectorGui _xmlGui;
  private boolean _needNewModel = true;
  
  private static class PanelBorder extends AbstractBorder
  {
    private int x1;
    private int x2; 

    public PanelBorder(int x1, int x2)
    {
      this.x1 = x1;
      this.x2 = x2;
    }
    
    public boolean isBorderOpaque()
    {
      return true;
    }

    public void paintBorder(Component c, Graphics g,
                            int x, int y,
                            int width, int height)
    {
      
      // The top edge is drawn in two pieces, from 0 to x1 and from x2 to the right edge. The gap
      // between them sits under the selected tab button, so that tab looks open into the panel
      // below it.
      g.setColor(Color.GRAY);
      g.translate(x, y);
      g.drawLine(0,y,x1,y);
      g.drawLine(x2,y,width,y);
      g.drawLine(x,y,x,height);
      g.translate(-x, -y);     
    }
   }
    
  private static class TabButton extends JButton implements ActionListener 
  {

    /**
     * This field is static, so it holds the pane from the most recent create call. actionPerformed
     * on every button uses that pane.
     */
    private static JTabbedPane tabbedPane;
    private int _prefWidth;
    private int _prefHeight;

    
      public static TabButton create(Icon icon, String tooltip, JTabbedPane pane,
                                     boolean isFirstTab)
      {
        tabbedPane = pane;
        return new TabButton(icon, tooltip, isFirstTab);
      }
      public static TabButton create(String title, String tooltip, JTabbedPane pane,
                                     boolean isFirstTab)
      {
        tabbedPane = pane;
        return new TabButton(title, tooltip, isFirstTab);
      }

      private TabButton(Icon icon, String tooltip, boolean isFirstTab) {

        super(icon);
        
        setToolTipText(tooltip);

        Insets insets =
                UIManager.getInsets("TabbedPane.tabInsets");
        setPreferredSize(new Dimension(icon.getIconWidth() -
                                           insets.left - insets.right +5,
                                       icon.getIconHeight() -
                                           insets.top - insets.bottom + 3));

        // Only the first tab button draws a left edge. The others share the right edge of their
        // neighbour.
        if(isFirstTab)
          setBorder(BorderFactory.createMatteBorder(1, 1, 0, 1, Color.GRAY));
        else
          setBorder(BorderFactory.createMatteBorder(1, 0, 0, 1, Color.GRAY));
        addActionListener(this);
      }

      private TabButton(String title, String tooltip, boolean isFirstTab) {

        super(title);
        
        setToolTipText(tooltip);
        // The preferred size is the text size shrunk by the tab insets. For example, a
        // 60-pixel-wide text with left and right insets of 4 gives 62 - 8 - 3 = 51.
        // getPreferredWidth, however, returns the unshrunk 62, and updateTabsLookAndFeel and
        // setBounds use that value.
        _prefWidth = (int) getPreferredSize().getWidth() + 2;
        _prefHeight = (int) getPreferredSize().getHeight();
        Insets insets =
          UIManager.getInsets("TabbedPane.tabInsets");
        int width = _prefWidth - insets.left - insets.right - 3;
        int height = _prefHeight - insets.top - insets.bottom - 5;      
        setPreferredSize(new Dimension(width, height));

        if(isFirstTab)
          setBorder(BorderFactory.createMatteBorder(1, 1, 0, 1, Color.GRAY));
        else
          setBorder(BorderFactory.createMatteBorder(1, 0, 0, 1, Color.GRAY));
        addActionListener(this);
      }

      public void actionPerformed(ActionEvent e) {
        int sel = tabbedPane.indexOfTabComponent(this);
        if (sel!=-1)
          tabbedPane.setSelectedIndex(sel);
        
      }
    
      /**
       * The button is moved left by the tab inset plus 1 and up by the top inset plus 2, so it
       * covers the area the tab itself would paint. Its size is always the stored preferred size,
       * whatever the layout asks for.
       */
      public void setBounds(int x, int y, int width, int height)
      {
        Insets insets =
                UIManager.getInsets("TabbedPane.tabInsets");
        x = x - insets.left - 1;
        width = getPreferredWidth();

        y = y - insets.top - 2;
        height = getPreferredHeight();
        
        super.setBounds(x,y,width,height);
      }

    public int getPreferredWidth()
    {
      Icon icon = getIcon();
      if(icon != null)
      {
        return icon.getIconWidth() + 8;
      }
      return _prefWidth;
    }

    public int getPreferredHeight()
    {
      Icon icon = getIcon();
      if(icon != null)
      {
        return icon.getIconWidth() + 8;
      }
      return _prefHeight;
    }
   }

  /**
   * A struct-like class used to retain a label together with its
   * corresponding property.
   */
  private static class LabelAndEditor
  {
    private PropertyLabel _label;
    private Component _editor;
    private Component _customEditorButton;
    private javax.swing.Box _editorContainer;
    private int _modelRow;

    LabelAndEditor(String propertyName, Component editor, Component customEditorButton, int row)
    {
      _editor = editor;
      _customEditorButton = customEditorButton;
      _modelRow = row;
      createLabel(propertyName);
      createEditorContainer();
    }
    
    void createLabel(String propertyName)
    {
      _label = new PropertyLabel(propertyName + ":");
      
      AccessibleContext labelAccessibleContext = _label.getAccessibleContext();
      
      // The accessible name omits the trailing colon that the visible label carries.
      if (labelAccessibleContext != null)
          labelAccessibleContext.setAccessibleName(propertyName);

      if(_editor instanceof javax.swing.Box)
      {
        Component value = ((javax.swing.Box)_editor).getComponent(0);
        Component unit = ((javax.swing.Box)_editor).getComponent(2);
        
        if(value != null)
          _label.setLabelFor(value);
        
        if(unit != null)
        {
          AccessibleContext unitAccessibleContext = unit.getAccessibleContext();
          if (unitAccessibleContext != null)
              unitAccessibleContext.setAccessibleName(propertyName + " unit");   
        }
      }
      else
      {
        _label.setLabelFor(_editor);
      }
    }
    
    void createEditorContainer()
    {
      _editorContainer = new javax.swing.Box(LINE_AXIS);
      _editorContainer.add(_editor);

      // The custom editor button, when there is one, sits 3 pixels to the right of the editor.
      if(_customEditorButton != null)
      {
        _editorContainer.add(javax.swing.Box.createHorizontalStrut(3));
        _editorContainer.add(_customEditorButton);
      }
    }

    int getModelRow()
    {
      return _modelRow;
    }
  
    PropertyLabel label()
    {
      return _label;
    }

    Component editor()
    {
      return _editor;
    }
    
    Component editorContainer()
    {
      return _editorContainer;
    }
    
    Component customEditorButton()
    {
      return _customEditorButton;
    }
   }
}
