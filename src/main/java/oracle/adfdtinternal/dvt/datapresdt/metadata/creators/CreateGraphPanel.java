/*
 * Supplies the graph-specific pieces that BaseCreatePanel asks for when creating or editing a
 * graph: the property holding the graph type, description resource keys, the dialog title, the
 * pattern name and the root tag markup. Tag generation, title and pattern lookup are all delegated
 * to GraphBindingUtils, with sparkChart sent to its own generator.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.GraphBindingUtils;
import oracle.bali.xml.model.XmlContext;

public class CreateGraphPanel 
  extends BaseCreatePanel
{


  public CreateGraphPanel(BindingUiContext bindingUiContext,
    XmlContext context)
  {
    super(bindingUiContext, context);
  }
  
  @Override
  protected String getTypePropertyName()
  {
    return "graphType";
  }

  @Override
  protected String generateRootTags(ADFDesignTimeContext dtContext,
    String localName, String subType, String quickLayout)
  { 
    // For SparkChart
    if (localName != null && localName.equals("sparkChart"))
    {
      return GraphBindingUtils.generateSparkchartTags(dtContext, localName, null, subType);
 
    }
   
    // Generate Graph tags
    return GraphBindingUtils.generateGraphTags(dtContext,localName,null,subType, quickLayout);    
  }
  
  @Override
  protected String getCreateDescription()
  {
    return "GRAPH_CREATE_DESC";
  }

  @Override
  protected String getEditDescription()
  {
    return "GRAPH_EDIT_DESC";
  }

  /**
   * Title of the graph binding dialog.
   * @return the dialog title for the current graph tag
   */
  @Override
  public String getCustomDialogTitle()
  {
      return GraphBindingUtils.getGraphBindingTitle(getLocalName());
  }

  @Override
  protected String getPatternName(String namespace)
  {
    // The namespace argument is ignored; the pattern comes from the root element held in the
    // shared binding UI context.
    return GraphBindingUtils.getGraphPatternName(m_hBindingUiContext.getRootElement());
  }

}
