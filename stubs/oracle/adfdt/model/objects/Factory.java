/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.Factory: a binding factory entry of the
 * application: a namespace and the runtime class that makes its bindings.
 */
package oracle.adfdt.model.objects;

public class Factory
{
  public String getNameSpace()
  {
    return m_nameSpace;
  }

  public void setNameSpace(String nameSpace)
  {
    m_nameSpace = nameSpace;
  }

  public String getClassName()
  {
    return m_className;
  }

  public void setClassName(String className)
  {
    m_className = className;
  }

  private String m_nameSpace;
  private String m_className;
}
