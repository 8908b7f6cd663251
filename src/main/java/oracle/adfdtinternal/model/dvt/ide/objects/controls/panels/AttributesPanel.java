/*
 * Builds a Swing panel that stacks PickValuesRowPanel rows, optional instruction hints and an
 * optional title, then adds a row holding the Swap and Data Shape buttons. Button clicks reach
 * registered AttributesPanelListener objects as request/performed event pairs. The constructor
 * only creates two rows and labels the buttons; initialize must then be called to lay everything
 * out and attach the button listeners. The data shape is stored in the AttributesPanelModel:
 * getDataShape reads it, and through isDataValueAllowed it decides whether rows accept value
 * attributes. clear empties the rows and the model, while cleanUp also drops the row list and the
 * model.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog.ChangeDataShapeDialog;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangePerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.DataShapeChangeRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapPerformedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.controls.panels.events.SwapRequestedEvent;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.javatools.ui.RichHintLabel;
import oracle.javatools.ui.TitledSeparator;

/**
 * Convenience class that defines the layout of a generic
 * "Attributes" panel, which consists of PickValuesRowPanel
 * objects, a swap button and a data shape button. 
 */
public class AttributesPanel extends JPanel
{
  /**
   * Index constants for getPickValuesRowPanel: series is list element 0 and group is list element
   * 1.
   */
  public static final int TYPE_SERIES = 0;
  public static final int TYPE_GROUP = 1;
  /**
   * Directions accepted by update; any other value does nothing.
   */
  public static final int UPDATE_PANEL_FROM_MODEL = 0;
  public static final int UPDATE_MODEL_FROM_PANEL = 1;
  /**
   * Values for setPickValuesRowPanelsOrder: ascending puts list element 0 at the top, and
   * descending puts the last element at the top.
   */
  public static final int PICKVALUESROWPANEL_ASCENDING = 0;
  public static final int PICKVALUESROWPANEL_DESCENDING = 1;

  public AttributesPanel()
  {
    // Create a PickValuesRowPanel for series and one for group.
    // Add them to the list of PickValuesRowPanels.
    //
    List listPickValuesRowPanels = getPickValuesRowPanels();
    // The first row lands at index 0 (TYPE_SERIES) and the second at index 1 (TYPE_GROUP), which
    // getPickValuesRowPanel relies on.
    PickValuesRowPanel pickValuesRowPanel = new PickValuesRowPanel();
    listPickValuesRowPanels.add(pickValuesRowPanel);
    pickValuesRowPanel = new PickValuesRowPanel();
    listPickValuesRowPanels.add(pickValuesRowPanel);

    // Initialize buttons.
    //
    String strButtonSwap = DvtBindingResources.getResource("ATTRIBUTES_PANEL_SWAP");
    // Only the button text is set here; the action listeners and the layout position are added in
    // initialize.
    GuiUtils.initializeButton(getButtonSwap(), strButtonSwap);
    String strButtonDataShape = DvtBindingResources.getResource("ATTRIBUTES_PANEL_DATASHAPE");
    GuiUtils.initializeButton(getButtonDataShape(), strButtonDataShape);
  }

  /**
   * Reinitializes the PickValuesRowPanels, which are laid out as follows:
   * 
   * width=0      width=1              width=2   width=3
   *------------
   *| <<label>> | field | field | field | field |     <-- PickValuesRowPanels.
   *  .. more PickValuesRowPanels ..
   * | <<Swap>>  |                       | <Data Shape> 
   * 
   * @see PickValuesRowPanel
   * @see JButton
   */
  public void initialize()
  {
    // Repopulate the panel with the new items. Create a GridBagLayout panel containing the
    // label in the first column, followed by <<x>> fields or less fields, based on the
    // number of items in the PickValuesRowPanel.
    //
    GridBagLayout gridBagLayout = new GridBagLayout();
    setLayout(gridBagLayout);
    // One constraints object is reused for the title and every row. gridx stays 0 and gridy keeps
    // its RELATIVE default, so each add goes directly below the previous component in a single
    // column.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

    
    // With no title, no separator is added and the gridy of the button row gets no extra 1.
    String title = this.getPanelTitle();
    if (title != null)
    {
      TitledSeparator ts = new TitledSeparator(title,TitledSeparator.STYLE.LINE);
      this.add(ts,gridBagConstraints);
    }
    PickValuesRowPanel pickValuesRowPanel = null;
    List listPickValuesRowPanels = getPickValuesRowPanels();
    // Rows and instruction panels share the extra vertical space; the title, added before this
    // line, gets none.
    gridBagConstraints.weighty = 1.0;
    // Any value other than PICKVALUESROWPANEL_DESCENDING takes the ascending branch.
    if (getPickValuesRowPanelsOrder() == PICKVALUESROWPANEL_DESCENDING)
    {
      for (int nIndex = listPickValuesRowPanels.size() - 1; nIndex >= 0; nIndex--) 
        addPickValuesRowPanel(nIndex, gridBagConstraints);
    }
    else
    {
      for (int nIndex = 0; nIndex < listPickValuesRowPanels.size(); nIndex++) 
        addPickValuesRowPanel(nIndex, gridBagConstraints);
    }

    // Add a GridBagLayout panel with JButtons after the last PickValuesRowPanel.
    //
    JPanel jPanelButtons = new JPanel();
    jPanelButtons.setLayout(new GridBagLayout());
    // Fresh constraints for the inner button panel. This gridy only positions within
    // jPanelButtons, and both buttons use the same gridy, so they sit side by side.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = getPickValuesHeight() - 1;

    // Attach an action listener to the Swap button.
    //
    if (getButtonSwap() != null)
    {
      jPanelButtons.add(getButtonSwap(), gridBagConstraints);
      // A click sends swapRequested to every listener, then sends swapPerformed only if no
      // listener consumed the request event; the panel itself moves nothing.
      getButtonSwap().addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent actionEvent)
        {
          SwapRequestedEvent swapRequestedEvent = 
            new SwapRequestedEvent(getAttributesPanel(), actionEvent);
          fireSwapRequested(swapRequestedEvent);
          if (!swapRequestedEvent.isConsumed())
          {
            fireSwapPerformed(new SwapPerformedEvent(getAttributesPanel(), actionEvent));
          }
        }
      });
    }

    // Attach an action listener to the Data Shape button.
    //
    if (getButtonDataShape() != null)
    {
      getButtonDataShape().addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent actionEvent)
        {
          Dialog dialog = GuiUtils.getDialogForActionEvent(actionEvent);
          int nDataShape = getDataShape();
          // -1 is passed to the dialog as the warning setting when there is no model to read it
          // from.
          int nSetShowWarningDialogInFuture = -1;    
          AttributesPanelModel attributesPanelModel = getAttributesPanelModel();
          if (attributesPanelModel != null)
          {
             nSetShowWarningDialogInFuture = attributesPanelModel.getShowWarningDialogInFuture();
          }
          ChangeDataShapeDialog changeDataShapeDialog =
            new ChangeDataShapeDialog(dialog,
            DvtBindingResources.getResource("GRAPH_CHANGE_DS_DLG_TITLE"),
            nDataShape);
          changeDataShapeDialog.setShowWarningDialogInFuture(nSetShowWarningDialogInFuture);
          // The model is written only when runDialog returns true; otherwise nothing changes and
          // no events fire.
          if (changeDataShapeDialog.runDialog())
          {
            // The model is updated before the comparison below, so updateDataValueAllowed, which
            // reads the shape back through getDataShape, sees the new shape; with no model
            // getDataShape stays 0.
            if (attributesPanelModel != null)
              {
                 attributesPanelModel.setDataShape(changeDataShapeDialog.getDataShape()); 
                 attributesPanelModel.setShowWarningDialogInFuture(changeDataShapeDialog.getShowWarningDialogInFuture());
              }
            // Compares against the shape captured before the dialog opened; picking the same shape
            // again (for example 1 then 1) fires nothing.
            if (nDataShape != changeDataShapeDialog.getDataShape()) 
            {
              // Update values allowed for pick value rows, such as "values" row.
              //
              updateDataValueAllowed();
              // Same two-step protocol as Swap: the performed event follows only if no listener
              // consumed the requested event.
              DataShapeChangeRequestedEvent dataShapeChangeRequestedEvent = 
                new DataShapeChangeRequestedEvent(getAttributesPanel(), actionEvent);
              fireDataShapeChangeRequested(dataShapeChangeRequestedEvent);
              if (!dataShapeChangeRequestedEvent.isConsumed())
              {
                fireDataShapeChangePerformed(new DataShapeChangePerformedEvent(getAttributesPanel(), actionEvent));
              }
            }
          }
        }
      });
      // Data Shape goes in column 2, next to Swap in column 1, with an 8-pixel left inset between
      // them.
      gridBagConstraints.gridx = 2;
      gridBagConstraints.insets = new Insets(0, 8, 0, 0);
      jPanelButtons.add(getButtonDataShape(), gridBagConstraints);
    }
    // Runs after the rows are added, because instruction labels are only created by
    // getInstructionTextPanel during addPickValuesRowPanel.
    GuiUtils.updateComponentWidth(getLabels());
    // Sets each row's value permission and the Swap enablement from the current model and row
    // contents.
    updateDataValueAllowed();
    updateSwapButton();
    gridBagConstraints.gridx = 0;
    // Example: a title, two rows and one instruction text fill grid rows 0 to 3.
    // getPickValuesHeight gives 2 + 1 = 3, plus 1 for the title, so the buttons go at gridy 4.
    gridBagConstraints.gridy = getPickValuesHeight() + (title != null ? 1 : 0);
    gridBagConstraints.insets = new Insets(6, 0, 0, 0);
    add(jPanelButtons, gridBagConstraints);
  }
  
  /**
   * Returns height of pick values data pane.
   */
   protected int getPickValuesHeight()
   {
     // Counts the grid rows used by rows and instruction panels; it only includes instruction
     // panels already built, since m_instructionLabels gains one entry per panel.
     return getPickValuesRowPanels().size() + m_instructionLabels.size();
   }
   
   /**
    * @param index
    * @param c
    */
   protected void addPickValuesRowPanel(int index, GridBagConstraints c) 
   {
     PickValuesRowPanel pickValuesRowPanel = 
       getPickValuesRowPanels().get(index);
     // Each time this row reports updatePanelPerformed, the Swap enablement is recomputed across
     // all rows.
     pickValuesRowPanel.addPickValuesRowPanelListener(new PickValuesRowPanelEventHandler());
     pickValuesRowPanel.initialize();
     add(pickValuesRowPanel, c);
     // The instruction text is looked up by list index, not display position, so in descending
     // order it still appears directly below its own row.
     String instructionText = getInstructionText(index);
     if (instructionText != null)
     {
       add(getInstructionTextPanel(instructionText),c);
     }
   }

   /**
    * Builds a two-column panel. An empty JLabel sits in column 0 and is recorded in
    * m_instructionLabels so getLabels returns it with the row labels. The HTML hint sits in column
    * 1 and takes all the extra width.
    */
   protected JPanel getInstructionTextPanel(String instructionText)
   {
     JPanel panel = new JPanel();
     GridBagLayout gridBagLayout = new GridBagLayout();
     panel.setLayout (gridBagLayout);
    
     GridBagConstraints gridBagConstraints = new GridBagConstraints(); 
     gridBagConstraints.gridx = 0;
     gridBagConstraints.gridy = 0;
     gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints.anchor = GridBagConstraints.LINE_START;
     JLabel label = new JLabel();
     m_instructionLabels.add(label);
     gridBagConstraints.weightx = 0.0;
     gridBagConstraints.weighty = 1.0;
     panel.add(label,gridBagConstraints);
      
     RichHintLabel hintLabel = new RichHintLabel();
     hintLabel.setHtmlText(instructionText);
     gridBagConstraints.gridx = 1;
     gridBagConstraints.weightx = 1.0;
     gridBagConstraints.weighty = 1.0;
     gridBagConstraints.insets = new Insets(3,6,3,3);
     panel.add(hintLabel,gridBagConstraints);
     
     return panel;
   }


  public int getPickValuesRowPanelsOrder()
  {
    return m_nPickValuesRowPanelsOrder;
  }
  public void setPickValuesRowPanelsOrder(int nPickValuesRowPanelsOrder)
  {
    m_nPickValuesRowPanelsOrder = nPickValuesRowPanelsOrder;
  }
  
  /**
   * Returns current DataShape value.
   */
  public int getDataShape()
  {
    // 0 is returned when no model is set.
    int nDataShape = 0; 
    AttributesPanelModel attributesPanelModel = getAttributesPanelModel();
    if (attributesPanelModel != null)
    {
      nDataShape = attributesPanelModel.getDataShape();
    }
    return nDataShape;    
  }
  
  /**
   * Returns a List of the labels of the PickValuesRowPanels
   * and of the instruction rows.
   */
  public List getLabels()
  {
    // Row labels come first in list order, then instruction labels in the order their panels were
    // built; a new list is made on each call.
    List listLabels = new ArrayList();
    List listPickValuesRowPanels = getPickValuesRowPanels();
    for (int nIndex = 0; nIndex < listPickValuesRowPanels.size(); nIndex++)
    {    
      listLabels.add(((PickValuesRowPanel)listPickValuesRowPanels.get(nIndex)).getLabel());  
    }
    listLabels.addAll(m_instructionLabels);
    return listLabels;
  }

  /**
   * Clears the PickValuesRowPanels and the model.
   * @see PickValuesRowPanel
   */
  public void clear()
  {
    // Keeps the row list and the model, so the panel can still be laid out and used afterwards.
    clear(false);
  }
  
  /**
   * Forces cleanup by releasing any references back to cached objects.
   *
   * @see #clear
   */
  public void cleanUp()
  {
    // After this the row list and the model are null, so initialize, getLabels,
    // setEditDataValueAttributeName and the other loops over the rows must not be called again.
    clear(true);
  }

  /**
   * Updates the panel from the model or the model from the panel.
   * @param nUpdateDirection UPDATE_PANEL_FROM_MODEL or
   * UPDATE_MODEL_FROM_PANEL.
   */
  public void update(int nUpdateDirection)
  {
    switch (nUpdateDirection)
    {
      case UPDATE_PANEL_FROM_MODEL:
        updatePanelFromModel();
        break;
      case UPDATE_MODEL_FROM_PANEL:
        updateModelFromPanel();
        break;
    }
  }

  // Accessors and mutators.
  //
  public PickValuesRowPanel getPickValuesRowPanel(int nType)
  {
    // The type value itself is the list index. Returns null for types other than TYPE_SERIES and
    // TYPE_GROUP, when the list is null, or when it has too few rows.
    PickValuesRowPanel pickValuesRowPanel = null;
    switch (nType)
    {
      case TYPE_SERIES:
      case TYPE_GROUP:
        List listPickValuesRowPanel = getPickValuesRowPanels();
        if (listPickValuesRowPanel != null && listPickValuesRowPanel.size() > nType)
          pickValuesRowPanel = (PickValuesRowPanel) 
            listPickValuesRowPanel.get(nType);
        break;
    }
    return pickValuesRowPanel;
  }

  /**
   * The list is stored as given, so the panel sees later changes the caller makes to it;
   * initialize lays out whatever it holds.
   */
  public void setPickValuesRowPanels(List<PickValuesRowPanel> listPickValuesRowPanels)
  {
    m_listPickValuesRowPanels = listPickValuesRowPanels;
  }

  public List<PickValuesRowPanel> getPickValuesRowPanels()
  {
    return m_listPickValuesRowPanels;
  }
  
  public void setButtonSwap(JButton jButtonSwap)
  {
    m_jButtonSwap = jButtonSwap;
  }
  
  public JButton getButtonSwap()
  {
    return m_jButtonSwap;
  }

  public void setButtonDataShape(JButton jButtonDataShape)
  {
    m_jButtonDataShape = jButtonDataShape;
  }
  
  public JButton getButtonDataShape()
  {
    return m_jButtonDataShape;
  }
  
  public void setAttributesPanelModel(AttributesPanelModel attributesPanelModel)
  {
    m_attributesPanelModel = attributesPanelModel;
  }
  
  public AttributesPanelModel getAttributesPanelModel()
  {
    return m_attributesPanelModel;
  }
    
  /**
   * Adds a particular AttributesPanelEventListener to this object.
   * Objects already registered are not added again.
   */
  public void addAttributesPanelListener(AttributesPanelListener attributesPanelListener)
  {
    // Duplicates are found with indexOf, so equality follows the listener's equals.
    if (getAttributesPanelListeners().indexOf(attributesPanelListener) == -1)
      getAttributesPanelListeners().add(attributesPanelListener);
  }
  
  /**
   * Removes a particular AttributesPanelEventListener from this object.
   */
  public void removeAttributesPanelListener(AttributesPanelListener attributesPanelListener)
  {
    // Removes only the first matching entry; removing a listener that was never registered changes
    // nothing.
    getAttributesPanelListeners().remove(attributesPanelListener);
  }

  /**
   * Passes the same name to every row in list order.
   */
  public void setEditDataValueAttributeName(String strEditDataValueAttributeName)
  {
    List listPickValuesRowPanels = getPickValuesRowPanels();
    PickValuesRowPanel pickValuesRowPanel = null;
    for (int nIndex = 0; nIndex < listPickValuesRowPanels.size(); nIndex++)
    {
      pickValuesRowPanel = (PickValuesRowPanel) listPickValuesRowPanels.get(nIndex);
      pickValuesRowPanel.setEditDataValueAttributeName(strEditDataValueAttributeName);
    }
  }

   /**
   * Disables Swap button if PickValuesRowPanels are empty.
   */
  protected void updateSwapButton()
  {
    JButton jButtonSwap = getButtonSwap();
    if (jButtonSwap != null)
      jButtonSwap.setEnabled(!arePickValuesRowPanelsEmpty());
  }
  
  /** 
   * Returns true if all PickValuesRowPanels are empty, false otherwise.
   */
  protected boolean arePickValuesRowPanelsEmpty()
  {
    // Starts true and stops at the first non-null row with a non-empty item list; null rows and
    // null item lists count as empty.
    boolean bArePickValuesRowPanelsEmpty = true;
    List listPickValuesRowPanels = getPickValuesRowPanels();
    PickValuesRowPanel pickValuesRowPanel = null;
    List<PickValuesRowPanelItem> listPickValuesRowPanelItem = null;
         
    for (int nIndex = 0; nIndex < listPickValuesRowPanels.size(); nIndex++)
    {
      pickValuesRowPanel = (PickValuesRowPanel) listPickValuesRowPanels.get(nIndex);
      if (pickValuesRowPanel != null)
      {
        listPickValuesRowPanelItem = pickValuesRowPanel.getPickValuesRowPanelItems();
        if (listPickValuesRowPanelItem!= null && !listPickValuesRowPanelItem .isEmpty())
        {
          bArePickValuesRowPanelsEmpty = false;
          break;
        }
      }        
    }
    return bArePickValuesRowPanelsEmpty;
  }
  
  /**
   * Every row gets its own clear call before cleanup empties the list.
   */
  protected void clear(boolean bCleanUp)
  {
    List<PickValuesRowPanel> listPickValuesRowPanels = getPickValuesRowPanels();
    PickValuesRowPanel pickValuesRowPanel = null;
    if (listPickValuesRowPanels != null)
    {
      for (int nIndex = 0; nIndex < listPickValuesRowPanels.size(); nIndex++)
      {
        pickValuesRowPanel = listPickValuesRowPanels.get(nIndex);
        if (pickValuesRowPanel != null)
        {
          pickValuesRowPanel.clear();
        }
      }
      if (bCleanUp)
      {
        // Empties the list object itself, which also affects any caller still holding the list
        // passed to setPickValuesRowPanels.
        listPickValuesRowPanels.clear();
        setPickValuesRowPanels(null);
      }
    }
    AttributesPanelModel attributesPanelModel = getAttributesPanelModel();
    if (attributesPanelModel != null)
    {
      // The model is cleared in both modes; only cleanup drops the reference, after which
      // getDataShape returns 0.
      attributesPanelModel.clear();      
      if (bCleanUp)
        setAttributesPanelModel(null);
    }
    if (bCleanUp)
    {
      JButton jButton = getButtonDataShape();
      ActionListener actionListener = getActionListenerButtonShape();
      List listAttributesPanelListeners = getAttributesPanelListeners();
    }
  }
  
  /**
   * Returns true if value attributes are allowed, false otherwise.
   */  
  protected boolean isDataValueAllowed()
  {
    boolean bIsDataValueAllowed = false;
    int nDataShape = getDataShape();
    // Only a data shape of exactly 1 allows value attributes; the 0 returned without a model
    // disallows them.
    bIsDataValueAllowed = (nDataShape == 1);
    return bIsDataValueAllowed;
  }
  
  /**
   * Enables or disables "value" row.
   * 
   */
  protected void updateDataValueAllowed()
  {
    updateDataValueAllowed(isDataValueAllowed());
  }

  /**
   * Applies the same flag to every row; expects a non-null row list with no null entries.
   */
  protected void updateDataValueAllowed(boolean bIsDataValueAllowed)
  {
    List listPickValuesRowPanels = getPickValuesRowPanels();
    PickValuesRowPanel pickValuesRowPanel = null;
    for (int nIndex = 0; nIndex < listPickValuesRowPanels.size(); nIndex++)
    {
      pickValuesRowPanel = (PickValuesRowPanel) listPickValuesRowPanels.get(nIndex);
      pickValuesRowPanel.setDataValueAllowed(bIsDataValueAllowed);
    }
  }
  
  /**
   * Lets the anonymous listeners in initialize use this panel as the event source.
   */
  protected AttributesPanel getAttributesPanel()
  {
    return this;
  }
  
  /**
   * Vends a SwapRequestedEvent to any registered AttributesPanelListener
   * objects.
   * 
   */
  protected void fireSwapRequested(SwapRequestedEvent swapRequestedEvent)
  {
    // Listeners are called in registration order on the calling thread, and all of them get the
    // same event object, so a listener sees any state that earlier listeners set on it.
    if (getAttributesPanelListeners() != null)
    {
      Iterator iterator = getAttributesPanelListeners().iterator();
      AttributesPanelListener attributesPanelListener = null;
      while (iterator.hasNext())
      {
        attributesPanelListener = (AttributesPanelListener) iterator.next();
        attributesPanelListener.swapRequested(swapRequestedEvent);
      }
    }
  }

  /**
   * Vends a SwapPerformedEvent to any registered 
   * AttributesPanelListener objects.
   */
  protected void fireSwapPerformed(SwapPerformedEvent swapPerformedEvent)
  {
    if (getAttributesPanelListeners() != null)
    {
      Iterator iterator = getAttributesPanelListeners().iterator();
      AttributesPanelListener attributesPanelListener = null;
      while (iterator.hasNext())
      {
        attributesPanelListener = (AttributesPanelListener) iterator.next();
        attributesPanelListener.swapPerformed(swapPerformedEvent);
      }
    }
  }

  /**
   * Vends a DataShapeChangeRequestedEvent to any registered AttributesPanelListener
   * objects.
   * 
   */
  protected void fireDataShapeChangeRequested(DataShapeChangeRequestedEvent dataShapeChangeRequestedEvent)
  {
    if (getAttributesPanelListeners() != null)
    {
      Iterator iterator = getAttributesPanelListeners().iterator();
      AttributesPanelListener attributesPanelListener = null;
      while (iterator.hasNext())
      {
        attributesPanelListener = (AttributesPanelListener) iterator.next();
        attributesPanelListener.dataShapeChangeRequested(dataShapeChangeRequestedEvent);
      }
    }
  }

  /**
   * Vends a DataShapeChangePerformedEvent to any registered 
   * AttributesPanelListener objects.
   */
  protected void fireDataShapeChangePerformed(DataShapeChangePerformedEvent dataShapeChangePerformedEvent)
  {
    if (getAttributesPanelListeners() != null)
    {
      Iterator iterator = getAttributesPanelListeners().iterator();
      AttributesPanelListener attributesPanelListener = null;
      while (iterator.hasNext())
      {
        attributesPanelListener = (AttributesPanelListener) iterator.next();
        attributesPanelListener.dataShapeChangePerformed(dataShapeChangePerformedEvent);
      }
    }
  }

  /**
   * Vends a AttributesPanelEvent to any registered 
   * AttributesPanelListener objects.
   */
  protected void fireActionPerformed(AttributesPanelEvent attributesPanelEvent)
  {
    // Delivered through each listener's actionPerformed callback, in registration order.
    if (getAttributesPanelListeners() != null)
    {
      Iterator iterator = getAttributesPanelListeners().iterator();
      AttributesPanelListener attributesPanelListener = null;
      while (iterator.hasNext())
      {
        attributesPanelListener = (AttributesPanelListener) iterator.next();
        attributesPanelListener.actionPerformed(attributesPanelEvent);
      }
    }
  }
  
  protected ActionListener getActionListenerButtonShape()
  {
    return m_actionListenerButtonShape;
  }
  
  protected void setActionListenerButtonShape(ActionListener actionListenerButtonShape)
  {
    m_actionListenerButtonShape = actionListenerButtonShape;
  }

  /**
   * The field is transient, so it is not written when the panel is serialized; the fire methods
   * tolerate a null list.
   */
  protected List getAttributesPanelListeners()
  {
    return m_listAttributesPanelListeners;
  } 
  
   
/**
 * Notifies the AttributesPanel that its PickValuesRowPanels
 * have changed.
 * 
 * @see PickValuesRowPanel*/
  class PickValuesRowPanelEventHandler extends PickValuesRowPanelEventAdapter
  {
    public void updatePanelPerformed(PickValuesRowPanelEvent pivotRowPanelEvent)
    {
      updateSwapButton();
    }
  }
  
  /**
   * Empty hook reached through update(UPDATE_PANEL_FROM_MODEL); subclasses supply the copying.
   */
  protected void updatePanelFromModel()
  {
    // Implemented by subclasses.
  }
    
  protected void updateModelFromPanel()
  {
    // Implemented by subclasses.
  }
  
  
  /**
   * Sets title of panel if any.
   * @param panelTitle
   */
  public void setPanelTitle(String panelTitle)
  {
    m_panelTitle = panelTitle;
  }

  /**
   * Gets title of panel if any.
   */
  public String getPanelTitle()
  {
    return m_panelTitle;
  }
  
  /**
   * Sets instruction text for panel row identified by index.
   * 
   * @param index
   * @param text
   */
  public void setInstructionText(int index, String text)
  {
    // A later call for the same index replaces the text; it only shows the next time initialize
    // builds the rows.
    m_instructionTextMap.put(index, text);
  }
  
  /**
   * Returns instruction text for panel row identified by index, null if none.
   * @param index 
   */
  public String getInstructionText(int index)
  {
    return m_instructionTextMap.get(index);
  }

  private List<PickValuesRowPanel> m_listPickValuesRowPanels = new ArrayList<PickValuesRowPanel>();
  private JButton m_jButtonSwap = new JButton();
  private JButton m_jButtonDataShape = new JButton();
  /**
   * A model exists from construction, so getDataShape reads it unless it was set to null or
   * cleanUp ran.
   */
  private AttributesPanelModel m_attributesPanelModel = new AttributesPanelModel();
  private transient List m_listAttributesPanelListeners = new ArrayList();
  private ActionListener m_actionListenerButtonShape = null;
  private String m_panelTitle = null;
  /**
   * Keys are row positions in m_listPickValuesRowPanels.
   */
  private HashMap<Integer,String> m_instructionTextMap = new HashMap<Integer,String>();
  /**
   * One empty label per instruction panel built; counted by getPickValuesHeight and returned by
   * getLabels.
   */
  private List<JLabel> m_instructionLabels = new ArrayList<JLabel>();
  private int m_nPickValuesRowPanelsOrder = PICKVALUESROWPANEL_ASCENDING;

}
