/*
 * Stand-in for the host IDE's oracle.bali.xml.gui.base.inspector.XmlPropertyModel: only the members that the add-in calls.
 */
package oracle.bali.xml.gui.base.inspector;

import oracle.bali.xml.share.TransactionToken;

public interface XmlPropertyModel
{
  void setTransactionToken(TransactionToken token);

  void addXmlPropertyChangeListener(XmlPropertyModelListener listener);

  void removeXmlPropertyChangeListener(XmlPropertyModelListener listener);
}
