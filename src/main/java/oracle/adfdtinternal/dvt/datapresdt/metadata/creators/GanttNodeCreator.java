/*
 * Shows a modal dialog holding a CreateGanttPanel so the user can set up a Gantt chart, then
 * returns the element that panel builds, or null if none was built. The dialog title and help
 * topic are chosen from the prototype node's name. A vetoable listener keeps the dialog open while
 * data binding is unchecked or no table data is given, and captures the panel's element when
 * closing is allowed. The dialog runs inside a JDev transaction task, and the field m_ganttNode
 * carries the result from the listener and the task back to createNode.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCreator;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;

import org.w3c.dom.Node;

public class GanttNodeCreator implements NodeCreator
{
  //~ Methods --------------------------------------------------------------------------------------

  // Implementation of NodeCreator interface...

  @SuppressWarnings("serial")
  public Node createNode(
    final XmlContext xmlContext,
    final XmlKey xmlKey,
    DomPosition domposition,
    final Node prototypeNode)
  {
    // Cleared first so a result left over from an earlier call on this same instance is never
    // returned.
    m_ganttNode = null;

    final XmlContext     ctx = xmlContext;

    final CreateGanttPanel ganttCreationPanel = new CreateGanttPanel(ctx, prototypeNode, 4);


    final JEWTDialog dialog =
      new JEWTDialog(Ide.getMainWindow(), DvtBindingResources.getResource(getTitle(prototypeNode)),
                     7);

    dialog.setResizable(true);

    final JComponent content = ganttCreationPanel;

    dialog.setContent(content);

    // The preferred size is 600 by 700; a minimum of width 0 and height 700 lets the user make the
    // dialog narrower but never shorter than 700.
    dialog.setPreferredSize(new Dimension(600, 700));
    dialog.setMinimumSize(new Dimension(0, 700));

    // Help topics are matched on the node name: schedulingGantt and resourceUtilizationGantt get
    // their own topics, and any other name, including projectGantt, falls through to the project
    // topic.
    if("schedulingGantt".equals(prototypeNode.getNodeName()))
       HelpUtils.setHelpID(((JComponent)dialog.getContent()), "f1_dvt_gantt_sched_ui_first_html");
    else if("resourceUtilizationGantt".equals(prototypeNode.getNodeName()))
       HelpUtils.setHelpID(((JComponent)dialog.getContent()), "f1_dvt_gantt_res_ui_first_html");
    else    
    HelpUtils.setHelpID(((JComponent)dialog.getContent()), "f1_dvt_gantt_proj_ui_first_html");
        
    dialog.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent evt)
          throws PropertyVetoException
        {
          // Only a "closed" change whose new value is true, meaning an attempt to close, is
          // checked; every other property change passes through untouched.
          if ("closed".equals(evt.getPropertyName()))
          {
            if (((Boolean)evt.getNewValue()).booleanValue())
            {
              /* detect our scenario then invalidate the DFDialog */
              if (!ganttCreationPanel.bindToDataChecked() || !ganttCreationPanel.hasTableData())
              {
                try
                {
                  /* show an immediate "Data must be specified message": */

                  JOptionPane.showMessageDialog(dialog,
                                                DvtBindingResources.getResource("GANTT_DATA_NOT_SPECIFIED"),
                                                DvtBindingResources.getResource("GANTT_BINDING_TITLE"),
                                                JOptionPane.ERROR_MESSAGE);
                }
                catch (Exception e)
                {
                  // A failure to show the message is only logged; the veto below is still thrown,
                  // so the dialog stays open either way.
                  _LOGGER.log(Level.SEVERE, e.getMessage(), e);
                }

                /* and veto the DFDialog's closing */

                throw new PropertyVetoException(DvtBindingResources.getResource("GANTT_DATA_NOT_SPECIFIED"),
                                                evt);
              }
              else
              {
                try
                {
                  // Any exception while building the element is logged and leaves m_ganttNode
                  // null, which the check below turns into a veto.
                  m_ganttNode = ganttCreationPanel.getGanttElement();
                }
                catch (Exception e)
                {
                  _LOGGER.log(Level.SEVERE, e.getMessage(), e);
                }

                if (m_ganttNode == null)
                {
                  // Vetoes with an empty message, so the dialog stays open when the panel produced
                  // no element.
                  throw new PropertyVetoException("", evt);
                }
              }
            }
          }
        }
      });

    JDevTransactionManager transactionManager = new JDevTransactionManager(xmlContext);

    Task newGantt = new Task()
      {
        public void run()
        {
          // A false result from runDialog is treated as a cancelled dialog.
          boolean ok = WizardLauncher.runDialog(dialog);

          if (!ok)
          {
            /* dialog was cancelled: cancel the creation and drop the node */

            ADFBindingUtils.cancelCreateOrBind();
            // Cleared so that, if cancelCreateOrBind returns normally, createNode still hands back
            // null for a cancelled dialog.
            m_ganttNode = null;
          }
        }
      };




    try
    {
      // A CancelCreationException thrown inside the task is swallowed below, so a cancel ends in a
      // null return rather than an exception reaching the caller.
      transactionManager.runTaskUnderTransaction("New Gantt Editor", newGantt);
    }
    catch (CancelCreationException canceled)
    {
    }

    return m_ganttNode;
  }
  
  /**
   * Maps the node's local name to a title resource key: projectGantt and schedulingGantt each have
   * their own key, and every other name gets the resource utilization key.
   */
  private String getTitle(Node node){
      String title;
      if("projectGantt".equals(node.getLocalName()))
          title = "PROJECT_GANTT_DIALOG_TITLE";
      else if("schedulingGantt".equals(node.getLocalName()))
          title = "SCHEDULING_GANTT_DIALOG_TITLE";
      else
          title = "RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE";
      
    return title;  
  }

  //~ Instance Fields ------------------------------------------------------------------------------

  protected Node m_ganttNode = null;

  //~ Static Fields --------------------------------------------------------------------------------

  private static final Logger _LOGGER = Logger.getLogger(GanttNodeCreator.class.getName());
}
