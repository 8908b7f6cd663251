/*
 * Stand-in for the host IDE's oracle.adfdt.jdev.transaction.JDevTransactionManager: the transaction
 * manager of an XML context of the IDE.
 */
package oracle.adfdt.jdev.transaction;

import oracle.adfdt.transaction.TransactionManager;

import oracle.bali.xml.model.XmlContext;

public class JDevTransactionManager extends TransactionManager
{
  public JDevTransactionManager(XmlContext xmlContext)
  {
    super(xmlContext);
  }
}
