/*
 * Stand-in for the host IDE's oracle.jbo.AttributeDef: the definition of an attribute of a row.
 */
package oracle.jbo;

public interface AttributeDef
{
  String getName();

  Class getJavaType();
}
