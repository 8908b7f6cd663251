/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.binder.collection.ADFCollectionPanelDecorator: shows a definition collection: label, value and component columns; the components an attribute can use.
 */
package oracle.adfdtinternal.view.rich.binding.binder.collection;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdt.view.ui.collection.ItemHolder;

import oracle.binding.meta.NamedDefinition;

public class ADFCollectionPanelDecorator extends CollectionPanelDecorator
{
  /** The label value of a row whose label is the attribute's default label. */
  public static final String DEFAULT_LABEL_MARKER = "<default label>";
  /** The label value of a row that has no label. */
  public static final String EMPTY_LABEL_MARKER = "<no label>";

  public ADFCollectionPanelDecorator(ADFDesignTimeContext dtContext, DefinitionCollection collection)
  {
    m_dtContext = dtContext;
    m_collection = collection;
  }

  public int getColumnCount(ItemHolder holder)
  {
    return 3;
  }

  public String getColumnHeader(ItemHolder holder, int column)
  {
    return column == 0 ? "Display Label" : column == 1 ? "Value Binding" : "Component to Use";
  }

  /** @return the widgets the creation context offers for the row's attribute */
  public List getAvailableComponents(Item item)
  {
    if (!(item instanceof DefinitionBasedItem))
    {
      return new ArrayList();
    }
    DefinitionBasedItem row = (DefinitionBasedItem)item;
    Object value = row.getValueObject();
    if (!(value instanceof NamedDefinition) || row.getCreationContext() == null)
    {
      return new ArrayList();
    }
    return row.getCreationContext().getAvailableWidgets(
      row.getParentModelProvider() == null ? null : row.getParentModelProvider().getDataControl(),
      (NamedDefinition)value, m_collection.getInclusionContexts());
  }

  private final ADFDesignTimeContext m_dtContext;
  private final DefinitionCollection m_collection;
}
