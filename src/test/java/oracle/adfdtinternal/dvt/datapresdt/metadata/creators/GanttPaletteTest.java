/*
 * Creates a project Gantt through the component palette and checks the tag, its children and the
 * page definition binding. createTag does not return while the creation dialog is modal. A script
 * thread started first therefore waits for each dialog with await and makes its moves on the event
 * thread: invokeLater for presses that open another modal dialog, invokeAndWait for the rest. The
 * refusal text comes back through a one-element array, which the checks read once createTag has
 * returned.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.StringReader;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.GanttEditorTest;
import oracle.adfdtinternal.model.dvt.ide.objects.piLayout.gui.GanttInspectorTest;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.palette.ComponentPalette;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.xml.parser.v2.DOMParser;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** A Gantt from the palette: its dialog refuses to close until data is bound. */
public class GanttPaletteTest
{
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";

  @Test
  public void creationIsRefusedWithoutDataThenBoundToTasks() throws Exception
  {
    Ide.startAddins(true);
    DOMParser parser = new DOMParser();
    parser.parse(new InputSource(new StringReader("<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:dvt='" + DVT + "'/>")));
    Document page = parser.getDocument();
    JDevXmlContext context = new JDevXmlContext(new XmlModel(page), new Node(new URL("file:/work/gantt.jspx")));
    // Registered on the default application so the collection picker can list TasksDC and its
    // Tasks collection.
    Application.getDefault().addDataControl(new DataControl("TasksDC", GanttEditorTest.dataControl()));
    String[] refusal = new String[1];
    // The script refuses first (OK without data), then binds Tasks with the picker and chooses the task attributes.
    new Thread(() -> {
      try
      {
        // With null, any showing dialog counts; each later await skips the creator, so it finds
        // the dialog that the last press opened.
        JDialog creator = await(null);
        SwingUtilities.invokeLater(() -> GanttEditorTest.press(creator, "OK"));
        JDialog message = await(creator);
        // The message dialog holds a JOptionPane; its message object is turned into text for the
        // startsWith check below.
        refusal[0] = String.valueOf(((JOptionPane)GanttEditorTest.all(message).stream()
          .filter(c -> c instanceof JOptionPane).findFirst().get()).getMessage());
        SwingUtilities.invokeAndWait(() -> {
          GanttEditorTest.press(message, "OK");
          // Ticks every check box in the creator, which is still open after the refusal, before
          // Browse is pressed.
          GanttEditorTest.all(creator).stream().filter(c -> c instanceof JCheckBox).forEach(c -> ((JCheckBox)c).setSelected(true));
        });
        SwingUtilities.invokeLater(() -> GanttEditorTest.press(creator, "Browse..."));
        JDialog picker = await(creator);
        SwingUtilities.invokeAndWait(() -> {
          JTree tree = (JTree)GanttEditorTest.all(picker).stream().filter(c -> c instanceof JTree).findFirst().get();
          MapsTest.selectCollection(tree, "TasksDC", "Tasks");
          GanttEditorTest.press(picker, "OK");
        });
        // A pause after the picker's OK, before the attribute choices are made on the creator.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> {
          GanttInspectorTest.choose(creator, "taskId", "TaskId");
          GanttInspectorTest.choose(creator, "startTime", "StartDate");
          GanttInspectorTest.choose(creator, "endTime", "EndDate");
          GanttEditorTest.press(creator, "OK");
        });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }).start();

    // Returns the created element once the creator closes; the checks below expect it inside the
    // f:view root.
    Element gantt = (Element)ComponentPalette.createTag(context, DVT, "projectGantt",
                                                        new DomPosition(page.getDocumentElement(), DomPosition.INSIDE));

    assertTrue(refusal[0], refusal[0].startsWith("You must select the 'Bind Data Now' checkbox"));
    assertEquals(page.getDocumentElement(), gantt.getParentNode());
    assertEquals("#{bindings.Tasks.projectGanttModel} row", gantt.getAttribute("value") + " " + gantt.getAttribute("var"));
    assertTrue(gantt.getAttribute("startTime").length() > 0 && gantt.getAttribute("endTime").length() > 0);
    // The columns and their output texts have ids of their own.
    StringBuilder ids = new StringBuilder();
    // The wildcard matches every element of the ADF Faces rich namespace under the Gantt in
    // document order, so each column is followed by its output text, which gives the alternating
    // list below.
    NodeList columns = gantt.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", "*");
    for (int i = 0; i < columns.getLength(); i++)
    {
      ids.append(((Element)columns.item(i)).getAttribute("id")).append(' ');
    }
    assertEquals("column1 outputText1 column2 outputText2 column3 outputText3 column4 outputText4 ", ids.toString());
    // The time axis facets (major, minor) and the node stamp, each once.
    assertEquals(3, gantt.getElementsByTagNameNS("http://java.sun.com/jsf/core", "facet").getLength());
    // findOrCreatePageDefinition gives the page definition for this context; the check below reads
    // its serialized form.
    String pageDef = GanttEditorTest.xml(new ADFDesignTimeContext(context).findOrCreatePageDefinition());
    assertTrue(pageDef, pageDef.contains("IterBinding=\"TasksIterator\" id=\"Tasks\"><ganttDataMap><nodeDefinition DefName=\"model.Tasks\" " +
      "type=\"Tasks\"><AttrNames><Item Value=\"TaskId\" type=\"taskId\"/><Item Value=\"StartDate\" type=\"startTime\"/>"));
  }

  /** Waits for a modal dialog other than the given one to show. */
  private static JDialog await(JDialog other) throws InterruptedException
  {
    // Polls at most 200 times at 100 ms, about 20 seconds; a found dialog gets 200 ms more before
    // it is returned, and finding none raises IllegalStateException.
    for (int i = 0; i < 200; i++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
      {
        // Any showing JDialog other than the given one matches, so with several open the first in
        // Window.getWindows order is taken.
        if (w instanceof JDialog && w.isShowing() && w != other)
        {
          Thread.sleep(200);
          return (JDialog)w;
        }
      }
    }
    throw new IllegalStateException("no dialog");
  }
}
