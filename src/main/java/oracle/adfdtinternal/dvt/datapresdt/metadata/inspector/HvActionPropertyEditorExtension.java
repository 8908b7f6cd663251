package oracle.adfdtinternal.dvt.datapresdt.metadata.inspector;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.model.ide.objects.bindpanels.ActionBindingPanel;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTActionEditor;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorExtension;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base for extensions that bind a hierarchy viewer action to an ADF action binding. Subclasses
 * give the binding element name through getBindingName. State is kept per context in these fields,
 * and createGUI may run only once per instance.
 */
public abstract class HvActionPropertyEditorExtension extends MethodBindingPropertyEditorExtension
{
    public static final String ID = "ActionMethodBindingPropertyEditorExtension";

  protected ControlBinding _hvBinding =  null;
  protected ControlBinding _actionBinding =  null;
  protected JUDTActionEditor _editor =  null;
  protected Element  _targetHvElement;
  protected JDevXmlContext _jdevXmlContext = null;
  protected String _oldValue;


  public ControlBinding getControlBinding()
  {
    return  _hvBinding;
  }

  public ControlBinding getActionBinding()
  {
    return  _actionBinding;
  }

    /**
     * Returns the ID of this property editor extension.
     * The ID must be unique among all the <code>MethodBindingPropertyEditorExtension</code>.
     *
     * @return the ID of this property editor extension.
     */
    public  abstract Object getID();

  protected abstract String getBindingName();

  /**
   * Resets the per context state. The editor is kept, so createGUI still cannot be called again.
   */
  protected void clearState()
  {
    _hvBinding =  null;
    _actionBinding =  null;
    _targetHvElement =  null;
    _jdevXmlContext =  null;
    }

    /**
     * Indicates if this property editor extension supports the specified
     * JSF element, MethodBiding, and the fact if the MethodBinding is
     * used by an action.
     *
     * @param jdevXmlContext the JDevXmlContext of the area of the element being edited
     * @param element the element being edited
     * @param methodBinding the MethodBinding corresponding to the method being edited
     * @param isAction a flag indicating if the MethodBinding corresponds to an action
     * @return true if this MethodBindingPropertyEditorExtension supports the specified element,
     *         MethodBinding and action flag.
     */
    public boolean supportsContext(JDevXmlContext jdevXmlContext,
                                   Element element,
                                   MethodBinding methodBinding,
                                   boolean isAction)
    {
      clearState();
      boolean  supportsContext =  false;
      _targetHvElement = null;
      // Only hierarchyViewer elements and their node children are supported; for a node the parent
      // is taken as the target viewer.
      if ("http://xmlns.oracle.com/dss/adf/faces".equals(element.getNamespaceURI()))
      {
        if ("hierarchyViewer".equals(element.getLocalName()))
          _targetHvElement = element;
        else if ("node".equals(element.getLocalName()))
          _targetHvElement = (Element)element.getParentNode();
        // Any other element in this namespace is rejected.
        if (_targetHvElement == null)
          return false;
        BindingReference bindingReference =
            ADFReferenceUtils.getRankingBindingReference(jdevXmlContext,
                                                          _targetHvElement);

        // With no binding on the viewer there is nowhere to add an action binding, so the
        // extension declines.
        _hvBinding = bindingReference != null ? (ControlBinding)bindingReference.getBinding() : null;
        if (_hvBinding == null)
          return false;
        _jdevXmlContext = jdevXmlContext;
        return true;

      }
      return  supportsContext;
    }

  /**
     * Returns a <code>String</code> to display in the selection section of the panel. It should
     * typically indicate how this <code>MethodBindingPropertyEditorExtension</code> edits the method binding.
     *
     * @return a <code>String</code> to display in the selection section of the panel.
     */
    public abstract String getLabel();

    /**
     * Creates and returns the JComponent representing this PropertyEditorExtension.
     *
     * @param jdevXmlContext the JDevXmlContext of the area of the element being edited
     * @param element the element being edited
     * @param expressionString the value in the specified element
     * @return the JComponent representing the GUI of this MethodBindingPropertyEditorExtension
     */
    public JComponent createGUI(JDevXmlContext jdevXmlContext,
                                Element element,
                                String expressionString,
                                MethodBinding methodBinding)
    {
      // A second call would replace the editor that the panel and dialog already hold.
      if (_editor != null)
        throw new IllegalStateException("createGUI called multiple times");
      // An action binding the expression already names is reused; otherwise a new one is created.
      _actionBinding = findExistingActionBinding(expressionString);
      if (_actionBinding == null)
        _actionBinding =  createActionBinding();
      if (_actionBinding == null)
        return  null;
      _editor=  new JUDTActionEditor(_actionBinding, _actionBinding.getElement().getNodeName());
      ActionBindingPanel editPanel= (ActionBindingPanel)_editor.prepareEditor();
      editPanel.setSelectedIteratorName(_actionBinding.getIterBindingName());
      // Ten pixels of padding on each side of the edit panel.
      editPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

      return editPanel;
    }


  /**
   * Builds a new element named by getBindingName in the adfm uimodel namespace, in the viewer
   * binding's document. The binding is marked as a new instance and takes the viewer's iterator;
   * it is only added to the container when the dialog closes.
   */
  protected ControlBinding createActionBinding()
  {
    final ImmutableXmlKey xmlKey =  (ImmutableXmlKey)MetadataUtils.getElementId("http://xmlns.oracle.com/adfm/uimodel", getBindingName());
    Node node = DomUtils.createNodeFromKey(_hvBinding.getDocument(), xmlKey);
    PageDefinition pd = _hvBinding.getBindingContainer();
    ControlBinding actionBinding = pd.getAppControlBindingFactory().createControlBinding((Element)node);
    actionBinding.setBindingContainer(_hvBinding.getBindingContainer());
    actionBinding.setNewInstance(true);
    actionBinding.initializeFromElement(_hvBinding.getBindingContainer().getTransactionManager(), (Element)node);
    actionBinding.setIterBindingName(_hvBinding.getIterBindingName());
    return actionBinding;
  }


    /**
     * Only checks that createGUI has been called; the listener is not registered.
     *
     * @param listener the listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
      if (_editor == null)
        throw new IllegalStateException("createGUI never called");

    }

    /**
     * Returns how this PropertyEditorExtension should be selected.
     *
     * @param expressionString the value specified in the draggable node
     * @return a weight of how this PropertyEditorExtension should be selected
     */
    public int getShouldBeSelectedWeight(String expressionString)
    {
        // Only expressions of the form "#{bindings.x.execute...}" can match; for example
        // "#{bindings.foo.execute}" scores 100 when foo is a binding of this kind.
        if (!expressionString.startsWith("#{bindings."))
        {
        return 0;
        }
        if (!expressionString.contains(".execute"))
        return 0;
      ControlBinding ctrl = findExistingActionBinding(expressionString);
      if (ctrl != null)  {
          return 100;
      }
      else  {
          return 0;
      }

    }


  /**
   * Returns the binding the expression names only when its element name equals getBindingName, so
   * the action and methodAction extensions do not claim each other's bindings. This also refreshes
   * the cached viewer binding, which can become null here.
   */
  protected ControlBinding  findExistingActionBinding(String expressionString)
  {
        String id = JSFExpressionUtils.getBindingIdFromExpression(expressionString);
        // An expression with no binding id, or a blank one, matches nothing.
        if (id == null || id.trim().length() == 0)
            return  null;
        BindingReference bindingReference =
                   ADFReferenceUtils.getRankingBindingReference(_jdevXmlContext,
                                                                _targetHvElement);

        _hvBinding = bindingReference != null ? (ControlBinding)bindingReference.getBinding() : null;
        if (_hvBinding == null)
          return null;
        Object o = _hvBinding.getBindingContainer().get(id);
        if (o instanceof ControlBinding)
        {
          ControlBinding ctrl = (ControlBinding)o;
          if (ctrl.getElement().getNodeName().equals(getBindingName()))
          return  (ControlBinding)o;
        }
      return  null;
  }


    /**
     * Called when this extension is selected.
     *
     * @param expressionString the value specified in the draggable node
     */
    public void select(String expressionString)
    {
      if (_editor == null)
        throw new IllegalStateException("createGUI never called");
      _oldValue = expressionString;
    }

    /**
     * Returns the value to be set in the draggable component.
     *
     * @return the value to be set in the draggable component
     */
    public String getValue() throws PropertyVetoException
    {
    // Validation may throw PropertyVetoException, which keeps the dialog open.
    if (_editor == null)
        throw new IllegalStateException("createGUI never called");
      _editor.validateEditPanel();

      // For example a binding with id "foo" gives "#{bindings.foo.execute}".
      return "#{bindings." + _actionBinding.getId() + ".execute}";
    }

    /**
     * This method allows implementation to perform some GUI adjustement now that
     * the GUI fully integrated with the underlying GUI. For example allows
     * JComponent to listen for property change events.
     */
    public void guiInitialized()
    {
    if (_editor == null)
        throw new IllegalStateException("createGUI never called");
    }

    public void setEnabled(boolean b)
    {
    if (_editor == null)
        throw new IllegalStateException("createGUI never called");
        _editor.getEditPanel().setEnabled(b);
    }

    public JUDTActionEditor getEditor()
    {
      return  _editor;
    }

    private final class InnerListeners implements DocumentListener
    {
      public void insertUpdate(DocumentEvent e)
      {
        fireDelayed();
      }

      public void removeUpdate(DocumentEvent e)
      {
        fireDelayed();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    }

    /**
     * Fires later on the Swing event thread, so listeners run after the document edit has
     * finished.
     */
    private void fireDelayed()
    {
      SwingUtilities.invokeLater(new Runnable()
                                 {
                                   public void run()
                                   {
                                     m_PropertyChangeSupport.firePropertyChange(ACTION_PROPERTY, new Integer(0), new Integer(1));
                                   }
                                 });
    }


    public static final String ACTION_PROPERTY = "ACTION_PROPERTY";
    private final PropertyChangeSupport m_PropertyChangeSupport = new PropertyChangeSupport(this);

}
