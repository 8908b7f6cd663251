/*
 * Base for Gantt inspector components that show a binding editor panel for the inspected element.
 * initializeOnNode first looks for a panel cached in the node's user data. Next it asks the static
 * delegate provider, which every instance shares, and last it builds a ProjectGanttBindPanel from
 * the element's first Gantt binding. A new panel is cached on the node so later inspectors of the
 * same element reuse it, and it is kept in _gui for getGUIPanel. Subclasses name the Gantt element
 * through getGanttString, which also fixes the representative value-attribute key.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.ide.view.GUIPanel;
import javax.swing.JLabel;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GanttModelProvider;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GanttBindPanelModel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ProjectGanttBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.adfdtinternal.view.rich.metadata.piLayout.gui.TableInspectorDelegate;
import oracle.adfdtinternal.view.rich.metadata.piLayout.gui.TableInspectorDelegateProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.layout.BaseGuiComponent;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class GanttGuiComponent extends BaseGuiComponent
{

  /**
   * {@inheritDoc}
   */
  public GUIPanel getGUIPanel()
  {

    // Until initializeOnNode sets _gui, an error label is wrapped instead; the same object is
    // passed as both GUIPanel arguments.
    Object gui = null;
    if (_gui == null)
    {
      gui = new JLabel("Error in constructing column editor!");
    }
    else
    {
      gui = _gui;
    }

    return new GUIPanel(gui, gui);
  }
  
  /**
   * The provider is static, so setting it affects every instance of every subclass, including
   * components already created.
   */
  public static void setProvider(TableInspectorDelegateProvider provider)
  {
    _provider = provider;
  }
  
  
  protected void initializeOnNode(JDevXmlContext xmlContext, Node node)
  {
    if (Node.ELEMENT_NODE != node.getNodeType() )
      return;

    Element elem = (Element)node;

    // A panel cached earlier on this DOM node is reused, and none of the building below runs.
    Object gui = node.getUserData(_TABLE_GUI_KEY);
    
    if (gui == null)
    {

      if (_provider != null)
      {
        TableInspectorDelegate delegate = _provider.createDelegate(xmlContext, elem);
        // A delegate that cannot provide delegation leaves gui null, and the code falls through to
        // the default panel.
        if (delegate.canProvideDelegation())
          gui = delegate.createGui();
      }

      // if the provider didn't provide a gui, then make the default one.
      if (gui == null)
      {

        FacesDesignTimeContext m_dtContext = new FacesDesignTimeContext(xmlContext);
        CtrlGantt ctrlGantt = null;
        // A null or empty binding set leaves ctrlGantt null; the default panel is then not built.
        Set                  bindingRefs = ADFReferenceUtils.getBindingReferences(xmlContext, node);
        if (bindingRefs != null && !bindingRefs.isEmpty())
        {
          Iterator iterator = bindingRefs.iterator();
          BindingReference ref = (BindingReference)iterator.next();
          ctrlGantt  = (CtrlGantt)ref.getBinding();
        }
        // With no binding, _gui is cleared and nothing is cached on the node, so the next call
        // tries again and getGUIPanel shows the error label.
        if (ctrlGantt == null)
        {
          _gui = null;
          return;
        }
        Document m_dom = (xmlContext.getModel()).getDocument();
        // The context is created in DnD-new mode. The DOM document, the transaction manager, the
        // root node, an empty property map and the creation context are then added under fixed
        // string keys.
        BindingUiContext hUiContext = 
          BindingUiContext.createBindingUiContext(m_dtContext, ctrlGantt, DvtEditor.INVOKE_MODE_DND_NEW, -1);          
        hUiContext.put("DomDocument", m_dom);        
        JDevTransactionManager transactionManager = new JDevTransactionManager(xmlContext);
        hUiContext.put("JDevTransactionManager",transactionManager);
        hUiContext.put("RootNode",node);
        HashMap   hash = new HashMap ();
        hUiContext.put("Properties", hash);        
        hUiContext.put("Creation Context", 
                       CreationContext.getCreationContext(m_dtContext));
        
        PageDefinition pageDefn = m_dtContext.findOrCreatePageDefinition();
        pageDefn.findControlBinding("");
        DataControl dc = ctrlGantt.getDataControl();
        NamedDefinition iterDefn = ctrlGantt.getIteratorBinding().getDefinition();
        // The iterator's definition parent is passed to the model provider as the parent
        // definition.
        NamedDefinition parentDefn = (NamedDefinition) iterDefn.getDefinitionParent();

        GanttModelProvider modelProvider =
          new GanttModelProvider(m_dtContext, dc, parentDefn);
        hUiContext.put("Model_Provider", modelProvider);

        
        // The bind panel reads its control binding back from the context under Control_Binding,
        // and that value must be a CtrlCubicHier for the model cast to succeed.
        ProjectGanttBindPanel  test = 
          new ProjectGanttBindPanel((ControlBinding)hUiContext.get("Control_Binding"),
                                    new GanttBindPanelModel((CtrlCubicHier)hUiContext.get("Control_Binding")));
        test.setBindingUiContext(hUiContext);
        test.initialize();
        gui = test;
      }
      // store the gui in the node so it is reused next time.
    node.setUserData(_TABLE_GUI_KEY, gui, null);
  }
    // Reached both for a cached panel and for a newly built one.
    _gui = gui;
  }

  protected XmlKey getRepresentativePropertyKey()
  {
    return _GANTT_VALUE_KEY;
  }

  protected abstract String getGanttString();

  /**
   * Built during construction by calling the subclass's getGanttString. That method therefore runs
   * before subclass fields are initialized, so it should return a constant, as
   * ProjectGanttAppearanceComponent does.
   */
  private final XmlKey _GANTT_VALUE_KEY = 
    ImmutableXmlKey.createAttributeKey(
                         QualifiedName.getQualifiedName("http://xmlns.oracle.com/dss/adf/faces",getGanttString()),
                                       "value");
  
  protected Object _gui;
 
  protected static  TableInspectorDelegateProvider _provider = null;

  /**
   * User-data key under which the panel is cached on the DOM node; GanttAppearanceComponent writes
   * under this same key.
   */
  protected final static String _TABLE_GUI_KEY     = "AF_TABLE_GUI_KEY";

}
