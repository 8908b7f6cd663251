/*
 * Builds the Swing panel that binds a gauge's data map. It has combos for metric, minimum,
 * maximum, top label and bottom label, and a table of thresholds below them. initialize obtains or
 * creates the GaugeDataMap and preselects each combo from the stored items, keyed by their type
 * attribute. Combo listeners write each choice back as a data-map item through addUpdateItem and
 * removeItem. The same listeners mirror label choices into the gauge DOM element as position, text
 * and inline-style attributes. Threshold colors and texts live as attributes on threshold elements
 * under a thresholdSet child of the gauge element, which is found lazily from the "RootNode"
 * context entry and cached; validateEditPanel checks the combos and thresholds and reports
 * problems in error dialogs.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpringLayout;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.GaugeDataMap;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.dvt.objects.ItemContainerUtils;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GaugeModelProvider;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.GaugeCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.EditableComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TextColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.javatools.ui.Colors;
import oracle.jdevimpl.webapp.common.html.ColorUtils;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Binding panel for a gauge control whose layout is built by initialize, and rebuilt by
 * iteratorBindingChanged, rather than by the constructor; the gauge DOM node, its parent and the
 * threshold set node are cached in fields once found.
 */
public class GaugeRowsetBindPanel extends BasePanel
{
  /**
   * Only hands the binding to BasePanel; no components exist until initialize runs.
   */
  public GaugeRowsetBindPanel(ControlBinding controlBinding)
  {
    super(controlBinding);
  }
  
  /**
   * Establishes m_dataMap first, because every combo and threshold row reads from or writes into
   * it, then builds the description, the five attribute combos and the threshold table in that
   * order.
   */
  public void initialize()
  {
    Map<String, Item>  valueMap = null;
    // In create mode a fresh default data map is always appended to the control binding, so
    // nothing is preselected; in edit mode the existing map is reused and one is created only when
    // the binding has none.
    if (!isEditMode())
    {
      m_dataMap = (GaugeDataMap)getCtrlCubicHier().createDefaultDatamap();
      getCtrlCubicHier().appendChild(m_dataMap);   
    }
    else
    {
      m_dataMap = (GaugeDataMap)getCtrlCubicHier().getDataMap();
      
      if (null == m_dataMap)
      {
        m_dataMap = (GaugeDataMap)getCtrlCubicHier().createDefaultDatamap();
        getCtrlCubicHier().appendChild(m_dataMap);
      }
      // Stored items keyed by their type attribute. For example, an item with type "minimum" and
      // value "Sal" is found under "minimum". Items lacking either attribute are skipped, and a
      // later item with the same type replaces an earlier one.
      valueMap = new HashMap<String, Item>();
      List<Item> items = ItemContainerUtils.getItems(m_dataMap);
      // A null item list gives zero iterations instead of a NullPointerException.
      for (int i = 0; i < (null == items ? 0 : items.size()); i++)
      {
        Item item = items.get(i);
        String type = item.getAttribute("type");
        String value = item.getAttribute("value");
        if ((type != null) && (value != null))
            valueMap.put(type, item);
      }      
      // A non-null, non-empty threshold list here makes _initHorizontalAxis load the stored
      // thresholds instead of defaults.
      m_thresholds = m_dataMap.getThresholds();
    }
    
    // Only a drag-and-drop create reads these context flags. Each label key present gives that
    // label the default text and sets its bit in gaugeLabelOption; for example, both label keys
    // give 0x1 | 0x2 = 3. The threshold key alone decides m_useThresholds.
    if(getInvokeMode() == GaugeInvokeMode)
    {
      BindingUiContext biContext = getBindingUiContext();
      if(biContext != null)
      {
        // Cleared first so the bits reflect only the keys present in this context.
        gaugeLabelOption = 0;
        if(biContext.get("Gauge Top Label") != null)
        {
          m_useTopLabel = true;
          m_strTopLabel = DEFAULT_GAUGE_LABEL;
          gaugeLabelOption |= TOP_LABEL_OPTION;
        }
        if(biContext.get("Gauge Bottom Label") != null)
        {
          m_useBottomLabel = true;
          m_strBottomLabel = DEFAULT_GAUGE_LABEL;
          gaugeLabelOption |= BOTTOM_LABEL_OPTION;
        }
        if(biContext.get("Gauge Threshold") != null)
          m_useThresholds = true;
        else
          m_useThresholds = false;
      }
    }
    
    // Vertical stacking: description, spacer, attribute grid, spacer, threshold table, in the
    // order they are added below.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(5, getIndent(), 5, getIndent()));

    // Hint text fixed at exactly two wrapped rows so the grid below does not move with the text
    // length.
    MultiLineLabel desc = new MultiLineLabel();
    desc.setTextWrapper(WordWrapper.getTextWrapper());
    desc.setText(DvtBindingResources.getResource("GAUGE_CREATE_BINDING_DESC"));
    desc.setForeground(Colors.HINT_TEXT);
    desc.setPreferredRows(2);
    desc.setMinimumRows(2);
    desc.setMaximumRows(2);
    add(desc);
    
    add(Box.createRigidArea(new Dimension(1, 5)));
    
    JPanel otherProps = new JPanel(new SpringLayout());
    // Parallel to m_attributes: index 0 metric, 1 minimum, 2 maximum, 3 top label, 4 bottom label;
    // validateEditPanel relies on these positions.
    m_attrCombos = new MembersCombo[m_attributes.length];

    int nrows = m_attributes.length;
    Item item = null;
    String attrName = null;
    MembersCombo combo = null;
    String literal = null;
    boolean isLiteral = false;
  

    for (int i = 0; i < nrows; i++)
    {
      // valueMap is null in create mode, so item, attrName and isLiteral keep their initial
      // null/false values for every row.
      if (valueMap != null)
      {
        item = valueMap.get(m_attributes[i][0]);
        // Reset for each row so a value found for the previous attribute is not carried into this
        // one.
        attrName = null;
        isLiteral = false;
        if (item != null)
        {
          attrName = item.getAttribute("value");
          // A valueType attribute marks a value typed by the user rather than an attribute name;
          // addUpdateItem writes it as "literal".
          literal =  item.getAttribute("valueType");
          if(literal != null)
            isLiteral = true;
        }  
      }  

      // metric, minimum and maximum are bound to numeric data attributes
      if(i <= 2)
      {
          // Rows 0 to 2 (metric, minimum, maximum) use the data-attribute combo variant.
          combo = createDataCombo(item, attrName, false, false, null);
          combo.setAttributeType(m_attributes[i][0]);
          if(i > 0)
          {
              // Minimum and maximum are editable so a number can be typed. A stored literal goes
              // into the editor text, while a stored attribute name is selected from the list.
              combo.setEditable(true);
              if(isLiteral && attrName != null)
              {
                  combo.getEditor().setItem(attrName);
              }
              else if(item != null)
              {
                  combo.setSelectedItem(attrName);
              }
          }
          else
          {
            // The metric only accepts list choices. Its listener is attached before the
            // preselection, so in edit mode selecting the stored value immediately rewrites the
            // metric item through MetricItemListener.
            combo.setEditable(false);
            combo.addItemListener(new MetricItemListener());
            if (item != null)
              combo.setSelectedItem(attrName);
          }
      }
      else if(i == GAUGE_TOP_LABEL_POS)
      {
          // NO_GAUGE_LABEL is the combo's initial text. The context default label is applied next,
          // and then a stored value is applied last, so a stored value wins over both.
          combo = createMembersCombo(item, attrName, false, false, NO_GAUGE_LABEL);
          combo.setAttributeType(m_attributes[i][0]);
          combo.setEditable(true);
          if(m_useTopLabel)
            combo.getEditor().setItem(m_strTopLabel);
          if(isLiteral && attrName != null)
          {
              combo.getEditor().setItem(attrName);
          }
          else if(item != null)
          {
              combo.setSelectedItem(attrName);
          }
      }
      else
      {
          // Handles index 4, the bottom label, with the same default-then-stored order as the top
          // label.
          combo = createMembersCombo(item, attrName, false, false, NO_GAUGE_LABEL);
          combo.setAttributeType(m_attributes[i][0]);
          combo.setEditable(true);
          if(m_useBottomLabel)
            combo.getEditor().setItem(m_strBottomLabel);          
          if(isLiteral && attrName != null)
          {
              combo.getEditor().setItem(attrName);
          }
          else if(item != null)
          {
              combo.setSelectedItem(attrName);
          }
       }
      
      
      // Rows 1 to 4 are editable, so only they get the editor mouse, key and focus listeners and
      // Enter as a forward focus key.
      if(i > 0)
      {
		addListeners(combo);
		setNewFocusTraversalKeys(combo);
      }      
      
      // The label text comes from the second entry of the m_attributes row, and the label is
      // associated with its combo.
      JLabel label = GuiUtils.createLabelFor(m_attributes[i][1], combo);
      otherProps.add(label);
      otherProps.add(combo);
      m_attrCombos[i] = combo;
      
      if(i > 0)
      {
          // Added after the initial selection and editor text are set, so those presets do not
          // reach MyActionListener; only later user changes update the data map and the gauge
          // element.
          combo.addActionListener(new MyActionListener(combo));
          // MyActionListener acts only on this command string.
          combo.setActionCommand("COMBO_CHANGED");
      }   
    }
    
    // Lay out the labels in a panel.
    GuiUtils.makeCompactGrid(otherProps, nrows, 2, // rows, cols
                             0, 5, // initX, initY
                             5, 10); // xPad, yPad
    // Added after makeCompactGrid has fixed the grid of nrows rows by two columns.
    add(otherProps);
    add(Box.createRigidArea(new Dimension(1, 10)));

    // The threshold table must be built after m_dataMap and m_thresholds are set above.
    _initHorizontalAxis();     
  }
  
  
  /**
   * Fixed at 600 by 400 regardless of content.
   */
  public Dimension getPreferredSize()
  {
    return new Dimension(600, 400);
  }  

	/**
	 * Sets the combo's forward focus traversal keys to this panel's forward keys plus the <ENTER> key.
	 * 
	 * @param combo the component whose forward focus traversal keys are to be set.
	 */
	private void setNewFocusTraversalKeys(JComboBox combo)
	{
		//add the <Enter> key to the panel's forward traversal keys.
		Set forwardKeys = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
		// Copied into a new set so the panel's own keys stay unchanged while Enter is added only
		// for this combo.
		Set newForwardKeys = new HashSet(forwardKeys);
		// Enter with no modifiers; the panel's existing forward keys still work too.
		newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
		combo.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newForwardKeys);
	}

  /**
   * Builds the threshold table columns: a read-only index, an editable value combo, and label and
   * color columns only when a gauge element exists. It then chooses the rows: defaults when
   * m_useThresholds, replaced by stored thresholds when any exist, and hands them to a
   * GaugeCollection shown in a summary panel.
   */
  private void _initHorizontalAxis()
  { 
    List<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();
    
    // Read-only first column with no editor; the decorator below also refuses edits in column 0.
    ColumnDefinition tresholdIndex = new ColumnDefinition()
    {
      public TableCellEditor getTableCellEditor()
      {
        return null;
      }

      public TableCellRenderer getTableCellRenderer()
      {
        return new TresholdLabelColumnCellRenderer();
      }
    };
    
    tresholdIndex.setColumnName(DvtBindingResources.getResource("GAUGE_THRESHOLD_NUMBER"));
    tresholdIndex.setAttributeName("display");
    tresholdIndex.setDisplayOnly(true);
    columns.add(tresholdIndex);  
    
    // The value column offers the same member list as the attribute combos, plus the attribute
    // definitions, so a threshold can be an attribute name or a typed number.
    ColumnDefinition thresholds = new EditableComboColumnDefinition(getComboModel(), getAttributeDefinitions());
    // Enables threshold use in the column when the context asked for thresholds or the data map
    // already holds some.
    if(useThresholds() || (m_thresholds != null && m_thresholds.size() > 0))
    {
        ((EditableComboColumnDefinition)thresholds).setUseThresholds(true);
    }
    thresholds.setColumnName(DvtBindingResources.getResource("GAUGE_THRESHOLD"));
    thresholds.setAttributeName("value");    
    columns.add(thresholds);    
    
    // No gauge element means there is no page element to hold threshold colors or texts, so the
    // label and color columns are left out and no threshold elements are read or created.
    Element gaugeNode = getGaugeNode();
    boolean _isEditFromPageDef = false;
    if(gaugeNode == null) {
      _isEditFromPageDef = true;  
    }
    else 
    {
      ColumnDefinition tresholdLabels = new ThresholdTextColumnDefinition();
      tresholdLabels.setColumnName(DvtBindingResources.getResource("ATTRIBUTE_LABEL_TABLE_LABEL"));
      tresholdLabels.setAttributeName("label");
      tresholdLabels.setDisplayOnly(true);
      columns.add(tresholdLabels);
      
      ColumnDefinition tresholdColor = new ColorColumnDefinition();
      tresholdColor.setColumnName(DvtBindingResources.getResource("GAUGE_THRESHOLD_COLOR_LABEL"));
      tresholdColor.setAttributeName("color");
      tresholdColor.setDisplayOnly(true);
      columns.add(tresholdColor);
    }

    
    List<Item> items = null;
    List<Color> colors = null;
    List<String> labels = null;
    List<Element> thresholdNodes = _isEditFromPageDef ? null : getThresholdNodes();

    // Defaults: three rows, the first two attached to the data map as thresholds and a detached
    // trailing row, each with one of three default colors and labels.
    if(m_useThresholds)
    {
        items = getDefaultItems();
        if(items != null)
        {
            colors = getDefaultColors();
            labels = getDefaultLabels();
        }
    }
    
    boolean _loadThresholdsInCollection = false;
    // Stored thresholds take precedence over the defaults even when m_useThresholds is set.
    if(m_thresholds != null && m_thresholds.size()> 0)
    {
        items = m_thresholds;
        _loadThresholdsInCollection = true;
      
        int numberOfThresholds = (thresholdNodes != null) ? thresholdNodes.size() : 0;
        
        if(!_isEditFromPageDef)
        {
            // A detached trailing row is added, as with the defaults. Because items is the same
            // list as m_thresholds, the size compared below includes it. For example, two stored
            // thresholds make three rows, which match a threshold set holding three threshold
            // elements.
            Item lastItem = m_dataMap.createDefaultItem();
            lastItem.removeFromParent();
            items.add(lastItem);
            if(m_thresholds.size() == numberOfThresholds)
            { // numbers of items and thresholds in xml file matches
                // Counts match, so each row's color and text are read from the element at the same
                // index.
                colors = getThresholdColors();
                labels = getThresholdLabels();
            }
            else
            {
                // On a mismatch every existing threshold element is removed and one empty element
                // is created per row. Colors and labels then stay null, so stored texts and colors
                // are not carried over.
                removeThresholdNodes();
                thresholdNodes = createThresholdNodes(items.size());
            }
        }
    }
    
    
    // The collection is created before it is given to the value column and before rows are loaded
    // into it.
    m_thresholdCollection = 
                     new GaugeCollection(columns, m_dataMap, this);
    
    ((EditableComboColumnDefinition)thresholds).setCollection(m_thresholdCollection);
    
    // Rows are loaded only when defaults or stored thresholds apply; otherwise the table starts
    // empty.
    if((m_useThresholds || _loadThresholdsInCollection) && items != null)
    {
      m_thresholdCollection.setItemList(items, labels, colors, thresholdNodes);
    }
    
    // Column 0, the index, is the only non-editable column, and rows cannot be reordered.
    DvtTableDecorator decor = new DvtTableDecorator(columns) {
        public String getSummaryDescription() {
          return DvtBindingResources.getResource("GAUGE_THRESHOLD_ATTR_LABEL"); 
        }
        
        public boolean isReorderingSupported() {
           return false;
        } 
        
        @Override
        public boolean isColumnEditable(int column) {
          if(column != 0)
            return true; 
          
          return false;
        }
                
      };        
    
    DvtCollectionSummaryPanel panel = new DvtCollectionSummaryPanel(m_thresholdCollection, decor);
    add(panel);
  }    
  
  /**
   * Three rows: the first two are registered as thresholds on the data map, and the third is
   * detached with removeFromParent so it shows in the table without being stored.
   */
  private List<Item> getDefaultItems()
  {
      List<Item> items = new ArrayList<Item>(3);
      for(int i=0;i<3;i++)
      {
          Item newItem = m_dataMap.createDefaultItem();
          if(i < 2)
            m_dataMap.addThreshold(newItem);
          else
            newItem.removeFromParent();
          items.add(newItem);
      }
      return items;
  }
  
  /**
   * One color per stored threshold, read from the fillColor attribute of the element at the same
   * index. Null results are skipped, so the list can be shorter than the thresholds and later
   * colors shift to earlier rows.
   */
  private List<Color> getThresholdColors()
  {
      List<Color> colors = new ArrayList<Color>();
      if(m_thresholds != null)
      { // read the fill color of each threshold node
        for(int i=0;i<m_thresholds.size();i++)
        {
            String _strColor = getThresholdColor(i);
            if(_strColor != null)
            {
                Color _clrColor = ColorUtils.hexStringToColor(_strColor);
                colors.add(_clrColor);
            }
        }
      }
      return colors;
  }
  
  /**
   * Three default colors in the same order as the LOW, MEDIUM and HIGH labels, one per default
   * row.
   */
  private List<Color> getDefaultColors()
  {
      List<Color> colors = new ArrayList<Color>(3);
      colors.add(ColorUtils.hexStringToColor("#d62800"));
      colors.add(ColorUtils.hexStringToColor("#ffcf21"));
      colors.add(ColorUtils.hexStringToColor("#84ae31"));
    return colors;
  }
  
  /**
   * Three labels, matching the three default rows and colors.
   */
  private List<String> getDefaultLabels()
  {
      List<String> labels = new ArrayList<String>(2);
      labels.add(LOW); labels.add(MEDIUM); labels.add(HIGH);
      return labels;
  }

  /**
   * Text attributes read by index up to getThresholdCount; null texts are skipped, so the list can
   * be shorter than the count.
   */
  public List<String> getThresholdLabels()
  {
      List<String> labels = new ArrayList<String>();
      int size = getThresholdCount();
      
      for(int i=0;i< size; i++)
      {
          String _label = getThresholdText(i);
          if(_label != null)
          {
              labels.add(_label);
          }
      }
      return labels;
  }
  
  /**
   * Uses the loaded threshold list when present, which after _initHorizontalAxis includes the
   * trailing row. Otherwise it counts threshold elements only when thresholds are enabled, and
   * returns 0 in every other case.
   */
  private int getThresholdCount()
  {
      int retVal = 0;
      if(m_thresholds != null)
      {
        retVal = m_thresholds.size();
      }
      else if(m_useThresholds)
      {
          List<Element> thresholdNodes = getThresholdNodes();
          if(thresholdNodes != null)
            retVal = thresholdNodes.size();
      }      
      return retVal;
  }

  /**
   * Same walk as getThresholdLabels but returns the fillColor strings unconverted; null colors are
   * skipped.
   */
  public List<String> getThresholdHexColors()
  {
      List<String> colors = new ArrayList<String>();
      int size = getThresholdCount();
      for(int i=0;i< size; i++)
      {
          String strColor = getThresholdColor(i);
          if(strColor != null)
          {
              colors.add(strColor);
          }
      }
      return colors;
  }
  
  /**
   * Built once from getMembers and cached in _comboModel. An empty model is used when there are no
   * members, and iteratorBindingChanged clears the cache so the next call rebuilds it.
   */
  private ComboBoxModel getComboModel()
  {
    if (_comboModel == null)
    {
      String[] members = getMembers();
      if (null == members)
        _comboModel = new DefaultComboBoxModel();
      else
        _comboModel = new DefaultComboBoxModel(members);
    }
    return _comboModel;

  }
  
  /*
   * Invoked when the bound iterator has changed.  This changes the model 
   * for the combo box
   */
  public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent)
  {
    super.iteratorBindingChanged(dataSourceChangeEvent);
    // The panel is re-enabled only when the binding now has an iterator.
    if(getControlBinding().getIteratorBinding() != null)
    {
      GuiUtils.setEnabled(this, true);
    }
    
    // To start fresh - remove all binds that exists
    getControlBinding().removeChildNodes();
    // Cleared so the threshold value column is rebuilt with the new iterator's members.
    _comboModel = null;

    // Every component is dropped and rebuilt. The rebuild runs after the binding's child nodes are
    // cleared, so initialize starts from whatever data map it then finds or creates.
    removeAll();
    initialize();

    // Purge items list and update UI
    m_thresholdCollection.removeAllItems();
    
    // Re-lays out the panel after its components were replaced.
    validate();
  }
  
  public void cleanUp()
  {
  }
  
  public void reset()
  {
  }
  
  
  /**
   * The control binding must be a CtrlCubicHier or this cast throws ClassCastException.
   */
  protected CtrlCubicHier getCtrlCubicHier()
  {
    return (CtrlCubicHier) getControlBinding();
  }

  
  /**
   * Checks the combos by position and then the stored thresholds, showing error dialogs through
   * the editor. The metric must be non-empty and a numeric attribute. Minimum and maximum are
   * checked as numeric attributes when they match a member name and as numeric literals otherwise.
   * The label rows 3 and 4 have no case and are not checked.
   */
  public void validateEditPanel(CubicHierEditor editor) throws PropertyVetoException
  {
    StructureDefinition sDef = getDefinition(getControlBinding().getIteratorBinding());

    for(int i=0; i<m_attrCombos.length;i++)
    {
      MembersCombo combo = m_attrCombos[i];
      String value;
      // The metric is read from the selection because it has no editable text; the other rows are
      // read from the editor text, which holds typed literals.
      if(i == 0)  // combo is not editable
        value = (String)combo.getSelectedItem();
      else
        value = (String)combo.getEditor().getItem();
      
      // Blank text such as "  " becomes null. For minimum and maximum, a null counts as a literal
      // and validateNumericLiteral returns false without a dialog, so an empty bound raises no
      // error.
      if(value != null && value.trim().length() == 0)
          value = null;
      
      switch(i)
      {
        case 0   : // Metric
          if(value == null)
          {
              String error = DvtBindingResources.getResource("GAUGE_METRIC_CANNOT_EMPTY");
              DvtBindingUtils.showErrorDialog(editor, error);
          }
          validateNumericValue(editor, value, sDef);
          break;
        case 1    : // Min
        case 2    : // Max          
          if(!isLiteral(value))
              validateNumericValue(editor, value, sDef);
          else
            validateNumericLiteral(editor, value);
          break;
      }
    } 
    
    //
    // check threshold value
    // 
    List<Item> thresholdItems = m_dataMap.getThresholds();
    List<String> inUsedAttrs = new ArrayList<String>();
    String dup = null;
    
    StringBuffer errorFld = new StringBuffer();
    int index = 0;
    boolean tresholdsFound = false;
    
    if(thresholdItems != null)
    {
        for(int i=0;i<thresholdItems.size();i++)
        {
            Item row = thresholdItems.get(i);
            // index counts from 1 so the messages show row numbers as users see them.
            index++;
            tresholdsFound = true;
            
            String attrName = row.getValue();
            // Empty rows are collected as a comma list; for example, rows 2 and 4 empty give "2,
            // 4".
            if(attrName==null || attrName.length()== 0)
            { 
                if(errorFld.length() == 0)
                    errorFld.append(index);
                else
                    errorFld.append(", " + index);
            }
            else 
            {
                // Duplicates are matched case-sensitively; only the last duplicate name found is
                // kept for the message, and a repeated name is not re-validated.
                if(inUsedAttrs.contains(attrName))
                {
                    dup = attrName;
                }
                else
                {
                    inUsedAttrs.add(attrName);
                    // validate attrName
                    if(!isLiteral(attrName))
                        validateNumericValue(editor, attrName, sDef);
                  else
                    validateNumericLiteral(editor, attrName);
                }
            }
        }
    }
    String error = null;
    // Only one threshold message is shown, in this priority: no thresholds, then empty rows, then
    // a duplicate name.
    if(!tresholdsFound)
    {
        String resourceID = "GAUGE_THRESHOLDS_MISSING";
        error = DvtBindingResources.getResource(resourceID);
    }
    else if(errorFld.length() != 0)
    {
        String resourceID = "GAUGE_THRESHOLD_CANNOT_EMPTY";
        error = MessageFormat.format(DvtBindingResources.getResource(resourceID), 
                    new String[] {errorFld.toString()} );
    }
    else if( dup != null)
    {
        String resourceID = "DUPLICATE_ATTRIBUTE_NAME";
        error = MessageFormat.format(DvtBindingResources.getResource(resourceID), 
                        new String[] {dup} );
    }
    
    if (error != null && error.length()> 0)
            DvtBindingUtils.showErrorDialog(editor, error);
  }

  /**
   * Threshold and label elements are created in the gauge element's namespace, or in a fixed
   * default namespace URI when there is no gauge element.
   */
  private String getNamespace()
  {
    if(getGaugeNode() != null)
    {
      return getGaugeNode().getNamespaceURI();
    }
    else
    {
      return "http://xmlns.oracle.com/dss/adf/faces";
    }
  }
  
  /**
   * Returns the cached thresholdSet child of the gauge element. It finds or creates that child on
   * first use and stays null while there is no gauge element; the cache is not cleared by
   * iteratorBindingChanged.
   */
  protected Element getThresholdSetNode()
  {
    if(m_thresholdSetNode == null)
    {
      Element gaugeNode = getGaugeNode();
      Node childNode = findChildNode(gaugeNode, THRESHOLD_SET_TAG); //$NON-NLS-1$
      if (childNode == null && gaugeNode != null)
      {
        // Create it
        Element elem = gaugeNode.getOwnerDocument().createElementNS(getNamespace(), THRESHOLD_SET_TAG); //$NON-NLS-1$
        // Appended as the gauge element's last child, then looked up again so the cached value
        // comes from the same search used for existing nodes.
        gaugeNode.appendChild(elem);

        // now retrieve it
        childNode = findChildNode(gaugeNode, THRESHOLD_SET_TAG);
      }
      
      // The instanceof test also rejects a null result.
      if (childNode instanceof Element)
      {
          m_thresholdSetNode = (Element)childNode;
      }
    }
    
    return m_thresholdSetNode;
  }
  
  protected void removeThresholdSetNode()
  {
    // Removes a thresholdSet attribute from the gauge element; this needs getGaugeNode to be
    // non-null.
    getGaugeNode().removeAttributeNS(null, "thresholdSet");
  }
  
  /**
   * Appends a new threshold node as the last element of the threshold set.
   * @return the new threshold node, or null if the threshold set node couldn't be created
   */
  public Element createLastThresholdNode()
  {
    Element newElement = null;
    Element thresholdSetNode = getThresholdSetNode();
    if (thresholdSetNode != null)
    {
      thresholdSetNode.getChildNodes();
      newElement = thresholdSetNode.getOwnerDocument().createElementNS(getNamespace(), "threshold"); //$NON-NLS-1$
      // The dvt prefix makes the element serialize as dvt:threshold.
      newElement.setPrefix("dvt");                                //$NON-NLS-1$
      thresholdSetNode.appendChild(newElement);
    }
    return newElement;
  }
  
  /**
   * Inserts a new threshold node before the last element of the threshold set.
   * @return the new threshold node, or null if the threshold set node couldn't be created
   */
  public Element createThresholdNodeBeforeLast()
  {
    Element newElement = null;
    Element thresholdSetNode = getThresholdSetNode();
    if (thresholdSetNode != null)
    {
      thresholdSetNode.getChildNodes();
      newElement = thresholdSetNode.getOwnerDocument().createElementNS(getNamespace(), "threshold"); //$NON-NLS-1$
      newElement.setPrefix("dvt");                                //$NON-NLS-1$
      List<Element> thresholdNodes = getThresholdNodes();
      // With no existing elements lastNode is null, and DOM insertBefore with a null reference
      // appends, so the new node becomes the only child.
      Node lastNode = thresholdNodes.isEmpty() ? null : thresholdNodes.get(thresholdNodes.size() - 1);
      thresholdSetNode.insertBefore(newElement,lastNode);
    }
    return newElement;
  }  
  /**
   * The node must be a child of the threshold set, since DOM removeChild throws a DOMException
   * otherwise; nothing happens when there is no set node.
   */
  public void removeThresholdNode(Element node)
  {
    Element thresholdSetNode = getThresholdSetNode();
    if (thresholdSetNode != null)
    {
      thresholdSetNode.removeChild(node);
    }    
  }
  
  /**
   * Appends the given number of new threshold nodes to the threshold set.
   * @return the created threshold nodes; empty if the threshold set node couldn't be created
   */  
  protected List<Element> createThresholdNodes(int size)
  {
    List<Element> thresholds = new ArrayList<Element>();
    Element thresholdSetNode = getThresholdSetNode();
    
    if(thresholdSetNode != null)
    {
        for(int i=0;i<size;i++)
        {
            // Uses THRESHOLD_ATTR_TYPE, which is "threshold", as the element name, the same name
            // the single-node creators use.
            Element node = thresholdSetNode.getOwnerDocument().
                            createElementNS(getNamespace(), THRESHOLD_ATTR_TYPE); 
            node.setPrefix("dvt");                               
            thresholdSetNode.appendChild(node);
            thresholds.add(node);
        }
    }
    return thresholds;
  }  
  /**
   * Removes every element child of the threshold set and reports whether any existed. Non-element
   * children such as whitespace text are kept, and an absent set gives an empty list, so nothing
   * is removed.
   */
  protected boolean removeThresholdNodes()
  {
    List<Element> thresholdNodes = getThresholdNodes();
    for (Element child : thresholdNodes)
    {
      getThresholdSetNode().removeChild(child);
    }
    return !thresholdNodes.isEmpty();
  }
  /**
   * Returns the element children of the threshold set in document order, whatever their tag.
   * Indices used by the color and text accessors are positions among these elements, not among all
   * child nodes.
   */
  protected List<Element> getThresholdNodes()
  {
    List<Element> thresholdNodes = new ArrayList<Element>();
    Element thresholdSetNode = getThresholdSetNode();
    if (thresholdSetNode != null)
    {
        NodeList childNodes = thresholdSetNode.getChildNodes();  
        if(childNodes != null && childNodes.getLength() > 0)
        {
            
            for(int i=0;i< childNodes.getLength();i++)
            {
                Node child = childNodes.item(i);
                if(child instanceof Element)
                    thresholdNodes.add((Element)child);
            }
        }
    }
    return thresholdNodes;
  }
  
  protected Element getThresholdNode(int index)
  {
    List<Element> thresholdNodes = getThresholdNodes();
    // An out-of-range index returns null instead of throwing; for example, index 3 with three
    // elements gives null.
    return index >= 0 && index < thresholdNodes.size() ? thresholdNodes.get(index) : null;
  }

  /**
   * A null color removes fillColor; otherwise the color is stored as a hex string through
   * ColorUtils. An index with no element is ignored.
   */
  public void setThresholdColor(int index, Color color)
  {
    Element thresholdNode = getThresholdNode(index);
    if(thresholdNode != null)
    {
      if(color == null)
        thresholdNode.removeAttributeNS(null, "fillColor");
      else
        thresholdNode.setAttributeNS(null, "fillColor", ColorUtils.colorToHexString(color));        
    }
  }

  /**
   * Same as the index form, but writes to a given element, which may be one not yet found by
   * index.
   */
  public void setThresholdColor(Element node, Color color)
  {
    Element thresholdNode = node;
    if(thresholdNode != null)
    {
      if(color == null)
        thresholdNode.removeAttributeNS(null, "fillColor");
      else
        thresholdNode.setAttributeNS(null, "fillColor", ColorUtils.colorToHexString(color));        
    }
  }  
  
  /**
   * Null when no element exists at the index.
   */
  public String getThresholdColor(int index)
  {
      Element thresholdNode = getThresholdNode(index);
      if(thresholdNode != null)
          return thresholdNode.getAttributeNS(null, "fillColor");
    return null;
  }
  
  /**
   * A null text removes the attribute; otherwise it is written as the text attribute of the
   * element at that index.
   */
  public void setThresholdText(int index, String text)
  {
    Element thresholdNode = getThresholdNode(index);
    if(thresholdNode != null)
    {
      if(text == null)
        thresholdNode.removeAttributeNS(null, "text");
      else
        thresholdNode.setAttributeNS(null, "text", text);
    }
  }
  
  /**
   * Element form of setThresholdText; a null node is ignored.
   */
  public void setThresholdText(Element node, String text)
  {
    Element thresholdNode = node;
    if(thresholdNode != null)
    {
      if(text == null)
        thresholdNode.removeAttributeNS(null, "text");
      else
        thresholdNode.setAttributeNS(null, "text", text);
    }
  }  

  /**
   * Null when no element exists at the index.
   */
  public String getThresholdText(int index)
  {
    Element thresholdNode = getThresholdNode(index);
    if(thresholdNode != null)
        return thresholdNode.getAttributeNS(null, "text");
    return null;
  }

  /**
   * Finds the gauge element through the binding UI context's "RootNode". A root whose local name
   * is "gauge" is used directly; any other root is recorded as the parent and searched for a gauge
   * child. A found node is cached, but a failed search leaves null and is retried on the next
   * call.
   */
  protected Element getGaugeNode()
  {
    if(m_gaugeNode == null)
    {
      // The context value must be a DOM Element or this cast throws.
      Element root = (Element)getBindingUiContext().get("RootNode"); //$NON-NLS-1$
      if(root != null)
      {
          if("gauge".equals(root.getLocalName()))
          {
             m_parentNode = null;
             m_gaugeNode = root;
          }
          else
          {
             m_parentNode = root;
            Node childNode = findChildNode(m_parentNode, "gauge"); //$NON-NLS-1$          
            if (childNode instanceof Element)
                m_gaugeNode = (Element)childNode;
          }
      }
    }
    return m_gaugeNode;
  }
  
  private Element getParentNode()
  {
    return m_parentNode;
  }
  
  protected String getGaugeType()
  {
    Element gaugeNode = getGaugeNode();
    if(gaugeNode != null)
    {
      // Used with the label option bits to compute inline styles in updateInlineStyles.
      return gaugeNode.getAttributeNS(null, "gaugeType");
    }
    return null;
  }
  
  /**
   * @return true if the root node is a parent of the gauge node rather than 
   * the gauge node itself.
   */
  private boolean isGaugeSet()
  {
    // populates the parent node, if necessary
    getGaugeNode();
    return (getParentNode() != null );
  }  

  /**
   * A loaded threshold list overrides the flag, so an empty list gives false even when the context
   * asked for thresholds.
   */
  public boolean useThresholds()
  {
    if (m_thresholds != null)
      return (m_thresholds.size() > 0);
    else
      return m_useThresholds;
  }

  /**
   * Undoes hideGaugeLabel: position is removed only when it is exactly LP_NONE, so any other
   * position already set is kept.
   */
  protected void showGaugeLabel(Node gauge, String childName) throws DOMException 
  {
    if(gauge != null)
    {
      Node childNode = findChildNode(gauge, childName);
      if(childNode != null && childNode instanceof Element
         && ((Element)childNode).hasAttribute("position")
         && ((Element)childNode).getAttribute("position").equals("LP_NONE"))
         {
          ((Element)childNode).removeAttributeNS(null, "position");
         }
    }
  }
  /**
   * Drops the literal text when a label is bound to an attribute instead of typed text.
   */
  protected void clearTopBottomLabel(Node gauge, String childName) throws DOMException 
  {
    if(gauge != null)
    {
      Node childNode = findChildNode(gauge, childName);
      if(childNode != null && childNode instanceof Element)
      {
        ((Element)childNode).removeAttribute("text");
      }
    }
  }
  
  /**
   * A missing label element is created and appended to the gauge before its text is set.
   */
  protected void createUpdateGaugeLabel(Node gauge, String childName, String value) throws DOMException 
  {
    if(gauge != null)
    {
      Node childNode = findChildNode(gauge, childName);
      if(childNode == null)
      {
        // A missing label element is created in the gauge element's namespace and appended as its
        // last child.
        childNode = gauge.getOwnerDocument().createElementNS(getNamespace(), childName);
        gauge.appendChild(childNode);
      }
      if(childNode != null && childNode instanceof Element)
      {
        ((Element)childNode).setAttributeNS(null, "text", value);
      }
    }
  }
  
  /**
   * Hides rather than deletes the label element, so showGaugeLabel can restore it by removing the
   * same attribute.
   */
  protected void hideGaugeLabel(Node gauge, String childName) throws DOMException 
  {
    Node childNode = findChildNode(gauge, childName);
    if(childNode instanceof Element) 
    {
      ((Element)childNode).setAttributeNS(null, "position", "LP_NONE");
    }
  }  
  
  /**
   * Keeps at most one item per type up to date. A new item gets type, value and, for literals,
   * valueType="literal". An existing item gets the new value, and valueType is added or removed to
   * match; for example, minimum "10" is stored as a literal, then choosing attribute "Sal" removes
   * valueType.
   */
  protected void addUpdateItem(boolean isLiteral, String type, String value)
  {
      Item item = null;
      item = findItemWithAttribute(type);    
      if(item == null) 
      {
        item = m_dataMap.createDefaultItem();
        m_dataMap.appendChild(item);
        item.setAttribute("type", type);
        item.setValue(value);
        if(isLiteral)
        {
            item.setAttribute("valueType", "literal");
        }
      }
      else 
      {
        item.setValue(value);
        if(isLiteral) {
          if(item.getAttribute("valueType") == null)
            item.setAttribute("valueType", "literal");
        }
        else {
          if(item.getAttribute("valueType") != null)
            item.removeAttribute("valueType");
        }
      }
  }
  
  /**
   * Applies only when the root is a parent of the gauge element. Adding sets the option bit if
   * absent, and removing clears it if present. For example, 3 with the top option removed becomes
   * 3 & ~1 = 2. Styles are recomputed only on a change, and only when the context gives an
   * estimated row count and the gauge has a gaugeType.
   */
  protected void updateInlineStyles(int labelOption, boolean isAddLabel)
  {
    if(isGaugeSet()) 
    {
      boolean needUpdate = false;
      if(isAddLabel)
      {
        if((gaugeLabelOption & labelOption) == 0)
        { // option not yet saved
          gaugeLabelOption |= labelOption;
          needUpdate = true;
        }
      }
      else // remove option
      {
        if((gaugeLabelOption & labelOption) != 0)
        {
          gaugeLabelOption &= ~labelOption;
          needUpdate = true;
        }
      }
      
      if(needUpdate)
      {
          BindingUiContext biContext = getBindingUiContext();
          String estRowCount = (String)biContext.get("Gauge Estimated Row Count");
          String gaugeType = getGaugeType();
          if(estRowCount != null && gaugeType != null)
          {
            String[] inlineStyles = GaugeModelProvider.getGaugeSetInlineStyles(gaugeType, gaugeLabelOption, estRowCount);
            Element root = getParentNode();
            // The first computed style goes on the parent element and the second on the gauge
            // element.
            root.setAttributeNS(null, "inlineStyle", inlineStyles[0]);
            Element gauge = getGaugeNode();
            gauge.setAttributeNS(null, "inlineStyle", inlineStyles[1]);            
          }  
      }
    }
  }
  /**
   * Returns the first item whose type matches case-insensitively, or null when none matches or the
   * data map has no items.
   */
  protected Item findItemWithAttribute(String itemTypeVal)
  {
    Item retValItem = null;

    List<Item> items = ItemContainerUtils.getItems(m_dataMap);
    for (int i = 0; i < (null == items ? 0 : items.size()); i++)
    {
      Item item = items.get(i);
      String type = item.getAttribute("type");

      if ((type != null) && type.equalsIgnoreCase(itemTypeVal))
      {
        retValItem = item;
        break;
      }
    }  
    return retValItem;
  }
  
  /**
   * Removes the first item with the given type from the data map, so a following addUpdateItem
   * creates a fresh item.
   */
  protected void removeItem(String type, String value)
  {
      Item item = null;
      item = findItemWithAttribute(type);  
      if(item != null) 
      {
        m_dataMap.removeChild(item.getElement());
      }
  }
  
  
  /**
   * The three combo factories differ only in the integer given to MembersCombo: 2 here, 1 and 7
   * below. Each lists the sorted attribute definitions of the current iterator binding.
   */
  protected MembersCombo createDataCombo(DvtBaseElementObject item, String attributeName,
                                         boolean autoUpdate, boolean emptyOK, String initText)
  {
    return new MembersCombo(getAttributeDefinitionList(), item, attributeName, 2,
                            autoUpdate, emptyOK, initText);
  }

  protected MembersCombo createNonDataCombo(DvtBaseElementObject item, String attributeName,
                                            boolean autoUpdate, boolean emptyOK, String initText)
  {
    return new MembersCombo(getAttributeDefinitionList(), item, attributeName,
                            1, autoUpdate, emptyOK, initText);
  }

  protected MembersCombo createMembersCombo(DvtBaseElementObject item, String attributeName,
                                            boolean autoUpdate, boolean emptyOK, String initText)
  {
    return new MembersCombo(getAttributeDefinitionList(), item, attributeName,
                            7, autoUpdate,
                            emptyOK, initText);
  }

  protected List<AttributeDefinition> getAttributeDefinitionList()
  {
    // Sorted list, equivalent to calling the boolean overload with true.
    return ADFmUtils.getAttributeDefinitions(getDefinition(getIteratorBinding()), true);
  }

  protected List<AttributeDefinition> getAttributeDefinitionList (boolean bSort)
  {
    return ADFmUtils.getAttributeDefinitions(getDefinition(getIteratorBinding()), bSort);
  }

  /**
   * Wires the placeholder behavior into the editable text component of a combo: a click clears it,
   * and Tab or focus loss restores it.
   */
  private void addListeners(MembersCombo combo)
  {
    Component editorComponent = combo.getEditor().getEditorComponent();
	ComboBoxEditor editor = combo.getEditor();
    if (editor != null)
    {
      editorComponent.addMouseListener(new EditorMouseAdapter(combo));
      editorComponent.addKeyListener(new EditorKeyAdapter(combo));
	  editorComponent.addFocusListener(new EditorFocusAdapter(combo));
    }  
  }
  
  /**
   * For label combos, a single click on either placeholder text (the default label or the no-label
   * text) empties the editor so the user can type directly.
   */
  class EditorMouseAdapter extends MouseAdapter
  {
      MembersCombo m_combo = null;
      ComboBoxEditor m_editor = null;
      public EditorMouseAdapter(MembersCombo combo)
      {
          m_combo = combo;
          m_editor = combo.getEditor();
      }
      public void mouseClicked(MouseEvent e)
      {
        // The attribute type is matched case-insensitively against the two label tags, so the
        // minimum and maximum combos are unaffected.
        if((m_combo.getAttributeType().equalsIgnoreCase(TOP_LABEL_TAG)
		   || m_combo.getAttributeType().equalsIgnoreCase(BOTTOM_LABEL_TAG))
            && e.getClickCount() == 1
            && (m_editor.getItem().equals(DEFAULT_GAUGE_LABEL) 
                || m_editor.getItem().equals(NO_GAUGE_LABEL)))
        {
            m_editor.setItem(NO_VALUE);
        }
      }
	  
		
	}
	  
  /**
   * For label combos, leaving the editor empty puts the no-label placeholder back; this pairs with
   * the mouse adapter that clears it.
   */
  class EditorFocusAdapter extends FocusAdapter
  {
      MembersCombo m_combo = null;
      ComboBoxEditor m_editor = null;
      public EditorFocusAdapter(MembersCombo combo)
      {
          m_combo = combo;
          m_editor = combo.getEditor();
      }
	
	  public void focusGained(FocusEvent e) {
	  }
	
	  public void focusLost(FocusEvent e)
	  {
		if((m_combo.getAttributeType().equalsIgnoreCase(TOP_LABEL_TAG)
		   || m_combo.getAttributeType().equalsIgnoreCase(BOTTOM_LABEL_TAG))
		   && m_editor.getItem().equals(NO_VALUE))
		   {
			   m_editor.setItem(NO_GAUGE_LABEL);
		   }
	  }
  }
  
  
  /**
   * Accepts text that parses as an int or else as a double; for example, "42" and "4.5" pass and
   * "abc" shows a VALUE_MUST_BE_NUMERIC dialog. A null value returns false without any dialog.
   */
  private boolean validateNumericLiteral(CubicHierEditor editor, String value) throws PropertyVetoException
  {
    boolean bRetVal = true;
    
    if(value != null)
    {
      try
      {
          // check integer
          Integer.parseInt(value);
      }
      catch (Exception e1)
      {
        try
        {
          // check double
          Double.parseDouble(value);
        }
        catch (Exception e2)
        {
            String error = MessageFormat.format(DvtBindingResources.getResource("VALUE_MUST_BE_NUMERIC"), 
                new String[] {value} );
            DvtBindingUtils.showErrorDialog(editor, error);
            bRetVal = false;
        }
      }
    }
    else
        bRetVal = false;
    
    return bRetVal;
  }
  
  /**
   * Treats a value as literal unless it equals a member name ignoring case. For example, with
   * members Sal and Comm, "sal" is not literal but "100" is. With no members, every value,
   * including null, counts as literal.
   */
  private boolean isLiteral(String  value)
  {
    boolean bRetVal = true;
    String[] members = getMembers();
    if(members != null && members.length > 0)
    {
        for(int i=0;i<members.length; i++)
        {
          if(members[i].equalsIgnoreCase(value))
          {
            bRetVal = false;
            break;
          }
        }
    }
    return bRetVal;
  }
  
  /**
   * Stores the chosen attribute name as a non-literal item under the metric combo's type;
   * deselection events are ignored.
   */
  class MetricItemListener implements ItemListener
  {
    public void itemStateChanged(ItemEvent event)
    {
        Object source = event.getSource();
        if (source instanceof MembersCombo)
        {
            MembersCombo combo = (MembersCombo) source;
            if (event.getStateChange() == ItemEvent.SELECTED)
            {
              addUpdateItem(false,
                            combo.getAttributeType(),
                            combo.getSelectedAttributeDefinition().getName());
              
            }
        }
    }
  }
  
  /**
   * Turns an edited combo's current selection into data-map items and gauge element changes. The
   * value is classed as literal or attribute by isLiteral, then the branch for its type (top
   * label, bottom label, or minimum and maximum) runs.
   */
  class MyActionListener implements ActionListener 
  {
    private MembersCombo m_combo = null;
    
    public MyActionListener(MembersCombo combo)
    {
        m_combo = combo;
    }
    
    public void actionPerformed(ActionEvent e) 
    {
      String type = m_combo.getAttributeType(); 
      // For an editable combo the selected item reflects the committed editor text, so a typed
      // literal arrives here.
      String value =  m_combo.getSelectedItem().toString();   
      Element gauge = getGaugeNode();
      String command = e.getActionCommand();
      boolean isLiteral = false;
      
      if(isLiteral(value))
          isLiteral = true;
      
      
      if(command.equalsIgnoreCase("COMBO_CHANGED"))
      {      
          // Any existing top-label item is removed first. A placeholder, blank or default-label
          // value then hides the label and clears its option bit. Any other value stores the item,
          // shows the label and sets the bit.
          if(type.equals(TOP_LABEL_TAG))
          {    
                    removeItem(type, value);
                    if(value.equals(NO_GAUGE_LABEL) || value.equals(NO_VALUE) 
                            || value.equalsIgnoreCase(DEFAULT_GAUGE_LABEL))
                    {
                        hideGaugeLabel(gauge, "topLabel");
                        updateInlineStyles(TOP_LABEL_OPTION, false);
                    }
                    else
                    {
                        addUpdateItem(isLiteral, type, value);
                        showGaugeLabel(gauge, "topLabel");
                        updateInlineStyles(TOP_LABEL_OPTION, true);
                        if(isLiteral)
                        {
                            // The type doubles as the child element name, so a typed literal is
                            // written as the text of the topLabel element.
                            createUpdateGaugeLabel(gauge, type, value);
                        }
                        else
                            clearTopBottomLabel(gauge, type);
                    }
                }
          
          // Mirror of the top-label branch for the bottom label, using BOTTOM_LABEL_OPTION and the
          // bottomLabel element.
          if(type.equals(BOTTOM_LABEL_TAG)) 
          {    
              removeItem(type, value);
              if(value.equals(NO_GAUGE_LABEL) || value.equals(NO_VALUE)
                      || value.equalsIgnoreCase(DEFAULT_GAUGE_LABEL))
              {
                  hideGaugeLabel(gauge, BOTTOM_LABEL_TAG);
                  updateInlineStyles(BOTTOM_LABEL_OPTION, false);  
              }
              else
              {
                  addUpdateItem(isLiteral, type, value);
                  showGaugeLabel(gauge, BOTTOM_LABEL_TAG);
                  updateInlineStyles(BOTTOM_LABEL_OPTION, true);
                  if(isLiteral)
                  {
                      createUpdateGaugeLabel(gauge, type, value);
                  }
                  else
                      clearTopBottomLabel(gauge, type);
            }
          }

          // Minimum and maximum have no gauge element changes; blank text just leaves no item of
          // that type.
          if(type.equals("minimum") || type.equals("maximum"))
          {
              removeItem(type, value);
              if(!value.equals(NO_VALUE))
                  addUpdateItem(isLiteral, type, value);
          }
      }  
    }
  }  

  /**
   * Combo editor variant that builds the same click-to-clear, Tab and focus-loss placeholder
   * handling into its own text field, using this editor object for the checks.
   */
  class DefaultComboBoxEditor extends BasicComboBoxEditor 
  {
      MembersCombo m_combo = null;
      DefaultComboBoxEditor m_editor;
      
      public DefaultComboBoxEditor(MembersCombo combo)
      {
         super();
         m_combo = combo;
         m_editor = this;
         m_combo.getAttributeType(); 
         // A compound border with no inner or outer border, so the field draws no border of its
         // own.
         setBorder(BorderFactory.createCompoundBorder());
         getEditorComponent().addMouseListener(new MouseAdapter()
         {
           public void mouseClicked(MouseEvent e)
           {
             // Focus is requested before clearing so the emptied field is ready for typing.
             m_combo.getEditor().getEditorComponent().requestFocusInWindow();
             if((m_combo.getAttributeType().equalsIgnoreCase(TOP_LABEL_TAG)
				   || m_combo.getAttributeType().equalsIgnoreCase(BOTTOM_LABEL_TAG))
                 && e.getClickCount() == 1
                 && (m_editor.getItem().equals(DEFAULT_GAUGE_LABEL) 
                     || m_editor.getItem().equals(NO_GAUGE_LABEL)))
             {
                 m_editor.setItem(NO_VALUE);
             }
           }
         });   
         
         // The no-argument inner key adapter reads the enclosing editor's combo and editor fields.
         getEditorComponent().addKeyListener(new EditorKeyAdapter());	
		 getEditorComponent().addFocusListener(	new FocusAdapter()
													{
													  public void focusGained(FocusEvent e) {
														return;
													  }
													
													  public void focusLost(FocusEvent e)
													  {
														if((m_combo.getAttributeType().equalsIgnoreCase(TOP_LABEL_TAG)
														   || m_combo.getAttributeType().equalsIgnoreCase(BOTTOM_LABEL_TAG))
														   && m_editor.getItem().equals(NO_VALUE))
														   {
															   m_editor.setItem(NO_GAUGE_LABEL);
														   }
													  }
												  } );
         
      }
	  
	/**
	 * Tab out of an empty label editor restores the no-label placeholder before focus moves.
	 */
	class EditorKeyAdapter extends KeyAdapter
	{
		public EditorKeyAdapter()
		{
		
		}
		
	    public void keyPressed(KeyEvent e)
	    {
	      if((m_combo.getAttributeType().equalsIgnoreCase(TOP_LABEL_TAG)
		      || m_combo.getAttributeType().equalsIgnoreCase(BOTTOM_LABEL_TAG))
	          && (e.getKeyCode() == KeyEvent.VK_TAB)
	          && m_editor.getItem().equals(NO_VALUE))
	      {
			  m_editor.setItem(NO_GAUGE_LABEL);
	      }
	    }

	}    
  }
  
  /**
   * Key adapter used by addListeners: on Tab, an empty label editor gets the no-label placeholder
   * back; other keys and combos are ignored.
   */
  class EditorKeyAdapter extends KeyAdapter
 {
 	  MembersCombo m_combo = null;
 	  ComboBoxEditor m_editor = null;
 	  public EditorKeyAdapter(MembersCombo combo)
 	  {
 	      m_combo = combo;
 		  m_editor = m_combo.getEditor();
 	  }
 	
     public void keyPressed(KeyEvent e)
     {
       if((m_combo.getAttributeType().equalsIgnoreCase(TOP_LABEL_TAG)
 	      || m_combo.getAttributeType().equalsIgnoreCase(BOTTOM_LABEL_TAG))
 	      && (e.getKeyCode() == KeyEvent.VK_TAB)
 	      && m_editor.getItem().equals(NO_VALUE))
 	  {
 			  m_editor.setItem(NO_GAUGE_LABEL);
 	  }

 	}    
  }  
  
    
     /**
      * Plain renderer for the read-only index column; it returns itself after the default setup.
      */
     class TresholdLabelColumnCellRenderer extends DefaultTableCellRenderer
     {
         public TresholdLabelColumnCellRenderer()
         {
             super();
         }
               
         public Component getTableCellRendererComponent
            (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
         {
           super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
           return this;
         }
     }    
    
     /**
      * Color column whose renderer paints the cell background in the threshold color and whose
      * editor pairs a swatch label with a ColorChoice picker. Both are created once per column
      * definition and reused for every row.
      */
     class ColorColumnDefinition extends ColumnDefinition
     {
       ColorPickerCellRenderer m_renderer;
       ColorPickerCellEditor m_editor;

       public ColorColumnDefinition()
       {
         // Set up renderer and editor
         m_renderer = new ColorPickerCellRenderer(true);
         m_editor = new ColorPickerCellEditor();
       } 
       
       public TableCellEditor getTableCellEditor()
       {
         return m_editor;
       }

       public TableCellRenderer getTableCellRenderer()
       {
         return m_renderer; 
       }
       
       class ColorPickerCellEditor extends AbstractCellEditor
         implements TableCellEditor, PropertyChangeListener
       {
          Color currentColor;
          JButton button;
          JLabel label;
          JColorChooser colorChooser;
          JDialog dialog;
          protected static final String EDIT = "edit";
          ColorChoice picker = new ColorChoice();

          GridBagConstraints gbc = new GridBagConstraints();

         public ColorPickerCellEditor()
         {
             label = new JLabel();
             picker.addPropertyChangeListener(this);
         }
    
   
        @Override
        public void propertyChange(PropertyChangeEvent evt) 
        {
          // Choosing a color in the picker ends editing at once, so the table takes
          // getCellEditorValue without a separate confirm step.
          if (evt.getSource() instanceof ColorChoice
            && evt.getPropertyName().equals("selectedColor"))
          {
              fireEditingStopped();
          }
        }

        
        public Object getCellEditorValue()
        {
            return picker.getSelectedColor();
        }
        
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            // The cell value must be a Color; a null value leaves the picker with no selection,
            // since the default choice is allowed.
            currentColor = (Color)value;
            picker.setDefaultAllowed(true);
            picker.setSelectedColor(currentColor);
            
            label.setOpaque(true);
            label.setBackground(currentColor);
            label.setPreferredSize(new Dimension(label.getPreferredSize().width, table.getRowHeight()));
            // The text is drawn in the background color, so only the swatch shows.
            label.setText("Color");
            label.setForeground(currentColor);
            
            JPanel colorPanel = new JPanel(new GridBagLayout());
            
            // The shared constraints object is reset field by field before each add, so values
            // from an earlier call do not leak into this layout.
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weightx = 1.0f;
            gbc.weighty = 1.0f;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            gbc.insets = new Insets(1, 1, 1, 1);
            colorPanel.add(label, gbc);

            // The picker keeps its own width but takes the table row height, so it fits inside the
            // row.
            picker.setPreferredSize(new Dimension(picker.getPreferredSize().width, table.getRowHeight()));
            gbc.gridx = 1;
            gbc.weightx = 0;
            gbc.anchor = GridBagConstraints.LINE_END;
            gbc.insets = new Insets(1, 3, 1, 1);
            colorPanel.add(picker, gbc);
            
            return colorPanel;
          }
       };
       
       class ColorPickerCellRenderer  extends JButton implements TableCellRenderer
       {
          Border unselectedBorder = null;
          Border selectedBorder = null;
          boolean isBordered = true;
         
          public ColorPickerCellRenderer(boolean isBordered) 
          {
            this.isBordered = isBordered;
            setOpaque(true); //MUST do this for background to show up.
          }

         /**
          * The value must be a Color; the button is returned with that color as its background.
          */
         public Component getTableCellRendererComponent(
                                          JTable table, Object color,
                                          boolean isSelected, boolean hasFocus,
                                          int row, int column) 
         {
           Color newColor = (Color)color;
           setBackground(newColor);
           return this;
         }
       }   
     }

     /**
      * Label column that renders a blank threshold label as the default threshold label text and
      * clears that text when editing starts, so the default is not saved as a typed label.
      */
     class ThresholdTextColumnDefinition extends TextColumnDefinition
     {
       protected int m_currentRow = -1;
       protected JTextField m_textField = null;

       public ThresholdTextColumnDefinition()
       {
       }
       
       public void focusLost(FocusEvent e)
       {
       }
       
       public TableCellRenderer getTableCellRenderer()
       {
         DefaultTableCellRenderer renderer =
           new DefaultTableCellRenderer()
           {
           
           public Component getTableCellRendererComponent
            (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
                        { 
                          // For example, an empty label renders as the
                          // DEFAULT_GAUGE_THRESHOLD_LABEL resource text.
                          if(value instanceof String && (value.equals(NO_VALUE)))
                          {
                            String _defaultValue = DvtBindingResources.getResource("DEFAULT_GAUGE_THRESHOLD_LABEL");
                            return super.getTableCellRendererComponent(table, _defaultValue, isSelected, hasFocus, row, column);
                          }
                          return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                        }
           };
         return renderer;
       }
       
       public TableCellEditor getTableCellEditor()
       {
         // The focus listener is attached to the inherited editor's text field each time the
         // editor is requested.
         TableCellEditor editor = super.getTableCellEditor();
         m_textField = getTextField();
         m_textField.addFocusListener(new FocusAdapter() {
               public void focusGained(FocusEvent e) 
                {
                 // Only text equal to the default label resource is cleared; any label the user
                 // already typed is kept.
                 if(m_textField.getText().equals(DvtBindingResources.getResource("DEFAULT_GAUGE_THRESHOLD_LABEL")))
                 {
                   m_textField.setText(NO_VALUE);
                 }
                }
              });
               
         return editor;
       }
     }    
     
  /**
   * Each row pairs the item type stored in the data map with the text used for its label.
   * Positions are fixed: 0 to 2 are numeric, 3 is the top label (GAUGE_TOP_LABEL_POS) and 4 is the
   * bottom label.
   */
  private String[][] m_attributes = {
    {"metric","GAUGE_METRIC_ATTR"}, 
    {"minimum", "GAUGE_MINIMUM_ATTR"},
    {"maximum", "GAUGE_MAXIMUM_ATTR"},
    {"topLabel", "GAUGE_TOP_LABEL_ATTR"},
    {"bottomLabel", "GAUGE_BOTTOM_LABEL_ATTR"},
    };

  /**
   * Threshold rows shown in the table; removeAllItems is called on it after a rebuild.
   */
  protected GaugeCollection m_thresholdCollection;
  /**
   * Set by initialize; every item written or removed by the listeners goes into this map.
   */
  private GaugeDataMap m_dataMap;
  /**
   * Lazy cache for getComboModel, cleared when the iterator binding changes.
   */
  private DefaultComboBoxModel _comboModel;
  /**
   * Filled by initialize in m_attributes order and read by position in validateEditPanel.
   */
  private MembersCombo[] m_attrCombos;
  protected static final String TOP_LABEL_TAG = "topLabel";
  protected static final String BOTTOM_LABEL_TAG = "bottomLabel";
  /**
   * Element name used for every threshold node created under the threshold set.
   */
  public static final String THRESHOLD_ATTR_TYPE = "threshold";
  protected static final String THRESHOLD_SET_TAG = "thresholdSet";
  /**
   * Set only from the drag-and-drop context; it chooses default threshold rows when none are
   * stored.
   */
  private boolean m_useThresholds = false;
  private boolean m_useTopLabel = false;
  private boolean m_useBottomLabel = false;
  private String m_strTopLabel;
  private String m_strBottomLabel;
  /**
   * Placeholder text shown in label combos when no label is chosen; it is read from resources for
   * each panel instance.
   */
  protected String NO_GAUGE_LABEL = DvtBindingResources.getResource("NO_GAUGE_LABEL");
  protected String DEFAULT_GAUGE_LABEL = DvtBindingResources.getResource("DEFAULT_GAUGE_LABEL");
  
  protected String LOW = DvtBindingResources.getResource("GAUGE_DEFAULT_THRESHOLD_LABEL_LOW");
  protected String MEDIUM = DvtBindingResources.getResource("GAUGE_DEFAULT_THRESHOLD_LABEL_MEDIUM");
  protected String HIGH = DvtBindingResources.getResource("GAUGE_DEFAULT_THRESHOLD_LABEL_HIGH");
  /**
   * Editor text for nothing entered; the label listeners swap it with NO_GAUGE_LABEL.
   */
  protected String NO_VALUE = "";

  /**
   * Cached gauge element; stays null until getGaugeNode finds one.
   */
  protected Element m_gaugeNode = null;
  /**
   * Non-null only when the context root wraps the gauge element, which is what isGaugeSet tests.
   */
  protected Element m_parentNode = null;
  /**
   * Cached thresholdSet element; null until getThresholdSetNode finds or creates it.
   */
  protected Element m_thresholdSetNode = null;
  /**
   * Stored threshold items from the data map; after _initHorizontalAxis a non-empty list also
   * holds the detached trailing row.
   */
  protected List<Item> m_thresholds = null;
  /**
   * Bit set of labels currently shown, combining the two option constants below, for example 3
   * when both are on.
   */
  protected int gaugeLabelOption = 0;
  /**
   * Separate bits so both labels can be recorded in one int.
   */
  protected static final int TOP_LABEL_OPTION = 0x1 ;
  protected static final int BOTTOM_LABEL_OPTION = 0x2;
  // used as an index into attributes and not to be changed
  private static final int GAUGE_TOP_LABEL_POS = 3;
  /**
   * The only invocation mode in which initialize reads the label and threshold flags from the
   * binding UI context.
   */
  protected static final int GaugeInvokeMode = DvtEditor.INVOKE_MODE_DND_NEW;
}
