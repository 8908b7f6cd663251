/*
 * Builds the hierarchy binding panel around a HierBindPanelModel that holds the binding state; the
 * panel forwards validation, data source and iterator events to that model and rebuilds its view
 * from it. initialize must run first: it makes a default model when none was given, passes the
 * binding UI context and initializes the model. It then stacks a description label, a layout
 * subpanel and a data values subpanel, and both subpanels share the same model. When the iterator
 * changes, the model is told first and then reset, and the panel is either disabled when there is
 * no iterator or refilled with defaults and rebuilt.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.hier;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.GuiUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.javatools.ui.Colors;

public class HierBindPanel
  extends BasePanel
{
  public HierBindPanel(ControlBinding controlBinding, HierBindPanelModel panelModel)
  {
    super(controlBinding);
    this.m_panelModel = panelModel;
  }
  
  public void validateEditPanel(CubicHierEditor editor)
    throws PropertyVetoException
  {
    this.m_panelModel.validateModel(editor);
  }
  
  public void setDataSourcePickerPanel(BasePanel dataSourcePickerPanel)
  {
    this.m_panelModel.setDatasourcePickerPanel(dataSourcePickerPanel);
  }
  
  public IteratorBinding getIteratorBinding()
  {
    return this.m_panelModel.getIteratorBinding();
  }
  
  public boolean iteratorBindingChanging(PropertyChangeEvent dataSourceChangeEvent)
  {
    return this.m_panelModel.iteratorBindingChanging(dataSourceChangeEvent);
  }
  
  public void iteratorBindingChanged(PropertyChangeEvent dataSourceChangeEvent)
  {
    this.m_panelModel.iteratorBindingChanged(dataSourceChangeEvent);
    // The iterator is read back from the control binding rather than taken from the event, after
    // the model has handled the change.
    updatePanelStateForIteratorChanges(getControlBinding().getIteratorBinding());
  }
  
  public void initialize()
  {
    // A model passed to the constructor is kept; only a null one is replaced by a default built
    // from the control binding, which must be a CtrlCubicHier or the cast fails.
    if (null == this.m_panelModel) {
      this.m_panelModel = createDefaultPanelModel();
    }
    // The context is set before the model is initialized, and the model is initialized before the
    // content panel is built, because the subpanels are created around this same model.
    this.m_panelModel.setBindingUiContext(getBindingUiContext());
    this.m_panelModel.initialize();
    
    setLayout(new BorderLayout(0, 0));
    this.m_contentPanel = createContentPanel();
    add(this.m_contentPanel, "North");
    
    IteratorBinding iterator = getControlBinding().getIteratorBinding();
    // With no iterator the panel is disabled at once; with one, the content already built from the
    // initialized model is left as it is.
    if (null == iterator) {
      updatePanelStateForIteratorChanges(null);
    }
    setInitialized(true);
  }
  
  public void cleanUp() {}
  
  public void reset() {}
  
  protected void updatePanelStateForIteratorChanges(IteratorBinding iterator)
  {
    // The model is reset on every call, so earlier choices are dropped whether or not a new
    // iterator exists.
    this.m_panelModel.resetModel();
    if (null == iterator) {
      setEnabled(this, false);
    } else {
      this.m_panelModel.initializeDefaultModel();
      updateContentPanel();
    }
  }
  
  protected JPanel createContentPanel()
  {
    JPanel contentPanel = new JPanel(new GridBagLayout());
    contentPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    String strPanelDesc = DvtBindingResources.getResource("GRAPH_HIER_BINDING_PANEL_DESC");
    MultiLineLabel lblPanelDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), strPanelDesc);
    lblPanelDesc.setForeground(Colors.HINT_TEXT);
    // GridBagConstraints anchor 17 is WEST and fill 2 is HORIZONTAL; only the layout row at gridy
    // 1 has weights of 1.0, so it takes the spare space, while the data values row at gridy 2 uses
    // fill 1, BOTH.
    contentPanel.add(lblPanelDesc, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 2, new Insets(0, 0, 0, 0), 0, 0));
    
    JPanel commonLayoutPanel = createHierLayoutPanel();
    contentPanel.add(commonLayoutPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 17, 2, new Insets(10, 0, 10, 0), 0, 0));
    
    JPanel curBindingTypeBasedPanel = createHierDataValuesPanel();
    contentPanel.add(curBindingTypeBasedPanel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(0, 0, 0, 0), 0, 0));
    
    return contentPanel;
  }
  
  protected HierBindPanelModel createDefaultPanelModel()
  {
    return new HierBindPanelModel((CtrlCubicHier)getControlBinding(), getEditor());
  }
  
  protected JPanel createHierLayoutPanel()
  {
    HierLayoutBindPanel hierLayoutPanel = new HierLayoutBindPanel(getControlBinding(), this.m_panelModel);
    hierLayoutPanel.initialize();
    return hierLayoutPanel;
  }
  
  protected JPanel createHierDataValuesPanel()
  {
    HierDataValuesPanel dataValuesPanel = new HierDataValuesPanel(getControlBinding(), this.m_panelModel);
    dataValuesPanel.initialize();
    return dataValuesPanel;
  }
  
  protected int getHierBindingTypeBasedPanelHeight(int nBindingType)
  {
    // Binding type 1 maps to 150 and type 2 to 75; any other type gives -1.
    if (1 == nBindingType) {
      return 150;
    }
    if (2 == nBindingType) {
      return 75;
    }
    return -1;
  }
  
  protected void setEnabled(JComponent c, boolean bEnabled)
  {
    GuiUtils.setEnabled(c, bEnabled);
  }
  
  protected void updateContentPanel()
  {
    // The old content panel is dropped and a new one is built from the model's current state; it
    // is added at Center rather than North as in initialize, and validate lays the panel out
    // again.
    remove(this.m_contentPanel);
    this.m_contentPanel = createContentPanel();
    add(this.m_contentPanel, "Center");
    validate();
  }
  
  protected HierBindPanelModel m_panelModel;
  protected JPanel m_contentPanel;
}
