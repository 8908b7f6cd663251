package oracle.adfdtinternal.dvt.datapresdt.dnd;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.NamedDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdt.model.datacontrols.AdapterMethodOperationDefinition;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.binding.meta.DataControlDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Ide;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class SearchDropTest
{
  @Test
  public void dropWithOk() throws Exception
  {
    Ide.startAddins(true);
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document page = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<f:view xmlns:f='http://java.sun.com/jsf/core' xmlns:dvt='http://xmlns.oracle.com/dss/adf/faces'>" +
      "<dvt:search value='#{bindings.findEmployees.treeModel}'/></f:view>")));
    XmlContext context = new XmlContext(new XmlModel(page), null);
    FacesDesignTimeContext dt = new FacesDesignTimeContext(context);
    AdapterMethodOperationDefinition op = findEmployees(1);
    SearchModelProvider provider = new SearchModelProvider(dt, new DataControl("HRFacade", ((DataControlDefinition)op.getDefinitionParent()).getStructure()), op);
    Element search = (Element)page.getDocumentElement().getFirstChild();
    pressOk();
    provider.populateBinding(dt, CreationContext.getCreationContext(dt), provider, search, search, new HashMap());
    System.out.println(xml(dt.findOrCreatePageDefinition().getElement()));
    System.out.println(xml(page.getDocumentElement()));
  }

  /** Picks the operation, maps its parameter to Ename and presses OK once the dialog shows. */
  private static void pressOk()
  {
    new Thread(() -> {
      try
      {
        JEWTDialog dialog = null;
        while (dialog == null)
        {
          Thread.sleep(100);
          for (Window w : Window.getWindows())
          {
            if (w instanceof JEWTDialog && w.isShowing())
            {
              dialog = (JEWTDialog)w;
            }
          }
        }
        final JEWTDialog d = dialog;
        SwingUtilities.invokeAndWait(() -> {
          List<CollectionSummaryPanel> tables = findAll(d, CollectionSummaryPanel.class, new ArrayList<>());
          ((JButton)findAll(tables.get(0), JButton.class, new ArrayList<>()).get(0)).doClick();
          findAll(d, JComboBox.class, new ArrayList<>()).get(0).setSelectedIndex(0);
          tables.get(1).getTable().setValueAt("Ename", 0, 1);
          d.getOKButton().doClick();
        });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }).start();
  }

  private static <T> List<T> findAll(Container c, Class<T> type, List<T> found)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
      {
        found.add(type.cast(child));
      }
      if (child instanceof Container)
      {
        findAll((Container)child, type, found);
      }
    }
    return found;
  }

  private static String xml(org.w3c.dom.Node node) throws Exception
  {
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
    java.io.StringWriter w = new java.io.StringWriter();
    t.transform(new javax.xml.transform.dom.DOMSource(node), new javax.xml.transform.stream.StreamResult(w));
    return w.toString();
  }

  /** HRFacade's findEmployees(String name [, String job]) returning Emp {EmpNo, Ename, Job}. */
  static AdapterMethodOperationDefinition findEmployees(int parameters)
  {
    final StructureDef root = new StructureDef("model.HRFacade");
    DataControlDefinition dc = new Def("HRFacade", null, Definition.TYPE_DATA_CONTROL, root);
    StructureDef emp = new StructureDef("model.Emp");
    emp.addAttribute("EmpNo", "java.lang.Integer");
    emp.addAttribute("Ename", "java.lang.String");
    emp.addAttribute("Job", "java.lang.String");
    MethodReturnDef result = new MethodReturnDef("result", null, emp, true);
    AdapterMethodOperationDefinition op = new AdapterMethodOperationDefinition("findEmployees", dc, result);
    result.setDefinitionParent(op);
    op.addParameter(new Def("name", op, Definition.TYPE_PARAMETER, null));
    if (parameters > 1)
    {
      op.addParameter(new Def("job", op, Definition.TYPE_PARAMETER, null));
    }
    root.addOperation(op);
    return op;
  }

  /** A String parameter, or a data control definition over its root structure. */
  private static class Def extends NamedDef implements ParameterDefinition, DataControlDefinition
  {
    Def(String name, Definition parent, int type, StructureDefinition structure)
    {
      super(name, parent);
      m_type = type;
      m_structure = structure;
    }

    public int getDefinitionType()
    {
      return m_type;
    }

    public StructureDefinition getStructure()
    {
      return m_structure;
    }

    public boolean isAccessor()
    {
      return false;
    }

    public String getJavaTypeString()
    {
      return "java.lang.String";
    }

    private final int m_type;
    private final StructureDefinition m_structure;
  }
}
