package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.javatools.ui.Colors;

/**
 *  A data shape, name value attributes panel that provides a panel for the user to manually associate dvt attributes with the data's name-value structure.
 */

public class NameValueAttributesPanel extends JPanel
{
   /** 
   *  An update panel from model direction constant for the update method
   */
   public static final int UPDATE_PANEL_FROM_MODEL = 0;

  /** 
   *  An update model from panel direction constant for the update method
   */
   public static final int UPDATE_MODEL_FROM_PANEL = 1;

   /**
   *   Constructs a NameValueAttributesPanel object 
   */
   public NameValueAttributesPanel() {
      // The instruction text is only applied when a label exists, since setInstructionLabel may
      // have replaced it with null.
      if (getInstructionLabel() != null) {
         String strInstructionLabelText = DvtBindingResources.getResource("NAME_VALUE_ATTRIBUTES_PANEL_INSTRUCTION");  //$NON-NLS-1$
         getInstructionLabel().setText(strInstructionLabelText);
      }
   }

   /**
   * Initializes the panel.
   * Performs actions such as adding the components, listeners etc.
   */
   public void initialize() {
      // Defaults to the name shape; it only becomes the value shape when the pick panel is present
      // and visible.
      int nDataShape = PickNameValuePanel.TYPE_NAME;

      GridBagLayout gridBagLayout = new GridBagLayout();
      setLayout(gridBagLayout);

      GridBagConstraints gridBagConstraints = getDefaultConstraints();

      if (getPickNameValuePanel() != null) {
         getPickNameValuePanel().initialize();
         // Forwards a combo box selection from the pick panel to the attributes panel as the
         // edited data value attribute name. Events without an action event, a combo box source or
         // a selected item are ignored.
         getPickNameValuePanel().addPickNameValuePanelListener(new PickNameValuePanelEventAdapter() {
            public void actionPerformed(PickNameValuePanelEvent pickNameValuePanelEvent) {
               if (pickNameValuePanelEvent != null) {
                  ActionEvent actionEvent = pickNameValuePanelEvent.getActionEvent();
                  if (actionEvent != null) {
                     AttributesPanel attributesPanel = getAttributesPanel();
                     if (attributesPanel != null) {
                        Object objSource = actionEvent.getSource();
                        if (objSource instanceof JComboBox) {
                           Object objSelectedItem = ((JComboBox)objSource).getSelectedItem();
                           if (objSelectedItem != null) {
                              attributesPanel.setEditDataValueAttributeName(objSelectedItem.toString());
                           }
                        }
                     }
                  }
               }
            }
         });
         add(getPickNameValuePanel(),gridBagConstraints);
         // The pick panel's visibility when it is added decides the starting data shape, which is
         // pushed into the attributes panel model further down.
         nDataShape = getPickNameValuePanel().isVisible() ?
            PickNameValuePanel.TYPE_VALUE : PickNameValuePanel.TYPE_NAME;
      }

      if (getInstructionLabel() != null) {
         // Only the label gets vertical padding. The shared constraints are reset to zero insets
         // afterwards so the attributes panel is added without it.
         gridBagConstraints.insets = new Insets(8,0,8,8);
         getInstructionLabel().setForeground(Colors.HINT_TEXT);
         add(getInstructionLabel(),gridBagConstraints);
         // The label is hidden when there is no pick name value panel.
         getInstructionLabel().setVisible(getPickNameValuePanel() != null && getPickNameValuePanel().isVisible());
         gridBagConstraints.insets = new Insets(0,0,0,0);
      }

      if (getAttributesPanel() != null) {
         // When the data shape changes, the pick panel is shown only for the value shape, and the
         // instruction label follows its visibility.
         getAttributesPanel().addAttributesPanelListener(new AttributesPanelEventAdapter() {
            public void dataShapeChangePerformed(DataShapeChangePerformedEvent dataShapeChangePerformedEvent) {
               if (dataShapeChangePerformedEvent != null) {
                  Object objSource = dataShapeChangePerformedEvent.getSource();
                  if ((objSource instanceof AttributesPanel) && getPickNameValuePanel() != null) {
                     getPickNameValuePanel().setVisible(getDataShape() == PickNameValuePanel.TYPE_VALUE);
                     if (getInstructionLabel() != null) {
                        getInstructionLabel().setVisible(getPickNameValuePanel().isVisible());
                     }
                  }
               }
            }
         });
         // The data shape must be set before initialize so the attributes panel builds itself for
         // the right shape.
         getAttributesPanel().getAttributesPanelModel().setDataShape(nDataShape);
         getAttributesPanel().initialize();
         add(getAttributesPanel(),gridBagConstraints);
      }
   }

   /**
    *  Returns a default grid bag constraints object to be used when adding components
    *  @return GridBagConstraints
    */
   public GridBagConstraints getDefaultConstraints() {
      // gridx 0 with the default gridy stacks each added component in one column, one row after
      // another, filling the width.
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.weightx = 1;
      gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
      return gridBagConstraints;
   }

   /**
    *  Clears values from UI and this model
   */
   public void clear() {
      clear(false);
   }

   /**
    *  Calls clear with the arg true and cleans up UI and underlying model
   */
   public void cleanUp() {
      clear(true);
   }

   /**
    *  Updates panels from model or model from panel depending on the value of the arg
    *  @param int nUpdateDirection defined by constants 
   */
   public void update(int nUpdateDirection) {
      // Any direction other than the two constants is ignored.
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
    *  Sets the instruction label associated with this panel
    *  @param JLabel jLabelInstruction Sets the instruction label field
   */
   public void setInstructionLabel(JLabel jLabelInstruction) {
      m_jLabelInstruction = jLabelInstruction;
   }


   /**
    *  Returns the instruction label associated with this panel
    *  @return JLabel
   */
   public JLabel getInstructionLabel() {
      return m_jLabelInstruction;
   }

   /**
    *  Sets the attributes panel for this model
    *  @param AttributesPanel attributesPanel to set field
   */
   public void setAttributesPanel(AttributesPanel attributesPanel) {
      m_attributesPanel = attributesPanel;
   }


   /**
    *  Returns the attributes panel associated with this model
    *  @return AttributesPanel
   */
   public AttributesPanel getAttributesPanel() {
      return m_attributesPanel;
   }


    /**
    *  Sets the pick name value panel associated with this panel
    *  @param PickNameValuePanel pickNameValuePanel to set to field
   */
   public void setPickNameValuePanel(PickNameValuePanel pickNameValuePanel) {
      m_pickNameValuePanel = pickNameValuePanel;
   }

   /**
    *  Returns the pick name value panel associated with this panel
    *  @return PickNameValuePanel
   */
   public PickNameValuePanel getPickNameValuePanel() {
      return m_pickNameValuePanel;
   }

   /**
   *  Sets the Name Value attributes panel model associated with this panel
   *  @param NameValueAttributesPanelModel nameValueAttributesPanelModel
 */
   public void setNameValueAttributesPanelModel(NameValueAttributesPanelModel nameValueAttributesPanelModel) {
      m_attributesPanelModel = nameValueAttributesPanelModel;
   }

   /**
   *  Returns the name value attributes panel model for the this panel
   *  @return NameValueAttributesPanelModel
   */
   public NameValueAttributesPanelModel getNameValueAttributesPanelModel() {
      return m_attributesPanelModel;
   }


   /**
    *  Convenience method for adding a name value attributes panel listener to this panel
    *  @param NameValueAttributesPanelListener nameValueAttributesPanelListener to add to list
   */
   public void addNameValueAttributesPanelListener(NameValueAttributesPanelListener nameValueAttributesPanelListener) {
      // A listener is added only once; adding a listener that is already registered does nothing.
      if (getNameValueAttributesPanelListeners().indexOf(nameValueAttributesPanelListener) == -1) {
         getNameValueAttributesPanelListeners().add(nameValueAttributesPanelListener);
      }
   }

   /**
    *  Convenience method for removing a name value attributes panel listener from this panels listener list
    *  @param NameValueAttributesPanelListener nameValueAttributesPanelListener to remove from list
   */
   public void removeNameValueAttributesPanelListener(NameValueAttributesPanelListener nameValueAttributesPanelListener) {
      getNameValueAttributesPanelListeners().remove(nameValueAttributesPanelListener);
   }

   /**
    *  Convenience method for retrieving the swap button in the attributes panel
    *  @return JButton
   */
   public JButton getButtonSwap() {
      JButton jButtonSwap = null;
      AttributesPanel attributesPanel = getAttributesPanel();
      if (attributesPanel != null) {
         jButtonSwap = attributesPanel.getButtonSwap();
      }
      return jButtonSwap;
   }

   /**
    *  Convenience method for retrieving the data shape button in the attributes panel
    *  @return JButton
   */
   public JButton getButtonDataShape() {
      JButton jButtonDataShape = null;
      AttributesPanel attributesPanel = getAttributesPanel();
      if (attributesPanel != null) {
         jButtonDataShape = attributesPanel.getButtonDataShape();
      }
      return jButtonDataShape;
   }

   /**
    *  Convenience method for hiding the swap button
   */
   public void hideSwapButton() {
      if (getButtonSwap() != null) {
         getButtonSwap().setVisible(false);
      }
   }

   /**
    *  Convenience method for updating whether a data value is allowed in the attributes panel
    *  @param boolean bIsDataValueAllowed whether a data value is allowed
   */
   public void updateDataValueAllowed(boolean bIsDataValueAllowed) {
      AttributesPanel attributesPanel = getAttributesPanel();
      if (attributesPanel != null) {
         attributesPanel.updateDataValueAllowed(bIsDataValueAllowed);
      }
   }

   /**
    *  Returns the data shape of the attributes panel, or 0 if there is no attributes panel
    *  @return int
   */
   public int getDataShape() {
      // Returns 0 when there is no attributes panel, which equals PickNameValuePanel.TYPE_NAME.
      int nDataShape = 0;
      AttributesPanel attributesPanel = getAttributesPanel();
      if (attributesPanel != null) {
         nDataShape = attributesPanel.getDataShape();
      }
      return nDataShape;
   }

   /**
    *  Clears values from the UI and the model, and cleans them up as well if bCleanUp is true
    *  @param boolean bCleanUp whether to clean up as well
   */
   protected void clear(boolean bCleanUp) {
      // Order: pick panel first, then the model, then the attributes panel. Each one is cleared
      // before it is cleaned up.
      PickNameValuePanel pickNameValuePanel = getPickNameValuePanel();
      if (pickNameValuePanel != null) {
         pickNameValuePanel.clear();
         if (bCleanUp) {
            pickNameValuePanel.cleanUp();
         }
      }

      NameValueAttributesPanelModel attributesPanelModel = getNameValueAttributesPanelModel();
      if (attributesPanelModel != null) {
         attributesPanelModel.clear();
         if (bCleanUp) {
            attributesPanelModel.cleanUp();
         }
      }

      AttributesPanel attributesPanel = getAttributesPanel();
      if (attributesPanel != null) {
         attributesPanel.clear();
         if (bCleanUp) {
            attributesPanel.cleanUp();
         }
      }

      if (bCleanUp) {
         getNameValueAttributesPanelListeners();
         getInstructionLabel();
      }
   }

   /**
   * Notifies the listeners of an action performed on this panel 
   * @param NameValueAttributesPanelEvent attributesPanelEvent
   */
   protected void fireActionPerformed(NameValueAttributesPanelEvent attributesPanelEvent) {
      // Listeners are called in the order they were added, on the caller's thread.
      if (getNameValueAttributesPanelListeners() != null) {
         Iterator iterator = getNameValueAttributesPanelListeners().iterator();
         NameValueAttributesPanelListener nameValueAttributesPanelListener = null;
         while (iterator.hasNext()) {
            nameValueAttributesPanelListener = (NameValueAttributesPanelListener)iterator.next();
            nameValueAttributesPanelListener.actionPerformed(attributesPanelEvent);
         }
      }
   }

   /**
    *  Returns the listeners for this panel
    *  @return List of NameValueAttributesPanelListener objects
   */
   protected List getNameValueAttributesPanelListeners() {
      return m_listNameValueAttributesPanelListeners;
   }

   /**
    * Updates the panel components from the underlying NameValue Attributes Panel model
    */
   protected void updatePanelFromModel() {
   }

   /**
    *  update the NameValue Attributes Panel Model from the UI components of the panel
   */
   protected void updateModelFromPanel() {
   }

   /**
    *  An attributes panel that does not update its data value allowed attribute by itself;
    *  this is left to the enclosing name value attributes panel
    */
   public class InnerAttributesPanel extends AttributesPanel {

      /**
       * Do nothing
      */
      protected void updateDataValueAllowed() {
      }
   }


private PickNameValuePanel m_pickNameValuePanel = new PickNameValuePanel();

private AttributesPanel m_attributesPanel = new AttributesPanel();
private NameValueAttributesPanelModel m_attributesPanelModel = new NameValueAttributesPanelModel();
private JLabel m_jLabelInstruction = new JLabel();

private transient List  m_listNameValueAttributesPanelListeners = new ArrayList();

}
