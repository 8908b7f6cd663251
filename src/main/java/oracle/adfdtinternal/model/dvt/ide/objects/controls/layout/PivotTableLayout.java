/*
 * Crosstab layout with its top panel removed that can show a hint text in its data point grid.
 * setBackgroundText only stores the text; it reaches the grid when showBackgroundText runs, reads
 * it at that moment and repaints.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.dss.util.DataDirector;
import oracle.dss.util.gui.layout.Crosstab;
import oracle.dss.util.gui.layout.CrosstabLayout;
import oracle.dss.util.gui.layout.DataPointGrid;

public class PivotTableLayout extends CrosstabLayout
{
    private String m_strBackgroundText = null;

    public PivotTableLayout()
    {
        super();
        remove( getTopPanel() );
        setBackgroundText( DvtBindingResources.getResource( "PIVOT_TABLE_DATABODY_BACKGROUND_TEXT" ));
    }

    public PivotTableLayout( boolean bShowBackgroundText )
    {
        this();
        showBackgroundText( bShowBackgroundText );
    }

    /**
     * Goes through this(true), which first shows the default resource text; the text is then
     * replaced and shown again.
     */
    public PivotTableLayout( String strBackgroundText )
    {
        this( true );
        setBackgroundText( strBackgroundText );
        showBackgroundText( true );
    }

    public void showBackgroundText( boolean bShowBackgroundText )
    {
        DataPointGrid databody = getCrosstab().getDataPointGrid();
        String strBackgroundText = bShowBackgroundText ? getBackgroundText() : null;
        // Nothing is shown or repainted when the crosstab has no data point grid.
        if( databody != null )
        {
          databody.setBackgroundText( strBackgroundText );
          databody.repaint();
        }
    }

    public DataPointGrid getDataPointGrid()
    {
        return getCrosstab() != null ? getCrosstab().getDataPointGrid() : null;
    }

    /**
     * m_dataDirector and m_crosstab are inherited fields.
     */
    public DataDirector getDataDirector()
    {
        return m_dataDirector;
    }

    public Crosstab getCrosstab()
    {
        return m_crosstab;
    }

    public String getBackgroundText()
    {
        return m_strBackgroundText;
    }

    public void setBackgroundText( String strBackgroundText )
    {
        m_strBackgroundText = strBackgroundText;
    }
}
