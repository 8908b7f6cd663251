/*
 * Opens the selectionListener property editor that the tag metadata registry creates for a
 * hierarchy viewer, on a page that HvFixture builds. The first test gives the design-time context
 * a page definition whose tree binding the viewer's value names. It drives the editor's modal
 * dialog from a Swing timer, then checks the expression text and the action binding added to that
 * page definition. The second test reads the tab pane of the custom editor straight away, with no
 * dialog, for a viewer that has no value.
 */
package oracle.adfdtinternal.dvt.datapresdt.hv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.beans.PropertyEditor;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.inspector.PropertyEditorFactory2;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.TagMetadataRegistry;
import oracle.ide.Ide;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.ActionPropertyEditor;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** The action editor of a hierarchy viewer, as the property inspector opens it. */
public class HvActionPropertyEditorTest
{
  @Test
  public void savedViewerWithABindingGetsANewActionBinding() throws Exception
  {
    Ide.startAddins(true);
    HvFixture f = new HvFixture("<dvt:hierarchyViewer id='orgChart' value='#{bindings.staff.treeModel}'/>");
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // The tree binding staff is the one the viewer's value expression names; DeptIter is the
    // second iterator, the one the dialog picks later.
    PageDefinition pageDef = PageDefinition.getPageDefinition(factory.newDocumentBuilder().parse(new InputSource(
      new StringReader("<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='hvPageDef'><executables>" +
                       "<iterator id='StaffIter' Binds='Staff' DataControl='HR'/>" +
                       "<iterator id='DeptIter' Binds='Dept' DataControl='HR'/></executables>" +
                       "<bindings><tree id='staff' IterBinding='StaffIter'/></bindings></pageDefinition>"))));
    // Binds this page definition to the fixture's context; the checks at the end read action1 from
    // this same object.
    new FacesDesignTimeContext(f.m_context).setPageDefinition(pageDef);
    Element viewer = (Element)f.m_page.getElementsByTagNameNS(HvFixture.DVT, "hierarchyViewer").item(0);
    PropertyEditor editor = editor(f, viewer);
    List<String> titles = new ArrayList<String>();
    // Registered before editInDialog because that call does not return while the dialog is open;
    // the timer polls every 200 ms and runs these steps on the event thread once a tab pane shows.
    HvFixture.whenShown(JTabbedPane.class, tabs -> {
      // OK is pressed after these steps, also when one of them fails.
      HvFixture.pressWhenShown("OK");
      for (int i = 0; i < tabs.getTabCount(); i++)
      {
        titles.add(tabs.getTitleAt(i));
      }
      tabs.setSelectedIndex(tabs.indexOfTab("Action Binding"));
      HvFixture.find(tabs, JComboBox.class).setSelectedItem("DeptIter");
    });

    // Returns only after OK closes the dialog, so the titles list and the page definition are
    // filled by the time the checks run.
    assertTrue(new PropertyEditorFactory2(editor).editInDialog(null, "selectionListener"));

    assertEquals(Arrays.asList("Managed Bean Method", "Action Binding", "Method Binding"), titles);
    assertEquals("#{bindings.action1.execute}", editor.getAsText());
    ControlBinding action = pageDef.findControlBinding("action1");
    assertEquals("action", action.getElement().getLocalName());
    assertEquals("DeptIter", action.getIterBindingName());
  }

  @Test
  public void viewerWithoutABindingOffersOnlyTheManagedBeanMethod() throws Exception
  {
    Ide.startAddins(true);
    HvFixture f = new HvFixture("<dvt:hierarchyViewer id='hv1'/>");
    Element viewer = (Element)f.m_page.getElementsByTagNameNS(HvFixture.DVT, "hierarchyViewer").item(0);

    // The editor wraps the method binding panel, whose tabs are the extensions that take the viewer.
    Container panel = (Container)((Container)editor(f, viewer).getCustomEditor()).getComponent(0);
    JTabbedPane tabs = (JTabbedPane)panel.getComponent(0);

    assertEquals(1, tabs.getTabCount());
    assertEquals("Managed Bean Method", tabs.getTitleAt(0));
  }

  /** The editor that the viewer's tag metadata names for selectionListener, on the viewer. */
  private static PropertyEditor editor(HvFixture f, Element viewer) throws Exception
  {
    PropertyEditor editor = TagMetadataRegistry.getInstance()
      .createPropertyEditor(HvFixture.DVT, "hierarchyViewer", "selectionListener");
    ((ActionPropertyEditor)editor).setEditedProperty(f.m_context, ImmutableXmlKey.createAttributeKey(
      QualifiedName.getQualifiedName(HvFixture.DVT, "hierarchyViewer"), "selectionListener"), viewer);
    editor.setAsText(viewer.getAttribute("selectionListener"));
    return editor;
  }
}
