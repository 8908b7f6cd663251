/*
 * Builds the binding-editor panel for a stock graph and validates what the user picks in it.
 * addPanelContent drives the flow: populateItemContext copies item contexts from the bound edges
 * into m_itemList, initializeItemList creates default contexts only when that list is still empty,
 * and createTablePanel hands the list to a CategoryCollectionTable. A data-shape dialog switches
 * between name/value-pair and column modes, which shows or hides the name/value picker and reloads
 * the table with the same list. validateEditPanel checks the two picker combos and the table's
 * second column.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.rowset;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;

import oracle.adfdt.model.dvt.objects.DvtBaseElementObject;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog.ChangeDataShapeDialog;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.CategoryCollectionTable;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickNameValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;

public class StockGraphPanel extends BaseGraphPanel {

  public StockGraphPanel(ControlBinding controlBinding) {
    super(controlBinding);
  }

  /**
   * The flag is cleared first so that a series edge without a data item always leaves it false,
   * whatever an earlier call set.
   */
  protected void initDataPointEdge() {
    setDataPointOnSeries(false);
    if(getSeriesEdge().getDataItem() != null) {
      setDataPointOnSeries(true);
    }
  }

  // populate item context list
  private void initializeItemList() {
    // Cached in the field because the switch below and createTablePanel read m_graphType instead
    // of calling getGraphType again.
    m_graphType = getGraphType();
    // non data point edge items
    boolean _treatAsText = false;
    boolean _isDataPoint = false;
    boolean _isNumeric = false;
    Edge _edge = getNoDataPointEdge();
    DvtBaseElementObject _parent = _edge;
    _treatAsText = true;
    _isDataPoint = false;
    // One text item for the edge without data points; unlike the data point edge item below, its
    // context's last flag is false.
    Item _item = createItem(_parent, null, null);
    ItemContext _itemContext = new ItemContext(null, _item, _parent, null, 
                                               _isNumeric, _treatAsText, _isDataPoint, 
                                               false);
    m_itemList.add(_itemContext);

    // data point edge item
    _edge = getDataPointEdge();
    _parent = _edge;
    _treatAsText = true;
    _isDataPoint = false;
    _item = _edge.createDefaultItem();
    // The default item is inserted ahead of the data item's element, so the data point edge must
    // already have a data item when this runs.
    _edge.appendChildBefore(_item, _edge.getDataItem().getElement());
    _itemContext = new ItemContext(null, _item, _parent, null, 
                                   _isNumeric, _treatAsText, _isDataPoint, 
                                   true);
    m_itemList.add(_itemContext);


    // data item nodes
    _edge = getDataPointEdge();
    // Data item contexts hang off the data item node rather than the edge, and are numeric, marked
    // as data points and not treated as text.
    _parent = getDataItem();
    _treatAsText = false;
    _isDataPoint = true;
    _isNumeric = true;
    int _count = 0;

    // number of data items depends on the stock graph type code
    switch (m_graphType) {
    // Codes not listed leave _count at 0, so only the two edge contexts are added. For example,
    // code 72 adds 2 data contexts, giving 4 entries in m_itemList.
    case 70:
    case 79:
    case 88:
      _count = 4;
      break;

    case 71:
    case 83:
      _count = 5;
      break;

    case 72:
      _count = 2;
      break;

    case 76:
    case 84:
      _count = 3;
      break;

    }
    
    for (int i=0;i<_count;i++) {
        _item = createItem(_parent, null, null);
        _itemContext = new ItemContext(null, _item, _parent, null, 
                                       _isNumeric, _treatAsText, _isDataPoint, 
                                       false);
      m_itemList.add(_itemContext);
    }
    

  }

  // populate the item contexts from the existing edges instead of creating new ones
  protected void populateItemContext() {


    // non data point edge items

    Edge _edge = getNoDataPointEdge();
    // getEdgeItemList can return null, so both lists are null-checked before copying.
    List<ItemContext> _nonDataPointEdgeList = getEdgeItemList(_edge);

    // data point edge items
    _edge = getDataPointEdge();
    List<ItemContext> _dataPointEdgeList = getEdgeItemList(_edge);
    

    if(_nonDataPointEdgeList != null) {
      for(int i = 0; i < _nonDataPointEdgeList.size(); i++) {
        m_itemList.add(_nonDataPointEdgeList.get(i));      
      }
    }
    // The data point edge contributes only when it yields two or more contexts. If it yields one
    // and the other edge yields none, m_itemList stays empty and addPanelContent falls back to
    // initializeItemList.
    if(_dataPointEdgeList != null && _dataPointEdgeList.size() > 1) {
      for(int i = 0; i < _dataPointEdgeList.size(); i++) {
          m_itemList.add(_dataPointEdgeList.get(i));      
          
      }
    }
    
  }

  
  // Name Value Pairs 

    protected void addPickNameValuePairsPanel(GridBagConstraints c) {

        
        // A new picker replaces any earlier one on each call. getErrorMessage and
        // updateCategoryTable read m_nameValuePanel, so this must run first. Index 0 holds the
        // name combo and index 1 the value combo.
        m_nameValuePanel = new PickNameValuePanel();
        PickValuePanel pickValuePanel = m_nameValuePanel.getPickValuePanel(0);
        JComboBox _combo = createNameCombo();


        // shrink the combo below its preferred size
        int width = _combo.getPreferredSize().width - 150;
        int height = _combo.getPreferredSize().height - 5;
        _combo.setPreferredSize(new Dimension(width, height));
        _combo.setMaximumSize(new Dimension(width, height));

        pickValuePanel.setComboBox(_combo);
        GuiUtils.initializeLabel(pickValuePanel.getLabel(), 
                                    DvtBindingResources.getResource
                                    ("HIER_DATA_VALUES_NVP_NAME_ATTRIBUTE"), 
                                                       _combo);

        pickValuePanel = m_nameValuePanel.getPickValuePanel(1);
        _combo = createValueCombo();

        width = _combo.getPreferredSize().width - 150;
        height = _combo.getPreferredSize().height - 5;
        _combo.setPreferredSize(new Dimension(width, height));
        _combo.setMaximumSize(new Dimension(width, height));

        pickValuePanel.setComboBox(_combo);
        GuiUtils.initializeLabel(pickValuePanel.getLabel(), 
                                    DvtBindingResources.getResource
                                    ("HIER_DATA_VALUES_NVP_VALUE_ATTRIBUTE"), 
                                                       _combo);
        
        m_nameValuePanel.initialize();
        // The picker is shown only in name/value-pair mode; updateCategoryTable changes its
        // visibility when the data shape changes.
        m_nameValuePanel.setVisible(isNameValuePair());
        add(m_nameValuePanel, c);

    }

  protected void addPanelContent(GridBagConstraints c) {
    // Contexts are appended to m_itemList, never replaced. m_graphType is set in both branches
    // before createTablePanel reads it.
    populateItemContext(); 
    if(m_itemList.size() == 0){
        initializeItemList(); 
    } else {
        m_graphType = getGraphType();
    }
    // add the name attribute panel
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx = 0;
    c.gridy = 0;
    c.insets = new Insets(0, 0, 3, 0);

    addPickNameValuePairsPanel(c);
    

    // add the data panel
    c.gridx = 0;
    // The table takes the next grid row and all the vertical weight, so it absorbs any extra
    // height.
    c.gridy++;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.FIRST_LINE_START;

    createTablePanel();
    
    c.insets = new Insets(0, 0, 0, 0);
    add(n_categoryCollectionTable, c);
    // add the change data shape button
    JButton _button = getButtonDataShape();
    if (_button != null) {
        _button.getBorder();
        _button.getInsets();
      // getButtonDataShape returns the same cached button each time, so every call of
      // addPanelContent adds one more listener to it.
      _button.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent actionEvent) {
          Frame frame = GuiUtils.getFrameForActionEvent(actionEvent);
            // 1 = name/value pair data shape, 0 = columns
            int _shape = isNameValuePair() ? 1 : 0;
            ChangeDataShapeDialog changeDataShapeDialog =
                new ChangeDataShapeDialog(frame,
                                          DvtBindingResources.getResource("GRAPH_CHANGE_DS_DLG_TITLE"), 
                                          _shape);
            
            // The dialog takes and returns the warning preference as an int, 1 or 0, which is
            // converted back to a boolean only when the dialog returns true.
            int _showWarningDialog= (showWarningDialog()) ? 1 : 0;
            changeDataShapeDialog.setShowWarningDialogInFuture(_showWarningDialog);
          if (changeDataShapeDialog.runDialog()) {
            int nDataShape = changeDataShapeDialog.getDataShape();
            _showWarningDialog = changeDataShapeDialog.getShowWarningDialogInFuture();
            if (_showWarningDialog==1){
              setShowWarningDialog(true);
              } else {
                setShowWarningDialog(false);
              }
            setNameValuePair((nDataShape == 1));
                
            // The table is reloaded only when the shape actually changed. For example, shape 0 and
            // dialog result 1 turn on name/value mode, show the picker and reset the table with
            // the same item list.
            if(nDataShape != _shape)
            {  
                updateCategoryTable(isNameValuePair());
            }
          }
        }
      });

        JPanel jPanelButtons = new JPanel();
        jPanelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 3)); 
        jPanelButtons.add(_button);
        c.fill =  GridBagConstraints.HORIZONTAL;
        c.gridy++;
        c.weighty = 0.0;
        c.weightx = 1.0;
        c.insets = new Insets(0, 0, 0, 0);
        add(jPanelButtons, c);
        
       

    }
    // check box 
    c.gridy++;
    c.weighty = 0.0;
    c.insets.top = 10;
    addMasterDetailCheckbox(c);

  }


  public JButton getButtonDataShape() {
    // Created on first use and cached, so later calls return the same button.
    if (m_jButtonDataShape == null) {
      m_jButtonDataShape = new JButton();
      GuiUtils.initializeButton(m_jButtonDataShape,
              DvtBindingResources.getResource("ATTRIBUTES_PANEL_DATASHAPE"));
    }
    return m_jButtonDataShape;

  }


  // validation code
  public void validateEditPanel(CubicHierEditor cubicHierEditor)
                        throws PropertyVetoException {
    // When getErrorMessage returns null, nothing happens and no veto is thrown.
    String strError = null;
    // showErrorDialog shows the error in a dialog and then throws the declared veto.
    if ((strError = getErrorMessage()) != null) {
      DvtBindingUtils.showErrorDialog(cubicHierEditor, strError);
    }
  }

    private String getErrorMessage() {
        String strRetVal = null;
        // In name/value mode, each combo that exists must have a selection; a null combo passes.
        // The first failure returns at once with the same message for both combos.
        if ( isNameValuePair() )
        {
             PickValuePanel pickValuePanel = m_nameValuePanel.getPickValuePanel(0);
             JComboBox combo = pickValuePanel.getComboBox();
             if ( combo != null && combo.getSelectedItem() == null ) {
                 strRetVal = DvtBindingResources.getResource("ENTER_NAME_VALUE_PAIR_ATTRIBUTES"); 
                 return strRetVal;
               }

             pickValuePanel = m_nameValuePanel.getPickValuePanel(1);
             combo = pickValuePanel.getComboBox();
             if ( combo != null && combo.getSelectedItem() == null ) {
                 strRetVal = DvtBindingResources.getResource("ENTER_NAME_VALUE_PAIR_ATTRIBUTES"); 
                 return strRetVal;
               }
           }
       // get the table
       JTable table = n_categoryCollectionTable.getCollectionTable();
       // Every row's column 1 is checked. A null cell, or one equal (ignoring case) to the
       // pick-attribute or type-attribute resource text, fails the whole table with one message.
       int rows = table.getModel().getRowCount();
       for (int i = 0; i < rows; i++)
       {
        Object cell = table.getModel().getValueAt(i,1);
        if ( cell == null || cell.toString().equalsIgnoreCase(DvtBindingResources.getResource("PICK_ATTRIBUTE_VALUE")) || cell.toString().equalsIgnoreCase(DvtBindingResources.getResource("TYPE_ATTRIBUTE_VALUE")))
        {
             strRetVal = DvtBindingResources.getResource("GRAPH_STOCK_VALIDATION_ERROR");
             break;
        }
    }
    return strRetVal;
    }
    
    private void createTablePanel() {
        // Built from the cached m_graphType and the control binding's iterator binding, then given
        // the shared item list and the current mode.
        n_categoryCollectionTable = new CategoryCollectionTable(m_graphType, getControlBinding().getIteratorBinding());
        n_categoryCollectionTable.setContext(m_itemList, getAttributeDefinitions(), isNameValuePair());

    }

    private void updateCategoryTable(boolean isNameValuePair) {
        // The item list is not rebuilt; only the mode passed to the table and the picker's
        // visibility change.
        m_nameValuePanel.setVisible(isNameValuePair);
        n_categoryCollectionTable.setContext(m_itemList, getAttributeDefinitions(), isNameValuePair);
    }
    
    protected String getInstructionText(){
        // Reads getGraphType directly rather than m_graphType. Codes 71 and 83, and any other
        // unlisted code, get the generic stock description.
        switch(getGraphType()){
            case 70:
            case 79:
                return DvtBindingResources.getResource("GRAPH_STOCK_OPEN_HILO_CLOSE_DIALOG_DESC");
            case 72:
                return DvtBindingResources.getResource("GRAPH_STOCK_CANDLE_DIALOG_DESC"); 
            case 76:
                return DvtBindingResources.getResource("GRAPH_STOCK_HILO_CLOSE_DIALOG_DESC");
            case 84:
                return DvtBindingResources.getResource("GRAPH_STOCK_CANDLE_VOLUME_DIALOG_DESC");       
            case 88:
                return DvtBindingResources.getResource("GRAPH_STOCK_HILO_CLOSE_VOLUME_DIALOG_DESC");  
            default :
               return DvtBindingResources.getResource("GRAPH_STOCK_DIALOG_DESC");        
        }
    }
    
    /**
     * Set from getGraphType in addPanelContent, before createTablePanel runs.
     */
    private int m_graphType;

    /**
     * Owned by this panel, filled by populateItemContext or initializeItemList, and shared with
     * the category table through setContext.
     */
    private List<ItemContext> m_itemList = new ArrayList<ItemContext>();
    private CategoryCollectionTable n_categoryCollectionTable = null;
   
    //Name Value Pairs 
    private PickNameValuePanel m_nameValuePanel;
    private JButton m_jButtonDataShape;

}
