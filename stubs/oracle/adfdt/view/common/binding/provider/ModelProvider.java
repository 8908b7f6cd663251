/*
 * Stand-in for the host IDE's oracle.adfdt.view.common.binding.provider.ModelProvider: what a dropped data control item provides to the component creators.
 */
package oracle.adfdt.view.common.binding.provider;

public interface ModelProvider
{
}
