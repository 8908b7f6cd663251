/*
 * Checks how the property inspector edits a project gantt binding's attribute list. In one case
 * the binding is inspected directly. In the other, the inspector panels come from the tag metadata
 * for a projectGantt tag whose value expression names the binding. Both cases pick a value in the
 * GanttAttributeCombo of one attribute type, on the event thread. Each then checks that the page
 * definition's XML gains an Item with that value and type after the existing items.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.piLayout.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.StringReader;
import java.net.URL;
import java.util.List;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingUtilities;

import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ProjectGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.GanttEditorTest;
import oracle.adfdtinternal.model.ide.objects.piLayout.ui.BaseGuiComponent;

import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.TagMetadataRegistry;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.inspector.layout.CustomGUIComponent;
import oracle.ide.model.Node;
import oracle.xml.parser.v2.DOMParser;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** The inspector shows a gantt binding's panels (for the binding or the page's tag); a combo that changes writes the binding's AttrNames. */
public class GanttInspectorTest
{
  /**
   * Namespace of the projectGantt tag; it is used both for the dvt prefix and for the tag metadata
   * lookup.
   */
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";

  @Test
  public void projectGanttBindingComboWritesItsAttribute() throws Exception
  {
    PageDefinition pageDef = GanttEditorTest.pageDef("Tasks",
      "<nodeDefinition DefName='model.Tasks' type='Tasks'><AttrNames><Item Value='TaskId' type='taskId'/>" +
      "<Item Value='StartDate' type='startTime'/><Item Value='EndDate' type='endTime'/></AttrNames></nodeDefinition>");
    // gantt1 is the binding in the page definition built just above; inspecting it is expected to
    // give a ProjectGanttBindPanel.
    BaseGuiComponent inspector = BaseGuiComponent.inspect(pageDef.findControlBinding("gantt1"));

    assertTrue(inspector.getGui() instanceof ProjectGanttBindPanel);
    // invokeAndWait runs choose on the event dispatch thread and returns only after it has
    // finished, so the assertion below sees the change.
    SwingUtilities.invokeAndWait(() -> choose(inspector.getGui(), "label", "TaskName"));
    // The page XML is the failure message. TaskName with type label must follow the three existing
    // items.
    assertTrue(GanttEditorTest.xml(pageDef), GanttEditorTest.xml(pageDef).contains(
      "type=\"Tasks\"><AttrNames><Item Value=\"TaskId\" type=\"taskId\"/><Item Value=\"StartDate\" type=\"startTime\"/>" +
      "<Item Value=\"EndDate\" type=\"endTime\"/><Item Value=\"TaskName\" type=\"label\"/>"));
  }

  /** The tag's components, which the tag metadata names, show the panels of the binding its value names. */
  @Test
  public void projectGanttTagShowsItsBindingsPanels() throws Exception
  {
    PageDefinition pageDef = GanttEditorTest.pageDef("Tasks",
      "<nodeDefinition DefName='model.Tasks' type='Tasks'><AttrNames><Item Value='TaskId' type='taskId'/>" +
      "<Item Value='StartDate' type='startTime'/><Item Value='EndDate' type='endTime'/></AttrNames></nodeDefinition>");
    DOMParser parser = new DOMParser();
    parser.parse(new InputSource(new StringReader("<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:dvt='" + DVT +
      "'><dvt:projectGantt value='#{bindings.gantt1.projectGanttModel}' var='row'/></f:view>")));
    Document page = parser.getDocument();
    // The context is backed by a Node for the inspected page; the file URL only names that page.
    JDevXmlContext context = new JDevXmlContext(new XmlModel(page), new Node(new URL("file:/work/inspected.jspx")));
    // Attaches the page definition to the page's context, so the tag's value, which names gantt1,
    // refers to a binding there.
    new FacesDesignTimeContext(context).setPageDefinition(pageDef);
    // The string has no whitespace, so the root's first child is the projectGantt element.
    Element gantt = (Element)page.getDocumentElement().getFirstChild();

    List<Object> panels = TagMetadataRegistry.getInstance().createInspectorPanels(DVT, "projectGantt");
    // Exactly two panels are expected for projectGantt; only the first is driven.
    assertEquals(2, panels.size());
    CustomGUIComponent panel = (CustomGUIComponent)panels.get(0);
    panel.onInitialize(new XmlDomPropertyModel(context, gantt, null));
    Component gui = (Component)panel.getGUIPanel().getGUI();
    // Here the type is taskType, so the new Item is expected with type taskType, just before the
    // closing AttrNames.
    SwingUtilities.invokeAndWait(() -> choose(gui, "taskType", "TaskName"));
    assertTrue(GanttEditorTest.xml(pageDef), GanttEditorTest.xml(pageDef).contains(
      "<Item Value=\"EndDate\" type=\"endTime\"/><Item Value=\"TaskName\" type=\"taskType\"/></AttrNames>"));
  }

  /** Picks a value in the combo of that attribute type and leaves it, as the user does. */
  public static void choose(Component root, String type, String value)
  {
    // Takes the first combo in GanttEditorTest.all whose getAttribute equals the type.
    for (Component c : GanttEditorTest.all(root))
    {
      if (c instanceof GanttAttributeCombo && type.equals(((GanttAttributeCombo)c).getAttribute()))
      {
        ((GanttAttributeCombo)c).setSelectedItem(value);
        // Each focus listener gets a FOCUS_LOST event by hand after the selection; the test
        // expects the binding's AttrNames to be written by then.
        for (FocusListener l : c.getFocusListeners())
        {
          l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
        }
        return;
      }
    }
    // If no combo has that attribute type, the test fails here with this message.
    throw new AssertionError("no " + type + " combo");
  }
}
