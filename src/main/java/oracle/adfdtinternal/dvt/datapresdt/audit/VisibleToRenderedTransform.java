/*
 * Quick-fix transform that rewrites an element's visible attribute as rendered.
 */
package oracle.adfdtinternal.dvt.datapresdt.audit;

import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.xml.XmlTransformAdapter;
import oracle.jdeveloper.audit.xml.XmlTransformContext;

import org.w3c.dom.Element;

public class VisibleToRenderedTransform
  extends Transform
{
  public VisibleToRenderedTransform(Localizer localizer)
  {

    super(new XmlTransformAdapter(), "dvt-transform-visibletorendered", localizer);
  }

  public void apply(XmlTransformContext ctx, Element element) throws Exception
  {
      String visible = element.getAttributeNS (null, "visible");
      // The value is read before removal, so rendered receives the old visible value; an existing
      // rendered value is overwritten.
      element.setAttributeNS(null, "rendered", visible);
      element.removeAttributeNS (null, "visible");
  }
}
