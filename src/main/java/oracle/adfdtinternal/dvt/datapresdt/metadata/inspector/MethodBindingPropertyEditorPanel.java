/*
 * Builds a tabbed editor for a method binding expression, with one tab for each registered
 * extension that accepts the edited element. The constructor asks the shared manager for every
 * extension and keeps those whose supportsContext returns true, along with the GUI each one
 * creates. It then shows the tab with the highest getShouldBeSelectedWeight for the current
 * expression, and lets each extension finish its GUI setup. After that, the selected tab decides
 * which extension supplies getValue and getSelectedExtension, matched by component identity.
 * Change events from extensions are passed on to this panel's own listeners as ACTION_PROPERTY.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.inspector;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.controls.JTabbedPane2;
import oracle.jdeveloper.webapp.faces.FacesMethodBindingPanel;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorExtension;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorManager;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.methodbinding.DefaultMethodBindingPropertyEditorExtension;
import oracle.jdevimpl.webapp.util.Debug;

import org.w3c.dom.Element;

public class MethodBindingPropertyEditorPanel extends JPanel
{
    /**
     * The steps must stay in this order: tabs are created first, then one is selected, then
     * guiInitialized is called, because extensions such as the hierarchy viewer ones throw
     * IllegalStateException if select runs before createGUI.
     */
    public MethodBindingPropertyEditorPanel(JDevXmlContext jdevXmlContext,
                                            Element element,
                                            String expressionString,
                                            MethodBinding methodBinding,
                                            boolean isAction)
    {
        setLayout(new BorderLayout());
        add(_jtabbedPane, BorderLayout.CENTER);
        // Get the MethodBindingPropertyEditorManager
        MethodBindingPropertyEditorManager methodBindingPropertyEditorManager =
            MethodBindingPropertyEditorManager.getMethodBindingPropertyEditorManager();
        // Obtain the array of MethodBindingPropertyEditorExtensions
        MethodBindingPropertyEditorExtension[] methodBindingPropertyEditorExtensions =
            methodBindingPropertyEditorManager.getMethodBindingPropertyEditorExtensions();
        // Loop for each MethodBindingPropertyEditorExtensions
        for (MethodBindingPropertyEditorExtension methodBindingPropertyEditorExtension : methodBindingPropertyEditorExtensions)
        {
            // Each extension is isolated, so a failure in one only logs it and leaves it without a
            // tab, while the others still load.
            try
            {
                if (methodBindingPropertyEditorExtension.supportsContext(jdevXmlContext,
                                                                         element,
                                                                         methodBinding,
                                                                         isAction))
                {
                    // The expression string lets an extension preload the current binding; the
                    // hierarchy viewer extensions look up an existing binding from it or create a
                    // new one.
                    JComponent extensionGUI =
                        methodBindingPropertyEditorExtension.createGUI(jdevXmlContext,
                                                                       element,
                                                                       expressionString,
                                                                       methodBinding);

                    String label = methodBindingPropertyEditorExtension.getLabel();
                    // The default extension's own label is replaced with a fixed tab title.
                    if ("DefaultMethodBindingPropertyEditorExtension".equals(methodBindingPropertyEditorExtension.getID()))
                      label = "Managed Bean Method";
                    _jtabbedPane.addTab(label, extensionGUI);

                    // Each extension reports changes to the shared inner listener, which refires
                    // them from this panel.
                    methodBindingPropertyEditorExtension.addPropertyChangeListener(m_InnerListeners);

                    // Elements are kept in tab order, which later decides ties in weight and the
                    // fallback choice.
                    m_ExtensionElements.add(new ExtensionElement(methodBindingPropertyEditorExtension, extensionGUI));
                }
            }
            catch (Throwable t)
            {
                Debug.getLogger().log(Level.SEVERE,
                                      "Error instantiating " + methodBindingPropertyEditorExtension.getClass().getName(),
                                      t);
            }
        }

        ExtensionElement toBeSelected = null;
        // Starting at zero means an extension is picked only when its weight is positive. Because
        // the comparison is strict, ties keep the earlier tab: weights 0, 100, 100 select the
        // second element.
        int maxSelectWeight = 0;
        // Determine the best PropetyEditorExtension
        for (ExtensionElement extensionElement : m_ExtensionElements)
        {
            try
            {
                int selectedWeight =
                    extensionElement.m_MethodBindingPropertyEditorExtension.getShouldBeSelectedWeight(expressionString);
                if (selectedWeight > maxSelectWeight)
                {
                    maxSelectWeight = selectedWeight;
                    toBeSelected = extensionElement;
                }
            }
            catch (Throwable throwable)
            {
                Debug.getLogger().log(Level.SEVERE,
                      "Error calling guiInitialized for " + extensionElement.getClass().getName(),
                      throwable);
            }
        }
        //Initalize the GUI of the Method Binding editor
        if (toBeSelected == null) toBeSelected = m_ExtensionElements.get(0);

        // If no weight beat zero, the first added element is used. An empty list makes get(0)
        // throw IndexOutOfBoundsException, so at least one extension must accept the context.
        toBeSelected.m_MethodBindingPropertyEditorExtension.select(expressionString);
        _jtabbedPane.setSelectedComponent(toBeSelected.m_ExtensionGUI);

        // Runs after the selection so that every extension sees its GUI already placed in the
        // tabs.
        for (ExtensionElement extensionElement : m_ExtensionElements)
        {
            try
            {
                extensionElement.m_MethodBindingPropertyEditorExtension.guiInitialized();
            }
            catch (Throwable t)
            {
                Debug.getLogger().log(Level.SEVERE,
                                      "Error calling guiInitialized for " + extensionElement.getClass().getName(),
                                      t);
            }

        }
    }

    /**
     * Listeners registered here receive the ACTION_PROPERTY events forwarded by the inner
     * listener.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        m_PropertyChangeSupport.addPropertyChangeListener(listener);

    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        m_PropertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Returns the value of the extension whose GUI is the selected tab. A veto from it is rethrown
     * so the caller can refuse to close, other errors are logged and the search continues, and ""
     * is returned when no element matches.
     */
    public String getValue() throws PropertyVetoException
    {
        for (ExtensionElement extensionElement : m_ExtensionElements)
        {
            try
            {
                if (extensionElement.m_ExtensionGUI == _jtabbedPane.getSelectedComponent())
                    return extensionElement.m_MethodBindingPropertyEditorExtension.getValue();
            }
            catch (PropertyVetoException e)
            {
                throw e;
            }
            catch (Throwable t)
            {
                Debug.getLogger().log(Level.SEVERE,
                                      "Error calling isSelected or getValue for " +
                                      extensionElement.getClass().getName(),
                                      t);
            }
        }

        return "";
    }

    /**
     * Matches by component identity in the same way as getValue, and returns null when no kept
     * element owns the selected tab.
     */
    public MethodBindingPropertyEditorExtension getSelectedExtension()
    {
        for (ExtensionElement extensionElement : m_ExtensionElements)
        {
            if (extensionElement.m_ExtensionGUI == _jtabbedPane.getSelectedComponent())
                return extensionElement.m_MethodBindingPropertyEditorExtension;
        }
        return null;
    }

    /**
     * Assumes the default extension accepted the context; otherwise the lookup returns null and
     * the dereference fails.
     */
    public FacesMethodBindingPanel getEmbeddedFacesMethodBindingPanel()
    {
        ExtensionElement extensionElement =
            getExtensionElementByID("DefaultMethodBindingPropertyEditorExtension");
        return ((DefaultMethodBindingPropertyEditorExtension)extensionElement.m_MethodBindingPropertyEditorExtension).getEmbeddedFacesMethodBindingPanel();
    }

    /**
     * Pairs an extension with the component it created, so a selected tab can be traced back to
     * its extension.
     */
    private final class ExtensionElement
    {
        public ExtensionElement(MethodBindingPropertyEditorExtension methodBindingPropertyEditorExtension,
                                JComponent extensionGUI)
        {
            m_MethodBindingPropertyEditorExtension = methodBindingPropertyEditorExtension;
            m_ExtensionGUI = extensionGUI;
        }

        public final MethodBindingPropertyEditorExtension m_MethodBindingPropertyEditorExtension;
        public final JComponent m_ExtensionGUI;
    }

    /**
     * Turns both item selections and extension property changes into one ACTION_PROPERTY event.
     * Old value 0 and new value 1 always differ, so PropertyChangeSupport never suppresses it.
     */
    private final class InnerListeners implements ItemListener, PropertyChangeListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            // A bit test against SELECTED ignores deselection events, so only a newly selected
            // item triggers a refire.
            if ((e.getStateChange() & ItemEvent.SELECTED) != 0)
                m_PropertyChangeSupport.firePropertyChange(ACTION_PROPERTY, new Integer(0), new Integer(1));
        }

        public void propertyChange(PropertyChangeEvent evt)
        {
                m_PropertyChangeSupport.firePropertyChange(ACTION_PROPERTY, new Integer(0), new Integer(1));
        }
    }

    /**
     * Returns the ExtensionElement given its ID or null if not found.
     *
     * @param id
     *            the ID of the extension to return
     * @return the ExtensionElement given its ID or null if not found.
     */
    private ExtensionElement getExtensionElementByID(Object id)
    {
        for (ExtensionElement extensionElement : m_ExtensionElements)
        {
            try
            {
                // Calling equals on the given id means the argument must not be null; an extension
                // whose getID throws is logged and skipped.
                if (id.equals(extensionElement.m_MethodBindingPropertyEditorExtension.getID()))
                    return extensionElement;
            }
            catch (Throwable t)
            {
                Debug.getLogger().log(Level.SEVERE,
                                      "Error calling guiInitialized for " +
                                      extensionElement.getClass().getName(),
                                      t);
            }
        }
        return null;
    }

    public static final String ACTION_PROPERTY = "ACTION_PROPERTY";
    /**
     * Filled only in the constructor, in the order the manager returned the extensions that
     * accepted the context.
     */
    private final ArrayList<ExtensionElement> m_ExtensionElements =
        new ArrayList<ExtensionElement>();
    private final InnerListeners m_InnerListeners = new InnerListeners();
    private final PropertyChangeSupport m_PropertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Each tab holds one extension's GUI; the selected component identifies the active extension.
     */
    private final JTabbedPane2 _jtabbedPane = new JTabbedPane2();

}
