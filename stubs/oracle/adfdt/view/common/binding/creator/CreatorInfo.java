/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.CreatorInfo: names a component creator and the element it makes.
 */
package oracle.adfdt.view.common.binding.creator;

public class CreatorInfo
{
  public CreatorInfo(String name, String namespace, String localName)
  {
    m_name = name;
    m_namespace = namespace;
    m_localName = localName;
  }

  public String getName()
  {
    return m_name;
  }

  public String getNamespace()
  {
    return m_namespace;
  }

  public String getLocalName()
  {
    return m_localName;
  }

  private final String m_name;
  private final String m_namespace;
  private final String m_localName;
}
