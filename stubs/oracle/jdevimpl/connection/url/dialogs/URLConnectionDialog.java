/*
 * Stand-in for the host IDE's oracle.jdevimpl.connection.url.dialogs.URLConnectionDialog: a modal dialog that creates or edits an HTTP URL connection of the project.
 */
package oracle.jdevimpl.connection.url.dialogs;

import java.awt.GridLayout;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adf.model.connection.url.HttpURLConnection;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.share.jndi.AdfJndiContext;

import oracle.bali.ewt.dialog.JEWTDialog;

import oracle.ide.Context;
import oracle.ide.Ide;

import oracle.jdeveloper.connection.ConnectionsHelper;

/**
 * Edits the connection the context's property {@code oracle.jdeveloper.rescat2.connectionId}
 * names, else makes a new one; on OK the connection is bound in the project's connections.
 */
public class URLConnectionDialog
{
  public void setCreateInChoiceEnabled(boolean enabled)
  {
    m_createInChoiceEnabled = enabled;
  }

  /** Shows the dialog; @return whether OK closed it (and the connection was kept) */
  public boolean invoke(Context context) throws Exception
  {
    AdfJndiContext connections = ConnectionsHelper.getConnectionsContext(context);
    String id = context == null ? null : context.getProperty("oracle.jdeveloper.rescat2.connectionId");
    if (id != null)
    {
      m_name.setText(id);
      Object existing = lookup(connections, id);
      if (existing instanceof URLConnection)
      {
        m_url.setText(((URLConnection)existing).getURL().toString());
      }
    }
    JPanel panel = new JPanel(new GridLayout(2, 2, 6, 6));
    panel.add(new JLabel("Name:"));
    panel.add(m_name);
    panel.add(new JLabel("URL:"));
    panel.add(m_url);
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), "URL Connection", JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(panel);
    dialog.addVetoableChangeListener(e -> {
      if (JEWTDialog.isDialogClosingEvent(e))
      {
        try
        {
          new URL(m_url.getText().trim());
        }
        catch (Exception ex)
        {
          throw new java.beans.PropertyVetoException("Not a URL: " + m_url.getText(), e);
        }
        if (m_name.getText().trim().length() == 0)
        {
          throw new java.beans.PropertyVetoException("No name", e);
        }
      }
    });
    boolean ok = dialog.runDialog();
    dialog.dispose();
    if (ok)
    {
      String name = m_name.getText().trim();
      connections.rebind(name, new HttpURLConnection(name, new URL(m_url.getText().trim())));
      connections.bind(name, connections.lookup(name));
    }
    return ok;
  }

  private static Object lookup(AdfJndiContext connections, String name)
  {
    try
    {
      return connections.lookup(name);
    }
    catch (javax.naming.NamingException e)
    {
      return null;
    }
  }

  private boolean m_createInChoiceEnabled = true;
  private final JTextField m_name = new JTextField(20);
  private final JTextField m_url = new JTextField(30);
}
