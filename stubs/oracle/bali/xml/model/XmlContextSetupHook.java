/*
 * Stand-in for the host IDE's oracle.bali.xml.model.XmlContextSetupHook: only the members that the add-in calls.
 */
package oracle.bali.xml.model;

public interface XmlContextSetupHook
{
  void setup(XmlContext context);
}
