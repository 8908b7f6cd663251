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
    super(element);
  }

  /** Whether the binding is for a project Gantt chart. */
  public void setGanttType(boolean projectGantt)
  {
    m_projectGantt = projectGantt;
  }

  /** Sets the tag name of the Gantt chart the binding is for (for example {@code schedulingGantt}). */
  public void setGanttType(String ganttType)
  {
    m_ganttType = ganttType;
  }

  public boolean isProjectGantt()
  {
    return m_projectGantt;
  }

  public String getGanttType()
  {
    return m_ganttType;
  }

  private boolean m_projectGantt = true;
  private String m_ganttType;
}
