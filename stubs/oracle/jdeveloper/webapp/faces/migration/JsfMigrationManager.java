/*
 * Stand-in for the host IDE's oracle.jdeveloper.webapp.faces.migration.JsfMigrationManager: the host's
 * migration of a project's JSF pages, which runs the listeners that the manifests name.
 */
package oracle.jdeveloper.webapp.faces.migration;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.ide.Ide;

import org.w3c.dom.Element;

/** Runs each "jsf-migration-listener" of the manifests that requires migration; a veto stops the run. */
public class JsfMigrationManager
{
  /** Migrates the JSF pages of the context's project, in the context's workspace. */
  public static void migrate(Context context) throws VetoJsfMigrationException
  {
    TransactionToken token = new TransactionToken();
    for (JsfMigrationListener listener : _listeners())
    {
      if (listener.migrationRequired(context))
      {
        listener.doMigration(context, token);
      }
    }
  }

  private static synchronized List<JsfMigrationListener> _listeners()
  {
    if (s_listeners == null)
    {
      List<JsfMigrationListener> listeners = new ArrayList<JsfMigrationListener>();
      try
      {
        for (Element entry : Ide.getManifestEntries("jsf-migration-listener"))
        {
          listeners.add((JsfMigrationListener)Ide.createFromManifest(entry));
        }
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
      s_listeners = listeners;
    }
    return s_listeners;
  }

  private static List<JsfMigrationListener> s_listeners;
}
