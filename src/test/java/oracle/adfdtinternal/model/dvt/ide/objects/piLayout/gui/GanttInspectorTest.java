package oracle.adfdtinternal.model.dvt.ide.objects.piLayout.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingUtilities;

import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ProjectGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.GanttAttributeCombo;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.GanttEditorTest;
import oracle.adfdtinternal.model.ide.objects.piLayout.ui.BaseGuiComponent;

import org.junit.Test;

/** The inspector shows a gantt binding's panels; a combo that changes writes the binding's AttrNames. */
public class GanttInspectorTest
{
  @Test
  public void projectGanttBindingComboWritesItsAttribute() throws Exception
  {
    PageDefinition pageDef = GanttEditorTest.pageDef("Tasks",
      "<nodeDefinition DefName='model.Tasks' type='Tasks'><AttrNames><Item Value='TaskId' type='taskId'/>" +
      "<Item Value='StartDate' type='startTime'/><Item Value='EndDate' type='endTime'/></AttrNames></nodeDefinition>");
    BaseGuiComponent inspector = BaseGuiComponent.inspect(pageDef.findControlBinding("gantt1"));

    assertTrue(inspector.getGui() instanceof ProjectGanttBindPanel);
    SwingUtilities.invokeAndWait(() -> choose(inspector.getGui(), "label", "TaskName"));
    assertTrue(GanttEditorTest.xml(pageDef), GanttEditorTest.xml(pageDef).contains(
      "type=\"Tasks\"><AttrNames><Item Value=\"TaskId\" type=\"taskId\"/><Item Value=\"StartDate\" type=\"startTime\"/>" +
      "<Item Value=\"EndDate\" type=\"endTime\"/><Item Value=\"TaskName\" type=\"label\"/>"));
  }

  /** Picks a value in the combo of that attribute type and leaves it, as the user does. */
  public static void choose(Component root, String type, String value)
  {
    for (Component c : GanttEditorTest.all(root))
    {
      if (c instanceof GanttAttributeCombo && type.equals(((GanttAttributeCombo)c).getAttribute()))
      {
        ((GanttAttributeCombo)c).setSelectedItem(value);
        for (FocusListener l : c.getFocusListeners())
        {
          l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
        }
        return;
      }
    }
    throw new AssertionError("no " + type + " combo");
  }
}
