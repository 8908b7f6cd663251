/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.creator.PrimitivesUtils: kinds of Java types of attributes.
 */
package oracle.adfdtinternal.view.rich.binding.creator;

import java.util.Arrays;
import java.util.List;

public class PrimitivesUtils
{
  public static boolean isNumberType(String javaType)
  {
    return NUMBERS.contains(javaType);
  }

  public static boolean isDateType(String javaType)
  {
    return DATES.contains(javaType);
  }

  private static final List<String> NUMBERS = Arrays.asList(
    "int", "long", "short", "byte", "float", "double", "java.lang.Integer", "java.lang.Long", "java.lang.Short",
    "java.lang.Byte", "java.lang.Float", "java.lang.Double", "java.math.BigDecimal", "java.math.BigInteger",
    "java.lang.Number", "oracle.jbo.domain.Number");
  private static final List<String> DATES = Arrays.asList(
    "java.util.Date", "java.sql.Date", "java.sql.Timestamp", "java.sql.Time", "java.util.Calendar",
    "oracle.jbo.domain.Date", "oracle.jbo.domain.Timestamp");
}
