/*
 * Builds the binding editor for one geographic map theme. The binding type in the shared binding
 * UI context picks which bind panel class to create and which help topic to show. createEditPanel
 * wires that panel to this editor, keeps it in m_bindingUiPanel and places it under a data source
 * picker. The picker exists only when fromPageDef() is true, and it is built after the bind panel
 * because it receives that panel. getMapThemeBindPanel reads back the stored panel, so it returns
 * null until createEditPanel has run.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.BasePanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.DataSourcePickerPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.MapChartThemeBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.MapColorThemeBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.MapPointThemeBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.MapPredefinedThemeBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.MapThemeBindPanel;

public class MapThemeEditor extends CubicHierEditor
{
    /**
     * MapThemeEditor constructor
     * Call parent constructor
     *
     * @param def Jdev metadata object
     */
    public MapThemeEditor( ControlBinding def )
    {
        super(def);
    }

    /**
     * Method to create appropriate binding panel
     * @return BasePanel object
     */
    public BasePanel createBindingPanel( CtrlMapTheme controlObject )
    {
        BasePanel bindPanel = null;
        // The binding type must already be set in m_hBindingUiContext; a type with no case below
        // leaves bindPanel null and sets no help URL.
        int nBindingType = m_hBindingUiContext.getBindingType();

        switch( nBindingType )
        {
          case DvtEditor.BINDING_TYPE_MAP_THEME_COLOR:
            bindPanel = new MapColorThemeBindPanel(controlObject);
            setHelpUrl("f1_dvt_geomap_color_html");
            break;

          case DvtEditor.BINDING_TYPE_MAP_THEME_BAR_GRAPH:
            bindPanel = new MapChartThemeBindPanel(controlObject);
            setHelpUrl("f1_dvt_geomap_bar_graph_html");
            break;
          // Pie themes use the same chart panel class and the same bar graph help topic as bar
          // themes, so in this method the two cases give the same result.
          case DvtEditor.BINDING_TYPE_MAP_THEME_PIE_GRAPH:
            bindPanel = new MapChartThemeBindPanel(controlObject);
            setHelpUrl("f1_dvt_geomap_bar_graph_html");
            break;
          case DvtEditor.BINDING_TYPE_MAP_THEME_POINT:
            bindPanel = new MapPointThemeBindPanel(controlObject);
            setHelpUrl("f1_dvt_geomap_point_html");
            break;
          case DvtEditor.BINDING_TYPE_MAP_PREDEFINED_THEME:
            bindPanel = new MapPredefinedThemeBindPanel(controlObject);
            setHelpUrl("f1_dvt_geomap_predefined_html");
            break;
          default:
            break;
        }

        return bindPanel;
    }

    /**
     * Builds the edit panel containing the data source picker and the
     * binding UI.
     */
    @Override
    protected JPanel createEditPanel()
    {
        BasePanel bindPanel = null;
        // The control definition must be a CtrlMapTheme; any other ControlBinding fails this cast
        // with a ClassCastException.
        CtrlMapTheme controlObject = (CtrlMapTheme) getControlDef();       
        bindPanel = createBindingPanel(controlObject);

        if (bindPanel != null)
        {
          bindPanel.setEditor(this);
          // The editor and context are attached before initialize(), so whatever initialize reads
          // from them is already in place.
          bindPanel.setBindingUiContext( getBindingUiContext() );
          // no indent when invoked from the page definition
          if ( fromPageDef() )
          {
              bindPanel.setIndent( 0 );
          }
          bindPanel.initialize();
        }

      // The panel is stored even when it is null, and getMapThemeBindPanel then returns it as is.
      m_bindingUiPanel = bindPanel;

      //
      // create the data source picker panel, and assemble the overall
      // edit panel
      //
      BasePanel             dataSourcePicker; 
      JPanel                contentPanel;
      GridBagConstraints    constraints;
      
      // bindPanel may be null here; when fromPageDef() is true, the picker is still built and
      // receives the null panel.
      dataSourcePicker = getDataSourcePickerPanel( bindPanel );
      contentPanel = new JPanel( new GridBagLayout() );
      
      if ( dataSourcePicker != null )
      {
          // Row 0 has zero weight, which keeps the picker at its preferred height with a 5-pixel
          // gap below it.
          constraints = new GridBagConstraints(
              0, 0, 1, 1,
              0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
              new Insets( 0, 0, 5, 0 ),
              0, 0 );
          contentPanel.add( dataSourcePicker, constraints );
      }
      
      if ( bindPanel != null )
      {
          // Row 1 has weights of 1.0, so the bind panel takes all extra width and height when the
          // dialog grows.
          constraints = new GridBagConstraints(
              0, 1, 1, 1,
              1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
              new Insets( 0, 0, 0, 0 ),
              0, 0 );
          contentPanel.add( bindPanel, constraints );
      }

      return contentPanel;
    }

    /**
     * returns the map theme binding panel
     * @return MapThemeBindPanel object
     */
    public MapThemeBindPanel getMapThemeBindPanel()
    {
        return (MapThemeBindPanel) m_bindingUiPanel;
    }

    /**
     * Create a Data Source picker panel, or return null if this editor
     * was not invoked from the Page Definition
     */
    @Override
    protected BasePanel getDataSourcePickerPanel( BasePanel bindingUiPanel )
    {
        DataSourcePickerPanel dataSourcePickerPanel = null;

        // Create the DataSource Picker Panel
        if ( fromPageDef() )
        {
            dataSourcePickerPanel = new DataSourcePickerPanel( bindingUiPanel, getControlDef() );
            // The picker takes this editor's invoke mode and editor reference before initialize(),
            // in the same order used for the bind panel.
            dataSourcePickerPanel.setInvokeMode( this.getInvokeMode() );
            dataSourcePickerPanel.setEditor( this );
            dataSourcePickerPanel.initialize();
        }

        return ( dataSourcePickerPanel );
    }

}
