/*
 * Supplies binding data and generated tags for graph components built on a hierarchical binding.
 * populateBinding validates the dropped definition and optionally switches to the mixed-frequency
 * binding type before handing off to the base population. getBindingType then returns that stored
 * type. generateGraphTags remembers the quick-start layout that getQuickStartLayout later returns,
 * so the layout used during binding is the one from the most recent tag generation. Trinidad tags
 * are produced by renaming the dvt prefix in the generated markup.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.binding.BindingInfo;
import oracle.adfdt.model.dvt.objects.CtrlConstants;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.GraphBindingUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.DvtEditor;
import oracle.binding.meta.NamedDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Provides binding information for Data Visualization Graph components. 
 */
public class GraphModelProvider extends HierModelProvider 
  {    
  public GraphModelProvider(ADFDesignTimeContext dtContext, 
                            DataControl   judtDataControl,  
                            NamedDefinition dataControlDefinition)
    {
      super(dtContext, judtDataControl, dataControlDefinition);
    }

    @Override
    protected String getModelKeyName()
      {
        // The same key is used inside the click-listener expression built by
        // getClickListenerExpression.
        return ("graphModel");
      }

    @Override
    protected BindingInfo getCtrlBindingInfo()
      {
        return (CtrlConstants.BINDING_INFO_GRAPH);
      }
      
    public void populateBinding(ADFDesignTimeContext dtContext, 
                                CreationContext creationContext,
                                ModelProvider modelProvider, 
                                Node insertionSubtreeRoot, 
                                Element root, 
                                Map properties, boolean mixedFrequency) {
      // A definition that fails validation stops here, with no binding populated and the binding
      // type unchanged.
      if (!validate(getDefinition())) {
        return;
      }
      else if (mixedFrequency)  {
      // The mixed-frequency type stays on this instance, so later getBindingType calls also return
      // it.
      _bindingType = DvtEditor.BINDING_TYPE_MIXED_FREQ;
      }

      super.populateBinding(dtContext, creationContext, modelProvider,  
                            insertionSubtreeRoot, root, properties);
    }
    
    /**
    * Adds the default element properties and sets imageFormat to FLASH
    * when the control's change event policy is push.
    * 
    * @param hElementProperties
    */
    @Override
    protected void prepareElementProperties(  ADFDesignTimeContext dtContext,
                                              CreationContext creationContext,
                                              ModelProvider modelProvider,
                                              Node insertionSubtreeRoot, 
                                              Element root,
                                              Map properties,
                                              HashMap hElementProperties
                                              ) {
        // Default properties are filled first, so the imageFormat set below replaces any default
        // value for that key.
        super.prepareElementProperties(dtContext, creationContext, modelProvider, insertionSubtreeRoot,  root, properties, hElementProperties);
        CtrlValue ctrlValueObject = this.getCtrlObject();   
        // Only a control whose change event policy is exactly "push" gets the FLASH image format;
        // a null control is skipped.
        if (ctrlValueObject != null && "push".equals(ctrlValueObject.getChangeEventPolicy())) 
        {            
            hElementProperties.put("imageFormat", "FLASH");
        }
    }
    
    @Override
    protected int getBindingType() {
     // -1 marks "not set", in which case the type is derived from the definition by the
     // hierarchical parent.
     if (_bindingType != -1)
       return _bindingType;
     else
      return super.getBindingType();
    }

    @Override
    protected String getQuickStartLayout() {
      // Null until generateGraphTags has run on this instance.
      return _quickStartLayout;
    }    

    public String generateGraphTags(ADFDesignTimeContext dtContext, String localName,
                                    String graphType, String quickLayout) {
      // Stored before the tags are generated, so it is in place for any later binding population
      // that reads getQuickStartLayout.
      _quickStartLayout = quickLayout;
      return GraphBindingUtils.generateGraphTags(dtContext, localName, getValueExpression(), 
                                                 graphType, quickLayout);
    }    

    public String generateSparkchartTags(ADFDesignTimeContext dtContext, String localName,
                                         String graphType) {
      return GraphBindingUtils.generateSparkchartTags(dtContext, localName, getValueExpression(), 
                                                      graphType);
    }

    public String generateTrinidadGraphTags(ADFDesignTimeContext dtContext, String localName,
                                            String graphType, String quickLayout) {
      String tagString = generateGraphTags(dtContext, localName, graphType, quickLayout);

      if (tagString != null) {
        // Both opening and closing prefixes are renamed. For example,
        // <dvt:barGraph></dvt:barGraph> becomes <dvtt:barGraph></dvtt:barGraph>. A null result
        // from generation is passed through unchanged.
        tagString = tagString.replaceAll("<dvt:", "<dvtt:");
        tagString = tagString.replaceAll("/dvt:", "/dvtt:");
      }

      return tagString;
    }


    public String getClickListenerExpression(CtrlValue ctrlValue) {
      // Built from the given control's id, the graph model key and "processClick", so it refers to
      // that control binding's graph model.
      return JSFExpressionUtils.createBaseExpression(ctrlValue.getId(), 
                                   getModelKeyName(), "processClick");
    }
    private int _bindingType = -1;
    private String _quickStartLayout = null;
  }
