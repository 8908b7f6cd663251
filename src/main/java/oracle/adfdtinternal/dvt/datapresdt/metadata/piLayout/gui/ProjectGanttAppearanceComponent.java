/*
 * Names the projectGantt element used for the inherited appearance panel and value key.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

public class ProjectGanttAppearanceComponent extends GanttAppearanceComponent
{
    @Override
    protected String getGanttString()
    {
        return "projectGantt";
    }
}
