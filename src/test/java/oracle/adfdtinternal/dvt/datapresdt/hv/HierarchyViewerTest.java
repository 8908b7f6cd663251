/*
 * Drives the hierarchy viewer through the registry's drop, the component palette, the customizer,
 * an attribute drop into a node and the inspector panel, over the EmpView data of an HvFixture.
 * The drop helper starts the add-ins and checks that hv is the first type offered for EmpView. It
 * then queues tickReportsAndPressOk and drops into the fixture's form. Dialog answers are queued
 * with HvFixture.whenShown before the call that shows the dialog, and each answer queues its own
 * OK press.
 */
package oracle.adfdtinternal.dvt.datapresdt.hv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.view.common.binding.provider.BindingsType;
import oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.gui.jdev.palette.ComponentPalette;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.TagMetadataRegistry;
import oracle.bali.xml.metadata.XmlKey;
import oracle.binding.meta.VariableDefinition;
import oracle.ide.Ide;
import oracle.ide.inspector.layout.CustomGUIComponent;

import org.junit.Test;
import org.w3c.dom.Element;

/** The hierarchy viewer through the host's drop, palette and customizer. */
public class HierarchyViewerTest
{
  @Test
  public void dropWithOkWritesTheTreeBindingAndTheViewer() throws Exception
  {
    HvFixture f = new HvFixture("");
    FacesDesignTimeContext dt = new FacesDesignTimeContext(f.m_context);
    Element dropped = drop(f, dt);

    assertNotNull(dropped);
    // The Reports accessor appears because it was ticked in the drop dialog.
    assertEquals("<tree IterBinding=\"EmpViewIterator\" id=\"EmpView\"><nodeDefinition DefName=\"model.Emp\">" +
                 "<AttrNames><Item Value=\"EmpNo\"/><Item Value=\"Job\"/><Item Value=\"Ename\"/></AttrNames>" +
                 "<Accessors><Item Value=\"Reports\"/></Accessors></nodeDefinition></tree>",
                 HvFixture.xml(dt.findOrCreatePageDefinition().findControlBinding("EmpView").getElement()));
    assertEquals("#{bindings.EmpView.treeModel}", dropped.getAttribute("value"));
    assertEquals("node", dropped.getAttribute("var"));
    // The drop uses the vertical top-down layout, and selecting a node makes it current in the
    // tree model.
    assertEquals("hier_vert_top", dropped.getAttribute("layout"));
    assertEquals("#{bindings.EmpView.treeModel.makeCurrent}", dropped.getAttribute("selectionListener"));
    Element node = (Element)dropped.getElementsByTagNameNS(HvFixture.DVT, "node").item(0);
    assertEquals("model.Emp", node.getAttribute("type"));
    // The node's first child is the zoom100 facet, and its second outputText shows Ename.
    assertEquals("zoom100", ((Element)node.getFirstChild()).getAttribute("name"));
    assertEquals("#{node.Ename}", ((Element)node.getElementsByTagNameNS(HvFixture.AF, "outputText").item(1)).getAttribute("value"));
  }

  @Test
  public void customizerRebindsTheViewer() throws Exception
  {
    HvFixture f = new HvFixture("");
    FacesDesignTimeContext dt = new FacesDesignTimeContext(f.m_context);
    Element viewer = drop(f, dt);
    // Rebinding, the user unticks the Reports accessor again.
    tickReportsAndPressOk();
    // Ticking again toggles Reports off, so the rebound rule below has an empty Accessors list.
    // customizeTag returns true after OK.
    assertTrue(ComponentPalette.customizeTag(f.m_context, viewer));

    Element tree = dt.findOrCreatePageDefinition().findControlBinding("EmpView").getElement();
    assertEquals("<tree IterBinding=\"EmpViewIterator\" id=\"EmpView\"><nodeDefinition DefName=\"model.Emp\">" +
                 "<AttrNames><Item Value=\"EmpNo\"/><Item Value=\"Job\"/><Item Value=\"Ename\"/></AttrNames>" +
                 "<Accessors/></nodeDefinition></tree>", HvFixture.xml(tree));
    // Rebinding keeps a single node with three text components rather than adding more.
    assertEquals(1, viewer.getElementsByTagNameNS(HvFixture.DVT, "node").getLength());
    assertEquals(3, viewer.getElementsByTagNameNS(HvFixture.AF, "outputText").getLength() +
                    viewer.getElementsByTagNameNS(HvFixture.AF, "outputFormatted").getLength());
  }

  @Test
  public void attributeDroppedIntoANodeIsAddedToItsRule() throws Exception
  {
    HvFixture f = new HvFixture("");
    FacesDesignTimeContext dt = new FacesDesignTimeContext(f.m_context);
    Element viewer = drop(f, dt);
    CtrlHierTypeBinding rule = (CtrlHierTypeBinding)((CtrlHier)dt.findOrCreatePageDefinition().findControlBinding("EmpView")).getTypeBindings().get(0);
    // The rule is cut down to EmpNo so the drop can be seen to append Job to it.
    rule.setAttrNames(new String[] { "EmpNo" });
    Element facet = (Element)viewer.getElementsByTagNameNS("http://java.sun.com/jsf/core", "facet").item(0);

    // Dropping Job into the node's facet returns the text element it creates there.
    Element text = ModelProviderFactoryRegistry.getInstance()
      .dropAttribute(dt, (VariableDefinition)f.m_emp.getAttributeDefinitions().find("Job"), new DomPosition(facet, DomPosition.INSIDE));

    assertEquals("#{node.Job}", text.getAttribute("value"));
    assertEquals(facet, text.getParentNode());
    assertEquals("[EmpNo, Job]", Arrays.toString(rule.getAttrNames()));
  }

  @Test
  public void inspectorPanelSetsTheAncestorAccessor() throws Exception
  {
    HvFixture f = new HvFixture("");
    FacesDesignTimeContext dt = new FacesDesignTimeContext(f.m_context);
    Element viewer = drop(f, dt);
    // The panel is initialized on a property model for the dropped viewer; its buttons are clicked
    // below, and the queued combo step answers the dialog they open.
    CustomGUIComponent panel = TagMetadataRegistry.getInstance().createInspectorPanel(HvFixture.DVT, "hierarchyViewer");
    panel.onInitialize(new XmlDomPropertyModel(f.m_context, viewer, Collections.singletonList(
      (XmlKey)ImmutableXmlKey.createElementKey(HvFixture.DVT, "hierarchyViewer"))));
    HvFixture.whenShown(JComboBox.class, combo -> {
      combo.setSelectedItem("Reports");
      HvFixture.pressWhenShown("OK");
    });
    // Clicks every button directly inside the panel's GUI; the dialog they open gets Reports
    // chosen and OK pressed.
    for (Component c : ((Container)panel.getGUIPanel().getGUI()).getComponents())
    {
      if (c instanceof JButton)
      {
        ((JButton)c).doClick();
      }
    }

    CtrlHierTypeBinding rule = (CtrlHierTypeBinding)((CtrlHier)dt.findOrCreatePageDefinition().findControlBinding("EmpView")).getTypeBindings().get(0);
    // Choosing Reports in the panel labels that accessor as the ancestor in the rule.
    assertEquals("ancestor", rule.getAccessorLabelName("Reports"));
  }

  @Test
  public void paletteCreatesTheViewerOfTheChosenLayoutFamily() throws Exception
  {
    Element simple = createFromPalette(0);
    assertEquals("hier_vert_top", simple.getAttribute("layout"));
    assertEquals(0, simple.getElementsByTagNameNS(HvFixture.DVT, "panelCard").getLength());

    // Gallery entry 7 gives a radial layout with rounded orthogonal links and a 330-high node that
    // carries an image and a panelCard; entry 0 has no panelCard.
    Element zoom = createFromPalette(7);
    assertEquals("radial", zoom.getAttribute("layout"));
    assertEquals("orthogonalRounded",
                 ((Element)zoom.getElementsByTagNameNS(HvFixture.DVT, "link").item(0)).getAttribute("linkType"));
    Element node = (Element)zoom.getElementsByTagNameNS(HvFixture.DVT, "node").item(0);
    assertEquals("330", node.getAttribute("height"));
    assertEquals("zoom100", ((Element)node.getElementsByTagNameNS("http://java.sun.com/jsf/core", "facet").item(0)).getAttribute("name"));
    assertEquals(1, node.getElementsByTagNameNS(HvFixture.AF, "image").getLength());
    assertEquals(1, node.getElementsByTagNameNS(HvFixture.DVT, "panelCard").getLength());
  }

  /** Creates a hierarchy viewer from the palette, choosing the gallery's choice of that index. */
  private static Element createFromPalette(int choice) throws Exception
  {
    // Add-ins are started on every call, since it is used directly from the tests and has no setup
    // method.
    Ide.startAddins(true);
    HvFixture f = new HvFixture("");
    // Queued before createTag, which shows the gallery: it selects the entry at the index, then
    // queues OK.
    HvFixture.whenShown(JList.class, list -> {
      list.setSelectedIndex(choice);
      HvFixture.pressWhenShown("OK");
    });
    Element created = (Element)ComponentPalette.createTag(f.m_context, HvFixture.DVT, "hierarchyViewer",
                                                          new DomPosition(f.form(), DomPosition.INSIDE));
    assertEquals(f.form(), created.getParentNode());
    return created;
  }

  /** Drops EmpView as a hierarchy viewer into the form, ticking Reports and pressing OK. */
  static Element drop(HvFixture f, FacesDesignTimeContext dt) throws Exception
  {
    Ide.startAddins(true);
    ModelProviderFactoryRegistry registry = ModelProviderFactoryRegistry.getInstance();
    // The first type offered for EmpView must be hv.
    BindingsType hv = registry.getApplicableBindingsTypes(f.m_empView).get(0);
    assertEquals("hv", hv.getId());
    Element root = f.m_page.createElementNS(HvFixture.DVT, "dvt:hierarchyViewer");
    tickReportsAndPressOk();
    return registry.drop(dt, f.m_dataControl, f.m_empView, hv, root, new DomPosition(f.form(), DomPosition.INSIDE));
  }

  /** Toggles the Reports accessor in the structure tree of the dialog once shown, then presses OK. */
  private static void tickReportsAndPressOk()
  {
    // Selects the root's first child, which is the Reports accessor, and types a space to toggle
    // it. Swing requires VK_UNDEFINED as the key code of a KEY_TYPED event.
    HvFixture.whenShown(JTree.class, tree -> {
      tree.setSelectionPath(new TreePath(new Object[] { tree.getModel().getRoot(),
                                                        tree.getModel().getChild(tree.getModel().getRoot(), 0) }));
      tree.dispatchEvent(new KeyEvent(tree, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ' '));
      HvFixture.pressWhenShown("OK");
    });
  }
}
