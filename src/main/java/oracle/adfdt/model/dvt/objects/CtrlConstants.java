package oracle.adfdt.model.dvt.objects;

import oracle.adfdt.model.binding.BindingInfo;

/** The binding infos of the DVT control bindings: their element names in the DVT binding namespace. */
public class CtrlConstants
{
  /**
   * Each info pairs the DVT namespace with the element name that DvtElementObjectFactory maps to
   * its Ctrl class; keep the two lists in step.
   */
  public static final BindingInfo BINDING_INFO_GRAPH = new BindingInfo(DvtBaseElementObject.DVT_NS, "graph");
  public static final BindingInfo BINDING_INFO_PIVOT_TABLE = new BindingInfo(DvtBaseElementObject.DVT_NS, "pivotTable");
  public static final BindingInfo BINDING_INFO_GAUGE = new BindingInfo(DvtBaseElementObject.DVT_NS, "gauge");
  public static final BindingInfo BINDING_INFO_GANTT = new BindingInfo(DvtBaseElementObject.DVT_NS, "gantt");
  public static final BindingInfo BINDING_INFO_MAP_THEME = new BindingInfo(DvtBaseElementObject.DVT_NS, "mapTheme");

  private CtrlConstants()
  {
  }
}
