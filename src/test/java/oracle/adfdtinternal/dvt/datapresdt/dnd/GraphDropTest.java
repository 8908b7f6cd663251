/*
 * Drops an Emp collection as a graph, then edits the graph binding through the page-definition
 * editor and through the page's customizer, checking the page tag and the binding XML after each
 * step. Each dialog's steps are registered with DialogDriver.whenShown under the dialog's title
 * before the call that opens it. Inside a dialog, pick adds an attribute through a row's Add
 * Attribute popup, and moveDown reorders rows in the editor that covers all graph types. drop and
 * graph build their own structures and page definitions after start has started the add-ins.
 * content serialises an element's children, which lets the tests compare data maps without the
 * binding tag.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.all;
import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.click;
import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.find;
import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.labelled;
import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.whenShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;

import javax.swing.JList;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.datacontrols.AdapterMethodOperationDefinition;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.provider.BindingsType;
import oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersPanelMenu;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.PickValuesRowPanelItem;
import oracle.adfdtinternal.model.ide.objects.editors.BindingsEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.palette.ComponentPalette;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** Dropping a collection as a graph, and editing its binding in the page definition, as the host runs them. */
public class GraphDropTest
{
  @Test
  public void droppedAsBarGraphWithTheAttributesChosenThenEditedInThePageDefinitionAndOnThePage() throws Exception
  {
    Document page = page();
    XmlContext context = new XmlContext(new XmlModel(page), null);
    FacesDesignTimeContext dt = new FacesDesignTimeContext(context);
    whenShown("Create Bar Graph", dialog -> {
      pick(dialog, "Bars:", "Sal");
      pick(dialog, "X Axis:", "Dept");
      click(dialog, "OK");
    });
    // The bar graph fragment is the root tag that the registry inserts into the form.
    Element graph = drop(dt, page, "graph", barGraph(dt));
    assertEquals("#{bindings.Emp.graphModel}", graph.getAttribute("value"));
    PageDefinition pageDef = dt.findOrCreatePageDefinition();
    ControlBinding binding = pageDef.findControlBinding("Emp");
    // The drop creates EmpIterator for the binding, and the binding's type comes from the
    // fragment's subType.
    assertEquals("graph EmpIterator BAR_VERT_CLUST", binding.getXMLElementTag() + " " +
                 binding.getAttribute("IterBinding") + " " + binding.getAttribute("type"));
    assertEquals("Emp AppModuleDataControl", pageDef.findIteratorBinding("EmpIterator").getAttribute("Binds") + " " +
                 pageDef.findIteratorBinding("EmpIterator").getAttribute("DataControl"));
    // The Bars row fills the series data and the X Axis row fills the groups.
    assertEquals("<graphDataMap xmlns=\"http://xmlns.oracle.com/adfm/dvt\"><series><data><item value=\"Sal\"/></data></series>" +
                 "<groups><item value=\"Dept\"/></groups></graphDataMap>", content(binding.getElement()));

    // The page-definition editor edits the binding: Comm replaces Sal as the bars' data.
    whenShown("Edit Bar Graph", dialog -> {
      PickValuesRowPanel bars = labelled(dialog, "Bars:", PickValuesRowPanel.class);
      // The item's "x" removes Sal from the Bars row before Comm is added, so that the series
      // keeps a single data item.
      click(find(bars, PickValuesRowPanelItem.class, null), "x");
      pick(dialog, "Bars:", "Comm");
      click(dialog, "OK");
    });
    // editBinding returns true when the dialog closes with OK.
    assertEquals(true, BindingsEditor.editBinding(binding));
    assertEquals("<graphDataMap xmlns=\"http://xmlns.oracle.com/adfm/dvt\"><series><data><item value=\"Comm\"/></data></series>" +
                 "<groups><item value=\"Dept\"/></groups></graphDataMap>", content(binding.getElement()));

    // The graph's customizer on the page edits its binding: Ename replaces Dept on the x axis.
    whenShown("Edit Bar Graph", dialog -> {
      PickValuesRowPanel axis = labelled(dialog, "X Axis:", PickValuesRowPanel.class);
      click(find(axis, PickValuesRowPanelItem.class, null), "x");
      pick(dialog, "X Axis:", "Ename");
      click(dialog, "OK");
    });
    assertEquals(true, ComponentPalette.customizeTag(context, graph));
    assertEquals("<graphDataMap xmlns=\"http://xmlns.oracle.com/adfm/dvt\"><series><data><item value=\"Comm\"/></data></series>" +
                 "<groups><item value=\"Ename\"/></groups></graphDataMap>", content(binding.getElement()));
  }

  @Test
  public void cancelLeavesPageAndPageDefinitionAsTheyWere() throws Exception
  {
    Document page = page();
    FacesDesignTimeContext dt = new FacesDesignTimeContext(new XmlContext(new XmlModel(page), null));
    PageDefinition pageDef = dt.findOrCreatePageDefinition();
    // Snapshots of the page and the page definition taken before the drop, to compare after
    // Cancel.
    String pageBefore = content(page.getDocumentElement());
    String pageDefBefore = content(pageDef.getElement());
    whenShown("Create Bar Graph", dialog -> click(dialog, "Cancel"));
    // On Cancel, drop returns null.
    assertNull(drop(dt, page, "graph", barGraph(dt)));
    assertEquals(pageBefore, content(page.getDocumentElement()));
    assertEquals(pageDefBefore, content(pageDef.getElement()));
  }

  @Test
  public void seriesAttributeMovedDownInTheEditorOfAllGraphTypesGoesAfterTheNextOne() throws Exception
  {
    // A graph binding of no graph type, as the editor of all graph types writes it: Ename and Dept
    // make the series, with Sal and Comm as their data. Ename, the first row of the series' table,
    // goes down.
    ControlBinding binding = graph("<series><item value='Ename'/><item value='Dept'/>" +
                                   "<data><item value='Sal'/><item value='Comm'/></data></series><groups/>");
    // Table 0 holds the series rows; selecting only row 0 (Ename) and pressing Down places Ename
    // after Dept and also after the data element.
    whenShown("Edit Graph", dialog -> moveDown(dialog, 0, 0, 0));
    assertEquals(true, BindingsEditor.editBinding(binding));
    assertEquals("<graphDataMap xmlns=\"http://xmlns.oracle.com/adfm/dvt\"><series><item value=\"Dept\"/><data>" +
                 "<item value=\"Sal\"/><item value=\"Comm\"/></data><item value=\"Ename\"/></series><groups/></graphDataMap>",
                 content(binding.getElement()));
  }

  @Test
  public void twoGroupsMovedDownInTheEditorOfAllGraphTypesKeepTheirOrder() throws Exception
  {
    // Ename, Dept and Comm are the groups; the first two go down together.
    ControlBinding binding = graph("<series><data><item value='Sal'/></data></series>" +
                                   "<groups><item value='Ename'/><item value='Dept'/><item value='Comm'/></groups>");
    // Table 1 holds the groups; rows 0 to 1 (Ename, Dept) move down together past Comm and keep
    // their relative order.
    whenShown("Edit Graph", dialog -> moveDown(dialog, 1, 0, 1));
    assertEquals(true, BindingsEditor.editBinding(binding));
    assertEquals("<graphDataMap xmlns=\"http://xmlns.oracle.com/adfm/dvt\"><series><data><item value=\"Sal\"/></data></series>" +
                 "<groups><item value=\"Comm\"/><item value=\"Ename\"/><item value=\"Dept\"/></groups></graphDataMap>",
                 content(binding.getElement()));
  }

  @Test
  public void typesOfferedForTheDroppedItem() throws Exception
  {
    ModelProviderFactoryRegistry registry = start();
    StructureDef emp = emp();
    StructureDef root = new StructureDef("model.AppModule");
    // The expected order of the offered types is part of the assertion.
    assertEquals("[graph, gauge, gantt, pivotTable, mapTheme, trinidadGraph, trinidadGauge]",
                 registry.getApplicableBindingsTypes(root.addAccessor("Emp", emp, true)).toString());
    // A date attribute adds the mixed frequency graph.
    StructureDef sales = new StructureDef("model.Sales");
    sales.addAttribute("Day", "java.util.Date");
    sales.addAttribute("Amount", "java.math.BigDecimal");
    // With a Date attribute present, mixedFrequencyGraph is offered as well, listed last.
    assertEquals("[graph, gauge, gantt, pivotTable, mapTheme, trinidadGraph, trinidadGauge, mixedFrequencyGraph]",
                 registry.getApplicableBindingsTypes(root.addAccessor("Sales", sales, true)).toString());
    // An accessor with no attributes but child accessors: graph and pivot table only.
    StructureDef dept = new StructureDef("model.Dept");
    dept.addAccessor("Emps", emp(), true);
    // The Dept structure has no attributes, only the Emps accessor.
    assertEquals("[graph, pivotTable, trinidadGraph]",
                 registry.getApplicableBindingsTypes(root.addAccessor("Dept", dept, true)).toString());
    // An operation of one parameter: search.
    AdapterMethodOperationDefinition find = new AdapterMethodOperationDefinition("findEmp", root, null);
    find.addParameter(new MethodReturnDef("name", find, null, false));
    // A method operation with one parameter is offered only the search type.
    assertEquals("[search]", registry.getApplicableBindingsTypes(find).toString());
  }

  /** Drops the model's Emp collection as the type into the page's form. */
  private static Element drop(FacesDesignTimeContext dt, Document page, String type, Element root) throws Exception
  {
    ModelProviderFactoryRegistry registry = start();
    StructureDef model = new StructureDef("model.AppModule");
    AccessorDef emp = model.addAccessor("Emp", emp(), true);
    BindingsType offered = null;
    // Keeps the last offered type whose id equals the requested one, and stays null if none does.
    for (BindingsType t : registry.getApplicableBindingsTypes(emp))
    {
      offered = type.equals(t.getId()) ? t : offered;
    }
    // The page's root has no whitespace before af:form, so its first child is the form.
    Node form = page.getDocumentElement().getFirstChild();
    return registry.drop(dt, new DataControl("AppModuleDataControl", model), emp, offered, root,
                         new DomPosition(form, DomPosition.INSIDE));
  }

  /** A page definition's graph binding graph1 of no graph type over EmpIterator (Emp), with this data map. */
  private static ControlBinding graph(String dataMap) throws Exception
  {
    start();
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // The graph binding has no type attribute, so it opens in the editor that covers all graph
    // types.
    PageDefinition pageDef = PageDefinition.getPageDefinition(factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='pPageDef'><executables>" +
      "<iterator id='EmpIterator' Binds='Emp' DataControl='AppModuleDataControl' RangeSize='25'/></executables><bindings>" +
      "<graph xmlns='http://xmlns.oracle.com/adfm/dvt' IterBinding='EmpIterator' id='graph1'><graphDataMap>" + dataMap +
      "</graphDataMap></graph></bindings></pageDefinition>"))));
    // Without the Emp structure attached to the iterator, the editor could not resolve the
    // attributes named in the data map.
    pageDef.findIteratorBinding("EmpIterator").setDefinition(emp());
    return pageDef.findControlBinding("graph1");
  }

  /**
   * In the editor of all graph types, selects the rows of a table (0 the series', 1 the groups') and
   * presses its Down, then OK, also when Down fails.
   */
  private static void moveDown(Container editor, int table, int firstRow, int lastRow)
  {
    // The finally block presses OK in every case, so the modal editor closes and editBinding
    // returns even when finding the table or pressing Down fails.
    try
    {
      CollectionSummaryPanel rows = all(editor, CollectionSummaryPanel.class).get(table);
      // The interval is inclusive: (0, 1) selects the first two rows.
      rows.getTable().setRowSelectionInterval(firstRow, lastRow);
      click(rows, "Down");
    }
    finally
    {
      click(editor, "OK");
    }
  }


  private static Element barGraph(FacesDesignTimeContext dt)
  {
    // subType BAR_VERT_CLUST on the root becomes the binding's type after the drop.
    return (Element)dt.parseDocumentFragment(Collections.singletonMap("dvt", "http://xmlns.oracle.com/dss/adf/faces"),
                                             "<dvt:barGraph id='barGraph1' subType='BAR_VERT_CLUST'/>");
  }

  /** In the row with the label, adds the attribute through the row's Add Attribute list. */
  private static void pick(Container dialog, String row, String attribute)
  {
    // Add Attribute opens a MembersPanelMenu in some window, so every window is searched for one
    // that is showing.
    click(labelled(dialog, row, PickValuesRowPanel.class), "Add Attribute");
    for (Window window : Window.getWindows())
    {
      MembersPanelMenu menu = find(window, MembersPanelMenu.class, null);
      if (menu != null && menu.isShowing())
      {
        JList list = menu.getList();
        for (int i = 0; i < list.getModel().getSize(); i++)
        {
          // Selects the entry whose string equals the attribute; if several match, the last one
          // stays selected.
          if (attribute.equals(String.valueOf(list.getModel().getElementAt(i))))
          {
            list.setSelectedIndex(i);
          }
        }
        java.awt.Rectangle cell = list.getCellBounds(list.getSelectedIndex(), list.getSelectedIndex());
        // A single MOUSE_CLICKED, sent straight to the list at one pixel inside the selected cell,
        // makes the pick.
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                                          cell.x + 1, cell.y + 1, 1, false));
        // Stops at the first showing menu; if none is found, nothing is added.
        return;
      }
    }
  }

  private static ModelProviderFactoryRegistry start() throws Exception
  {
    Ide.startAddins(true);
    // All the tests share the one registry instance.
    return ModelProviderFactoryRegistry.getInstance();
  }

  private static StructureDef emp()
  {
    StructureDef emp = new StructureDef("model.Emp");
    emp.addAttribute("Ename", "java.lang.String");
    emp.addAttribute("Sal", "java.math.BigDecimal");
    emp.addAttribute("Comm", "java.math.BigDecimal");
    emp.addAttribute("Dept", "java.lang.String");
    return emp;
  }

  private static Document page() throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' xmlns:af='http://xmlns.oracle.com/adf/faces/rich' " +
      "xmlns:dvt='http://xmlns.oracle.com/dss/adf/faces'><af:form id='f1'/></jsp:root>")));
  }

  /** The element's children as XML. */
  private static String content(Element element) throws Exception
  {
    StringBuilder xml = new StringBuilder();
    // Each child is serialised on its own and the pieces are joined, so the element's own tag is
    // left out. A namespace declared on an ancestor reappears on the child, as in the expected
    // graphDataMap xmlns.
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      StringWriter out = new StringWriter();
      javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty("omit-xml-declaration", "yes");
      transformer.transform(new DOMSource(child), new StreamResult(out));
      xml.append(out);
    }
    return xml.toString();
  }
}
