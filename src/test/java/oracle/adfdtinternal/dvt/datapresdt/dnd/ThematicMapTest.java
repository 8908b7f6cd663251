/*
 * Drives the thematic map through drops of a Sales accessor, palette creation and layer
 * customization, in a JSP model whose page already holds a USA map with a states region layer
 * bound to Sales. Before each test, openPage builds that page and a SalesService data control with
 * a Sales accessor over State and Amount. It also sets dvt.enable.thematic.map, which
 * clearProperty removes afterwards, because without it the registry offers no thematic map types.
 * Wizards are answered through onWizard, which has to be called before the drop or palette call
 * that opens the wizard; the steps it runs must end by closing the wizard.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.common.binding.provider.BindingsType;
import oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.palette.ComponentPalette;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.jdevimpl.webapp.jsp.JspXmlModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The thematic map's wizard from the drop of Sales {State, Amount} and from the palette, through
 * the host's start, manifest and tag metadata; runs under Xvfb.
 */
public class ThematicMapTest
{
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";

  @Before
  public void openPage() throws Exception
  {
    Ide.startAddins(true);
    // Set before any drop or palette call in the test, since the offer of thematic map types
    // depends on it.
    System.setProperty("dvt.enable.thematic.map", "true");
    String page =
      "<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' xmlns:af='http://xmlns.oracle.com/adf/faces/rich'" +
      " xmlns:dvt='" + DVT + "'><af:form id='f1'><dvt:thematicMap id='tm1' basemap='usa'>" +
      "<dvt:regionLayer id='rl1' layer='states'><dvt:regionDataLayer id='rdl1' var='row' region='#{row.State}'" +
      " value='#{bindings.Sales.collectionModel}'/></dvt:regionLayer></dvt:thematicMap></af:form></jsp:root>";
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    m_document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(page.getBytes("UTF-8")));
    // No whitespace between tags, so the first children are the form and then the existing map
    // tm1.
    m_form = (Element)m_document.getDocumentElement().getFirstChild();
    m_map = (Element)m_form.getFirstChild();
    m_context = new JDevXmlContext(new JspXmlModel(m_document), new Node(new URL("file:/work/map.jspx")));
    m_dtContext = new FacesDesignTimeContext(m_context);

    StructureDef service = new StructureDef("model.SalesService");
    StructureDef sales = new StructureDef("model.Sales");
    sales.addAttribute("State", "java.lang.String");
    sales.addAttribute("Amount", "java.math.BigDecimal");
    // The Sales accessor is the dragged item for every drop, and its structure supplies the
    // attributes State and Amount.
    m_sales = service.addAccessor("Sales", sales, true);
    m_dataControl = new DataControl("SalesServiceDataControl", service);
  }

  @After
  public void clearProperty()
  {
    // Cleared after every test so the property does not leak into other tests in the same JVM.
    System.clearProperty("dvt.enable.thematic.map");
  }

  @Test
  public void dropAsThematicMapWritesMapLayersAndRules() throws Exception
  {
    Element root = m_document.createElementNS(DVT, "dvt:thematicMap");
    // On the first page choose the States layer, go Next, choose Amount as data, then Finish.
    onWizard(wizard -> {
      select(wizard, "States Layer");
      wizard.getNextButton().doClick();
      select(wizard, "Amount");
      wizard.getFinishButton().doClick();
    });
    // When given a root, drop returns that same element after placing it in the form.
    assertEquals(root, drop("thematicMap", root, new DomPosition(m_form, DomPosition.INSIDE)));

    assertEquals(m_form, root.getParentNode());
    assertEquals("usa", root.getAttribute("basemap"));
    Element layer = (Element)root.getFirstChild();
    assertEquals("regionLayer", layer.getLocalName());
    assertEquals("states", layer.getAttribute("layer"));
    Element dataLayer = (Element)layer.getFirstChild();
    assertEquals("regionDataLayer", dataLayer.getLocalName());
    assertEquals("#{bindings.Sales.collectionModel}", dataLayer.getAttribute("value"));
    assertEquals("#{row.State}", dataLayer.getAttribute("region"));
    // The tree rule lists both attributes because Amount was chosen in the wizard.
    assertEquals("model.Sales [State, Amount]", rules("Sales"));
  }

  @Test
  public void dropAsMapLayerAddsPointDataLayer() throws Exception
  {
    onWizard(wizard -> wizard.getFinishButton().doClick());
    // With a null root the drop builds its own elements and returns the data layer, not the layer
    // around it.
    Element dataLayer = drop("thematicMapLayer", null, new DomPosition(m_map, DomPosition.INSIDE));

    Element layer = (Element)dataLayer.getParentNode();
    assertEquals("pointLayer", layer.getLocalName());
    assertEquals(m_map, layer.getParentNode());
    assertEquals("pointDataLayer", dataLayer.getLocalName());
    assertEquals("#{bindings.Sales.collectionModel}", dataLayer.getAttribute("value"));
    // State is bound as the point data layer's city.
    assertEquals("#{row.State}", dataLayer.getAttribute("city"));
    // Finish with the defaults leaves Amount out of the rule.
    assertEquals("model.Sales [State]", rules("Sales"));
  }

  @Test
  public void withoutPropertyDropOffersNoThematicMap() throws Exception
  {
    // Cleared inside the test, so openPage's setting does not apply while the types are listed.
    System.clearProperty("dvt.enable.thematic.map");
    List<String> ids = new ArrayList<String>();
    for (BindingsType type : ModelProviderFactoryRegistry.getInstance().getApplicableBindingsTypes(m_sales))
    {
      ids.add(type.getId());
    }
    // Other types, such as graph, are still offered without the property.
    assertTrue(ids.contains("graph"));
    assertFalse(ids.contains("thematicMap"));
    assertFalse(ids.contains("thematicMapLayer"));
  }

  @Test
  public void paletteCreatesMapAndEditsLayer() throws Exception
  {
    DomPosition position = new DomPosition(m_form, DomPosition.INSIDE);
    // Cancelling makes createTag return null and leaves the form holding only the existing map.
    onWizard(wizard -> wizard.getCancelButton().doClick());
    assertNull(ComponentPalette.createTag(m_context, DVT, "thematicMap", position));
    assertEquals(1, m_form.getChildNodes().getLength());

    // Choose the world basemap and the countries layer, go Next, choose a point data layer, then
    // Finish.
    onWizard(wizard -> {
      select(wizard, "World Map");
      select(wizard, "Countries Layer");
      wizard.getNextButton().doClick();
      select(wizard, "Point Data Layer");
      wizard.getFinishButton().doClick();
    });
    Element map = (Element)ComponentPalette.createTag(m_context, DVT, "thematicMap", position);
    assertEquals(m_form, map.getParentNode());
    assertEquals("world", map.getAttribute("basemap"));
    Element layer = (Element)map.getFirstChild();
    assertEquals("pointLayer", layer.getLocalName());
    assertEquals("countries", layer.getAttribute("layer"));
    assertEquals("pointDataLayer", layer.getFirstChild().getLocalName());

    // the layer on the page has no binding of its own: Finish leaves its data layer bound as it was
    Element regionLayer = (Element)m_map.getFirstChild();
    // Finishing the wizard for the existing region layer returns true, and its region expression
    // stays as it was.
    onWizard(wizard -> wizard.getFinishButton().doClick());
    assertTrue(ComponentPalette.customizeTag(m_context, regionLayer));
    assertEquals("#{row.State}", ((Element)regionLayer.getFirstChild()).getAttribute("region"));
  }

  /**
   * Finds the offered type with the given id and drops the Sales accessor as that type. An id that
   * is not offered, for example when the property is cleared, raises an AssertionError.
   */
  private Element drop(String typeId, Element root, DomPosition position) throws Exception
  {
    ModelProviderFactoryRegistry registry = ModelProviderFactoryRegistry.getInstance();
    for (BindingsType type : registry.getApplicableBindingsTypes(m_sales))
    {
      if (type.getId().equals(typeId))
      {
        return registry.drop(m_dtContext, m_dataControl, m_sales, type, root, position);
      }
    }
    throw new AssertionError(typeId + " not offered");
  }

  /** The tree binding's rule: its structure and attribute names. */
  private String rules(String id)
  {
    // Reads back the tree binding with the given id. Namespaces are matched with a wildcard, and
    // the result is the rule's DefName followed by its Item values, for example "model.Sales
    // [State, Amount]".
    Element tree = m_dtContext.findOrCreatePageDefinition().findControlBinding(id).getElement();
    Element rule = (Element)tree.getElementsByTagNameNS("*", "nodeDefinition").item(0);
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < rule.getElementsByTagNameNS("*", "Item").getLength(); i++)
    {
      names.add(((Element)rule.getElementsByTagNameNS("*", "Item").item(i)).getAttribute("Value"));
    }
    // Only one rule is expected, so reading item 0 above covers the whole binding.
    assertEquals(1, tree.getElementsByTagNameNS("*", "nodeDefinition").getLength());
    return rule.getAttribute("DefName") + " " + names;
  }

  /** Runs the steps on the event thread once the wizard dialog shows. */
  private static void onWizard(Consumer<Wizard> steps)
  {
    // Polls 200 times at 100 ms intervals, about 20 seconds, then gives up without any error. It
    // runs the steps for the first showing wizard only and stops. Unlike a helper that presses OK,
    // it closes nothing itself.
    Thread thread = new Thread(() -> {
      try
      {
        for (int i = 0; i < 200; i++)
        {
          Thread.sleep(100);
          for (Window window : Window.getWindows())
          {
            if (window instanceof WizardDialog && window.isShowing())
            {
              // The loop variable is effectively final, so the lambda can capture it.
              SwingUtilities.invokeAndWait(() -> steps.accept(((WizardDialog)window).getWizard()));
              return;
            }
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    });
    thread.setDaemon(true);
    thread.start();
  }

  /** Selects the entry shown as text in the first list of the wizard that has one. */
  private static boolean select(Container container, String text)
  {
    // Searches depth first and stops at the first list holding an entry whose String.valueOf
    // equals the text. It returns false when none does, and callers ignore the result, so a
    // missing entry leaves the wizard's default choice.
    for (Component child : container.getComponents())
    {
      if (child instanceof JList)
      {
        JList<?> list = (JList<?>)child;
        for (int i = 0; i < list.getModel().getSize(); i++)
        {
          if (text.equals(String.valueOf(list.getModel().getElementAt(i))))
          {
            list.setSelectedIndex(i);
            return true;
          }
        }
      }
      if (child instanceof Container && select((Container)child, text))
      {
        return true;
      }
    }
    return false;
  }

  private Document m_document;
  private Element m_form;
  private Element m_map;
  private JDevXmlContext m_context;
  private FacesDesignTimeContext m_dtContext;
  private AccessorDef m_sales;
  private DataControl m_dataControl;
}
