/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.xml.XmlTransformContext: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit.xml;

public class XmlTransformContext
{
}
