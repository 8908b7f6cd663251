package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.gauge.GaugeDefinitionState;
import oracle.adf.model.dvt.binding.transform.TransformDefinition;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.dnd.GaugeModelProvider;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.DataSourcePickerPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.GaugeRowsetBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.dss.gauge.CommonGauge;
import oracle.dss.gauge.DataSpecification;
import oracle.dss.gauge.Gauge;
import oracle.dss.util.DataDirector;
import oracle.javatools.ui.Colors;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Editor for gauge bindings: builds the rowset bind panel, the optional data source picker and a
 * preview Gauge that can show a single gauge or a gauge set.
 */
public class GaugeEditor extends CubicHierEditor
{
  public GaugeEditor(ControlBinding def)
  {
    super(def);
    setHelpUrl("f1_dvt_gauge_row_set_html");
  }

  /* Create the appropriate binding panel based on the binding type.
   *
   * @see oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor#createBindingUiPanel()
   */
  @Override
  protected BasePanel createBindingUiPanel()
  {
    BasePanel panel = null;
    if (DvtEditor.BINDING_TYPE_ROWSET == this.getBindingType())
    {
      panel = new GaugeRowsetBindPanel(this.getControlDef());
    }
    else if(DvtEditor.BINDING_TYPE_HIER == this.getBindingType())
    {
      // Binding type 2 gets no panel, and neither does any type other than 1, so callers must
      // allow for a null return.
      panel = null;
    }
    if (panel != null)
    {
      panel.setBindingUiContext(getBindingUiContext());
      panel.initialize();
    }
    // For custom implementation of create new binding:
    // Store the gauge type and LED style on the control binding so that the Gauge component can be preconfigured
    // before any of the combo boxes in the first group are touched by the user.
    ControlBinding controlBinding = getControlDef();
    if ((getBindingUiContext() != null) && (controlBinding != null))
    {
      String gaugeTypeName = getBindingUiContext().getGaugeTypeName();
      String ledStyle      = getBindingUiContext().getGaugeLEDStyleName();
      // The type is written only when creating a binding, never when editing one, so an existing
      // binding's type is not overwritten; an empty name is skipped.
      if ((gaugeTypeName != null) && (gaugeTypeName.length() > 0) && !isEditBinding())
      {
        controlBinding.setAttribute("type", gaugeTypeName);
        if ("LED".equals(gaugeTypeName))
        {
          // The LED style is stored only for the "LED" type, and it may be null if the context has
          // none.
          controlBinding.setAttribute("ledStyle", ledStyle);
        }
      }
    }
    return panel;
  }

  /* Return the requisite Data Source picker panel based on several criteria.
   * To simplifiy the logic if the data source picker is not needed, then return null
   * Otherwise return a DataSourcePickerPanel object
   *
   * @see oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtCubicEditor#getDataSourcePickerPanel()
   */
  @Override
  protected BasePanel getDataSourcePickerPanel(
    BasePanel bindingUiPanel)
  {
    // For custom implementation of create new binding when invoked from PageDefinition editor:
    if (this.hideDataSourcePicker())
    {
      // This check comes before fromPageDef(), so hiding the picker wins even when the editor was
      // opened from the page definition.
      return null;
    }
    // Create the data source picker panel only when invoked from the page definition.
    DataSourcePickerPanel dataSourcePickerPanel = null;
    if (this.fromPageDef())
    {
      dataSourcePickerPanel =
        new DataSourcePickerPanel(bindingUiPanel, this.getControlDef());
      dataSourcePickerPanel.setInvokeMode(getInvokeMode());
      dataSourcePickerPanel.setEditor(this);
      dataSourcePickerPanel.initialize();
    }
    return dataSourcePickerPanel;
  }


  /* Set the gauge's data specification from the binding, then pass the
   * data director back to the super implementation.
   * @see oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor#updateUI(oracle.dss.util.DataDirector, java.lang.String)
   * @ param binding supplies the projection holding the data specification.
   * @ param dataDirector is passed on to the super implementation.
   * @ param bindingErrorMsg is non-null if there is a binding error, otherwise it is
   * a null.
   */
  public void updateUI(CubicBinding binding, DataDirector dataDirector, String bindingErrorMsg)
  {
    Gauge gauge = (Gauge) _control;
    // A binding error or a missing binding clears the data: the super call gets a null director
    // and the gauge's data specification is left as it was.
    if ((binding != null) && (bindingErrorMsg == null))
    {
      // Extract data state:
      TransformDefinition td = (TransformDefinition)binding.getProjection();
      // Assumes the projection is a TransformDefinition whose state is a GaugeDefinitionState; any
      // other projection fails the cast.
      GaugeDefinitionState ds = (GaugeDefinitionState)td.getDefinitionState();
      DataSpecification dataSpecification = ds.getDataSpecification();
      gauge.setDataSpecification(dataSpecification);
      super.updateUI(dataDirector, bindingErrorMsg);
    }
    else
    {
      super.updateUI(null, bindingErrorMsg);
    }
  }

  /* Configure the gauge component from the viewXML or the binding attributes
   * and wrap it in the design time panel.
   *
   * @see oracle.adfdtinternal.model.dvt.ide.objects.editors.CubicHierEditor#createControlPanel()
   */
  @Override
  protected JPanel createControlPanel()
  {
    m_scrollPane = null;
    // Reset on every build so a gauge set flag from an earlier call cannot leak into a single
    // gauge.
    m_isGaugeSet = false;
    String strGaugeType = null;
    String strGaugeLEDStyle = null;
    int gaugeType = -1;
    int ledStyle = -1;
    // Extract the XML at the 'gauge' level.
    // Any root other than 'gauge' is treated as a gauge set.
    Element root = (Element)m_hBindingUiContext.get("RootNode");
    if (root != null)
    {
      if (!"gauge".equals(root.getLocalName()))
      {
        // must be 'gaugeSet';
        m_isGaugeSet = true;
        BasePanel gaugePanel = m_bindingUiPanel;
        // If the set holds no Element named "gauge", root stays on the set element and its
        // attributes are read from there.
        Node childNode = gaugePanel.findChildNode(root, "gauge");
        if (childNode instanceof Element)
          root = (Element)childNode;
      }
      if (root != null)
      {
        strGaugeType        = root.getAttributeNS(null, "gaugeType");
        // getAttributeNS returns an empty string rather than null for a missing attribute, so an
        // empty name still reaches the converter here, unlike the non-empty check in the
        // new-binding branch.
        if (strGaugeType != null)
          gaugeType = CommonGauge.convertGaugeTypeToInt(strGaugeType);
        strGaugeLEDStyle = root.getAttributeNS(null, "ledStyle");
        if (strGaugeLEDStyle != null)
          ledStyle = CommonGauge.convertLEDStyleToInt(strGaugeLEDStyle);
      }
    }
    else
    {
      // For a new binding, read the gauge type and LED style from the control def.
      strGaugeType = getControlDef().getAttribute("type");
      if ((strGaugeType != null) && (strGaugeType.length() > 0))
        gaugeType = CommonGauge.convertGaugeTypeToInt(strGaugeType);
      strGaugeLEDStyle = getControlDef().getAttribute("ledStyle");
      if ((strGaugeLEDStyle != null) && (strGaugeLEDStyle.length() > 0))
        ledStyle = CommonGauge.convertLEDStyleToInt(strGaugeLEDStyle);
    }
    // For a gauge set, size the gauge to the scroll pane width with a fixed
    // height so the user can scroll through all the gauges.
    Gauge gauge = new Gauge()
      {
        @Override
        public Dimension getPreferredSize()
        {
          Dimension dim = super.getPreferredSize();
          if (m_isGaugeSet)
          {
            // For a gauge set this reads m_scrollPane, which is assigned only after the gauge is
            // built; it is 25 pixels narrower than the pane and 1000 tall. For example, a 400-wide
            // pane gives a 375 by 1000 gauge.
            dim.width = (m_scrollPane.getWidth() - 25);
            dim.height = 1000;
          }
          return dim;
        }
      };
    // -1 means nothing was found, so the gauge keeps its own default type or LED style.
    if(gaugeType != -1) gauge.setGaugeType(gaugeType);
    if(ledStyle  != -1) gauge.setLEDStyle(ledStyle);
    // Save the gauge object, so that any future tasks related to data can get to it.
    _control = gauge;
    Component component = gauge;
    // get the wrapper JComponent
    if (m_isGaugeSet)
    {
      // Set the column Count which is hard-coded to 2.
      gauge.setGaugeSetColumnCount(2);
      m_scrollPane = new JScrollPane(gauge);
      component = m_scrollPane;
    }
    // The return from this method is ultimately tied back to the super based
    // class, so do not mess with the particular design time rendering.
    JPanel controlPanel = new JPanel();
    controlPanel.setLayout(new BorderLayout());
    controlPanel.add(component, BorderLayout.CENTER);
    if (this.isEditBinding())
    {
      JLabel disclaimer = new JLabel();
      disclaimer.setText(DvtBindingResources.getResource("PV_GAUGE_DISCLAIMER_TEXT"));
      // set to hint text foreground
      disclaimer.setForeground(Colors.HINT_TEXT);
      controlPanel.add(disclaimer, BorderLayout.SOUTH);
    }
    return controlPanel;
  }

  // Transfer the threshold colors and threshold labels from the
  // GaugeRowsetBindPanel into the BindingUiContext object and then
  // into the viewXML.
  @Override
  public void applyViewXML()
  {
    // Assumes the binding panel is a GaugeRowsetBindPanel; with binding type 2 it is null, and
    // this call would throw NullPointerException.
    GaugeRowsetBindPanel panel = (GaugeRowsetBindPanel)m_bindingUiPanel;
    // put up the HexColors.
    BindingUiContext bindingContext = this.getBindingUiContext();               
    if (bindingContext != null)
    {
      bindingContext.put("Gauge Threshold colors", panel.getThresholdHexColors());
      bindingContext.put("Gauge Threshold labels", panel.getThresholdLabels());
    }
    // Runs even when the context is null, so the null case is left to applyQuickStartLayout to
    // handle.
    GaugeModelProvider.applyQuickStartLayout(bindingContext, (Gauge)_control);
  }

  // Whether the control shows a gauge set, and the scroll pane wrapping it.
  protected boolean  m_isGaugeSet = false;
  /**
   * Null until a gauge set is built; the overridden getPreferredSize reads it only when
   * m_isGaugeSet is true.
   */
  protected JScrollPane m_scrollPane = null;
}
