/*
 * Appearance component whose Gantt string is "resourceUtilizationGantt".
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

public class ResourceUtilizationGanttAppearanceComponent extends GanttAppearanceComponent
{
    protected String getGanttString()
    {
        return "resourceUtilizationGantt";
    }
  
}
