/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.creators.table.v2.EditColumnPanel: edits the columns of a table.
 */
package oracle.adfdtinternal.view.rich.metadata.creators.table.v2;

import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;

import oracle.adfdtinternal.view.rich.metadata.creators.table.Table;
import oracle.adfdtinternal.view.rich.metadata.creators.table.TableCollectionPanelDecorator;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class EditColumnPanel extends CollectionSummaryPanel
{
  public EditColumnPanel(Table table, TableCollectionPanelDecorator decorator, JDevXmlContext context)
  {
    super(table, decorator);
  }
}
