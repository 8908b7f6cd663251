/*
 * Builds the binding panel for a hierarchy-viewer component. The user checks nested collections in
 * a tree, picks attributes for up to four zoom levels per collection, and commit writes the result
 * into the component's DOM element. initialize reads the model provider and root element from the
 * binding UI context, builds the tree, and replays the binding's existing type bindings. Every
 * checked node goes through setSelectedCollection, which creates a type binding with addRule,
 * registers its accessor name on the parent's binding, and swaps the right-hand pane between four
 * cached ZoomPanel tabs and an info panel for definitions related through _sdMaster and _sdSlaves.
 * commit walks _rulesOrder, finds or creates a node element per definition, and configNode edits
 * or generates each enabled zoom level's facet; initialize must run first, since _root and
 * _tvModelProvider are only set there.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.creator.CreatorInfo;
import oracle.adfdt.view.common.binding.standalone.Widget;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.adfdt.view.ui.util.InterfaceUtils;
import oracle.adfdtinternal.dvt.datapresdt.dnd.TVModelProvider;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.AttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.ContainerDisableHelper;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TVColumnDefinitionBaseItem;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TVColumnDefinitionCollection;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.TVTableDecorator;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.adfdtinternal.model.ide.meta.bc4j.JUDTViewReferenceRowSetInfo;
import oracle.adfdtinternal.view.rich.binding.FacesBindingUtils;
import oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionBasedItem;
import oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Ide;
import oracle.ide.panels.TitledPanel;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.RichHintLabel;
import oracle.javatools.ui.layout.CenterLayout;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewLink;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Binding panel for ADF Faces HierViz.
 */
public class TVBindPanel extends BasePanel {

  /**
   * Hands the binding to the base panel, from which the tree's root definition and the existing
   * type bindings are later read.
   */
  public TVBindPanel(ControlBinding controlBinding) {
    super(controlBinding);
  }

  public TVBindPanel() {
    super(null);
  }

  /**
  * Returns the full names of the structure definitions that have rules, in the order they were added.
  */
  public List<String> getRulesSd(){
     // Returns the backing list itself, so callers see later addRule and removeRule changes, and
     // any change a caller makes alters the order commit uses.
     return _rulesOrder;
  }

  /**
  * Get the corresponding SD by SD name
  */
  public StructureDefinition getSdbyName(String sdn){
    // Linear scan of the rule keys by full name. addRule never stores two keys sharing a full
    // name, so at most one key can match; null means no rule exists for that name.
    Iterator i  = _rules.keySet().iterator();
    while (i.hasNext()) {
      StructureDefinition sd = (StructureDefinition)i.next();
      if (sd.getFullName().equals(sdn)){
        return sd;
      }
    }
    return null;
  }

  /**
  * Returns the rules keyed by their structure definition.
  */
  public Map<StructureDefinition, CtrlHierTypeBinding> getRules(){
     // The live map, so changes made through it directly affect addRule, removeRule and commit.
     return _rules;
  }

  /**
   * This method returns all the attributes of
   * all StructureDefinitions used in the HierViz
   * being edited.
   */
  public Collection<String> getAttributes(StructureDefinition sd){
    // Collects names into a set, so an attribute shown at several zoom levels appears once. Zoom
    // 100 always counts, and lower levels count only while their checkbox is ticked. Example: Name
    // and Title at 100 plus Name at an enabled 50 give {Name, Title}.
    HashSet attrNames = new HashSet();

    ZoomPanels zoompanels = _zoomPanelsSet.get(sd);
    // Slaves linked to a master never get zoom panels of their own, because setSelectedCollection
    // shows the info panel for them, so their attributes are read from the master's panels. A
    // definition with neither panels nor a master yields an empty set.
    if (zoompanels==null){

      if (_sdMaster.get(sd)!=null){
        return getAttributes(_sdMaster.get(sd)); 
      } 

      return attrNames;
    }

    processZoomLevel(attrNames, zoompanels.Zoom100);

    if (zoompanels.Zoom75.isZoomLevelEnabled())
      processZoomLevel(attrNames, zoompanels.Zoom75);

    if (zoompanels.Zoom50.isZoomLevelEnabled())
      processZoomLevel(attrNames, zoompanels.Zoom50);

    if (zoompanels.Zoom25.isZoomLevelEnabled())
      processZoomLevel(attrNames, zoompanels.Zoom25);

    return attrNames;
  }

  /**
   * Get all attribute names of this zoom level and add to a HashSet.
   * 
   */
  protected void processZoomLevel(HashSet attrNames, ZoomPanel zp){
    // The cast holds because initCollectionPanel builds every summary panel over a
    // TVColumnDefinitionCollection. Items whose value object is not a NamedDefinition add no name.
    TVColumnDefinitionCollection tvc = (TVColumnDefinitionCollection)zp._collectionSummaryPanel.getCollection();
    List<DefinitionBasedItem> items = tvc.getItems();
  
    for (DefinitionBasedItem dbi:items){
        if (dbi.getValueObject() instanceof NamedDefinition){
          NamedDefinition nde = (NamedDefinition)dbi.getValueObject();
          attrNames.add(nde.getName());
        } 
    }
    
    //Get the attribute that is used for the image source.
    if (zp._imageAttrCombo!=null){
      // Called only for its side effect: when the combo text names one of this level's attributes,
      // or embeds a #{node.X} expression whose X is one, setImageAttr records it. The returned
      // expression is discarded, and when nothing matches, the value recorded earlier stays.
      processImageComboValue(zp, (String)zp._imageAttrCombo.getSelectedItem());
    }
    // Blank or never-set image attributes are not added.
    if (zp.getImageAttr()!=null && zp.getImageAttr().trim().length()>0){
      attrNames.add(zp.getImageAttr());
    }   
  }

  /**
   * Left empty; the panel's state lives in its maps and components until the panel is discarded.
   */
  @Override
  public void cleanUp() {
  }

  @Override
  public void reset() {
  }

  /**
   * Builds the UI in a fixed order: hint text on top, the tree and layout preview on the left, the
   * zoom tabs on the right. Finally it prunes old node elements unless the binding is being
   * reapplied to the same source.
   */
  @Override
  public void initialize() {
    
    // _tvModelProvider and _root are assigned only here and are used without null checks across
    // the panel, so the context must supply both keys.
    if (m_hBindingUiContext != null) {
      _tvModelProvider = (TVModelProvider)m_hBindingUiContext.get("Model_Provider");
      _root = (Element)getBindingUiContext().get("RootNode");
    }
    
    setLayout(new BorderLayout());

    //Add introduction text
    JPanel topPanel = new JPanel();
    topPanel.setLayout(new BorderLayout());

    // Word-wrapped hint text in the hint colour, with a 10-pixel rigid area below it for spacing.
    MultiLineLabel ml = new MultiLineLabel();
    ml.setTextWrapper(WordWrapper.getTextWrapper());
    String cc1 = DvtBindingResources.getResource("HV_COLLECTION_SELECT_INS");
    ml.setText(cc1);
    ml.setForeground(Colors.HINT_TEXT);
    topPanel.add(ml, BorderLayout.CENTER);
    topPanel.add(Box.createRigidArea(new Dimension(10,10)), BorderLayout.SOUTH);
    add(topPanel, BorderLayout.NORTH);

    // Building the tree also runs initTreeFromDef, so the root and any replayed nodes have already
    // gone through setSelectedCollection; _currentSd is set and _zoomJtabbedPane is normally built
    // before the tabs are placed below. _tabbedTitlePanel is still null here, so those calls skip
    // the title update and the info-panel swap.
    JTree ct = createCollectionTree();
    JSplitPane leftJs = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

    String header = DvtBindingResources.getResource("HV_HIERARCHY");
    leftJs.setOneTouchExpandable(false);
    leftJs.setDividerSize(7);
    JComponent container  = InterfaceUtils.addHeader(ct, header);
    leftJs.add(container, JSplitPane.TOP);

    // The lower half previews the current quick layout with the bundled image chosen by getQLIcon.
    JLabel imageLabel = new JLabel();
    imageLabel.setIcon(getQLIcon());
    JPanel innerImagePanel = new JPanel();
    innerImagePanel.setLayout(new CenterLayout());

    innerImagePanel.add(imageLabel);

    String header1 = DvtBindingResources.getResource("HV_QSL");
    JComponent container1  = InterfaceUtils.addHeader(innerImagePanel, header1);
    leftJs.add(container1, JSplitPane.BOTTOM);

    // setDividerLocation with a proportion has no effect until the split pane has been laid out,
    // so the 75% split is queued on the event thread to run after layout.
    Runnable r = new Runnable() {
              @Override
        public void run() {
          leftJs.setDividerLocation(0.75);
        }
    };
    SwingUtilities.invokeLater(r);

    // Reuses the tab pane built during tree initialization; one is only created here when none
    // exists yet.
    JTabbedPane tp = null;
    if (_zoomJtabbedPane == null)
      tp = updateJTabbedPane();
    else
      tp = _zoomJtabbedPane;
      
    _tabbedTitlePanel = new TitledPanel(tp);
    // The title names the accessor of the collection currently shown, or is empty when none is.
    _tabbedTitlePanel.setTitle(getCollectionTitle());
    _tabbedTitlePanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 5));

    JSplitPane js = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftJs, _tabbedTitlePanel);
    js.setOneTouchExpandable(false);
    js.setDividerLocation(208);
    js.setDividerSize(7);
    js.setBorder(BorderFactory.createEmptyBorder());

    Dimension  minimumSize = new Dimension(200,100);
    ct.setMinimumSize(minimumSize);
    tp.setMinimumSize(minimumSize);

    add(js, BorderLayout.CENTER);

    // A value attribute equal to the provider's expression means the same source is being bound
    // again. getAttributeNS yields an empty string when the attribute is absent, which counts as a
    // new binding.
    boolean rebindingToSource = false;
    String oldValExpr = _root.getAttributeNS(null,"value");
    if (oldValExpr !=null && !"".equals(oldValExpr) && _tvModelProvider.getValueExpression().equals(oldValExpr)) {
      rebindingToSource = true;
    }
   
    // existing node elements are only kept when rebinding to the same source
    if (!rebindingToSource) {
      // Pruning happens after the tree and zoom panels were built, so panels created during
      // initialize have already searched the old nodes for facets. commit then creates new node
      // elements for definitions whose node was removed.
      removeUnneededNodes(_root);
    }

  }

  /**
   * Removes the node child elements of the given root element.
   */
  private void removeUnneededNodes(Element root) {
    // The next sibling is read before any removal, because a removed node no longer leads through
    // the rest of the child list. Only direct element children with local name node in that
    // namespace are removed; text, comments and other elements stay.
    Node child = root.getFirstChild();
    while (child != null) {
      Node tempChild = child;
      child = child.getNextSibling();
      if (Node.ELEMENT_NODE == tempChild.getNodeType()) {
        Element childElem = (Element)tempChild;
        if ("http://xmlns.oracle.com/dss/adf/faces".equals(childElem.getNamespaceURI()) &&    
            "node".equals(childElem.getLocalName())) { 
          root.removeChild(childElem);
        }
      }
    }
  }
 

  /**
   * Returns the icon for differebnt quick layouts
   */
  protected javax.swing.Icon getQLIcon(){
    // The simple quick layout gets one preview image and every other value gets the other one.
    Class panelClass = TVBindPanel.class;
    String imageUrl=null;
    
    String ql = getSelectedQL();
    if (HV_QL_SIMPLE.equals(ql)){
      imageUrl = "/oracle/adfdtinternal/dvt/datapresdt/patterns/images/hv_ql_basic.png";
    }else{
      imageUrl = "/oracle/adfdtinternal/dvt/datapresdt/patterns/images/hv_ql_mutlizoom.png";      
    }

    // A missing resource makes getResourceAsStream return null, which ImageIO.read rejects with an
    // exception. That is caught and, like an unreadable image that reads as null, falls back to a
    // stock icon.
    InputStream inputs = panelClass.getResourceAsStream(imageUrl);
    Image image =null;
    try{
      image = ImageIO.read(inputs);
    }catch (Exception e){
      e.printStackTrace();
    }
    Icon qlIcon;
    if(image != null)
      qlIcon = new ImageIcon(image);
    else
      qlIcon = OracleIcons.getIcon("application.png");
    return qlIcon;
  }

  /**
  * Create the collectionTree.
  */ 
  protected JTree createCollectionTree(){

    // The tree's root is the definition of the binding's iterator. It is the only node enabled
    // from the start; its children are enabled by initTreeFromDef.
    StructureDefinition sd = getControlBinding().getIteratorBinding().getDefinition();

    StructureTreeNode stn = new StructureTreeNode(sd);
    stn.setName(getAccessorName(sd));
    stn.setEnabled(true);

    // The renderer and editor draw a checkbox per node, and the key listener lets Space toggle it.
    _collectionTree = new JTree(stn);
    CheckBoxNodeRenderer renderer = new CheckBoxNodeRenderer();
    _collectionTree.setCellRenderer(renderer);
    _collectionTree.setCellEditor(new CheckBoxNodeEditor(_collectionTree));
    _collectionTree.setEditable(true);
    _collectionTree.addKeyListener(new CheckboxKeyListener(_collectionTree));

    // Selecting a checked node makes it the current collection; selecting an unchecked one clears
    // the right-hand pane to the hint tabs. The info panel's link switches nodes through this same
    // listener.
    _collectionTree.addTreeSelectionListener(new TreeSelectionListener(){
          @Override
      public void valueChanged(TreeSelectionEvent e){
        StructureTreeNode node = (StructureTreeNode)_collectionTree.getLastSelectedPathComponent();
        if (node == null) return;
        if (node.isSelected()) 
          setSelectedCollection(node);
        else setSelectedCollection(null); 
      }
    });

    initTreeFromDef(stn);
    return _collectionTree;
  }

  /**
  * This is called only from createCollectionTree
  * to initialize the default settings for the HierViz.
  */ 
  protected void initTreeFromDef(StructureTreeNode stn){

    // Checks the root, then setSelectedCollection creates its rule and zoom panels, and
    // enableChildNodes lets its children be checked.
    StructureDefinition sd = getControlBinding().getIteratorBinding().getDefinition();
    stn.setSelected(true);
    
    _tvModelProvider.setStructureDefinition(sd); 
    
    setSelectedCollection(stn);
    enableChildNodes(stn, true);

    // Records the root's full name in the shared visited list that getChildren uses to mark later
    // occurrences of a definition as recursive.
    if (!_visitedStructureDefNames.contains(sd.getFullName()))
      _visitedStructureDefNames.add(sd.getFullName());  

    // Existing type bindings are replayed through visitNode so the tree reopens with the same
    // collections checked. A binding with none leaves only the root checked.
    CtrlHier ctr = (CtrlHier)m_controlBinding;
    if (ctr !=null){
       List<CtrlHierTypeBinding> ruleBnds = ctr.getTypeBindings(); 
       if (ruleBnds !=null && ruleBnds.size()>0){
          visitNode(stn, ruleBnds, 0);
       } 
    }
  }
    
  
  /**
   * Treats the type-binding list as one entry per tree depth: the entry at index level lists the
   * accessor names to check among stn's children. Example with two bindings: the root's children
   * are matched against entry 0, then the children of each checked child against entry 1, and the
   * walk stops because level reaches the list size. Each match goes through setSelectedCollection,
   * so the last match processed ends up as the current collection.
   */
  protected void visitNode(StructureTreeNode stn, List<CtrlHierTypeBinding> ruleBnds, int level){
    CtrlHierTypeBinding rule = ruleBnds.get(level);
    List<String> accNames = rule.getAccessorNames();
    
    List<StructureTreeNode> children = stn.getChildren();
    for (StructureTreeNode child:children){
        for (String accName:accNames){
          if (accName.equals(child.getName())){
            child.setSelected(true); 
            setSelectedCollection(child); 
          }
       }
   }

   // Checked nodes get their children enabled so the next depth can be checked, either by this
   // replay or by the user.
   for (StructureTreeNode child:children){
       if (child.isSelected())
          enableChildNodes(child, true);
   }
    
    level++;
    if (level>=ruleBnds.size())
      return;

    for (StructureTreeNode child:children){
      if (child.isSelected()){
        // visit child
        visitNode(child, ruleBnds, level);
      }
    }
  }

  /**
  * return this collection title.
  */ 
  protected String getCollectionTitle(){
    // _currentSd may be the related definition chosen by addRule, so the title can name that
    // definition rather than the clicked one.
    if (_currentSd !=null)
      return getAccessorName(_currentSd);
    else
      return "";
  }

  /**
  * get the name of the structure definition
  **/
  public static String getAccessorName(StructureDefinition sd){
    // Prefers the name of the accessor through which the definition is reached; for example, a
    // nested collection reached through accessor Employees is titled Employees. A definition whose
    // parent is not an accessor, such as the iterator's own, uses its own name.
    String accname = null;
    Definition p = sd.getDefinitionParent();
    AccessorDefinition ad = null;
    if (p instanceof AccessorDefinition){
       ad = (AccessorDefinition)p;
       accname = ad.getName(); 
    }else    
       accname = sd.getName();
    return accname;
  }

  /**
  * This is called when user makes a selection
  * in the hierarchy tree control.
  * @param the selected collection item.
  */
  protected void setSelectedCollection(StructureTreeNode stn){

    // Order matters here. _currentSd is set first and replaced when addRule returns a related
    // definition. The model provider is pointed at sd before updateJTabbedPane may build
    // ZoomPanels, which read the provider's definition for their attributes and existing facets.
    // Only then is the pane rebuilt.
    StructureDefinition sd = null;
    sd = stn==null?null:stn.getStructureDefinition();
    
    _currentSd = sd;
    StructureDefinition oldRule = null;
    if (sd !=null) {
      // addRule returns null for a new unrelated definition or one already holding its own rule;
      // otherwise it returns the definition with the same full name or the first earlier one with
      // identical attributes.
      oldRule = addRule(sd);
      if (oldRule != null){
        _currentSd = oldRule;
      }

      if (_tabbedTitlePanel !=null)
          _tabbedTitlePanel.setTitle(getAccessorName(sd));

      _tvModelProvider.setStructureDefinition(sd);

      // The parent definition is found through the accessor's parent accessor. When sd is not
      // reached through an accessor, there is no parent rule to update.
      StructureDefinition psd = null;
      Definition p = sd.getDefinitionParent();
      AccessorDefinition ad = null;
      if (p instanceof AccessorDefinition){
         ad = (AccessorDefinition)p; 
         if (ad.getParentAccessor() !=null)
            psd = ad.getParentAccessor().getStructure();
      }

      CtrlHierTypeBinding parentRule = null;    
      if (psd != null){
         parentRule = _rules.get(psd);
      }

      // Adds this collection's accessor name to the parent's rule only once, so checking the same
      // node twice leaves one entry. Example: parent rule [Employees] plus child Projects gives
      // [Employees, Projects].
      if (parentRule != null){
          ArrayList<String> accessorNames = parentRule.getAccessorNames();
          if (accessorNames ==null) 
            accessorNames = new ArrayList<String>(); 

          String accName = getAccessorName(sd);
          boolean bExist=false;
          for (String aname:accessorNames){
            if (aname.equals(accName)) {
               bExist=true;
               break;
            }
          }

          if (!bExist)
            accessorNames.add(accName);
          parentRule.setAccessorNames(accessorNames);
      }
    }else // if sd == null 
        _tabbedTitlePanel.setTitle("");

  // A definition linked as a slave shows the info panel for its master instead of zoom tabs.
  if (sd !=null){
      if (_sdMaster.get(sd)!=null)
          oldRule = _sdMaster.get(sd);
  }

  // With no related definition, shows the possibly cached zoom tabs for _currentSd; otherwise
  // replaces them with the info panel.
  if (oldRule == null){
     updateJTabbedPane();
  }else{
     updateJTabbedPaneForRecursiveNode(stn, oldRule);
   } 
  }

  /**
   * Determine if SDs of attributes are identical.
   * The number of attributes, their names and their types all have to be identical.
   */
  protected boolean hasSameAttributes(StructureDefinition sd, StructureDefinition otherSd)
  {
      // Counts both containers by walking their iterators; differing counts mean the attributes
      // differ. Then compares pairwise in iteration order by Java type string and name, so the
      // same attributes in a different order count as different. Example: (Id:Integer,
      // Name:String) against (Id:Integer, Name:String) gives true, against (Name:String,
      // Id:Integer) false.
      DefinitionContainer dc = sd.getAttributeDefinitions();
      DefinitionContainer otherDc = otherSd.getAttributeDefinitions();
      Iterator i = dc.iterator();
      Iterator otherIt = otherDc.iterator();
      int size = 0;
      int size1 = 0;
      while(i.hasNext()){
        size++;
        i.next();
      }
      while(otherIt.hasNext()){
         size1++;
         otherIt.next();
      }
  
      if (size!=size1)
              return false;
  
      i = dc.iterator();
      otherIt = otherDc.iterator();
      while(i.hasNext()){
         AttributeDefinition ad = (AttributeDefinition)i.next();
         AttributeDefinition otherAd = (AttributeDefinition)otherIt.next();
          
         if (!ad.getJavaTypeString().equals(otherAd.getJavaTypeString()))
            return false;
  
         if (!ad.getName().equals(otherAd.getName()))
         return false;
      }
      return true;
}

/**
 * Add slave SDs
 */
protected void addSDLink(StructureDefinition master, StructureDefinition slave){

    // Stores the reverse link and appends the slave to the master's list, creating the list on
    // first use; adding the same slave twice lists it twice. commit appends every listed slave's
    // full name to the master node's type.
    _sdMaster.put(slave, master);
    List slaves = null;
    if (_sdSlaves.get(master) == null){
        slaves = new ArrayList<StructureDefinition>();
        _sdSlaves.put(master, slaves);
    }else{
        slaves = _sdSlaves.get(master); 
    }

    slaves.add(slave);
 }

/**
 * Break the link between master and slave
 */
protected void removeSDLink(StructureDefinition master, StructureDefinition slave){
    // Drops the reverse link and the slave's entry in the master's list. The master's list itself
    // stays, possibly empty.
    _sdMaster.remove(slave);
    List slaves = _sdSlaves.get(master);
    if (slaves !=null){
        slaves.remove(slave);
    }
}  
 

  /**
  * Add rule of dataControl to SD
  */
  public StructureDefinition addRule(StructureDefinition sd){
    // Return contract: null when this exact definition already has a rule, and the existing key
    // when another definition object has the same full name; neither case creates anything.
    // Otherwise a new type binding is always created and stored, and the result is the first
    // earlier definition with identical attributes, now linked as this one's master, or null.
    StructureDefinition similarSd = null;
    Collection<StructureDefinition> c = _rules.keySet();
    for(StructureDefinition s:c){
      if (s==sd){
        return  null;
      }
      if (s.getFullName().equals(sd.getFullName())){
        return  s;
      }
    }


    // Scans in insertion order so the oldest matching definition becomes master. sd is not in the
    // list yet, so it cannot match itself.
    List<String> sdns = getRulesSd();
    for (String  sdn:sdns){
        StructureDefinition s = getSdbyName(sdn);
        if (hasSameAttributes(s, sd)){
           similarSd = s;
           addSDLink(s, sd);
           break;
        }
    }

    // The new type binding is backed by a fresh nodeDefinition element in the UI-model namespace
    // and is named after the definition's full name.
    CtrlHierTypeBinding newRule = ((CtrlHier)m_controlBinding).createJUDTCtrlHierTypeBindingClass();
    Element element = m_controlBinding.getOwnerDocument().createElementNS("http://xmlns.oracle.com/adfm/uimodel", "nodeDefinition");

    newRule.initializeFromElement(m_controlBinding.getTransactionManager(),          
                      element);
    String oldNameSpace = (String)m_controlBinding.getNameSpaceUrl();
    if (!m_controlBinding.getNameSpaceUrl().equals(oldNameSpace))
         newRule.saveNameSpace();
    
    newRule.setViewDefName(sd.getFullName());
    
    String[] attNamesS = {"dummyAttr"}; 
    newRule.setAttrNames(attNamesS);

    // The order list and the map are updated together, which keeps getSdbyName able to resolve
    // every name in _rulesOrder.
    if (!_rulesOrder.contains(sd.getFullName()))
      _rulesOrder.add(sd.getFullName());
    
    _rules.put(sd, newRule);
    return similarSd;
  }
  
  /**
  * Remove rule of dataControl to SD
  */
  public void removeRule(StructureDefinition sd){

    // Removes the rule from both the order list and the map and detaches the type binding. The
    // cached zoom panels stay in _zoomPanelsSet, so checking the node again restores its previous
    // settings, while commit skips the definition meanwhile because it walks _rulesOrder.
    CtrlHierTypeBinding rule = _rules.get(sd);
    if (rule !=null){
      _rulesOrder.remove(sd.getFullName());
      rule.removeFromParent();
      _rules.remove(sd);
    }

    if (_sdMaster.get(sd)!=null){
        removeSDLink(_sdMaster.get(sd), sd);
    }
    
    // Parent lookup mirrors setSelectedCollection, so the accessor name added there is removed
    // here.
    StructureDefinition psd = null;
    Definition p = sd.getDefinitionParent();
    AccessorDefinition ad = null;
    if (p instanceof AccessorDefinition){
       ad = (AccessorDefinition)p; 
       if (ad.getParentAccessor() !=null)
          psd = ad.getParentAccessor().getStructure();
    }

    CtrlHierTypeBinding parentRule = null;    
    if (psd != null){
       parentRule = _rules.get(psd);
    }

    if (parentRule != null){
        ArrayList accessorNames = parentRule.getAccessorNames();
        String accName = getAccessorName(sd);
        if (accessorNames!=null && accessorNames.contains(accName)){
          accessorNames.remove(accName);
          parentRule.setAccessorNames(accessorNames);
        }
    }
  }

  /**
   * Info panel shown in place of the zoom tabs for a linked or same-named definition; kept in a
   * field so the next swap can remove it.
   */
  JPanel _recursiveInfoPanel = null;
  /**
  * Update the tabbled pane for recursive node
  */
  protected void updateJTabbedPaneForRecursiveNode(final StructureTreeNode stn, final StructureDefinition sd){

    boolean similar = false;
    if (_sdMaster.get(stn.getStructureDefinition())==sd)
      similar = true;
    
    // During initialize the titled panel does not exist yet, so nothing is swapped.
    if (_tabbedTitlePanel == null)
      return;

    // Removes whichever component is showing, the zoom tabs or an earlier info panel, before a new
    // info panel is added.
    if (_tabbedTitlePanel.isAncestorOf(_zoomJtabbedPane)){
       _tabbedTitlePanel.remove(_zoomJtabbedPane);
    }else{
       if (_recursiveInfoPanel!=null){
         _tabbedTitlePanel.remove(_recursiveInfoPanel);
       }
    }

    _recursiveInfoPanel = new JPanel();
    _recursiveInfoPanel.setLayout(new BorderLayout());
    RichHintLabel instrText = new RichHintLabel();
    String name1 = getAccessorName(stn.getStructureDefinition());
    String name2 = getAccessorName(sd);
    // The message receives the selected node's accessor name and the accessor name of the
    // definition whose settings are reused.
    String insText = MessageFormat.format(DvtBindingResources.getResource("HV_SAHRE_INS"), new String[]{name1, name2});
    instrText.setHtmlText(insText);

    instrText.setForeground(Colors.HINT_TEXT);
    // The gotoNode link walks up from the node's parent through at most 12 ancestors, since
    // level++<12 fails once level reaches 12. It looks for the node whose definition is the same
    // object as sd and selects it, and the tree's selection listener then makes that node current.
    // If no such ancestor is found, nothing happens.
    instrText.registerAction("gotoNode", new AbstractAction(){
      @Override
      public void actionPerformed(ActionEvent e){
        try{
        StructureTreeNode pnode = stn.getParent();
        int level = 0;
        while (pnode!=null  && level++<12){
           if (pnode.getStructureDefinition() == sd) {
              _collectionTree.setSelectionPath(new TreePath(pnode.getPath()));
              return;
           }
           pnode = pnode.getParent();
        }
        return;
        }catch (Throwable t){}
     }
     });

    JPanel centerPanel = new JPanel();
    centerPanel.setLayout(new CenterLayout());
    centerPanel.add(instrText);
    _recursiveInfoPanel.add(centerPanel);
    
    // Children were swapped on a displayed container, so it is invalidated, laid out again and
    // repainted.
    _tabbedTitlePanel.add(_recursiveInfoPanel,BorderLayout.CENTER );
    _tabbedTitlePanel.invalidate();
    _tabbedTitlePanel.validate();
    _tabbedTitlePanel.repaint();
  }

  /**
  * To update the tabbedPane
  */
  protected JTabbedPane updateJTabbedPane() {

    // Created once and reused; its tabs are rebuilt on every call.
    if (_zoomJtabbedPane==null){
       _zoomJtabbedPane = new JTabbedPane();
       _zoomJtabbedPane.setTabPlacement(JTabbedPane.TOP);
    }

    // removeAll only detaches the tabs. The ZoomPanels stay cached in _zoomPanelsSet and keep
    // their settings when they are added again.
    _zoomJtabbedPane.removeAll();
    JLabel label;
  
    // With no current collection, each of the four tabs holds a disabled hint label asking the
    // user to pick one.
    if (_currentSd == null) {
      String [] tabTitles = {DvtBindingResources.getResource("HV_ZOOM100"),
                         DvtBindingResources.getResource("HV_ZOOM75"),
                         DvtBindingResources.getResource("HV_ZOOM50"),
                         DvtBindingResources.getResource("HV_ZOOM25")};
      for (int i=0; i<4; i++) {
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new CenterLayout());

        label = new JLabel(DvtBindingResources.getResource("HV_CLICK_SHARE_INS"));
        label.setEnabled(false);
        label.setForeground(Colors.HINT_TEXT);
        labelPanel.add(label);
        _zoomJtabbedPane.addTab(tabTitles[i], labelPanel);
      }
    }
    else {
      ZoomPanels zoomPanels;
      // Panels are keyed by definition, so returning to a collection shows the same panels with
      // the user's earlier edits.
      if (_zoomPanelsSet.get(_currentSd) !=null){
          zoomPanels = _zoomPanelsSet.get(_currentSd);
      }else{

          // The first visit builds all four levels. Only zoom100 is always on; the others start
          // disabled until their checkbox is ticked, and their facet names are the ones commit
          // writes.
          zoomPanels = new ZoomPanels();
          zoomPanels.Zoom100 = new ZoomPanel(true, "zoom100");
          zoomPanels.Zoom75 = new ZoomPanel(false, "zoom75");
          zoomPanels.Zoom50 = new ZoomPanel(false, "zoom50");
          zoomPanels.Zoom25 = new ZoomPanel(false, "zoom25");
            
          _zoomPanelsSet.put(_currentSd, zoomPanels);
      }

      _zoomJtabbedPane.addTab(DvtBindingResources.getResource("HV_ZOOM100"), zoomPanels.Zoom100);
      _zoomJtabbedPane.addTab(DvtBindingResources.getResource("HV_ZOOM75"), zoomPanels.Zoom75);
      _zoomJtabbedPane.addTab(DvtBindingResources.getResource("HV_ZOOM50"), zoomPanels.Zoom50);
      _zoomJtabbedPane.addTab(DvtBindingResources.getResource("HV_ZOOM25"), zoomPanels.Zoom25);
    }
    
    // If the info panel is showing, the tab pane is put back in its place.
    if (_tabbedTitlePanel!=null
          && !_tabbedTitlePanel.isAncestorOf(_zoomJtabbedPane)){

       if (_recursiveInfoPanel!=null){
         _tabbedTitlePanel.remove(_recursiveInfoPanel);  
       }

       _tabbedTitlePanel.add(_zoomJtabbedPane, BorderLayout.CENTER);
       _tabbedTitlePanel.invalidate();
       _tabbedTitlePanel.repaint();
    }

    return _zoomJtabbedPane;
  }

  /**
  * Each ZoomPanel has a CollectionSummaryPanel along with the 25, 50,75 checkbox
  */
  class ZoomPanel extends JPanel {
    /**
     * Facet name written by commit; it also selects the default rows in getInitRowNum and the
     * generator used by configNode.
     */
    private String _facetname;
    private CollectionSummaryPanel _collectionSummaryPanel;
    private boolean _isZoomLevel100;
    /**
     * Created only for levels other than 100; isZoomLevelEnabled depends on that.
     */
    private JCheckBox _zoomLevelSelectedCheckbox = null;
    /**
     * Created in initCollectionPanel; enables or disables the whole summary panel.
     */
    ContainerDisableHelper _containerDisableHelper;
    /**
     * Null in the simple quick layout. The zoom 50, zoom 25, zoom 75 and multi-zoom generators
     * read it, and configNode calls the ones it uses only outside the simple layout.
     */
    private AttributeCombo _imageAttrCombo = null; 
    /**
     * Attribute recorded by processImageAttr when the combo names one of this level's attributes.
     */
    private String imageAttr = null;

    public void setImageAttr(String attr){
      imageAttr = attr;
    }

    public String getImageAttr(){
      return imageAttr;
    }

    public String getFacetname() {
      return _facetname;
    }

   
    public CollectionSummaryPanel getCollectionSummaryPanel() {
      return _collectionSummaryPanel;
    }

    public AttributeCombo getImageAttributeCombo(){
       return _imageAttrCombo;
    }

    public ZoomPanel(boolean isZoom100, String facetname) {
      setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      _facetname = facetname;

      _isZoomLevel100 = isZoom100;

      setLayout(new BorderLayout());
      JPanel topPanel = new JPanel();
      topPanel.setLayout(new BorderLayout());

      // Levels below 100 get a checkbox; ticking it enables the summary panel and unticking
      // disables it.
      if (!isZoom100) {
        _zoomLevelSelectedCheckbox = new JCheckBox();

        final String addZoomLevelString = DvtBindingResources.getResource("HV_ADD_ZOOM_LEVEL");              
        // The resource text carries a mnemonic marker, which is stripped for display and turned
        // into the checkbox's mnemonic key.
        _zoomLevelSelectedCheckbox.setText(StringUtils.stripMnemonic(addZoomLevelString));
        _zoomLevelSelectedCheckbox.setMnemonic(StringUtils.getMnemonicKeyCode(addZoomLevelString));
        topPanel.add(_zoomLevelSelectedCheckbox, BorderLayout.NORTH);
        
        // _containerDisableHelper is assigned by initCollectionPanel at the end of this
        // constructor, before any item event can fire.
        ItemListener chkBoxItemListener = new ItemListener() {
          @Override
          public void itemStateChanged(ItemEvent itemEvent) {
            if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
              _containerDisableHelper.enable();   
            }
            else      
            _containerDisableHelper.disable();
          }
        };
        _zoomLevelSelectedCheckbox.addItemListener(chkBoxItemListener);
      }
      
      //Create the image drop down zoom mutli layout only
      String ql = getSelectedQL();
      if (!HV_QL_SIMPLE.equals(ql)){
          _imageAttrCombo =  new AttributeCombo(_tvModelProvider.getStructureDefinition(), TVBindPanel.this._imageComboSelectLabel);
          _imageAttrCombo.setEditable(true);
          topPanel.add(GuiUtils.createPanelWithLabelFor("HV_IMAGE_LABEL", _imageAttrCombo), BorderLayout.SOUTH);
      }

      add(topPanel, BorderLayout.NORTH);

      // Initialize the collection panel for the facet
      initCollectionPanel();
    }

    /**
     * Zoom 100 is always enabled; other levels follow their checkbox.
     */
    public boolean isZoomLevelEnabled() {
      if (_isZoomLevel100) 
        return true;
      else { 
        return _zoomLevelSelectedCheckbox.isSelected();
      }
    }

    /**
     * Rebuilds rows from an existing facet. _getMatchingChildren detaches the components bound to
     * node attributes. Each match becomes a row whose widget is the available widget producing the
     * same local name and namespace. The row's target is the element the match was removed from,
     * so commit writes it back in place.
     */
    protected void processNodeFacet(Element nodeFacet, ArrayList initialItems, Collection<ADFColumnModelProvider> columnModelProviders, DefinitionCollection defCollection){
        Map properties = (Map)m_hBindingUiContext.get("Properties");
        String namespace = "http://xmlns.oracle.com/dss/adf/faces";

        // Patterns for expressions on the node variable, the same variable commit sets as var on
        // the root.
        Collection<Pattern> itorVarPatterns = _generatePatternsForItorVar("node");
        Collection<ElementAndCMP> foundElementAndCMPs =_getMatchingChildren(nodeFacet,
                                           itorVarPatterns, columnModelProviders);

        ADFColumnModelProvider foundColProvider = null;
        Widget foundWidget = null;
        CreationContext creationContext = (CreationContext)m_hBindingUiContext.get("Creation Context");

        // found is a pair with col model provider and element
        for (ElementAndCMP foundElementAndCMP:foundElementAndCMPs){
           if (foundElementAndCMP!=null){
              foundColProvider = foundElementAndCMP.getColumnModelProvider();
              Collection<Widget> availableWidgets = 
                        creationContext.getAvailableWidgets(_tvModelProvider.getDataControl(),
                          foundColProvider.getAttributeDefinition(), defCollection.getInclusionContexts());

              Element foundElement = foundElementAndCMP.getElement();
              // The first available widget whose creator produces the found element's tag wins.
              for(Widget w:availableWidgets){
                CreatorInfo ci = w.getCreator();
                if (ci.getLocalName().equals(foundElement.getLocalName()) &&
                                 ci.getNamespace().equals(foundElement.getNamespaceURI()) ){
                    foundWidget = w;
                    break;
                }
              }
          }
          Element foundElement = foundElementAndCMP.getElement();
          ADFDesignTimeContext dtContext = m_hBindingUiContext.getADFDesignTimeContext();
          TVColumnDefinitionBaseItem tdi = new TVColumnDefinitionBaseItem(dtContext, creationContext,
                      _tvModelProvider, columnModelProviders,foundColProvider, defCollection, properties,
                      _root.getOwnerDocument(), _root, (Element)foundElement.getParentNode(), 
                      namespace,ADFCollectionPanelDecorator.DEFAULT_LABEL_MARKER,foundWidget);

          tdi.setElement(foundElementAndCMP.getElementParent());
          initialItems.add(tdi);
        }    
    }

    /**
    *  Init the collection panel for each ZP.
    */
    protected void initCollectionPanel() {

      // Rows come from an existing facet for this level when one is found for the provider's
      // current definition. Otherwise default rows are taken from the first providers.
      Collection<ADFColumnModelProvider> columnModelProviders =_tvModelProvider.getUninitializedColumnModelBindings(); 
      StructureDefinition sd = _tvModelProvider.getStructureDefinition();  
      Element foundFacet = null;
      if (sd !=null){   
          // findNode returns null when no node lists this definition's name, which leaves
          // foundFacet null and the defaults in use.
          Element hvNode = findNode(sd);
          if (hvNode != null)
              foundFacet =  findFacet(hvNode, _facetname);
      }
          
      String namespace = "http://xmlns.oracle.com/dss/adf/faces";

      TVColumnDefinitionCollection defCollection =
                new TVColumnDefinitionCollection(m_hBindingUiContext.getADFDesignTimeContext(),
                                       (CreationContext)m_hBindingUiContext.get("Creation Context"),
                                       _tvModelProvider,
                                       (Map)m_hBindingUiContext.get("Properties"),
                                       _root.getOwnerDocument(), _root.getParentNode(), _root, namespace,columnModelProviders);
      
      ArrayList initialItems = new ArrayList();

      if (foundFacet!=null){
        processNodeFacet(foundFacet, initialItems, columnModelProviders, defCollection);               
      }

      // getInitRowNum gives the row count per quick layout and level. For example, multi-zoom
      // zoom100 takes 7 providers, the first three as plain output text and the other four as
      // output text with label; fewer providers simply give fewer rows.
      if (initialItems.size()==0){
        int initRowNum = getInitRowNum(_facetname);
          int i = 0;
          for(ADFColumnModelProvider cmp:columnModelProviders){
          if (i>=initRowNum) 
            break;
              TVColumnDefinitionBaseItem tvdbi =
              new TVColumnDefinitionBaseItem(m_hBindingUiContext.getADFDesignTimeContext(),
                                                  (CreationContext)m_hBindingUiContext.get("Creation Context"),
                                                  _tvModelProvider,
                                                  columnModelProviders, cmp,
                                                  defCollection,
                                                  (Map)m_hBindingUiContext.get("Properties"),
                                                  _root.getOwnerDocument(), _root, null, namespace,
                                                  ADFCollectionPanelDecorator.DEFAULT_LABEL_MARKER,
                                                  cmp.getAttributeDefinition());

              // Preferred widgets are set only for the two known quick-layout values; any other
              // value leaves each item's default.
              if (HV_QL_ZOOM.equals(getSelectedQL())){
                  if ("zoom100".equals(_facetname)){
                    if(i<3)
                      tvdbi.setPreferredWidget("outputtext_adf_faces");
                    else
                      tvdbi.setPreferredWidget("outputtext_with_label_adf_faces");
                  }
                  
                  if ("zoom75".equals(_facetname)){
                    if(i<3)
                      tvdbi.setPreferredWidget("outputtext_adf_faces");
                    else
                      tvdbi.setPreferredWidget("outputtext_with_label_adf_faces");
                  }
                  
                  if ("zoom50".equals(_facetname)){
                    tvdbi.setPreferredWidget("outputtext_adf_faces");
                  }

                  if ("zoom25".equals(_facetname)){
                      tvdbi.setPreferredWidget("outputtext_adf_faces");
                  }
              }else if (HV_QL_SIMPLE.equals(getSelectedQL())){
                    // Simple layout: the first two rows are plain text, the rest have a label.
                    if (i==0 || i==1){
                      tvdbi.setPreferredWidget("outputtext_adf_faces");
                    }else{
                      tvdbi.setPreferredWidget("outputtext_with_label_adf_faces");
                    }
              }
        
              initialItems.add(tvdbi);
              i++;
        }
      }

      //init the default table column defs
      defCollection.setItems(initialItems);


      // The summary panel edits the collection through a table decorator bound to the same
      // collection.
      _collectionSummaryPanel = new CollectionSummaryPanel(defCollection,
                                                      new TVTableDecorator(m_hBindingUiContext.getADFDesignTimeContext(), defCollection));
      this.add(_collectionSummaryPanel, BorderLayout.CENTER);
   
      _containerDisableHelper = new ContainerDisableHelper(_collectionSummaryPanel);
      
      // Lower levels start disabled. This runs later on the event queue; when an existing facet
      // was found, ticking the checkbox fires its item listener, which re-enables the panel, so
      // levels being edited reopen enabled.
      if (!_isZoomLevel100) {
        final boolean isEditing = foundFacet!=null;
        Runnable r = new Runnable() {
        @Override
        public void run() {
          _containerDisableHelper.disable();
          if (isEditing && _zoomLevelSelectedCheckbox!=null ){
             _zoomLevelSelectedCheckbox.setSelected(true);
          }
        }
        };
        SwingUtilities.invokeLater(r);
      }
    }
  }

  /**
   * Lets Space toggle the checkbox of the selected node when that node is enabled, applying the
   * same rules as a mouse click.
   */
  private class CheckboxKeyListener implements KeyListener {
    private JTree _tree;

    /** Constructs the checkbox listener for the given tree. */
    public CheckboxKeyListener(JTree tree) {
      _tree = tree;
    }

    @Override
    public void keyTyped(KeyEvent e) {
      if (e.getKeyChar() == ' ') {
        TreePath selectionPath = _tree.getSelectionPath();
        if (selectionPath == null) {
          return;
        }
        Object selected = selectionPath.getLastPathComponent();
        if (selected instanceof StructureTreeNode) {
          StructureTreeNode stn = (StructureTreeNode) selected;
          if (stn.isEnabled()) {
            CheckBoxNodeEditor cbe = (CheckBoxNodeEditor)_tree.getCellEditor();
            cbe.getTreeCellEditorComponent(_tree, stn, stn.isSelected(), true, true, 0);
            // changeState toggles the node and then applies the check and uncheck rules, including
            // the refusal when a child is checked.
            cbe.changeState(_tree, stn);
          }
        }
      }
    }

    @Override
    public void keyPressed(KeyEvent e) {}

    @Override
    public void keyReleased(KeyEvent e) {}
  }

  /**
   * Checkbox on the left and a selectable label in the centre with a 2-pixel gap; shared base of
   * the tree renderer and editor.
   */
  private class CheckboxIconLabel extends JPanel {
    protected JCheckBox checkbox;
    protected SelectableLabel label = new SelectableLabel();

    CheckboxIconLabel() {
      checkbox = createCheckBox();
      setLayout(new BorderLayout(2, 0));
      add(checkbox, BorderLayout.WEST);
      add(label, BorderLayout.CENTER);
    }

    /** Return the component to be used to render the checkbox control. */
    protected JCheckBox createCheckBox() {
      return new JCheckBox();
    }

  }

  /**
   * Label that paints its own selection highlight behind the text only, not behind the icon.
   */
  private static class SelectableLabel extends JLabel {
    protected boolean isSelected = false;

    @Override
    public void paintComponent(Graphics g) {
      if (isSelected) {
        // Non-opaque, so the superclass paint does not cover the highlight with the label's
        // background.
        setOpaque(false);
        // Use selection colors from the UI resource file.
        setForeground(UIManager.getColor("Tree.selectionForeground"));
        g.setColor(UIManager.getColor("Tree.selectionBackground"));

        // Indent the background to exclude icon and gap.
        Insets i = getInsets();
        // The highlight starts after the icon and its text gap. Example: left inset 0, a 16-pixel
        // icon and gap 4 give x = 19, and the fill ends 2 pixels past the right inset.
        int iconWidth = getIcon() == null ? 0 : getIcon().getIconWidth();
        int x = i.left + (iconWidth + getIconTextGap()) - 1;
        g.fillRect(x, i.top, getWidth() - x - i.right + 2,
          getHeight() - i.top - i.bottom);
      } else {
        // Use tree colors from the UI resource file.
        setForeground(UIManager.getColor("Tree.foreground"));
      }
      super.paintComponent(g);
    }
  }

  /**
  * Renders checkboxes inside tree for selection.
  */
  class CheckBoxNodeRenderer extends CheckboxIconLabel implements TreeCellRenderer {
    public CheckBoxNodeRenderer() {
      super();
      setOpaque(false);
      setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 0));
      // Use tree fonts from the UI resource file.
      setFont(UIManager.getFont("Tree.font"));
    }

    /**
    * Paints the cell in the tree.
    */
    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                  boolean selected, boolean expanded,
                                                  boolean leaf, int row,
                                                  boolean hasFocus) {
      // Mirrors the node's checked and enabled state; recursive nodes get the recursive-collection
      // icon. Values that are not StructureTreeNodes keep whatever the shared component last
      // showed.
      if (value instanceof StructureTreeNode) {
        StructureTreeNode sn = (StructureTreeNode) value;
        checkbox.setSelected(sn.isSelected());
        label.setText(sn.getText());

        if (!sn._isRecursiveNode)
           label.setIcon(OracleIcons.getIcon("collection.png"));
        else
           label.setIcon(OracleIcons.getIcon("recursivecollection.png"));
        
        checkbox.setEnabled(sn.isEnabled());
        label.setEnabled(sn.isEnabled());
      }
      // label.isSelected drives the highlight painted by SelectableLabel.
      label.isSelected = selected;
      return this;
    }
  }

  /** Checkbox editor for the tree nodes. */
  class CheckBoxNodeEditor extends CheckboxIconLabel implements TreeCellEditor {
    private JTree _tree;
    /**
     * Client-property key tying each editor checkbox to the node it edits; the item listener reads
     * it back.
     */
    private String _TREE_NODE_KEY = "_tree_node_key";

    public CheckBoxNodeEditor(JTree tree) {
      super();
      _tree = tree;
      // Installs itself as the tree's editor, so every new instance, including those built per
      // edit in getTreeCellEditorComponent, replaces the previous one.
      tree.setCellEditor(this);
      setOpaque(false);
      setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 0));
      // Use tree fonts from the UI resource file.
      setFont(UIManager.getFont("Tree.font"));
    }

    /** Pass the edit value back to the tree. */
    @Override
    public Object getCellEditorValue() {
      // Returns the checkbox state as a Boolean.
      return checkbox.isSelected();
    }

    /** Always allow editing to begin, regardless of location on line. */
    @Override
    public boolean isCellEditable(EventObject event) {
      return true;
    }

    /** Handle the checkbox button being clicked. Propagate changes. */
    @Override
    public Component getTreeCellEditorComponent(final JTree tree, Object value,
                                                boolean selected, boolean expanded,
                                                boolean leaf, int row) {
      // Builds a fresh editor component per edit, each with its own checkbox and listener, so
      // listeners never pile up on one checkbox.
      CheckBoxNodeEditor cbe = new CheckBoxNodeEditor(tree);
      if (value instanceof StructureTreeNode) {
        StructureTreeNode sn = (StructureTreeNode) value;
        cbe.checkbox.setSelected(sn.isSelected());
        cbe.label.setText(sn.getText());

        if (!sn._isRecursiveNode)
          cbe.label.setIcon(OracleIcons.getIcon("collection.png"));
        else
          cbe.label.setIcon(OracleIcons.getIcon("recursivecollection.png"));

        // The row being edited is always drawn highlighted.
        cbe.label.isSelected = true;

        
        cbe.checkbox.setEnabled(sn.isEnabled());
        cbe.checkbox.putClientProperty(_TREE_NODE_KEY, value);
        cbe.label.setEnabled(sn.isEnabled());
      }

      // Checking makes the node current and enables its children. Unchecking is refused while any
      // direct child is checked: an error dialog appears and the node is re-checked. Otherwise the
      // pane is cleared, the node's rule removed and its children disabled.
      ItemListener itemListener = new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
          Object item = itemEvent.getItem();
          if (item instanceof JCheckBox) {
            JCheckBox jc = (JCheckBox)item;
            StructureTreeNode stn = (StructureTreeNode) jc.getClientProperty(_TREE_NODE_KEY);
            stn.setSelected(itemEvent.getStateChange() == ItemEvent.SELECTED);

            if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
              setSelectedCollection(stn);
              enableChildNodes(stn, true);
            } else {
              if (hasSelectedChildren(stn)) {
                JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                              DvtBindingResources.getResource("HV_ERROR_MSG1"),
                                              DvtBindingResources.getResource("HV_TITLE"),                                        
                                              JOptionPane.ERROR_MESSAGE);
                stn.setSelected(true);
                // Ending the edit lets the renderer show the restored check mark.
                tree.stopEditing();
                tree.repaint();
              } else {
                setSelectedCollection(null);
                removeRule(stn.getStructureDefinition());
                enableChildNodes(stn, false);
            }
          }
        }
        tree.repaint();
       }
      };
      cbe.checkbox.addItemListener(itemListener);
      return cbe;
    }
    
    /**
     * Keyboard counterpart of the item listener. It toggles first, then applies the same rules,
     * reverting the toggle when a checked child blocks unchecking.
     */
    public void changeState(JTree tree, StructureTreeNode stn) {
      stn.setSelected(!stn.isSelected());

      if (stn.isSelected()) {
        setSelectedCollection(stn);
        enableChildNodes(stn, true);
      } else {
        if (hasSelectedChildren(stn)) {
          JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                        DvtBindingResources.getResource("HV_ERROR_MSG1"),
                                        DvtBindingResources.getResource("HV_TITLE"),                                        
                                        JOptionPane.ERROR_MESSAGE);
          stn.setSelected(true);
          tree.stopEditing();
          tree.repaint();
        } else {
          setSelectedCollection(null);
          removeRule(stn.getStructureDefinition());
          enableChildNodes(stn, false);
       }
     }
     tree.repaint();
    }

    /**
     * The editor keeps no state of its own: stopping always succeeds, cancelling does nothing, and
     * listeners are not kept. Each edit's result reaches the node through the item listener
     * instead.
     */
    @Override
    public boolean shouldSelectCell(EventObject anEvent) { return true; }
    @Override
    public boolean stopCellEditing() { return true; }
    @Override
    public void cancelCellEditing() {}
    @Override
    public void addCellEditorListener(CellEditorListener l) {}
    @Override
    public void removeCellEditorListener(CellEditorListener l) {}
  }

  /**
   * Looks at direct children only; calling it builds the child list if it was not built yet.
   */
  protected boolean hasSelectedChildren(StructureTreeNode stn) {
    List<StructureTreeNode> children = stn.getChildren();
    for (StructureTreeNode c:children) {
      if (c.isSelected()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only direct children change; deeper nodes keep their enabled state.
   */
  protected void enableChildNodes(StructureTreeNode stn, boolean enable) {
    List<StructureTreeNode> children = stn.getChildren();
    for (StructureTreeNode c:children) {
      c.setEnabled(enable);
    }
  }

  /**
  * Returns the names of the exposed view link accessors of the view
  * and of the views it extends.
  */
  public List<String> getExposedJBOViewAccessors(JboView view) {
      // Super views are handled first by recursion, so inherited accessor names come before the
      // view's own. When isPlaceholderView is true and link accessor names exist, they are added
      // and the list is returned if non-empty. Otherwise, names of exposed view links from the
      // master and then the detail association lists are appended.
      JboView extendedVo = (JboView)view.getSuperObject(view);
      List<String> al;
      if (extendedVo != null){
         al = getExposedJBOViewAccessors(extendedVo);
      }else
         al = new ArrayList<String>(5);
      
      if (view == null) {
       return al;
      }


      if (view.isPlaceholderView()) {
        List<String> linkAccessors = view.getLinkAccessorNames();
        if (linkAccessors != null) {
          al.addAll(linkAccessors);
          if (!al.isEmpty()) {
            return al;
          }
        }
      }

      al.addAll(getExposedMasterAssos(view));
      al.addAll(getExposedDetailsAssos(view));

      return al;
  }
 
  /**
   * Keeps a detail association only when its source end is an exposed accessor, named through
   * getViewLinkMemberName.
   */
  private List<String> getExposedDetailsAssos(JboView view) {
    ArrayList viewlinks = view.getDetailAssocsList();
    ArrayList<String> al = new ArrayList<String>();
    for(int i =0; i < viewlinks.size(); i++) {
        JboViewLink vl = (JboViewLink)viewlinks.get(i);
        if (vl.getSrcEnd().isExposedAccessor()) {
          al.add(view.getViewLinkMemberName(vl, false));
        }
    }
    return al;
  }
 
  /**
   * Same as for details, but tests the destination end of master associations.
   */
  private List<String> getExposedMasterAssos(JboView view) {
    
    ArrayList viewlinks = view.getMasterAssocsList();
    ArrayList<String> al = new ArrayList<String>();
    for(int i =0; i < viewlinks.size(); i++) {
        JboViewLink vl = (JboViewLink)viewlinks.get(i);
        if (vl.getDstEnd().isExposedAccessor()) {
            al.add(view.getViewLinkMemberName(vl, false));
        }
    }
    return al;
  }
  
  
  /**
  * Tree node for BC selection.  Consists of just a check box, a text label, and child accessors.
  */
  public class StructureTreeNode implements MutableTreeNode {
    /**
     * Display name, set from the accessor name; getText falls back to the definition's name when
     * it is null.
     */
    private String _name = null;
    private StructureDefinition _sd = null;
    /**
     * Set only through attach; setParent does nothing.
     */
    private StructureTreeNode _parent;
    private boolean _selected = false;
    /**
     * A disabled node's checkbox is greyed and ignored by the Space key.
     */
    private boolean _isEnabled = false;
    /**
     * Built lazily on first request by getChildren.
     */
    private List<StructureTreeNode> _children = null;
    /**
     * A recursive node repeats a definition already placed elsewhere in the tree and never gets
     * children.
     */
    private boolean _isRecursiveNode = false;

    public void setRecursive(boolean bvalue){
        _isRecursiveNode = bvalue;
    }

    /**
     * Root-first path built by getPathToRoot, as used for TreePath selection.
     */
    public TreeNode[] getPath(){
       return getPathToRoot(this, 0);
    }

    /**
     * Depth grows on the way up. At the null above the root, an array of that depth is allocated,
     * and each frame writes its node at length - depth. Example for root > A > B starting from B:
     * depths 1, 2 and 3 give an array of length 3, with root at index 0, A at 1 and B at 2. A null
     * start at depth 0 returns null.
     */
    protected TreeNode[] getPathToRoot(TreeNode aNode, int  depth) {
        TreeNode[]              retNodes;

        /* Check for null, in case someone passed in a null node, or
           they passed in an element that isn't rooted at root.  */
        if(aNode == null) {
           if(depth == 0)
               return null;
           else
               retNodes = new TreeNode[depth];
        }
        else {
            depth++;
            retNodes = getPathToRoot(aNode.getParent(), depth);
            retNodes[retNodes.length - depth] = aNode;
        }
        return retNodes;
    }
    
    public StructureTreeNode(StructureDefinition sd) {
      _sd = sd;
    }

    public void setName(String name) {
      _name = name;
    }

    public String getName() {
      return _name;
    }

    public boolean isEnabled() {
      return _isEnabled;
    }

    public void setEnabled(boolean b) {
      _isEnabled = b;
    }

    /**
     * Children are created once, one per accessor of the definition. For
     * JUDTViewReferenceRowSetInfo definitions, accessors whose __IS_VIEWLINK property is not true
     * are skipped.
     */
    List<StructureTreeNode> getChildren() {
      if (_children == null) {
        _children = new ArrayList<StructureTreeNode>();
        if (_isRecursiveNode) { 
           return _children;
        }
        ArrayList tmpList = new ArrayList();
        DefinitionContainer dc = _sd.getAccessorDefinitions();      
        for (Iterator iterator = dc.iterator(); iterator.hasNext();) {
          AccessorDefinition csd = (AccessorDefinition)iterator.next();
          
          //only viewlink accessors
          if (_sd instanceof JUDTViewReferenceRowSetInfo) {                      
            Boolean viewLinkProp = (Boolean) csd.getProperty("__IS_VIEWLINK");
            if (viewLinkProp == null || !viewLinkProp.booleanValue()) {
              continue; // skip non viewlink accessor defs
            }
          }

          StructureTreeNode stn = new StructureTreeNode(csd.getStructure());
          stn.setName(csd.getName());
          stn.attach(this);
          // A child whose definition name is already in the panel-wide visited list, from anywhere
          // in the tree, becomes a childless recursive node. This stops endless expansion when
          // accessors lead back to a type already shown.
          if (_visitedStructureDefNames.contains(csd.getStructure().getFullName())){
            stn.setRecursive(true);
          }else{
            tmpList.add(csd.getStructure().getFullName());
          }
          _children.add(stn);
        }
        // New names are added only after the loop, so siblings sharing a definition both expand
        // normally instead of the later one becoming recursive.
        _visitedStructureDefNames.addAll(tmpList);
      }
      return _children;
    }

    public boolean isSelected() {
      return _selected;
    }

    public void setSelected(boolean newValue) {
      _selected = newValue;
    }

    public String getText() {
      if (_name != null) {
            return _name;
      } else {
            return _sd.getName();
      }
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public Enumeration children() {
      List<StructureTreeNode> children = getChildren();
      Enumeration<StructureTreeNode> enumeration = Collections.enumeration(children);
      return enumeration;
    }

    @Override
    public TreeNode getChildAt(int childIndex) {
      List<StructureTreeNode> children = getChildren();
      StructureTreeNode child = children.get(childIndex);
      return  child;
    }

    @Override
    public int getChildCount() {
      List<StructureTreeNode> children = getChildren();
      int ret = children.size();
      return ret;
    }

    @Override
    public StructureTreeNode getParent() {
      return _parent;
    }

    @Override
    public int getIndex(TreeNode node) {
      List<? extends TreeNode> children = getChildren();
      int index = children.indexOf(node);
      return index;
    }

    /**
     * Both answers come from the definition's accessors, not from getChildren. A recursive node,
     * or one whose accessors were all filtered out, is therefore not reported as a leaf even
     * though it has no children.
     */
    @Override
    public boolean getAllowsChildren() {
      return !_sd.getAccessorDefinitions().isEmpty();
    }

    @Override
    public boolean isLeaf() {
      return _sd.getAccessorDefinitions().isEmpty();
    }

    /**
     * The structure is fixed by getChildren; the mutation methods do nothing.
     */
    @Override
    public void insert(MutableTreeNode child, int index) {}

    @Override
    public void remove(int index) {}

    @Override
    public void remove(MutableTreeNode node) {}

    @Override
    public void setUserObject(Object object) {
        int i =0;
    }

    @Override
    public void removeFromParent() {}

    @Override
    public void setParent(MutableTreeNode newParent) {}

    /**
     * The only way _parent is set, used while children are built.
     */
    private void attach(StructureTreeNode parent) {
      _parent = parent;
    }

    public StructureDefinition getStructureDefinition() {
      return _sd;
    }
  }

  /**
  * This class is used to capture current content for the ZoomJTabbedPane
  */
  protected class ZoomPanels{
    /**
     * One panel per zoom level of a definition, created together by updateJTabbedPane and cached
     * in _zoomPanelsSet.
     */
    public ZoomPanel Zoom100;
    public ZoomPanel Zoom75;
    public ZoomPanel Zoom50;
    public ZoomPanel Zoom25;   
  }

  /**
   * Writes the settings of the zoom levels and the nodes to the component element.
   */
  public void commit(){

    // Root attributes are written first: the value expression, the iterator variable node (the
    // name the facet expressions use), the selection listener, a new unique id and the layout.
    ADFDesignTimeContext dtContext = m_hBindingUiContext.getADFDesignTimeContext();
    _root.setAttributeNS(null, "value", _tvModelProvider.getValueExpression());
    _root.setAttributeNS(null,"var", "node");
    _root.setAttributeNS(null, "selectionListener", _tvModelProvider.getSelectionListenerExpression());
    _root.setAttributeNS(null, "id", dtContext.generateUniqueIdForView("hv"));
       
    DomUtils.setAttribute(_root, null, "layout", getSelectedLayout());
    // Set the fetch size if it seems to have been left empty.
    String fetchSize = _root.getAttribute("levelFetchSize");
    // Only when a binding is present; for example, a binding with id tree1 gives
    // #{bindings.tree1.rangeSize}.
    if ((fetchSize == null || 0 == fetchSize.length()) && (getControlBinding() != null)) {
      String fetchSizeEL = "#{bindings."+getControlBinding().getId()+".rangeSize}";
      _root.setAttributeNS(null, "levelFetchSize", fetchSizeEL);
    }

    // Definitions are processed in the order their rules were added.
    List<String> sdns = getRulesSd();    
    for (String  sdn:sdns){
        StructureDefinition sd = getSdbyName(sdn);
        ZoomPanels zps = _zoomPanelsSet.get(sd);
        // Definitions without zoom panels, such as slaves linked to a master, get no node of their
        // own; the master's node lists them in its type.
        if (zps == null)
          continue;

        Element node = findNode(sd);
        String ql = getSelectedQL(); 
        // A new node's type is the master's full name followed by each slave's, separated by
        // spaces, such as A B C. findNode splits on spaces, so each of those definitions finds
        // this node. The size is 233x233 for the simple quick layout and 233x330 otherwise.
        if (node == null) {
          node = createElementNS("http://xmlns.oracle.com/dss/adf/faces", "node");
              
          String defNames = sd.getFullName();
          //Also put other NS to the definition
          if (_sdSlaves.get(sd)!=null){
            List<StructureDefinition> slaves = _sdSlaves.get(sd);
            for (StructureDefinition slave:slaves){
              defNames += " " + slave.getFullName();
            }
          }
          DomUtils.setAttribute(node, null, "type", defNames);
          if (HV_QL_SIMPLE.equals(ql)) {
            DomUtils.setAttribute(node, null, "width", "233");
            DomUtils.setAttribute(node, null, "height", "233");
          } else {
            DomUtils.setAttribute(node, null, "width", "233");
            DomUtils.setAttribute(node, null, "height", "330");
          }
          _root.appendChild(node);
        } 
          
        // configNode skips disabled lower levels and edits facets that already exist.
        configNode(zps.Zoom100, node, ql);
        configNode(zps.Zoom75,node, ql);
        configNode(zps.Zoom50, node, ql);
        configNode(zps.Zoom25, node, ql);
    }
  }

  /**
   * Defaults to the simple quick layout when the properties map or its quickLayout entry is
   * missing.
   */
  protected String getSelectedQL() {
    Map properties = (Map)m_hBindingUiContext.get("Properties");
    String ql = properties == null?null:(String)properties.get("quickLayout");
    if (ql == null) {
      ql = HV_QL_SIMPLE;
    }
    return ql;
  }

  /**
   * Defaults to hier_vert_top when the properties map or its layout entry is missing.
   */
  protected String getSelectedLayout() {
    Map properties = (Map)m_hBindingUiContext.get("Properties");
    String ql = properties == null?null:(String)properties.get("layout");
    if (ql == null) {
      ql = "hier_vert_top";
    }
    return ql;
  }

  /**
  * Get initial row numberes for different zoom levels
  */
  protected int getInitRowNum(String zoomName){
     // Default row counts: the simple layout gives 5 for zoom100 and 0 for other levels. Any other
     // quick layout gives 7 for zoom100 and zoom75, 2 for zoom50 and 1 otherwise. getSelectedQL
     // never returns null, so equals is called on a real value.
     String ql = getSelectedQL();
     int rowNum = 0;
     if (ql.equals(HV_QL_SIMPLE)){
        if ("zoom100".equals(zoomName))
            rowNum = 5;
     }else{
        if ("zoom100".equals(zoomName)){
          rowNum = 7;
        }else
         if ("zoom75".equals(zoomName))
            rowNum = 7;
            else if ("zoom50".equals(zoomName))
              rowNum = 2;
              else
               rowNum = 1;
        }
    return rowNum;
  }


  /**
   * Quick-layout identifiers compared with the quickLayout property.
   */
  public static String HV_QL_SIMPLE = "hv_simple";
  public static String HV_QL_ZOOM = "hv_zoom";  

  /**
   * Inline styles written on the root element and on the multi-zoom top group.
   */
  protected static String topHv_mulit_zoom_InlineStype = "width:100%;height:600px;";
  protected static String topHv_single_zoom_inlineStyle = "width:100%;height:600px;";
  /**
   * Combo label meaning no image; the generators set no image source while it is the selection.
   */
  private String _imageComboSelectLabel = "";
  protected static String topPgl_mz_InlineStyle ="width:100%;height:100%;padding:5px;";

  /**
  * Get the value input from the image combo value
  */
  protected String processImageComboValue(ZoomPanel zoompanel, String invalue){
    // Turns combo text into an image source on the node variable. Plain text without '#' that
    // names one of this level's attributes is recorded and wrapped, so Photo becomes
    // #{node.Photo}. Text embedding #{node. after leading characters, such as /img/#{node.Photo},
    // has the name up to the next } checked and recorded on a match, and is returned unchanged.
    // Any other text, and null, is returned as is.
    String var = "node";

    if (invalue!=null && invalue.indexOf("#")<0 && processImageAttr(zoompanel, invalue))
      return "#{"+var +"."+ invalue + "}";

    String tmpStr = "#{"+var +".";
    
    if (invalue !=null && (invalue.indexOf(tmpStr)>0)){
        int index = invalue.indexOf(tmpStr);
        String remaining = invalue.substring(index+tmpStr.length());
        int endIndex = remaining.indexOf("}");
        String attr = remaining.substring(0, endIndex);

        if (processImageAttr(zoompanel,attr))
          return invalue;

        return invalue;
    }
    
    return invalue;
  }

  protected boolean processImageAttr(ZoomPanel zoompanel, String attr){
   // Matches by name against the definitions of this level's collection; the first match is stored
   // on the panel and true is returned.
   TVColumnDefinitionCollection defCollection = 
      ((TVColumnDefinitionCollection)zoompanel._collectionSummaryPanel.getCollection());
   
     Collection<NamedDefinition> items = defCollection.getDefinitions();
     for (NamedDefinition nde:items){      
       if (nde.getName().equals(attr)){
         zoompanel.setImageAttr(attr);
         return true;
       }
     }
      return false;
    }

  /**
  * Configuration generation for zoom75
  */
  protected void configZoom75Node(ZoomPanel zoompanel,  Element node){
    // Builds facet > horizontal group > vertical centred group holding image, spacer and form
    // layout. The first two rows get large styles and go into the centred group; the rest get
    // small styles and go into the form.
    Element zoom = createFacet(zoompanel.getFacetname());         
    node.appendChild(zoom);

    try {
      Element topPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");     
      DomUtils.setAttribute(topPgl, null, "inlineStyle", "padding:5px;height:100%;");
      DomUtils.setAttribute(topPgl, null, "layout", "horizontal");
      DomUtils.setAttribute(topPgl, null, "valign", "middle");
      zoom.appendChild(topPgl);


      Element secondPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
      DomUtils.setAttribute(secondPgl, null, "inlineStyle", "height:100%");
      DomUtils.setAttribute(secondPgl, null, "halign", "center");
      DomUtils.setAttribute(secondPgl, null, "layout", "vertical");
      topPgl.appendChild(secondPgl);



      Element image = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "image");

      AttributeCombo imageCombo = zoompanel.getImageAttributeCombo();
      String imageSrc = (String)imageCombo.getSelectedItem();

      // The image source is set only when the combo holds an actual choice rather than the
      // no-image label.
      if (imageSrc!=null && !imageSrc.equals(_imageComboSelectLabel)){
        DomUtils.setAttribute(image, null, "source", processImageComboValue(zoompanel, imageSrc));
      }
     
      DomUtils.setAttribute(image, null, "inlineStyle", "width:85px;height:120px;");
      secondPgl.appendChild(image);         

      Element spacer = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "spacer");
      DomUtils.setAttribute(spacer, null, "height", "2");
      secondPgl.appendChild(spacer);

      Element pfl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelFormLayout");
      DomUtils.setAttribute(pfl, null, "inlineStyle", "width:100%;height:100%;padding:5px;");
      secondPgl.appendChild(pfl);
      
      List<TVColumnDefinitionBaseItem> collectionItems =  
                zoompanel.getCollectionSummaryPanel().getCollection().getItems();
      int i = 0;                
      for (TVColumnDefinitionBaseItem dbi:collectionItems){
         if (i == 0){
            dbi.addAdditionalAttribute("inlineStyle",  "font-size:17px;font-weight:bold;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle",  "font-size:17px;font-weight:bold;color:#5A6A7A");
            dbi.setElement(secondPgl);
         }else if (i==1){
            dbi.addAdditionalAttribute("inlineStyle",  "font-size:17px;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle",  "font-size:17px;color:#5A6A7A");
            dbi.setElement(secondPgl);
         }else{
            dbi.addAdditionalAttribute("inlineStyle", "font-size:11px;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle",  "font-weight:bold;font-size:11px;color:#5A6A7A");
            dbi.setElement(pfl);
         }
         i++;
      }
      
      // The collection's commit writes the rows into their target elements.
      zoompanel.getCollectionSummaryPanel().getCollection().commit();
      // appendChild moves an element that is already a child, so pfl ends up last in the centred
      // group, after whatever the commit added there.
      secondPgl.appendChild(pfl);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
 /**
  * Edit an existing configuration for a zoom level
  */
  protected void configNodeEdit(ZoomPanel zoompanel, Element root){
    // Rows without a target, such as rows the user added, go into the facet itself. Rows rebuilt
    // from existing markup keep the element they were taken from.
    List<TVColumnDefinitionBaseItem> items = zoompanel.getCollectionSummaryPanel().getCollection().getItems();       
    for (TVColumnDefinitionBaseItem tvdbi:items){
      if (tvdbi.getElement()==null)
        tvdbi.setElement(root);
    }
    
    try {
      zoompanel.getCollectionSummaryPanel().getCollection().commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
  * Configuration generation for zoom 50
  */
  protected void configZoom50Node(ZoomPanel zoompanel, Element node){

    // Same frame as the other generators: every row goes into the centred vertical group below the
    // image and spacer, the first two at 13px and the rest at 10px.
    Element zoom = createFacet(zoompanel.getFacetname());         
    node.appendChild(zoom);

    try {
      Element topPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");     
      DomUtils.setAttribute(topPgl, null, "inlineStyle", "width:100%;height:100%;padding:5px");
      DomUtils.setAttribute(topPgl, null, "layout", "horizontal");
      DomUtils.setAttribute(topPgl, null, "valign", "middle");
      zoom.appendChild(topPgl);


      Element secondPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
      DomUtils.setAttribute(secondPgl, null, "layout", "vertical");
      DomUtils.setAttribute(secondPgl, null, "halign", "center");
      DomUtils.setAttribute(secondPgl, null, "inlineStyle", "width:100%;height:100%;");
      topPgl.appendChild(secondPgl);

      Element image = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "image");
      AttributeCombo imageCombo = zoompanel.getImageAttributeCombo();
      String imageSrc = (String)imageCombo.getSelectedItem();

      if (imageSrc!=null && !imageSrc.equals(_imageComboSelectLabel)){
        DomUtils.setAttribute(image, null, "source", processImageComboValue(zoompanel, imageSrc));
      }
      
      DomUtils.setAttribute(image, null, "inlineStyle", "width:60px;height:80px;");
      secondPgl.appendChild(image);         

      Element spacer = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "spacer");
      DomUtils.setAttribute(spacer, null, "height", "2");
      secondPgl.appendChild(spacer);
   
      List<TVColumnDefinitionBaseItem> collectionItems =  zoompanel.getCollectionSummaryPanel().getCollection().getItems();
      
      int i = 0;                
      for (TVColumnDefinitionBaseItem dbi:collectionItems){
        if (i == 0){
          dbi.addAdditionalAttribute("inlineStyle",  "font-size:13px;font-family:bold;color:#383A47");
          dbi.addAdditionalAttribute("labelStyle",  "font-size:13px;font-family:bold;color:#5A6A7A");
        }else if (i==1){
          dbi.addAdditionalAttribute("inlineStyle",  "font-size:13px;color:#383A47");
          dbi.addAdditionalAttribute("labelStyle",   "font-size:13px;color:#5A6A7A");
        }else{
          dbi.addAdditionalAttribute("inlineStyle",  "font-size:10px;color:#383A47");
          dbi.addAdditionalAttribute("labelStyle",  "font-size:10px;color:#5A6A7A");
        }
        dbi.setElement(secondPgl);
         i++;
      }
      zoompanel.getCollectionSummaryPanel().getCollection().commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
  * Configuration generation for zoom level 25
  */
  protected void configZoom25Node(ZoomPanel zoompanel, Element node){

    Element zoom = createFacet(zoompanel.getFacetname());         
    node.appendChild(zoom);

    try {
        Element topPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");     
        DomUtils.setAttribute(topPgl, null, "inlineStyle", "width:100%;height:100%;padding:2px");
        DomUtils.setAttribute(topPgl, null, "layout", "horizontal");
        DomUtils.setAttribute(topPgl, null, "valign", "middle");
        zoom.appendChild(topPgl);
  
  
        Element secondPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
        DomUtils.setAttribute(secondPgl, null, "layout", "vertical");
        DomUtils.setAttribute(secondPgl, null, "halign", "center");
        DomUtils.setAttribute(secondPgl, null, "inlineStyle", "width:100%;height:100%;");
        topPgl.appendChild(secondPgl);
          
        AttributeCombo imageCombo = zoompanel.getImageAttributeCombo();
        String imageSrc = (String)imageCombo.getSelectedItem();

        // The image element is created only when the combo holds an actual choice. All rows share
        // one 11px style in the centred group.
        if (imageSrc!=null && !imageSrc.equals(_imageComboSelectLabel)){
          Element image = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "image");
          DomUtils.setAttribute(image, null, "source", processImageComboValue(zoompanel, imageSrc)); 
          DomUtils.setAttribute(image, null, "inlineStyle", "width:35px;height:55px;");
          secondPgl.appendChild(image); 
        }

        List<TVColumnDefinitionBaseItem> collectionItems =  zoompanel.getCollectionSummaryPanel().getCollection().getItems();
          
        for (TVColumnDefinitionBaseItem dbi:collectionItems){
          dbi.addAdditionalAttribute("inlineStyle",  "font-size:11px;color:#383A47");
          dbi.addAdditionalAttribute("labelStyle", "font-size:11px;color:#5A6A7A");
          dbi.setElement(secondPgl);
        }
        zoompanel.getCollectionSummaryPanel().getCollection().commit();
     } catch (Exception e) {
       e.printStackTrace();
    }
  }

  /**
  * Configuration generation for a simple layout
  */
  protected void  configSimpleNode(ZoomPanel zoompanel, Element node){
   
    // Sets the root's inline style, then builds facet > horizontal group > vertical centred group.
    // The first two rows go into the centred group at 20px; the rest go into a form layout at 14px
    // with 16px labels.
    DomUtils.setAttribute(_root, null, "inlineStyle", topHv_single_zoom_inlineStyle);

    Element zoom = createFacet(zoompanel.getFacetname());         
    node.appendChild(zoom);
    try {
      Element topPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
      DomUtils.setAttribute(topPgl, null, "inlineStyle", "width:100%;height:100%;padding:3px");
      DomUtils.setAttribute(topPgl, null, "layout", "horizontal");
      DomUtils.setAttribute(topPgl, null, "valign", "middle");
      zoom.appendChild(topPgl);

      Element secondPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
      DomUtils.setAttribute(secondPgl, null, "layout", "vertical");
      DomUtils.setAttribute(secondPgl, null, "halign", "center");
      DomUtils.setAttribute(secondPgl, null, "inlineStyle", "width:100%;");
      topPgl.appendChild(secondPgl);
          
      Element pfl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelFormLayout");
      DomUtils.setAttribute(pfl, null, "inlineStyle", "width:100%;height:100%;");

      List<TVColumnDefinitionBaseItem> collectionItems =  zoompanel.getCollectionSummaryPanel().getCollection().getItems();
      int i=0;
      for (TVColumnDefinitionBaseItem dbi:collectionItems){
        if (i == 0){
          dbi.addAdditionalAttribute("inlineStyle",  "font-weight:bold;font-size:20px;color:#383A47;");
          dbi.addAdditionalAttribute("labelStyle",  " font-weight:bold;font-size:20px;color:#5A6A7A");
          dbi.setElement(secondPgl);
        }else if (i==1){
          dbi.addAdditionalAttribute("inlineStyle",   "font-family:tahoma;font-size:20px;color:#383A47;");
          dbi.addAdditionalAttribute("labelStyle",   " font-family:tahoma;font-size:20px;color:#5A6A7A");
          dbi.setElement(secondPgl);
         }else{
          dbi.addAdditionalAttribute("inlineStyle",   "font-family:tahoma;font-size:14px;color:#383A47");
          dbi.addAdditionalAttribute("labelStyle",   " font-family:tahoma;font-size:16px;color:#5A6A7A");
          dbi.setElement(pfl);
         }
      i++;
    }
    zoompanel.getCollectionSummaryPanel().getCollection().commit();

    // The spacer and form are appended after the commit, so they follow whatever the commit added
    // to the centred group.
    Element spacer = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "spacer");
    DomUtils.setAttribute(spacer, null, "height", "5");
    secondPgl.appendChild(spacer);

    secondPgl.appendChild(pfl);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
    
  /**
  * Configuration generation for multi-zoom layout
  */
  protected void configMultiZoomNode(ZoomPanel zoompanel, Element node, boolean isZoom100){
   
    // Multi-zoom markup: a vertical top group holding a horizontal row (image group, spacer,
    // content group), a spacer, and a panelCard with two showDetailItems that each hold a form
    // layout. Zoom 100 uses larger image and font sizes than the other level routed here.
    DomUtils.setAttribute(_root, null, "inlineStyle", topHv_mulit_zoom_InlineStype);

    Element zoom = createFacet(zoompanel.getFacetname());
    node.appendChild(zoom);
    try {
      Element topPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
      DomUtils.setAttribute(topPgl, null, "inlineStyle", topPgl_mz_InlineStyle);
      DomUtils.setAttribute(topPgl, null, "layout", "vertical");
      zoom.appendChild(topPgl);
      
      Element secondPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
      DomUtils.setAttribute(secondPgl, null, "layout", "horizontal");
      topPgl.appendChild(secondPgl);
      
      Element imagePgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
      secondPgl.appendChild(imagePgl);
    
      Element image = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "image");

      AttributeCombo imageCombo = zoompanel.getImageAttributeCombo();
      String imageSrc = (String)imageCombo.getSelectedItem();
      if (imageSrc!=null && !imageSrc.equals(_imageComboSelectLabel)){
        DomUtils.setAttribute(image, null, "source", processImageComboValue(zoompanel, imageSrc));
      }
 
      if (isZoom100)
        DomUtils.setAttribute(image, null, "inlineStyle", "width:85px;height:120px;");
      else
        DomUtils.setAttribute(image, null, "inlineStyle", "width:64px;height:90px;");
        
      imagePgl.appendChild(image);      

      Element spacer = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "spacer");
      DomUtils.setAttribute(spacer, null, "width", "5");
      DomUtils.setAttribute(spacer, null, "height", "5");
      secondPgl.appendChild(spacer);
      
      Element contentPgl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
      DomUtils.setAttribute(contentPgl, null, "layout", "vertical");
      secondPgl.appendChild(contentPgl);

      Element spacer1 = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "spacer");
      DomUtils.setAttribute(spacer1, null, "height", "5");
      topPgl.appendChild(spacer1);

      List<TVColumnDefinitionBaseItem> collectionItems =  zoompanel.getCollectionSummaryPanel().getCollection().getItems();

      // Styles by row: the first is bold and largest, the second large, the third small and
      // italic, the rest medium.
      int i = 0;                
      for (TVColumnDefinitionBaseItem dbi:collectionItems){
        if (i == 0){
          if (isZoom100){
            dbi.addAdditionalAttribute("inlineStyle",  "font-weight:bold;font-size:20px;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle",  "font-weight:bold;font-size:20px;color:#5A6A7A");
          }else{
            dbi.addAdditionalAttribute("inlineStyle",  "font-weight:bold;font-size:17px;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle",  "font-weight:bold;font-size:17px;color:#5A6A7A");
          }
        }
        else if (i==1){
          if (isZoom100){
            dbi.addAdditionalAttribute("inlineStyle",  "font-size:20px;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle",  "font-size:20px;color:#5A6A7A");
          }else{
              dbi.addAdditionalAttribute("inlineStyle",  "font-size:17px;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle",  "font-size:17px;color:#5A6A7A");
          }
        }
        else if (i == 2){
          if (isZoom100){
            dbi.addAdditionalAttribute("inlineStyle", "font-size:11px;font-style:italic;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle", "font-size:11px;font-style:italic;color:#5A6A7A");
          }else{
            dbi.addAdditionalAttribute("inlineStyle", "font-size:10px;font-style:italic;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle", "font-size:10px;font-style:italic;color:#5A6A7A");
          }
        }
        else{
          if (isZoom100){
            dbi.addAdditionalAttribute("inlineStyle", "font-size:14px;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle", "font-size:14px;color:#5A6A7A");
          }else{
            dbi.addAdditionalAttribute("inlineStyle", "font-size:11px;color:#383A47");
            dbi.addAdditionalAttribute("labelStyle", "font-size:11px;color:#5A6A7A");
          }
        }
        i++;
      }

      Element panelCard = createElementNS("http://xmlns.oracle.com/dss/adf/faces", "panelCard"); 
      DomUtils.setAttribute(panelCard, null, "effect", "slide_horz");
   
      if (isZoom100)
        DomUtils.setAttribute(panelCard, null, "inlineStyle", "padding:5px;border-width:1px;border-color:#CCCCCC;font-size:16px;font-weight:bold;color:#5a6a7a");
      else
        DomUtils.setAttribute(panelCard, null, "inlineStyle", "padding:5px;border-width:1px;border-color:#CCCCCC;font-size:14px;font-weight:bold;color:#5a6a7a");
      
      topPgl.appendChild(panelCard);
      
      Element sd1 = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "showDetailItem");
      DomUtils.setAttribute(sd1, null, "text", "Contact ");
      
      if (isZoom100)
        DomUtils.setAttribute(sd1, null, "inlineStyle", "font-weight:bold;font-size:16px;color:#5a6a7a");
      else
        DomUtils.setAttribute(sd1, null, "inlineStyle", "font-weight:bold;font-size:14px;color:#5a6a7a");

      panelCard.appendChild(sd1);
      Element sd1pfl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelFormLayout");
      DomUtils.setAttribute(sd1pfl, null, "inlineStyle", "width:100%;height:100%;padding:5px");
      sd1.appendChild(sd1pfl);

      Element sd2 = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "showDetailItem");
      DomUtils.setAttribute(sd2, null, "text", "Address ");
      panelCard.appendChild(sd2);
      Element spacer2 = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "spacer");
      DomUtils.setAttribute(spacer2, null,"height", "2");
      sd2.appendChild(spacer2);

      Element sd2pfl = createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelFormLayout");
      DomUtils.setAttribute(sd2pfl, null, "inlineStyle", "width:100%;height:100%;padding:5px");
      sd2.appendChild(sd2pfl);
      
      // Rows after the first three are split between the two cards, with (n-3)/2 going to the
      // first and the rest to the second. Example: 8 rows give 3 in the content group, 2 in the
      // first card and 3 in the second; with 3 rows or fewer both cards stay empty.
      int fieldSize = collectionItems.size();
      int groupAttrSize = 0;
      if (fieldSize >3)
        groupAttrSize = (fieldSize-3)/2;
      
      int count = 0;        
      for (TVColumnDefinitionBaseItem dbi:collectionItems){
        if (count < 3){
          dbi.setElement(contentPgl);
        }
         else if ((count >=3) && (count < 3+groupAttrSize)){
          dbi.setElement(sd1pfl);
         }
         else
          dbi.setElement(sd2pfl);
        count++;
      }
     
      zoompanel.getCollectionSummaryPanel().getCollection().commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Configure the node according the summary panel
   */
  protected void configNode(ZoomPanel zoompanel, Element node, String ql){
   
    // Only zoom100 and lower levels with a ticked checkbox produce markup. An existing facet with
    // this level's name is edited in place; otherwise markup is generated, and in the simple quick
    // layout every level uses the simple generator.
    if (zoompanel.getFacetname().equals("zoom100") || 
          zoompanel.isZoomLevelEnabled()){

      Element facet = findFacet(node,zoompanel._facetname);
      if (facet == null){                
        //CREATE THE FACET CONTENT
        if (HV_QL_SIMPLE.equals(ql)){
          configSimpleNode(zoompanel, node);
        }else{                
          // Non-simple layouts: zoom100 and zoom75 use the multi-zoom generator, while zoom50 and
          // zoom25 have their own.
          if (zoompanel.getFacetname().equals("zoom100")){
            configMultiZoomNode(zoompanel, node, true);
          }else if (zoompanel.getFacetname().equals("zoom75")){
            configMultiZoomNode(zoompanel, node, false);
          }else if (zoompanel.getFacetname().equals("zoom50")){
            configZoom50Node(zoompanel, node);
          }else if (zoompanel.getFacetname().equals("zoom25")){
            configZoom25Node(zoompanel, node);
          }
        }
      }else{
        // EDIT THE FACET CONTENT
        configNodeEdit(zoompanel, facet);
      }
    }
  }

  /**
   * Searches the nodeFacet for outputText and outputFormatted descendants
   * whose value attribute matches one of the patterns for an attribute of
   * the column model providers, and detaches the matching elements.
   * 
   * @param nodeFacet the facet containing the current HV node definition
   * @param itorVarPatterns the patterns to check the value attributes against
   * @param colProviders - the column model providers for the type
   * @return the matched instances or an empty list
   */
  private Collection<ElementAndCMP> _getMatchingChildren(Element nodeFacet,
                                                    Collection<Pattern> itorVarPatterns,Collection<ADFColumnModelProvider> colProviders
                                                                                               ) 
  {
    // Looks at outputText and outputFormatted elements in any namespace, anywhere in the facet.
    ArrayList<ElementAndCMP> matchingChildren = new ArrayList<ElementAndCMP>();
    String componentNames[]={"outputText","outputFormatted"};
    for(String componentName:componentNames){
      // The live list is copied first, as removing a child during the loop would shift later
      // indices and skip a component.
      NodeList liveComponents = nodeFacet.getElementsByTagNameNS("*", componentName);
      ArrayList<Element> components = new ArrayList<Element>();
      for(int i=0;i<liveComponents.getLength();++i)
        components.add((Element)liveComponents.item(i));
      for(Element component:components){
        String value = component.getAttributeNS(null,"value");
        for(ADFColumnModelProvider cmp:colProviders){
          NamedDefinition attrDef = cmp.getAttributeDefinition();               
          // A component is paired with every provider whose attribute name its value expression
          // references.
          if (_expressionMatchesAttrName(itorVarPatterns,attrDef.getName(),value)){
            Element parent = (Element)component.getParentNode();
            // The wrapper is recognised by its qualified name with the af prefix. When present,
            // the whole wrapper is removed and its parent is recorded; otherwise only the
            // component is removed and its direct parent is recorded.
            if (parent.getNodeName().equals("af:panelLabelAndMessage")) {
              // remove the panelLabelAndMessage wrapper from its parent
              Element plm=parent;
              parent = (Element)parent.getParentNode();
              parent.removeChild(plm);
            }
            else {
              parent.removeChild(component);
            }
           ElementAndCMP ecp = new ElementAndCMP(component, cmp, parent);
           matchingChildren.add(ecp);
          }
        }
      }
    }
    return matchingChildren;
  }

  private boolean _expressionMatchesAttrName(Collection<Pattern> itorVarPatterns, String attrName, String expression) 
  {
    // Null attribute names never match. Each pattern has two groups, and the second captures the
    // attribute name; for example, #{node.Salary} against the first pattern gives Salary. The
    // first pattern whose match captures the wanted name returns true.
    if (attrName == null) {
      return false;
    }
    
    for (Pattern pattern : itorVarPatterns) {
    Matcher matcher = pattern.matcher(expression);
    if (matcher.find() && matcher.groupCount() == 2) {           
      if (attrName.equals(matcher.group(2))) {
        return true;
       }
    }
   
   }
    return false;
  }
  
  private static class ElementAndCMP{
      /**
       * Matched component, its column model provider, and the element it was detached from: its
       * former parent, or the wrapper's parent.
       */
      private final Element _e;
      private final Element _ep;
      private final ADFColumnModelProvider _cmp;

      public ElementAndCMP(Element e, ADFColumnModelProvider cmp,Element ep){
        _e = e;
        _cmp = cmp;
        _ep = ep;
      }
      
      public Element getElement(){
        return _e;
      }
      public Element getElementParent(){
        return _ep;
      }
     
      public ADFColumnModelProvider getColumnModelProvider(){
        return _cmp;
      }
  }

  private Collection<Pattern> _generatePatternsForItorVar(String itorVar) 
  {
    // Twelve patterns for the iterator variable: plain node.X and node['X'], the same through
    // node.bindings, through a nested accessor such as node.acc.bindings or node['acc'].bindings,
    // and nested accessor forms without bindings. Each pattern expects the reference inside a
    // ${...} or #{...} expression and has exactly two groups, the second being the attribute name.
    Pattern simpleItorPattern  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\.(\\w*)).*)*\\}.*");
    Pattern simpleItorPatternMapForm  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\['(\\w*)'\\]).*)*\\}.*");
    String builtInBinding = String.format("%s.%s",itorVar,"bindings");
    Pattern builtInBindingItorPattern  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+builtInBinding+"\\.(\\w*)).*)*\\}.*");
    Pattern builtInBindingItorPatternMapForm  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+builtInBinding+"\\['(\\w*)'\\]).*)*\\}.*");
    Pattern builtInNestedBindingItorPattern  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\.\\w*\\.bindings\\.(\\w*)).*)*\\}.*");
    Pattern builtInNestedBindingItorPatternMapForm  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\.\\w*\\.bindings\\['(\\w*)'\\]).*)*\\}.*");
    Pattern builtInNestedBindingWithAccMapFormItorPattern  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\['\\w*'\\]\\.bindings\\.(\\w*)).*)*\\}.*");
    Pattern builtInNestedBindingItorWithAccMapFormPatternMapForm  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\['\\w*'\\]\\.bindings\\['(\\w*)'\\]).*)*\\}.*");
    Pattern builtInNestedBindingItorPatternOld  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\.\\w*\\.(\\w*)).*)*\\}.*");
    Pattern builtInNestedBindingItorPatternMapFormOld  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\.\\w*\\['(\\w*)'\\]).*)*\\}.*");
    Pattern builtInNestedBindingWithAccMapFormItorPatternOld  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\['\\w*'\\]\\.(\\w*)).*)*\\}.*");
    Pattern builtInNestedBindingItorWithAccMapFormPatternMapFormOld  = Pattern.compile(".*?[\\$#]\\{(?:.*?("+itorVar+"\\['\\w*'\\]\\['(\\w*)'\\]).*)*\\}.*");
    ArrayList<Pattern> ret = new ArrayList<Pattern>(12);
    ret.add(simpleItorPattern);
    ret.add(simpleItorPatternMapForm);
    ret.add(builtInBindingItorPattern);
    ret.add(builtInBindingItorPatternMapForm);
    ret.add(builtInNestedBindingItorPattern);
    ret.add(builtInNestedBindingItorPatternMapForm);
    ret.add(builtInNestedBindingWithAccMapFormItorPattern);
    ret.add(builtInNestedBindingItorWithAccMapFormPatternMapForm);
    ret.add(builtInNestedBindingItorPatternOld);
    ret.add(builtInNestedBindingItorPatternMapFormOld);
    ret.add(builtInNestedBindingWithAccMapFormItorPatternOld);
    ret.add(builtInNestedBindingItorWithAccMapFormPatternMapFormOld);
    return ret;
  }


  /**
  * Finds the node containing the specified type.
  */
  protected Element findNode(StructureDefinition sd){
     
     // Searches every node element in the faces namespace under the root and splits its type
     // attribute on spaces. The break leaves only the token loop, so when several nodes list the
     // definition, the last one in document order is returned; the result is null when none does
     // or sd is null.
     Element node = null;
     
     if (sd != null) {
        
        NodeList nodes = _root.getElementsByTagNameNS("http://xmlns.oracle.com/dss/adf/faces", "node");
        if (nodes.getLength() > 0){
            for (int i = 0; i < nodes.getLength(); i++){
                Element hvnode = (Element)nodes.item(i);
                String type = hvnode.getAttribute("type");
                type = type.trim();
                StringTokenizer st = new StringTokenizer(type," ");
                while (st.hasMoreTokens()){
                  String defName = st.nextToken().trim();
                  if (sd.getFullName().equals(defName)){
                      node = hvnode;
                      break;
                  }
                }
            }
        }
     }
     return node;
  }
  
  /**
  * Searchs for the facet in the hvnode.
  */
  protected Element findFacet(Element hvNode, String fName){

     Element foundFacet = null;
     // Matching is by local name "facet" on the whole subtree, so the first facet with that name,
     // at any depth, is returned.
     NodeList facets =hvNode.getElementsByTagNameNS("*", "facet");
     for (int j=0; j<facets.getLength(); j++) {
        Element e = (Element)facets.item(j);    
        String fn = e.getAttribute("name");
        if (fn != null && fn.equals(fName)) {
            foundFacet = e;
            break;
        }
     }
     
     // Null when no facet carries that name.
     return foundFacet;
  }

  /**
   * Creates an element.
   */
  protected Element createElementNS(String ns, String name) {
    // Reuses the prefix already bound to the namespace at the root so the element is written like
    // its neighbours; without one it gets no prefix.
    Element e = _root.getOwnerDocument().createElementNS(ns, name);
    String prefix = DomUtils.lookupPrefix(ns, _root);
    if (prefix != null) {
      e.setPrefix(prefix);
    }

    return e;
  }

  /**
   * This method is responsible for creating the facet
   * and setting the prefix for it.
   * Returns the created facet.
   */
  protected Element createFacet(String facetName) {
    // Facets use the prefix bound to the JSF core namespace at the root, when there is one.
    Element facet = FacesBindingUtils.createFacet(_root.getOwnerDocument(), facetName);
    String prefix = DomUtils.lookupPrefix("http://java.sun.com/jsf/core", _root);
    if (prefix != null) {
      facet.setPrefix(prefix);
    }
    return facet;
  }

  /**
   * The collection tree; the info panel's link selects nodes in it.
   */
  private JTree _collectionTree = null;

  /**
   * Titled container of the right side; it stays null until initialize creates it, which several
   * methods check.
   */
  private TitledPanel _tabbedTitlePanel = null;
  /**
   * Definition whose zoom panels are shown. It may be the related definition returned by addRule
   * rather than the clicked one, and it is null when nothing is selected.
   */
  StructureDefinition _currentSd;
  /**
   * Component element being edited; commit writes attributes and node children into it.
   */
  private Element _root;
  /**
   * Supplies the value expression, data control and column model providers; its definition follows
   * the current selection.
   */
  private TVModelProvider _tvModelProvider = null;
  
  private JTabbedPane _zoomJtabbedPane;
  /**
   * Full names of every definition placed in the tree so far, shared by all nodes to detect
   * recursion.
   */
  protected List<String> _visitedStructureDefNames= new ArrayList<String>();

  // used by recursive nodes
  private List<String> _rulesOrder = new ArrayList<String>();
  /**
   * One type binding per checked definition, created by addRule and detached by removeRule.
   */
  private Map<StructureDefinition, CtrlHierTypeBinding>  _rules = new HashMap<StructureDefinition, CtrlHierTypeBinding>();
  /**
   * Zoom panels per definition, kept after unchecking so that settings survive.
   */
  private Map<StructureDefinition, ZoomPanels> _zoomPanelsSet = new HashMap<StructureDefinition, ZoomPanels>();

  //Used to relate slave SD to master SD
  private Map<StructureDefinition, List<StructureDefinition>> _sdSlaves = new HashMap<StructureDefinition, List<StructureDefinition>>();
  /**
   * Maps a slave to its master; getAttributes and setSelectedCollection follow it from a slave to
   * its master.
   */
  private Map<StructureDefinition, StructureDefinition> _sdMaster = new HashMap<StructureDefinition, StructureDefinition>();
}
