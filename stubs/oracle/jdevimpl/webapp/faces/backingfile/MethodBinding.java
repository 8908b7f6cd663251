/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.faces.backingfile.MethodBinding: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.faces.backingfile;

/** The signature of the method a faces attribute binds to: its return type and parameter types. */
public class MethodBinding
{
  public MethodBinding(String returnType, String[] parameterTypes)
  {
    m_returnType = returnType;
    m_parameterTypes = parameterTypes == null ? new String[0] : parameterTypes.clone();
  }

  private final String m_returnType;
  private final String[] m_parameterTypes;
}
