/*
 * Stand-in for the host IDE's oracle.adf.model.dvt.binding.BindingConstants: only the members that the add-in calls.
 */
package oracle.adf.model.dvt.binding;

public interface BindingConstants
{
}
