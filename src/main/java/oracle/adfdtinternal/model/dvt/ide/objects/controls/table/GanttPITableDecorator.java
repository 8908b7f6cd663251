/*
 * Decorates a collection panel with a white background and no grouping, and keeps the given XML
 * context in a private field.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.Color;

import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class GanttPITableDecorator extends CollectionPanelDecorator {
    private JDevXmlContext _context;

    public GanttPITableDecorator(JDevXmlContext context) {
        super();
        _context = context;
        
    }

    public Color getBackgroundColor() {
        return Color.WHITE;
    }

    public boolean isGroupingSupported() 
    {
        return false;
    }
}
