/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.v2.CreatorParams: what a component creator gets: contexts, model provider, document, subtree and properties.
 */
package oracle.adfdt.view.common.binding.creator.v2;

import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Holds the six values a component creator receives, set once in the constructor and returned
 * unchanged by the getters, with no checks.
 */
public class CreatorParams
{
  public CreatorParams(ADFDesignTimeContext dtContext, CreationContext creationContext, ModelProvider modelProvider,
                       Document ownerDocument, Node rootSubTree, Map properties)
  {
    m_dtContext = dtContext;
    m_creationContext = creationContext;
    m_modelProvider = modelProvider;
    m_ownerDocument = ownerDocument;
    m_rootSubTree = rootSubTree;
    m_properties = properties;
  }

  public ADFDesignTimeContext getDtContext()
  {
    return m_dtContext;
  }

  public CreationContext getCreationContext()
  {
    return m_creationContext;
  }

  public ModelProvider getModelProvider()
  {
    return m_modelProvider;
  }

  public Document getOwnerDocument()
  {
    return m_ownerDocument;
  }

  public Node getRootSubTree()
  {
    return m_rootSubTree;
  }

  public Map getProperties()
  {
    return m_properties;
  }

  private final ADFDesignTimeContext m_dtContext;
  private final CreationContext m_creationContext;
  private final ModelProvider m_modelProvider;
  private final Document m_ownerDocument;
  private final Node m_rootSubTree;
  private final Map m_properties;
}
