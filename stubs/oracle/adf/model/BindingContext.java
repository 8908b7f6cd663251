/*
 * Stand-in for the host IDE's oracle.adf.model.BindingContext: the binding context of an application at run time: its binding containers by usage id.
 */
package oracle.adf.model;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.binding.DCErrorHandlerImpl;
import oracle.adf.model.dcframe.DataControlFrameImpl;

import oracle.adf.share.ADFContext;

public class BindingContext extends HashMap<String, Object>
{
  public void setErrorHandler(DCErrorHandlerImpl handler)
  {
    m_errorHandler = handler;
  }

  public void beginRequest(ADFContext context, HashMap parameters)
  {
    m_inRequest = true;
  }

  public void endRequest(ADFContext context, HashMap parameters)
  {
    m_inRequest = false;
  }

  public boolean isInRequest()
  {
    return m_inRequest;
  }

  public DataControlFrame dataControlFrame()
  {
    return m_frame;
  }

  /** @return the application definition name of the binding container definition, or null */
  public String findAppDefNameByBindingContainerDefName(String name)
  {
    return m_appDefNames.get(name);
  }

  private DCErrorHandlerImpl m_errorHandler;
  private boolean m_inRequest;
  private final DataControlFrameImpl m_frame = new DataControlFrameImpl();
  private final Map<String, String> m_appDefNames = new HashMap<String, String>();
}
