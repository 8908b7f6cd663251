/*
 * Creates or edits a map element through a CreateGeoMapPanel shown in a resizable dialog.
 * createNode and customizeNode both go through editNode, which differ only in invoke mode: palette
 * new versus palette edit. editNode fills a BindingUiContext with the document, the map element
 * and a JDev transaction manager. It then runs the dialog in a transaction task on that same
 * manager and reads the panel's map element into m_mapNode. A vetoable listener has the panel
 * validate before the dialog closes, and customizeNode reports success when a node comes back.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * MapNodeCreator creates and customizes map nodes through the GeoMap
 * creation editor.
 */
public class MapNodeCreator implements NodeCreator, NodeCustomizer
{
  public MapNodeCreator()
  {
    super();
  }

  public Node createNode(XmlContext xmlContext,
                          XmlKey key,
                          DomPosition position,
                          Node rootNode)
  {
    // always use the GeoMap creation editor
    return editNode(xmlContext, rootNode, DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_NEW);
  }


  @SuppressWarnings("serial")
  protected Node editNode(XmlContext xmlContext, Node mapNode,
                          int nInvokeMode)
  {
    // Reset so that each call starts with no result, and a failed build returns null.
    m_mapNode = null;
    Document document = xmlContext.getModel().getDocument();
    FacesDesignTimeContext dtContext = new FacesDesignTimeContext(xmlContext);

    final BindingUiContext hUiContext = BindingUiContext.createBindingUiContext(dtContext,
                                                                                null,
                                                                                nInvokeMode,                    //call mode
                                                                                -1);
    hUiContext.put("DomDocument", document);
    hUiContext.put("MapElement", mapNode);
    JDevTransactionManager transactionManager =
      new JDevTransactionManager(xmlContext);
    // The manager placed in the context is the same one that later runs the task below.
    hUiContext.put("JDevTransactionManager",
                             transactionManager);
    final CreateGeoMapPanel mapCreationPanel =
      new CreateGeoMapPanel(hUiContext, xmlContext);
    // The panel is initialized before it gets a help topic and before it is placed in the dialog.
    mapCreationPanel.initialize();

    HelpSystem.getHelpSystem().registerTopic(mapCreationPanel, "f1_dvt_geomap_create_html");

    final JEWTDialog dialog =
      new JEWTDialog(Ide.getMainWindow(), mapCreationPanel.getCustomDialogTitle(), 7);

      dialog.setPreferredSize(750, 627);
    dialog.setResizable(true);
    dialog.setContent(mapCreationPanel);

    dialog.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
          // The panel validates only when the dialog is about to close; every other property
          // change is ignored.
          if ("closed".equals(evt.getPropertyName()) && ((Boolean)evt.getNewValue()).booleanValue()) {
            mapCreationPanel.validateEditPanel();
          }
        }
    });

    Task newMap = new Task()
    {
      public void run()
      {
        boolean ok = WizardLauncher.runDialog(dialog);
        // On cancel the dialog is disposed and the creation cancelled; if cancelCreateOrBind
        // returns instead of throwing, control goes on to read the map element below.
        if (!ok)
        {
          dialog.dispose();
          ADFBindingUtils.cancelCreateOrBind();
        }
        try
        {
          // A build failure is logged and leaves m_mapNode null; the finally block disposes the
          // dialog on every path out of this try.
          m_mapNode = mapCreationPanel.getMapElement(true);
        }
        catch (Exception e)
        {
          _LOGGER.log(Level.SEVERE, e.getMessage(), e);
          return;
        }
        finally
        {
          dialog.dispose();
        }
      }
    };
    try
    {
      // CancelCreationException is swallowed, so a cancel returns whatever m_mapNode holds, which
      // is null if nothing was built.
      transactionManager.runTaskUnderTransaction("New Map Editor", newMap);
    }
    catch (CancelCreationException canceled)
    {
    }
    return m_mapNode;
  }






  /**
   * Shared by editNode and its task on the same instance: the task writes it and editNode returns
   * it after the transaction.
   */
  protected Node m_mapNode = null;
  private static final Logger _LOGGER =
    Logger.getLogger(MapNodeCreator.class.getName());

  /**
   * Success means editNode returned a non-null node.
   */
  public boolean customizeNode(XmlContext xmlContext, Node node, XmlKey key)
  {
    Node createdNode = editNode(xmlContext, node, DvtEditor.INVOKE_MODE_COMPONENT_PALETTE_EDIT);
    return null != createdNode;
  }

  /**
   * Only a non-null node under the ADF Faces map key can be customized; any other key is refused.
   */
  public boolean isNodeCustomizable(XmlContext xmlContext, Node node, XmlKey key)
  {
    if (null != node && (DataPresConstants.DVT_FACES_MAP_KEY.equals(key)))
      return true;
    else
      return false;
  }



}
