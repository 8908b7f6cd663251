/*
 * Extends the Gantt provider with a modal binding editor and with column providers for the Gantt's
 * attributes. populateBinding builds the editor context and shows the editor inside a
 * page-definition transaction. It also stores that context, and getModelKeyName later reads the
 * root element from it to choose the model key. The model key, the binding id and "bindings"
 * combine into the iterator binding expression. The two column lists are built lazily under the
 * page definition's read lock and cached for the life of the instance. The first list comes from
 * the iterator's own attributes and the second from attributes of single-valued child accessors.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.dvt.objects.CtrlConstants;
import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.util.JSR227Util;
import oracle.adfdt.transaction.FetchingTask;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ADFBaseProvider;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.binding.provider.ColumnModelProvider;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.DvtBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.GanttEditor;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTObjectEditor;
import oracle.adfdtinternal.view.rich.binding.provider.ADFColumnModelProvider;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AttributeDefinition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Ide;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GanttModelProvider  extends GanttDvtModelProvider
{
  /**
   * Cache of column providers for the iterator's own attributes; null until getColumnModelBindings
   * runs for the first time.
   */
  private List<ADFColumnModelProvider> _columnModelProviders;
  /**
   * Cache of column providers taken from single-valued child accessors; null until
   * getExtendedColumnModelBindings runs for the first time.
   */
  private List<ADFColumnModelProvider> _extendedColumnModelProviders; 
  /**
   * Set by displayBindingUI; once set, it takes precedence over _rootNode when the model key is
   * chosen.
   */
  private BindingUiContext _hBindingUIContext = null;

  /**
   * Root element supplied through setRootNode; it is used only while no binding UI context has
   * been stored.
   */
  private XMLElement _rootNode = null;
  public GanttModelProvider(ADFDesignTimeContext dtContext, 
                            DataControl judtDataControl, 
                            NamedDefinition dataControlDefinition)
    {
      super(dtContext, judtDataControl, dataControlDefinition);
    }

  public GanttModelProvider(ADFDesignTimeContext dtContext, 
                            DataControl judtDataControl , 
                            NamedDefinition dataControlDefinition, 
                            CtrlValue ctrlValue)
    {
      super(dtContext, judtDataControl, dataControlDefinition, ctrlValue);
    }  
 
  public CtrlGantt getCtrlGantt()
  {    
    return (CtrlGantt) super.getCtrlObject();
  }
  
  @Override
  protected String getModelKeyName()
    {

      // With neither source of a root element available, the project Gantt key is the default.
      if ( _hBindingUIContext == null && _rootNode == null)
      {
        return("projectGanttModel");
      }
     
      XMLElement rootNode = _rootNode;
      
      // The stored editor context wins over _rootNode. Its "RootNode" entry is cast to XMLElement,
      // so it must hold an XMLElement.
      if ( _hBindingUIContext != null)
      {
        rootNode = (XMLElement)_hBindingUIContext.get("RootNode");
      }
      
      // Example: a root whose local name is schedulingGantt yields "schedulingGanttModel". Any
      // other name falls through to the project key.
      if ("schedulingGantt".equals(rootNode.getLocalName()))
      {
          return ("schedulingGanttModel");
          
      } else if("resourceUtilizationGantt".equals(rootNode.getLocalName())) 
      {
          return ("resourceUtilizationGanttModel");
      }      
      
      return("projectGanttModel");
    }
    
   @Override
   protected int getBindingType() 
   { 
       return(1); 
   }      
         
    @Override
    protected BindingInfo getCtrlBindingInfo()
      {
        return (CtrlConstants.BINDING_INFO_GANTT);
      }

 
      
  @Override
  public void populateBinding(ADFDesignTimeContext dtContext, 
                              CreationContext creationContext, 
                              ModelProvider modelProvider, 
                              Node insertionSubtreeRoot, 
                              Element root, 
                              Map properties) 
  {
      // The base class builds the context and sets the Gantt type from the root's local name
      // before the editor is shown.
      BindingUiContext hBindingUIContext =  createBindingUiContext(dtContext,
                                                                   creationContext,
                                                                   modelProvider, 
                                                                   insertionSubtreeRoot, 
                                                                   root,
                                                                   properties); 
       
      displayBindingUI(hBindingUIContext);
      
  }
     
     /**
      * Shows the Gantt binding editor inside a page definition transaction and
      * commits the editor, or cancels the creation when the dialog is not confirmed.
      * @param hBindingUIContext
      */
    @Override
    protected void displayBindingUI(final BindingUiContext hBindingUIContext) 
    {
      // Keeping the context lets getModelKeyName, and with it getIteratorBindingExpression, use
      // this drop's root element afterwards.
      _hBindingUIContext = hBindingUIContext;
      // The design-time context is read back from the editor context under the key
      // "ADFDesignTimeContext", not taken from a parameter.
      ADFDesignTimeContext dtContext = (ADFDesignTimeContext)hBindingUIContext.get("ADFDesignTimeContext");      

      final PageDefinition pageDefinition =
        dtContext.findOrCreatePageDefinition();

      // The editor dialog runs inside the task, so every change the editor commits falls within
      // one page-definition transaction.
      Task populateBinding = 
        new Task() {
        public void run() 
        {
          JUDTObjectEditor newEditor = 
            DvtBindingUtils.createBindingEditor(hBindingUIContext);

          boolean ok =
            newEditor.showEditorInDialog(Ide.getMainWindow(), 
                                         DvtBindingUtils.createTitle(hBindingUIContext));
              // cancel the creation unless OK was clicked, otherwise commit the editor
              if(!ok) 
              {
                  // A dialog that closes without OK cancels the whole creation instead of leaving
                  // a partly built binding.
                  ADFBindingUtils.cancelCreateOrBind();
              }
              else
              {
                ((GanttEditor)newEditor).commit();              
              }
          }
          };
          // A CancelCreationException thrown inside the transaction reaches the caller unchanged,
          // so the drop operation can abort.
          try
          {
            pageDefinition.getTransactionManager().
              runTaskUnderTransaction("populate dvt binding",populateBinding);
          }
          catch(CancelCreationException e)
          {
            throw e;
          }          
    }    
    public void setRootNode(XMLElement rootNode)
    {
      // Used by getModelKeyName only while no binding UI context has been stored by
      // displayBindingUI.
      _rootNode = rootNode;
    }
  
  
  private String getBaseExpression()
  {
    return "bindings";
  }
  
  
  /**
   * Returns the id of the Gantt control binding.
   */
  public String getGanttBindingId()
  {
    return getCtrlGantt().getId();
  }
  
  public String getIteratorBindingExpression()
  {
    // The expression is built from three segments: "bindings", the Gantt binding id and the model
    // key. For example, a binding with id gantt1 whose root element is schedulingGantt gives the
    // segments bindings, gantt1 and schedulingGanttModel.
    return JSFExpressionUtils.createExpression(new String[] {getBaseExpression(), getGanttBindingId(), getModelKeyName() })  ;
  }  

  
  private List<ADFColumnModelProvider> _initializeColumnData(final DefinitionContainer attrs, final AccessorDefinition rootOfStructuredAttribute)
  {
    // Reads the definitions under the page definition's read lock and returns the list that the
    // fetching task produces.
    PageDefinition container = getDTBaseBindingContainer();
    final ADFBaseProvider thisModelProvider = this;
    FetchingTask getColumnDataTask =
      new FetchingTask() 
        {
        public Object run() 
        {

          // A missing attribute container yields the shared immutable empty list, which callers
          // must not add to.
          if (attrs == null)
              return Collections.EMPTY_LIST;            
            
           // Every column provider gets the same prefix, made from "bindings" and the Gantt
           // binding id.
           String tableBindingPrefix = 
              JSFExpressionUtils.createPropertyExpression(
                                 getBaseExpression(),
                                 getGanttBindingId());
          ArrayList ret = new ArrayList();
          Iterator iter = attrs.iterator();  
          while (iter.hasNext()) 
          {
            AttributeDefinition attrDef = (AttributeDefinition) iter.next();            
            String formTypeText = JSR227Util.getFormTypeProperty(attrDef);
            // Attributes whose form type is "Summary", and attributes that are not visible, get no
            // column.
            if ("Summary".equals(formTypeText) || !JSR227Util.isVisible(attrDef))
            {
              continue;
            }

            // attributes of a structured accessor keep a reference to that accessor
            if( rootOfStructuredAttribute != null)
            {              
              // The accessor is passed along so the column can be resolved through it, not
              // directly on the iterator's row.
              ret.add(new ADFColumnModelProvider(thisModelProvider,
                                                 attrDef, 
                                                 tableBindingPrefix,
                                                 rootOfStructuredAttribute,
                                                 getCtrlGantt()));
            }
            else
            {
            
              ret.add(new ADFColumnModelProvider(thisModelProvider,
                                                 attrDef, 
                                                 tableBindingPrefix,
                                                 getCtrlGantt()));
            }
          }
          return ret;
        }                                                                           
        
      };
  
    return (List)container.getTransactionManager().fetchUnderReadLock(getColumnDataTask);
  }
  
  public Collection<? extends ColumnModelProvider> getColumnModelBindings() 
  { 
    // Computed once; later calls return the cached list even if the iterator's definition has
    // changed since.
    if (_columnModelProviders == null)
    {
        PageDefinition container = getDTBaseBindingContainer();
        Task getColumnDataTask =
          new Task() 
            {
            public void run() 
            {
              // Uses the attributes of the iterator binding's definition, with no owning accessor.
              DefinitionContainer attrs =
                  getCtrlGantt().getIteratorBinding().getDefinition().getAttributeDefinitions();   
              _columnModelProviders = _initializeColumnData(attrs, null);
          }
      };  
      container.getTransactionManager().runTaskUnderReadLock(getColumnDataTask);         
    }
    return _columnModelProviders; 
  }
                                                                               
  private DefinitionContainer getChildAccessors()
  {
     // Child accessors come from the structure of this provider's data control definition.
     StructureDefinition parentStructDef = ADFBindingUtils.getStructureDefinition(getDefinition());
     return parentStructDef.getAccessorDefinitions();        
  }
  
  public Collection<ADFColumnModelProvider> getExtendedColumnModelBindings() 
  { 
    // Filled once and then reused; later calls do not look at the accessors again.
    if (_extendedColumnModelProviders == null)
    {
      _extendedColumnModelProviders = new ArrayList<ADFColumnModelProvider>();
      DefinitionContainer parentAccs = getChildAccessors();          
      Iterator parentAccsItor = parentAccs.iterator(); 

      if( parentAccsItor != null)
      {
          while (parentAccsItor.hasNext())
          {
              AccessorDefinition accDef = (AccessorDefinition)parentAccsItor.next();
              
              // only single-valued accessors with attributes contribute columns
              if ( ADFBindingUtils.hasAttributeDefinitions(accDef) &&
                ! accDef.isCollection() &&
                ! accDef.isScalarCollection()
                )
              {                  
                  StructureDefinition accDefStructure = ADFBindingUtils.getStructureDefinition(accDef);                   
                  // Each qualifying accessor's visible, non-summary attributes are added together
                  // with that accessor as their root.
                  _extendedColumnModelProviders.addAll(_initializeColumnData( accDefStructure.getAttributeDefinitions(), accDef));  
              }            
          }
      }      
                
    }
    return _extendedColumnModelProviders;     
  }
  
  public Collection<? extends ColumnModelProvider> getUninitializedColumnModelBindings()
  {
      // A new list on each call: the iterator's own columns first, followed by the
      // accessor-derived columns.
      ArrayList<ColumnModelProvider> ret = new ArrayList<ColumnModelProvider>();
    
      ret.addAll(getColumnModelBindings());
      ret.addAll(getExtendedColumnModelBindings());
    
      return ret;  
  }
  
 }
