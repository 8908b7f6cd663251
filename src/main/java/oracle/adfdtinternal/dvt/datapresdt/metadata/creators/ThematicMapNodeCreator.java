/*
 * Creates thematic maps and edits their data layers through one editNode path. editNode builds a
 * ThematicMapBindPanel and picks its node type and mode from the node's local name together with
 * the invoke mode. It then runs the panel's wizard inside a JDev transaction task. A "thematicMap"
 * node is accepted only with the palette-new mode and is treated as the basemap in UI-first mode.
 * Any other node is accepted only with the palette-edit mode and is treated as a data layer, with
 * its parent as the basemap, in edit mode. isNodeCustomizable admits only the region, point and
 * custom layer keys. The panel's root node is returned, and customizeNode reports whether it is
 * non-null.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.util.logging.Logger;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.ThematicMapBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ThematicMapNodeCreator
    implements NodeCreator, NodeCustomizer
{
    public ThematicMapNodeCreator() {
        super();
    }

    /**
     * The task inside editNode writes this field, and editNode reads it after the transaction
     * returns.
     */
    private Node         m_rootNode = null;

    public Node createNode(XmlContext xmlContext, XmlKey key, DomPosition position, Node prototypeNode) {
        // Uses the palette-new mode, so only a "thematicMap" prototype gets past the mode check in
        // editNode.
        return editNode(xmlContext, prototypeNode, DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW);
    }

    protected Node m_mapNode = null;

  private static final Logger _LOGGER =
    Logger.getLogger(MapNodeCreator.class.getName());

  public boolean customizeNode(XmlContext xmlContext, Node node, XmlKey xmlKey)
  {
    // Uses the palette-edit mode, so for a "thematicMap" node editNode returns null and this
    // reports false.
    Node editedMapNode = editNode(xmlContext, node, DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT);
    return null != editedMapNode;
  }

  public boolean isNodeCustomizable(XmlContext xmlContext, Node node,
                                    XmlKey xmlKey)
  {
    // A null node is rejected first; after that, only the three layer keys return true.
    if (node == null)  return false;

    if (  DataPresConstants.DVT_FACES_THEMATIC_MAP_REGION_LAYER_KEY
            .equals(xmlKey))
    {
      return true;
    }
      if (DataPresConstants.DVT_FACES_THEMATIC_MAP_POINT_LAYER_KEY
            .equals(xmlKey))
    {
      return true;
    }
    if (DataPresConstants.DVT_FACES_THEMATIC_MAP_CUSTOM_LAYER_KEY
            .equals(xmlKey))
    {
      return true;
    }

    return false;
  }

  protected Node editNode(XmlContext  xmlContext,
                          Node        editNode,
                          int         nInvokeMode)
  {
    Document document = xmlContext.getModel().getDocument();
    FacesDesignTimeContext dtContext = new FacesDesignTimeContext(xmlContext);

    final BindingReference bindingReference = ADFReferenceUtils.getRankingBindingReference(xmlContext, (Element)editNode);
    // With no ranking binding found, the binding is null, and it is still passed to the panel.
    ControlBinding binding = (bindingReference != null)? (ControlBinding)bindingReference.getBinding() : null;

    BindingUiContext hUiContext =
      BindingUiContext.createBindingUiContext(dtContext, null, nInvokeMode, -1);

    hUiContext.put("DomDocument", document);
    hUiContext.put("RootNode", editNode);
    JDevTransactionManager transactionManager =
      new JDevTransactionManager(xmlContext);
    hUiContext.put("JDevTransactionManager", transactionManager);

    ThematicMapBindPanel tmBindPanel = new ThematicMapBindPanel(binding);
    tmBindPanel.setBindingUiContext(hUiContext);

    // Determine mode for the bind panel
    // which is dependent on invoking command
    if (editNode.getLocalName().equals("thematicMap"))
    {
      // A mismatched mode returns null before any dialog is built or transaction started.
      if (nInvokeMode != DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW) return null;
      tmBindPanel.setCreatedNodeType(ThematicMapBindPanel.NodeType.THEMATIC_MAP);
      hUiContext.put("ThematicMapBasemap", editNode);
      tmBindPanel.setMode(ThematicMapBindPanel.Mode.UI_FIRST);
    }
    else
    {
      // For example, createNode on a layer prototype arrives with the palette-new mode and returns
      // null here.
      if (nInvokeMode != DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT) return null;
      tmBindPanel.setCreatedNodeType(ThematicMapBindPanel.NodeType.DATA_LAYER);
      hUiContext.put("ThematicMapDataLayer", editNode);
      hUiContext.put("ThematicMapBasemap", editNode.getParentNode());
      tmBindPanel.setMode(ThematicMapBindPanel.Mode.EDIT);
    }

    tmBindPanel.initialize();
    HelpSystem.getHelpSystem().registerTopic(tmBindPanel, "f1_dvt_geomap_create_html"); //NOTRANS

    // The wizard is taken from the panel after initialize, so it reflects the node type and mode
    // set above.
    final Wizard wizard = tmBindPanel.getWizard();
    final WizardDialog wzd = new WizardDialog(wizard,
                                              WindowUtils.parentFrame(Ide.getMainWindow()));

    Task newNode = new Task(){

          public void run() {
            boolean ok = wzd.runDialog();
            if (ok) {
              // Commit happens only on OK; a cancel signals cancellation instead.
              tmBindPanel.commit();
            } else {
              ADFBindingUtils.cancelCreateOrBind();
            }
            // Set on both outcomes, so after a cancel the value returned is whatever root node the
            // panel reports.
            m_rootNode = tmBindPanel.getRootNode();
          }
        };
    wzd.setWizardTitle("##creator dialog title here##");
    m_rootNode = null;

    try {
      // A CancelCreationException raised by the cancel path is swallowed, and the method still
      // returns the field.
      transactionManager.runTaskUnderTransaction("create thematic map",  //NOTRANS
                                                 newNode);
    } catch (CancelCreationException e) {

    }

    // m_rootNode is cleared before the task runs, so when the task does not set it null is
    // returned.
    return m_rootNode;
  }
}
