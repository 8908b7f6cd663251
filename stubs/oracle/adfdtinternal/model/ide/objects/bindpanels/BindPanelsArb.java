/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.bindpanels.BindPanelsArb: texts of the binding panels by number.
 */
package oracle.adfdtinternal.model.ide.objects.bindpanels;

import java.util.HashMap;
import java.util.Map;

public class BindPanelsArb
{
  public static String getString(int id)
  {
    String text = TEXTS.get(id);
    return text == null ? "binding panels text " + id : text;
  }

  private static final Map<Integer, String> TEXTS = new HashMap<Integer, String>();

  static
  {
    TEXTS.put(222, "Cannot read the definition of the iterator");
    TEXTS.put(223, "Reason:");
    TEXTS.put(224, "Iterator Error");
  }
}
