/*
 * Stand-in for the host IDE's oracle.bali.xml.grammar.resolver.GrammarResolver: only the members that the add-in calls.
 */
package oracle.bali.xml.grammar.resolver;

import java.util.ArrayList;
import java.util.List;

public class GrammarResolver
{
  public void addGrammarResolverListener(GrammarResolverListener listener)
  {
    m_listeners.add(listener);
  }

  public void removeGrammarResolverListener(GrammarResolverListener listener)
  {
    m_listeners.remove(listener);
  }

  private final List<GrammarResolverListener> m_listeners = new ArrayList<GrammarResolverListener>();
}
