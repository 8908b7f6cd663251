/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.XmlGuiContext: only the members that the add-in calls.
 */
package oracle.bali.xml.gui;

import oracle.bali.xml.grammar.resolver.GrammarResolver;

public class XmlGuiContext
{
  public GrammarResolver getGrammarResolver()
  {
    return m_resolver;
  }

  private final GrammarResolver m_resolver = new GrammarResolver();
}
