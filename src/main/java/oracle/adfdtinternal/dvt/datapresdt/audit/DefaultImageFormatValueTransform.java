/*
 * Quick-fix transform for the deprecated AUTO imageFormat value. Applied to a reported attribute,
 * it removes the no-namespace imageFormat attribute from that attribute's owner element.
 * GraphSyntaxAnalyzer attaches it as the default transform of its imageFormat rule.
 */
package oracle.adfdtinternal.dvt.datapresdt.audit;

import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.xml.XmlTransformAdapter;
import oracle.jdeveloper.audit.xml.XmlTransformContext;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class DefaultImageFormatValueTransform extends Transform
{
  public DefaultImageFormatValueTransform(Localizer localizer)
  {
    super(new XmlTransformAdapter(),
          "dvt-transform-imageformat-auto",
           localizer); // No I18N
  }

  public void apply(XmlTransformContext ctx, Attr attribute) throws Exception
  {
    // First fetch the element and remove over-ride attr
    Element element = attribute.getOwnerElement();
    // The attribute removed is always imageFormat by name, whichever attribute node was passed in.
    element.removeAttributeNS(null, "imageFormat");      
  }
}
