/*
 * Stand-in for the host IDE's oracle.bali.xml.grammar.resolver.GrammarResolverEvent: only the members that the add-in calls.
 */
package oracle.bali.xml.grammar.resolver;

public class GrammarResolverEvent
{
}
