/*
 * Stand-in for the host IDE's oracle.jbo.domain.TypeFactory: converts values to the attribute types.
 */
package oracle.jbo.domain;

public class TypeFactory
{
  /** @return the value as an instance of the class: itself, else made from its text, else the value */
  public static Object getInstance(Class type, Object value)
  {
    if (value == null || type == null || type.isInstance(value))
    {
      return value;
    }
    try
    {
      return type.getConstructor(String.class).newInstance(value.toString());
    }
    catch (ReflectiveOperationException e)
    {
      return value;
    }
  }
}
