package oracle.adfdt.model.dvt.objects;

import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The {@code gauge} binding of a page definition.
 */
public class CtrlGauge extends CtrlCubicHier
{
  public CtrlGauge()
  {
  }

  public CtrlGauge(Element element)
  {
    super(element);
  }

  protected DataMap createDataMapObject(Element element)
  {
    // A gauge gets a GaugeDataMap so its thresholds can be reached through getDataMap.
    return new GaugeDataMap(element);
  }

  protected String getTitleKeyPrefix()
  {
    // Gives the keys GAUGE_CREATE_BINDING_TITLE and GAUGE_EDIT_BINDING_TITLE.
    return "GAUGE";
  }

  /** @return this binding as its own single type binding: its attributes are those its data map uses */
  public List<CtrlGauge> getTypeBindings()
  {
    return Collections.singletonList(this);
  }
}
