/*
 * Stand-in for the host IDE's oracle.jbo.domain.TypeFactory: only the members that the add-in calls.
 */
package oracle.jbo.domain;

import java.util.Date;

/** Converts attribute values to other Java types. */
public class TypeFactory
{
  /**
   * The value as an instance of the class: a value of that class is returned as is; a number
   * becomes a Double, a date a java.util.Date, anything a String by toString().
   *
   * @throws IllegalArgumentException for any other conversion
   */
  public static Object getInstance(Class javaClass, Object value)
  {
    if (value == null || javaClass.isInstance(value))
    {
      return value;
    }
    if (javaClass == Double.class && value instanceof Number)
    {
      return Double.valueOf(((Number)value).doubleValue());
    }
    if (javaClass == Date.class && value instanceof Date)
    {
      return new Date(((Date)value).getTime());
    }
    if (javaClass == String.class)
    {
      return value.toString();
    }
    throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + javaClass.getName());
  }
}
