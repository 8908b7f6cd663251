/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.creator.CancelCreationException:
 * thrown to cancel the creation of a component or a binding.
 */
package oracle.adfdt.view.common.binding.creator;

public class CancelCreationException extends RuntimeException
{
  public CancelCreationException()
  {
  }

  public CancelCreationException(String message)
  {
    super(message);
  }
}
