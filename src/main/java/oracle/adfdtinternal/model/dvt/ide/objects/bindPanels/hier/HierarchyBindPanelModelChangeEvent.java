/*
 * Carries a source and an integer type telling listeners what kind of change the hierarchy bind
 * panel model made.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.util.EventObject;

public class HierarchyBindPanelModelChangeEvent extends EventObject {
    public static int EVENT_TYPE_STRUCTURE = 1;
    public static int EVENT_TYPE_DATA_VALUES = 2;
    public static int EVENT_TYPE_LAYOUT_LOCATION = 3;
    /**
     * Shares the value 3 with the layout location type, so listeners cannot tell the two apart.
     */
    public static int EVENT_TYPE_LAYOUT_ID = EVENT_TYPE_LAYOUT_LOCATION;
    
    protected int m_nEventType = -1;
    
    public HierarchyBindPanelModelChangeEvent(Object source,
                                              int nEventType) {
        super(source);
        m_nEventType = nEventType;
    }
    
    public int getEventType() {
        return m_nEventType;
    }
}
