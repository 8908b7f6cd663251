/*
 * Stand-in for the host IDE's oracle.adfdt.view.ui.collection.ItemHolder: something that holds items (a collection, or an item with children).
 */
package oracle.adfdt.view.ui.collection;

import java.util.List;

public interface ItemHolder
{
  List getItems();
}
