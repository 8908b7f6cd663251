/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.design.DesignTimeDocumentContext: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.design;

import java.util.LinkedHashMap;
import java.util.Map;

/** The design-time context of one document: its renderers by namespace. */
public class DesignTimeDocumentContext
{
  public void addRenderer(String namespace, Class<?> rendererClass)
  {
    m_renderers.put(namespace, rendererClass);
  }

  public Map<String, Class<?>> getRenderers()
  {
    return m_renderers;
  }

  private final Map<String, Class<?>> m_renderers = new LinkedHashMap<String, Class<?>>();
}
