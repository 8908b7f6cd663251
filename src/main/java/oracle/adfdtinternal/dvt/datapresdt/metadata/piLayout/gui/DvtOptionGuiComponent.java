/*
 * Supplies an inspector panel holding one check box, whose starting state comes from the target
 * element's tickStyle attribute. onInitialize finds the XML context and node for row 0. When the
 * model is a multi-object model whose first selected item is a SubComponentPropertyModel, it also
 * captures the editor context, inspectable key and promotion path. It then calls initializeOnNode
 * under the model's read lock. initializeOnNode builds the panel once and caches it in _gui, which
 * getGUIPanel returns, or an error label while _gui is still null. The promotion path is captured
 * before isGridLineVisible reads it, and that order of calls ensures this.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ide.view.GUIPanel;
import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdtinternal.dvt.datapresdt.resource.DataPresResourceBundle;
import oracle.adfdtinternal.dvt.datapresdt.ve.SubComponentPropertyModel;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.inspector.multi.MultiObjectModel;
import oracle.bali.xml.gui.base.inspector.PropertyModelUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.layout.BaseGuiComponent;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.webapp.metadata.ComponentEditorContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Option panel for DVT components, offering a "show gridlines" check box.
 */
public class DvtOptionGuiComponent extends BaseGuiComponent
{
  /**
   * {@inheritDoc}
   */
  public void onInitialize(PropertyModel model)
  {
    try
    {      
     
      // Only the first row is inspected: the context, the ancestor node and the inspectable key
      // are all read for row 0.
      int row = 0;
      
      JDevXmlContext xmlContext = 
                   (JDevXmlContext)PropertyModelUtils.getXmlContext(model, row);
      Node node = PropertyModelUtils.getAncestorNode(model, row);  
     
      
      // The three fields are assigned only here, so a model that is not such a multi-object model
      // leaves them with whatever an earlier call stored.
      if (model != null && model instanceof MultiObjectModel)
      {
        Object primaryModel = 
                        ((MultiObjectModel)model).getSelectionModel().getSelectedItem(0);
        if (primaryModel != null && primaryModel instanceof SubComponentPropertyModel)
        {
          m_editorContext = ((SubComponentPropertyModel)primaryModel).getEditorContext();     
          m_targetNodeXmlKey = PropertyModelUtils.getInspectableXmlKey(model, row);
          m_promotionPath = ((SubComponentPropertyModel)primaryModel).getPromotionPath();          
        }
      }
      // The tag name comes from the inspectable key when one was found and otherwise from the
      // ancestor node; a null node at this point throws, and the catch below logs it.
      if (m_targetNodeXmlKey != null)
      {
        SELECTED_TAG_NAME = m_targetNodeXmlKey.getLocalName();
      }
      else            
      {        
        SELECTED_TAG_NAME = node.getLocalName();        
      }
      
      XmlModel xmlModel = xmlContext.getModel();
      // The read lock covers only the panel construction, and the finally block releases it even
      // if initializeOnNode throws.
      xmlModel.acquireReadLock();

      try
      {
        initializeOnNode(xmlContext, node);
      }
      finally
      {
        xmlModel.releaseReadLock();
      }
    }
    catch (Exception e)
    {
      // Failures are logged and swallowed, so _gui can stay null and getGUIPanel then returns the
      // error label.
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public JLabel getLabel()
  {
    // No separate label is supplied for this panel.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public GUIPanel getGUIPanel()
  {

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

  protected void initializeOnNode(JDevXmlContext xmlContext, Node node)
  {
    if (_gui == null)
    {
      JPanel guiPanel = new JPanel(new BorderLayout());
      // The mnemonic is the character code of 'G', boxed as an Integer. The box is built only
      // once, so later calls do not re-read tickStyle.
      JCheckBox option = new JCheckBox(new DefaultButtonAction(DataPresResourceBundle.get("show_gridlines"), "SHOW_GRIDLINES", new Integer('G')));
      option.setSelected(isGridLineVisible(node));      
      // Rigid areas pad the check box with 12 pixels on the left and 5 pixels above and below.
      guiPanel.add(Box.createRigidArea(new Dimension(12, 5)), BorderLayout.WEST);
      guiPanel.add(option, BorderLayout.CENTER);

      guiPanel.add(Box.createRigidArea(new Dimension(10, 5)), BorderLayout.SOUTH);
      guiPanel.add(Box.createRigidArea(new Dimension(10, 5)), BorderLayout.NORTH);
      _gui = guiPanel;
    }
  }

  private boolean isGridLineVisible(Node node)
  {
    // The check box starts out checked unless the attribute below turns it off.
    boolean        isVisible = true; 
          
    // With a promotion path of two or more keys, the attribute is never read and the result is
    // true.
    if (m_promotionPath != null && 
        m_promotionPath.size() > 1)   
    {
      return isVisible;
    }
    
    // DOM getAttribute returns an empty string for a missing attribute, which counts as visible;
    // the cast fails for a node that is not an Element.
    String tickStyle = ((Element)node).getAttribute("tickStyle");
    
    // The comparison ignores case, so tickStyle="gs_none" also gives false, and any other value
    // gives true.
    if (tickStyle.equalsIgnoreCase("GS_NONE"))
    {
      isVisible = false;
    }                
   
    return isVisible;      
  }
  
  public Node findNodeByTagName(Node parent, String tagName)
  {
    // Only direct children are searched, and the first whose local name equals tagName wins. A
    // null parent or no match returns null, and a null tagName throws.
    Node                found    = null;
    NodeList            children = null; 
    
    if (parent != null)
    {
      children = parent.getChildNodes();
      for (int i = 0; i < children.getLength(); i++)
      {
        Node curNode = children.item(i);
        String nodeName = curNode.getLocalName();
         if (tagName.equals( nodeName))
         {
           found = curNode;                 
           break;
         }
      }    
      return found;
    }
    return found;
 }
  
  protected XmlKey getRepresentativePropertyKey()
  {
    return null;
  }
  
  ////////////////////////////////////////////////////////////////////////////
  //                          Fields                                        //
  ////////////////////////////////////////////////////////////////////////////
   
  private ComponentEditorContext m_editorContext = null;
  private XmlKey                 m_targetNodeXmlKey = null;
  private List<XmlKey>           m_promotionPath = null;
  private String                 SELECTED_TAG_NAME =  null;
  protected Object               _gui;
  
  ////////////////////////////////////////////////////////////////////////////
  //                         Inner Classes                                 //
  ////////////////////////////////////////////////////////////////////////////  
    
  /**
   * Action backing the gridlines check box; carries its name, action command
   * and mnemonic.
   */  
  class DefaultButtonAction extends AbstractAction
  {
    /**
     * Stores the action command and mnemonic in the action's property table, from which the check
     * box built on this action reads them.
     */
    public DefaultButtonAction(String name, String actionCommand, Integer mnemonic)
    {
      super(name);

      putValue(ACTION_COMMAND_KEY, actionCommand);      
      putValue(MNEMONIC_KEY, mnemonic);
      
    }

    public void actionPerformed(ActionEvent event)
    {
    }
  }
  
 

  private static final Logger _LOGGER = 
        Logger.getLogger(DvtOptionGuiComponent.class.getName());
}
