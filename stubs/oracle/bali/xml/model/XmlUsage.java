/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlUsage: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

public class XmlUsage
{
  public static final XmlUsage PROPERTY_INSPECTOR = new XmlUsage();
}
