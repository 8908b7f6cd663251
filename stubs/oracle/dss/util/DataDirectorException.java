/*
 * Stand-in for the host IDE's oracle.dss.util.DataDirectorException: a failure of a data director.
 */
package oracle.dss.util;

public class DataDirectorException extends Exception
{
  public DataDirectorException(String message)
  {
    super(message);
  }
}
