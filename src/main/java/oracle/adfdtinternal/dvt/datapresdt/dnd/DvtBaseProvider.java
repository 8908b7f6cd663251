package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.GraphBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class implementation of ModelProvider. Extends the DvtCoreProvider
 * base class. Sets the component's value attribute to the binding's value
 * expression and launches the Dvt binding UI.
 */
public abstract class DvtBaseProvider extends DvtCoreProvider {

    public DvtBaseProvider(ADFDesignTimeContext dtContext,
              DataControl judtDataControl,
              NamedDefinition dataControlDefinition)
    {
        // No control value is passed on this path.
        this(dtContext, judtDataControl, dataControlDefinition, null);
    }

    public DvtBaseProvider(ADFDesignTimeContext dtContext,
            DataControl judtDataControl,
            NamedDefinition dataControlDefinition,
            CtrlValue ctrlValue)
    {
        super(dtContext, judtDataControl, dataControlDefinition, ctrlValue);
    }

    /**
     * Initialize the bindings environment and register the Dvt binding
     * factory and binding library.
     * @param dtContext the designtime context.
     */
    @Override
    public void initializeBindingEnvironment(ADFDesignTimeContext dtContext)
    {
        // The superclass environment is initialized first; the Dvt binding factory and library are
        // registered after it.
        super.initializeBindingEnvironment(dtContext);
        DvtBindingUtils.registerBindingFactory(dtContext);
        DvtBindingUtils.addBindingLibrary(dtContext);
    }

    /**
     * Check whether this provider can be used; the control object must
     * have a custom dialog.
     * @param definition The definition to check
     * @return true if the control object has a custom dialog
     */
    protected boolean validate(NamedDefinition definition) {
        // Without a custom dialog there is no binding UI to show, so the drop is skipped.
        if (!getCtrlObject().hasCustomDialog()) {
            return false;
        }

        return true;
    }

    /**
     * Sets up the elements for a CDF query. Does nothing by default.
     */
    protected void setupCDFElements(NamedDefinition dataControlDefinition) {

    }

    /**
   * Entry point into the graph behavior for setting binding info and launching
   * UI.
     * @param dtContext
     * @param creationContext
     * @param modelProvider
     * @param insertionSubtreeRoot
     * @param root
     * @param properties
   */
    public void populateBinding(
           ADFDesignTimeContext dtContext,
           CreationContext creationContext,
           ModelProvider modelProvider,
           Node insertionSubtreeRoot,
           Element root,
           Map properties) {
        // Stop if this provider can't be used
        if (!validate(this.getDefinition())) {
            return;
        }
        // For a CDF query, set up the CDF elements and apply the element
        // properties without launching the binding UI
        if (CubicEdgeGenerationUtils.isCDFQuery(getDefinition().getProperty("isCDFQuery"))) {
            // The CDF path never opens the binding editor; only the element properties are
            // applied.
            setupCDFElements(m_dataControlDefinition);

            applyElementProperties(dtContext,
               creationContext,
               modelProvider,
               insertionSubtreeRoot,
               root,
               properties);

            return;
        }
    // Get the binding/ui context
        BindingUiContext hBindingUIContext =
            createBindingUiContext(dtContext,
                                   creationContext,
                                   modelProvider,
                                   insertionSubtreeRoot,
                                   root,
                                   properties);

        // Check to see if this is a mixed frequency graph. If it is have the
        // binding ui open with the mixed frequency page directly
        if (GraphBindingUtils.isMixedFrequencyGraph(root)) {
            // Binding type 3 makes the binding UI open directly on the mixed frequency page.
            hBindingUIContext.setBindingType(DvtEditor.BINDING_TYPE_MIXED_FREQ);
        }

        displayBindingUI(hBindingUIContext);

        //apply element properties to the element
        applyElementProperties(dtContext,
                   creationContext,
                   modelProvider,
                   insertionSubtreeRoot,
                   root,
                   properties);

    }

    /**
   * Collects the properties for the given component. Subclasses override this
   * and add properties to the hElementProperties map with the property name
   * and its value. E.g. hElementProperties.put("showGridBox", "true");
     * @param dtContext
     * @param creationContext
     * @param modelProvider
     * @param insertionSubtreeRoot
     * @param root
     * @param properties
     * @param hElementProperties
   */
    protected void prepareElementProperties(ADFDesignTimeContext dtContext,
                                            CreationContext creationContext,
                                            ModelProvider modelProvider,
                                            Node insertionSubtreeRoot,
                                            Element root,
                                            Map properties,
                                            HashMap hElementProperties) {

        // The value attribute is set only when a binding expression exists; subclasses add their
        // own entries to the same map.
        String strBindingExpr = getValueExpression();
        if (strBindingExpr != null)
            hElementProperties.put("value", strBindingExpr);
    }

    /**
   * Applies the properties to the component
     * @param dtContext
     * @param creationContext
     * @param modelProvider
     * @param insertionSubtreeRoot
     * @param root
     * @param properties
   */
    protected void applyElementProperties(ADFDesignTimeContext dtContext,
                                          CreationContext creationContext,
                                          ModelProvider modelProvider,
                                          Node insertionSubtreeRoot,
                                          Element root,
                                          Map properties) {
        HashMap hElementProperties = new HashMap();
        // Prepare the properties
        prepareElementProperties(dtContext,
                               creationContext,
                               modelProvider,
                               insertionSubtreeRoot,
                               root,
                               properties,
                               hElementProperties);

        // Return if there are no properties
        if (0 == hElementProperties.size())
            return;

        // Apply the properties
        Object propertyKey;
        Object propertyValue;
        for (Iterator iterPropertyKeys = hElementProperties.keySet().iterator();
             iterPropertyKeys.hasNext(); ) {
            // Get the next property key
            propertyKey = iterPropertyKeys.next();

            // Get the property value
            propertyValue = hElementProperties.get(propertyKey);

            // Set the attribute on the root element
            if (null != propertyKey && null != propertyValue)
                root.setAttributeNS(null,
                                    propertyKey.toString(),
                                    propertyValue.toString());
        }

        // The map is local, so clearing it only drops the references.
        hElementProperties.clear();
    }

    /**
     * Creates the binding ui context
     *
     * @param dtContext
     * @param creationContext
     * @param modelProvider
     * @param insertionSubtreeRoot
     * @param root
     * @param properties
     * @return ui context for binding ui
     */
    protected BindingUiContext createBindingUiContext(
                                                      final ADFDesignTimeContext dtContext,
                                                      final CreationContext creationContext,
                                                      final ModelProvider modelProvider,
                                                      Node insertionSubtreeRoot,
                                                      Element root,
                                                      Map properties) {
        // Create the binding ui context and add to it the
        // properties which are common to all dvt binding/ui contexts
        final BindingUiContext hBindingUiContext =
            BindingUiContext.createBindingUiContext(dtContext,
                                                    getCtrlObject(),
                                                    DvtEditor.INVOKE_MODE_DND_NEW,
                                                    getBindingType());

        // Put the attribute to the root node in the binding ui context
        if (root != null)
            hBindingUiContext.put("RootNode", root);

        // Retrieve the quick layout
        String quickLayout = getQuickStartLayout();

        // Set it on the binding ui context if it is not empty
        if (quickLayout != null && quickLayout.length() > 0) {
            hBindingUiContext.setQuickStartLayout(quickLayout);
        }

        return hBindingUiContext;
    }

    /**
     * Launch the binding ui with the hBindingUIContext
     * @param hBindingUIContext binding ui context to use
     */
    protected void displayBindingUI(final BindingUiContext hBindingUIContext) {
        // The design time context must have been put in the UI context under
        // "ADFDesignTimeContext"; a missing entry fails on the next line.
        ADFDesignTimeContext dtContext = (ADFDesignTimeContext)hBindingUIContext.get("ADFDesignTimeContext");
        PageDefinition pageDefinition = dtContext.findOrCreatePageDefinition();
        // The editor runs as a task under the page definition's transaction; a false result
        // cancels the whole create or bind.
        Task populateBinding = new Task() {
           public void run() {
               boolean ok = DvtBindingUtils.launchBindingEditor(hBindingUIContext);
               if (!ok) { 
                   ADFBindingUtils.cancelCreateOrBind(); 
               }
           }
      };
      pageDefinition.getTransactionManager().runTaskUnderTransaction("populate dvt binding", populateBinding);
    }

    /**
     * Get the binding type associated with the model provider
     * @return binding type
     */
    protected abstract int getBindingType();

    /**
     * Override to return the quick binding layout to set on the binding
     * ui context. Returns null by default.
     * @return quick binding layout
     */
    protected String getQuickStartLayout() {
        // No quick start layout by default, so none is set on the UI context.
        return null;
    }
}
