/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext: the design-time context of a faces page in the IDE.
 */
package oracle.adfdtinternal.view.rich.binding.addin;

import oracle.adfdt.jdev.JDevDesignTimeContext;

import oracle.bali.xml.model.XmlContext;

import oracle.ide.Context;

public class FacesDesignTimeContext extends JDevDesignTimeContext
{
  public FacesDesignTimeContext(XmlContext xmlContext)
  {
    super(xmlContext, Context.newIdeContext());
  }
}
