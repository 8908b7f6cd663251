/*
 * Holds the attributes panel's data shape, which starts at 1, and a warning-dialog setting that
 * starts at -1. The warning-dialog setting is static, so every instance shares it. clear and
 * cleanUp do nothing.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.panels;

/**
 * Data model of the attributes panel.
 */
public class AttributesPanelModel
{
    private int m_nDataShape = 1;

    private static int m_nShowWarningDialogInFuture = -1;

    public void clear()
    {
    }

    public void cleanUp() 
    {
    }

    public int getDataShape()
    {
        return m_nDataShape;
    }
    
    public void setDataShape(int nDataShape)
    {
        m_nDataShape = nDataShape;
    }

    public int getShowWarningDialogInFuture()
    {
        return m_nShowWarningDialogInFuture;
    }

    public void setShowWarningDialogInFuture(int nShowWarningDialogInFuture)
    {
        m_nShowWarningDialogInFuture = nShowWarningDialogInFuture;
    }    
}
