/*
 * Extends DataDirectorListener with one callback, pivotOK, which takes a pivot's source, source
 * index and destinations and returns a boolean.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

import oracle.dss.util.DataDirectorListener;

public interface BindingDataDirectorListener extends DataDirectorListener
{
        public boolean pivotOK(int source, int sourceIndex, String destination, String newDestination);
}
