package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;

/**
 * This class is the panel for name and value. It contains two sub members a name panel and a value panel.
 */
public class PickNameValuePanel  extends JPanel implements ActionListener, ItemListener
{
   /**
   *  Index of the name pick value panel
   */
   public static final int TYPE_NAME = 0;

    /**
   *  Index of the value pick value panel
   */
   public static final int TYPE_VALUE = 1;

    /**
   *  Update direction constant for updating the panel from the model
   */
   public static final int UPDATE_PANEL_FROM_MODEL = 0;

    /**
   *  Update direction constant for updating the model from the panel
   */
   public static final int UPDATE_MODEL_FROM_PANEL = 1;


   /**
   * Constructor for NameValuePanel Class creates a PickValuePanel for name and creates a PickValuePannel for value
   */
   public PickNameValuePanel() {
      // The name panel must be added first and the value panel second: the list index is the
      // TYPE_NAME or TYPE_VALUE constant.
      List listPickValuePanels = getPickValuePanels();
      PickValuePanel pickValuePanel = new PickValuePanel("Name:"); //TODONLS
      // This reads m_isFixedSize while the constructor runs, so it always passes the field's
      // initial value, true.
      pickValuePanel.setIsFixedSize(m_isFixedSize);
      listPickValuePanels.add(pickValuePanel);

      pickValuePanel = new PickValuePanel("Value:"); //TODONLS
      pickValuePanel.setIsFixedSize(m_isFixedSize);
      listPickValuePanels.add(pickValuePanel);
   }

   /**
   * Initializes the panel. Performs actions such as adding the components, listeners etc.
   */
   public void initialize() {
 
      GridBagLayout gridBagLayout = new GridBagLayout();
      this.setLayout(gridBagLayout);

      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.weightx = 1;
      gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

      PickValuePanel pickValuePanel = null;
      List listPickValuePanels = getPickValuePanels();

      for (int nIndex = 0; nIndex < listPickValuePanels.size(); nIndex++) {
         pickValuePanel = (PickValuePanel)listPickValuePanels.get(nIndex);
         // Events from each child panel are re-wrapped with the child as their source and passed
         // on to this panel's listeners.
         pickValuePanel.addPickValuePanelListener(new PickValuePanelEventAdapter() {
           public void actionPerformed(PickValuePanelEvent pickValuePanelEvent) {
              PickNameValuePanelEvent pickNameValuePanelEvent = new PickNameValuePanelEvent(pickValuePanelEvent.getSource(),pickValuePanelEvent.getActionEvent());
              fireActionPerformed(pickNameValuePanelEvent);
           }
         });
         pickValuePanel.initialize();
         this.add(pickValuePanel,gridBagConstraints);
      }
      // This equalises the label widths so the Name and Value fields line up.
      GuiUtils.updateComponentWidth(getLabels());
      update(UPDATE_PANEL_FROM_MODEL);
   }
   /**
   * gets all the labels of the pick value panels.
   * returns a list of the labels, the list is created in this method
   */
   public List getLabels() {
      List listLabels = new ArrayList();
      List listPickValuePanels = getPickValuePanels();
      for (int nIndex = 0; nIndex < listPickValuePanels.size(); nIndex++) {
         listLabels.add(((PickValuePanel)listPickValuePanels.get(nIndex)).getLabel());
      }
      return listLabels;
   }

   /**
   * sets the model m_pickNameValuePanelModel = pickNameValuePanelModel
   * @param PickNameValuePanelModel pickNameValuePanelModel
   */
   public void setPickNameValuePanelModel(PickNameValuePanelModel pickNameValuePanelModel) {
      m_pickNameValuePanelModel = pickNameValuePanelModel;
   }

   /**
   * returns the model from the model variable (m_pickNameValuePanelModel)
   */
   public PickNameValuePanelModel getPickNameValueAttributePanelModel() {
      return m_pickNameValuePanelModel;
   }

   /**
   * updates the panel from the model or the model from the panel
   * @param int the update direction defined by the UPDATE constants
   */
   public void update(int nUpdateDirection) {
      switch(nUpdateDirection) {
         case UPDATE_PANEL_FROM_MODEL:
            updatePanelFromModel();
            break;
         case UPDATE_MODEL_FROM_PANEL:
            updateModelFromPanel();
            break;
         default:
            break;
      }
   }

   /**
   * adds the listener to the list of listeners see m_arrayListPickNameValuePanelListeners
   * @param pickNameValuePanelListener
   */
   public void addPickNameValuePanelListener(PickNameValuePanelListener pickNameValuePanelListener) {
       // A listener is added only once; duplicates are ignored.
       if (getPickNameValuePanelListeners() != null && getPickNameValuePanelListeners().indexOf(pickNameValuePanelListener) == -1) {
           getPickNameValuePanelListeners().add(pickNameValuePanelListener);
       }
   }

   /**
   * removes the specified listener from the list of listeners see m_arrayListPickNameValuePanelListeners
   * @param pickNameValuePanelListener
   */
   public void removePickNameValuePanelListener(PickNameValuePanelListener pickNameValuePanelListener) {
       if (getPickNameValuePanelListeners() != null) {
      getPickNameValuePanelListeners().remove(pickNameValuePanelListener);
   }
   }
   /** 
   * Does nothing
   * @param ActionEvent
   */
   public void actionPerformed(ActionEvent actionEvent) {
   }

   /**
   * Does nothing
   * @param itemEvent
   */
   public void itemStateChanged(ItemEvent itemEvent) {
   }

  /**
   * Get the value panel associated trying to get from the array (m_listPickValuePanels) 
   * @return PickValuePanel based on the type passed in (nType)
   * @param nType of int
   */
   public PickValuePanel getPickValuePanel(int nType) {
      PickValuePanel pickValuePanel = null;
      // Only the two TYPE constants are accepted. Any other value, or a list too short for the
      // index, returns null.
      switch(nType) {
         case TYPE_NAME:
         case TYPE_VALUE:
         {
            List listPickValuePanel = getPickValuePanels();
            if (listPickValuePanel != null && listPickValuePanel.size() > nType) {
               pickValuePanel = (PickValuePanel)listPickValuePanel.get(nType);
            }
            break;
         }
         default:
            break;
      }
      return pickValuePanel;
   }

   /**
   * sets the list of pick value panels
   * @param listPickValuePanels
   */
   public void setPickValuePanels(List<PickValuePanel> listPickValuePanels) {
      m_listPickValuePanels = listPickValuePanels;
   }

   /**
   * returns the list of pick value panels
   * @return List
   */
   public List<PickValuePanel> getPickValuePanels() {
      return m_listPickValuePanels;
   }

   /**
   * Clears values from the UI and the model
   */
   public void clear() {
      this.clear(false);
   }

   /**
   * Clears values and cleans up the panels and the listeners
   */
   public void cleanUp() {
      this.clear(true);
   }

   /**
    * clear
    * @param bCleanUp true will clean up dependencies for e.g. listener items
    */
   protected void clear(boolean bCleanUp) {

      //Clear data from underlying model
      PickNameValuePanelModel pickNameValuePanelModel = getPickNameValueAttributePanelModel();
      // With no model set, this step and the update from the model are skipped.
      if (pickNameValuePanelModel != null) {
         pickNameValuePanelModel.clear();

         //Update UI from model
         update(UPDATE_PANEL_FROM_MODEL);
         if (bCleanUp) {
            // This only clears the local variable. The field still refers to the model.
            pickNameValuePanelModel = null;
         }
      }

      //Clear data from UI
      List<PickValuePanel> listPickValuePanels = getPickValuePanels();
      if (listPickValuePanels != null) {
         for (int nIndex = 0; nIndex < listPickValuePanels.size(); nIndex++) {
            // The child panels are cleared whether or not a model exists.
            listPickValuePanels.get(nIndex).clear(bCleanUp);
         }
      }

      if (bCleanUp) {
         List<PickNameValuePanelListener> listPickNameValuePanelListeners = getPickNameValuePanelListeners();
      if (listPickNameValuePanelListeners != null) {
            //Remove from the end so that removing does not skip listeners
            for (int nIndex = listPickNameValuePanelListeners.size() - 1; nIndex >= 0; nIndex--) {
               removePickNameValuePanelListener(listPickNameValuePanelListeners.get(nIndex));
            }
         }
      }
   }

   /**
   * fires the event for the listener to perform an action
   * associated with that listener
   * @param PickNameValuePanelEvent pickNameValuePanelEvent
   */
   protected void fireActionPerformed(PickNameValuePanelEvent pickNameValuePanelEvent) {
      if (getPickNameValuePanelListeners() != null) {
         Iterator iterator = getPickNameValuePanelListeners().iterator();
         if (iterator != null) {
            PickNameValuePanelListener pickNameValuePanelListener = null;
            while (iterator.hasNext()) {
               pickNameValuePanelListener = (PickNameValuePanelListener)iterator.next();
               pickNameValuePanelListener.actionPerformed(pickNameValuePanelEvent);
            }
         }
      }
   }

   /**
   * fires the item state changed event to the listeners
   * @param PickNameValuePanelEvent pickNameValuePanelEvent
   */
   protected void fireItemStateChanged(PickNameValuePanelEvent pickNameValuePanelEvent) {
      if (getPickNameValuePanelListeners() != null) {
         Iterator iterator = getPickNameValuePanelListeners().iterator();
         if (iterator != null) {
            PickNameValuePanelListener pickNameValuePanelListener = null;
            while (iterator.hasNext()) {
               pickNameValuePanelListener = (PickNameValuePanelListener)iterator.next();
               pickNameValuePanelListener.itemStateChanged(pickNameValuePanelEvent);
            }
         }
      }
   }

   /**
   * get a reference to the ArrayList m_arrayListPickNameValuePanelListeners
   * @return List
   */
   protected List<PickNameValuePanelListener> getPickNameValuePanelListeners() {
      return m_arrayListPickNameValuePanelListeners;
   }

   /**
   * Updates the panel from the model
   */
   protected void updatePanelFromModel() {
   }

   /**
   * Updates the model from the panel
   */
   protected void updateModelFromPanel() {
   }

   /** 
    * @param fixed whether the size is fixed
   */
   public void setIsFixedSize(boolean fixed) {
      m_isFixedSize = fixed;
   }

    /**
    * Gets fixed size
    * @return boolean
   */
   public boolean isFixedSize() {
      return m_isFixedSize;
   }

private boolean m_isFixedSize = true;
private PickNameValuePanelModel m_pickNameValuePanelModel = null;
/**
 * This is transient, so listeners are not written out with the panel when it is serialised.
 */
private transient ArrayList m_arrayListPickNameValuePanelListeners = new ArrayList();
private List<PickValuePanel> m_listPickValuePanels = new ArrayList<PickValuePanel>();

}
