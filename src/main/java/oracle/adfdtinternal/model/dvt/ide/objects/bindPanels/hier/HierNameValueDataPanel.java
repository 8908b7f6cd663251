/*
 * Lets the user pick which data accessor attribute supplies the name (the data value type) and
 * which supplies the value of name/value pair data values, and writes each pick to the shared
 * HierBindPanelModel. The constructor registers the panel as a model change listener. initialize
 * must then run to build the two combo boxes from the model's accessor attributes, each with a
 * DataAttributeActionListener tagged with the model attribute it edits. When the model reports a
 * layout id change, the name combo is reselected to match the model's current type attribute.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ValueListCellRenderer;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;

/**
 * Panel displaying the name value pairs for generating data values
 * They include
 * DataValue Type Attribute
 * DataValue Attribute
 */
public class HierNameValueDataPanel extends BasePanel implements HierarchyBindPanelModelChangeListener
{
  /**
   * Action listener for data attribute name navigation/value navigation
   */
  public class DataAttributeActionListener implements ActionListener
  {
    /**
     * Takes DATA_VALUE_TYPE_ATTR or DATA_VALUE_ATTR. With any other number, setAttribute does
     * nothing and getAttribute returns null.
     */
    public DataAttributeActionListener(int nDataAttrType)
    {
      m_nDataAttrType = nDataAttrType;
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
      JComboBox cb = (JComboBox)e.getSource();
      
      // The combo's selection is compared with the value the model holds now for the same
      // attribute kind.
      Object newAttr = cb.getSelectedItem();  
      Object oldAttr = getAttribute();
              
      // The model is written only for a non-null selection that is not EMPTY_VALUE and differs
      // from the model's value. So when initialize selects "Dept", and the model already holds
      // "Dept", the event fires but nothing is written back.
      if(null != newAttr && 
         !EMPTY_VALUE.equals(newAttr) && // ignore the empty placeholder value
         !newAttr.equals(oldAttr))
      {
        setAttribute(newAttr);
      }
    }
    
    /**
     * set the attribute with the specified value in the data binding
     * @param value the value for the attribute
     */
    protected void setAttribute(Object value)
    {
      if(null == value) return;
      
      // Combo items are plain Objects, so the model receives their toString() text.
      if(DATA_VALUE_TYPE_ATTR == m_nDataAttrType)
      {
        m_panelModel.setDataValueTypeAttribute(value.toString());
      }
      else if(DATA_VALUE_ATTR == m_nDataAttrType)
      {
        m_panelModel.setDataValueAttribute(value.toString());
      }
    }
    
    /**
     * get the specified attribute from the binding
     * 
     * @return the value for the attribute
     */
    protected Object getAttribute()
    {
      if(DATA_VALUE_TYPE_ATTR == m_nDataAttrType)
      {
        return m_panelModel.getDataValueTypeAttribute();
      }
      else if(DATA_VALUE_ATTR == m_nDataAttrType)
      {
        return m_panelModel.getDataValueAttribute();
      }
      
      return null;
    }
    
    /**
     * Defaults to the type attribute until the constructor overrides it.
     */
    protected int m_nDataAttrType = DATA_VALUE_TYPE_ATTR;
  }

  
  public HierNameValueDataPanel(ControlBinding adfBinding, HierBindPanelModel panelModel)
  {
    super(adfBinding);
    m_panelModel = panelModel;
    m_panelModel.addHierarchyBindPanelModelChangeListener(this);
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel#cleanUp()
   */
  @Override
  public void cleanUp()
  {        
  }
  
  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel#initialize()
   */
  @Override
  public void initialize()
  {
    JLabel lblDataValues = GuiUtils.createLabelFor("HIER_DATA_VALUES_DESC", null);
    
     // add the data value type combo box
    Object[] arDataAttrs = m_panelModel.getDataAccesssorAttributes();
    Object[] attrDefs = m_panelModel.getDataAccesssorAttributeDefinitions();
      
    // Each combo gets its own model over the same attribute array, so the two selections stay
    // independent.
    m_cboDataValueType = new JComboBox(createDataAccessorAttributesComboModel(arDataAttrs));  
    m_cboDataValueType.setRenderer(new ValueListCellRenderer(attrDefs));
    
    String strDataValueTypeAttr = m_panelModel.getDataValueTypeAttribute();
    // The listener is attached before the initial selection, so setSelectedItem fires it; its
    // equality check keeps that from rewriting the model. If the model's attribute is null, no
    // selection is made and the combo shows its model's default first item without writing it.
    m_cboDataValueType.addActionListener(new DataAttributeActionListener(DATA_VALUE_TYPE_ATTR));

    if(null != strDataValueTypeAttr)
      m_cboDataValueType.setSelectedItem(strDataValueTypeAttr);
    JLabel lblDataValueType = new JLabel();  
    GuiUtils.initializeLabel(lblDataValueType, DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE"), 
                             m_cboDataValueType);
                                                              
    // add the value combo box
    JComboBox cboDataValue = new JComboBox(createDataAccessorAttributesComboModel(arDataAttrs));  
    cboDataValue.setRenderer(new ValueListCellRenderer(attrDefs));
    String strDataValueAttr = m_panelModel.getDataValueAttribute(); 
    cboDataValue.addActionListener(new DataAttributeActionListener(DATA_VALUE_ATTR));

    if(null != strDataValueAttr)
      cboDataValue.setSelectedItem(strDataValueAttr);
    JLabel lblDataValue = new JLabel();
     GuiUtils.initializeLabel(lblDataValue, DvtBindingResources.getResource("HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE"), 
                              cboDataValue);

    JPanel nameValuePairs = new JPanel(new GridBagLayout());
    // Labels sit in column 0 at their natural size. The combos sit in column 1, stretch
    // horizontally and are padded 50 pixels wider.
    nameValuePairs.add(lblDataValueType,
                 new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
    nameValuePairs.add(m_cboDataValueType,
                 new GridBagConstraints(1, 0, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 50, 0));
    nameValuePairs.add(lblDataValue,
                 new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
    nameValuePairs.add(cboDataValue,
                 new GridBagConstraints(1, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 50, 0));

    setLayout(new BorderLayout());
    add(lblDataValues, BorderLayout.NORTH);
    add(nameValuePairs, BorderLayout.WEST);
  }
  
  public Dimension getPreferredSize()
  {
    // The height is pinned at 110 pixels while the width follows the layout, so the panel keeps a
    // fixed height in the parent's center area.
    return new Dimension(super.getPreferredSize().width, 110);
  }
  public Dimension getMinimumSize()
  {
    return new Dimension(super.getMinimumSize().width, 110);
  }
  
  protected ComboBoxModel createDataAccessorAttributesComboModel(Object[] arDataAttrs)
  {
    // A null attribute array yields an empty combo model, so the combos show no items rather than
    // failing.
    return arDataAttrs != null ?
        new DefaultComboBoxModel(arDataAttrs) : new DefaultComboBoxModel();
  }  

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel#reset()
   */
  public void reset()
  {
  }
  
  public void hierarchyBindPanelModelChanged(HierarchyBindPanelModelChangeEvent event)
  {
    // Only layout id events are handled; other event types leave both combos as they are.
    if(HierarchyBindPanelModelChangeEvent.EVENT_TYPE_LAYOUT_ID == event.getEventType())
    {
      // update the combo box from the new data access attr
      String strValueTypeAttr = m_panelModel.getDataValueTypeAttribute();  
      
      // reset the combo item to match the new data attribute 
      if(null != strValueTypeAttr)
      {
        // This fires the combo's listener, but the selection now equals the model value, so
        // nothing is written back.
        m_cboDataValueType.setSelectedItem(strValueTypeAttr);
      }
    }
  }
    
  /** The model for the panel */
  protected HierBindPanelModel m_panelModel = null;
  
  protected JComboBox m_cboDataValueType = null;
    
  /**
   * These tag which model attribute a DataAttributeActionListener reads and writes.
   */
  protected final static int DATA_VALUE_TYPE_ATTR = 1;
  protected final static int DATA_VALUE_ATTR = 2;
  
  /**
   * The listener ignores a selection equal to this placeholder and never sends it to the model.
   */
  protected static final Object EMPTY_VALUE = new String();
}
