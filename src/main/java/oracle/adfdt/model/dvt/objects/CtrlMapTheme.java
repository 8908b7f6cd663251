package oracle.adfdt.model.dvt.objects;

import oracle.adfdt.model.objects.ControlBinding;

import org.w3c.dom.Element;

/**
 * The {@code mapTheme} binding of a page definition.
 */
public class CtrlMapTheme extends ControlBinding
{
  public CtrlMapTheme(Element element)
  {
    super(element);
  }
}
