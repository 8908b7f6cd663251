/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.DeployEvent: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

/** An event of a deployment: its sequence, shell and deployer. */
public class DeployEvent
{
  public DeployEvent(int sequence, DeployShell shell, Object deployer)
  {
    m_sequence = sequence;
    m_shell = shell;
    m_deployer = deployer;
  }

  public int getCurrentSequence()
  {
    return m_sequence;
  }

  public DeployShell getShell()
  {
    return m_shell;
  }

  public Object getDeployer()
  {
    return m_deployer;
  }

  private final int m_sequence;
  private final DeployShell m_shell;
  private final Object m_deployer;
}
