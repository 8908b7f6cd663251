/*
 * Stand-in for the host IDE's oracle.bali.xml.share.FastMessageFormat: only the members that the add-in calls.
 */
package oracle.bali.xml.share;

import java.text.MessageFormat;

public class FastMessageFormat
{
  public static String formatMessage(String pattern, String argument)
  {
    return formatMessage(pattern, new String[] { argument });
  }

  public static String formatMessage(String pattern, String[] arguments)
  {
    return MessageFormat.format(pattern, (Object[])arguments);
  }
}
