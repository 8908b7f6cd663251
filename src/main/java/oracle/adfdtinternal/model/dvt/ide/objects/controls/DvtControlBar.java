/*
 * Keeps a ControlBar together with references to its add, browse and delete buttons so callers can
 * reach each through one object. It only stores what the setters pass in; it adds no buttons to
 * the bar and enables nothing itself.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import oracle.javatools.ui.ControlBar;

/**
 * DvtControlBar is a way to easily link (cross-reference) to
 * an actual ControlBar, and control/manage the individual
 * DvtControlBarButtons embedded within it.
 */
public class DvtControlBar 
{
    public DvtControlBar (ControlBar controlBar)
    {
        setControlBar(controlBar);
    }
    
    public void setControlBar (ControlBar controlBar)
    {
        m_controlBar = controlBar;
    }

    public ControlBar getControlBar ()
    {
        return m_controlBar;
    }

    public void setButtonAdd (DvtControlBarButton jButtonAdd)
    {
        m_jButtonAdd = jButtonAdd;
    }

    public DvtControlBarButton getButtonAdd ()
    {
        return m_jButtonAdd;
    }

    public void setButtonBrowse (DvtControlBarButton jButtonBrowse)
    {
        m_jButtonBrowse = jButtonBrowse;
    }

    public DvtControlBarButton getButtonBrowse ()
    {
        return m_jButtonBrowse;
    }

    public void setButtonDelete (DvtControlBarButton jButtonDelete)
    {
        m_jButtonDelete = jButtonDelete;
    }

    public DvtControlBarButton getButtonDelete ()
    {
        return m_jButtonDelete;
    }

    /**
     * All four references start null and stay so until set; the constructor sets only the control
     * bar.
     */
    protected ControlBar m_controlBar = null;
    protected DvtControlBarButton m_jButtonAdd = null;
    protected DvtControlBarButton m_jButtonBrowse = null;
    protected DvtControlBarButton m_jButtonDelete = null;
}
