/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.design.renderer;

public class FacesActionRenderer
{
}
