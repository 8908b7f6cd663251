/*
 * Stand-in for the host IDE's oracle.adfdt.jdev.JDevDesignTimeContext: the design-time context of a page in the IDE: it also knows the IDE context.
 */
package oracle.adfdt.jdev;

import oracle.adfdt.ADFDesignTimeContext;

import oracle.bali.xml.model.XmlContext;

import oracle.ide.Context;

public class JDevDesignTimeContext extends ADFDesignTimeContext
{
  public JDevDesignTimeContext(XmlContext xmlContext, Context ideContext)
  {
    super(xmlContext);
    m_ideContext = ideContext;
  }

  public Context getIdeContext()
  {
    return m_ideContext;
  }

  private final Context m_ideContext;
}
