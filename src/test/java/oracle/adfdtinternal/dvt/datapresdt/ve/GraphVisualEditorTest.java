/*
 * Opens the host's web page editor on a parsed page holding a dvt:lineGraph and shows its graph
 * component editor in a frame. The tests drive it with synthetic mouse events dispatched on the
 * Swing event thread. Setup registers an XML context around the in-memory DOM, opens the component
 * editor for the lineGraph element and finds the Graph component inside it. Tests then read the
 * DOM, the editor's primary and secondary selections, the inspector's property model and the
 * toolbar. The frame is disposed after each test, so each test starts from a freshly parsed page.
 */
package oracle.adfdtinternal.dvt.datapresdt.ve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.dss.dataView.gui.FontUnderLineTool;
import oracle.dss.graph.Graph;
import oracle.ide.Ide;
import oracle.ide.inspector.InspectorFactory;
import oracle.ide.model.Node;
import oracle.jdeveloper.webapp.metadata.ContextualComponentEditor;
import oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.jsp.JspXmlModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The page's visual editor on a dvt:lineGraph with a subtitle and its font, through the host's start and manifest; runs under Xvfb. */
public class GraphVisualEditorTest
{
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";

  @Before
  public void openPage() throws Exception
  {
    Ide.startAddins(true);
    String page =
      "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' xmlns:af='http://xmlns.oracle.com/adf/faces/rich'" +
      " xmlns:dvt='" + DVT + "'><af:form id='f1'><dvt:lineGraph id='lineGraph1'><dvt:graphSubtitle id='regionSub'>" +
      "<dvt:graphFont id='subFont' name='Tahoma' size='11'/></dvt:graphSubtitle></dvt:lineGraph></af:form></jsp:root>";
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    m_document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(page.getBytes("UTF-8")));
    m_graphTag = (Element)m_document.getElementsByTagNameNS(DVT, "lineGraph").item(0);
    JDevXmlContext context = new JDevXmlContext(new JspXmlModel(m_document), new Node(new URL("file:/work/page.jspx")));
    JDevXmlContext.register(context);
    m_editor = new WebAppEditor(context);
    m_componentEditor = m_editor.openComponentEditor(m_graphTag);
    // The Graph is searched for under the component editor before the frame exists, so find is
    // given a root and does not require it to be showing.
    m_graph = (Graph)find((Container)m_componentEditor.getComponentEditor(), Graph.class);
    // Swing components are created and shown on the event dispatch thread; invokeAndWait makes
    // sure the frame is visible before any test starts.
    SwingUtilities.invokeAndWait(() -> {
      m_frame = new JFrame();
      m_frame.add(m_componentEditor.getComponentEditor());
      m_frame.setSize(400, 300);
      m_frame.setVisible(true);
    });
  }

  @After
  public void closePage() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> m_frame.dispose());
  }

  @Test
  public void clickOnTitleHandleCreatesGraphTitle() throws Exception
  {
    assertTrue(m_graph.getXMLAsString().contains("lineGraph1"));
    // The top strip of the graph acts as the title handle even though the page has no graphTitle,
    // while a point on the left edge belongs to the graph itself.
    assertEquals("Click to select Title", toolTipAt(50, 5));
    assertEquals("Click to select lineGraph", toolTipAt(2, 100));

    // Clicking a handle whose tag is absent puts a placeholder node named after the tag in the
    // secondary selection, and nothing is added to the DOM yet.
    click(50, 5);
    SubComponentNode missing = (SubComponentNode)m_editor.getSecondarySelection()[0];
    assertEquals("graphTitle", missing.getName());
    assertEquals(0, m_document.getElementsByTagNameNS(DVT, "graphTitle").getLength());

    // The popup's graphTitle command must create the element under lineGraph with id graphTitle1,
    // rendered false and text Title, and make it the selection.
    pressPopupItem(50, 5, "graphTitle");

    Element title = (Element)m_document.getElementsByTagNameNS(DVT, "graphTitle").item(0);
    assertEquals(m_graphTag, title.getParentNode());
    assertEquals("graphTitle1", title.getAttribute("id"));
    assertEquals("false", title.getAttribute("rendered"));
    assertEquals("Title", title.getAttribute("text"));
    assertEquals(Collections.singletonList(title),
                 m_editor.getXmlContext().getModel().getSelection().getSelectedNodesList());

    // The same click now finds an existing tag, so the placeholder is cleared and the new element
    // stays selected.
    click(50, 5);
    assertNull(m_editor.getSecondarySelection());
    assertEquals(Collections.singletonList(title),
                 m_editor.getXmlContext().getModel().getSelection().getSelectedNodesList());

    // Creating an element again for the selected handle picks the next free id, graphTitle2.
    Element second = ((GraphComponentEditor)m_componentEditor).createSubComponentElement(m_graph.getSelectedObject());
    assertEquals(m_graphTag, second.getParentNode());
    assertEquals("graphTitle2", second.getAttribute("id"));
  }

  @Test
  public void inspectorShowsFontOfSelectedSubtitle() throws Exception
  {
    // With the subtitle handle clicked and the graphFont command pressed, the inspector must show
    // the existing subFont with its name and size. The promotion path lists the tags from
    // lineGraph down to graphFont.
    click(50, 25);
    pressPopupItem(50, 25, "graphFont");
    PropertyModel model = InspectorFactory.getInstance().createPropertyModel(m_editor.getContext());
    StringBuilder shown = new StringBuilder();
    for (XmlKey key : ((SubComponentPropertyModel)model).getPromotionPath())
    {
      shown.append(key.getLocalName()).append(' ');
    }
    for (int row = 0; row < model.getRowCount(); row++)
    {
      shown.append(model.getValueAt(row, 0)).append('=').append(model.getValueAt(row, 1)).append(' ');
    }
    assertEquals("lineGraph graphSubtitle graphFont id=subFont name=Tahoma size=11 ", shown.toString());

    // With the graph tag itself as the secondary selection, no property model is built.
    m_editor.setSecondarySelection(new Object[] { m_graphTag });
    assertNull(InspectorFactory.getInstance().createPropertyModel(m_editor.getContext()));
  }

  @Test
  public void toolbarEnablesToolsForSelectedPart() throws Exception
  {
    JComponent toolbar = m_editor.createToolBar(m_componentEditor);
    assertTrue(toolbar instanceof VEGraphToolBar);
    AbstractButton underline = (AbstractButton)find(toolbar, FontUnderLineTool.class);
    // Underline starts disabled with no part selected and is enabled once the title handle is
    // clicked.
    assertFalse(underline.isEnabled());

    click(50, 5);
    assertTrue(underline.isEnabled());
  }

  @Test
  public void openingTheEditorConfiguresTheDvtRenderer()
  {
    // The renderer map must hold exactly one entry, mapping the DVT namespace to
    // FacesActionRenderer.
    assertEquals(Collections.singletonMap(DVT, FacesActionRenderer.class),
                 m_editor.getDesignTimeContext().getRenderers());
  }

  @Test
  public void componentHandle2TagNameMapsHandleIds()
  {
    // Several handle ids share one tag name, as series and referenceObject show, while ids with no
    // tag, such as 3 and -1, give null.
    assertEquals("graphTitle", GraphComponentEditor.componentHandle2TagName(0));
    assertEquals("background", GraphComponentEditor.componentHandle2TagName(11));
    assertEquals("x1Axis", GraphComponentEditor.componentHandle2TagName(41));
    assertEquals("series", GraphComponentEditor.componentHandle2TagName(13));
    assertEquals("series", GraphComponentEditor.componentHandle2TagName(17));
    assertEquals("series", GraphComponentEditor.componentHandle2TagName(31));
    assertEquals("series", GraphComponentEditor.componentHandle2TagName(38));
    assertEquals("referenceObject", GraphComponentEditor.componentHandle2TagName(68));
    assertEquals("referenceObject", GraphComponentEditor.componentHandle2TagName(86));
    assertEquals("slice", GraphComponentEditor.componentHandle2TagName(32));
    assertEquals("sliceLabel", GraphComponentEditor.componentHandle2TagName(85));
    assertEquals("y1TickLabel", GraphComponentEditor.componentHandle2TagName(80));
    assertEquals("annotation", GraphComponentEditor.componentHandle2TagName(90));
    assertNull(GraphComponentEditor.componentHandle2TagName(3));
    assertNull(GraphComponentEditor.componentHandle2TagName(-1));
  }

  /** A right click at a point of the graph, then a press of the popup menu's item of a command. */
  private void pressPopupItem(int x, int y, String command) throws Exception
  {
    // The press carries the right-button mask and a true popup-trigger flag so the graph opens its
    // context menu. The menu is then searched for among the showing windows.
    SwingUtilities.invokeAndWait(() -> m_graph.dispatchEvent(
      new MouseEvent(m_graph, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3)));
    for (Component item : ((JPopupMenu)find(null, JPopupMenu.class)).getComponents())
    {
      // Each popup component is cast to a button, and every item whose action command matches the
      // given one is clicked.
      if (command.equals(((AbstractButton)item).getActionCommand()))
      {
        SwingUtilities.invokeAndWait(() -> ((AbstractButton)item).doClick());
      }
    }
  }

  /** A single left click at a point of the graph, as Swing delivers it. */
  private void click(int x, int y) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      // Press, release and click run in one event-thread task, in the order Swing produces them,
      // with click count 1 and no modifiers.
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
      {
        m_graph.dispatchEvent(new MouseEvent(m_graph, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
      }
    });
  }

  private String toolTipAt(int x, int y)
  {
    // A move event with click count 0 asks the graph for the tooltip at that point without a real
    // pointer being moved.
    return m_graph.getToolTipText(new MouseEvent(m_graph, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
  }

  /** The first showing component of a type under a container, or in any window when it is null. */
  private static Component find(Container root, Class<?> type)
  {
    // With a null root every window is searched and only showing components count, so hidden
    // windows or menus left over are skipped; with a root, visibility is ignored.
    Container[] roots = root == null ? Window.getWindows() : new Container[] { root };
    for (Container container : roots)
    {
      if (type.isInstance(container) && (root != null || container.isShowing()))
      {
        return container;
      }
      for (Component child : container.getComponents())
      {
        // The recursion always passes a non-null root, so the showing check on nested results
        // happens only at this top level.
        Component found = child instanceof Container ? find((Container)child, type) : null;
        if (found != null && (root != null || found.isShowing()))
        {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * The fields are set in openPage before each test; m_frame is assigned inside the event-thread
   * task and read again in closePage.
   */
  private Document m_document;
  private Element m_graphTag;
  private WebAppEditor m_editor;
  private ContextualComponentEditor m_componentEditor;
  private Graph m_graph;
  private JFrame m_frame;
}
