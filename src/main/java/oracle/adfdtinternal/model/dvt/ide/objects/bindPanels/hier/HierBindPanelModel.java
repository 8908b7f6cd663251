package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.adfdt.model.dvt.objects.AttrItem;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CubicHierTypeBinding;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Ide;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model of the hierarchical binding panels of a cubic control (graph, pivot table, Gantt).
 * The layout is the path of accessors from the start accessor (the collection of the
 * iterator) down to the data accessor; each accessor of the path is a layer, placed on the
 * columns (0) or rows (1) edge, with an id and a label attribute. The data values are read
 * from the data accessor, either as typed attributes (type 1: one or more value attributes,
 * each with a label) or as name/value pairs (type 2: a name attribute and a value
 * attribute). Every change is written into the binding at once: the data map holds one
 * nodeDefinition per layer, with the layer's edge, and items for its id and label
 * attributes and, on the last layer, for the data values.
 */
public class HierBindPanelModel
{
  public HierBindPanelModel(CtrlCubicHier ctrlCubicHier, CubicHierEditor editor)
  {
    m_ctrlCubicHier = ctrlCubicHier;
    m_editor = editor;
  }

  /********************************************************
   ***** Lifecycle                                    *****
   ********************************************************/

  public void setBindingUiContext(BindingUiContext hBindingUiContext)
  {
    m_hBindingUiContext = hBindingUiContext;
  }

  public void setDatasourcePickerPanel(BasePanel datasourcePickerPanel)
  {
    m_datasourcePickerPanel = datasourcePickerPanel;
  }

  /**
   * Reads the model from the binding; a binding with no layout yet gets the default one.
   */
  public void initialize()
  {
    if (null == getIteratorBinding())
      return;
    // A data map with no nodeDefinitions, or an iterator that reads no accessor, gets the default
    // layout.
    if (!readBinding())
      initializeDefaultModel();
  }

  /**
   * Builds the default model for the iterator and writes it into the binding: the first branch
   * of accessors below the start accessor, the first on the columns and the others on the
   * rows, and the first numeric attribute of the data accessor as data value.
   */
  public void initializeDefaultModel()
  {
    IteratorBinding iterBinding = getIteratorBinding();
    if (null == iterBinding)
      return;
    // The start accessor is also the root; with no accessor nothing is built and the binding is
    // left as it is.
    m_layoutStartAccDef = getAccessorDefinition(iterBinding.getDefinition());
    m_rootAccDef = m_layoutStartAccDef;
    if (null == m_layoutStartAccDef)
      return;
    ArrayList<AccessorDefinition> arAccessors = calculateFirstBranchAccessorPath(m_layoutStartAccDef);
    setLayers(arAccessors);
    // The layers come first because the default data value is looked up in the last layer's
    // accessor.
    initializeDefaultDataValues();
    // Written last, so the nodeDefinitions hold the layers and data value just set.
    initializeDefaultBinding(arAccessors);
  }

  /**
   * Forgets the layout and the data values; the binding is left as it is.
   */
  public void resetModel()
  {
    // The tracked nodeDefinitions and the read flag are kept, so the next write still removes what
    // the binding held.
    m_layoutStartAccDef = null;
    m_rootAccDef = null;
    m_arLayers.clear();
    m_nHierDataValueType = 1;
    m_strDataValueAttribute = null;
    m_strDataValueTypeAttribute = null;
    getLayoutCollection().setItems(new ArrayList());
    getDataValueTypedAttributesCollection().setItems(new ArrayList());
  }

  /**
   * Checks the model before the binding is kept.
   * @throws PropertyVetoException with the message for the user if the model is not valid.
   */
  public void validateModel(CubicHierEditor editor) throws PropertyVetoException
  {
    // With no iterator binding there is nothing to check, and the model passes.
    if (null == getIteratorBinding())
      return;
    if (m_arLayers.isEmpty())
      throw validationError("HIER_MODEL_VALIDATION_ERROR_LAYOUT_HAS_NO_ACCESSORS");

    // Once a layer is on the rows, all the layers below it must be on the rows too.
    boolean bRows = false;
    for (AccessorTypeBindingStorage layer : m_arLayers)
    {
      // Example: columns, rows, columns fails at the third layer; columns, columns, rows passes,
      // and so does all rows.
      if (bRows && layer.m_nEdge == 0)
        throw new PropertyVetoException(MessageFormat.format(
          DvtBindingResources.getResource("HIER_MODEL_VALIDATION_ERROR_INVALID_LAYOUT"),
          new Object[] { COLUMN_LIST_ITEM, ROW_LIST_ITEM, ROW_LIST_ITEM }), null);
      bRows |= layer.m_nEdge == 1;
    }

    List<String> listDataAttributes = getDataAttributeNames();
    if (1 == m_nHierDataValueType)
    {
      List<String> listDataValues = new ArrayList<String>();
      for (Object objRow : getDataValueTypedAttributesCollection().getItems())
      {
        Object objAttribute = ((DvtRow)objRow).getValue(0);
        if (null == objAttribute || !listDataAttributes.contains(objAttribute.toString()))
          throw validationError("HIER_MODEL_VALIDATION_ERROR_DATA_VALUE_ROW_NOT_AN_ATTRIBUTE");
        if (listDataValues.contains(objAttribute.toString()))
          throw validationError("HIER_MODEL_VALIDATION_ERROR_MULTIPLE_DATA_VALUE_ROW_HAVE_SAME_ATTRIBUTE");
        listDataValues.add(objAttribute.toString());
      }
      if (listDataValues.isEmpty())
        throw validationError("HIER_MODEL_VALIDATION_ERROR_REQUIRE_AT_LEAST_ONE_DATA_VALUE");
      // The last layer is the data accessor; its id and label attributes may not also be data
      // values.
      AccessorTypeBindingStorage dataLayer = m_arLayers.get(m_arLayers.size() - 1);
      if (listDataValues.contains(dataLayer.m_strIdAttribute) || listDataValues.contains(dataLayer.m_strLabelAttribute))
        throw validationError("HIER_MODEL_VALIDATION_ERROR_ID_AND_LABEL_MATCH_DATA_VALUES_ATTRIBUTE");
    }
    else
    {
      // A blank name counts as missing.
      if (isEmpty(m_strDataValueTypeAttribute) || isEmpty(m_strDataValueAttribute))
        throw validationError("HIER_MODEL_VALIDATION_ERROR_SPECIFY_NAME_ATTRIBUTE_AND_VALUE");
      AttributeDefinition valueAttrDef = findDataAttributeDefinition(m_strDataValueAttribute);
      // An attribute the data accessor lacks passes this check; only a known String type is
      // rejected.
      if (valueAttrDef != null && ADFmUtils.isStringType(valueAttrDef.getJavaTypeString()))
        throw validationError("HIER_MODEL_VALIDATION_ERROR_SPECIFY_NON_STRING_TYPE_VALUE_ATTRIBUTE");
    }
  }

  /********************************************************
   ***** Iterator                                     *****
   ********************************************************/

  public IteratorBinding getIteratorBinding()
  {
    return m_ctrlCubicHier.getIteratorBinding();
  }

  /**
   * Accepts a new data source only if its collection has child accessors, so that there is a
   * hierarchy to lay out; otherwise tells the user and vetoes.
   * @param dataSourceChangeEvent its new value is the id of the new iterator binding.
   * @return true if the data source may change.
   */
  public boolean iteratorBindingChanging(PropertyChangeEvent dataSourceChangeEvent)
  {
    // A null event or null new value lets the change through without a check.
    Object objIteratorId = dataSourceChangeEvent != null ? dataSourceChangeEvent.getNewValue() : null;
    if (null == objIteratorId)
      return true;
    IteratorBinding iterBinding = m_ctrlCubicHier.getBindingContainer().findIteratorBinding(objIteratorId.toString());
    AccessorDefinition accDef = iterBinding != null ? getAccessorDefinition(iterBinding.getDefinition()) : null;
    // Vetoed when the iterator cannot be found, reads no accessor, or its accessor has no child
    // accessors.
    if (accDef != null && !getChildAccessors(accDef).isEmpty())
      return true;
    JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                  DvtBindingResources.getResource("HIER_MODEL_VALIDATION_ERROR_CHOOSE_ANOTHER_ACCESSOR"),
                                  m_ctrlCubicHier.getCustomDialogTitle(), JOptionPane.ERROR_MESSAGE);
    return false;
  }

  /**
   * Binds the control to the new iterator and removes the old layout from the binding; the
   * panels then reset the model and build the default one.
   */
  public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent)
  {
    if (dataSourceChangeEvent != null && dataSourceChangeEvent.getNewValue() != null)
      m_ctrlCubicHier.setIterBindingName(dataSourceChangeEvent.getNewValue().toString());
    // Removes the tracked nodeDefinitions, and all nodeDefinitions if the layout was read from the
    // binding and not written since.
    removeTypeBindings();
  }

  /**
   * @return true if the data control is a cubic (BI) one, which offers name/value pairs only.
   */
  public boolean isBIDataControl()
  {
    return m_ctrlCubicHier.getDataControl() != null &&
           ADFmUtils.supportsCubicDataControl(m_ctrlCubicHier.getDataControl());
  }

  /**
   * @return true if the definition is an accessor below the start accessor that has
   * attributes, so it can be the data accessor.
   */
  public boolean isValidDataAccessor(NamedDefinition namedDefinition)
  {
    if (!(namedDefinition instanceof AccessorDefinition) || null == m_layoutStartAccDef)
      return false;
    AccessorDefinition accDef = (AccessorDefinition)namedDefinition;
    return findAccessorPath(m_layoutStartAccDef, accDef) != null &&
           !ADFmUtils.getAttributeDefinitions(accDef.getStructure()).isEmpty();
  }

  /**
   * Makes the accessor the data accessor: the layout becomes the path from the start accessor
   * down to it. Layers that stay keep their settings; the data values are kept as far as the
   * new data accessor has their attributes.
   */
  public void setDataAccessor(NamedDefinition namedDefinition)
  {
    if (!isValidDataAccessor(namedDefinition))
      return;
    ArrayList<AccessorDefinition> arAccessors = findAccessorPath(m_layoutStartAccDef, (AccessorDefinition)namedDefinition);
    setLayers(arAccessors);
    List<String> listDataAttributes = getDataAttributeNames();
    // Iterates a copy because rows are removed from the collection's items inside the loop.
    for (Object objRow : new ArrayList(getDataValueTypedAttributesCollection().getItems()))
    {
      Object objAttribute = ((DvtRow)objRow).getValue(0);
      if (null == objAttribute || !listDataAttributes.contains(objAttribute.toString()))
        getDataValueTypedAttributesCollection().getItems().remove(objRow);
    }
    // A name or value attribute that the new data accessor lacks is cleared, so validateModel asks
    // for it again.
    if (!listDataAttributes.contains(m_strDataValueAttribute))
      m_strDataValueAttribute = null;
    if (!listDataAttributes.contains(m_strDataValueTypeAttribute))
      m_strDataValueTypeAttribute = null;
    updateBinding();
    fireHierBindPanelModelChangeEvent(new HierarchyBindPanelModelChangeEvent(this,
      HierarchyBindPanelModelChangeEvent.EVENT_TYPE_STRUCTURE));
  }

  /********************************************************
   ***** Listeners                                    *****
   ********************************************************/

  public void addHierarchyBindPanelModelChangeListener(HierarchyBindPanelModelChangeListener listener)
  {
    // A listener added twice is notified once.
    if (!m_listListeners.contains(listener))
      m_listListeners.add(listener);
  }

  public void fireHierBindPanelModelChangeEvent(HierarchyBindPanelModelChangeEvent event)
  {
    // A copy is walked so a listener may add or remove listeners while being notified.
    for (HierarchyBindPanelModelChangeListener listener :
         new ArrayList<HierarchyBindPanelModelChangeListener>(m_listListeners))
      listener.hierarchyBindPanelModelChanged(event);
  }

  /********************************************************
   ***** Data values                                  *****
   ********************************************************/

  /**
   * @return 1 for typed attributes, 2 for name/value pairs.
   */
  public int getHierDataValueType()
  {
    return m_nHierDataValueType;
  }

  /**
   * Changes the kind of data values; the data values of the other kind are dropped.
   */
  public void setHierDataValueType(int nHierDataValueType)
  {
    // Setting the same kind does nothing: no rewrite and no event.
    if (m_nHierDataValueType == nHierDataValueType)
      return;
    m_nHierDataValueType = nHierDataValueType;
    // Switching to typed attributes clears the pair and seeds the first numeric attribute;
    // switching to pairs drops every typed row.
    if (1 == nHierDataValueType)
    {
      m_strDataValueAttribute = null;
      m_strDataValueTypeAttribute = null;
      initializeDefaultDataValues();
    }
    else
    {
      getDataValueTypedAttributesCollection().setItems(new ArrayList());
    }
    updateBinding();
    fireHierBindPanelModelChangeEvent(new HierarchyBindPanelModelChangeEvent(this,
      HierarchyBindPanelModelChangeEvent.EVENT_TYPE_DATA_VALUES));
  }

  /**
   * @return the value attribute of the name/value pairs.
   */
  public String getDataValueAttribute()
  {
    return m_strDataValueAttribute;
  }

  public void setDataValueAttribute(String strDataValueAttribute)
  {
    m_strDataValueAttribute = strDataValueAttribute;
    updateBinding();
    fireHierBindPanelModelChangeEvent(new HierarchyBindPanelModelChangeEvent(this,
      HierarchyBindPanelModelChangeEvent.EVENT_TYPE_DATA_VALUES));
  }

  /**
   * @return the name attribute of the name/value pairs.
   */
  public String getDataValueTypeAttribute()
  {
    return m_strDataValueTypeAttribute;
  }

  public void setDataValueTypeAttribute(String strDataValueTypeAttribute)
  {
    m_strDataValueTypeAttribute = strDataValueTypeAttribute;
    updateBinding();
    fireHierBindPanelModelChangeEvent(new HierarchyBindPanelModelChangeEvent(this,
      HierarchyBindPanelModelChangeEvent.EVENT_TYPE_DATA_VALUES));
  }

  /**
   * @return the names of the data accessor's attributes.
   */
  public Object[] getDataAccesssorAttributes()
  {
    return getDataAttributeNames().toArray();
  }

  /**
   * @return the data accessor's attribute definitions, in the order of their names.
   */
  public Object[] getDataAccesssorAttributeDefinitions()
  {
    AccessorDefinition dataAccDef = getDataAccessorDefinition();
    // Empty when there are no layers yet.
    return dataAccDef != null ? ADFmUtils.getAttributeDefinitions(dataAccDef.getStructure()).toArray() : new Object[0];
  }

  /**
   * @return the typed data values: rows of a value attribute (column 0) and its label
   * (column 1: a DataValueLabelColumnDefinition list item or a text).
   */
  public DvtCollection getDataValueTypedAttributesCollection()
  {
    if (null == m_dataValuesCollection)
    {
      List<ColumnDefinition> listColumns = new ArrayList<ColumnDefinition>();
      AccessorAttributesColumnDefinition attributeColumn = new AccessorAttributesColumnDefinition();
      attributeColumn.setColumnName(DvtBindingResources.getResource("HIER_DATA_VALUES_COLUMN_DATA_VALUE"));
      attributeColumn.setColumnIndex(0);
      listColumns.add(attributeColumn);
      DataValueLabelColumnDefinition labelColumn = new DataValueLabelColumnDefinition();
      labelColumn.setColumnName(DvtBindingResources.getResource("HIER_DATA_VALUES_COLUMN_LEGEND_LABEL"));
      listColumns.add(labelColumn);
      m_dataValuesCollection = new DataValuesCollection(listColumns);
      attributeColumn.setCollection(m_dataValuesCollection);
    }
    return m_dataValuesCollection;
  }

  public CollectionPanelDecorator getDataValueTypedAttributesDecorator()
  {
    if (null == m_dataValuesDecorator)
      m_dataValuesDecorator = new DvtTableDecorator(getDataValueTypedAttributesCollection().getColumnDefinitions());
    return m_dataValuesDecorator;
  }

  /********************************************************
   ***** Layout                                       *****
   ********************************************************/

  public AccessorDefinition getStartAccessorDefinition()
  {
    return m_layoutStartAccDef;
  }

  /**
   * @return the first branch of accessors below the start accessor, the start included.
   */
  public ArrayList<AccessorDefinition> getDefaultLayoutAccessors()
  {
    return m_layoutStartAccDef != null ? calculateFirstBranchAccessorPath(m_layoutStartAccDef) :
           new ArrayList<AccessorDefinition>();
  }

  /**
   * @return the layers (AccessorTypeBindingStorage), from the start accessor down.
   */
  public List getLayers()
  {
    return m_arLayers;
  }

  /**
   * @return the layout: one HierLayoutRow for the start accessor, which holds the row of the
   * next layer, and so on down.
   */
  public DvtCollection getLayoutCollection()
  {
    if (null == m_layoutCollection)
    {
      List<ColumnDefinition> listColumns = new ArrayList<ColumnDefinition>();
      AccessorAttributesColumnDefinition accessorColumn = new AccessorAttributesColumnDefinition();
      accessorColumn.setColumnName(DvtBindingResources.getResource("HIER_LAYOUT_COLUMN_ACCESSOR"));
      accessorColumn.setColumnIndex(0);
      listColumns.add(accessorColumn);
      AccessorAttributesColumnDefinition idColumn = new AccessorAttributesColumnDefinition();
      idColumn.setColumnName(DvtBindingResources.getResource("HIER_LAYOUT_COLUMN_ID_ATTRIBUTE"));
      idColumn.setColumnIndex(1);
      listColumns.add(idColumn);
      AccessorAttributesColumnDefinition labelColumn = new AccessorAttributesColumnDefinition();
      labelColumn.setColumnName(DvtBindingResources.getResource("HIER_LAYOUT_COLUMN_LABEL_ATTRIBUTE"));
      labelColumn.setColumnIndex(2);
      listColumns.add(labelColumn);
      AccessorLayoutLocationColumnDefinition locationColumn =
        new AccessorLayoutLocationColumnDefinition(m_ctrlCubicHier, m_hBindingUiContext);
      locationColumn.setColumnName(DvtBindingResources.getResource("HIER_LAYOUT_COLUMN_LAYOUT_LOCATION"));
      locationColumn.setLayerTypeColumnIndex(3);
      listColumns.add(locationColumn);
      m_layoutCollection = new LayoutCollection(listColumns);
      accessorColumn.setCollection(m_layoutCollection);
      idColumn.setCollection(m_layoutCollection);
      labelColumn.setCollection(m_layoutCollection);
      locationColumn.setCollection(m_layoutCollection);
    }
    return m_layoutCollection;
  }

  public CollectionPanelDecorator getLayoutDecorator()
  {
    if (null == m_layoutDecorator)
    {
      // The layers follow the accessor path, so rows are neither added, removed nor moved.
      m_layoutDecorator = new DvtTableDecorator(getLayoutCollection().getColumnDefinitions())
      {
        public String getTableLabelForString()
        {
          return DvtBindingResources.getResource("HIER_BINDING_PANEL_LAYOUT_DESC");
        }

        public boolean isColumnEditable(int column)
        {
          // Column 0 is the accessor, fixed by the path.
          return column != 0;
        }

        public boolean isNewSupported()
        {
          return false;
        }

        public boolean isDeleteSupported()
        {
          return false;
        }

        public boolean isUpDownSupported()
        {
          return false;
        }
      };
    }
    return m_layoutDecorator;
  }

  /**
   * Puts a layer on the columns (list item id 0) or the rows (id 1). applyLayout writes it.
   */
  public void setLayoutLocation(AccessorTypeBindingStorage layer, ListItem location)
  {
    // A null layer or location changes nothing.
    if (layer != null && location != null)
      layer.m_nEdge = location.getId();
  }

  /**
   * Shows the layers again and, if asked, writes them into the binding and tells the
   * listeners that the layout location changed.
   */
  public void applyLayout(boolean bFireEvent, boolean bUpdateBinding)
  {
    updateLayoutCollection();
    if (bUpdateBinding)
      updateBinding();
    if (bFireEvent)
      fireHierBindPanelModelChangeEvent(new HierarchyBindPanelModelChangeEvent(this,
        HierarchyBindPanelModelChangeEvent.EVENT_TYPE_LAYOUT_LOCATION));
  }

  /********************************************************
   ***** For subclasses                               *****
   ********************************************************/

  /**
   * @return the accessor whose structure this is (the collection an iterator reads), or null.
   */
  protected AccessorDefinition getAccessorDefinition(StructureDefinition structureDefinition)
  {
    Object objParent = structureDefinition != null ? structureDefinition.getDefinitionParent() : null;
    return objParent instanceof AccessorDefinition ? (AccessorDefinition)objParent : null;
  }

  /**
   * Dumps the binding's element structure (debug builds only).
   */
  protected void dumpElementStructure()
  {
    ADFmUtils.dumpElementStructure(new PrintWriter(System.out), m_ctrlCubicHier, 0);
  }

  /**
   * Writes the default binding: a new data map with a nodeDefinition for each accessor.
   */
  protected void initializeDefaultBinding(ArrayList<AccessorDefinition> arAccessors)
  {
    dumpElementStructure();
    DataMap dataMap = m_ctrlCubicHier.createDefaultDatamap();
    m_ctrlCubicHier.setDatamap(dataMap);
    // Tracked nodeDefinitions are forgotten here, not removed from their parent; tracking starts
    // over with the new data map.
    m_listTypeBindings.clear();
    writeTypeBindings(dataMap);
    dumpElementStructure();
  }

  /**
   * Sets up a nodeDefinition for an accessor: the structure it reads, the child accessor that
   * leads to the next layer and, if asked, the default id and label attributes.
   */
  public CubicHierTypeBinding initializeCubicHierTypeBinding(CubicHierTypeBinding hierTypeBinding,
                                                             AccessorDefinition curAccDef,
                                                             AccessorDefinition childAccDef,
                                                             boolean bCreateDefaultAttrs)
  {
    hierTypeBinding.setViewDefName(curAccDef.getStructure().getFullName());
    if (childAccDef != null)
      hierTypeBinding.setAttribute(ATTR_CHILD_ACCESSOR, childAccDef.getName());
    if (bCreateDefaultAttrs)
    {
      // The edge 1 here only serves to compute the default attributes; this method writes no edge.
      AccessorTypeBindingStorage defaults = new AccessorTypeBindingStorage(curAccDef, 1);
      appendAttrItem(hierTypeBinding, ITEM_ID, defaults.m_strIdAttribute, null);
      appendAttrItem(hierTypeBinding, ITEM_LABEL, defaults.m_strLabelAttribute, null);
    }
    return hierTypeBinding;
  }

  /**
   * @return the start accessor followed by the first child accessor of each level below it.
   */
  protected ArrayList<AccessorDefinition> calculateFirstBranchAccessorPath(AccessorDefinition startAccDef)
  {
    ArrayList<AccessorDefinition> arAccessors = new ArrayList<AccessorDefinition>();
    // The contains check stops at an accessor already on the path, so an accessor that lists
    // itself as its first child ends the branch instead of looping.
    for (AccessorDefinition accDef = startAccDef; accDef != null && !arAccessors.contains(accDef); )
    {
      arAccessors.add(accDef);
      List<AccessorDefinition> listChildren = getChildAccessors(accDef);
      accDef = listChildren.isEmpty() ? null : listChildren.get(0);
    }
    return arAccessors;
  }

  /********************************************************
   ***** Implementation                               *****
   ********************************************************/

  /**
   * Replaces the layers by one for each accessor; a layer whose accessor stays keeps its
   * settings. New layers go on the rows, but the first goes on the columns.
   */
  protected void setLayers(List<AccessorDefinition> listAccessors)
  {
    ArrayList<AccessorTypeBindingStorage> arLayers = new ArrayList<AccessorTypeBindingStorage>();
    for (int i = 0; i < listAccessors.size(); i++)
    {
      // A layer is kept only if the same accessor, by identity, sits at the same depth. Example:
      // path A, B, C replaced by A, B, D keeps A and B and builds a new layer for D on the rows.
      AccessorTypeBindingStorage layer = i < m_arLayers.size() && m_arLayers.get(i).m_accDef == listAccessors.get(i) ?
        m_arLayers.get(i) : new AccessorTypeBindingStorage(listAccessors.get(i), i == 0 ? 0 : 1);
      arLayers.add(layer);
    }
    m_arLayers.clear();
    m_arLayers.addAll(arLayers);
    updateLayoutCollection();
  }

  /**
   * Reads the layers and data values of an existing binding, matching its nodeDefinitions in
   * order to the path of accessors that their child accessors give.
   * @return false if the binding has no layout to read.
   */
  protected boolean readBinding()
  {
    DataMap dataMap = m_ctrlCubicHier.getDataMap();
    NodeList nodeDefinitions = dataMap != null ? dataMap.getElementsByTagName(ELEM_NODE_DEFINITION) : null;
    // Callers check that there is an iterator binding first. The start accessor is set here even
    // when false is returned.
    m_layoutStartAccDef = getAccessorDefinition(getIteratorBinding().getDefinition());
    m_rootAccDef = m_layoutStartAccDef;
    if (null == nodeDefinitions || 0 == nodeDefinitions.getLength() || null == m_layoutStartAccDef)
      return false;

    ArrayList<AccessorDefinition> arAccessors = new ArrayList<AccessorDefinition>();
    // Walks the accessors in step with the nodeDefinitions: the childAccessor attribute of
    // nodeDefinition i names accessor i + 1 among the children of accessor i. With no such
    // attribute the first child is taken. An unknown name ends the walk, and so does running out
    // of nodeDefinitions, so there are never more accessors than nodeDefinitions.
    for (AccessorDefinition accDef = m_layoutStartAccDef; accDef != null && arAccessors.size() < nodeDefinitions.getLength(); )
    {
      Element elemNodeDef = (Element)nodeDefinitions.item(arAccessors.size());
      arAccessors.add(accDef);
      String strChild = elemNodeDef.getAttribute(ATTR_CHILD_ACCESSOR);
      accDef = null;
      for (AccessorDefinition childAccDef : getChildAccessors(arAccessors.get(arAccessors.size() - 1)))
      {
        // The null check keeps the first match, so with no childAccessor attribute the first child
        // wins, not the last.
        if (null == accDef && (childAccDef.getName().equals(strChild) || !elemNodeDef.hasAttribute(ATTR_CHILD_ACCESSOR)))
          accDef = childAccDef;
      }
    }
    // nodeDefinitions beyond the accessors found are ignored. Example: three nodeDefinitions whose
    // first names a child the start accessor lacks give one layer.
    int nLayers = Math.min(nodeDefinitions.getLength(), arAccessors.size());
    m_arLayers.clear();
    List<DvtRow> listDataValues = new ArrayList<DvtRow>();
    // The kind is typed attributes unless a name or value item is read below.
    m_nHierDataValueType = 1;
    for (int i = 0; i < nLayers; i++)
    {
      Element nodeDefinition = (Element)nodeDefinitions.item(i);
      AccessorTypeBindingStorage layer = new AccessorTypeBindingStorage(arAccessors.get(i),
        getEdgeName(0).equals(nodeDefinition.getAttribute(ATTR_EDGE)) ? 0 : 1);
      for (Node child = nodeDefinition.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if (!(child instanceof Element))
          continue;
        Element item = (Element)child;
        String strType = item.getAttribute(ATTR_TYPE);
        String strValue = item.getAttribute(ATTR_VALUE);
        // Items fill in a layer built with its default attributes, so an id or label item missing
        // from the binding leaves the default in place. Data items are gathered from every
        // nodeDefinition, not only the last, and a single name or value item switches the kind to
        // name/value pairs.
        if (ITEM_ID.equals(strType))
          layer.m_strIdAttribute = strValue;
        else if (ITEM_LABEL.equals(strType))
          layer.m_strLabelAttribute = strValue;
        else if (ITEM_DATA.equals(strType))
          listDataValues.add(new DataValueRow(getDataValueTypedAttributesCollection(), strValue,
                                              getLabelValue(item.hasAttribute(ATTR_LABEL) ? item.getAttribute(ATTR_LABEL) : null)));
        else if (ITEM_NAME.equals(strType))
        {
          m_nHierDataValueType = 2;
          m_strDataValueTypeAttribute = strValue;
        }
        else if (ITEM_VALUE.equals(strType))
        {
          m_nHierDataValueType = 2;
          m_strDataValueAttribute = strValue;
        }
      }
      m_arLayers.add(layer);
    }
    getDataValueTypedAttributesCollection().setItems(new ArrayList(listDataValues));
    updateLayoutCollection();
    // The nodeDefinitions read are the ones the next write replaces.
    m_bRemoveReadTypeBindings = true;
    // Without the flag set above, the first updateBinding would leave the read nodeDefinitions in
    // place and append a second set after them.
    return true;
  }

  /**
   * Rewrites the layout and data values into the binding's data map.
   */
  protected void updateBinding()
  {
    if (null == getIteratorBinding())
      return;
    DataMap dataMap = m_ctrlCubicHier.getDataMap();
    if (null == dataMap)
    {
      dataMap = m_ctrlCubicHier.createDefaultDatamap();
      m_ctrlCubicHier.setDatamap(dataMap);
    }
    // Removing before writing keeps one nodeDefinition per layer; without it every change would
    // append another full set.
    removeTypeBindings();
    writeTypeBindings(dataMap);
    dumpElementStructure();
  }

  /**
   * Appends a nodeDefinition for each layer to the data map; the last one also holds the data
   * values.
   */
  protected void writeTypeBindings(DataMap dataMap)
  {
    for (int i = 0; i < m_arLayers.size(); i++)
    {
      AccessorTypeBindingStorage layer = m_arLayers.get(i);
      // Only the last layer has no child accessor, so it alone gets the data value items.
      AccessorDefinition childAccDef = i + 1 < m_arLayers.size() ? m_arLayers.get(i + 1).m_accDef : null;
      CubicHierTypeBinding hierTypeBinding = initializeCubicHierTypeBinding(
        dataMap.createDefaultCubicHierTypeBinding(), layer.m_accDef, childAccDef, false);
      // The edge is written by name; readBinding maps the column edge name back to 0 and anything
      // else to 1.
      hierTypeBinding.setAttribute(ATTR_EDGE, getEdgeName(layer.m_nEdge));
      dataMap.appendChild(hierTypeBinding);
      m_listTypeBindings.add(hierTypeBinding);
      appendAttrItem(hierTypeBinding, ITEM_ID, layer.m_strIdAttribute, null);
      appendAttrItem(hierTypeBinding, ITEM_LABEL, layer.m_strLabelAttribute, null);
      if (null == childAccDef)
      {
        if (1 == m_nHierDataValueType)
        {
          for (Object objRow : getDataValueTypedAttributesCollection().getItems())
          {
            DataValueRow row = (DataValueRow)objRow;
            appendAttrItem(hierTypeBinding, ITEM_DATA, row.m_strAttribute, getLabelText(row.m_objLabel));
          }
        }
        else
        {
          appendAttrItem(hierTypeBinding, ITEM_NAME, m_strDataValueTypeAttribute, null);
          appendAttrItem(hierTypeBinding, ITEM_VALUE, m_strDataValueAttribute, null);
        }
      }
    }
  }

  /**
   * Removes the nodeDefinitions written or read before from the data map.
   */
  protected void removeTypeBindings()
  {
    for (CubicHierTypeBinding hierTypeBinding : m_listTypeBindings)
      hierTypeBinding.removeFromParent();
    m_listTypeBindings.clear();
    DataMap dataMap = m_ctrlCubicHier.getDataMap();
    // Read nodeDefinitions were never put in m_listTypeBindings, so after a read they are found by
    // tag and all removed. The flag is cleared below, so later writes remove only what they
    // tracked.
    if (m_bRemoveReadTypeBindings && dataMap != null)
    {
      NodeList nodeDefinitions = dataMap.getElementsByTagName(ELEM_NODE_DEFINITION);
      // getElementsByTagName returns a live list, so each removal shrinks it at once. Walking from
      // the end keeps every index valid; a forward walk would skip every other nodeDefinition.
      for (int i = nodeDefinitions.getLength() - 1; i >= 0; i--)
        nodeDefinitions.item(i).getParentNode().removeChild(nodeDefinitions.item(i));
    }
    m_bRemoveReadTypeBindings = false;
  }

  /**
   * Appends an item (type and attribute, and a label if any) to a nodeDefinition; nothing for
   * an empty attribute.
   */
  protected void appendAttrItem(CubicHierTypeBinding hierTypeBinding, String strType, String strAttribute, String strLabel)
  {
    // An attribute left empty or blank writes no item, so a later readBinding puts the layer's
    // default attribute in that place.
    if (isEmpty(strAttribute))
      return;
    // Items are created by the control's current data map, so the data map must be set before any
    // nodeDefinition is written; initializeDefaultBinding and updateBinding set it first.
    AttrItem attrItem = m_ctrlCubicHier.getDataMap().createAttrItemObject();
    attrItem.setAttribute(ATTR_TYPE, strType);
    attrItem.setAttribute(ATTR_VALUE, strAttribute);
    // A null label writes no label attribute (use the data attribute); an empty label writes an
    // empty one (no label). getLabelValue reads them back the same way.
    if (strLabel != null)
      attrItem.setAttribute(ATTR_LABEL, strLabel);
    hierTypeBinding.appendChild(attrItem);
  }

  /**
   * Default typed data value: the first numeric attribute of the data accessor.
   */
  protected void initializeDefaultDataValues()
  {
    // Only the first numeric attribute is taken; with none the typed list stays empty, which
    // validateModel rejects for typed data values.
    ArrayList listRows = new ArrayList();
    for (Object objAttrDef : getDataAccesssorAttributeDefinitions())
    {
      if (ADFmUtils.isNumericAttribute((AttributeDefinition)objAttrDef))
      {
        listRows.add(new DataValueRow(getDataValueTypedAttributesCollection(),
                                      ((AttributeDefinition)objAttrDef).getName(),
                                      DataValueLabelColumnDefinition.DATA_VALUE_USE_DATA_ATTRIBUTE_LIST_ITEM));
        break;
      }
    }
    getDataValueTypedAttributesCollection().setItems(listRows);
  }

  /**
   * Builds the layout rows again from the layers.
   */
  protected void updateLayoutCollection()
  {
    HierLayoutRow rowParent = null;
    ArrayList listTop = new ArrayList();
    // Each layer's row becomes the only child of the row before it, so the top level holds only
    // the start accessor's row.
    for (AccessorTypeBindingStorage layer : m_arLayers)
    {
      HierLayoutRow row = new HierLayoutRow(getLayoutCollection().getColumnDefinitions(), layer);
      if (null == rowParent)
        listTop.add(row);
      else
        rowParent.m_listChildren.add(row);
      rowParent = row;
    }
    getLayoutCollection().setItems(listTop);
  }

  protected AccessorDefinition getDataAccessorDefinition()
  {
    return m_arLayers.isEmpty() ? null : m_arLayers.get(m_arLayers.size() - 1).m_accDef;
  }

  protected List<String> getDataAttributeNames()
  {
    List<String> listNames = new ArrayList<String>();
    for (Object objAttrDef : getDataAccesssorAttributeDefinitions())
      listNames.add(((AttributeDefinition)objAttrDef).getName());
    return listNames;
  }

  protected AttributeDefinition findDataAttributeDefinition(String strName)
  {
    for (Object objAttrDef : getDataAccesssorAttributeDefinitions())
    {
      if (((AttributeDefinition)objAttrDef).getName().equals(strName))
        return (AttributeDefinition)objAttrDef;
    }
    return null;
  }

  /**
   * @return the accessors of an accessor's structure.
   */
  protected static List<AccessorDefinition> getChildAccessors(AccessorDefinition accDef)
  {
    List<AccessorDefinition> listChildren = new ArrayList<AccessorDefinition>();
    StructureDefinition structure = accDef.getStructure();
    if (structure != null && structure.getAccessorDefinitions() != null)
    {
      for (Iterator iterator = structure.getAccessorDefinitions().iterator(); iterator.hasNext(); )
      {
        Object objChild = iterator.next();
        if (objChild instanceof AccessorDefinition)
          listChildren.add((AccessorDefinition)objChild);
      }
    }
    return listChildren;
  }

  /**
   * @return the accessors from the start down to the target, both included, or null if the
   * target is not below the start. Recursive accessors are followed once.
   */
  protected static ArrayList<AccessorDefinition> findAccessorPath(AccessorDefinition startAccDef, AccessorDefinition targetAccDef)
  {
    ArrayList<AccessorDefinition> arPath = new ArrayList<AccessorDefinition>();
    arPath.add(startAccDef);
    if (startAccDef == targetAccDef)
      return arPath;
    for (AccessorDefinition childAccDef : getChildAccessors(startAccDef))
    {
      // A child that is the start itself, or a recursive accessor other than the target, is not
      // descended into; a recursive accessor can still end a path when it is the target. The
      // search is depth first, so the first path in child order wins.
      if (childAccDef == startAccDef || ADFmUtils.isRecursiveAccessor(childAccDef) && childAccDef != targetAccDef)
        continue;
      ArrayList<AccessorDefinition> arChildPath = findAccessorPath(childAccDef, targetAccDef);
      if (arChildPath != null)
      {
        arPath.addAll(arChildPath);
        return arPath;
      }
    }
    return null;
  }

  protected String getEdgeName(int nEdge)
  {
    String strEdgeName = 0 == nEdge ? m_ctrlCubicHier.getColumnEdgeName() : m_ctrlCubicHier.getRowEdgeName();
    // Any edge other than 0 is the rows; the plain names are used when the control gives none.
    return strEdgeName != null ? strEdgeName : (0 == nEdge ? "columns" : "rows");
  }

  /**
   * @return the text written for a data value label: none for "use the data attribute", an
   * empty label for "no label", or the text typed.
   */
  protected static String getLabelText(Object objLabel)
  {
    // A null label and the "use the data attribute" item both write no label attribute.
    if (DataValueLabelColumnDefinition.DATA_VALUE_USE_DATA_ATTRIBUTE_LIST_ITEM.equals(objLabel) || null == objLabel)
      return null;
    if (DataValueLabelColumnDefinition.DATA_VALUE_NO_LABEL_LIST_ITEM.equals(objLabel))
      return "";
    return objLabel.toString();
  }

  protected static Object getLabelValue(String strLabel)
  {
    // Inverse of getLabelText: no attribute gives "use the data attribute", an empty one gives "no
    // label".
    if (null == strLabel)
      return DataValueLabelColumnDefinition.DATA_VALUE_USE_DATA_ATTRIBUTE_LIST_ITEM;
    if (strLabel.length() == 0)
      return DataValueLabelColumnDefinition.DATA_VALUE_NO_LABEL_LIST_ITEM;
    return strLabel;
  }

  protected static boolean isEmpty(String str)
  {
    return null == str || str.trim().length() == 0;
  }

  protected static PropertyVetoException validationError(String strKey)
  {
    return new PropertyVetoException(DvtBindingResources.getResource(strKey), null);
  }

  /********************************************************
   ***** Nested classes                               *****
   ********************************************************/

  /**
   * One layer of the layout: an accessor, its edge (0 columns, 1 rows) and its id and label
   * attributes.
   */
  public static class AccessorTypeBindingStorage
  {
    public AccessorTypeBindingStorage(AccessorDefinition accDef, int nEdge)
    {
      m_accDef = accDef;
      m_nEdge = nEdge;
      // By default the id is the first attribute and the label the first String attribute.
      List<AttributeDefinition> listAttrDefs = ADFmUtils.getAttributeDefinitions(accDef.getStructure());
      for (AttributeDefinition attrDef : listAttrDefs)
      {
        // Example: attributes Id (Integer), Name (String), Price give id Id and label Name. With
        // no String attribute the label is the id; with no attributes both stay null.
        if (null == m_strIdAttribute)
          m_strIdAttribute = attrDef.getName();
        if (null == m_strLabelAttribute && ADFmUtils.isStringType(attrDef.getJavaTypeString()))
          m_strLabelAttribute = attrDef.getName();
      }
      if (null == m_strLabelAttribute)
        m_strLabelAttribute = m_strIdAttribute;
    }

    public AccessorDefinition m_accDef;
    public int m_nEdge;
    public String m_strIdAttribute;
    public String m_strLabelAttribute;
  }

  /**
   * The row of a layer in the layout: accessor, id attribute, label attribute, location. It
   * holds the row of the next layer.
   */
  public class HierLayoutRow extends DvtRow
  {
    public HierLayoutRow(List<ColumnDefinition> columns, AccessorTypeBindingStorage layer)
    {
      super(columns, null, getLayoutCollection());
      m_layer = layer;
    }

    public AccessorTypeBindingStorage getLayer()
    {
      return m_layer;
    }

    /**
     * @return the row of the next layer, if any.
     */
    public List getItems()
    {
      return m_listChildren;
    }

    public Object getValue(int nColumn)
    {
      switch (nColumn)
      {
        case 0:
          return m_layer.m_accDef.getName();
        case 1:
          return m_layer.m_strIdAttribute;
        case 2:
          return m_layer.m_strLabelAttribute;
        case 3:
          return 0 == m_layer.m_nEdge ? COLUMN_LIST_ITEM : ROW_LIST_ITEM;
        default:
          return null;
      }
    }

    /**
     * Writes the change into the binding at once.
     */
    public void setValue(int nColumn, Object value)
    {
      // A null choice changes nothing. Column 0, the accessor, follows the path and is never set
      // here.
      if (null == value)
        return;
      if (1 == nColumn || 2 == nColumn)
      {
        if (1 == nColumn)
          m_layer.m_strIdAttribute = value.toString();
        else
          m_layer.m_strLabelAttribute = value.toString();
        updateBinding();
        fireHierBindPanelModelChangeEvent(new HierarchyBindPanelModelChangeEvent(HierBindPanelModel.this,
          HierarchyBindPanelModelChangeEvent.EVENT_TYPE_LAYOUT_ID));
      }
      else if (3 == nColumn && value instanceof ListItem)
      {
        setLayoutLocation(m_layer, (ListItem)value);
        // setLayoutLocation only stores the edge, so applyLayout must show it, write it and tell
        // the listeners.
        applyLayout(true, true);
      }
    }

    public ArrayList<Object> getChoices(int nColumn)
    {
      ArrayList<Object> arChoices = new ArrayList<Object>();
      if (1 == nColumn || 2 == nColumn)
      {
        for (AttributeDefinition attrDef : ADFmUtils.getAttributeDefinitions(m_layer.m_accDef.getStructure()))
          arChoices.add(attrDef.getName());
      }
      else if (3 == nColumn)
      {
        arChoices.add(COLUMN_LIST_ITEM);
        arChoices.add(ROW_LIST_ITEM);
      }
      return arChoices;
    }

    private final AccessorTypeBindingStorage m_layer;
    private final List m_listChildren = new ArrayList();
  }

  /**
   * The layout's rows, found by their depth.
   */
  protected class LayoutCollection extends DvtCollection
  {
    public LayoutCollection(List<ColumnDefinition> columns)
    {
      super(columns);
    }

    /**
     * Layers come from the accessor path, not from new rows.
     */
    protected Object createRowObject()
    {
      return null;
    }

    /**
     * @return the row of the layer at this depth, or null.
     */
    public DvtRow getRow(int nRow)
    {
      List listRows = getItems();
      // Layout rows nest as a chain with one row per level, so depth n is reached by taking the
      // only row n times. Example: nRow 2 is the row two levels below the start accessor's row.
      for (int i = 0; listRows != null && !listRows.isEmpty(); i++)
      {
        HierLayoutRow row = (HierLayoutRow)listRows.get(0);
        if (i == nRow)
          return row;
        listRows = row.getItems();
      }
      return null;
    }
  }

  /**
   * A typed data value: a value attribute of the data accessor and its label.
   */
  protected class DataValueRow extends DvtRow
  {
    public DataValueRow(DvtCollection collection, String strAttribute, Object objLabel)
    {
      super(collection.getColumnDefinitions(), null, collection);
      m_strAttribute = strAttribute;
      m_objLabel = objLabel;
    }

    public Object getValue(int nColumn)
    {
      return 0 == nColumn ? m_strAttribute : 1 == nColumn ? m_objLabel : null;
    }

    /**
     * Writes the change into the binding at once.
     */
    public void setValue(int nColumn, Object value)
    {
      // A null attribute stays null; writeTypeBindings then writes no item for it, and
      // validateModel rejects the row.
      if (0 == nColumn)
        m_strAttribute = value != null ? value.toString() : null;
      else if (1 == nColumn)
        m_objLabel = value;
      else
        return;
      updateBinding();
      fireHierBindPanelModelChangeEvent(new HierarchyBindPanelModelChangeEvent(HierBindPanelModel.this,
        HierarchyBindPanelModelChangeEvent.EVENT_TYPE_DATA_VALUES));
    }

    public ArrayList<Object> getChoices(int nColumn)
    {
      return 0 == nColumn ? new ArrayList<Object>(getDataAttributeNames()) : null;
    }

    protected String m_strAttribute;
    protected Object m_objLabel;
  }

  /**
   * The typed data values; a new row takes the first data attribute not used yet.
   */
  protected class DataValuesCollection extends DvtCollection
  {
    public DataValuesCollection(List<ColumnDefinition> columns)
    {
      super(columns);
    }

    protected Object createRowObject()
    {
      // getDataAttributeNames returns a new list, so removing names here touches nothing else.
      // Example: attributes A, B, C with rows for A and C give a new row for B; with all of them
      // used, the new row has no attribute.
      List<String> listUnused = getDataAttributeNames();
      for (Object objRow : getItems())
        listUnused.remove(((DvtRow)objRow).getValue(0));
      return new DataValueRow(this, listUnused.isEmpty() ? null : listUnused.get(0),
                              DataValueLabelColumnDefinition.DATA_VALUE_USE_DATA_ATTRIBUTE_LIST_ITEM);
    }

    public Item createItem()
    {
      Item item = super.createItem();
      // The binding is rewritten only after the superclass has made the row, so the new data value
      // is written too.
      updateBinding();
      fireHierBindPanelModelChangeEvent(new HierarchyBindPanelModelChangeEvent(HierBindPanelModel.this,
        HierarchyBindPanelModelChangeEvent.EVENT_TYPE_DATA_VALUES));
      return item;
    }

    public void delete(Item[] items)
    {
      super.delete(items);
      // Rewritten after the rows are gone, so their data items leave the binding.
      updateBinding();
      fireHierBindPanelModelChangeEvent(new HierarchyBindPanelModelChangeEvent(HierBindPanelModel.this,
        HierarchyBindPanelModelChangeEvent.EVENT_TYPE_DATA_VALUES));
    }
  }

  /**
   * Layout location choices; the list item id is the edge.
   */
  protected static final ListItem COLUMN_LIST_ITEM =
    new ListItem(0, DvtBindingResources.getResource("PIVOTTABLE_COLUMNS_DISPLAY_LABEL"));
  protected static final ListItem ROW_LIST_ITEM =
    new ListItem(1, DvtBindingResources.getResource("PIVOTTABLE_ROWS_DISPLAY_LABEL"));

  /**
   * Element and attribute names of the layout in the data map.
   */
  protected static final String ELEM_NODE_DEFINITION = "nodeDefinition";
  protected static final String ATTR_EDGE = "edge";
  protected static final String ATTR_CHILD_ACCESSOR = "childAccessor";
  protected static final String ATTR_TYPE = "type";
  protected static final String ATTR_VALUE = "value";
  protected static final String ATTR_LABEL = "label";
  /**
   * "label" and "value" are both attribute names and item types; they do not clash because item
   * types are only compared with the type attribute's value.
   */
  protected static final String ITEM_ID = "id";
  protected static final String ITEM_LABEL = "label";
  protected static final String ITEM_DATA = "data";
  protected static final String ITEM_NAME = "name";
  protected static final String ITEM_VALUE = "value";

  protected CtrlCubicHier m_ctrlCubicHier;
  protected CubicHierEditor m_editor;
  protected BindingUiContext m_hBindingUiContext;
  protected BasePanel m_datasourcePickerPanel;
  protected AccessorDefinition m_layoutStartAccDef;
  protected AccessorDefinition m_rootAccDef;
  /**
   * 1 typed attributes, 2 name/value pairs.
   */
  protected int m_nHierDataValueType = 1;
  protected String m_strDataValueAttribute;
  protected String m_strDataValueTypeAttribute;
  protected final ArrayList<AccessorTypeBindingStorage> m_arLayers = new ArrayList<AccessorTypeBindingStorage>();
  protected DvtCollection m_layoutCollection;
  protected CollectionPanelDecorator m_layoutDecorator;
  protected DvtCollection m_dataValuesCollection;
  protected CollectionPanelDecorator m_dataValuesDecorator;
  private final List<CubicHierTypeBinding> m_listTypeBindings = new ArrayList<CubicHierTypeBinding>();
  private boolean m_bRemoveReadTypeBindings = false;
  private final List<HierarchyBindPanelModelChangeListener> m_listListeners =
    new ArrayList<HierarchyBindPanelModelChangeListener>();
}
