/*
 * Drives the gauge's design-time dialogs from a second thread while the test thread makes the
 * calls that open them modally: a drop, the palette creator and customizer, and the
 * page-definition editor and insert. run starts the script thread and then makes the call, which
 * returns once the dialogs have closed. The script finds each newly shown dialog with awaitDialog
 * and posts its actions to the event thread with later. The static s_seen list is shared across
 * every test, so a dialog is handed out only once. The results are read back from the page tags
 * and from the binding's XML, with the DVT default-namespace declaration removed before comparing.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import static oracle.adfdtinternal.dvt.datapresdt.DialogDriver.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.dvt.objects.CtrlGauge;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.provider.ModelProviderFactoryRegistry;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.adfdtinternal.model.ide.objects.editors.BindingsEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.palette.ComponentPalette;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;

import oracle.adfdtinternal.dvt.datapresdt.DialogDriver;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** The gauge: its binding editor, drop, palette and page-definition insert and edit. */
public class GaugeTest
{
  /**
   * Namespace of the gauge tags on the page.
   */
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";
  /**
   * Namespace of the DVT control bindings in the page definition.
   */
  private static final String DVT_BINDINGS = "http://xmlns.oracle.com/adfm/dvt";

  @Test
  public void dropWithOkBindsTheGaugeAndItsThresholdsThenTheCustomizerOnThePageAddsOne() throws Exception
  {
    Ide.startAddins(true);
    Document page = parse("<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:dvt='" + DVT + "'/>");
    XmlContext xmlContext = new XmlContext(new XmlModel(page), null);
    ADFDesignTimeContext context = new FacesDesignTimeContext(xmlContext);

    Element gauge = drop(context, page);

    assertEquals(page.getDocumentElement(), gauge.getParentNode());
    // The binding id is the dropped collection's name, Tanks, and the tag's value points at its
    // gaugeModel.
    assertEquals("#{bindings.Tanks.gaugeModel}", gauge.getAttribute("value"));
    CtrlGauge binding = (CtrlGauge)context.findOrCreatePageDefinition().findControlBinding("Tanks");
    // The type comes from the pattern passed in drop: STATUSMETER_THRESHOLDS gives STATUSMETER.
    assertEquals("STATUSMETER", binding.getAttribute("type"));
    // A typed number (25) is stored with valueType literal, while an attribute name (Alarm) has no
    // valueType. The metric and maximum follow the thresholds.
    assertEquals("<gaugeDataMap><thresholds><item value=\"25\" valueType=\"literal\"/><item value=\"Alarm\"/></thresholds>" +
                 "<item type=\"metric\" value=\"Level\"/><item type=\"maximum\" value=\"Capacity\"/></gaugeDataMap>",
                 xml(binding.getDataMap().getElement()).replace(" xmlns=\"http://xmlns.oracle.com/adfm/dvt\"", ""));
    // The page's threshold tags: the first carries the "Dry" label typed in edit.
    assertEquals("[#D62800 Dry, #FFCF21 Medium, #84AE31 High]", thresholds(gauge));

    // The gauge's customizer on the page adds threshold 30.
    boolean customized = run(() -> ComponentPalette.customizeTag(xmlContext, gauge), () -> {
      JDialog dialog = awaitDialog();
      later(() -> addThreshold(dialog, "30"));
    });

    assertTrue(customized);
    // The new threshold 30 is appended after the two written by the drop.
    assertEquals("<thresholds><item value=\"25\" valueType=\"literal\"/><item value=\"Alarm\"/>" +
                 "<item value=\"30\" valueType=\"literal\"/></thresholds>",
                 xml(binding.getElement().getElementsByTagNameNS("*", "thresholds").item(0)).replace(" xmlns=\"http://xmlns.oracle.com/adfm/dvt\"", ""));
    // On the page the new threshold comes third, with no text, and the "High" threshold stays
    // last.
    assertEquals("[#D62800 Dry, #FFCF21 Medium, #D62800 , #84AE31 High]", thresholds(gauge));
  }

  @Test
  public void customizerGivesAGaugeWithoutTopLabelTheLiteralTopLabel() throws Exception
  {
    Ide.startAddins(true);
    Document page = parse("<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:dvt='" + DVT + "'/>");
    XmlContext xmlContext = new XmlContext(new XmlModel(page), null);
    Element gauge = drop(new FacesDesignTimeContext(xmlContext), page);
    // Removes the topLabel so that the customizer has to create one.
    gauge.removeChild(gauge.getElementsByTagNameNS(DVT, "topLabel").item(0));

    // The gauge's customizer on the page types the top label "Tanks".
    boolean customized = run(() -> ComponentPalette.customizeTag(xmlContext, gauge), () -> {
      JDialog dialog = awaitDialog();
      later(() -> {
        for (MembersCombo combo : all(dialog, MembersCombo.class))
        {
          // The combo is picked by its attribute type rather than by its position.
          if ("topLabel".equals(combo.getAttributeType()))
          {
            combo.setSelectedItem("Tanks");
          }
        }
        DialogDriver.click(dialog, "OK");
      });
    });

    assertTrue(customized);
    NodeList topLabels = gauge.getElementsByTagNameNS(DVT, "topLabel");
    // Exactly one topLabel comes back.
    assertEquals(1, topLabels.getLength());
    assertEquals("Tanks", ((Element)topLabels.item(0)).getAttribute("text"));
  }

  @Test
  public void paletteCreatesAnLedGaugeOrAGaugeSetOfTheChosenPattern() throws Exception
  {
    Ide.startAddins(true);
    Document page = parse("<af:form xmlns:af='http://xmlns.oracle.com/adf/faces/rich' xmlns:dvt='" + DVT + "'/>");
    XmlContext context = new XmlContext(new XmlModel(page), null);

    // The pattern is the gallery list entry that paletteCreate selects.
    Element led = (Element)paletteCreate(context, "LED_ARROW GQL1_default");
    Element set = (Element)paletteCreate(context, "LED_SET GQL1_default");

    // Ids are numbered within the document: the first gauge is gauge1 and the one inside the set
    // is gauge2.
    assertEquals("gauge1 LED LS_ARROW", led.getAttribute("id") + " " + led.getAttribute("gaugeType") + " " + led.getAttribute("ledStyle"));
    assertEquals(3, led.getElementsByTagNameNS(DVT, "threshold").getLength());
    // The set pattern wraps its gauge in af:panelGroupLayout, and that wrapper is what goes
    // directly into the form.
    assertEquals("af:panelGroupLayout", set.getTagName());
    Element setGauge = (Element)set.getElementsByTagNameNS(DVT, "gauge").item(0);
    assertEquals("gauge2 LED GSD_DOWN", setGauge.getAttribute("id") + " " + setGauge.getAttribute("gaugeType") + " " +
                                        setGauge.getAttribute("gaugeSetDirection"));
    assertEquals(page.getDocumentElement(), set.getParentNode());
  }

  /** Creates a gauge from the palette, choosing the pattern in the creator's gallery and pressing OK. */
  private static Node paletteCreate(XmlContext context, String pattern) throws Exception
  {
    return run(() -> ComponentPalette.createTag(context, DVT, "gauge",
                                                new DomPosition(context.getModel().getDocument().getDocumentElement(), DomPosition.INSIDE)), () -> {
      JDialog dialog = awaitDialog();
      later(() -> {
        all(dialog, JList.class).get(0).setSelectedValue(pattern, false);
        DialogDriver.click(dialog, "OK");
      });
    });
  }

  @Test
  public void pageDefinitionEditAddsAThreshold() throws Exception
  {
    // A DIAL gauge with two literal thresholds over EmpIterator's Sal and MaxSal.
    PageDefinition pageDef = pageDef(
      "<gauge xmlns='http://xmlns.oracle.com/adfm/dvt' id='g1' IterBinding='EmpIterator' type='DIAL'><gaugeDataMap>" +
      "<thresholds><item value='1000' valueType='literal'/><item value='3000' valueType='literal'/></thresholds>" +
      "<item type='metric' value='Sal'/><item type='maximum' value='MaxSal'/></gaugeDataMap></gauge>");

    boolean ok = run(() -> BindingsEditor.editBinding(pageDef.findControlBinding("g1")), () -> {
      JDialog dialog = awaitDialog();
      later(() -> addThreshold(dialog, "5000"));
    });

    assertTrue(ok);
    // 5000 becomes the third item after 1000 and 3000, matching the row index that addThreshold
    // writes.
    assertEquals("<thresholds><item value=\"1000\" valueType=\"literal\"/><item value=\"3000\" valueType=\"literal\"/>" +
                 "<item value=\"5000\" valueType=\"literal\"/></thresholds>",
                 xml(pageDef.findControlBinding("g1").getElement().getElementsByTagNameNS("*", "thresholds").item(0))
                   .replace(" xmlns=\"http://xmlns.oracle.com/adfm/dvt\"", ""));
  }

  @Test
  public void pageDefinitionInsertRefusesAGaugeWithoutMetric() throws Exception
  {
    PageDefinition pageDef = pageDef("");
    // A one-element array lets the script thread hand the message text back to the test thread.
    String[] error = new String[1];

    // With an empty page definition, insertBinding opens the editor for a new gauge.
    ControlBinding binding = run(() -> BindingsEditor.insertBinding(pageDef, DVT_BINDINGS, "gauge"), () -> {
      JDialog editor = awaitDialog();
      // Pressing OK without choosing a metric brings up a second, message dialog.
      later(() -> DialogDriver.click(editor, "OK"));
      JDialog message = awaitDialog();
      error[0] = String.valueOf(all(message, JOptionPane.class).get(0).getMessage());
      later(() -> DialogDriver.click(message, "OK"));
      // Waits until the message has closed before pressing Cancel, so the click goes to the editor
      // once the message is no longer in front.
      awaitClosed(message);
      later(() -> DialogDriver.click(editor, "Cancel"));
    });

    assertEquals("Metric Attribute cannot be empty.", error[0]);
    // After Cancel, insertBinding returns null and the bindings element stays empty.
    assertNull(binding);
    assertNull(pageDef.findChild("bindings").getFirstChild());
  }

  /**
   * Drops the collection Tanks {Tank, Level, Capacity, Alarm} of AppModuleDataControl into the page
   * as a status meter gauge with thresholds, working its binding dialog with edit().
   * @return the gauge tag
   */
  private static Element drop(ADFDesignTimeContext context, Document page) throws Exception
  {
    // The Tanks structure: Tank is a String, and Level, Capacity and Alarm are BigDecimal.
    StructureDef tanks = new StructureDef("model.Tanks");
    tanks.addAttribute("Tank", "java.lang.String");
    for (String attribute : new String[] { "Level", "Capacity", "Alarm" })
    {
      tanks.addAttribute(attribute, "java.math.BigDecimal");
    }
    StructureDef appModule = new StructureDef("model.AppModule");
    AccessorDef tanksAccessor = appModule.addAccessor("Tanks", tanks, true);
    DataControl dataControl = new DataControl("AppModuleDataControl", appModule);
    Map<String, String> prefixes = new HashMap<String, String>();
    prefixes.put("dvt", DVT);

    // The registry runs the drop for the gauge type. The lambda turns the provider's generated
    // tags for STATUSMETER_THRESHOLDS and GQL1_default into an element, with the dvt prefix mapped
    // to the gauge namespace.
    return run(() -> ModelProviderFactoryRegistry.getInstance().drop(
      context, dataControl, tanksAccessor, DvModelProviderFactory.BINDINGS_TYPE_GAUGE,
      provider -> (Element)context.parseDocumentFragment(prefixes, ((GaugeModelProvider)provider)
        .generateGaugeTags(context, "gauge", "STATUSMETER_THRESHOLDS", "GQL1_default")),
      new DomPosition(page.getDocumentElement(), DomPosition.INSIDE)), () -> {
      JDialog dialog = awaitDialog();
      later(() -> edit(dialog));
    });
  }

  /** Chooses metric Level, maximum Capacity and thresholds 25 and Alarm, labels the first "Dry" and presses OK. */
  private static void edit(JDialog dialog)
  {
    // Combos are addressed by position: 0 takes the metric and 2 the maximum.
    List<MembersCombo> combos = all(dialog, MembersCombo.class);
    combos.get(0).setSelectedItem("Level");
    combos.get(2).setSelectedItem("Capacity");
    JTable thresholds = all(dialog, JTable.class).get(0);
    // In the threshold table, column 1 holds the value and column 2 the label; rows 0 and 1 are
    // the first two thresholds.
    thresholds.getModel().setValueAt("25", 0, 1);
    thresholds.getModel().setValueAt("Alarm", 1, 1);
    thresholds.getModel().setValueAt("Dry", 0, 2);
    DialogDriver.click(dialog, "OK");
  }

  /** Adds a threshold of the value after the first two and presses OK. */
  private static void addThreshold(JDialog dialog, String value)
  {
    DialogDriver.click(dialog, "New");
    // After New, the added threshold is row 2, so the row index only fits a binding that has
    // exactly two thresholds beforehand.
    all(dialog, JTable.class).get(0).getModel().setValueAt(value, 2, 1);
    DialogDriver.click(dialog, "OK");
  }

  /**
   * Runs the call (which shows modal dialogs) while the script works them from another thread;
   * when the script fails, the dialogs are closed so that the call returns.
   */
  private static <T> T run(Callable<T> call, Step script) throws Exception
  {
    // The script runs on its own thread because the test thread blocks inside call.call() for as
    // long as a modal dialog is open.
    Thread presser = new Thread(() -> {
      try
      {
        script.run();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // Disposing every window ends any open modal loop, so call.call() returns and the test
        // fails on its assertions instead of hanging.
        SwingUtilities.invokeLater(() -> {
          for (Window window : Window.getWindows())
          {
            window.dispose();
          }
        });
      }
    });
    presser.start();
    // The call runs on the test thread after the script thread has started, so the script is
    // already polling when the first dialog appears.
    return call.call();
  }

  /**
   * A Runnable that may throw checked exceptions.
   */
  interface Step
  {
    void run() throws Exception;
  }

  /** Runs the action on the event thread, without waiting (it may open a modal dialog). */
  private static void later(Step action)
  {
    // Posts without waiting, because an action that opens a modal dialog would not return until
    // that dialog closed.
    SwingUtilities.invokeLater(() -> {
      try
      {
        action.run();
      }
      catch (Exception e)
      {
        // Checked failures are rethrown unchecked on the event thread.
        throw new RuntimeException(e);
      }
    });
  }

  private static JDialog awaitDialog() throws InterruptedException
  {
    // Polls up to 200 times at 50 ms, about ten seconds, for a showing JDialog not yet handed out.
    // On timeout it throws, and run then closes all windows.
    for (int i = 0; i < 200; i++)
    {
      for (Window window : Window.getWindows())
      {
        if (window instanceof JDialog && window.isShowing() && !s_seen.contains(window))
        {
          s_seen.add(window);
          // Pauses 200 ms after finding the dialog, before the script starts working on its
          // components.
          Thread.sleep(200);
          return (JDialog)window;
        }
      }
      Thread.sleep(50);
    }
    throw new IllegalStateException("no dialog");
  }

  private static void awaitClosed(Window window) throws InterruptedException
  {
    // Polls every 50 ms with no time limit.
    while (window.isShowing())
    {
      Thread.sleep(50);
    }
  }

  /**
   * Dialogs already returned by awaitDialog. The list is never cleared, so it keeps growing across
   * tests and any dialog still showing is never returned twice.
   */
  private static final List<Window> s_seen = new ArrayList<Window>();


  /** A page definition with the iterator EmpIterator over Emp and the given bindings. */
  private static PageDefinition pageDef(String bindings) throws Exception
  {
    Ide.startAddins(true);
    PageDefinition pageDef = PageDefinition.getPageDefinition(parse(
      "<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='pPageDef'><executables>" +
      "<iterator id='EmpIterator' Binds='Emp' DataControl='AppModuleDataControl'/></executables>" +
      "<bindings>" + bindings + "</bindings></pageDefinition>"));
    // Gives the iterator the Emp structure, whose Sal and MaxSal attributes the gauge binding
    // names.
    pageDef.findIteratorBinding("EmpIterator").setDefinition(emp());
    return pageDef;
  }

  /** Emp {Ename: String, Sal: BigDecimal, MaxSal: BigDecimal} */
  private static StructureDef emp()
  {
    StructureDef emp = new StructureDef("model.Emp");
    emp.addAttribute("Ename", "java.lang.String");
    emp.addAttribute("Sal", "java.math.BigDecimal");
    emp.addAttribute("MaxSal", "java.math.BigDecimal");
    return emp;
  }

  /** @return the fill colour and text of each threshold of the gauge tag */
  private static String thresholds(Element gauge)
  {
    // Each threshold tag in document order, written as "fillColor text", e.g. "#D62800 Dry".
    List<String> thresholds = new ArrayList<String>();
    NodeList nodes = gauge.getElementsByTagNameNS(DVT, "threshold");
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Element threshold = (Element)nodes.item(i);
      thresholds.add(threshold.getAttribute("fillColor") + " " + threshold.getAttribute("text"));
    }
    return thresholds.toString();
  }

  private static Document parse(String xml) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is required for the getElementsByTagNameNS lookups used on the parsed
    // pages.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  private static String xml(Node node) throws Exception
  {
    StringWriter out = new StringWriter();
    javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
    // Leaves out the XML declaration so that the string starts at the element and can be compared
    // directly.
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    transformer.transform(new DOMSource(node), new StreamResult(out));
    return out.toString();
  }
}
