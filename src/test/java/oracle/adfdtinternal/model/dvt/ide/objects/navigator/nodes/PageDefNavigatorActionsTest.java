/*
 * Checks the context menu that PageDefContextMenu builds for page-definition binding nodes. A page
 * with a DVT graph binding and a plain attributeValues binding is parsed into an XmlContext. The
 * menu for each node is turned into the simple class names of its items' actions, in menu order.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.navigator.nodes;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdtinternal.model.ide.navigator.nodes.PageDefContextMenu;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** The page-definition navigator's menu shows the DVT provider's actions for a DVT binding node. */
public class PageDefNavigatorActionsTest
{
  @Test
  public void dvtBindingGetsTheSecurityActionsButNoRuleEditing() throws Exception
  {
    Ide.startAddins(true);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='pPageDef'><bindings>" +
      "<graph xmlns='http://xmlns.oracle.com/adfm/dvt' id='g1'/><attributeValues id='a1'/></bindings></pageDefinition>")));
    XmlContext context = new XmlContext(new XmlModel(doc), null);
    // The XML string has no whitespace between elements, so the first child of the root is the
    // bindings element and not a text node that would fail the cast.
    Element bindings = (Element)doc.getDocumentElement().getFirstChild();

    // The first child is the graph in the DVT namespace, and the last is attributeValues in the
    // page-definition namespace.
    assertEquals("[EditSecurityAction, EditSecurityAction2]", actions(context, bindings.getFirstChild()).toString());
    // Any other binding gets the generic page-definition actions (none here).
    assertEquals("[]", actions(context, bindings.getLastChild()).toString());
  }

  private static List<String> actions(XmlContext context, org.w3c.dom.Node node) throws Exception
  {
    JPopupMenu menu = PageDefContextMenu.create(context, node);
    List<String> actions = new ArrayList<String>();
    for (int i = 0; i < menu.getComponentCount(); i++)
    {
      // Every component is cast to JMenuItem, so a separator or any other non-item component would
      // throw ClassCastException.
      actions.add(((JMenuItem)menu.getComponent(i)).getAction().getClass().getSimpleName());
    }
    return actions;
  }
}
