/*
 * Stand-in for the host IDE's oracle.dss.util.ErrorHandler: is told of errors of the views and data directors.
 */
package oracle.dss.util;

public interface ErrorHandler
{
  void error(Throwable throwable, String className, String routine);
}
