/*
 * Stand-in for the host IDE's oracle.jdeveloper.deploy.DeploymentManager: only the members that the add-in calls.
 */
package oracle.jdeveloper.deploy;

import java.util.ArrayList;
import java.util.List;

/** The registry of deployer listeners, each with its condition and order. */
public class DeploymentManager
{
  public static void addDeployerListener(DeployerCondition condition, DeployerListener listener, double order)
  {
    s_listeners.add(new Registration(condition, listener, order));
  }

  public static List<Registration> getDeployerListeners()
  {
    return s_listeners;
  }

  /** Tells each listener whose condition holds that the deployment is prepared. */
  public static void firePrepared(DeployEvent event)
  {
    for (Registration registration : s_listeners)
    {
      if (registration.getCondition().shouldFire(event))
      {
        registration.getListener().prepared(event);
      }
    }
  }

  /** One registered listener. */
  public static class Registration
  {
    Registration(DeployerCondition condition, DeployerListener listener, double order)
    {
      m_condition = condition;
      m_listener = listener;
      m_order = order;
    }

    public DeployerCondition getCondition()
    {
      return m_condition;
    }

    public DeployerListener getListener()
    {
      return m_listener;
    }

    public double getOrder()
    {
      return m_order;
    }

    public String toString()
    {
      return m_listener.getClass().getName() + " if " + m_condition.getClass().getName() + " at " + m_order;
    }

    private final DeployerCondition m_condition;
    private final DeployerListener m_listener;
    private final double m_order;
  }

  private static final List<Registration> s_listeners = new ArrayList<Registration>();
}
