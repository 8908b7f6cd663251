package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.Ide;
import oracle.javatools.ui.Colors;

/**
 * Panel for choosing the hierarchy data value type (typed attributes or
 * name/value pairs) and editing the data values of that type
 */
public class HierDataValuesPanel extends BasePanel
{

  /**
   * Holds the shared panel model; the type radio buttons and the data values panel both read the
   * current data value type from it.
   */
  public HierDataValuesPanel(ControlBinding adfBinding, HierBindPanelModel panelModel)
  {
    super(adfBinding);
    m_panelModel = panelModel;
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
    // use border layout to align the panel centered horizontally and vertically (if the panel is large)
    setLayout(new BorderLayout(5,8));
    
    // The type panel must be built first because it creates the radio buttons and selects the one
    // matching the model's current type.
    JPanel hierTypePanel = createHierDataValueTypePanel();
    add(hierTypePanel, BorderLayout.NORTH);
    
    // May be null when the model's type is neither 1 nor 2, in which case nothing is added to the
    // center.
    m_dataValuesPanel = createHierDataValuesPanel();
    add(m_dataValuesPanel, BorderLayout.CENTER);
  }

  /**
   * @see oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel#reset()
   */
  public void reset()
  {
  }
  
  /**
   * Create the panel for editing the data values of the current hierarchy
   * data value type (1 = Typed Attributes, 2 = Name/Value Pairs)
   * 
   * @return the data values panel, or null for an unknown type
   */
  protected BasePanel createHierDataValuesPanel()
  {
    BasePanel hierDataValuesPanel = null;
    
    // Only 1 (typed attributes) and 2 (name/value pairs) produce a panel; any other value returns
    // null.
    int nBindingType = m_panelModel.getHierDataValueType();
    if(1 == nBindingType)
    {
      hierDataValuesPanel = createDataValueTypedAttributesPanel();
    }
    else if(2 == nBindingType)
    {
      hierDataValuesPanel = createDataValueNameValuePairsPanel();
    }
    
    return hierDataValuesPanel;
  }
  
  
  protected JPanel createHierDataValueTypePanel()
  {
    String strDataTypeDesc = DvtBindingResources.getResource("TYPED_ATTRS_OR_NAME_VALUE_PAIRS_DESC");
    
    MultiLineLabel lblDataTypeDesc = 
            new MultiLineLabel(WordWrapper.getTextWrapper(),strDataTypeDesc);
    
    lblDataTypeDesc.setForeground(Colors.HINT_TEXT);
    
    m_btnTypedAttrs = new JRadioButton();
    String strTypedAttrs = DvtBindingResources.getResource("TYPED_ATTRS");
    GuiUtils.initializeButton(m_btnTypedAttrs,strTypedAttrs);
    
    m_btnNameValuePairs = new JRadioButton();
    String strNameValuePairs = DvtBindingResources.getResource("NAME_VALUE_PAIRS");
    GuiUtils.initializeButton(m_btnNameValuePairs,strNameValuePairs);
    
    ButtonGroup bindingTypeSelectOne = new ButtonGroup();
    bindingTypeSelectOne.add(m_btnTypedAttrs);
    bindingTypeSelectOne.add(m_btnNameValuePairs);
    
    // Selection is set before the listeners are attached, so restoring the model's type here never
    // opens the data loss confirmation.
    setHierDataValuesTypeSelection(m_panelModel.getHierDataValueType());
   
    // each listener reselects the other button when the user declines the change
    m_btnTypedAttrs.addActionListener(new BindingTypeActionListener(1,m_btnNameValuePairs));
    // Each listener is given the other button so a declined change can move the selection back to
    // it.
    m_btnNameValuePairs.addActionListener(new BindingTypeActionListener(2,m_btnTypedAttrs));
    
    JPanel bindingTypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    bindingTypePanel.add(m_btnTypedAttrs);
    bindingTypePanel.add(Box.createHorizontalStrut(8));
    bindingTypePanel.add(m_btnNameValuePairs);

    JPanel hierDataValueTypePanel = new JPanel(new BorderLayout(0,8));

    hierDataValueTypePanel.add(lblDataTypeDesc,BorderLayout.NORTH);
    hierDataValueTypePanel.add(bindingTypePanel,BorderLayout.WEST);

    // For BI data controls the typed attributes button is disabled and name/value pairs is
    // selected directly, which fires no action event, so the model's type is left unchanged here.
    if(m_panelModel.isBIDataControl()) {
      // for BI data controls enable only NVP data value type 
      m_btnTypedAttrs.setEnabled(false);
      m_btnNameValuePairs.setSelected(true);
    }

    return hierDataValueTypePanel;
  }
  
  /**
   * Values other than 1 or 2 leave both buttons unselected.
   */
  protected void setHierDataValuesTypeSelection(int nDataValueType)
  {
    if(1 == nDataValueType)
    {
      m_btnTypedAttrs.setSelected(true);
    }
    else if(2 == nDataValueType)
    {
      m_btnNameValuePairs.setSelected(true);
    }
  }

  /**
   * Create data value panel for typed attributes
   * @return the initialized typed attributes panel
   */
  protected BasePanel createDataValueTypedAttributesPanel()
  {
    HierTypedAttributesDataPanel typedAttrsDataPanel = 
      new HierTypedAttributesDataPanel(getControlBinding(),m_panelModel);
    typedAttrsDataPanel.initialize();
    return typedAttrsDataPanel;
  }

  /**
   * Create data value panel for name/value pairs
   * 
   * @return the initialized name/value pairs panel
   */
  protected BasePanel createDataValueNameValuePairsPanel()
  {
    HierNameValueDataPanel nameValueDataPanel = 
      new HierNameValueDataPanel(getControlBinding(),m_panelModel);
    nameValueDataPanel.initialize();
    return nameValueDataPanel;
  }
  
  /**
   * Get the string description of the data binding type
   * 
   * @param nHierDataValueType the value for data value type
   * @return the string description of the data value type
   */
  protected String getDataValueTypeDisplayString(int nHierDataValueType)
  {
    // Any value other than 1 is shown as name/value pairs, so an unknown type still yields a
    // label.
    if(1 == nHierDataValueType)
    {
      return DvtBindingResources.getResource("TYPED_ATTRS_WITHOUT_MNEMONIC");
    }
    else 
    {
      return DvtBindingResources.getResource("NAME_VALUE_PAIRS_WITHOUT_MNEMONIC");
    }
  }

  /**
   * Check if it is OK to proceed with the hierarchy data value type change
   *
   * @param nNewHierDataValueType the new data value type (typed/nvp)
   * @return true if OK to proceed with the change, false otherwise
   */
  protected boolean canProceedWithHierDataValueChange(int nNewHierDataValueType)
  {

    String strNewDataValueType = getDataValueTypeDisplayString(nNewHierDataValueType);

    // The old type is taken as the opposite of the new one, which holds only while exactly two
    // types exist.
    int nOldHeirDataValueType = 1;
    if(1 == nNewHierDataValueType)
    {
      nOldHeirDataValueType = 2;
    }

    String strOldDataValueType = getDataValueTypeDisplayString(nOldHeirDataValueType);   
    String strCanProceed = "If you select {0}, you will lose any data values specified for {1}.\n\nDo you want to continue?";
  
    // Only an explicit Yes allows the change; No or closing the dialog both count as declining.
    int nChoice = JOptionPane.showConfirmDialog(Ide.getMainWindow(),                                         
                                                MessageFormat.format(strCanProceed, new String[]{strNewDataValueType, strOldDataValueType}),
                                                m_controlBinding.getCustomDialogTitle(),
                                                JOptionPane.YES_NO_OPTION);
    if(JOptionPane.YES_OPTION == nChoice)
    {
      return true;
    }
    
    return false;
  }

  void resetHierDataValuesTypeSelection()
  {
    
  }
    
  /**
   * Called only after the user confirms, so the model's type is changed before the data values
   * panel is rebuilt from it.
   */
  protected void updateBindingTypeAndRefreshPanel(int nSelectedBindingType)
  {
              
    // update the binding type in the model
    m_panelModel.setHierDataValueType(nSelectedBindingType);

    m_dataValuesPanel.setVisible(false);
    // The old panel is removed before a new one is created, because both would otherwise be added
    // at BorderLayout.CENTER.
    remove(m_dataValuesPanel);
    m_dataValuesPanel = null;

    BasePanel newDataValuesPanel = createHierDataValuesPanel();
    // A null panel for an unknown type leaves the center empty and m_dataValuesPanel null.
    if(null != newDataValuesPanel)
    {
      newDataValuesPanel.setVisible(true);
      add(newDataValuesPanel, BorderLayout.CENTER);
      m_dataValuesPanel = newDataValuesPanel;
    }
      
    // lay out the panel again with the new data values panel
    validate();
  }
    
  public class BindingTypeActionListener implements java.awt.event.ActionListener  
  {
    
    /**
     * Holds 1 or 2 once constructed; -1 is only the field's initial value.
     */
    protected int m_nButtonBindingType = -1;

    protected JRadioButton m_resetButton;

    public BindingTypeActionListener(int nButtonBindingType, JRadioButton resetButton)
    {
      m_nButtonBindingType = nButtonBindingType;
      m_resetButton = resetButton;      
    }

    public void actionPerformed(ActionEvent e)
    {
      // if the model already has this binding type, return
      // corner case:
      // 1. user goes to HDV panel, selects different binding type than initial (west->east)
      // 2. user chooses not to confirm the change
      // 3. user either goes to Layout tab or finishes the dialog
      // 4. user goes to HDV panel again: HDV panel is re-created with the same initial 
      //    binding type
      // - without this check, we would relist to the actionPerformed event below and
      //   would ask for data loss confirmation again
      if(m_panelModel.getHierDataValueType() == m_nButtonBindingType)
      {
        return;
      }

      if(!canProceedWithHierDataValueChange(m_nButtonBindingType))
      {
        // Declining puts the selection back on the other button and leaves the model and the data
        // values panel unchanged.
        m_resetButton.setSelected(true);
      }
      else
      {
        updateBindingTypeAndRefreshPanel(m_nButtonBindingType);
      }
    }
  }
  
  /** The model for the panel */
  protected HierBindPanelModel m_panelModel = null;
  
  /** Panel representing displaying data values*/
  protected BasePanel m_dataValuesPanel = null;

  /* Radio buttons for choosing the data value type */
  protected JRadioButton m_btnTypedAttrs;
  protected JRadioButton m_btnNameValuePairs;

}
