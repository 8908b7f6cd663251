/*
 * Stand-in for the host IDE's oracle.adf.model.servlet.ApplicationParameters: the parameters of an application's binding context.
 */
package oracle.adf.model.servlet;

import java.util.HashMap;

public class ApplicationParameters extends HashMap<Object, Object>
{
}
