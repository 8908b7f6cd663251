/*
 * Supplies the graph-specific parts to BaseNodeCreator: the root XML key for the current
 * namespace, the transaction name, the help topic, and a CreateGraphPanel as the editing panel.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import oracle.adfdtinternal.dvt.datapresdt.DataPresConstants;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

public class GraphNodeCreator extends BaseNodeCreator
{
  protected XmlKey getRootXmlKey()
  {
      // The ADF Faces and Trinidad namespaces each map to their own graph key; any other
      // namespace, including null, yields null.
      if ("http://xmlns.oracle.com/dss/adf/faces".equals(getNamespace()))
          return DataPresConstants.DVT_FACES_GRAPH_KEY;
      else if ("http://xmlns.oracle.com/dss/trinidad/faces".equals(getNamespace()))
          return DataPresConstants.DVT_TRINIDAD_GRAPH_KEY;

      return null;
  }

  protected String getTransactionName()
  {
    return "New Graph Editor";
  }

  protected String getHelpTopic()
  {
    return "f1_dvt_cg_ui_first_html";
  }

  protected BaseCreatePanel getCreatePanel(BindingUiContext hUiContext, XmlContext xCtx)
  {
    return new CreateGraphPanel(hUiContext, xCtx);
  }
}
