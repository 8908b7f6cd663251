/*
 * Extends CollectionSummaryPanel with lookups into its own child layout: the first JPanel child,
 * and inside that the first ComponentWithTitlebar and the first ButtonBar. updateSummaryPanel puts
 * the label stored by setLabelComponentWithTitleBar on the title bar. When asked to hide, it also
 * hides and detaches the title bar's control bar and hides the button bar. Each lookup returns
 * null when its child is absent, and the steps that need it are skipped.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.table;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;

import oracle.adfdt.view.ui.collection.Collection;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.CollectionSummaryPanel;
import oracle.bali.ewt.button.ButtonBar;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;

public class DvtCollectionSummaryPanel extends CollectionSummaryPanel
{

    public DvtCollectionSummaryPanel(Collection collection, CollectionPanelDecorator collectionPanelDecorator)
    {
        super(collection, collectionPanelDecorator);
    }

    // Exposes the inherited method publicly.
    public JTree getActiveTree()
    {
        return super.getActiveTree();
    }

    public ComponentWithTitlebar getComponentWithTitlebar()
    {
        // Only the direct children of the first JPanel are scanned, and the first match wins.
        ComponentWithTitlebar componentWithTitleBar = null;
        JPanel jPanel = getJPanel();
        if (jPanel != null)
        {
            int nComponentCount = jPanel.getComponentCount();
            Component components[] = jPanel.getComponents();
            for (int nIndex=0; nIndex<nComponentCount; nIndex++)
            {
                if (components[nIndex] instanceof ComponentWithTitlebar)
                {
                    componentWithTitleBar = (ComponentWithTitlebar) components[nIndex];
                    break;
                }
            }
        }
        return componentWithTitleBar;
    }

    public ButtonBar getButtonBar()
    {
        ButtonBar buttonBar = null;
        JPanel jPanel = getJPanel();
        if (jPanel != null)
        {
            int nComponentCount = jPanel.getComponentCount();
            Component components[] = jPanel.getComponents();

            for (int nIndex=0; nIndex<nComponentCount; nIndex++)
            {
                // Going through Object lets this check compile whatever ButtonBar's relation to
                // Component is.
                if ((Object) components[nIndex] instanceof ButtonBar)
                {
                    buttonBar = (ButtonBar) (Object) components[nIndex];
                    break;
                }
            }
        }
        return buttonBar;
    }

    public void setLabelComponentWithTitleBar(JLabel jLabelComponentWithTitleBar)
    {
        m_jLabelComponentWithTitleBar = jLabelComponentWithTitleBar;
    }

    public JLabel getLabelComponentWithTitleBar()
    {
        return m_jLabelComponentWithTitleBar;
    }

    public void updateSummaryPanel()
    {
        // Hides the control and button bars by default.
        updateSummaryPanel(true);
    }

    public void updateSummaryPanel(boolean bHide)
    {
        // Update the jTitle Bar
        ComponentWithTitlebar componentWithTitleBar = getComponentWithTitlebar();
        if (componentWithTitleBar != null)
        {
            ControlBar controlBar = componentWithTitleBar.getControlBar();
            if (controlBar != null && bHide)
            {
                controlBar.setVisible(false);
                // The control bar is both hidden and detached, so later calls find none and skip
                // this step.
                componentWithTitleBar.setControlBar(null);
            }
            // The label is applied even when bHide is false; it stays null until a label is set.
            componentWithTitleBar.setLabel(getLabelComponentWithTitleBar());
        }

        // Update the button
        ButtonBar buttonBar = getButtonBar();
        // The button bar is only hidden, so a later call with bHide false does not show it again.
        if (buttonBar != null && bHide)
        {
            buttonBar.setVisible(false);
        }
    }

    private JPanel getJPanel()
    {
        JPanel jPanel = null;
        // Takes the first JPanel among this panel's direct children.
        int nComponentCount = this.getComponentCount();
        Component components[] = this.getComponents();
        for (int nIndex=0; nIndex< nComponentCount; nIndex++)
        {
            if (components[nIndex] instanceof JPanel)
            {
                jPanel = (JPanel) components[nIndex];
                break;
            }
        }
        return jPanel;
    }

    /**
     * Set through setLabelComponentWithTitleBar and read by updateSummaryPanel.
     */
    JLabel m_jLabelComponentWithTitleBar = null;
}
