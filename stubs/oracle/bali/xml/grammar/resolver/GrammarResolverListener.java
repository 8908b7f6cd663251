/*
 * Stand-in for the host IDE's oracle.bali.xml.grammar.resolver.GrammarResolverListener: only the members that the add-in calls.
 */
package oracle.bali.xml.grammar.resolver;

public interface GrammarResolverListener
{
  void grammarResolverChanged(GrammarResolverEvent event);
}
