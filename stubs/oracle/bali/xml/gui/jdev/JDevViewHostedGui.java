/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.jdev.JDevViewHostedGui: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.view.View;

/** A GUI shown inside an IDE view, such as the page's visual editor. */
public class JDevViewHostedGui extends XmlGui
{
  public JDevViewHostedGui(XmlContext context, View owningView)
  {
    super(context);
    m_owningView = owningView;
  }

  public View getOwningJDevView()
  {
    return m_owningView;
  }

  private final View m_owningView;
}
