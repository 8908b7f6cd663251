/*
 * Stand-in for the host IDE's oracle.adfdt.model.binding.CreateContext: what the binding factory
 * needs to make an object: the design-time context, the data control, the page definition and the
 * binding info.
 */
package oracle.adfdt.model.binding;

import oracle.adfdt.model.ModelDesignTimeContext;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.PageDefinition;

public class CreateContext
{
  public CreateContext(ModelDesignTimeContext context, DataControl dataControl, PageDefinition container)
  {
    this(context, dataControl, container, null);
  }

  public CreateContext(ModelDesignTimeContext context, DataControl dataControl, PageDefinition container,
                       BindingInfo bindingInfo)
  {
    m_context = context;
    m_dataControl = dataControl;
    m_container = container;
    m_bindingInfo = bindingInfo;
  }

  public DataControl getDataControl()
  {
    return m_dataControl;
  }

  public PageDefinition getContainer()
  {
    return m_container;
  }

  public BindingInfo getBindingInfo()
  {
    return m_bindingInfo;
  }

  private final ModelDesignTimeContext m_context;
  private final DataControl m_dataControl;
  private final PageDefinition m_container;
  private final BindingInfo m_bindingInfo;
}
