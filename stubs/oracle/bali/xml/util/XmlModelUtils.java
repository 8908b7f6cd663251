/*
 * Stand-in for the host IDE's oracle.bali.xml.util.XmlModelUtils: checks of access to XML models.
 */
package oracle.bali.xml.util;

public class XmlModelUtils
{
  /** Throws when the calling thread may not touch the models (never here). */
  public static void throwIfAccessibilityThreadAccessDisallowed()
  {
  }
}
