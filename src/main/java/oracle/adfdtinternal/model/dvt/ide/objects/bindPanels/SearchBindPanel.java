/*
 * Drives the design-time editor for a search component. It reads a model provider and a root
 * element from the binding UI context and shows two tables: one of result columns, and one that
 * maps the chosen operation's parameters to result attributes. initialize() must run first; it
 * builds both tables and the operation combo box and leaves no operation selected. populate()
 * rebuilds that state from existing markup, and commit() creates page-definition bindings through
 * configurePageDef before writing facets, a searchResults element and setPropertyListener elements
 * under the root. getAllRules() supplies the single node rule for the hierarchy control binding.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.CreateContext;
import oracle.adfdt.model.binding.IteratorBuilder;
import oracle.adfdt.model.datacontrols.AdapterMethodOperationDefinition;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlAction;
import oracle.adfdt.model.objects.CtrlAttrs;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.MethodIteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.creator.CreatorInfo;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.dvt.datapresdt.dnd.SearchModelProvider;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ComboColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtCollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtRow;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.DvtTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.SearchColumnDefinitionBasedItem;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.SearchColumnDefinitionCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.SearchTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TextColumnDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.adfdtinternal.model.ide.jdev.JdevDesignTimeContext;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.xml.model.XmlContext;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.DataControlDefinition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.OperationDefinition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.javatools.ui.Colors;
import oracle.jbo.server.util.JboNamedData;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SearchBindPanel
  extends BasePanel
{
  /**
   * Root component element, taken from "RootNode" in the binding UI context; populate reads it
   * back and commit writes attributes and children into it.
   */
  private Element _root;
  /**
   * Search model provider, taken from "Model_Provider"; its getIsEJB() flag picks the branch in
   * attribute lookup, operation lookup, rule naming and page-definition setup.
   */
  private SearchModelProvider _modelProvider = null;
  private CollectionSummaryPanel _collectionPanel;
  private JComboBox _comboBox;
  private DefaultComboBoxModel _valuecomboBoxModel;
  /**
   * Column collection behind _collectionPanel, assigned by initCollectionPanel; populate replaces
   * its items with ones matched from markup.
   */
  private SearchColumnDefinitionCollection _definitionCollection;
  /**
   * Parameter-to-result mapping table; it must be assigned before the combo box reset at the end
   * of initialize, because the combo listener dereferences it.
   */
  private AnchorCollection _collection;
  /**
   * Currently selected operation, set only by AnchorCollection.setSelectedOperation for a non-null
   * holder; commit writes nothing while it is null.
   */
  private OperationDefinitionHolder _odh;
  /**
   * Column model bindings from the provider; stays null when no provider is present.
   */
  private Collection<ADFColumnModelProvider> _columnModelProviders;

  public SearchBindPanel()
  {
    this(null);
  }

  public SearchBindPanel(ControlBinding cb)
  {
    super(cb);
  }

  @Override
  public void initialize()
  {
    // Without a UI context the provider and root stay null.
    if (this.m_hBindingUiContext != null)
    {
      this._modelProvider = ((SearchModelProvider)getBindingUiContext().get("Model_Provider"));
      this._root = ((Element)getBindingUiContext().get("RootNode"));
    }
    //If _modelProvider is null, get all Attributes by calling getAttributeDefinitionList(), and _columnModelProviders remains null
    //Otherwise keep the provider's uninitialized column model bindings in _columnModelProviders
    if (_modelProvider != null) {
      _columnModelProviders = _modelProvider.getUninitializedColumnModelBindings();
    }else{
      getAttributeDefinitionList();
    }
    // Five children are added below in a fixed order (stamp hint, column panel, anchor hint,
    // operation row, mapping table); the 5 x 1 grid built at the end depends on that count.
    setLayout(new SpringLayout());
    JLabel stampInstruction =
      new JLabel(DvtBindingResources.getResource("SEARCH_STAMP_INSTRUCTION"));
    stampInstruction.setForeground(Colors.HINT_TEXT);
    add(stampInstruction);

    // initCollectionPanel reads _modelProvider, _root and _columnModelProviders, so it must run
    // after they are set above; it also assigns _definitionCollection.
    this._collectionPanel = initCollectionPanel();
    this._collectionPanel.setMinimumSize(new Dimension(300, 100));
    this._collectionPanel.setPreferredSize(new Dimension(400, 150));
    this._collectionPanel.setMaximumSize(new Dimension(500, 200));
    add(this._collectionPanel);

    JPanel anchorInstruction = new JPanel(new SpringLayout());

    JPanel header =
      GuiUtils.createDottedLine(DvtBindingResources.getResource("SEARCH_HIERARCHY_SYNCHRONIZATION"));
    anchorInstruction.add(header);

    MultiLineLabel ml = new MultiLineLabel();
    ml.setTextWrapper(WordWrapper.getTextWrapper());
    String anchorText =
      DvtBindingResources.getResource("SEARCH_ANCHOR_INSTRUCTION");
    ml.setText(anchorText);
    ml.setForeground(Colors.HINT_TEXT);
    anchorInstruction.add(ml);
    // Lays out two rows in one column: the dotted header above the wrapped instruction.
    GuiUtils.makeCompactGrid(anchorInstruction, 2, 1, 0, 10, 0, 0);
    add(anchorInstruction);

    JPanel comboBoxPanel = new JPanel(new SpringLayout());

    // Only operations that take parameters are listed, so each entry yields at least one mapping
    // row.
    List<OperationDefinitionHolder> operations = getOperations();
    this._comboBox = new JComboBox(operations.toArray());
    this._comboBox.setAutoscrolls(true);
    // The listener fires on each selection change and rebuilds the mapping rows from the selected
    // operation's parameters.
    this._comboBox.addActionListener(new AnchorComboBoxListener());
    this._comboBox.setMinimumSize(new Dimension(300, 20));
    this._comboBox.setPreferredSize(new Dimension(400, 20));
    this._comboBox.setMaximumSize(new Dimension(500, 20));

    JLabel operationLabel =
      GuiUtils.createLabelFor("SEARCH_OPERATION", this._comboBox);
    comboBoxPanel.add(operationLabel);
    comboBoxPanel.add(this._comboBox);
    // One row, two columns: the label beside the combo box.
    GuiUtils.makeCompactGrid(comboBoxPanel, 1, 2, 0, 0, 5, 0);
    add(comboBoxPanel);

    // Column 0 shows the parameter name read-only; column 1 holds the chosen result attribute.
    // This matches AnchorRow's column indices and the decorator's single editable column.
    List columns = new ArrayList();
    TextColumnDefinition paramColumn = new TextColumnDefinition();
    paramColumn.setColumnName(DvtBindingResources.getResource("SEARCH_HIERARCHY_PARAMETER"));
    paramColumn.setAttributeName("param");
    paramColumn.setEditable(false);
    columns.add(paramColumn);

    Object[] attributeDefinitions = null;
    // EJB providers take result-attribute choices from the provider's structure definition;
    // otherwise the inherited helpers supply them.
    boolean isEJB = this._modelProvider.getIsEJB();
    if (isEJB)
    {
      attributeDefinitions = getEJBAttributeDefinitions();
      this._valuecomboBoxModel =
        new DefaultComboBoxModel<Object>(getEJBMembers());
    }
    else
    {
      attributeDefinitions = getAttributeDefinitions();
      this._valuecomboBoxModel = new DefaultComboBoxModel(getMembers());
    }

    ComboColumnDefinition varColumn =
      new ComboColumnDefinition(this._valuecomboBoxModel,
                                attributeDefinitions);
    varColumn.setColumnName(DvtBindingResources.getResource("SEARCH_RESULTS_ATTRIBUTE"));
    varColumn.setAttributeName("results");
    columns.add(varColumn);

    AnchorCollection collection = new AnchorCollection(columns);

    // The decorator turns off new, edit and reorder, so rows come only from the selected
    // operation's parameters.
    AnchorTableDecorator decor = new AnchorTableDecorator(columns);
    AnchorSummaryPanel themeTable =
      new AnchorSummaryPanel(collection, decor);
    themeTable.setMinimumSize(new Dimension(300, 100));
    themeTable.setPreferredSize(new Dimension(400, 200));
    themeTable.setMaximumSize(new Dimension(500, 300));
    add(themeTable);

    //For the bind Panel that holds the above attribute and operation
    setMinimumSize(new Dimension(300, 300));
    setPreferredSize(new Dimension(600, 500));
    setMaximumSize(new Dimension(900, 700));
    // Five rows by one column, one row for each child added above.
    GuiUtils.makeCompactGrid(this, 5, 1, 5, 5, 5, 5);

    this._collection = collection;

    // When operations exist, the combo box starts with the first one selected, so this change
    // fires the listener with a null item and clears the mapping rows. _odh stays unset, so commit
    // does nothing until the user picks an operation.
    this._comboBox.setSelectedIndex(-1);
  }

  public void populate()
  {
    String namespace = "http://xmlns.oracle.com/dss/adf/faces";

    String str = null;
    NodeList nodeList = null;
    Element element = null;
    Element parentElement = null;
    ADFColumnModelProvider foundColProvider = null;

    // Used to look up which widgets fit each matched attribute.
    CreationContext creationContext =
      (CreationContext)this.m_hBindingUiContext.get("Creation Context");

    //Populate columns
    nodeList = _root.getElementsByTagName("panelGroupLayout");
    // Only the first panelGroupLayout under the root is read, which is the one commit places in
    // the content facet; every descendant ("*") of it is compared by its value attribute.
    parentElement = (Element)nodeList.item(0);
    List initialItems = new ArrayList();
    NodeList children = parentElement.getElementsByTagName("*");
    for (int i = 0; i < children.getLength(); i++)
    {
      element = (Element)children.item(i);
      str = element.getAttribute("value");

      // match() tests containment, so one column value can match several providers and add one
      // item for each.
      for (ADFColumnModelProvider columnModelProvider : _columnModelProviders){
        if (match(str, columnModelProvider))
        {
          Collection<Widget> availableWidgets =
            creationContext.getAvailableWidgets(_modelProvider.getDataControl(),
                                                columnModelProvider.getAttributeDefinition(),
                                                _definitionCollection.getInclusionContexts());

          // The widget is the available one whose creator's local name and namespace equal the
          // element's; when none matches it stays null and is passed as null.
          Widget foundWidget = null;
          for (Widget w : availableWidgets){
            CreatorInfo ci = w.getCreator();
            if (ci.getLocalName().equals(element.getLocalName()) &&
                ci.getNamespace().equals(element.getNamespaceURI())){
              foundWidget = w;
              break;
            }
          }

          SearchColumnDefinitionBasedItem item =
            new SearchColumnDefinitionBasedItem(this.m_hBindingUiContext.getADFDesignTimeContext(),
                                                creationContext,
                                                (SearchModelProvider)this.m_hBindingUiContext.get("Model_Provider"),
                                                this._columnModelProviders,
                                                columnModelProvider,
                                                this._definitionCollection,
                                                (Map)this.m_hBindingUiContext.get("Properties"),
                                                this._root.getOwnerDocument(),
                                                this._root, null,   
                                                "http://xmlns.oracle.com/dss/adf/faces",
                                                ADFCollectionPanelDecorator.DEFAULT_LABEL_MARKER,
                                                foundWidget);
          initialItems.add(item);
        }
      }
    }

    // Replaces the empty item list set in initCollectionPanel.
    this._definitionCollection.setItems(initialItems);

    //Populate Search Parameters & Results selection
    Element setPropertyListener = null;
    NodeList setPropertyListeners = null;
    String toAttr = null;
    String fromAttr = null;
    String prefix = null;
    String resultRow = null;
    setPropertyListeners =
        this._root.getElementsByTagName("setPropertyListener");
    // Only the first setPropertyListener is read back, so only one parameter mapping is restored.
    setPropertyListener = (Element)setPropertyListeners.item(0);

    toAttr = setPropertyListener.getAttribute("to");
    prefix = "#{bindings.";
    // Strips "#{bindings." and everything from the last dot, e.g. "#{bindings.deptId.inputValue}"
    // gives "deptId".
    toAttr =
        toAttr.substring(prefix.length(), toAttr.lastIndexOf("."));
    fromAttr = setPropertyListener.getAttribute("from");
    parentElement =
        (Element)setPropertyListener.getParentNode();
    // The listener's parent carries the row variable, so the prefix follows whatever var commit
    // wrote ("resultRow"); e.g. "#{resultRow.DepartmentId}" gives "DepartmentId".
    resultRow = parentElement.getAttribute("var");
    prefix = "#{" + resultRow + ".";
    fromAttr =
        fromAttr.substring(prefix.length(), fromAttr.lastIndexOf("}"));


    // Selects the first operation whose first parameter name equals the recovered "to" name; the
    // selection fires the listener, which rebuilds the rows read below.
    for (int i = 0; i < this._comboBox.getItemCount(); i++)
    {
      OperationDefinitionHolder odh =
          (OperationDefinitionHolder)this._comboBox.getItemAt(i);
      ParameterDefinition param =
          (ParameterDefinition)odh.getParameters().get(0);
      if (param.getName().equals(toAttr))
      {
        this._comboBox.setSelectedIndex(i);
        break;
      }
    }

    // Row 0 belongs to the operation's first parameter, the one matched above; only column 1 is
    // restored.
    AnchorRow row = (AnchorRow)this._collection.getRow(0);
    row.setValue(1, fromAttr);
  }

  /**
   * Containment rather than equality, so "#{row.DeptName}" matches both an attribute "Dept" and an
   * attribute "DeptName".
   */
  private boolean match(String value, ADFColumnModelProvider cmp){
    //Matches when the value expression contains the attribute name
    String name = cmp.getAttributeDefinition().getName();
    return value.contains(name);
  }

  public CtrlHierTypeBinding[] getAllRules()
  {
    // Builds the one rule from a fresh nodeDefinition element in the uimodel namespace,
    // initialized against the control binding's transaction manager before its attributes are set.
    CtrlHierTypeBinding newRule =
      ((CtrlHier)this.m_controlBinding).createJUDTCtrlHierTypeBindingClass();

    //Create NodeDefinition Element
    Element element =
      this.m_controlBinding.getOwnerDocument().createElementNS("http://xmlns.oracle.com/adfm/uimodel",
                                                               "nodeDefinition");
    newRule.initializeFromElement(this.m_controlBinding.getTransactionManager(),
                                  element);

    if (!this.m_controlBinding.getNameSpaceUrl().equals(this.m_controlBinding.getNameSpaceUrl()))
    {
      newRule.saveNameSpace();
    }

    // The view definition name is the provider's structure for EJB and the iterator's definition
    // otherwise, the same split used for the attribute names.
    String sdFullName = "";
    if (this._modelProvider.getIsEJB()){
        sdFullName = this._modelProvider.getStructureDefinition().getFullName();
    }else{
      sdFullName = getControlBinding().getIteratorBinding().getDefinition().getFullName();
    }
    newRule.setViewDefName(sdFullName);
    // The rule's Name is the provider's search operation, not the operation selected in the combo
    // box.
    newRule.setXMLAttribute("Name", this._modelProvider.getOperationDefinition().getName());
    newRule.setAttrNames(getAttributeNames());

    return new CtrlHierTypeBinding[] { newRule };
  }

  /**
   * Copies the attribute names in list order, so the rule's attribute order follows
   * getAttributeDefinitionList.
   */
  private String[] getAttributeNames()
  {

    List<AttributeDefinition> list = getAttributeDefinitionList();
    String[] result = new String[list.size()];
    for (int i = 0; i < list.size(); i++)
    {
      result[i] = list.get(i).getName();
    }
    return result;
  }

  /**
   * For EJB, the attributes come from the provider's structure; otherwise they come from the
   * definition behind the iterator binding.
   */
  protected List<AttributeDefinition> getAttributeDefinitionList()
  {
    if (this._modelProvider.getIsEJB()){
      return ADFmUtils.getAttributeDefinitions(this._modelProvider.getStructureDefinition(),
                                               true);
    }
    return ADFmUtils.getAttributeDefinitions(getDefinition(getIteratorBinding()),
                                             true);

  }

  /**
   * Prepares the page definition for commit and returns {search action id, result listener action
   * id, search value binding id}, the order commit indexes into. It sets the range size and a
   * unique control id, creates variables for the search parameter and for the selected operation's
   * first parameter, rewrites their action parameters, adds two input-value bindings and, for EJB,
   * swaps the iterator.
   */
  private String[] configurePageDef(ADFDesignTimeContext dtContext)
  {
    ControlBinding cb = getControlBinding();
    IteratorBinding ib = cb.getIteratorBinding();

    StructureDefinition sd = this._modelProvider.getStructureDefinition();
    PageDefinition pageDef = cb.getBindingContainer();

    // Twenty-five rows per range; commit's fetchSize expression reads this rangeSize back.
    ib.setRangeSize(25);

    // Generate a unique ID
    String idName = sd.getName();
    // Based on the structure name, with a numeric suffix added when that id is already taken.
    idName = generateUniqueId(pageDef, idName);
    try{
      cb.setId(idName);
    }catch (PropertyVetoException e){
      // A vetoed id change is only printed, and configuration goes on.
      e.printStackTrace();
    }

    CreateContext ctx = new CreateContext(getControlBinding().getDesigntimeContext(),
                     getControlBinding().getDataControl(),
                     pageDef);

    JdevDesignTimeContext modelContext =
      (JdevDesignTimeContext)getControlBinding().getDesigntimeContext();
    JdevDesignTimeContext.disableBindingEditors();

    //Create variable for search operation parameter
    String searchResultsParameterName =
      IteratorBuilder.getInstance().createVariableForParameter(ctx,
                                                               this._modelProvider.getOperationDefinition(),
                                                               this._modelProvider.getParameterDefinition());

    //Create variable for result listener parameter
    OperationDefinition od = this._odh._od;
    // Takes the selected operation's first parameter; _odh is non-null here because commit checks
    // it, and listed operations always have a parameter.
    ParameterDefinition pd =
      (ParameterDefinition)od.getOperationParameters().iterator().next();
    String resultListenerParameterName =
      IteratorBuilder.getInstance().createVariableForParameter(ctx, od, pd);

    //Find action bindings ids for search and result listener
    int searchResultsIndex = searchResultsParameterName.indexOf("_");
    int resultListenerIndex = resultListenerParameterName.indexOf("_");

    String searchResultsActionId =
      searchResultsParameterName.substring(0, searchResultsIndex);
    String resultListenerActionId = 
      resultListenerParameterName.substring(0, resultListenerIndex);
    String searchResultsParameterShortName = searchResultsParameterName.substring(searchResultsIndex + 1,
                                                                             searchResultsParameterName.length());
    String resultListenerParameterShortName = resultListenerParameterName.substring(resultListenerIndex + 1,
                                                                             resultListenerParameterName.length());

    CtrlAction searchResultsAction =
      (CtrlAction)pageDef.findControlBinding(searchResultsActionId);
    // Both action bindings found by those ids get their parameter value rewritten by
    // modifyActionNamedData.
    modifyActionNamedData(searchResultsAction, searchResultsParameterShortName);

    CtrlAction resultListenerAction =
      (CtrlAction)pageDef.findControlBinding(resultListenerActionId);
    modifyActionNamedData(resultListenerAction, resultListenerParameterShortName);

    //Create InputValue binding for search results
    HashMap searchResultsInitValues = new HashMap();
    searchResultsInitValues.put("IterBinding", "variables");
    String candidateSearchResultsId=this._modelProvider.getParameterDefinition().getName();
    candidateSearchResultsId=generateUniqueId(pageDef, candidateSearchResultsId);
    searchResultsInitValues.put("id", candidateSearchResultsId);  

    CtrlAttrs searchResultsAttrs =
      (CtrlAttrs)pageDef.createControlBinding("DCDefaultControl",
                                              searchResultsInitValues);
      Collection searchResultsAttrNames = new Vector();
      // The binding's single attribute name is the full variable name, prefix included.
      searchResultsAttrNames.add(searchResultsParameterName);
      searchResultsAttrs.initializeFromDefinition(getControlBinding().getDataControl(),
                                                  this._modelProvider.getParameterDefinition(),
                                                  searchResultsAttrNames);

    pageDef.addControlBinding(searchResultsAttrs);

    //Create InputValue binding for Result Listener
    HashMap resultListenerInitValues = new HashMap();
    resultListenerInitValues.put("IterBinding", "variables");
    // Same pattern for the result listener parameter, with its own unique id.
    String candidateResultListenerId=pd.getName();
    candidateResultListenerId=generateUniqueId(pageDef, candidateResultListenerId);
    resultListenerInitValues.put("id", candidateResultListenerId);  

    CtrlAttrs resultListenerAttrs =
      (CtrlAttrs)pageDef.createControlBinding("DCDefaultControl",
                                              resultListenerInitValues);
      Collection resultListenerAttrNames = new Vector();
      resultListenerAttrNames.add(resultListenerParameterName);
      resultListenerAttrs.initializeFromDefinition(getControlBinding().getDataControl(),
                                                   pd,
                                                   resultListenerAttrNames);

    pageDef.addControlBinding(resultListenerAttrs);

    // EJB search results need a method iterator in place of the plain one.
    if (this._modelProvider.getIsEJB())
    {
      configureEJBPageDef(pageDef);
    }

    return new String[] { searchResultsActionId, resultListenerActionId, candidateSearchResultsId };
  }

  /**
   * Removes the control binding's iterator and adds a method iterator from the provider, giving it
   * the old iterator's id and data control name.
   */
  private void configureEJBPageDef(PageDefinition pageDef){
    IteratorBinding oldIterBinding = getControlBinding().getIteratorBinding();
    pageDef.removeIteratorBinding(oldIterBinding);
    MethodIteratorBinding ib =
        this._modelProvider.createMethodIteratorBinding(oldIterBinding.getId());
    ib.setDataControlName(oldIterBinding.getDataControlName());
    pageDef.addIterator(ib);
  }

  @Override
  public void cleanUp()
  {
  }

  @Override
  public void reset()
  {
  }

  public void commit()
  {
    //Builds under the root element:
    //
    //<f:facet name="end">
    //  <af:commandLink text="Advanced"/>
    //</f:facet>
    //<searchResults var="resultRow">
    //  <af:setPropertyListener/> one per parameter mapping
    //  <f:facet name="content">
    //    <af:panelGroupLayout layout="horizontal"/>
    //  </f:facet>
    //</searchResults>
    ADFDesignTimeContext dtContext = this.m_hBindingUiContext.getADFDesignTimeContext();
    // Without a selected operation nothing is written: no bindings and no markup.
    if (this._odh == null)
    {
      return;
    }
    // configurePageDef must run first: it creates the action and attribute bindings and returns
    // their ids as {search action, result listener action, search value binding}, which the EL
    // expressions below refer to.
    String[] actionNames = configurePageDef(dtContext);
    String searchActionName = actionNames[0];
    String resultListenerName = actionNames[1];
    String namespace = this._root.getNamespaceURI();
    String afNamespace = "http://xmlns.oracle.com/adf/faces/rich";
    String fNamespace = "http://java.sun.com/jsf/core";

    // E.g. with returned ids {"findDept", "setDept", "term"}, value becomes
    // "#{bindings.term.inputValue}" and actionListener becomes "#{bindings.findDept.execute}".
    String searchValue = "#{bindings.";
    searchValue += actionNames[2];
    searchValue += ".inputValue}";

    String searchActionListener = "#{bindings.";
    searchActionListener += searchActionName;
    searchActionListener += ".execute}";

    //<searchForm> Element
    this._root.setAttribute("value", searchValue);
    this._root.setAttribute("actionListener", searchActionListener);
    // Element ids come from the design-time context so they are unique within the view.
    this._root.setAttribute("id", dtContext.generateUniqueIdForView("search"));

    //<f:facet> Element
    Element facet =
      this._root.getOwnerDocument().createElementNS(fNamespace, "facet");
    this._root.appendChild(facet);
    facet.setAttribute("name", "end");

    //<af:commandLink> Element
    Element commandLink =
      this._root.getOwnerDocument().createElementNS(afNamespace, "commandLink");
    facet.appendChild(commandLink);
    commandLink.setAttribute("text", "Advanced");

    //<searchResults> Element
    String bindingId = this.getControlBinding().getId();
    Element searchResults =
      this._root.getOwnerDocument().createElementNS(namespace,
                                                    "searchResults");
    this._root.appendChild(searchResults);
    searchResults.setAttribute("id", dtContext.generateUniqueIdForView("searchResults"));

    String searchResultsValue = "#{bindings.";
    searchResultsValue += bindingId;
    searchResultsValue += ".collectionModel}";

    String searchResultsEmptyText = "#{bindings.";
    searchResultsEmptyText += bindingId;
    searchResultsEmptyText +=
        ".viewable ? 'No data to display.' : 'Access Denied.'}";

    String searchResultsFetchSize = "#{bindings.";
    searchResultsFetchSize += bindingId;
    searchResultsFetchSize += ".rangeSize}";

    String resultListener = "#{bindings.";
    resultListener += resultListenerName;
    resultListener += ".execute}";

    searchResults.setAttribute("value", searchResultsValue);
    searchResults.setAttribute("emptyText", searchResultsEmptyText);
    searchResults.setAttribute("fetchSize", searchResultsFetchSize);
    searchResults.setAttribute("resultListener", resultListener);
    // "resultRow" must match the "#{resultRow." prefix written into each setPropertyListener
    // below; populate reads this var back.
    searchResults.setAttribute("var", "resultRow");

    //<af:setPropertyListener> elements
    String param;
    String value;
    AnchorRow row = null;
    // One setPropertyListener is written for each anchor row, copying the chosen result attribute
    // into the parameter's variable binding. Rows without a value set in column 1 are skipped.
    for (Object o : this._collection.getItems())
    {
      row = (AnchorRow)o;
      if (row._value == null)
      {
        continue;
      }
      param = row._param.getName();
      value = row._value.toString();
      Element setPropertyListener =
        this._root.getOwnerDocument().createElementNS(afNamespace,
                                                      "setPropertyListener");
      searchResults.appendChild(setPropertyListener);
      setPropertyListener.setAttribute("type", "action");
      // E.g. parameter "deptId" mapped to "DepartmentId" gives from "#{resultRow.DepartmentId}"
      // and to "#{bindings.deptId.inputValue}".
      setPropertyListener.setAttribute("from", "#{resultRow." + value + "}");
      setPropertyListener.setAttribute("to",
                                       "#{bindings." + param + ".inputValue}");
    }

    //<f:facet> Element
    facet = this._root.getOwnerDocument().createElementNS(fNamespace, "facet");
    facet.setAttribute("name", "content");
    searchResults.appendChild(facet);

    //Create PanelGroupLayout Element.
    Element panelGroupLayout =
      this._root.getOwnerDocument().createElementNS(afNamespace,
                                                    "panelGroupLayout");
    panelGroupLayout.setAttribute("layout", "horizontal");

    //Append the PanelGroupLayout to the facet.
    facet.appendChild(panelGroupLayout);
    // Items commit in collection order into the layout; an exception stops the remaining items and
    // is only printed, so markup already written stays.
    try{
      for (Object o: this._collectionPanel.getCollection().getItems()){ 
        SearchColumnDefinitionBasedItem item =
          (SearchColumnDefinitionBasedItem)o;
        item.setElement(panelGroupLayout);
        item.commit();
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }


  private List<OperationDefinitionHolder> getOperations()
  {
    // Finds the control binding that ranks for the insertion subtree root; a binding reference has
    // to exist, since its iterator is dereferenced next.
    Element parent =
      (Element)this.m_hBindingUiContext.get("InsertionSubtreeRoot");
    Element hvElement = parent;
    XmlContext xmlContext = (XmlContext)this.m_hBindingUiContext.getADFDesignTimeContext().getEnvironmentContext();
    BindingReference bindingReference =
      ADFReferenceUtils.getRankingBindingReference(xmlContext, hvElement);
    ControlBinding binding =
      bindingReference != null ? (ControlBinding)bindingReference.getBinding() :
      null;

    List<OperationDefinitionHolder> operations =
      new Vector<OperationDefinitionHolder>();
    StructureDefinition rootSd =
      binding.getIteratorBinding().getDefinition();
    DefinitionContainer accessors = rootSd.getAccessorDefinitions();

    NodeList elements = hvElement.getElementsByTagName("node");
    // The iterator's structure sits under an accessor, and that accessor's operations are the
    // candidates.
    AccessorDefinition accessor = (AccessorDefinition)rootSd.getDefinitionParent();

    addOperations(accessor, operations);

    return operations;
  }

  /**
   * Linear search for the accessor whose structure full name equals the node's "type" attribute;
   * returns null when none matches.
   */
  private AccessorDefinition findAccessorDefinition(DefinitionContainer accessors,
                                                    Element node)
  {
    Iterator iterator = accessors.iterator();
    while (iterator.hasNext())
    {
      AccessorDefinition ad = (AccessorDefinition)iterator.next();
      StructureDefinition sd = ad.getStructure();
      String fullName = sd.getFullName();
      String nodeName = node.getAttribute("type");
      if (fullName.equals(nodeName))
      {
        return ad;
      }
    }
    return null;
  }

  private void addOperations(AccessorDefinition ad,
                             List<OperationDefinitionHolder> list)
  {

    if (this._modelProvider.getIsEJB())
    {
      // For EJB, walks up from the accessor twice to the data control definition and scans the
      // operations of its root structure.
      NamedDefinition accessorParent =
        (NamedDefinition)ad.getDefinitionParent();
      DataControlDefinition dcDef =
        (DataControlDefinition)accessorParent.getDefinitionParent();
      StructureDefinition rootSd =
        (StructureDefinition)dcDef.getStructure();
      DefinitionContainer dc =
        (DefinitionContainer)rootSd.getOperationDefinitions();
      Iterator iterator = dc.iterator();
      while (iterator.hasNext())
      {
        // Every operation in that container is cast to the adapter type, so any other kind would
        // throw here.
        AdapterMethodOperationDefinition od =
          (AdapterMethodOperationDefinition)iterator.next();
        ParameterDefinition odReturn = od.getOperationReturnType();
        //Skip operations with no parameters, with no return (void)
        //or whose return type is not the accessor's type
        if ((!od.getOperationParameters().isEmpty()) &&
           (odReturn!=null) &&
            (odReturn.getFullName().equals(ad.getFullName())))
        {
          list.add(new OperationDefinitionHolder(od));
        }
      }
    }
    else
    {
      StructureDefinition collectionStructure =
        ad.getCollectionStructure();
      DefinitionContainer dc =
        collectionStructure.getOperationDefinitions();
      Iterator iterator = dc.iterator();
      while (iterator.hasNext())
      {
        OperationDefinition od = (OperationDefinition)iterator.next();
        // Parameterless operations are dropped, because the mapping rows and configurePageDef both
        // use the first parameter.
        if (!od.getOperationParameters().isEmpty())
        {
          list.add(new OperationDefinitionHolder(od));
        }
      }
    }
  }

  /**
   * The collection starts empty. populate() fills it from the existing panelGroupLayout column
   * elements.
   */
  protected CollectionSummaryPanel initCollectionPanel()
  {
    String namespace = "http://xmlns.oracle.com/dss/adf/faces";

    // The collection gets both the root's parent and the root itself; _columnModelProviders may be
    // null when there is no provider.
    SearchColumnDefinitionCollection defCollection =
      new SearchColumnDefinitionCollection(this.m_hBindingUiContext.getADFDesignTimeContext(),
                                           (CreationContext)this.m_hBindingUiContext.get("Creation Context"),
                                           this._modelProvider,
                                           (Map)this.m_hBindingUiContext.get("Properties"),
                                           this._root.getOwnerDocument(),
                                           this._root.getParentNode(),
                                           this._root,
                                           namespace,
                                           this._columnModelProviders);
    List initialItems = new ArrayList();
    defCollection.setItems(initialItems);
    CollectionSummaryPanel collectionSummaryPanel =
      new CollectionSummaryPanel(defCollection,
                                 new SearchTableDecorator(this.m_hBindingUiContext.getADFDesignTimeContext(),
                                                          defCollection));

    // Kept so populate can fill it and read its inclusion contexts.
    this._definitionCollection = defCollection;
    return collectionSummaryPanel;
  }


  /**
   * Wraps an operation for the combo box; toString supplies the shown name.
   */
  private class OperationDefinitionHolder
  {
    private OperationDefinition _od;

    public OperationDefinitionHolder(OperationDefinition od)
    {
      this._od = od;
    }

    @Override
    public String toString()
    {
      return this._od.getName();
    }

    /**
     * Copies parameters in container order into a new list; populate and the mapping table rely on
     * index 0 being the first parameter.
     */
    public List<ParameterDefinition> getParameters()
    {
      DefinitionContainer dc = this._od.getOperationParameters();
      Iterator iterator = dc.iterator();

      List<ParameterDefinition> list =
        new Vector<ParameterDefinition>();

      while (iterator.hasNext())
      {
        list.add((ParameterDefinition)iterator.next());
      }
      return list;
    }

  } //private class OperationDefinitionHolder


  private class AnchorSummaryPanel
    extends DvtCollectionSummaryPanel
  {
    public AnchorSummaryPanel(AnchorCollection collection,
                              AnchorTableDecorator decor)
    {
      super(collection, decor);
    }

    @Override
    protected void addToButtonBar(Container buttonBar)
    {
      // Sets the button bar's minimum width before the base class fills it.
      buttonBar.setMinimumSize(new Dimension(400, 20));
      super.addToButtonBar(buttonBar);
    }
  }

  private class AnchorCollection
    extends DvtCollection
  {
    /**
     * createRowObject takes no argument, so the parameter for the next row is passed through this
     * field; it keeps the last parameter set.
     */
    private ParameterDefinition _next = null;

    public AnchorCollection(List definitions)
    {
      super(definitions);
    }

    @Override
    protected Object createRowObject()
    {
      return new AnchorRow(getColumnDefinitions(), this._next);
    }

    /**
     * Clears the rows first so that a null selection leaves an empty table; each parameter is then
     * stored in _next just before createItem, giving one row per parameter in order.
     */
    public void setSelectedOperation(SearchBindPanel.OperationDefinitionHolder odh)
    {
      removeAllItems();
      if (odh == null)
      {
        return;
      }
      SearchBindPanel.this._odh = odh;
      List<ParameterDefinition> params = odh.getParameters();
      for (ParameterDefinition param : params)
      {
        this._next = param;
        createItem();
      }
    }
  }

  private class AnchorRow
    extends DvtRow
  {
    private ParameterDefinition _param;
    private Object _value = null;

    public AnchorRow(List definitions, ParameterDefinition param)
    {
      super(definitions, null);
      this._param = param;
      this._value = null;
    }

    /**
     * Column 0 is the parameter name, or an empty string without a parameter; every other column
     * returns the chosen result value.
     */
    public Object getValue(int column)
    {
      if (column == 0)
      {
        if (this._param == null)
        {
          return "";
        }
        return this._param.getName();
      }
      else
      {
        return this._value;
      }
    }

    public void setValue(int column, Object value)
    {
      // Only column 1 is writable; writes to any other column are ignored, so the parameter column
      // never changes.
      if (column == 1)
      {
        this._value = value;
      }
    }

    /**
     * Nothing to do: SearchBindPanel.commit reads each row's fields directly.
     */
    public void commit()
    {
    }
  }

  private class AnchorTableDecorator
    extends DvtTableDecorator
  {
    public AnchorTableDecorator(List columns)
    {
      super(columns);
    }

    public String getSummaryDescription()
    {
      return DvtBindingResources.getResource("SEARCH_PARAMETER_MAPPING");
    }

    public boolean isReorderingSupported()
    {
      return false;
    }

    @Override
    public boolean isNewSupported()
    {
      return false;
    }

    public boolean isEditSupported()
    {
      return false;
    }

    public boolean isColumnEditable(int column)
    {
      // Column 1 alone is editable, matching AnchorRow.setValue.
      return column == 1;
    }

    public boolean isCellEditable(Item item, int column)
    {
      return column == 1;
    }
  }

  private class AnchorComboBoxListener
    implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      JComboBox cb = (JComboBox)e.getSource();
      // A null item, from index -1, empties the table without clearing _odh.
      OperationDefinitionHolder odh =
        (OperationDefinitionHolder)cb.getSelectedItem();
      SearchBindPanel.this._collection.setSelectedOperation(odh);
    }
  }

  /**
   * Result-attribute choices for EJB come from the provider's structure definition.
   */
  private Object[] getEJBAttributeDefinitions()
  {
    StructureDefinition sd = this._modelProvider.getStructureDefinition();
    return ADFmUtils.getAttributeDefinitionsWithEmptySlots(sd,
                                                            0);
  }

  private String[] getEJBMembers()
  {
    // Stays empty when the provider has no structure, leaving the result combo empty.
    String[] result = new String[0];
    StructureDefinition sd = this._modelProvider.getStructureDefinition();
    if (sd != null)
      result = ADFmUtils.getMembers(sd);
    return result;
  }
  
  /**
   * Returns an empty string for a null page definition. Otherwise it appends 1, 2, ... to the
   * original id until one is free, e.g. with "Dept" and "Dept1" taken, it returns "Dept2".
   */
  private String generateUniqueId(PageDefinition pageDef, String id){
    if (pageDef==null) return "";
    int nIndex=1;
    String result=id;
    while (pageDef.isBindingIdTaken(result))
      result=id+nIndex++;
    return result;

  }
  
  /**
   * Prefixes a "${...}" parameter value with bindings, e.g. "${term}" becomes "${bindings.term}".
   * Values already under "${bindings." or not starting with "${" stay as they are. The named
   * parameter must exist in the action's map.
   */
  private void modifyActionNamedData(CtrlAction ctrlAction, String sName){
    JboNamedData nd = 
      (JboNamedData)ctrlAction.getParametersMap().get(sName);
    String value=(String)nd.getValue();
    if (value.startsWith("${")&&!value.startsWith("${bindings.")){
      StringBuilder sb=new StringBuilder(value);
      sb.insert(2, "bindings.");
      ctrlAction.setParameterValue(sName, sb.toString());
    }
  }
}
