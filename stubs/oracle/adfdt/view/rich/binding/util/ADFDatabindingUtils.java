/*
 * Stand-in for the host IDE's oracle.adfdt.view.rich.binding.util.ADFDatabindingUtils: makes design-time contexts of faces pages.
 */
package oracle.adfdt.view.rich.binding.util;

import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;

import oracle.bali.xml.model.XmlContext;

public class ADFDatabindingUtils
{
  public static FacesDesignTimeContext createFacesDesignTimeContext(XmlContext context)
  {
    return new FacesDesignTimeContext(context);
  }
}
