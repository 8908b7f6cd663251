/*
 * Stand-in for the host IDE's oracle.dss.gauge.CommonGauge: the gauge types and LED styles and their names.
 */
package oracle.dss.gauge;

import java.util.Arrays;
import java.util.List;

public class CommonGauge
{
  /** @return the gauge type of the name (DIAL, LED, STATUSMETER, VERTICALSTATUSMETER), or -1 */
  public static int convertGaugeTypeToInt(String name)
  {
    return name == null ? -1 : TYPES.indexOf(name.toUpperCase());
  }

  /** @return the LED style of the name (LS_DOT, LS_TRIANGLE, LS_ARROW, LS_HUMP, LS_RECTANGLE, LS_STAR), or -1 */
  public static int convertLEDStyleToInt(String name)
  {
    return name == null ? -1 : LED_STYLES.indexOf(name.toUpperCase());
  }

  private static final List<String> TYPES = Arrays.asList("DIAL", "LED", "STATUSMETER", "VERTICALSTATUSMETER");
  private static final List<String> LED_STYLES =
    Arrays.asList("LS_DOT", "LS_TRIANGLE", "LS_ARROW", "LS_HUMP", "LS_RECTANGLE", "LS_STAR");
}
