package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.util.EventListener;

/**
 * Listens for changes in the HierarchyBindPanelModel instance.
 */
public interface HierarchyBindPanelModelChangeListener extends EventListener { 
    /**
     * Called with an event whose getEventType() gives one of the EVENT_TYPE constants.
     */
    public void hierarchyBindPanelModelChanged(HierarchyBindPanelModelChangeEvent event);
}
