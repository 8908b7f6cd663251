/*
 * Collection summary panel for Gantt editing that makes one ItemPanel per item. Each panel is
 * updated from its own item as soon as it is built, and is given a fixed context-help ID before it
 * is returned. The XML context passed in is kept in a final field.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdt.view.ui.collection.ItemHolder;
import oracle.adfdt.view.ui.collection.ItemPanel;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class EditGanttPanel extends CollectionSummaryPanel
{
    public EditGanttPanel(Collection collection,
                         CollectionPanelDecorator decorator,
                         JDevXmlContext context)
    {
        super(collection, decorator);
        _context = context;
    }

    protected ItemPanel createItemPanel(Item item,
                          ItemHolder holder,
                          CollectionPanelDecorator decorator)
    {
        ItemPanel ip = new ItemPanel(item, holder, decorator);
        // The panel is updated with its own item before it is returned and shown.
        ip.updateItem(ip.getItem());
        HelpUtils.setHelpID(ip, "f1e_afcolumn_html");
        return ip;
    }
    
    private final JDevXmlContext _context;
}
