/*
 * Stand-in for the host IDE's oracle.adf.model.DataControlFrame: the data controls and binding containers of a request.
 */
package oracle.adf.model;

import oracle.adf.model.binding.DCBindingContainer;

public interface DataControlFrame
{
  DCBindingContainer getBindingContainer(String name);
}
