/*
 * Creates and edits a tree binding for a search operation in the page designer. The constructors
 * turn the dropped definition into an operation and parameter pair and record whether the
 * operation is an adapter method, which is how the code tells the EJB case. displayBindingUI opens
 * the search editor inside a page-definition transaction and commits or cancels from the dialog
 * result. Column model providers are built lazily from the operation's result structure under a
 * read lock and cached until a different structure is set. createMethodIteratorBinding builds a
 * method iterator over the same operation's result for the adapter-method case.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.binding.CreateContext;
import oracle.adfdt.model.binding.DefaultBindingFactory;
import oracle.adfdt.model.binding.Factory;
import oracle.adfdt.model.datacontrols.AdapterMethodOperationDefinition;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.MethodIteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.util.JSR227Util;
import oracle.adfdt.transaction.FetchingTask;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ADFBaseProvider;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditorFactory;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.SearchEditor;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTObjectEditor;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.OperationDefinition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Ide;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model Provider class for Search
 */
public class SearchModelProvider extends DvtBaseProvider {
    /**
     * A parameter drop hands the parent operation to the superclass, so the provider always stands
     * on the operation. For an operation drop, the first declared parameter is taken, and an
     * operation with no parameters makes iterator().next() throw NoSuchElementException. Any other
     * definition leaves both fields null, and _isEJB becomes false.
     */
    public SearchModelProvider(ADFDesignTimeContext dtContext, DataControl judtDataControl,
                               NamedDefinition dataControlDefinition) {
        super(dtContext, judtDataControl, dataControlDefinition
                instanceof ParameterDefinition ? (NamedDefinition)dataControlDefinition.getDefinitionParent() :
                dataControlDefinition);
        if (dataControlDefinition instanceof ParameterDefinition) {
            _parameterDefinition = (ParameterDefinition)dataControlDefinition;
            _operationDefinition = (OperationDefinition)_parameterDefinition.getDefinitionParent();
        } else if (dataControlDefinition instanceof OperationDefinition) {
            _operationDefinition = (OperationDefinition)dataControlDefinition;
            _parameterDefinition = (ParameterDefinition)_operationDefinition.getOperationParameters().iterator().next();
        }
        setIsEJB();       
    }


    /**
     * Same resolution of operation and parameter as the first constructor; the extra control value
     * is passed on to the superclass so an existing binding can be edited.
     */
    public SearchModelProvider(ADFDesignTimeContext dtContext, DataControl judtDataControl,
                               NamedDefinition dataControlDefinition, CtrlValue _ctrlValue) {
        super(dtContext, judtDataControl, dataControlDefinition
                instanceof ParameterDefinition ? (NamedDefinition)dataControlDefinition.getDefinitionParent() :
                dataControlDefinition, _ctrlValue);
        if (dataControlDefinition instanceof ParameterDefinition) {
            _parameterDefinition = (ParameterDefinition)dataControlDefinition;
            _operationDefinition = (OperationDefinition)_parameterDefinition.getDefinitionParent();
        } else if (dataControlDefinition instanceof OperationDefinition) {
            _operationDefinition = (OperationDefinition)dataControlDefinition;
            _parameterDefinition = (ParameterDefinition)_operationDefinition.getOperationParameters().iterator().next();
        }
        setIsEJB();       
    }
    
    
    /**
     * Must run after _operationDefinition is set, because the flag is read later by
     * getStructureDefinition to choose where the result structure comes from.
     */
    private void setIsEJB() {
        if(_operationDefinition instanceof AdapterMethodOperationDefinition){//if EJB
            _isEJB= true; 
                  } else {  
               _isEJB= false;
        }
    }
    
    @Override
    protected int getBindingType() {
        return DvtEditor.BINDING_TYPE_SEARCH;
    }
    
    protected BindingInfo getCtrlBindingInfo(){
            return DefaultBindingFactory.TREE;
    }
    
    protected String getModelKeyName(){
        return "treeModel";
    }
    
    
    /**
     * Left empty so that no element properties are prepared for a search binding.
     */
    @Override
    protected void prepareElementProperties(ADFDesignTimeContext dtContext,
                                            CreationContext creationContext,
                                            ModelProvider modelProvider, Node insertionSubtreeRoot,
                                            Element root, Map properties, HashMap hElementProperties) {
    }
    
    
    @Override
    protected BindingUiContext createBindingUiContext(ADFDesignTimeContext dtContext,
                                                      CreationContext creationContext,
                                                      ModelProvider modelProvider,
                                                      Node insertionSubtreeRoot, Element root,
                                                      Map properties) {
        BindingUiContext hBindingUiContext =
        super.createBindingUiContext(dtContext, creationContext, modelProvider, insertionSubtreeRoot,
                                     root, properties);
        // Each argument is stored only when non-null, so the editor must treat a missing key as
        // absent rather than expect a null value.
        if (modelProvider != null) {
            hBindingUiContext.put("Model_Provider", modelProvider);
        }
        if (creationContext != null) {
            hBindingUiContext.put("Creation Context", creationContext);
        }
        if (insertionSubtreeRoot != null) {
            hBindingUiContext.put("InsertionSubtreeRoot", insertionSubtreeRoot);
        }
        if (properties != null) {
            hBindingUiContext.put("Properties", properties);
        }
        return hBindingUiContext;
    }
    
    /**
     * The page definition is found or created before the task runs, so its transaction manager
     * exists for the editor work.
     */
    @Override
    public void displayBindingUI(final BindingUiContext hBindingUIContext) {
        ADFDesignTimeContext dtContext =
            (ADFDesignTimeContext)hBindingUIContext.get("ADFDesignTimeContext");
        PageDefinition pageDefinition = dtContext.findOrCreatePageDefinition();

        Task populateBinding = new Task() {
            public void run() {
                // OK in the dialog commits the SearchEditor, and any other result cancels the
                // creation. The cast relies on createBindingEditor returning a SearchEditor.
                JUDTObjectEditor editor = createBindingEditor(hBindingUIContext);
                boolean ok =
                    editor.showEditorInDialog(Ide.getMainWindow(), DvtBindingResources.getResource("SEARCH_CREATE_PANEL_TITLE"));
                if (!ok){
                    ADFBindingUtils.cancelCreateOrBind();
                }else{
                    ((SearchEditor)editor).commit();
                }
            }
        };
        try {
            pageDefinition.getTransactionManager().runTaskUnderTransaction("populate dvt binding", populateBinding);
        } catch (CancelCreationException e1) {   
            // A cancellation is rethrown unchanged so the caller of displayBindingUI sees that
            // creation was cancelled.
            throw e1;
        }
    
    }
    
    
    
    public JUDTObjectEditor createBindingEditor(BindingUiContext hBindingUIContext) {
        // The factory chooses the editor from the context contents, and the cast makes a
        // non-search editor fail here with a ClassCastException.
        JUDTObjectEditor bindingEditor = DvtEditorFactory.getInstance().getEditorForBinding(hBindingUIContext);
        SearchEditor hierEditor = (SearchEditor)bindingEditor;
        hierEditor.setBindingUiContext(hBindingUIContext);
        return bindingEditor;
    }
    
    /**
     * Result structure used for the columns; null means it is derived from the operation on
     * demand.
     */
    private StructureDefinition _sd = null;    
    public void setStructureDefinition(StructureDefinition sd)
    {
        // Only a different structure clears the cached column providers; setting the same instance
        // keeps them.
        if (_sd != sd)
          _nodeModelProviders = null;
        _sd = sd;
    }
    
    public OperationDefinition getOperationDefinition() {
        return _operationDefinition;
    }

    public ParameterDefinition getParameterDefinition() {
        return _parameterDefinition;
    }
    
    
    /**
     * Returns a fresh ArrayList holding the cached providers, so callers can change the list
     * without touching the cache.
     */
    public Collection<ADFColumnModelProvider> getUninitializedColumnModelBindings() {

        ArrayList<ADFColumnModelProvider> ret = new ArrayList<ADFColumnModelProvider>();

        ret.addAll(getColumnModelBindings());

        return ret;
    }    

    
    /**
     * Cache of column providers; null means not yet built or cleared by setStructureDefinition.
     */
    private List<ADFColumnModelProvider> _nodeModelProviders;
    
    public Collection<ADFColumnModelProvider> getColumnModelBindings() {    
        // The cache is built on the first call only, and later calls return the same list until
        // setStructureDefinition changes the structure.
        if(_nodeModelProviders == null) {  
            final PageDefinition container = getDTBaseBindingContainer();
            Task getColumnDataTask = new Task() {
                    public void run() { 
                        DefinitionContainer attrs = null;
                        // Attribute source, in order: an explicitly set structure; else, for an
                        // adapter method, the structure of its return type; else the structure of
                        // the accessor two levels above the operation. The last path casts the
                        // grandparent to AccessorDefinition and fails if it is something else.
                        if (_sd == null) {
                        if(_operationDefinition instanceof AdapterMethodOperationDefinition){//if EJB                     
                      MethodReturnDef returnDef = (MethodReturnDef)((AdapterMethodOperationDefinition)_operationDefinition).getOperationReturnType();   
                      attrs = returnDef.getStructure().getAttributeDefinitions();
                  } else { 
                            NamedDefinition parent1 = (NamedDefinition)_operationDefinition.getDefinitionParent();
                            AccessorDefinition parent2 = (AccessorDefinition)parent1.getDefinitionParent();
                      attrs = parent2.getStructure().getAttributeDefinitions();
                  }   
                        }else {
                            attrs = _sd.getAttributeDefinitions();
                        }    
                _nodeModelProviders = _initializeColumnData(attrs, null);
            }
        };
    
        // Run under the page definition's read lock so the definitions are read consistently while
        // the cache is filled.
        container.getTransactionManager().runTaskUnderReadLock(getColumnDataTask);
        }
            
        return _nodeModelProviders;    
    }          
    
   
    /**
   * Returns the column model providers for the visible, non-summary attributes
   */
    private List<ADFColumnModelProvider> _initializeColumnData(final DefinitionContainer attrs, final AccessorDefinition rootOfStructuredAttribute) {
      // Runs through fetchUnderReadLock so the list is built and returned under the read lock. A
      // null attribute container yields an empty list.
      final PageDefinition container = getDTBaseBindingContainer();
      final ADFBaseProvider thisModelProvider = this;
      
      FetchingTask getColumnDataTask = new FetchingTask() {
          public Object run() { 
              if (attrs == null) {
                  return Collections.EMPTY_LIST;
                }
                // Every column gets the same prefix, a property expression built from "bindings"
                // and this control's id, so column expressions resolve against this binding.
                String tableBindingPrefix = JSFExpressionUtils.createPropertyExpression("bindings", 
                                                                                        getCtrlObject().getId());
              List<ADFColumnModelProvider> columns = new ArrayList<ADFColumnModelProvider>();
             
                for (Iterator iter = attrs.iterator(); iter.hasNext(); ) {
                  AttributeDefinition attrDef = (AttributeDefinition)iter.next();
                    String formTypeText = JSR227Util.getFormTypeProperty(attrDef);
                    // Attributes whose form type is "Summary" or that are not visible get no
                    // column. For example, of three attributes where one is Summary and one
                    // hidden, only one column is produced.
                    if(!"Summary".equals(formTypeText) && JSR227Util.isVisible(attrDef)) {
                      
                      // With a structured-attribute root the column is built against that
                      // accessor; otherwise against the control alone. The only call here passes
                      // null, so the second constructor is used.
                      if (rootOfStructuredAttribute != null) {
                        // creating column for attribute inside rowset
                        columns.add(
                      new ADFColumnModelProvider(thisModelProvider, attrDef, tableBindingPrefix , rootOfStructuredAttribute, (CtrlHier)getCtrlObject()));
                      continue;
                        }
                        
                        
                      columns.add(
                        new ADFColumnModelProvider(thisModelProvider, attrDef, tableBindingPrefix, (CtrlHier)getCtrlObject()));
                    }
                }         
              return columns;
            }
        };
        return (List<ADFColumnModelProvider>)container.getTransactionManager().fetchUnderReadLock(getColumnDataTask);  
    }
  
    private OperationDefinition _operationDefinition;
    private ParameterDefinition _parameterDefinition;
    /**
     * True only when the operation is an AdapterMethodOperationDefinition; it picks the structure
     * source in getStructureDefinition.
     */
    private boolean _isEJB;

    public boolean getIsEJB() {
       return _isEJB;
    }
    
    /**
     * Fills _sd from the operation on first use. Unlike setStructureDefinition, it leaves the
     * column cache as it is, since the derived structure is the same one getColumnModelBindings
     * would use.
     */
    public StructureDefinition getStructureDefinition() {
     if(_sd != null){
         return _sd;
     } else {     
        if(_isEJB){//if EJB      
            MethodReturnDef returnDef = (MethodReturnDef)((AdapterMethodOperationDefinition)_operationDefinition).getOperationReturnType();
            _sd = returnDef.getStructure();
        } else {        
            NamedDefinition parent1 = (NamedDefinition)_operationDefinition.getDefinitionParent();
            AccessorDefinition parent2; 
            parent2 = (AccessorDefinition)parent1.getDefinitionParent();
            _sd = parent2.getStructure();  
          }
      }
        return _sd;
    }
    
    
    
      //create MethodIteratorBinding
  public MethodIteratorBinding createMethodIteratorBinding(String id) {
    CreateContext ctx =
      new CreateContext(getDTApplication().getDesigntimeContext(), getDataControl(),
                        getDTBaseBindingContainer(), DefaultBindingFactory.METHOD_ITERATOR);
                        
      // The operation is cast to AdapterMethodOperationDefinition, so this is only valid in the
      // adapter-method case where getIsEJB is true.
      MethodReturnDef returnVal = (MethodReturnDef)((AdapterMethodOperationDefinition)_operationDefinition).getOperationReturnType();
      String returnName = returnVal.getStructure().getFullName();
      
    MethodIteratorBinding ib = null;
    Factory factory = Factory.getInstance();
    ib = (MethodIteratorBinding)factory.create(ctx);
    // For an operation named "find" the VO name becomes "find.result", and the bean class is the
    // full name of the return structure.
    ib.setVOName(_operationDefinition.getName() + ".result"); 
    ib.setBeanClassName(returnName);
    // A fixed range of 25 rows per fetch is set on the new iterator.
    ib.setRangeSize(25); 
    try {
      ib.setId(id);
    } catch (PropertyVetoException ex) {
    }
    
    return ib;
  }
    
}
