/*
 * Stand-in for the host IDE's oracle.bali.share.nls.StringUtils: the mnemonic helpers: an ampersand in a label marks its mnemonic.
 */
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public class StringUtils
{
  /** @return the text without its mnemonic marker ({@code &&} stands for one ampersand) */
  public static String stripMnemonic(String text)
  {
    if (text == null)
    {
      return null;
    }
    int index = getMnemonicIndex(text);
    String stripped = index < 0 ? text : text.substring(0, index) + text.substring(index + 1);
    return stripped.replace("&&", "&");
  }

  /** @return the index of the mnemonic marker, or -1 */
  public static int getMnemonicIndex(String text)
  {
    if (text == null)
    {
      return -1;
    }
    for (int i = 0; i < text.length() - 1; i++)
    {
      if (text.charAt(i) == '&')
      {
        if (text.charAt(i + 1) != '&')
        {
          return i;
        }
        i++;
      }
    }
    return -1;
  }

  /** @return the key code of the character after the marker, or {@code KeyEvent.VK_UNDEFINED} */
  public static int getMnemonicKeyCode(String text)
  {
    int index = getMnemonicIndex(text);
    if (index < 0)
    {
      return KeyEvent.VK_UNDEFINED;
    }
    return KeyEvent.getExtendedKeyCodeForChar(text.charAt(index + 1));
  }
}
