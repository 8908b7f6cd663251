/*
 * Drives dropping a data control operation as a search component into an in-memory faces page,
 * then compares the page definition and the generated tags as serialised XML. Before each test,
 * openPage parses a page holding only an empty af:form, and operation builds a StockFacade data
 * control in memory whose operations both return Part. Dialogs are answered by pressOk, which
 * starts a daemon thread that waits for a showing JEWTDialog, runs a step on the event thread and
 * clicks OK. pressOk is called before the drop or customize call that shows the dialog, because
 * the assertions after that call rely on the dialog having been answered.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.NamedDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.datacontrols.AdapterMethodOperationDefinition;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.common.binding.provider.BindingsType;
import oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.adfdtinternal.dvt.datapresdt.DialogDriver;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.table.SearchColumnDefinitionCollection;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.palette.ComponentPalette;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.binding.meta.DataControlDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Ide;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** Search: the drop of an operation, the palette's search tags; the dialogs run under Xvfb. */
public class SearchTest
{
  /**
   * The namespace of the dvt prefix: declared in the parsed page, used with createElementNS and
   * built into the expected strings.
   */
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";

  /**
   * Runs before each test, so every test gets a fresh document, context and form, and no test sees
   * another's changes.
   */
  @Before
  public void openPage() throws Exception
  {
    Ide.startAddins(true);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Without namespace awareness the prefixed elements would carry no namespace URI, and the dvt
    // namespace in the expected strings and in createElementNS would not match.
    factory.setNamespaceAware(true);
    m_page = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:af='http://xmlns.oracle.com/adf/faces/rich' " +
      "xmlns:dvt='" + DVT + "'><af:form/></f:view>")));
    m_context = new XmlContext(new XmlModel(m_page), null);
    // The markup has no whitespace between tags, so the root's first child is the form itself; a
    // whitespace text node there would make this cast fail.
    m_form = (Element)m_page.getDocumentElement().getFirstChild();
  }

  @Test
  public void dropOfOperationWithOneParameterAsSearchWithOk() throws Exception
  {
    // The helper answers the drop dialog so that the parameter partName is fed from the result
    // attribute PartName.
    FacesDesignTimeContext dt = dropLookupPartsAsSearch();
    // Expected bindings: a variable for the single parameter, an iterator over lookupParts.result,
    // a tree with Part's three attributes, the methodAction passing the variable, and two
    // attributeValues over that variable, partName and partName1. The replaceAll strips the
    // opening pageDefinition tag and its closing tag, so the root's own attributes stay out of the
    // comparison.
    assertEquals(
      "<executables><variableIterator id=\"variables\"><variable Name=\"lookupParts_partName\" Type=\"java.lang.String\"/>" +
      "</variableIterator><methodIterator BeanClass=\"model.Part\" Binds=\"lookupParts.result\" DataControl=\"StockFacade\" " +
      "RangeSize=\"25\" id=\"lookupPartsIterator\"/></executables><bindings><tree IterBinding=\"lookupPartsIterator\" " +
      "id=\"Part\"><nodeDefinition DefName=\"model.Part\" Name=\"lookupParts\"><AttrNames><Item Value=\"PartNo\"/>" +
      "<Item Value=\"PartName\"/><Item Value=\"Maker\"/></AttrNames></nodeDefinition></tree><methodAction DataControl=\"StockFacade\" " +
      "MethodName=\"lookupParts\" id=\"lookupParts\"><NamedData NDName=\"partName\" NDType=\"java.lang.String\" " +
      "NDValue=\"${bindings.lookupParts_partName}\"/></methodAction><attributeValues IterBinding=\"variables\" id=\"partName\">" +
      "<AttrNames><Item Value=\"lookupParts_partName\"/></AttrNames></attributeValues><attributeValues IterBinding=\"variables\" " +
      "id=\"partName1\"><AttrNames><Item Value=\"lookupParts_partName\"/></AttrNames></attributeValues></bindings>",
      xml(dt.findOrCreatePageDefinition().getElement()).replaceAll("^<[^>]*>|</pageDefinition>$", ""));
    // The search is the form's first child because the form was empty before the drop.
    String page = xml(m_form.getFirstChild());
    assertTrue(page, page.startsWith("<dvt:search actionListener=\"#{bindings.lookupParts.execute}\" id=\"search1\" " +
                                     "value=\"#{bindings.partName.inputValue}\" xmlns:dvt=\"" + DVT + "\"><facet name=\"end\""));
    assertTrue(page, page.contains("<commandLink text=\"Advanced\""));
    // The result list is bound to the tree binding Part, and selecting a result runs lookupParts
    // again.
    assertTrue(page, page.contains("<searchResults emptyText=\"#{bindings.Part.viewable ? 'No data to display.' : " +
                                   "'Access Denied.'}\" fetchSize=\"#{bindings.Part.rangeSize}\" id=\"searchResults1\" " +
                                   "resultListener=\"#{bindings.lookupParts.execute}\" value=\"#{bindings.Part.collectionModel}\" " +
                                   "var=\"resultRow\""));
    // Choosing a result copies its PartName into the search field's binding, which is the mapping
    // set in the drop dialog.
    assertTrue(page, page.contains("<setPropertyListener from=\"#{resultRow.PartName}\" to=\"#{bindings.partName.inputValue}\" type=\"action\""));
    assertTrue(page, page.contains("<af:outputFormatted label=\"#{bindings.lookupParts.hints.PartNo.label}\" " +
                                   "value=\"#{resultRow.PartNo}\""));
  }

  @Test
  public void customizerOfDroppedSearchAddsMakerAsResultColumnOnOk() throws Exception
  {
    FacesDesignTimeContext dt = dropLookupPartsAsSearch();
    Element pageDef = dt.findOrCreatePageDefinition().getElement();
    // Snapshot of the page and the page definition, taken so the Cancel round can be shown to
    // leave both unchanged.
    String dropped = xml(m_form) + xml(pageDef);
    DialogDriver.whenShown("Edit Hierarchy Viewer Search", d -> DialogDriver.click(d, "Cancel"));
    // customizeTag returns false when the dialog is cancelled.
    assertFalse(ComponentPalette.customizeTag(m_context, (Element)m_form.getFirstChild()));
    assertEquals(dropped, xml(m_form) + xml(pageDef));
    // Collects what the customizer shows when it opens: the selected operation, the parameter
    // mapping in the second table, and the first two result columns in the first table.
    List<Object> shown = new ArrayList<>();
    pressOk(d -> {
      List<CollectionSummaryPanel> tables = DialogDriver.all(d, CollectionSummaryPanel.class);
      shown.add(DialogDriver.all(d, JComboBox.class).get(0).getSelectedItem().toString());
      shown.add(tables.get(1).getTable().getValueAt(0, 1));
      shown.add(tables.get(0).getTable().getValueAt(0, 1));
      shown.add(tables.get(0).getTable().getValueAt(1, 1));
      // New adds a third row to the result table, and that row is set to the third column
      // definition; the expected page below shows it produces a Maker column.
      DialogDriver.click(tables.get(0), "New");
      SearchColumnDefinitionCollection columns = (SearchColumnDefinitionCollection)tables.get(0).getCollection();
      tables.get(0).getTable().setValueAt(new ArrayList<>(columns.getDefinitions()).get(2), 2, 1);
    });
    assertTrue(ComponentPalette.customizeTag(m_context, (Element)m_form.getFirstChild()));
    // The customizer reopens on what the drop wrote: operation lookupParts, partName fed from
    // PartName, and the result columns PartNo and PartName.
    assertEquals("[lookupParts, PartName, PartNo, PartName]", shown.toString());
    // The tree id is read back from the page definition so the expected markup does not depend on
    // the id the customizer gives that binding.
    String tree = ((Element)pageDef.getElementsByTagName("tree").item(0)).getAttribute("id");
    String af = "xmlns=\"http://xmlns.oracle.com/adf/faces/rich\"";
    // After OK the field binds a new partName2, while the result listener still writes to
    // partName. Three outputFormatted columns now show PartNo, PartName and Maker. The replaceAll
    // drops id, label and xmlns:af attributes so that generated ids and labels do not enter the
    // comparison.
    assertEquals(
      "<dvt:search actionListener=\"#{bindings.lookupParts.execute}\" value=\"#{bindings.partName2.inputValue}\" " +
      "xmlns:dvt=\"" + DVT + "\"><facet name=\"end\" xmlns=\"http://java.sun.com/jsf/core\"><commandLink text=\"Advanced\" " +
      af + "/></facet><searchResults emptyText=\"#{bindings." + tree + ".viewable ? 'No data to display.' : 'Access Denied.'}\" " +
      "fetchSize=\"#{bindings." + tree + ".rangeSize}\" resultListener=\"#{bindings.lookupParts.execute}\" " +
      "value=\"#{bindings." + tree + ".collectionModel}\" var=\"resultRow\" xmlns=\"" + DVT + "\"><setPropertyListener " +
      "from=\"#{resultRow.PartName}\" to=\"#{bindings.partName.inputValue}\" type=\"action\" " + af + "/><facet name=\"content\" " +
      "xmlns=\"http://java.sun.com/jsf/core\"><panelGroupLayout layout=\"horizontal\" " + af + "><af:outputFormatted " +
      "value=\"#{resultRow.PartNo}\"/><af:outputFormatted value=\"#{resultRow.PartName}\"/><af:outputFormatted " +
      "value=\"#{resultRow.Maker}\"/></panelGroupLayout></facet></searchResults></dvt:search>",
      xml(m_form.getFirstChild()).replaceAll(" (id|label|xmlns:af)=\"[^\"]*\"", ""));
    // The customized search replaces the dropped one in place instead of being added beside it.
    assertEquals(1, m_form.getChildNodes().getLength());
    assertTrue(xml(pageDef), xml(pageDef).contains("Binds=\"lookupParts.result\""));
  }

  @Test
  public void operationWithTwoParametersIsNotOfferedSearch() throws Exception
  {
    // lookupByMaker takes two parameters, and the registry offers no bindings type for it, so the
    // list prints as [].
    assertEquals("[]", ModelProviderFactoryRegistry.getInstance().getApplicableBindingsTypes(operation("lookupByMaker")).toString());
  }

  @Test
  public void paletteGivesSearchItsAdvancedLinkAndOtherTagsContentFacet() throws Exception
  {
    // Created from the palette without data, search gets an end facet holding the Advanced link,
    // and searchResults gets an empty content facet.
    DomPosition inForm = new DomPosition(m_form, DomPosition.INSIDE);
    assertEquals("<dvt:search xmlns:dvt=\"" + DVT + "\"><facet name=\"end\" xmlns=\"http://java.sun.com/jsf/core\">" +
                 "<commandLink text=\"Advanced\" xmlns=\"http://xmlns.oracle.com/adf/faces/rich\"/></facet></dvt:search>",
                 xml(ComponentPalette.createTag(m_context, DVT, "search", inForm)));
    assertEquals("<dvt:searchResults xmlns:dvt=\"" + DVT + "\"><facet name=\"content\" " +
                 "xmlns=\"http://java.sun.com/jsf/core\"/></dvt:searchResults>",
                 xml(ComponentPalette.createTag(m_context, DVT, "searchResults", inForm)));
  }

  /** Drops lookupParts(String partName) as search into the form; the editor maps partName to PartName, OK. */
  private FacesDesignTimeContext dropLookupPartsAsSearch() throws Exception
  {
    FacesDesignTimeContext dt = new FacesDesignTimeContext(m_context);
    AdapterMethodOperationDefinition op = operation("lookupParts");
    ModelProviderFactoryRegistry registry = ModelProviderFactoryRegistry.getInstance();
    // Takes the first offered type; the next line checks that search is the only one offered.
    BindingsType search = registry.getApplicableBindingsTypes(op).get(0);
    assertEquals("[search]", registry.getApplicableBindingsTypes(op).toString());
    // The root is created detached from the document; the drop places it inside the form.
    Element root = m_page.createElementNS(DVT, "dvt:search");
    // Presses the first table's first button twice (the customizer later lists two result columns,
    // PartNo and PartName), selects the first operation in the combo, and maps the parameter to
    // PartName.
    pressOk(d -> {
      List<CollectionSummaryPanel> tables = DialogDriver.all(d, CollectionSummaryPanel.class);
      DialogDriver.all(tables.get(0), JButton.class).get(0).doClick();
      DialogDriver.all(tables.get(0), JButton.class).get(0).doClick();
      DialogDriver.all(d, JComboBox.class).get(0).setSelectedIndex(0);
      tables.get(1).getTable().setValueAt("PartName", 0, 1);
    });
    // The data control wraps the structure of the operation's parent, which operation() builds as
    // a Def of type data control.
    registry.drop(dt, new DataControl("StockFacade", ((DataControlDefinition)op.getDefinitionParent()).getStructure()),
                  op, search, root, new DomPosition(m_form, DomPosition.INSIDE));
    return dt;
  }

  /** Once a dialog shows: does the step on the event thread in it, then presses OK. */
  private static void pressOk(Consumer<JEWTDialog> step)
  {
    // Waits with no time limit; if no dialog ever shows, the daemon thread keeps polling until the
    // JVM exits.
    Thread presser = new Thread(() -> {
      try
      {
        JEWTDialog dialog = null;
        while (dialog == null)
        {
          Thread.sleep(100);
          for (Window w : Window.getWindows())
          {
            // Keeps the last showing JEWTDialog found in the window list, and keeps any earlier
            // find when no other dialog is showing.
            dialog = w instanceof JEWTDialog && w.isShowing() ? (JEWTDialog)w : dialog;
          }
        }
        final JEWTDialog d = dialog;
        // Swing components are touched only on the event thread, and invokeAndWait makes this
        // thread wait until the step and the OK click have run there.
        SwingUtilities.invokeAndWait(() -> {
          try
          {
            step.accept(d);
          }
          finally
          {
            // OK is pressed even if the step throws, so the modal dialog still closes and the test
            // does not hang. The step's exception then comes back from invokeAndWait and is
            // printed below, and the test fails on its own assertions.
            d.getOKButton().doClick();
          }
        });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    });
    // As a daemon, a thread that is still waiting for a dialog does not keep the JVM alive after
    // the tests end.
    presser.setDaemon(true);
    presser.start();
  }


  /**
   * Serialises a node with an identity transformer and no XML declaration, so it can be compared
   * with plain element markup.
   */
  private static String xml(Node node) throws Exception
  {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(node), new StreamResult(w));
    return w.toString();
  }

  /**
   * Data control StockFacade's lookupParts(String partName) or lookupByMaker(String maker, String country),
   * both returning Part {PartNo, PartName, Maker}.
   */
  private static AdapterMethodOperationDefinition operation(String name)
  {
    // Builds a new data control on each call and adds both operations to its root structure. It
    // returns the operation whose name matches, or null for any other name.
    StructureDef root = new StructureDef("model.StockFacade");
    DataControlDefinition dc = new Def("StockFacade", null, Definition.TYPE_DATA_CONTROL, root);
    StructureDef part = new StructureDef("model.Part");
    part.addAttribute("PartNo", "java.lang.Integer");
    part.addAttribute("PartName", "java.lang.String");
    part.addAttribute("Maker", "java.lang.String");
    AdapterMethodOperationDefinition found = null;
    for (String[] signature : new String[][] { { "lookupParts", "partName" }, { "lookupByMaker", "maker", "country" } })
    {
      MethodReturnDef result = new MethodReturnDef("result", null, part, true);
      // Each operation gets its own return definition, which is then pointed back at the operation
      // it belongs to.
      AdapterMethodOperationDefinition op = new AdapterMethodOperationDefinition(signature[0], dc, result);
      result.setDefinitionParent(op);
      for (int i = 1; i < signature.length; i++)
      {
        // Parameters are Defs of parameter type with no structure; their Java type is always
        // String.
        op.addParameter(new Def(signature[i], op, Definition.TYPE_PARAMETER, null));
      }
      root.addOperation(op);
      found = signature[0].equals(name) ? op : found;
    }
    return found;
  }

  /** A String parameter, or a data control definition over its root structure. */
  private static class Def extends NamedDef implements ParameterDefinition, DataControlDefinition
  {
    Def(String name, Definition parent, int type, StructureDefinition structure)
    {
      super(name, parent);
      m_type = type;
      m_structure = structure;
    }

    public int getDefinitionType()
    {
      return m_type;
    }

    public StructureDefinition getStructure()
    {
      return m_structure;
    }

    public boolean isAccessor()
    {
      return false;
    }

    public String getJavaTypeString()
    {
      return "java.lang.String";
    }

    private final int m_type;
    private final StructureDefinition m_structure;
  }

  private Document m_page;
  private XmlContext m_context;
  private Element m_form;
}
