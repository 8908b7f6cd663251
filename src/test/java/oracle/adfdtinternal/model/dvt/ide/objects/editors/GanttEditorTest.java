/*
 * Drives gantt binding editors through a drop on a page, editBinding and insertBinding. Before the
 * call that opens the editor, a test registers whenShown actions. Each action starts a daemon
 * thread that waits for a showing JDialog not in s_handled, marks it handled and runs the action
 * on the event thread, where attributes are picked with GanttInspectorTest.choose and OK is
 * pressed. pageDef and dataControl build the model the editors read, and xml serializes the page
 * definition for the assertions.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvModelProviderFactory;
import oracle.adfdtinternal.model.dvt.ide.objects.piLayout.gui.GanttInspectorTest;
import oracle.adfdtinternal.model.ide.objects.editors.BindingsEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.binding.meta.NamedDefinition;
import oracle.ide.Ide;
import oracle.xml.parser.v2.DOMParser;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ls.DOMImplementationLS;
import org.xml.sax.InputSource;

/** Gantt bindings in their editor dialog: dropped on a page, inserted and edited in the page definition. */
public class GanttEditorTest
{
  /**
   * Namespace bound to the prefix dvt on the page and used for the dropped projectGantt element.
   */
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";

  @Test
  public void dropOfTasksAsProjectGanttWithOk() throws Exception
  {
    Ide.startAddins(true);
    DOMParser parser = new DOMParser();
    // A page that is only an f:view, so the drop lands directly inside the document element.
    parser.parse(new InputSource(new StringReader("<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:dvt='" + DVT + "'/>")));
    Document page = parser.getDocument();
    ADFDesignTimeContext context = new FacesDesignTimeContext(new XmlContext(new XmlModel(page), null));
    StructureDef root = dataControl();
    DataControl dataControl = new DataControl("TasksDC", root);
    context.findOrCreateApplication().addDataControl(dataControl);
    // Registered before the drop so its thread is already waiting when the editor dialog opens.
    whenShown(dialog -> {
      GanttInspectorTest.choose(dialog, "taskId", "TaskId");
      GanttInspectorTest.choose(dialog, "startTime", "StartDate");
      GanttInspectorTest.choose(dialog, "endTime", "EndDate");
      press(dialog, "OK");
    });

    // Drops the Tasks collection as a gantt binding, inserting the projectGantt element inside the
    // f:view.
    Element gantt = ModelProviderFactoryRegistry.getInstance().drop(context, dataControl,
      (NamedDefinition)root.getAccessorDefinitions().find("Tasks"), DvModelProviderFactory.BINDINGS_TYPE_GANTT,
      page.createElementNS(DVT, "dvt:projectGantt"), new DomPosition(page.getDocumentElement(), DomPosition.INSIDE));

    // The new gantt binding is named after the collection, uses TasksIterator and maps the three
    // chosen attributes; a node definition of type SubTasks follows, matching the accessor of that
    // name in Tasks.
    assertTrue(xml(context.findOrCreatePageDefinition()), xml(context.findOrCreatePageDefinition()).contains(
      "<gantt xmlns=\"http://xmlns.oracle.com/adfm/dvt\" IterBinding=\"TasksIterator\" id=\"Tasks\"><ganttDataMap>" +
      "<nodeDefinition DefName=\"model.Tasks\" type=\"Tasks\"><AttrNames><Item Value=\"TaskId\" type=\"taskId\"/>" +
      "<Item Value=\"StartDate\" type=\"startTime\"/><Item Value=\"EndDate\" type=\"endTime\"/></AttrNames></nodeDefinition>" +
      "<nodeDefinition type=\"SubTasks\">"));
    assertEquals(page.getDocumentElement(), gantt.getParentNode());
    assertEquals("#{bindings.Tasks.projectGanttModel} row", gantt.getAttribute("value") + " " + gantt.getAttribute("var"));
    // startTime holds a date as a four-digit year, month and day.
    assertTrue(gantt.getAttribute("startTime").matches("\\d{4}-\\d\\d-\\d\\d"));
    // The third f:facet of the element is named nodeStamp.
    assertEquals("nodeStamp", ((Element)gantt.getElementsByTagNameNS("http://java.sun.com/jsf/core", "facet").item(2)).getAttribute("name"));
  }

  @Test
  public void schedulingGanttEditWritesTheChosenAttribute() throws Exception
  {
    // Resources Res with their Tasks as a child node, each node already mapping its attributes.
    PageDefinition pageDef = pageDef("Res",
      "<nodeDefinition DefName='model.Res' type='Resources'><AttrNames><Item Value='ResId' type='resourceId'/></AttrNames>" +
      "<Accessors><Item Value='Tasks' type='tasks'/></Accessors></nodeDefinition>" +
      "<nodeDefinition DefName='model.Tasks' type='Tasks'><AttrNames><Item Value='TaskId' type='taskId'/>" +
      "<Item Value='StartDate' type='startTime'/><Item Value='EndDate' type='endTime'/></AttrNames></nodeDefinition>");
    whenShown(dialog -> {
      GanttInspectorTest.choose(dialog, "label", "TaskName");
      press(dialog, "OK");
    });
    // The edit is expected to return true after OK.
    assertTrue(BindingsEditor.editBinding(pageDef.findControlBinding("gantt1")));
    // The chosen label attribute is appended after the existing endTime item in the Tasks node
    // definition.
    assertTrue(xml(pageDef), xml(pageDef).contains("<Item Value=\"EndDate\" type=\"endTime\"/><Item Value=\"TaskName\" type=\"label\"/>"));
  }

  @Test
  public void pageDefinitionInsertOfAProjectGanttOnTheChosenIterator() throws Exception
  {
    // Tasks itself is the collection, with no node definitions; removing gantt1 leaves no binding,
    // so insertBinding makes a fresh gantt.
    PageDefinition pageDef = pageDef("Tasks", "");
    pageDef.removeControlBinding(pageDef.findControlBinding("gantt1"));
    // Two dialogs in turn. The action on the first registers the watcher for the second, then
    // queues OK so the action returns first. The first dialog is already in s_handled, so the
    // inner watcher waits for a different one.
    whenShown(choice -> {
      SwingUtilities.invokeLater(() -> press(choice, "OK"));
      whenShown(editor -> {
        ((JComboBox)all(editor).stream().filter(c -> c.getClass() == JComboBox.class).findFirst().get()).setSelectedItem("TasksIterator");
        GanttInspectorTest.choose(editor, "taskId", "TaskId");
        GanttInspectorTest.choose(editor, "startTime", "StartDate");
        GanttInspectorTest.choose(editor, "endTime", "EndDate");
        press(editor, "OK");
      });
    });

    // Asks for a binding of the dvt namespace's gantt element on this page definition.
    ControlBinding gantt = BindingsEditor.insertBinding(pageDef, "http://xmlns.oracle.com/adfm/dvt", "gantt");

    assertEquals("TasksIterator", gantt.getIterBindingName());
    assertTrue(xml(pageDef), xml(pageDef).contains("<ganttDataMap><nodeDefinition DefName=\"model.Tasks\" type=\"Tasks\"><AttrNames>" +
      "<Item Value=\"TaskId\" type=\"taskId\"/><Item Value=\"StartDate\" type=\"startTime\"/><Item Value=\"EndDate\" type=\"endTime\"/>"));
  }

  /**
   * A page definition with an iterator over a collection of the data control TasksDC (Res, holding
   * Tasks, or Tasks itself) and a gantt binding gantt1 of the iterator with the given node definitions.
   */
  public static PageDefinition pageDef(String collection, String nodeDefinitions) throws Exception
  {
    Ide.startAddins(true);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // The XML mixes the uimodel and dvt namespaces, which must stay apart when parsed.
    factory.setNamespaceAware(true);
    String xml = "<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='pPageDef' Package='view'><executables>" +
      "<iterator id='TasksIterator' Binds='" + collection + "' DataControl='TasksDC'/></executables><bindings>" +
      "<gantt xmlns='http://xmlns.oracle.com/adfm/dvt' id='gantt1' IterBinding='TasksIterator'><ganttDataMap>" +
      nodeDefinitions + "</ganttDataMap></gantt></bindings></pageDefinition>";
    PageDefinition pageDef = PageDefinition.getPageDefinition(factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))));
    // TasksDC is added to the application reached through the page definition's own design-time
    // context; its name matches the iterator's DataControl attribute.
    pageDef.getDesigntimeContext().getApplication().addDataControl(new DataControl("TasksDC", dataControl()));
    return pageDef;
  }

  /** Tasks {TaskId, TaskName, StartDate, EndDate, SubTasks -> Tasks} and Res {ResId, Tasks -> Tasks}. */
  public static StructureDef dataControl()
  {
    StructureDef tasks = new StructureDef("model.Tasks");
    tasks.addAttribute("TaskId", "java.lang.String");
    tasks.addAttribute("TaskName", "java.lang.String");
    tasks.addAttribute("StartDate", "java.util.Date");
    tasks.addAttribute("EndDate", "java.util.Date");
    // SubTasks leads back to the Tasks structure itself, so tasks nest within tasks.
    tasks.addAccessor("SubTasks", tasks, true);
    StructureDef res = new StructureDef("model.Res");
    res.addAttribute("ResId", "java.lang.String");
    res.addAccessor("Tasks", tasks, true);
    StructureDef root = new StructureDef("model.TasksDC");
    // The root offers both collections, Tasks and Res, so either can be named by the iterator's
    // Binds.
    root.addAccessor("Tasks", tasks, true);
    root.addAccessor("Res", res, true);
    return root;
  }

  public static String xml(PageDefinition pageDef)
  {
    // Serializes only the pageDefinition element; the assertions match its output, double-quoted
    // attributes included.
    return ((DOMImplementationLS)pageDef.getDocument().getImplementation()).createLSSerializer().writeToString(pageDef.getElement());
  }

  /**
   * An action that may throw checked exceptions; whenShown wraps them on the event thread.
   */
  public interface DialogAction
  {
    void run(JDialog dialog) throws Exception;
  }

  /** Runs the action on the event thread once a modal dialog not handled before shows (from a thread that waits for it). */
  public static void whenShown(DialogAction action)
  {
    // Polls up to 200 times at 50 ms; if no new dialog shows in about ten seconds, the thread just
    // ends and the action never runs.
    Thread thread = new Thread(() -> {
      try
      {
        for (int i = 0; i < 200; i++)
        {
          Thread.sleep(50);
          JDialog[] shown = new JDialog[1];
          // The window list is scanned on the event thread, and when several dialogs qualify the
          // last one listed is taken.
          SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
            {
              if (w instanceof JDialog && w.isShowing() && !s_handled.contains(w))
              {
                shown[0] = (JDialog)w;
              }
            }
          });
          if (shown[0] != null)
          {
            // Marked handled before the action runs, so a watcher started from that action, as in
            // the insert test, skips this dialog.
            s_handled.add(shown[0]);
            Thread.sleep(200);
            SwingUtilities.invokeAndWait(() -> {
              try
              {
                action.run(shown[0]);
              }
              catch (Exception e)
              {
                // Wrapped so it can leave the Runnable; invokeAndWait rethrows it and the catch
                // below only prints it, so a failing action does not itself fail the test.
                throw new RuntimeException(e);
              }
            });
            return;
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    });
    // A daemon thread, so a watcher still waiting does not keep the JVM alive.
    thread.setDaemon(true);
    thread.start();
  }

  /**
   * Shared by every watcher across tests; dialogs are added and never removed.
   */
  private static final List<Window> s_handled = new ArrayList<Window>();

  /** Presses the dialog's own button with that text. */
  public static void press(Container dialog, String text)
  {
    // Searches the dialog and its descendants in the order all() gives, pressing the first JButton
    // with that text.
    for (Component c : all(dialog))
    {
      if (c instanceof JButton && text.equals(((JButton)c).getText()))
      {
        ((JButton)c).doClick();
        return;
      }
    }
    throw new AssertionError("no " + text + " button");
  }

  /**
   * Pre-order list of the component and every descendant, the root first.
   */
  public static List<Component> all(Component root)
  {
    List<Component> result = new ArrayList<Component>();
    result.add(root);
    if (root instanceof Container)
    {
      for (Component c : ((Container)root).getComponents())
      {
        result.addAll(all(c));
      }
    }
    return result;
  }
}
