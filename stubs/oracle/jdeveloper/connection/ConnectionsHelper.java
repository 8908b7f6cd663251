/*
 * Stand-in for the host IDE's oracle.jdeveloper.connection.ConnectionsHelper: finds the connections of the IDE context's project.
 */
package oracle.jdeveloper.connection;

import java.util.Hashtable;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.adf.share.jndi.AdfJndiContext;

import oracle.ide.Context;
import oracle.ide.model.Project;

/** One connections context per project; its provider URL is the project's connections file. */
public class ConnectionsHelper
{
  public static synchronized AdfJndiContext getConnectionsContext(Context context)
  {
    Project project = context == null ? null : context.getProject();
    AdfJndiContext connections = s_contexts.get(project);
    if (connections == null)
    {
      Hashtable<String, Object> environment = new Hashtable<String, Object>();
      String dir = project != null && project.getURL() != null && "file".equals(project.getURL().getProtocol())
        ? new java.io.File(project.getURL().getPath()).getParent() : System.getProperty("user.dir");
      environment.put("java.naming.provider.url", new java.io.File(dir, "connections.xml").getPath());
      connections = new AdfJndiContext(environment);
      s_contexts.put(project, connections);
    }
    return connections;
  }

  private static final Map<Project, AdfJndiContext> s_contexts = new WeakHashMap<Project, AdfJndiContext>();
}
