/*
 * Stand-in for the host IDE's oracle.ide.dialogs.MessageDialog: the IDE's message boxes.
 */
package oracle.ide.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageDialog
{
  /** Shows an error message in a modal box. */
  public static void error(Component parent, String message, String title, String helpTopic)
  {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
