/*
 * Builds the data and the page that the hierarchy viewer tests share, and drives their Swing
 * dialogs. Field initializers create a structure model.HR whose EmpView accessor leads to Emp, and
 * Emp's Reports accessor leads to a second Emp; the data control HR holds it all. The constructor
 * wraps the given markup in an af:form inside f:view, parses it namespace-aware and puts a
 * JDevXmlContext over it. whenShown and pressWhenShown poll the open windows with Swing timers and
 * act on the event thread, finding components through the two find overloads.
 */
package oracle.adfdtinternal.dvt.datapresdt.hv;

import java.awt.Window;
import java.io.StringReader;
import java.net.URL;

import java.awt.Component;
import java.awt.Container;
import java.io.StringWriter;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.Timer;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.objects.DataControl;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Node;
import oracle.jdevimpl.webapp.jsp.JspXmlModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * The example data of the hierarchy viewer tests: Emp {EmpNo: Integer, Ename: String, Job: String,
 * Reports -> Emp} under the data control HR as the collection EmpView; a page that holds a form.
 */
final class HvFixture
{
  static final String DVT = "http://xmlns.oracle.com/dss/adf/faces";
  static final String AF = "http://xmlns.oracle.com/adf/faces/rich";

  /**
   * Instance fields initialize in this order, so m_emp exists before m_empView uses it; m_reports
   * points at a fresh emp(), so Reports leads to a separate Emp structure, not back to m_emp.
   */
  final StructureDef m_root = new StructureDef("model.HR");
  final StructureDef m_emp = emp();
  final AccessorDef m_empView = m_root.addAccessor("EmpView", m_emp, true);
  final AccessorDef m_reports = m_emp.addAccessor("Reports", emp(), true);
  final DataControl m_dataControl = new DataControl("HR", m_root);
  final Document m_page;
  final JDevXmlContext m_context;

  HvFixture(String body) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // The body can use the af and dvt prefixes because this wrapper declares them with the two
    // namespace constants.
    String xml = "<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:af='" + AF + "' xmlns:dvt='" + DVT + "'>" +
                 "<af:form id='f1'>" + body + "</af:form></f:view>";
    m_page = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    m_context = new JDevXmlContext(new JspXmlModel(m_page), new Node(new URL("file:/work/hv.jspx")));
  }

  private static StructureDef emp()
  {
    StructureDef emp = new StructureDef("model.Emp");
    emp.addAttribute("EmpNo", "java.lang.Integer");
    emp.addAttribute("Ename", "java.lang.String");
    emp.addAttribute("Job", "java.lang.String");
    return emp;
  }

  Element form()
  {
    return (Element)m_page.getElementsByTagNameNS(AF, "form").item(0);
  }

  /** The element's markup, without namespace declarations. */
  static String xml(Element element) throws Exception
  {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter out = new StringWriter();
    t.transform(new DOMSource(element), new StreamResult(out));
    // The transformer writes namespace declarations onto the element; the pattern strips each one
    // together with its leading space, so <dvt:a xmlns:dvt="u" id="x"/> comes back as <dvt:a
    // id="x"/>.
    return out.toString().replaceAll(" xmlns(:\\w+)?=\"[^\"]*\"", "");
  }

  /** Runs the action, on the event thread, on the first component of the type in a shown dialog. */
  static <T> void whenShown(final Class<T> type, final Consumer<T> action)
  {
    // A Swing Timer fires its listeners on the event thread and repeats every 200 ms until
    // stopped; if no match ever shows, it keeps polling.
    final Timer timer = new Timer(200, null);
    timer.addActionListener(e -> {
      for (Window window : Window.getWindows())
      {
        T found = window.isShowing() ? find(window, type) : null;
        if (found != null)
        {
          // Stopped before the action runs, so the action runs once even if it takes longer than a
          // tick.
          timer.stop();
          action.accept(found);
          return;
        }
      }
    });
    timer.start();
  }

  static <T> T find(Container container, Class<T> type)
  {
    // Depth first in component order: a showing instance is returned at once, and every child
    // container is searched, hidden or not, so the first match in that order wins.
    for (Component c : container.getComponents())
    {
      if (type.isInstance(c) && c.isShowing())
      {
        return type.cast(c);
      }
      T found = c instanceof Container ? find((Container)c, type) : null;
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }

  /** Presses, on the event thread, the button with the text in the first dialog that shows one. */
  static void pressWhenShown(final String text)
  {
    final Timer timer = new Timer(200, null);
    timer.addActionListener(e -> {
      for (Window window : Window.getWindows())
      {
        // Only showing windows are searched, and the first matching button ends the polling;
        // doClick then fires the button's action on the event thread.
        AbstractButton button = window.isShowing() ? find(window, text) : null;
        if (button != null)
        {
          timer.stop();
          button.doClick();
          return;
        }
      }
    });
    timer.start();
  }

  static AbstractButton find(java.awt.Container container, String text)
  {
    for (java.awt.Component c : container.getComponents())
    {
      if (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()) && c.isShowing())
      {
        return (AbstractButton)c;
      }
      if (c instanceof java.awt.Container)
      {
        AbstractButton found = find((java.awt.Container)c, text);
        if (found != null)
        {
          return found;
        }
      }
    }
    return null;
  }
}
