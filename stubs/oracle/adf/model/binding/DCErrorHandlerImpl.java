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

  private final boolean m_throwErrors;
}
