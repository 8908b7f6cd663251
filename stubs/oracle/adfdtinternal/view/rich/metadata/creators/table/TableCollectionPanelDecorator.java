/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.creators.table.TableCollectionPanelDecorator: shows a table's columns: header and value.
 */
package oracle.adfdtinternal.view.rich.metadata.creators.table;

import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.ItemHolder;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class TableCollectionPanelDecorator extends CollectionPanelDecorator
{
  public TableCollectionPanelDecorator(JDevXmlContext context)
  {
    m_context = context;
  }

  public int getColumnCount(ItemHolder holder)
  {
    return 2;
  }

  public String getColumnHeader(ItemHolder holder, int column)
  {
    return column == 0 ? "Header" : "Value";
  }

  private final JDevXmlContext m_context;
}
