/*
 * Appearance component whose Gantt string is "schedulingGantt".
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

public class SchedulingGanttAppearanceComponent extends GanttAppearanceComponent
{
  protected String getGanttString()
  {
      return "schedulingGantt";
  }
}
