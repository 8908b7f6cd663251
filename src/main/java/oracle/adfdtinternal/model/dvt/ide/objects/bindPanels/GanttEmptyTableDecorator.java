/*
 * Table decorator for a Gantt columns table. It turns grouping off and takes its summary text from
 * the Gantt table columns resource; the XML context goes straight to the parent decorator.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels;

import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.view.rich.metadata.creators.table.TableCollectionPanelDecorator;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

class GanttEmptyTableDecorator extends TableCollectionPanelDecorator {
    public GanttEmptyTableDecorator(JDevXmlContext xmlContext) {
        super(xmlContext);
    }

    public boolean isGroupingSupported() { return false; }
    public String getSummaryDescription() {
        return DvtBindingResources.getResource("GANTT_TABLE_COLUMNS");
    }
}
