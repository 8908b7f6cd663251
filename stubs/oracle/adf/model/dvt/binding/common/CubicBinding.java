/*
 * Stand-in for the host IDE's oracle.adf.model.dvt.binding.common.CubicBinding: a DVT binding at run time: its data model and projection.
 */
package oracle.adf.model.dvt.binding.common;

import oracle.adf.share.logging.ADFLogger;

import oracle.jbo.uicli.binding.JUCtrlValueBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

public class CubicBinding extends JUCtrlValueBinding
{
  public CubicBinding(JUIteratorBinding iteratorBinding, Object projection, Object dataModel)
  {
    super(iteratorBinding);
    m_projection = projection;
    m_dataModel = dataModel;
  }

  public ADFLogger getADFLogger()
  {
    return m_logger;
  }

  public Object getDataModel()
  {
    return m_dataModel;
  }

  public Object getProjection()
  {
    return m_projection;
  }

  public void setCaching(boolean caching)
  {
    m_caching = caching;
  }

  private final ADFLogger m_logger = ADFLogger.createADFLogger(CubicBinding.class.getName());
  private final Object m_projection;
  private final Object m_dataModel;
  private boolean m_caching = true;
}
