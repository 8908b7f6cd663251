/*
 * Stand-in for the host IDE's oracle.adfdtinternal.view.rich.metadata.piLayout.gui.TableInspectorDelegateProvider: makes table inspector delegates for elements.
 */
package oracle.adfdtinternal.view.rich.metadata.piLayout.gui;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;

public interface TableInspectorDelegateProvider
{
  TableInspectorDelegate createDelegate(JDevXmlContext context, Element element);
}
