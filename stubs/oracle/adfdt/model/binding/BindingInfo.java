/*
 * Stand-in for the host IDE's oracle.adfdt.model.binding.BindingInfo: the kind of page-definition
 * object to create: the namespace and element name of its element.
 */
package oracle.adfdt.model.binding;

public class BindingInfo
{
  public BindingInfo(String nameSpace, String elementName)
  {
    m_nameSpace = nameSpace;
    m_elementName = elementName;
  }

  public String getNameSpace()
  {
    return m_nameSpace;
  }

  public String getElementName()
  {
    return m_elementName;
  }

  public String toString()
  {
    return m_elementName;
  }

  private final String m_nameSpace;
  private final String m_elementName;
}
