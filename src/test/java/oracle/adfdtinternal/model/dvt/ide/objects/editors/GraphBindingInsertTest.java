/*
 * Checks that inserting a DVT graph binding into a page definition writes the data and groups
 * chosen in its editor. The test builds a page definition with one iterator and gives that
 * iterator a structure of three attributes. It then registers handlers that answer the
 * binding-type dialog and the graph editor. Next it inserts the binding and compares the binding's
 * serialized XML with the expected string. Finally it checks which binding factory the application
 * found for the DVT namespace.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.all;
import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.click;
import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.find;
import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.whenShown;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.ide.objects.editors.BindingsEditor;
import oracle.ide.Ide;

import org.junit.Test;
import org.xml.sax.InputSource;

/** Inserting a DVT graph binding in the page-definition editor runs the creator the binding metadata names. */
public class GraphBindingInsertTest
{
  /**
   * Namespace of the graph element; it is passed to insertBinding, expected as the element's
   * xmlns, and used to look up the factory.
   */
  private static final String DVT = "http://xmlns.oracle.com/adfm/dvt";

  @Test
  public void insertedGraphBindingGetsTheDataAndGroupsChosenInItsEditor() throws Exception
  {
    Ide.startAddins(true);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // The page definition has a single iterator, EmpIterator, so the graph's IterBinding is
    // expected to be EmpIterator.
    PageDefinition pageDef = PageDefinition.getPageDefinition(factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='pPageDef'><executables>" +
      "<iterator id='EmpIterator' Binds='Emp' DataControl='AppModuleDataControl' RangeSize='25'/></executables>" +
      "<bindings/></pageDefinition>"))));
    // The editor offers these attributes, Sal and Dept among them, as its column choices.
    StructureDef emp = new StructureDef("model.Emp");
    emp.addAttribute("Ename", "java.lang.String");
    emp.addAttribute("Sal", "java.math.BigDecimal");
    emp.addAttribute("Dept", "java.lang.String");
    pageDef.findIteratorBinding("EmpIterator").setDefinition(emp);

    // The editor's handler is registered inside the type dialog's handler, so it is armed only
    // once that dialog has been answered; both handlers are registered before insertBinding is
    // called.
    whenShown("Choose Graph Binding Type", dialog -> {
      click(dialog, "All Graph Types");
      click(dialog, "OK");
      // Then the editor: the data source, a data point of Sal and a group of Dept.
      whenShown("Create Graph", editor -> {
        find(editor, JComboBox.class, null).setSelectedIndex(0);
        // Clicks every button labelled New; the loop does not stop at the first one.
        for (Component button : all(editor, JButton.class))
        {
          if ("New".equals(((JButton)button).getText()))
          {
            ((JButton)button).doClick();
          }
        }
        // The tables are taken in the order all returns them: the first gives the data point
        // (column 1) and the second the group (column 0), matching the series/data and groups
        // items in the expected XML.
        List<JTable> tables = all(editor, JTable.class);
        choose(tables.get(0), 1, "Sal");
        choose(tables.get(1), 0, "Dept");
        click(editor, "OK");
      });
    });
    ControlBinding graph = BindingsEditor.insertBinding(pageDef, DVT, "graph");
    StringWriter out = new StringWriter();
    javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
    // Without a declaration the output starts at the graph element, so it can be compared as an
    // exact string.
    transformer.setOutputProperty("omit-xml-declaration", "yes");
    transformer.transform(new DOMSource(graph.getElement()), new StreamResult(out));
    // The id graph1 and the order of attributes and children must match the serialized form
    // exactly.
    assertEquals("<graph IterBinding=\"EmpIterator\" id=\"graph1\" xmlns=\"" + DVT + "\"><graphDataMap><series><data>" +
                 "<item value=\"Sal\"/></data></series><groups><item value=\"Dept\"/></groups></graphDataMap></graph>",
                 out.toString());
    // The application has a factory registered for the DVT namespace with this class name.
    assertEquals("oracle.adfinternal.view.faces.dvt.model.binding.FacesBindingFactory",
                 pageDef.getDesigntimeContext().getApplication().findFactory(DVT).getClassName());
  }

  /** Picks the value in the cell's editor (a combo), as the user does. */
  private static void choose(JTable table, int column, String value)
  {
    // Starts editing row 0 so that getEditorComponent returns that cell's editor; the cast fails
    // if that editor is not a JComboBox.
    table.editCellAt(0, column);
    JComboBox combo = (JComboBox)table.getEditorComponent();
    // Items are compared as text through String.valueOf. The loop does not break, so the last
    // matching item is the one left selected. If no item matches, nothing is selected.
    for (int i = 0; i < combo.getItemCount(); i++)
    {
      if (value.equals(String.valueOf(combo.getItemAt(i))))
      {
        combo.setSelectedIndex(i);
      }
    }
    // The combo's choice ends the edit.
  }

}
