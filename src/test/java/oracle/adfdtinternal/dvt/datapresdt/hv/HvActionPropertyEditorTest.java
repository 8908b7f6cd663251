package oracle.adfdtinternal.dvt.datapresdt.hv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.beans.PropertyEditor;

import javax.swing.JTabbedPane;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.inspector.PropertyEditorFactory2;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.TagMetadataRegistry;
import oracle.ide.Ide;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.ActionPropertyEditor;

import org.junit.Test;
import org.w3c.dom.Element;

/** The action editor of a hierarchy viewer (issue 6, part 3), as the property inspector opens it. */
public class HvActionPropertyEditorTest
{
  @Test
  public void viewerWithABindingGetsANewActionBinding() throws Exception
  {
    HvFixture f = new HvFixture("");
    FacesDesignTimeContext dt = new FacesDesignTimeContext(f.m_context);
    Element viewer = HierarchyViewerTest.drop(f, dt);
    PropertyEditor editor = editor(f, viewer);
    HvFixture.whenShown(JTabbedPane.class, tabs -> {
      tabs.setSelectedIndex(tabs.indexOfTab("Action Binding"));
      HvFixture.pressWhenShown("OK");
    });

    assertTrue(new PropertyEditorFactory2(editor).editInDialog(null, "selectionListener"));

    assertEquals("#{bindings.action1.execute}", editor.getAsText());
    ControlBinding action = dt.findOrCreatePageDefinition().findControlBinding("action1");
    assertEquals("action", action.getElement().getLocalName());
    assertEquals("EmpViewIterator", action.getIterBindingName());
  }

  @Test
  public void viewerWithoutABindingOffersOnlyTheManagedBeanMethod() throws Exception
  {
    Ide.startAddins(true);
    // The host loads the model provider factories, which register the viewer's action extensions.
    ModelProviderFactoryRegistry.getInstance();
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
