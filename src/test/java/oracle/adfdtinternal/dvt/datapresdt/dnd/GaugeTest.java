package oracle.adfdtinternal.dvt.datapresdt.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.dvt.objects.CtrlGauge;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.MembersCombo;
import oracle.ide.Ide;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** The gauge: its binding editor, drop, palette and page-definition insert and edit. */
public class GaugeTest
{
  private static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";

  @Test
  public void editorWritesTheDataMapAndThePageThresholds() throws Exception
  {
    PageDefinition pageDef = pageDef();
    CtrlGauge gauge = gaugeBinding(pageDef);
    Document page = parse("<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:dvt='" + DVT + "'>" +
                          "<dvt:gauge id='g1' gaugeType='DIAL'><dvt:thresholdSet><dvt:threshold/><dvt:threshold/>" +
                          "<dvt:threshold/></dvt:thresholdSet></dvt:gauge></f:view>");
    BindingUiContext context = BindingUiContext.createBindingUiContext(null, gauge, 1, 1);
    context.put("RootNode", page.getDocumentElement().getFirstChild());
    context.put("Gauge Threshold", Boolean.TRUE);

    boolean ok = run(() -> DvtBindingUtils.launchBindingEditor(context), () -> {
      JDialog dialog = awaitDialog();
      later(() -> edit(dialog));
    });
    assertTrue(ok);
    assertEquals("<gaugeDataMap><thresholds><item value=\"1000\" valueType=\"literal\"/><item value=\"3000\" valueType=\"literal\"/></thresholds>" +
                 "<item type=\"metric\" value=\"Sal\"/><item type=\"minimum\" value=\"0\" valueType=\"literal\"/>" +
                 "<item type=\"maximum\" value=\"MaxSal\"/></gaugeDataMap>",
                 xml(gauge.getDataMap().getElement()).replace(" xmlns=\"http://xmlns.oracle.com/adfm/dvt\"", ""));
    assertEquals("<dvt:thresholdSet xmlns:dvt=\"" + DVT + "\"><dvt:threshold fillColor=\"#D62800\" text=\"Low\"/>" +
                 "<dvt:threshold fillColor=\"#FFCF21\" text=\"Medium\"/><dvt:threshold fillColor=\"#84AE31\" text=\"High\"/></dvt:thresholdSet>",
                 xml(page.getDocumentElement().getFirstChild().getFirstChild()));
  }

  @Test
  public void editorRefusesAGaugeWithoutMetric() throws Exception
  {
    PageDefinition pageDef = pageDef();
    CtrlGauge gauge = gaugeBinding(pageDef);
    BindingUiContext context = BindingUiContext.createBindingUiContext(null, gauge, 1, 1);
    String[] error = new String[1];

    boolean ok = run(() -> DvtBindingUtils.launchBindingEditor(context), () -> {
      JDialog editor = awaitDialog();
      later(() -> press(editor, "OK"));
      JDialog message = awaitDialog();
      error[0] = String.valueOf(all(message, JOptionPane.class).get(0).getMessage());
      later(() -> press(message, "OK"));
      awaitClosed(message);
      later(() -> press(editor, "Cancel"));
    });

    assertFalse(ok);
    assertEquals("Metric Attribute cannot be empty.", error[0]);
  }

  /** Chooses metric Sal, minimum 0 (typed), maximum MaxSal and thresholds 1000 and 3000, and presses OK. */
  private static void edit(JDialog dialog)
  {
    List<MembersCombo> combos = all(dialog, MembersCombo.class);
    combos.get(0).setSelectedItem("Sal");
    combos.get(1).setSelectedItem("0");
    combos.get(2).setSelectedItem("MaxSal");
    JTable thresholds = all(dialog, JTable.class).get(0);
    thresholds.getModel().setValueAt("1000", 0, 1);
    thresholds.getModel().setValueAt("3000", 1, 1);
    press(dialog, "OK");
  }

  /** Runs the call (which shows modal dialogs) while the script works them from another thread. */
  private static <T> T run(Callable<T> call, Script script) throws Exception
  {
    Thread presser = new Thread(() -> {
      try
      {
        script.run();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    });
    presser.start();
    return call.call();
  }

  interface Script
  {
    void run() throws Exception;
  }

  interface Action
  {
    void run() throws Exception;
  }

  /** Runs the action on the event thread, without waiting (it may open a modal dialog). */
  private static void later(Action action)
  {
    SwingUtilities.invokeLater(() -> {
      try
      {
        action.run();
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    });
  }

  private static JDialog awaitDialog() throws InterruptedException
  {
    for (int i = 0; i < 200; i++)
    {
      for (Window window : Window.getWindows())
      {
        if (window instanceof JDialog && window.isShowing() && !s_seen.contains(window))
        {
          s_seen.add(window);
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
    while (window.isShowing())
    {
      Thread.sleep(50);
    }
  }

  private static final List<Window> s_seen = new ArrayList<Window>();

  private static void press(Container root, String text)
  {
    for (AbstractButton button : all(root, AbstractButton.class))
    {
      if (text.equals(button.getText()))
      {
        button.doClick();
        return;
      }
    }
    throw new IllegalStateException("no button " + text);
  }

  private static <C> List<C> all(Component root, Class<C> type)
  {
    List<C> found = new ArrayList<C>();
    if (type.isInstance(root))
    {
      found.add(type.cast(root));
    }
    if (root instanceof Container)
    {
      for (Component child : ((Container)root).getComponents())
      {
        found.addAll(all(child, type));
      }
    }
    return found;
  }

  private static PageDefinition pageDef() throws Exception
  {
    Ide.startAddins(true);
    PageDefinition pageDef = PageDefinition.getPageDefinition(parse(
      "<pageDefinition xmlns='http://xmlns.oracle.com/adfm/uimodel' id='pPageDef'><executables/><bindings/></pageDefinition>"));
    StructureDef emp = new StructureDef("model.Emp");
    emp.addAttribute("Ename", "java.lang.String");
    emp.addAttribute("Sal", "java.math.BigDecimal");
    emp.addAttribute("MaxSal", "java.math.BigDecimal");
    IteratorBinding iterator = new IteratorBinding();
    pageDef.addIterator(iterator);
    iterator.setAttribute("id", "EmpIterator");
    iterator.setDefinition(emp);
    return pageDef;
  }

  private static CtrlGauge gaugeBinding(PageDefinition pageDef)
  {
    HashMap<String, String> values = new HashMap<String, String>();
    values.put("IterBinding", "EmpIterator");
    CtrlGauge gauge = (CtrlGauge)pageDef.createControlBinding("gauge", values);
    pageDef.addControlBinding(gauge);
    return gauge;
  }

  private static Document parse(String xml) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  private static String xml(Node node) throws Exception
  {
    StringWriter out = new StringWriter();
    javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    transformer.transform(new DOMSource(node), new StreamResult(out));
    return out.toString();
  }
}
