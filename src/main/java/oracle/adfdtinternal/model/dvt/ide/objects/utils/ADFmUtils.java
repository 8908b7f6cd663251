package oracle.adfdtinternal.model.dvt.ide.objects.utils;

import java.beans.PropertyVetoException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.adf.model.adapter.dataformat.AttributeDef;
import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adfdt.model.DataControlManager;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.util.CtrlUtils;
import oracle.adfdt.model.meta.bean.JUDTBeanAtributeInfo;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.ide.dbpanel.ADFBindingGeneratorUtil;
import oracle.adfdtinternal.model.ide.objects.ViewAttributeInfo;
import oracle.adfdtinternal.view.rich.binding.creator.PrimitivesUtils;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.dss.util.transform.MemberInterface;
import oracle.ide.Version;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//#######################################################################
//#######################################################################
/**
 *******************ADF Model API utils  ***************************************
 */
/**
 * 
 * Utility class for ADF Model API, containing methods that may need to be moved elsewhere in ADF Model API.
 * 
 * TODO: move ADFmUtils.java back to ADF Model if possible
  */
public class ADFmUtils {

  /**
   * creates a unique iterator binding for the accessor and adds it to the binding container
   * @param bindingContainer
   * @param targetDataControl
   * @param targetAccDef
   * @param strIteratorId
   * @return the new iterator binding, or null if it could not be created
   */
  public static IteratorBinding createAndAddIteratorBinding(PageDefinition bindingContainer, DataControl targetDataControl, AccessorDefinition targetAccDef, String strIteratorId) {    
    
    // Any missing argument or an empty id yields null before anything is created.
    if (null == bindingContainer || null == targetDataControl || null == targetAccDef || null == strIteratorId || 0 == strIteratorId.length())
      return null;
    
    Application ctrlApp = bindingContainer.getDesigntimeContext().getApplication();
    // Resolves the application's own data control for the target, so the iterator refers to the
    // instance held by this application.
    DataControl dc = DataControlManager.findOrCreateDataControlInApplication(ctrlApp, targetDataControl);
    // newIter is assumed non-null; a null from the generator would fail at setId.
    IteratorBinding newIter = ADFBindingGeneratorUtil.createUniqueIteratorBinding(ctrlApp, bindingContainer, dc, targetAccDef);
    
    ADFBindingGeneratorUtil.setupEnvironmentForDataControl(dc);    

    try
    {
      // A rejected id falls back to the first free "DCIterator" name; if that is vetoed too, the
      // method returns null, but the already created iterator is not removed here.
      newIter.setId(strIteratorId);
    }
    catch (PropertyVetoException exc)
    {
      String strNewIterId = ADFmUtils.generateUniqueBindingId(bindingContainer);
      
      try
      {
        newIter.setId(strNewIterId);
      }
      catch (PropertyVetoException f)
      {
        return null;
      }
    }      
  
    // set default rangesize to 10
    newIter.setRangeSize(10);
  
    return newIter;
  }

  /**
   * generate bindings, and find next name, like:
   *
   * DCIterator
   *
   * if exist then find next
   *
   * DCIterator1
   * DCIterator2
   * ...
   * @param container
   * @return
   */
  public static String generateUniqueBindingId(PageDefinition container) {
    
    // A null container gives an empty string rather than a name.
    if (null == container)
      return "";
      
    String sBindingId = "DCIterator";
    int nIndex = 1;
    
      // Probes "DCIterator", then "DCIterator1", "DCIterator2" and so on; the first name with no
      // iterator binding in the container is returned. Only iterator bindings are checked, not
      // other binding ids.
      while (container.findIteratorBinding(sBindingId) != null) {
  
      sBindingId = "DCIterator" + (nIndex++);
    }
  
    return sBindingId;
  }


  /**
  * Checks whether the accessor definition exposes multiple hierarchies.
  * Currently only one hierarchy is examined, so this always returns false.
  * 
  * @param rootAccessorDefinition
  * @return boolean
  */
  static public boolean hasMultipleHierarchies(AccessorDefinition rootAccessorDefinition)
  { // TODO: this code needs to determine whether multiple hierarchies are relevant.
    // for now only one hierarchy will be examined.
    return false;
  }
  
  
  /**
   * dataControl must be non-null. Once the "_SupportsCubicDataControl" attribute exists, the
   * result is true whatever its value, including false or null.
   */
  static public boolean supportsCubicDataControl(DataControl dataControl)
  {
    // TODO: Change this to query the DataControl about its cubic capability
    
    // If the attribute is missing the DataControl is not considered cubic;
    // if it is present, the DataControl is considered cubic.
    if (!dataControl.hasAttribute("_SupportsCubicDataControl"))
      return false;
      

    Object value = dataControl.getAttribute("_SupportsCubicDataControl");

    if (value != null && Boolean.TRUE.equals(value))
      return true;    
      
    return true;
  }

  
  /**
   * given jtree with supplied hierarchical model,
   * automatically expand first items
   *
   * @param tree
   * @return
   */
  static public boolean expandFirstHierarchy(JTree tree) {

    // Returns true whenever a root exists, even when nothing is selected.
    if (null == tree || null == tree.getModel())
      return false;

    TreeModel treeModel = tree.getModel();
    Object curParent = treeModel.getRoot();

    if (null == curParent)
      return false;

    TreePath path = new TreePath(curParent);

    // Descends through first children only, so the path ends at the first leaf reached by that
    // route.
    path = buildFirstHierarchyTreePath(treeModel, path, curParent);

    // init column/row edge when selected attributes
    // do not contain anything
    if (path.getLastPathComponent() instanceof Item ||
        path.getLastPathComponent() instanceof DefaultMutableTreeNode) {

      tree.setSelectionPath(path);
    }

    return true;

  }

  /**
   * recusrive method to recurse and append first child of each parenet
    * @return
     */
  protected static TreePath buildFirstHierarchyTreePath(TreeModel treeModel, TreePath curTreePath, Object curParent) {

    // A leaf ends the recursion; the depth equals the tree depth along the first-child route.
    if (0 == treeModel.getChildCount(curParent))
      return curTreePath;

    Object firstChild = treeModel.getChild(curParent, 0);

    if (null == firstChild)
      return curTreePath;

    curTreePath = curTreePath.pathByAddingChild(firstChild);

    return buildFirstHierarchyTreePath(treeModel, curTreePath, firstChild);

  }


  /**
   * analyzes Definition object to determine what type of binding it is
   * @param definition
   * @return
   */
  static public int getRowsetOrHierBindingType(NamedDefinition definition) {

    // A null definition is treated as hierarchical (2), the same value as the fall-through at the
    // end.
    if (null == definition)
      return DvtEditor.BINDING_TYPE_HIER;


    AccessorDefinition accDef = null;

    int nDefinitionType = definition.getDefinitionType();

    // Definition type codes are compared as raw numbers: 20 for an attribute, 40 for an accessor,
    // and 100 or 70 together with ParameterDefinition for a method parameter.
    if (20 == nDefinitionType) {

      // found attribute, find parent accessor object
      Definition sdParentDef = definition.getDefinitionParent();

      if (sdParentDef != null &&
          40 == sdParentDef.getDefinitionType()) {

        accDef = (AccessorDefinition)sdParentDef;
      }

    } else if (40 == nDefinitionType) {

      // ok - found an accessor
      accDef = (AccessorDefinition)definition;
    } else if ((100 == nDefinitionType ||
                70 == nDefinitionType) && ParameterDefinition.class.isAssignableFrom(definition.getClass())) {

      // check method param being collection and having attribute definitions
      ParameterDefinition paramDefinition = (ParameterDefinition)definition;

      // A parameter counts only when it is an accessor, a collection, and carries attribute
      // definitions; otherwise accDef stays null and the result is 1.
      if (paramDefinition.isAccessor() &&                        // CASE: bound to method param of tabular data
          ((AccessorDefinition)paramDefinition).isCollection() &&
          ADFBindingUtils.hasAttributeDefinitions(paramDefinition)) {

        // Casts the parameter itself to AccessorDefinition, relying on isAccessor() having
        // returned true.
        accDef = (AccessorDefinition)definition;
      }

    }

    if (null == accDef) {

      // not accessor or other handled definition, can't be hierarchical roottable
      return DvtEditor.BINDING_TYPE_ROWSET;
    }

    // check to determine if isRecursiveAccessor, if so, roottable
    if (isRecursiveAccessor(accDef)) {

      return DvtEditor.BINDING_TYPE_ROWSET;
    }


    // CASE: is accessor, retrieve parent def type
    Definition parentDefinition = accDef.getDefinitionParent();
    int nParentDefType = (parentDefinition != null ? parentDefinition.getDefinitionType() : -1);
    

    // When the parent is an attribute (20) or type 60, the check moves up one level so that the
    // type-50 tests below look at the grandparent.
    if (parentDefinition != null &&
        NamedDefinition.class.isAssignableFrom(parentDefinition.getClass()) &&
        (20 == nParentDefType ||
         60 == nParentDefType)) {

      // new model UI object filters bind nested accessor def
      parentDefinition = ((NamedDefinition)parentDefinition).getDefinitionParent();
      nParentDefType = (parentDefinition != null ? parentDefinition.getDefinitionType() : -1);
    }


    // CASE: accessor directly under a data control without child accessors
    if (parentDefinition != null &&
        50 == nParentDefType &&
        accDef.getStructure() != null &&
        accDef.getStructure().getAccessorDefinitions() != null &&
        accDef.getStructure().getAccessorDefinitions().isEmpty()) {

      return DvtEditor.BINDING_TYPE_ROWSET;
    } else if (parentDefinition != null && 
               50 == nParentDefType &&
               CubicEdgeGenerationUtils.isCDFQuery(accDef.getProperty("isCDFQuery"))) {
      return DvtEditor.BINDING_TYPE_CDF;
    }


    return DvtEditor.BINDING_TYPE_HIER;
  }


  /**
   * 
   * @param accDef
   * @return
   */
  static public boolean isRecursiveAccessor(AccessorDefinition accDef) {

    // A fresh map per call, so the set of visited structures covers only this one traversal.
    HashMap hAccNames = new HashMap();

    return _isRecursiveAccessor(accDef, hAccNames);
  }

  /**
   * 
   * @param targetAccDef
   * @param hAccFullNames
   * @return
   */
  static protected boolean _isRecursiveAccessor(AccessorDefinition targetAccDef, HashMap hAccFullNames) {

    if (null == targetAccDef || null == targetAccDef.getStructure())
      return false;


    String strSdFullName = targetAccDef.getStructure().getFullName();

    if (null == strSdFullName)
      return false;

    // check if previously encountered SD - if so, either recursive accessor
    // or circular structure bug
    if (hAccFullNames.containsKey(strSdFullName)) {

      return true;
    } else {

      // The name is recorded before the children are visited, which ends the recursion on a cycle
      // instead of looping forever.
      hAccFullNames.put(strSdFullName, strSdFullName);
    }


    DefinitionContainer childAccessors = targetAccDef.getStructure().getAccessorDefinitions();


    if (null == childAccessors || childAccessors.isEmpty())
      return false;


    for (Iterator iChildAccessors = childAccessors.iterator();
         iChildAccessors.hasNext(); ) {

      Definition curDefinition = (Definition)iChildAccessors.next();

      // Only type-40 (accessor) entries are followed; other definitions in the container are
      // ignored.
      if (40 == curDefinition.getDefinitionType()) {

        if (_isRecursiveAccessor((AccessorDefinition)curDefinition, hAccFullNames))
          return true;
      }
    }

    return false;
  }

  /**
   * Returns the type of binding
   * 
   * @param binding A ControlBinding object
   * @return 
   */
  static public int getBindingType(ControlBinding binding)
  {
    int bindingType = -1;
    
    // The XML element tag selects the calculator; unrecognised tags give -1, and "gauge" is always
    // 1.
    String strBindingName = binding.getXMLElementTag();
    
    if ("graph".equals(strBindingName) || "pivotTable".equals(strBindingName))
    {
      bindingType = calculateBindingType(binding);
    }
    else if ("gauge".equals(strBindingName))
    {
      bindingType = DvtEditor.BINDING_TYPE_ROWSET;
    }
    else if ("gantt".equals(strBindingName))
    {
      bindingType = calculateGanttType(binding);
    }
    else if ("mapTheme".equals(strBindingName))
    {
      bindingType = calculateMapThemeBindingType(binding);
    }
    
    return bindingType;
  }
  
  /**
   * Calculates the type of the gantt binding object
   * @param binding A ControlBinding object
   * @return 
   */
  protected static int calculateGanttType(ControlBinding binding)
  {
    if (!CtrlGantt.class.isAssignableFrom(binding.getClass()))
      return -1;
      
    CtrlGantt mapTheme = (CtrlGantt)binding;
    DataMap dataMap = mapTheme.getDataMap();

    if (dataMap == null)
    {
      return -1;
    }
    
    // Default to binding type gantt
    int bindingType = DvtEditor.BINDING_TYPE_PROJECT_GANTT;
    
    // Assumes the data map has a first child; an empty data map would fail on the next line.
    Node nodedefinition = dataMap.getFirstChild();
    NodeList attraccess = nodedefinition.getChildNodes();
    Node attrNames =  attraccess.item(0);

    if (attrNames != null)
    {
         NodeList items =  attrNames.getChildNodes();  
         int i=0;
         for (Node item = items.item(i); item != null; item = items.item(i))
         {
             // Each child is assumed to be an element carrying a "type" attribute; a text node or
             // a missing attribute would raise a NullPointerException here.
             NamedNodeMap nnm = item.getAttributes();
             Node n = nnm.getNamedItem("type");
 
            // When any item is of type "resourceId", the first item of the second child decides
            // the type: "timeBuckets" gives 14, anything else 10. A later "resourceId" item
            // recomputes the same value.
            if (n.getNodeValue().equals("resourceId")) 
            {
                // If resourceid, check if the next indext of accessor is timebuckets
                Node accessors = attraccess.item(1);
                NodeList accessoritems =  accessors.getChildNodes();
                Node accessoritem =  accessoritems.item(0);
                NamedNodeMap accessornnm = accessoritem.getAttributes();
                Node accessorn = accessornnm.getNamedItem("type");
                
                if (accessorn.getNodeValue().equals("timeBuckets") )
                    bindingType = DvtEditor.BINDING_TYPE_RESOURCE_UTILIZATION_GANTT;
                else
                    bindingType = DvtEditor.BINDING_TYPE_SCHEDULING_GANTT;
            }
            
           i++;
         }   
    }
    
    return bindingType;
  }
  
  /**
   * Calculates the type of the map theme binding object
   * @param binding A ControlBinding object
   * @return 
   */
  protected static int calculateMapThemeBindingType(ControlBinding binding)
  {
    if (!CtrlMapTheme.class.isAssignableFrom(binding.getClass()))
      return -1;
      
    CtrlMapTheme mapTheme = (CtrlMapTheme)binding;
    String themeType = mapTheme.getMapThemeType();
    
    int bindingType = DvtBindingUtils.getBindingTypeFromThemeType(themeType);

    return bindingType;
  }
  
  /**
   * Calculates the type of the cubic binding object
   * @param binding A ControlBinding object
   * @return 
   */
  protected static int calculateBindingType(ControlBinding binding)
  {
    int bindingType = -1;
    
    if (!CtrlCubicHier.class.isAssignableFrom(binding.getClass()))
      return bindingType;
      
    CtrlCubicHier cubicHier = (CtrlCubicHier)binding;
    DataMap dataMap = cubicHier.getDataMap();
    
    Edge columnEdge = dataMap != null ? dataMap.getEdge(cubicHier.getColumnEdgeName()) : null;
    Edge rowEdge = dataMap != null ? dataMap.getEdge(cubicHier.getRowEdgeName()) : null;
    
    // Both edges are required; a missing data map or either edge gives -1.
    if (null == columnEdge || null == rowEdge)
      return bindingType;
    
    // default binding is level hierarchy
    bindingType = DvtEditor.BINDING_TYPE_ROWSET;

    if (isHierBindingTypeEdge(columnEdge) || isHierBindingTypeEdge(rowEdge))
    {
      bindingType = DvtEditor.BINDING_TYPE_HIER;
    }
    
    // Checked after the hierarchical test so that a mixed-frequency edge wins: 3 overrides 2,
    // which overrides the level default of 1.
    if (isMixedFrequencyBindingTypeEdge(columnEdge) || 
        isMixedFrequencyBindingTypeEdge(rowEdge))
    {
      bindingType = DvtEditor.BINDING_TYPE_MIXED_FREQ;
    }

    return bindingType;
  }
  
  /**
   * Calculates a level hierarchy edge
   * 
   * @param edge
   * @return 
   */
  protected static boolean isHierBindingTypeEdge(Edge edge)
  {
      // Any non-null type-bindings value, even an empty one, marks the edge as hierarchical.
      return edge.getTypeBindings() != null;
  }
  
  protected static boolean isMixedFrequencyBindingTypeEdge(Edge edge)
  {
    return CtrlUtils.isMixedFrequencyBindingTypeEdge(edge);
  }
  
  /**
   * Finds the AccessorDefinition matching the viewDefName in the rootSd 
   * @param findRootSd
   * @param strViewDefName
   * @return The matching AccessorDefinition, or null if one is not found
   */
  public static AccessorDefinition findAccessorDefinition(StructureDefinition findRootSd, String strViewDefName)
  {
    return CtrlUtils.findAccessorDefinition(findRootSd, strViewDefName);
  }
  
  /**
   * Checks if the sDef matches the viewDefName
   * @param sDef
   * @param viewDefName
   * @return true match found or false if not found.
   */
  public static boolean isCorrectStructure(StructureDefinition sDef,String viewDefName)
  {
    return CtrlUtils.isCorrectStructure(sDef, viewDefName);
  }
  

  /**
   * Dump out the specified Element structure as comment 
   * @param pw The PrintWriter to write the output to
   * @param root A BaseElementObject with a valid Element
   * @param nIndent The number of spaces to indent the output
   */
  public static void dumpElementStructure(PrintWriter pw, BaseElementObject root, int nIndent)
  {
    // Writes nothing unless this is a debug build, so the writer stays untouched in other builds.
    if (Version.DEBUG_BUILD == 1)
    {
      pw.println("start element structure dump ------");
    
      // root must be non-null; a null element is printed as "<NULL>" by dumpBeginElement.
      dumpElementStructure(pw, root.getElement(), nIndent);

      pw.println("end element structure dump --------");
      pw.flush();
    }
  }

  /**
   * Dump out the specified Element structure as comment 
   * @param pw The PrintWriter to write the output to
   * @param targetElement The Element to dump
   * @param nIndent The number of spaces to indent the output
   */
  protected static void dumpElementStructure(PrintWriter pw, Element targetElement, int nIndent)
  {
    // targetElement must be non-null here, because getChildNodes is called on it directly after
    // the begin line.
    dumpBeginElement(pw, targetElement, nIndent);
    
    NodeList childNodes = targetElement.getChildNodes();
    int nNewChildIndent = nIndent + 1;
    
    // Only element children are recursed into, each one space further in; text and comment nodes
    // are skipped.
    for (int i=0; i < (null == childNodes ? 0 : childNodes.getLength()); i++)
    {
      Node curNode = childNodes.item(i);
      
      if (null == curNode || Node.ELEMENT_NODE != curNode.getNodeType())
        continue;
    
      dumpElementStructure(pw, (Element)curNode, nNewChildIndent);
    }
    
    dumpEndElement(pw, targetElement, nIndent);
  }

  /**
   * Dump out a tabbed </endElementName>
   * @param pw
   * @param targetElement
   * @param nIndent
   */
  public static void dumpEndElement(PrintWriter pw, Element targetElement, int nIndent)
  {    
    if (null == targetElement)
    {
      pw.println("</NULL>");
      return;
    }

    StringBuffer strElementDesc = new StringBuffer();    
    
    for (int i=0; i < nIndent; i++)
      strElementDesc.append(" ");

    strElementDesc.append("</");
    strElementDesc.append(targetElement.getNodeName());
    strElementDesc.append(">");
    
    pw.println(strElementDesc.toString());    
  }

  /**
   * Dump out a tabbed <beginElementName attributevalues>
   * @param pw
   * @param targetElement
   * @param nIndent
   */
  public static void dumpBeginElement(PrintWriter pw, Element targetElement, int nIndent)
  {    
    if (null == targetElement)
    {
      pw.println("<NULL>");
      return;
    }

    StringBuffer strElementDesc = new StringBuffer();    
    
    for (int i=0; i < nIndent; i++)
      strElementDesc.append(" ");

    strElementDesc.append("<");

    strElementDesc.append(targetElement.getNodeName());
    strElementDesc.append(" ");
    
    NamedNodeMap childNodes = targetElement.getAttributes();
    
    // Attributes are printed as name=value with a trailing space and without quotes, so the output
    // is for reading, not valid XML.
    for (int i=0; i < (null == childNodes ? 0 : childNodes.getLength()); i++)
    {
      Node curNode = childNodes.item(i);
      
      if (null == curNode || Node.ATTRIBUTE_NODE != curNode.getNodeType())
        continue;
    
      strElementDesc.append(curNode.getNodeName());
      strElementDesc.append("=");
      strElementDesc.append(curNode.getNodeValue());
      strElementDesc.append(" ");
    }

    strElementDesc.append(">");
    
    pw.println(strElementDesc.toString());    
  }
  
  /**
   * returns string array of members from attrDefn
   * @param m_attrDefns
   * @return
   */
  public static String[] getMembers(Object[] m_attrDefns)
  {
     ArrayList arAttrNames = new ArrayList();
     
     // m_attrDefns and its entries must be non-null; entries of other types are skipped without
     // notice.
     for(int i=0; i< m_attrDefns.length; i++) 
     {
        if(JUDTBeanAtributeInfo.class.isAssignableFrom(m_attrDefns[i].getClass()))
        {
            arAttrNames.add(((JUDTBeanAtributeInfo)m_attrDefns[i]).getName());
        }
        else if(AttributeDef.class.isAssignableFrom(m_attrDefns[i].getClass()))
        {
            arAttrNames.add(((AttributeDef)m_attrDefns[i]).getName());
        }
     }
     
     if (null != arAttrNames && 0 != arAttrNames.size())
      return (String[])arAttrNames.toArray(new String[arAttrNames.size()]);
      
     return new String[0];
  }
  
  public static String[] getMembers(StructureDefinition sDef)
  {
    // A null from the helper, meaning no attributes or all hidden, becomes an empty array.
    ArrayList arAttrNames = getDisplayableAttributeNames(sDef);
    
    if (null != arAttrNames && 0 != arAttrNames.size())
      return (String[])arAttrNames.toArray(new String[arAttrNames.size()]);
      
    return new String[0];
  }

	public static String[] getMembers( List<AttributeDefinition> attrDefs )
	{
		// Names are copied in list order and may contain nulls.
		if( attrDefs == null || attrDefs.size() == 0 )
		return new String[0];
		
		String[] nameList = new String[attrDefs.size()];
		
		for( int i=0; i< attrDefs.size(); i++ )
		{
			nameList[i] = attrDefs.get(i).getName();
		}
		
		return nameList;
	}
  
  public static String[] getSortedMembers(StructureDefinition sDef)
  {
    ArrayList arAttrNames = getDisplayableAttributeNames(sDef);
    
    if (null != arAttrNames && 0 != arAttrNames.size())
    {
      String[] retVal = (String[])arAttrNames.toArray(
          new String[arAttrNames.size()]);
      // Sorts by natural String order, which is case-sensitive: "Zeta" sorts before "alpha".
      java.util.Arrays.sort(retVal);
      return retVal;
    }
      
    return new String[0];
  }
  
  public static ArrayList getDisplayableAttributeNames(StructureDefinition sd)
  {
    if (null == sd)
      return null;

    DefinitionContainer sdAttrs = sd.getAttributeDefinitions();
    
    // Returns null rather than an empty list when there is nothing to show; callers must check for
    // null.
    if (null == sdAttrs || sdAttrs.isEmpty())
      return null;
      
    Iterator iAttrs = sdAttrs.iterator();
  
    ArrayList arAttrNames = new ArrayList();
  
    while (iAttrs.hasNext())
    {
      AttributeDefinition attrDef = (AttributeDefinition)iAttrs.next();
      // skip display hint types we don't want
      Object displayValue = attrDef.getProperty("DISPLAYHINT");
      // Attributes whose DISPLAYHINT property equals "Hide" are excluded, here and in the other
      // attribute listings.
      if (displayValue != null && "Hide".equals(displayValue))
      {
        continue;
      }

      arAttrNames.add(attrDef.getName());
    }
    
    return (0 == arAttrNames.size()) ? null : arAttrNames;
  }

  /**
   * Gets an Object[] of numEmptySlots Strings set to " " followed by the displayable
   * AttributeDefinitions of the specified StructureDefinition, or only the empty slots
   * if it has no attribute definitions.
   * @param sDef StructureDefinition to get attribute definitions from
   * @param numEmptySlots number of empty slots to reserve at the start of the array
   * @return Object[]
   */
  public static Object[] getAttributeDefinitionsWithEmptySlots(StructureDefinition sDef, int numEmptySlots)
  {
    if (null != sDef)
    {
      DefinitionContainer sdAttrs = sDef.getAttributeDefinitions();
      
      if (null != sdAttrs && !sdAttrs.isEmpty())
      {
        Iterator iAttrs = sdAttrs.iterator();
      
        ArrayList arAttrDefs = new ArrayList();
        // The padding is added only when attributes exist. If every attribute is hidden, the
        // result holds just the padding, the same as for a missing structure.
        for(int i=0; i< numEmptySlots; i++)
          arAttrDefs.add(" ");
      
        while (iAttrs.hasNext())
        {
          AttributeDefinition attrDef = (AttributeDefinition)iAttrs.next();
          // skip display hint types we don't want
          Object displayValue = attrDef.getProperty("DISPLAYHINT");
          if (displayValue != null && "Hide".equals(displayValue))
          {
            continue;
          }

          arAttrDefs.add(attrDef);          
        }
        
        return arAttrDefs.toArray(new Object[arAttrDefs.size()]);
      }
    } 

    // numEmptySlots must not be negative; a negative count throws here, while the earlier loop
    // would add nothing.
    Object[] arr = new Object[numEmptySlots];
    for (int i=0; i < numEmptySlots; i++)
    {
      arr[i] = " ";
    }

    return arr;
  }
  
  public static List<AttributeDefinition> getAttributeDefinitions(StructureDefinition sDef)
  {
	  // Sorting is on by default.
	  return getAttributeDefinitions( sDef, true );
  }
  
  protected static ArrayList<AttributeDefinition> sort( List<AttributeDefinition> listAttributeDefinitions )
  {        
        ArrayList<AttributeDefinition> listAttributeDefinitionsSorted = new ArrayList<AttributeDefinition>();
        
        if( listAttributeDefinitions != null )
        {
           Object[] attributeDefinitions = listAttributeDefinitions.toArray();
           if (attributeDefinitions != null && attributeDefinitions.length > 0)
           {
             // AlphabeticComparator orders only ViewAttributeInfo names; AttributeDefinition
             // objects that are not ViewAttributeInfo compare as equal, so the result is not
             // necessarily alphabetical for them.
             Arrays.sort(attributeDefinitions, new AlphabeticComparator());
          
             for(int i=0; i< attributeDefinitions.length; i++) 
             {
               // Elements that are not AttributeDefinition are dropped here, so the sorted list
               // can be shorter than the input.
               if(attributeDefinitions[i] instanceof AttributeDefinition)
               {
                  listAttributeDefinitionsSorted.add((AttributeDefinition)attributeDefinitions[i]);
               }
             }
           }
        }
        
        return listAttributeDefinitionsSorted;        
  }
 

  /**
   * Gets any List of AttributeDefinitions from the specified StructureDefinition if it has one
   * @param sDef StructureDefinition to get member names from
   * @param bSort whether to sort the attributes
   * @return List<AttributeDefinition>
   */
  public static List<AttributeDefinition> getAttributeDefinitions(StructureDefinition sDef, boolean bSort)
  {
    if (null != sDef)
    {
      DefinitionContainer sdAttrs = sDef.getAttributeDefinitions();
      
      if (null != sdAttrs && !sdAttrs.isEmpty())
      {
        Iterator iAttrs = sdAttrs.iterator();
      
        ArrayList<AttributeDefinition> arAttrDefs = new ArrayList<AttributeDefinition>();
      
        while (iAttrs.hasNext())
        {
          AttributeDefinition attrDef = (AttributeDefinition)iAttrs.next();
          // skip display hint types we don't want
          Object displayValue = attrDef.getProperty("DISPLAYHINT");
          if (displayValue != null && "Hide".equals(displayValue))
          {
            continue;
          }   
          
          arAttrDefs.add(attrDef);          
        }
        
        // Sorting goes through AlphabeticComparator, which orders only ViewAttributeInfo entries.
        if (bSort)
        {
          arAttrDefs = sort( arAttrDefs );
        }
        
        return arAttrDefs;
      }
    } 
    
    // Null, not an empty list, when sDef or its attributes are missing. A structure whose
    // attributes are all hidden gives an empty list.
    return null;
  }
  
  /**
   * Checks whether the specified attribute is deemed as numeric or not based on the java type string.
   * Valid "Number" types include those defined in the PrimitivesUtils.isNumberType() method, 
   * and also primitive types such as int, long, etc.
   *
   * @param attributeName Attribute name for comparison with StructureDefinition
   * @param sDef StructureDefinition containing the attribute name of interest
   * @return true if attribute in StructureDefinition is a type of number
   */
  public static boolean isNumericAttribute(String attributeName, StructureDefinition sDef)
  {
    if (null == sDef || null == attributeName)
      return false;
      
    // Assumes getAttributeDefinitions() is non-null; an unknown name gives null and so false.
    return isNumericAttribute((AttributeDefinition)sDef.getAttributeDefinitions().find(attributeName));
  }
      
  /**
   * Checks whether the specified attribute is deemed as numeric or not based on the java type string.
   * Valid "Number" types include those defined in the PrimitivesUtils.isNumberType() method, 
   * and also primitive types such as int, long, etc.
   *
   * @param attrDef AttributeDefinition for checking
   * @return true if attribute in StructureDefinition is a type of number
   */
  public static boolean isNumericAttribute(AttributeDefinition attrDef)
  {
    if (attrDef != null)
    {
      String javaType = attrDef.getJavaTypeString();
  
      // Wrapper and primitive names are checked in addition to PrimitivesUtils, for example "int"
      // or "java.math.BigDecimal".
      if (PrimitivesUtils.isNumberType(javaType) || 
        isPrimitiveNumeric(javaType) ||
        BigDecimal.class.getName().equals(javaType) ||
        BigInteger.class.getName().equals(javaType) ||
        Byte.class.getName().equals(javaType) ||
        Short.class.getName().equals(javaType))
      {
          return true;
      }
    }

    return false;
  }

  private static boolean isPrimitiveNumeric(String javaType)
  {
    return int.class.getName().equals(javaType) ||
        long.class.getName().equals(javaType) ||
        float.class.getName().equals(javaType) ||
        double.class.getName().equals(javaType) ||
        short.class.getName().equals(javaType) ||
        byte.class.getName().equals(javaType);
  }
  
  /**
   * @param attrDef AttributeDefinition for checking
   * @return true if java type of AttributeDefinition is a Date attribute type false otherwise
   */
  public static boolean isDateAttribute(AttributeDefinition attrDef)
  {
    return attrDef != null && isDateJavaType(attrDef.getJavaTypeString());
  }
  
  /**
   * Determines whether the attribute is a date jav type or not
   * @param attributeName Attribute name for comparison with StructureDefinition
   * @param sDef StructureDefinition containing the attribute name of interest
   * @return true if attribute in StructureDefinition is a date 
   */
  public static boolean isDateAttribute(String attributeName, StructureDefinition sDef)
  {
    if (null == sDef || null == attributeName)
      return false;
      
    AttributeDefinition attrDef = (AttributeDefinition)sDef.getAttributeDefinitions().find(attributeName);
    
    if (attrDef != null && isDateJavaType(attrDef.getJavaTypeString()))
      return true;
    else
      return false;
  }
  
  /**
   * Checks whether the java type string passed is a date type according to
   * PrimitivesUtils.isDateType().
   *
   * @param strJavaTypeString Java type string for comparison
   * @return true if the value of the java type string is datetime
   */
  public static boolean isDateJavaType(String strJavaTypeString)
  {
    if (null == strJavaTypeString)
      return false;
  
    return PrimitivesUtils.isDateType(strJavaTypeString);
  }

  /**
   * Checks whether the java type string passed is of the type String.
   *
   * @param strJavaTypeString Java type string for comparison
   * @return true if the value of the java type string is type String
   */
  public static boolean isStringType(String strJavaTypeString)
  {
    if (null == strJavaTypeString)
      return false;
  
    return String.class.getName().equals(strJavaTypeString);
  }
  
  /**
   * Filter the attributeDefinitions List and return a new List applying the filter bits:
   * 2 keeps numeric attributes, 4 keeps date attributes and 1 keeps non-numeric attributes.
   * If the filter is 7 (all) then the argument attrDefs is returned unaltered.
   *
   * @param attrDefs List of AttributeDefinition objects
   * @param filter combination of the filter bits
   * @return a new list after applying the filter, or attrDefs unaltered if the filter is 7
   */
  public static List<AttributeDefinition> applyFilter(List<AttributeDefinition> attrDefs, int filter)
  {
    // Filter 7 returns the caller's own list, not a copy, so changes to the result affect
    // attrDefs.
    if (filter == 7)
    {
      return attrDefs;
    }
    
    ArrayList<AttributeDefinition> newList = new ArrayList<AttributeDefinition>();
    // attrDefs must be non-null unless the filter is 7; a null list would fail here.
    for (int i = 0; i < attrDefs.size(); i++)
    {
      AttributeDefinition attrDef = attrDefs.get(i);
      attrDef.getJavaTypeString();
      // Branches are checked in order and each attribute is added at most once. With filter 3
      // (numeric plus non-numeric) every attribute passes; with filter 1 a date attribute still
      // passes because it is non-numeric. Any filter value other than 7 yields a new list, so
      // filter 0 returns an empty list.
      if ((filter & 2) != 0 && isNumericAttribute(attrDef))
        newList.add(attrDef);
      else if ((filter & 4) != 0 && isDateAttribute(attrDef))
        newList.add(attrDef);
      else if ((filter & 1) != 0 
            && !isNumericAttribute(attrDef))
        newList.add(attrDef);
    }
    
    return newList;
  }

  /**
   * Helper method to check if the StructureDefinition has any MemberInterface attributes that
   * match the given columns.
   * @param sDef StructureDefinition
   * @param cols Object[] of columns; only AttributeDefinition entries are checked
   * @return true if sDef contains at least one MemberInterface attribute in cols otherwise false
   */
  public static boolean hasMemberInterfaceAttribute(StructureDefinition sDef, Object[] cols)
  {
    if (cols == null)
    { 
      return false;
    }
    
    for (int i = 0; i < cols.length; i++)
    {
      // Entries that are not AttributeDefinition are skipped, so an array with none of them
      // returns false.
      if (cols[i] instanceof AttributeDefinition && 
        hasMemberInterfaceAttribute(sDef, (AttributeDefinition)cols[i]))
      {
        return true;
      }
    }
    return false;
  }
  
  /**
   * If the column contains at least one MemberInterface attribute then return true, otherwise
   * return false
   * 
   * @param sDef StructureDefinition
   * @param attrCol AttributeDefinition
   * @return true if sDef contains at least one MemberInterface attribute in cols otherwise false
   */
  private static boolean hasMemberInterfaceAttribute(StructureDefinition sDef, AttributeDefinition attrCol)
  {
      // sDef must be non-null; only the container and the column are checked for null.
      DefinitionContainer attrDefs = sDef.getAttributeDefinitions();
      if (attrDefs ==  null || attrCol == null)
      { 
        return false;
      }

      String column = attrCol.getName();
      AttributeDefinition attrDef = null;
      Iterator<AttributeDefinition> iter = attrDefs.iterator();
      while(iter.hasNext())
      {
        attrDef = iter.next();
        // if this is a member interface column and has the same name as the column name then return true
        if (MemberInterface.class.getName().equals(attrDef.getJavaTypeString()) &&
          column != null && column.equals(attrDef.getProperty("layerName")))
        {
          return true;
        }
      }

    return false;
  }
  
  /**
   * Alphabetic comparator class used for sorting arrays of ADF Model objects by name
   */
   protected static class AlphabeticComparator implements Comparator
   {
      @Override
      public int compare(Object object1, Object object2)
      {
          int nResult = 0;
  
          // Only ViewAttributeInfo pairs with non-null names are ordered; every other pair
          // compares as equal (0), so those elements keep no defined relative order after sorting.
          if (object1 instanceof ViewAttributeInfo
              && object2 instanceof ViewAttributeInfo)
          {
              String strName1 = ((ViewAttributeInfo) object1).getName();
              String strName2 = ((ViewAttributeInfo) object2).getName();
              
              if (strName1 != null && strName2 != null)
              {
                  nResult = strName1.compareTo(strName2);
              }
          }
  
          return nResult;
      }
   }

} // end utility class
