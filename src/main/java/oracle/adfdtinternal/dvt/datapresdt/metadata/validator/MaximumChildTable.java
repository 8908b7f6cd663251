package oracle.adfdtinternal.dvt.datapresdt.metadata.validator;

import java.util.Hashtable;

import org.w3c.dom.Node;

/**
 * Encapsulation for a data structure which keeps track of how many times an element can occur in a XML
 * node and the name space for that element.
 * Usage: create an instance of child table, then call add(), 
 */
public class MaximumChildTable
{
  /**
   * Key: element local name.
   * value is a Object array of size 2, which keeps track of namespace and max occurence of the element.
   */
  private Hashtable<String, Object[]> m_childOccurenceTable = null;

  public MaximumChildTable()
  {
    m_childOccurenceTable = new Hashtable<String, Object[]>();
  }

  /**
   * Add a new entry to the data structure.
   * @param nameSpace name space for this element 
   * @param localName the element's local name 
   * @param maxOccurence the maximum number of times this element can occur
   */
  public void add(String nameSpace, String localName, int maxOccurence)
  {
    // Entries are keyed by local name alone, so adding the same name again replaces the earlier
    // namespace and maximum.
    m_childOccurenceTable.put(localName, new Object[]{nameSpace, new Integer(maxOccurence)});
  }


  /**
   * Return null if node's name space is not specified or if local name or name space didn't match.
   * @param node the node to compare with
   * @return the maximum number of times this node can occur otherwise null if doesnt match
   */
  public Integer getMaxOccurence(Node node)
  {
    // A node without a local name, such as a text node or a node built without namespace support,
    // is never limited.
    if (node == null || node.getLocalName() == null)
      return null;
    
    Object[] o = m_childOccurenceTable.get(node.getLocalName());
    // The stored namespace must equal the node's namespace exactly; a same-named child in another
    // namespace is not limited.
    if (o == null || o.length != 2 || o[0] == null || !o[0].toString().equals(node.getNamespaceURI()) || !(o[1] instanceof Integer))
      return null;    
    
    return (Integer)o[1];
  }  
}
