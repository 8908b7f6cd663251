/*
 * Stand-in for the host IDE's oracle.jdeveloper.audit.AuditManager: only the members that the add-in calls.
 */
package oracle.jdeveloper.audit;

import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;

/** The registry of audit providers. */
public class AuditManager
{
  public static AuditManager getAuditManager()
  {
    return s_instance;
  }

  public void register(AuditProvider provider)
  {
    m_providers.add(provider);
  }

  public List<AuditProvider> getProviders()
  {
    return m_providers;
  }

  /** A new audit session over the analyzers of the registered providers. */
  public Auditor createAuditor()
  {
    return new Auditor();
  }

  /** A profile that runs only the given analyzer classes. */
  public Profile createProfile(String name, Class[] analyzers)
  {
    return new Profile(name, analyzers);
  }

  private final List<AuditProvider> m_providers = new ArrayList<AuditProvider>();
  private static final AuditManager s_instance = new AuditManager();
}
