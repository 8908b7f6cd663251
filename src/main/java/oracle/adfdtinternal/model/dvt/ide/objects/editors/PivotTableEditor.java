package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.DataSourcePickerPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.PivotTableRowsetPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier.HierBindPanelModel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier.HierRowsetBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier.PivotTableHierBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.pivot.CollapseEvent;
import oracle.bali.ewt.pivot.DrillEvent;
import oracle.bali.ewt.pivot.PagingPivotEvent;
import oracle.bali.ewt.pivot.PivotEvent;
import oracle.dss.crosstab.Crosstab;
import oracle.dss.crosstab.CrosstabControllerAdapter;
import oracle.dss.pagingControl.ViewPagingControl;
import oracle.ide.Ide;
import oracle.ide.controls.JMultiLineLabel;

/**
 * Main editor for the JDev Pivot Table Control.
 */
public class PivotTableEditor extends CubicHierEditor
{
    /**
     * Create a Pivot Table Editor.
     * @param def the ControlBinding
     */
    public PivotTableEditor(ControlBinding def)
    {
        super(def);
        
        // The help topic is set once here; subclasses inherit it unless they override it.
        setHelpUrl("f1_dvt_pivtable_overview_html");
    }

    /**
     * Create the control to be used inside of the editor
     * @return An instance of the JPanel container
     */
    @Override
    protected JPanel createControlPanel( )
    {
        return createControlPanel(false);
    }
    
    /**
     * Create the control to be used inside of the editor
     * @return An instance of the JPanel container
     */
    @Override
    protected JPanel createControlPanel(boolean bIncludePageEdge)
    {
        JPanel controlPanel = new JPanel();

        // create a dummy Crosstab
        Crosstab crosstab = new Crosstab();
        crosstab.setSwapAllowed(false);
        // The paging control may be absent, so it is only hidden or shown when present.
        ViewPagingControl viewPagingControl = crosstab.getPagingControl();
        if (viewPagingControl!=null)
        {
          viewPagingControl.setVisible(bIncludePageEdge);
        }
        // The default controller is removed from all three listener lists before the preview
        // controller is installed, so pivot, collapse and drill gestures no longer reach it.
        crosstab.getPivotTable().removePivotListener((CrosstabControllerAdapter)crosstab.getController());
        crosstab.getPivotTable().removeCollapseListener((CrosstabControllerAdapter)crosstab.getController());
        crosstab.getPivotTable().removeDrillListener((CrosstabControllerAdapter)crosstab.getController());
        // The replacement controller ignores pivot, swap, drill and collapse events, which keeps
        // the preview read-only.
        crosstab.setController(new PreviewCrosstabController(crosstab));
        crosstab.setPreferredSize(new Dimension(400, 400));
        //Map the dummy Crosstab to _control;
        _control = crosstab;

        // add the dummy Crosstab to the control panel
        controlPanel.setLayout(new BorderLayout());
        controlPanel.add(crosstab, BorderLayout.CENTER);

        return controlPanel;
    }

    /**
     * Create the BasePanel to be used inside of the editor.
     * @return An instance of the JPanel container
     */
    @Override
    protected BasePanel createBindingUiPanel()
    {
      return createBindingUiPanel( false );
    }

    /**
     * Create the BasePanel to be used inside of the editor.
     * @param bUseWizard determines which rowset panel we should use
     * @return An instance of the JPanel container
     */
    protected BasePanel createBindingUiPanel( boolean bUseWizard )
    {
        BasePanel bindPanel = null;

        int nInvokeMode = getInvokeMode();
        int nBindingType = getBindingType();

        // Invoke mode 1 builds panels directly without a data source picker; only binding types 1,
        // 2 and 4 produce a panel, and anything else yields null.
        if ( DvtEditor.INVOKE_MODE_DND_NEW == nInvokeMode )
        {
            // Is this binding type one of rowSet type?
            if ( ( DvtEditor.BINDING_TYPE_ROWSET == nBindingType ) ||
                 ( DvtEditor.BINDING_TYPE_HIER == nBindingType ) )

            {
                bindPanel = new PivotTableRowsetPanel( getControlDef(), bUseWizard );
            }
            // Is this binding type one of hierarchical type?
            else if ( DvtEditor.BINDING_TYPE_CDF == nBindingType )
            {
                HierBindPanelModel hierPanelModel = new HierBindPanelModel( (CtrlCubicHier)getControlDef(), this );

                bindPanel =
                    new HierRowsetBindPanel( getControlDef(),
                                             new PivotTableHierBindPanel( getControlDef(), hierPanelModel ),
                                             new PivotTableRowsetPanel( getControlDef() ) );
                // This border is replaced by the 5,10,5,5 border set below once the panel is
                // non-null.
                bindPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
            }
        }
        else if ( fromPageDef() )
        {
            PivotTableRowsetPanel pivotTableRowsetPanel = new PivotTableRowsetPanel( getControlDef(), bUseWizard );

            // Create and set the DataSource Picker Panel
            if (pivotTableRowsetPanel != null)
            {
              // The picker is attached before the rowset panel is wrapped, so the wrapped panel
              // sees it as well.
              pivotTableRowsetPanel.setDataSourcePickerPanel( getDataSourcePickerPanel( pivotTableRowsetPanel ) );
            }

            pivotTableRowsetPanel.setEditor(this);

            // Is this binding type one of rowSet type?
            if ( ( DvtEditor.BINDING_TYPE_ROWSET == nBindingType ) ||
                 ( DvtEditor.BINDING_TYPE_HIER == nBindingType ) )

            {
                // The plain rowset panel is used when the picker is hidden or the wizard is in
                // use; otherwise it is wrapped with a tree panel.
                if ( hideDataSourcePicker() ||
                     bUseWizard )
                {
                    bindPanel = pivotTableRowsetPanel;
                }
                else
                {
                    bindPanel = getHierRowsetBindingPanel( pivotTableRowsetPanel );
                }
            }
            // Is this binding type one of hierarchical type?
            else if ( DvtEditor.BINDING_TYPE_CDF == nBindingType )
            {
                bindPanel = getHierRowsetBindingPanel( pivotTableRowsetPanel );
            }
        }

        if ( bindPanel != null )
        {
            // The context and editor must be set before initialize, which may depend on them.
            bindPanel.setBindingUiContext( getBindingUiContext() );
            bindPanel.setEditor(this);
            bindPanel.initialize();
            bindPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 5));  
        }

        return ( bindPanel );

    }

    /**
     * Return a complex binding panel made up of a <B>tree binding panel</B> and a
     * <B>rowset binding panel</B>.
     *
     * @param rowsetPanel the rowset panel to use as part of the complex binding
     *
     * @return binding panel for this binding type
     */
    protected BasePanel getHierRowsetBindingPanel( PivotTableRowsetPanel rowsetPanel )
    {
        BasePanel bindingPanel = null;

        HierBindPanelModel hierPanelModel = new HierBindPanelModel( (CtrlCubicHier)getControlDef(), this );

        bindingPanel =
            new HierRowsetBindPanel( getControlDef(),
                                     new PivotTableHierBindPanel( getControlDef(), hierPanelModel ),
                                     rowsetPanel );

        // The combined panel is not indented, whatever the inner panels use.
        bindingPanel.setIndent( 0 );

        return ( bindingPanel );
    }

    /**
     * Create and get DataSourcePickerPanel.
     *
     * @param bindingUiPanel the binding panel
     */
    @Override
    protected BasePanel getDataSourcePickerPanel(BasePanel bindingUiPanel)
    {
      // Hiding the picker takes priority over the page-definition check.
      if ( hideDataSourcePicker() )
      {
        return null;
      }

        DataSourcePickerPanel dataSourcePickerPanel = null;

        if ( fromPageDef() )
        {
            dataSourcePickerPanel = new DataSourcePickerPanel( bindingUiPanel, getControlDef() );
            // A HierRowsetBindPanel is also given the picker so that it can reach it.
            if ( HierRowsetBindPanel.class.isAssignableFrom(bindingUiPanel.getClass()))
            {
                ((HierRowsetBindPanel)bindingUiPanel).setDataSourcePickerPanel(dataSourcePickerPanel);
            }
            dataSourcePickerPanel.setBindingUiContext(getBindingUiContext());

            dataSourcePickerPanel.setEditor( this );
            dataSourcePickerPanel.initialize();
        }

        return ( dataSourcePickerPanel );
    }

    /**
     * Display a warning dialog with an OK and Cancel button and a checkbox
     * (m_showDialog) that lets the user suppress the dialog from then on.
     *
     * @return true if user selected OK, false to abort
     *         operation
     */
    public boolean displayWarningDialog(String title, String msg)
    {
      //
      // first see if the checkbox setting prevents us from
      // displaying this dialog
      //
      if (!m_showDialog)
      {
        return true;
      }

      Component     parent = null;
      JPanel        panel;
      JMultiLineLabel      msgLabel;
      JCheckBox     startupCheckbox;
      JEWTDialog    dlg;
      Icon          icon;
      JLabel        iconLabel;

      panel = new JPanel(new BorderLayout(5, 10));
      msgLabel = new JMultiLineLabel();
      icon = UIManager.getIcon("OptionPane.warningIcon");
      iconLabel = new JLabel(icon, SwingConstants.CENTER );

      // The dialog is parented to the editor's dialog when one exists, and otherwise to the IDE
      // main window.
      if ( mDlg == null )
      {
        parent = Ide.getMainWindow();
      }
      else
      {
        parent = mDlg;
      }

      dlg = JEWTDialog.createDialog(parent, title, 3);
      dlg.setResizable(true);
      dlg.pack();

      msgLabel.setText(msg);
      msgLabel.setPreferredAspectRatio(0.0f);
      startupCheckbox = new JCheckBox();
      startupCheckbox.setText(DvtBindingResources.getResource("ALWAYS_SHOW_DIALOG"));
      startupCheckbox.setSelected(m_showDialog);

      panel.add(msgLabel, BorderLayout.CENTER);
      panel.add(iconLabel, BorderLayout.WEST);
      panel.add(startupCheckbox, BorderLayout.SOUTH);

      dlg.setContent(panel);

      Dimension size = dlg.getPreferredSize();
      // Enforces a minimum width of 500 pixels; a preferred width of 320, for example, becomes
      // 500.
      dlg.setPreferredSize(new Dimension(
        Math.max(size.width, 500), size.height));

      dlg.runDialog();
      boolean isOK = !(dlg.isCancelled());
      // The checkbox choice is kept only when OK is pressed; cancelling leaves the setting
      // unchanged.
      if ( isOK )
      {
        m_showDialog = startupCheckbox.isSelected();
      }

      return !(dlg.isCancelled());
    }

    /**
     * Create a subclass of CrosstabControllerAdapter to prevent a user from changing the pivot definition XML.
     */
    public class PreviewCrosstabController extends CrosstabControllerAdapter
    {
      /**
       * Create a PreviewCrosstabController.
       * @param crosstab the Crosstab to use in the preview.
       */
      public PreviewCrosstabController( Crosstab crosstab )
      {
        super(crosstab);
      }

      public void collapse(CollapseEvent e) { }

      public void headerCellDrillRequest(DrillEvent e) { }

      public void headerCellDrill(DrillEvent e) { }

      public void swap(PagingPivotEvent e) { }

      public void swap(PivotEvent e) { }

      public void pivot(PagingPivotEvent e) { }

      public void pivot(PivotEvent e) { }
    }

    /**
     * Test stub
     * @param s command line arguments
     */
    public static void main( String s[] )
    {
      // Runs with a null binding; only the control panel is built.
      PivotTableEditor pt = new PivotTableEditor( null );
      JPanel panel = pt.createControlPanel();
      panel.revalidate();
      panel.setVisible( true );
      
      Toolkit toolkit= Toolkit.getDefaultToolkit ();
      Dimension screenSize = toolkit.getScreenSize();
      
      JFrame frame = new JFrame();
      frame.add( panel );
      frame.setSize( 600, 400 );
      frame.setLocation( screenSize.width/2,  screenSize.height/2 );
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setVisible( true );     
    }

    /**
     * controls whether the warning dialog is displayed
     */
    static protected boolean m_showDialog = true;

}
