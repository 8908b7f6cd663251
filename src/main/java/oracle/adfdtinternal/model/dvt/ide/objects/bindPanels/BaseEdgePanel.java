/*
 * Base Swing panel that shows the rows of one edge of a binding in a collection summary table,
 * validates them and writes edge order back. Each constructor stores the edge, the attribute combo
 * model, the owning panel and the fixed flag (the inverse of dynamic), sets the wizard and
 * name-value flags, then calls the initAll hook. Row access, rowset changes, validation and saving
 * all read the EdgeCollection held in _edgeCollection. Validation reports each problem by showing
 * an error dialog on the editor. Subclasses supply the two resource keys used for empty-data
 * messages.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.DataItem;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.ItemContainerUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.rowset.EdgeRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Node;

public abstract class BaseEdgePanel extends JPanel {

  /**
   * The summary panel instance
   */
  private DvtCollectionSummaryPanel m_dvtCollectionSummaryPanel = null;
  
  /**
   * The flag to indicate if wizard is used.
   */
  private boolean m_bUseWizard = false;

  /**
   * Delegates with name-value options turned off.
   */
  public BaseEdgePanel(Edge edge, ComboBoxModel model, BasePanel mainPanel, boolean dynamic,boolean bUseWizard) {
    this(edge, model, mainPanel, dynamic,bUseWizard,false);
  }
  
  /**
   * The flags are stored before initAll runs, so an overriding initAll can already read them.
   */
  public BaseEdgePanel(Edge edge, ComboBoxModel model, BasePanel mainPanel, boolean dynamic,boolean bUseWizard,boolean bUseNameValue) {
    _edge = edge;
    _comboModel = model;
    _fixed = !dynamic;
    _mainPanel = mainPanel;
    setUseWizard(bUseWizard);
    setUseNameValue(bUseNameValue);
    initAll();
  }
  
  /**
   * Delegates with both wizard and name-value options turned off.
   */
  public BaseEdgePanel(Edge edge, ComboBoxModel model, BasePanel mainPanel, boolean dynamic) {
    this(edge, model, mainPanel, dynamic, false);
  }
  
  /**
   * Set the use wizard flag. 
   * @param bUseWizard The flag indicates if wizard is used.
   */
  public void setUseWizard(boolean bUseWizard)
  {
    m_bUseWizard = bUseWizard;
  }
  
  /**
   * Return whether this panel is used in a wizard.
   * @return Boolean flag to indicate whether this panel is used for wizard.
   */
  public boolean isUseWizard()
  {
    return m_bUseWizard;
  }
  
  /**
   * The Edge Panel used the name-value options.
   */
  private boolean m_bUseNameValue = false;
  /**
   * Read by addCollectionSummaryPanel in wizard mode: with name-value on, updateSummaryPanel
   * receives false.
   */
  public void setUseNameValue(boolean bUseNameValue){
    m_bUseNameValue = bUseNameValue;
  }
  
  public boolean isUseNameValue(){
    return m_bUseNameValue;
  }

  /**
   * Set the DvtCollectionSummaryPanel instance
   */
  protected void setDvtCollectionSummaryPanel(DvtCollectionSummaryPanel dvtCollectionSummaryPanel)
  {
    m_dvtCollectionSummaryPanel = dvtCollectionSummaryPanel;
  }

  /**
   * Get the DvtCollectionSummaryPanel instance.
   * @return DvtCollectionSummaryPanel
   */
  public DvtCollectionSummaryPanel getDvtCollectionSummaryPanel()
  {
    return m_dvtCollectionSummaryPanel;
  }

  /**
   * Hook that every constructor calls last; it is empty here. Most methods dereference
   * _edgeCollection, so an override is where it gets assigned before those methods are used.
   */
  protected void initAll() { }

  public BasePanel getMainPanel() {
    return _mainPanel;
  }

  /**
   * @return the _decorator
   */
  public DvtTableDecorator getDecorator() {
    return _decorator;
  }
 
  /**
   * Ensures if this edge instance is a data group then the dvtRow is a child of
   * the edge. If dvtRow has data only or data value, then the dvtRow is a child
   * of the dataItem
   * 
   * @param dvtRow
   * @param columnIndex
   * @param aValue
   */
 protected void reparentDataEdgeRowIfNeeded(DvtRow dvtRow, int columnIndex,
     Object aValue) {
   // Only the usage column (index 0) with a non-null value is handled; any other column or a null
   // value returns without change.
   if (columnIndex == 0 // usage column
       && null != aValue) {
     // nothing to do if the value did not change
     Object origVal = dvtRow.getValue(columnIndex);
     // An unchanged value is skipped. Otherwise a data group row moves under the edge, and a data
     // only or data value row moves under the edge's data item. Any other usage string leaves the
     // parent as it is.
     if (null != origVal &&
         origVal.equals(aValue)) {
       return;
     }
     Edge curEdge=_edgeCollection.getEdge();
     if (EdgeRow.USAGE_DATA_GROUP.equals(aValue.toString())) {
       dvtRow.setParentElement(curEdge);
     } else if (EdgeRow.USAGE_DATA_ONLY.equals(aValue.toString())
                || EdgeRow.USAGE_DATA_VALUE.equals(aValue.toString())) {
       // must be a data only or data value
       // ensure the parent of the dvt row is dataItem associated
       // with the edge
       DataItem curDataItem = curEdge.getDataItem();
       dvtRow.setParentElement(curDataItem);
     }
     return;
   } // end : if usage column
 }

  /**
   * Returns null when the item at that index is not an EdgeRow; an index outside the list makes
   * get throw IndexOutOfBoundsException.
   */
  public EdgeRow getRow(int row){
    Object item = _edgeCollection.getItems().get(row);
    if(item instanceof EdgeRow){
      return (EdgeRow) item;
    }else{
      return null;
    }
  }

  public int getRowCount(){
    return _edgeCollection.getItems().size();
  }

  public boolean isRowsetFixed() {
    return _fixed;
  }

  public void setRowsetFixed(boolean fixed) {
    // Only a real change updates the collection and rebuilds the summary panel with the current
    // decorator.
    if (_fixed != fixed) {
      _fixed = fixed;
      _edgeCollection.setRowsetFixed(fixed);
      addCollectionSummaryPanel(_decorator);
    }
  }

  protected EdgeCollection getCollection() { return _edgeCollection; }

  protected DvtCollectionSummaryPanel addCollectionSummaryPanel(DvtTableDecorator decor) {
    // The previous table panel is removed first, so repeated calls leave a single summary panel in
    // the CENTER slot.
    if (_tablePanel != null) {
      remove(_tablePanel);
    }

    DvtCollectionSummaryPanel dvtCollectionSummaryPanel = new DvtCollectionSummaryPanel(getCollection(), decor);
      
    _tablePanel = dvtCollectionSummaryPanel;
    _decorator = decor;
    
    
    // Add the title label when used in a wizard.
    if(isUseWizard()){
      String strLabelDataValues = DvtBindingResources.getResource("PIVOT_TABLE_WIZARD_ATTRIBUTES_DATA_VALUES");
      JLabel jLabelDataValues = new JLabel(strLabelDataValues);
      GuiUtils.initializeLabel(jLabelDataValues, strLabelDataValues, dvtCollectionSummaryPanel);
      dvtCollectionSummaryPanel.setLabelComponentWithTitleBar(jLabelDataValues);
      // updateSummaryPanel gets the inverse of the name-value flag.
      dvtCollectionSummaryPanel.updateSummaryPanel(!isUseNameValue());
    }
    
    add(dvtCollectionSummaryPanel, BorderLayout.CENTER);
    
    // The new panel is recorded as _tablePanel, for removal on the next call, and through the
    // setter that backs getDvtCollectionSummaryPanel.
    setDvtCollectionSummaryPanel(dvtCollectionSummaryPanel);

    return dvtCollectionSummaryPanel;
  }

  public void cleanUp() {
  }

  protected void removeAllItems() {
    _edgeCollection.removeAllItems();
  }

  /**
   * Returns a resource key, not text: validateEditPanel looks it up through
   * DvtBindingResources.getResource when the data item has no items.
   */
  protected abstract String getDataPointNotNullErrorMessage();
  
  /**
   * Passed unchanged to BasePanel.validateItemValues for both data items and category items.
   */
  protected abstract String getDataAttributeNotNullErrorMessage();
  
  /**
   * Adds attribute names in use to inUsedAttrs as it goes. In name-value mode, the data item's
   * qualifier and value attributes must both be set and must differ, and the value attribute must
   * be numeric in sDef. Each failed check calls DvtBindingUtils.showErrorDialog on the editor.
   */
  public void validateEditPanel(CubicHierEditor editor, StructureDefinition sDef, List<String> inUsedAttrs,boolean isNameValuePair) throws PropertyVetoException {
    List categoryItems = _edge.getItems();
    DataItem dataItem = _edge.getDataItem();
    if(isNameValuePair){
      String nameAttribute = dataItem.getAttribute("qualifier");
      String valueAttribute = dataItem.getAttribute("value");
      if(nameAttribute == null || valueAttribute == null){
        String error =  DvtBindingResources.getResource("ENTER_NAME_VALUE_PAIR_ATTRIBUTES");
        DvtBindingUtils.showErrorDialog(editor, error);
      }
      if(nameAttribute.equals(valueAttribute)){
        String error =  MessageFormat.format(DvtBindingResources.getResource("DUPLICATE_ATTRIBUTE_NAME"),new String[]{valueAttribute});
        DvtBindingUtils.showErrorDialog(editor, error);
      }
      if(!ADFmUtils.isNumericAttribute(valueAttribute, sDef)){
        String error = MessageFormat.format(DvtBindingResources.getResource("VALUE_ATTRIBUTE_MUST_BE_NUMERIC"),new String[]{valueAttribute});
        DvtBindingUtils.showErrorDialog(editor, error);
      }
      // Added before validateItemValues runs, so the item checks below receive both names in
      // inUsedAttrs.
      inUsedAttrs.add(nameAttribute);
      inUsedAttrs.add(valueAttribute);
    }
    List dataList = dataItem.getItems();    
    if (dataList == null || dataList.size() == 0) {
      String error =  DvtBindingResources.getResource(getDataPointNotNullErrorMessage());
      DvtBindingUtils.showErrorDialog(editor, error);
    }
    String notEmptyErrorMessage = getDataAttributeNotNullErrorMessage();
    BasePanel.validateItemValues(editor, dataList,notEmptyErrorMessage,inUsedAttrs);
    if (categoryItems != null && categoryItems.size() >= 0) {
      BasePanel.validateItemValues(editor, categoryItems,notEmptyErrorMessage,inUsedAttrs);
    }
    // The numeric check on non-group rows runs only outside name-value mode.
    if(!isNameValuePair){
      validateEditPanel(editor, sDef);
    }

  }
  
  /**
   * Non-group rows hold their attribute name in column 1. When _isGraph is true, names that are
   * not numeric attributes of sDef are joined into one message; for example, rows naming a and b,
   * both non-numeric, produce "a, b". With _isGraph false, nothing is reported.
   */
  public void validateEditPanel(CubicHierEditor editor, StructureDefinition sDef) throws PropertyVetoException {
    List list = _edgeCollection.getItems();
    StringBuffer errorFld = new StringBuffer();
    for (int i = 0; i < list.size(); i++) {
      EdgeRow row = (EdgeRow) list.get(i);
      if (!row.isDataGroup()) {
        String attrName = (String) row.getValue(1);
        if (_isGraph && !ADFmUtils.isNumericAttribute(attrName, sDef)) {
          if (errorFld.length() == 0) {
            errorFld.append(attrName);
          } else {
            errorFld.append(", " + attrName);
          }
        }
      }
    }

    if (errorFld.length() > 0) {
      String error =  MessageFormat.format(DvtBindingResources.getResource("DATA_ATTRIBUTE_MUST_BE_NUMERIC"), new String[] { errorFld.toString() });
      DvtBindingUtils.showErrorDialog(editor, error);
    }
  }

  /**
   * Same as saveToDef with data item swapping allowed.
   */
  public void saveToDef(CubicHierEditor editor){ 
    saveToDef(editor, true); 
  }
  
  /**
   * When swapping is allowed and the first row's kind (data only versus group) disagrees with the
   * edge's child order reported by isDataItemsFirst, the edge's first child is moved to the end.
   * An empty list, or a first item that is not an EdgeRow, leaves the edge unchanged.
   */
  public void saveToDef(CubicHierEditor editor, boolean bAllowDataItemSwap) {
    boolean dataItemsFirst=ItemContainerUtils.isDataItemsFirst(_edge);
    List list = _edgeCollection.getItems();
    // move the first child to the end if the data item order differs from the collection
    boolean collectionDataOnlyFirst=false;
    if (null != list && list.size() > 0
            && list.get(0) instanceof EdgeRow) {
        EdgeRow row = (EdgeRow) list.get(0);
        collectionDataOnlyFirst = !row.isDataGroup();
        if (bAllowDataItemSwap && collectionDataOnlyFirst != dataItemsFirst) {
            Node first=_edge.getFirstChild();
            _edge.removeChild(first);
            _edge.appendChild(first);
        }
    }
  }

  /**
   * True when the rowset is not dynamic; setRowsetFixed keeps it in step with the collection.
   */
  private boolean _fixed = true;
  protected EdgeCollection _edgeCollection;
  protected DvtCollectionSummaryPanel _tablePanel = null;
  protected DvtTableDecorator _decorator = null;
  /**
   * Defaults to true, which turns on the numeric attribute check in validateEditPanel.
   */
  protected boolean _isGraph = true;
  /**
   * Keep a reference to Edge object which contains the items represented by this EdgePanel
   **/
  protected Edge _edge;
  /**
   * Model for Attribute (Column) ComboBoxes
   **/
  protected ComboBoxModel _comboModel;
  private BasePanel _mainPanel;
}
