/*
 * Stand-in for the host IDE's oracle.ide.inspector.find.SearchableContainer: a part of the inspector that finds text in itself.
 */
package oracle.ide.inspector.find;

public interface SearchableContainer
{
  /** @return whether the text was found (and shown) */
  boolean findText(String text, boolean forward, boolean repeat);
}
