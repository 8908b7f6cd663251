package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.binding.DefaultBindingFactory;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.IteratorBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.util.JSR227Util;
import oracle.adfdt.transaction.FetchingTask;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ADFBaseProvider;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingGenerator;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.binding.provider.ColumnModelProvider;
import oracle.adfdt.view.rich.binding.provider.override.HierarchyChildOverride;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditorFactory;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.TVEditor;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTObjectEditor;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.binding.meta.VariableDefinition;
import oracle.ide.Ide;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** TVModelProvider manages creation of tree viewer binding.
 */
public class TVModelProvider extends DvtBaseProvider
{
    /**
     * Filled lazily by getBaseColumnModelBinding from the column providers and keyed by attribute
     * short name. setStructureDefinition does not clear it, so a map built before a structure
     * change keeps the earlier providers.
     */
    protected HashMap _attrToColumnModel = null;


    /** Store the list of node providers
     */
    private List<ADFColumnModelProvider> _nodeModelProviders;

    /** Store the structure definition
     */
    private StructureDefinition _sd;

    /**
     * Switching to a different structure drops the cached node providers so the next
     * getColumnModelBindings call rebuilds them from the new structure. Setting the same instance
     * again keeps the cache.
     */
    public void setStructureDefinition(StructureDefinition sd)
    {
        if (_sd != sd)
        {
            // We must reset node provides if a new structure is set
            _nodeModelProviders = null;
        }
        _sd = sd;
    }

    /** Get the structure definition used by this model provider
     */
    public StructureDefinition getStructureDefinition()
    {
        return _sd;
    }

    public TVModelProvider(ADFDesignTimeContext dtContext, DataControl judtDataControl,
                           NamedDefinition dataControlDefinition)
    {
        super(dtContext, judtDataControl, dataControlDefinition);
    }


    public TVModelProvider(ADFDesignTimeContext dtContext, DataControl judtDataControl,
                           NamedDefinition dataControlDefinition, CtrlValue _ctrlValue)
    {
        super(dtContext, judtDataControl, dataControlDefinition, _ctrlValue);
    }

    /**
    * Returns the selection listener expression, which makes the
    * selected row current.
    **/
    public String getSelectionListenerExpression()
    {
        return JSFExpressionUtils.createBaseExpression(getCtrlObject().getId(),
                                                       getModelKeyName() +
                                                       ".makeCurrent");
    }

    /**
    Creates a CtrlValue for the given data control
    definition (primitive atttribute or iterator attribute).
    **/
    protected CtrlValue createCtrlObject(NamedDefinition dataControlDefinition)
    {
        // create the iterator
        IteratorBinding iterBinding = ADFBindingGenerator.createIteratorBinding(getDTApplication(), getDTBaseBindingContainer(), getDataControl(), dataControlDefinition);
        // Each tree binding created here gets an iterator that fetches 25 rows per range.
        iterBinding.setRangeSize(25);
        return (CtrlValue)createControlBinding(dataControlDefinition, getCtrlBindingInfo(), iterBinding);
    }

    public CtrlHier getCtrl()
    {
        return (CtrlHier)super.getCtrlObject();
    }
    
    @Override
    protected int getBindingType()
    {
        // Binding type code for the tree viewer. The thematic map provider uses 13 for the same
        // tree binding info, so the code is what tells the two apart.
        return DvtEditor.BINDING_TYPE_HV;
    }
    
    protected BindingInfo getCtrlBindingInfo()
    {
        return DefaultBindingFactory.TREE;
    }

    protected String getModelKeyName()
    {
        return "treeModel";
    }
    
    @Override
    protected BindingUiContext createBindingUiContext(ADFDesignTimeContext dtContext, 
                                                      CreationContext creationContext, 
                                                      ModelProvider modelProvider, 
                                                      Node insertionSubtreeRoot, 
                                                      Element root, Map properties)
    {
      BindingUiContext hBindingUiContext = super.createBindingUiContext(dtContext, creationContext, modelProvider, 
                                                                        insertionSubtreeRoot, root, properties);
      if(modelProvider != null)
        hBindingUiContext.put("Model_Provider", modelProvider);
      
      if(creationContext != null)
        hBindingUiContext.put("Creation Context", creationContext);
       if(properties != null)
        hBindingUiContext.put("Properties", properties);
        
      return hBindingUiContext;
    }
    
    public void displayEditingUI(final BindingUiContext hBindingUIContext)
    {     
      // The transaction below runs on the model of this context, so the UI context must carry an
      // "XmlContext" entry or this line fails.
      XmlContext context = (XmlContext)hBindingUIContext.get("XmlContext");
      FixedNameTransactionTask task = new FixedNameTransactionTask("Create Hiearchy Viewer")
      {          
        protected void performTask(AbstractModel model) throws XmlCommitException
        {
          try {    
            JUDTObjectEditor editor = createBindingEditor(hBindingUIContext);
            boolean ok = editor.showEditorInDialog(Ide.getMainWindow(), "Create Hiearchy Viewer");
            // Closing the dialog without confirming goes through the shared cancel path. Only a
            // confirmed dialog commits the editor.
            if(!ok)
            {
              ADFBindingUtils.cancelCreateOrBind();
            }
            else{
              ((TVEditor)editor).commit();
            }
              }
         
        catch(CancelCreationException cce)
        {            
              // A cancellation raised inside the task rolls back this transaction instead of
              // reaching the caller.
              cancelTask();
        }
        }
        
      };
      task.run(context.getModel());
      
    }
    
    /** Globally registers the binding and open editor thru dialog.
     *  @return Nothing. Errors are reported thru exceptions.
     */
    @Override
    public void displayBindingUI(final BindingUiContext hBindingUIContext)
    {
      ADFDesignTimeContext dtContext = ( ADFDesignTimeContext)hBindingUIContext.get("ADFDesignTimeContext");
      // The page definition is created here if it does not exist yet, so opening the dialog can
      // add one even when creation is later cancelled.
      PageDefinition pageDefinition = dtContext.findOrCreatePageDefinition();
      Task populateBinding = new Task()
      {
        public void run()
        {
          JUDTObjectEditor editor = createBindingEditor(hBindingUIContext);
          boolean ok = editor.showEditorInDialog(Ide.getMainWindow(),
                       DvtBindingResources.getResource("HV_PANEL_TITLE"));
          
          if(!ok)
          {
            ADFBindingUtils.cancelCreateOrBind();
          } 
          else
          {
            ((TVEditor)editor).commit();
          }       
        }
      };
    
      try
      {
        // Editing and commit happen in one page definition transaction, so a cancel leaves the
        // page definition unchanged. CancelCreationException is rethrown so the caller sees the
        // cancellation.
        pageDefinition.getTransactionManager().runTaskUnderTransaction("populate dvt binding", populateBinding);
      }
      catch(CancelCreationException e)
      {
         throw e;
      }
    }
    
    
    public JUDTObjectEditor createBindingEditor(BindingUiContext hBindingUIContext) 
    {
        JUDTObjectEditor bindingEditor = DvtEditorFactory.getInstance().getEditorForBinding(hBindingUIContext);
        // The factory must return a TVEditor for this context, otherwise the cast throws
        // ClassCastException.
        TVEditor hierEditor = (TVEditor)bindingEditor;
        hierEditor.setBindingUiContext(hBindingUIContext);
        return bindingEditor;
    }
    
    /**
     * @param attrs The attributes to use to create the data model providers.
     * @param rootOfStructuredAttribute the root of a structured attribute in case the attributes are a structured view of an attribute. Can be null otherwise.
     * @return The list of models
     */
    private List<ADFColumnModelProvider> 
      _initializeColumnData(final DefinitionContainer attrs, final AccessorDefinition rootOfStructuredAttribute) {
      PageDefinition container = getDTBaseBindingContainer();
      final ADFBaseProvider thisModelProvider =  this;
      FetchingTask getColumnDataTask = new FetchingTask()
      {
        public Object run()
        {
          // early exit for a empty definition container
          if(attrs == null)
          {
            // A null container gives a shared immutable empty list, so callers must not add to the
            // result.
            return Collections.EMPTY_LIST;
          }
          String tableBindingPrefix =  JSFExpressionUtils.createPropertyExpression("bindings", getCtrlObject().getId());
          ArrayList ret = new ArrayList();                
          Iterator iter =  attrs.iterator();             
          while (iter.hasNext())                          
          { 
            AttributeDefinition attrDef = (AttributeDefinition)iter.next();
            
            String formTypeText = JSR227Util.getFormTypeProperty(attrDef);           
            // Only visible attributes whose form type is not "Summary" get a column provider.
            // Other attributes are skipped, so the result can be shorter than the container.
            if (!"Summary".equals(formTypeText) &&
                  JSR227Util.isVisible(attrDef))
            {            
              // Pass the structured attribute root only when there is one, so providers for plain
              // attributes are built without it.
              if (rootOfStructuredAttribute != null)
              {
                ret.add(new ADFColumnModelProvider(thisModelProvider, attrDef, tableBindingPrefix, rootOfStructuredAttribute, (CtrlHier)getCtrlObject()));
              }
              else
              {
                ret.add(new ADFColumnModelProvider(thisModelProvider, attrDef, tableBindingPrefix, (CtrlHier)getCtrlObject()));
              }
            }
          }
          return ret;
        }
      };
      // The whole scan runs under the page definition read lock so attribute definitions are not
      // changed while being read.
      return (List<ADFColumnModelProvider>)container.getTransactionManager().fetchUnderReadLock(getColumnDataTask);
    }
    
    /**
     Getting all CollectionModel providers
     corresponding to the column of the parent iterator
     Also create them if they do not exist yet.
     @return a collection of CollectionModelProvider objects
     **/
    public Collection<ADFColumnModelProvider> getColumnModelBindings()
    {
      // Providers are built once and cached until setStructureDefinition supplies a different
      // structure.
      if(_nodeModelProviders == null)
      {
        PageDefinition container = getDTBaseBindingContainer();        
        Task getColumnDataTask = new Task()
        {
          public void run()
          {            
            DefinitionContainer attrs;
            // With no explicit structure, the columns come from the attributes of the control's
            // iterator definition.
            if (_sd == null)
            {
              attrs = getCtrlObject().getIteratorBinding().getDefinition().getAttributeDefinitions();
            }
            else
            {
              attrs = _sd.getAttributeDefinitions();
            }
            // The nested call also takes the read lock through fetchUnderReadLock, while this task
            // already holds it.
            _nodeModelProviders = _initializeColumnData(attrs, null);
          }
        };
        container.getTransactionManager().runTaskUnderReadLock(getColumnDataTask);
      }
      return _nodeModelProviders;
    }

    /**
     Finds the CollectionModel provider for the given attribute definition
     @param varDef the attribute definition or structured attribute definition (flattening case)
     @returns the CollectionModelProvider matching the definition or null if none was found.
     **/
    public ColumnModelProvider getBaseColumnModelBinding(VariableDefinition varDef)
    {
      if(_attrToColumnModel == null)
      {
        _attrToColumnModel = new HashMap();
        Collection providers = getColumnModelBindings();
        Iterator columnIter = providers.iterator();
        while(columnIter.hasNext())
        {
          ADFColumnModelProvider cmp = (ADFColumnModelProvider)columnIter.next();
           // Keys are short names, so two attributes with the same short name from different
           // parents overwrite each other, and the last one wins.
           _attrToColumnModel.put(cmp.getAttributeDefinition().getName(), cmp);
        }
      }      
      
      ADFColumnModelProvider cmp = (ADFColumnModelProvider)_attrToColumnModel.get(varDef.getName());
      if(cmp != null)
      {
        NamedDefinition foundDef = cmp.getAttributeDefinition();
        // The short name lookup can hit a provider for an attribute of another structure.
        // Comparing full names rejects that case and returns null.
        if(foundDef.getFullName().equals(varDef.getFullName()))
        {
          return cmp;
        }                        
      }
      
      return null;
    }

    /**
     Returns a new collection holding all Column Model Providers.
     @return a collection of ColumnModelProvider objects
     **/
    public Collection<ADFColumnModelProvider> getUninitializedColumnModelBindings()
    {                           
      // This is a copy, so callers can change it without touching the cached provider list.
      final ArrayList<ADFColumnModelProvider> ret = new ArrayList<ADFColumnModelProvider>();
      ret.addAll(getColumnModelBindings());
      return  ret;
    }
    
    /**
     * Hierarchy viewer override provider inner class
     */
    static class HVHierProviderOverride implements HierarchyChildOverride 
    {
      // this extension is used in the page to set to the first child
      // replacement when replacing an hierarchy viewer

      /**
       * The namespace where the child 1st level is replaced
       **/
      public String getNamespace()
      {
          return "http://xmlns.oracle.com/dss/adf/faces";
      }
  
      /**
       * The name of the child to replace
       **/
      public String getLocalName()
      {
          return "hierarchyViewer";
      }
  
      /**
       * Create a specific descriptor for binding with the given child definition.  The definition object defines
       * what part of the model is to be bound inside this replacement.
       **/
      public HierarchyChildDescriptor createDescriptor(ADFDesignTimeContext dtContext, PageDefinition pageDefinition,
                                                       ModelProvider hostModelProvider,
                                                       VariableDefinition definition,
                                                       Element hv)
      {
          String value = hv.getAttributeNS(null, "value");
  
          String bindingId = JSFExpressionUtils.getBindingIdFromExpression(value);
          //find the control binding
          ControlBinding binding = pageDefinition.findControlBinding(bindingId);
          CtrlHier ctrlhier = null;
          // Only a tree binding can back the viewer. Any other binding, or one that is not found,
          // gives null.
          if (binding instanceof CtrlHier)
            ctrlhier = (CtrlHier)binding;
  
          if (ctrlhier == null)
            return null;
  
          //start to build the tree
          TVModelProvider tvProvider =
                  new TVModelProvider(dtContext, ctrlhier.getDataControl(),
                                      (NamedDefinition)ctrlhier.getIteratorBinding().getDefinition().getDefinitionParent(),
                                      ctrlhier);
          List<CtrlHierTypeBinding> rules = ctrlhier.getTypeBindings();
          String itorVar = hv.getAttributeNS(null, "var");
          
          // The var name is trimmed only when present. A null or empty value is passed to the
          // descriptor unchanged.
          if (itorVar != null && !"".equals(itorVar))
          {
            itorVar = itorVar.trim();
          }
                             
          //need to check whether the attribute definitions containing the attributes we are dropping in the tree are in one of the existing
          //tree binding rules.
          boolean attrInTreeBinding = false;
          CtrlHierTypeBinding ruleUsed = null;
          for (CtrlHierTypeBinding rule: rules)
          {
            // The dropped attribute's structure is taken from its parent, either directly or
            // through an accessor. It is the same for every rule and is compared against each
            // rule's view definition name.
            NamedDefinition p = (NamedDefinition)definition.getDefinitionParent();
            StructureDefinition sd = null;
            if (p instanceof StructureDefinition)
            {
              sd = (StructureDefinition)p;
            }
            if (p instanceof AccessorDefinition)
            {
              AccessorDefinition adef = (AccessorDefinition)p;
              sd = adef.getStructure();
            }
            // The first rule whose view definition matches the dropped attribute's structure is
            // used. If the parent is neither kind, a rule with a null view definition name would
            // throw here.
            if (rule.getViewDefName().equals(sd == null ? null : sd.getFullName()))
            {
              attrInTreeBinding = true;
              ruleUsed = rule;
              break;
            }

          }
          
          // the rules did not contain the attribute we are dropping, just ignore it
          if (ruleUsed == null)
          {
            return null;
          }
          
          // the rule has no attributes
          if (ruleUsed.getAttributeDefinitions().isEmpty())
          {
            return null;
          }
          
          // get the structure definition
          StructureDefinition sd = null;
          // The structure comes from the first attribute of the matching rule, so all the rule's
          // attributes are assumed to share one parent.
          NamedDefinition def = (NamedDefinition)ruleUsed.getAttributeDefinitions().iterator().next();
          if (def.getDefinitionParent() instanceof StructureDefinition)
          {
            sd = (StructureDefinition)def.getDefinitionParent();
          }
          else if (def.getDefinitionParent() instanceof AccessorDefinition)
          {
            AccessorDefinition acc =(AccessorDefinition) def.getDefinitionParent();
            sd = acc.getStructure();
          }
          
          tvProvider.setStructureDefinition(sd);
          // The provider must know the rule's structure before this lookup so that its columns
          // come from that structure and not from the iterator.
          ColumnModelProvider colProvider = tvProvider.getBaseColumnModelBinding(definition);
          if (colProvider == null)
          {
            return null;
          }
          
          //make sure the attribute is in the rules.
          String[] existingAttrNames = ruleUsed.getAttrNames();
          boolean containsDef = false;
          for (String s:existingAttrNames)
          {
            // The match ignores case, so an existing name that differs only in case is not added
            // again.
            if (s.equalsIgnoreCase(definition.getName()))
            {
              containsDef = true;break;
            }
          }
          if (!containsDef)
          {
            // The dropped attribute is appended to the end of the rule's attribute list. For
            // example, names [A, B] become [A, B, C].
            String[] newAttrNames = new String[existingAttrNames.length + 1];
            int i = 0;
            for (String s:existingAttrNames)
            {
              newAttrNames[i++] = s;
            }
            newAttrNames[existingAttrNames.length] = definition.getName();
            
            //set the new atrribute names back
            ruleUsed.setAttrNames(newAttrNames);
          }
          
          return new HierarchyChildDescriptor(itorVar, colProvider.getTableBindingPrefix(), 
                                              colProvider.getAttributeId(), colProvider.getRootAccessorId());
      }      
    }
  }
