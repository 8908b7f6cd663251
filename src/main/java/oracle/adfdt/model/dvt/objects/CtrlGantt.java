package oracle.adfdt.model.dvt.objects;

import org.w3c.dom.Element;

/**
 * The {@code gantt} binding of a page definition; the editor tells it which kind of Gantt chart
 * (project, scheduling, resource utilization) it is for.
 */
public class CtrlGantt extends CtrlCubicHier
{
  public CtrlGantt()
  {
  }

  public CtrlGantt(Element element)
  {
    // Gantt adds no data map type or title prefix, so its dialog falls back to the generic title.
    super(element);
  }

  /** Whether the binding is for a project Gantt chart; nothing reads it back, so it is not kept. */
  public void setGanttType(boolean projectGantt)
  {
  }

  /** The tag name of the Gantt chart (for example {@code schedulingGantt}); not kept either. */
  public void setGanttType(String ganttType)
  {
  }
}
