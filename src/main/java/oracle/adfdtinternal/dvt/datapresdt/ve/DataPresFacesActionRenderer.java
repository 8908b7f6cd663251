/*
 * Subclasses FacesActionRenderer without adding or changing any behavior.
 */
package oracle.adfdtinternal.dvt.datapresdt.ve;

import oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer;

public class DataPresFacesActionRenderer extends FacesActionRenderer {
    public DataPresFacesActionRenderer() {
    }

}
