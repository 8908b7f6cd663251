/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.binder.collection.DefinitionCollection: the rows (one per attribute column) of a table or tree component being created.
 */
package oracle.adfdtinternal.view.rich.binding.binder.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.ui.collection.Item;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** New rows come from {@link #createDefinitionItem()}; committing commits each row in order. */
public abstract class DefinitionCollection extends oracle.adfdt.view.ui.collection.Collection
{
  public DefinitionCollection(ADFDesignTimeContext dtContext, CreationContext creationContext, Map properties,
                              Document document, Node insertionSubtreeRoot, Element root, String namespace)
  {
    m_dtContext = dtContext;
    m_creationContext = creationContext;
    m_properties = properties;
    m_document = document;
    m_insertionSubtreeRoot = insertionSubtreeRoot;
    m_root = root;
    m_namespace = namespace;
  }

  protected abstract Item createDefinitionItem();

  /** Makes a row and adds it at the end. */
  public Item createItem()
  {
    Item item = createDefinitionItem();
    if (item != null)
    {
      ArrayList<Object> items = new ArrayList<Object>(getItems());
      items.add(item);
      setItems(items);
    }
    return item;
  }

  public void commit() throws Exception
  {
    for (Object item : getItems())
    {
      ((Item)item).commit();
    }
  }

  /** @return the contexts (kinds of form) whose widgets are offered */
  public Collection<String> getInclusionContexts()
  {
    return new ArrayList<String>();
  }

  public Collection<String> getReadOnlyInclusionContexts()
  {
    return getInclusionContexts();
  }

  /** Whether the page is changed at once when a row changes, rather than on commit. */
  public void setMutateOnCommit(boolean mutateOnCommit)
  {
    m_mutateOnCommit = mutateOnCommit;
  }

  public boolean mutateOnCommit()
  {
    return m_mutateOnCommit;
  }

  public ADFDesignTimeContext getDesignTimeContext()
  {
    return m_dtContext;
  }

  public CreationContext getCreationContext()
  {
    return m_creationContext;
  }

  public Map getProperties()
  {
    return m_properties;
  }

  public Document getDocument()
  {
    return m_document;
  }

  public Element getRootElement()
  {
    return m_root;
  }

  public String getNamespace()
  {
    return m_namespace;
  }

  private final ADFDesignTimeContext m_dtContext;
  private final CreationContext m_creationContext;
  private final Map m_properties;
  private final Document m_document;
  private final Node m_insertionSubtreeRoot;
  private final Element m_root;
  private final String m_namespace;
  private boolean m_mutateOnCommit;
}
