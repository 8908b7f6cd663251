/*
 * Stand-in for the host IDE's oracle.bali.ewt.text.WordWrapper: breaks text into lines at word boundaries.
 */
package oracle.bali.ewt.text;

public class WordWrapper
{
  public static WordWrapper getTextWrapper()
  {
    return s_instance;
  }

  private static final WordWrapper s_instance = new WordWrapper();
}
