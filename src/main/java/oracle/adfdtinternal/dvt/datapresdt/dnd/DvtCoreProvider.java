package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.beans.PropertyVetoException;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.binding.CreateContext;
import oracle.adfdt.model.binding.Factory;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.view.common.binding.provider.ADFBaseProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingGenerator;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.binding.meta.NamedDefinition;

/**
 * Core of the Dvt model providers. Holds the data control and the definition that was
 * dropped, and the control binding made for them: either the one passed in (rebinding) or
 * one created on first use from the subclass's binding info, with an iterator over the
 * definition, in the page definition of the design time context.
 */
public abstract class DvtCoreProvider extends ADFBaseProvider {

    /**
     * ctrlValue is null for a new drop, and the control binding is then made on the first
     * getCtrlObject call; a non-null one is used as is.
     */
    public DvtCoreProvider(ADFDesignTimeContext dtContext,
                           DataControl judtDataControl,
                           NamedDefinition dataControlDefinition,
                           CtrlValue ctrlValue)
    {
        m_dtContext = dtContext;
        m_dataControl = judtDataControl;
        m_dataControlDefinition = dataControlDefinition;
        m_ctrlValue = ctrlValue;
    }

    /**
     * Prepares the design time context before bindings are created in it. Called once, before
     * the control object is first created. Subclasses register their binding factories here.
     * @param dtContext the designtime context.
     */
    public void initializeBindingEnvironment(ADFDesignTimeContext dtContext)
    {
        // Records the call so getCtrlObject does not repeat it; an override that does not call
        // this one is called again on each getCtrlObject while no control binding exists.
        m_bEnvironmentInitialized = true;
    }

    /**
     * @return the control binding, created on first use from the definition.
     */
    public CtrlValue getCtrlObject()
    {
        if (m_ctrlValue == null)
        {
            // The environment is prepared before createCtrlObject, since subclasses register their
            // binding factories there.
            if (!m_bEnvironmentInitialized)
                initializeBindingEnvironment(m_dtContext);
            // Goes through getDefinition rather than the field, so a subclass override of
            // getDefinition decides what gets bound. If this returns null, the next call tries
            // again.
            m_ctrlValue = createCtrlObject(getDefinition());
        }
        return m_ctrlValue;
    }

    /**
     * Creates the control binding for the definition: an iterator binding over it and a
     * control binding of getCtrlBindingInfo() that reads through that iterator.
     */
    protected CtrlValue createCtrlObject(NamedDefinition dataControlDefinition)
    {
        // The iterator binding is made first because the control binding records its id.
        IteratorBinding iterBinding = ADFBindingGenerator.createIteratorBinding(getDTApplication(),
                                                                               getDTBaseBindingContainer(),
                                                                               getDataControl(),
                                                                               dataControlDefinition);
        return (CtrlValue)createControlBinding(dataControlDefinition, getCtrlBindingInfo(), iterBinding);
    }

    /**
     * Creates a control binding of the given kind in the page definition, with an id made
     * unique from the definition's name, reading through the iterator binding.
     */
    public ControlBinding createControlBinding(NamedDefinition dataControlDefinition,
                                               BindingInfo bindingInfo,
                                               IteratorBinding iterBinding)
    {
        PageDefinition pageDefinition = getDTBaseBindingContainer();
        ControlBinding controlBinding = (ControlBinding)Factory.getInstance().create(
            new CreateContext(getDTApplication().getDesigntimeContext(), getDataControl(),
                              pageDefinition, bindingInfo));
        // Without an iterator binding no IterBinding attribute is written.
        if (iterBinding != null)
            controlBinding.setAttribute("IterBinding", iterBinding.getId());

        // A null definition gives ids built from "binding".
        String strId = dataControlDefinition != null ? dataControlDefinition.getName() : "binding";
        String strUniqueId = strId;
        // The first free id among name, name1, name2 and so on: with Emp and Emp1 taken, the
        // binding gets Emp2.
        for (int nIndex = 1; pageDefinition.isBindingIdTaken(strUniqueId); nIndex++)
            strUniqueId = strId + nIndex;
        try
        {
            controlBinding.setId(strUniqueId);
        }
        catch (PropertyVetoException e)
        {
            // The factory's own id is kept.
        }
        // Added to the page definition only after its id is chosen.
        pageDefinition.addControlBinding(controlBinding);
        return controlBinding;
    }

    /**
     * @return the application (DataBindings) of the design time context, created if needed.
     */
    public Application getDTApplication()
    {
        return m_dtContext.findOrCreateApplication();
    }

    /**
     * @return the page definition of the design time context, created if needed.
     */
    public PageDefinition getDTBaseBindingContainer()
    {
        return m_dtContext.findOrCreatePageDefinition();
    }

    public DataControl getDataControl()
    {
        return m_dataControl;
    }

    /**
     * @return the definition that was dropped.
     */
    public NamedDefinition getDefinition()
    {
        return m_dataControlDefinition;
    }

    /**
     * @return the EL expression of the control's model, e.g. #{bindings.Emp1.graphModel}.
     */
    public String getValueExpression()
    {
        // Goes through getCtrlObject, so asking for the expression creates the control binding and
        // its iterator when none exists yet.
        return JSFExpressionUtils.createBaseExpression(getCtrlObject().getId(), getModelKeyName());
    }

    /**
     * @return the name of the model property of the control binding the component reads.
     */
    protected abstract String getModelKeyName();

    /**
     * @return the kind of control binding to create.
     */
    protected abstract BindingInfo getCtrlBindingInfo();

    protected ADFDesignTimeContext m_dtContext;
    protected DataControl m_dataControl;
    protected NamedDefinition m_dataControlDefinition;
    protected CtrlValue m_ctrlValue;
    private boolean m_bEnvironmentInitialized = false;
}
