/*
 * Replaces the stock action property editor's custom editor with a tabbed method binding panel,
 * wrapped in a panel that commits the choice when its dialog closes. getCustomEditor resolves the
 * faces method binding and help topic for the edited attribute key, builds the tabbed panel from
 * the owner element and current text, and returns the wrapper. On a dialog-closing event the
 * wrapper reads the selected tab's value. For the hierarchy viewer tabs it first saves the action
 * binding and registers a newly created one, then writes the expression back with setAsText.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.inspector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTActionEditor;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.ActionPropertyEditor;

import org.w3c.dom.Element;

public class EnhancedActionPropertyEditor extends ActionPropertyEditor
{
    public Component getCustomEditor()
    {
        JDevXmlContext jdevXmlContext =
            (JDevXmlContext)getXmlContext();

        WebAppMetadataResolver webAppMetadataResolver =
            (WebAppMetadataResolver)jdevXmlContext.getModel().getXmlMetadataResolver();
        // The metadata resolver is looked up by the same attribute key for both the method binding
        // and the help topic.
        MethodBinding methodBinding =
            webAppMetadataResolver.getFacesMethodBinding(getKey());

        // The final false is passed as isAction to each extension's supportsContext.
        MethodBindingPropertyEditorPanel actionPanel =
            new MethodBindingPropertyEditorPanel(jdevXmlContext,
                                                 (Element)getOwnerNode(),
                                                 getAsText(),
                                                 methodBinding,
                                                 false);

        MethodBindingPropertyEditorPanelWrapper actionPanelWrapper =
            new MethodBindingPropertyEditorPanelWrapper(actionPanel);

        String helpTopic = webAppMetadataResolver.getHelpTopic(getKey());
        // When no help topic is known for the key, the wrapper simply gets no help ID.
        if (helpTopic != null)
            HelpUtils.setHelpID(actionPanelWrapper, helpTopic);

        return actionPanelWrapper;
    }

    /**
     * Holds the tabbed panel in the centre and commits its value when a dialog-closing veto event
     * reaches it.
     */
    private final class MethodBindingPropertyEditorPanelWrapper extends JPanel
        implements VetoableChangeListener
    {
        public MethodBindingPropertyEditorPanelWrapper(MethodBindingPropertyEditorPanel
            methodBindingPanel)
        {
            m_MethodBindingPropertyEditorPanel = methodBindingPanel;
            setLayout(new BorderLayout());
            add(methodBindingPanel, BorderLayout.CENTER);
        }

        public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
        {
            // Events other than dialog closing are ignored, so nothing is saved while the dialog
            // stays open.
            if (JEWTDialog.isDialogClosingEvent(evt))
            {
                try
                {
                    if (m_MethodBindingPropertyEditorPanel.getSelectedExtension() instanceof HvActionPropertyEditorExtension)
                    {

                    // Called first so that validation of the edit panel can throw a veto before
                    // anything is saved or added to the page definition.
                    m_MethodBindingPropertyEditorPanel.getValue();
                    HvActionPropertyEditorExtension ame =
                       (HvActionPropertyEditorExtension)m_MethodBindingPropertyEditorPanel.getSelectedExtension();
                   ControlBinding ctrl = ame.getControlBinding();
                   ControlBinding ctrlAction = ame.getActionBinding();
                   JUDTActionEditor editor = ame.getEditor();
                   editor.saveToDef();
                   // Only a binding built by createActionBinding is marked as a new instance, so
                   // existing bindings are not added twice.
                   if (ctrlAction.isNewInstance())
                   {
                     ctrl.getBindingContainer().addControlBinding(ctrlAction);
                   }

                      setAsText(m_MethodBindingPropertyEditorPanel.getValue());
                    }
                    else
                    {
                    setAsText(m_MethodBindingPropertyEditorPanel.getValue());
                    }
                }
                catch (PropertyVetoException e)
                {
                    // The error is shown to the user, and the veto is rethrown against the closing
                    // event so that the dialog close is refused.
                    MessageDialog.error(this, e.getMessage(), "Error Setting Binding", null);
                    throw new PropertyVetoException(e.getMessage(), evt);
                }
            }
        }

        private final MethodBindingPropertyEditorPanel m_MethodBindingPropertyEditorPanel;
    }
}
