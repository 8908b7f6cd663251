/*
 * Stand-in for the host IDE's oracle.adfinternal.view.faces.dvt.model.binding.FacesBindingFactory: the definition factory of the DVT binding namespace: it makes a cubic binding of a DVT binding element, whose data model reads its data map's items from the rows of the iterator binding.
 */
package oracle.adfinternal.view.faces.dvt.model.binding;

import oracle.adf.model.binding.DefinitionFactory;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.gauge.GaugeDefinitionState;
import oracle.adf.model.dvt.binding.transform.TransformDefinition;
import oracle.adf.view.faces.bi.model.DataModel;

import oracle.jbo.uicli.binding.JUIteratorBinding;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FacesBindingFactory implements DefinitionFactory
{
  /** Whether the bindings are made for a design-time preview. */
  public void setPreview(boolean preview)
  {
    m_preview = preview;
  }

  /**
   * A cubic binding of the element over the iterator binding; its projection is a transform
   * definition whose state is, for a gauge, the gauge's (its data specification's metric column is
   * the value of the data map's item of type metric), else the element.
   */
  public Object createControlBinding(Element definition, JUIteratorBinding iteratorBinding)
  {
    Object state = definition;
    if ("gauge".equals(definition.getLocalName()))
    {
      GaugeDefinitionState gaugeState = new GaugeDefinitionState();
      NodeList items = definition.getElementsByTagNameNS("*", "item");
      for (int i = 0; i < items.getLength(); i++)
      {
        if ("metric".equals(((Element)items.item(i)).getAttribute("type")))
        {
          gaugeState.getDataSpecification().setMetricColumn(((Element)items.item(i)).getAttribute("value"));
        }
      }
      state = gaugeState;
    }
    return new CubicBinding(iteratorBinding, new TransformDefinition(state), new DataModel(definition, iteratorBinding));
  }

  private boolean m_preview;
}
