/*
 * Stand-in for the host IDE's oracle.adf.model.binding.DCErrorHandlerImpl: the run time's error handler.
 */
package oracle.adf.model.binding;

public class DCErrorHandlerImpl
{
  public DCErrorHandlerImpl(boolean throwErrors)
  {
    m_throwErrors = throwErrors;
  }

  public boolean isThrowErrors()
  {
    return m_throwErrors;
  }

  private final boolean m_throwErrors;
}
