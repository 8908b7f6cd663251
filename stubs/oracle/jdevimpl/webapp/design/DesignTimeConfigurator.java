/*
 * Stand-in for the host IDE's oracle.jdevimpl.webapp.design.DesignTimeConfigurator: only the members that the add-in calls.
 */
package oracle.jdevimpl.webapp.design;

public interface DesignTimeConfigurator
{
  void configure(DesignTimeDocumentContext context);
}
