/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.common.ImportDataCallback: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.common;

import java.util.List;

import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Ide;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Asked when content is inserted into an element: whether the insert is valid.
 * A manifest names the callback of an element (namespace and local name).
 */
public abstract class ImportDataCallback
{
  public abstract boolean willMakeInsertValid(AbstractModel model, List insertedNodeKeys, Node parentNode);

  /** The callback that a manifest names for the parent element, or null. */
  public static ImportDataCallback getCallback(Node parentNode) throws Exception
  {
    for (Element entry : Ide.getManifestEntries("import-data-callback"))
    {
      if (entry.getAttribute("namespace").equals(parentNode.getNamespaceURI()) &&
          entry.getAttribute("element").equals(parentNode.getLocalName()))
      {
        return (ImportDataCallback)Class.forName(entry.getTextContent().trim()).getDeclaredConstructor().newInstance();
      }
    }
    return null;
  }

  /** The host's insert-validity check: valid unless the parent's callback turns the insert away. */
  public static boolean isInsertValid(AbstractModel model, List insertedNodeKeys, Node parentNode) throws Exception
  {
    ImportDataCallback callback = getCallback(parentNode);
    return callback == null || callback.willMakeInsertValid(model, insertedNodeKeys, parentNode);
  }
}
