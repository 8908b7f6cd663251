/*
 * Hook called during XML context setup. For JDeveloper contexts whose IDE document is a supported
 * ADF Faces node and whose source model is a JSP Faces document, it attaches a new
 * DvtFacesModelListener to the context's model and then calls doAdditionalWork.
 */
package oracle.adfdtinternal.dvt.datapresdt.addin;

import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.dvt.datapresdt.addin.model.DvtFacesModelListener;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;

/**
 * XML metadata context listener
 */

public class DvtFacesXmlContextListener implements XmlContextSetupHook 
{
  public DvtFacesXmlContextListener()
  {
    super();
  }
  
  public void setup(XmlContext context)
  {
    if (!(context instanceof JDevXmlContext))
    {
      return;
    }
    
    JDevXmlContext jdevXmlContext = (JDevXmlContext)context;
    Context ideContext = jdevXmlContext.createContext();
    
    Node sourceNode = jdevXmlContext.getIdeDocument();
    if (!ADFFacesDTUtils.isSupportedNode(ideContext, sourceNode))
    {
      return;
    }
    
    //only JSP Faces documents are handled
    if (!XMLUtils.isJspFacesNode(context.getSourceModel()))
    {
      return;
    }
    
    //register the DVT Faces model listener
    XmlModel xmlModel = context.getModel();
    DvtFacesModelListener listener = new DvtFacesModelListener();
    // Each qualifying setup call adds a new listener instance; this method does not check whether
    // one is already registered.
    xmlModel.addModelListener(listener);
    doAdditionalWork();
  }
  
  /**
   * Called only after the listener has been registered.
   */
  protected void doAdditionalWork()
  {
    //hook for subclasses
  }
}
