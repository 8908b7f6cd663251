/*
 * Provides an inspector panel with a Configure button for choosing which accessor of a hierarchy
 * viewer binding is labelled as the ancestor accessor. Clicking the button fills a dialog, created
 * once per component and then reused, with a fresh AncestorsAccessorPanel for the inspected
 * element. That panel loads the accessor names of the binding's first type binding and preselects
 * the one labelled ancestor. applySelection rewrites the labels only when runDialog returns true.
 * The button panel is built once and cached in _gui for getGUIPanel.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.piLayout.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.List;

import javax.ide.view.GUIPanel;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.layout.BaseGuiComponent;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.Ide;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HvAncestorAccessorGuiComponent extends BaseGuiComponent
{

  /**
   * {@inheritDoc}
   */
  public JLabel getLabel()
  {
    // An empty label is returned rather than null.
    return new JLabel("");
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

  /**
   * The parameters are final because the button's listener captures them, and the panel keeps the
   * context and node from the first call.
   */
  protected void initializeOnNode(final JDevXmlContext xmlContext, final Node node)
  {
    if (_gui == null)
    {
      JPanel guiPanel = new JPanel(new BorderLayout());
      TextArea textArea = new TextArea();
      textArea.setMinimumSize(new Dimension(30,10));
      JButton bt = new JButton("Configure...");
      bt.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
              JEWTDialog dlg = 
                findOrCreateEditDialog(Ide.getMainWindow(), "Configurare Ancestor Display");
              // A new panel is built on every click, so it re-reads the binding's current labels
              // each time.
              AncestorsAccessorPanel ap = new AncestorsAccessorPanel(xmlContext,node);
              dlg.setContent(ap);
              // A false result leaves the binding untouched.
              boolean userChoice = dlg.runDialog();
              if (userChoice)
              {
                ap.applySelection();
              }
            }
         });
      // The empty center label lets the button keep its preferred width on the west side.
      guiPanel.add(new JLabel(), BorderLayout.CENTER);

      guiPanel.add(bt, BorderLayout.WEST);
      
      guiPanel.add(Box.createRigidArea(new Dimension(10, 10)), BorderLayout.SOUTH);
      _gui = guiPanel;
    }
  }
  
  /**
   * Dialog cached for this component and created on first use.
   */
  JEWTDialog mDlg = null;
  protected JEWTDialog findOrCreateEditDialog(Component parent, String title)
  {
    // The parent and title take effect only on the first call; later calls return the same dialog
    // whatever arguments are passed.
    if (mDlg == null)
    {
      mDlg = JEWTDialog.createDialog(parent, title, 7);

      mDlg.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent evt)
          throws PropertyVetoException
        {
          if ("closed".equals(evt.getPropertyName()))
          {
            if ((Boolean) evt.getNewValue())
            {
            }
          }
        }
      });
      mDlg.setOKButtonEnabled(true);
    }
    return mDlg;
  }  

  protected XmlKey getRepresentativePropertyKey()
  {
    // The value attribute of hierarchyViewer, in the DSS faces namespace, serves as this
    // component's representative key.
    return _ANY_KEY;
  }

 
  protected Object _gui;
  
    ////////////////////////////////////////////////////////////////////////////
  //                         Inner Classes                                 //
  ////////////////////////////////////////////////////////////////////////////    
  public static class AncestorsAccessorPanel extends JPanel
  {
    /**
     * Context and element whose ranking binding reference initData and applySelection each look up
     * again.
     */
    JDevXmlContext _xmlContext;
    Node _node;
    JComboBox _combo;
    public AncestorsAccessorPanel(JDevXmlContext xmlContext, Node node)
    {
      super();
      _xmlContext = xmlContext;
      _node = node;
      init();
      initData();
    }
    
    /**
     * The center grid holds six components in 3 rows by 2 columns: a padding row, the label with
     * the combo box, and another padding row.
     */
    protected void init()
    {
      setLayout(new BorderLayout());
      JLabel toplabel = new JLabel();
      toplabel.setText("Select the root node accessor for displaying ancestors");
      add(toplabel, BorderLayout.NORTH);
      
      
      JPanel center = new JPanel();
      center.setLayout(new SpringLayout());
      _combo = new JComboBox();
      JLabel label = new JLabel();
      GuiUtils.initializeLabel(label, "&Ancestors", _combo);      
      center.add(Box.createRigidArea(new Dimension(10,10)));
      center.add(Box.createRigidArea(new Dimension(10,10)));
      center.add(label);
      center.add(_combo);
      center.add(Box.createRigidArea(new Dimension(10,10)));
      center.add(Box.createRigidArea(new Dimension(10,10)));
      GuiUtils.makeCompactGrid(center, 3, 2, 5, 5, 5, 5);
      add(center, BorderLayout.CENTER);
    }

    protected void initData()
    {
      // A missing binding reference, a missing CtrlHier binding or an empty list of type bindings
      // leaves the combo box without a model.
      BindingReference bindingReference = 
        ADFReferenceUtils.getRankingBindingReference(_xmlContext, (Element)_node);
      CtrlHier hvBinding = bindingReference != null ? (CtrlHier)bindingReference.getBinding() : null;
      if (hvBinding != null)
      {
        List rules = hvBinding.getTypeBindings();
        if (rules.size() == 0)
        {
          return ;
        }
        // Only the first type binding is read, both here and in applySelection.
        CtrlHierTypeBinding rule = (CtrlHierTypeBinding)rules.get(0);
        List <String> accessors = rule.getAccessorNames();
        // An empty first entry stands for no ancestor accessor; for accessors [emp, dept], the
        // choices become "", emp and dept.
        accessors.add(0,"");
        _combo.setModel(new DefaultComboBoxModel(accessors.toArray(new String [accessors.size()])));

        // preselect the accessor currently labelled as the ancestor accessor
        for (String acc: accessors)
        {
          // The first accessor whose label name is ancestor is selected. If there is none, the
          // combo keeps its default selection, which is the empty first entry.
          if ("ancestor".equals(rule.getAccessorLabelName(acc)))
          {
            _combo.setSelectedItem(acc);
            break;
          }            
        }
      }
    }

    public void applySelection()
    {
      String selectedAcc = (String)_combo.getSelectedItem();
      BindingReference bindingReference = 
        ADFReferenceUtils.getRankingBindingReference(_xmlContext, (Element)_node);
      CtrlHier hvBinding = bindingReference != null ? (CtrlHier)bindingReference.getBinding() : null;
      if (hvBinding != null)
      {
        List rules = hvBinding.getTypeBindings();
        if (rules.size() == 0)
        {
          return;
        }
        CtrlHierTypeBinding rule = (CtrlHierTypeBinding)rules.get(0);
        List <String> accnames = rule.getAccessorNames();
        // Every accessor label is cleared first, so at most one accessor ends up labelled
        // ancestor.
        for (String acc: accnames)
        {
          rule.setFolderLabelValue(acc, "");
        }
        // A blank choice such as the empty first entry leaves all labels cleared; choosing dept
        // clears emp and dept and then labels dept as ancestor.
        if (selectedAcc.trim().length() != 0)
        {
          rule.setFolderLabelValue(selectedAcc, "ancestor");
        }
      }  
    }
    
  }
  
  private final XmlKey _ANY_KEY = 
    ImmutableXmlKey.createAttributeKey(
              QualifiedName.getQualifiedName("http://xmlns.oracle.com/dss/adf/faces", "hierarchyViewer"),
              "value");

}
