/*
 * Design-time configurator: when configure is called with a document context, it registers the
 * base FacesActionRenderer as the renderer for one fixed component namespace.
 */
package oracle.adfdtinternal.dvt.datapresdt.ve;

import oracle.jdevimpl.webapp.design.DesignTimeConfigurator;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer;

public class DataPresFacesDtConfigurator implements DesignTimeConfigurator {
  
  public void configure(final DesignTimeDocumentContext designTimeDocumentContext) {
    designTimeDocumentContext.addRenderer("http://xmlns.oracle.com/dss/adf/faces", FacesActionRenderer.class);
  }
}
