/*
 * Stand-in for the host IDE's oracle.bali.ewt.dialog.JEWTDialog: a modal dialog around a content
 * component with OK, Cancel and Help buttons; it answers whether OK closed it.
 */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Pressing OK first tells the vetoable change listeners a {@code "closed"} change to true; a veto
 * keeps the dialog open. Cancel closes it and tells them a change to false.
 */
public class JEWTDialog extends JDialog
{
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_HELP = 4;
  public static final int BUTTON_CLOSE = 16;
  public static final String PROPERTY_CLOSED = "closed";

  public JEWTDialog(Window parent, String title, int buttonMask)
  {
    super(parent, title, ModalityType.APPLICATION_MODAL);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    if ((buttonMask & (BUTTON_OK | BUTTON_CLOSE)) != 0)
    {
      m_ok.setText((buttonMask & BUTTON_OK) != 0 ? "OK" : "Close");
      buttons.add(m_ok);
      getRootPane().setDefaultButton(m_ok);
    }
    if ((buttonMask & BUTTON_CANCEL) != 0)
    {
      buttons.add(m_cancel);
    }
    if ((buttonMask & BUTTON_HELP) != 0)
    {
      buttons.add(new JButton("Help"));
    }
    getContentPane().add(buttons, BorderLayout.SOUTH);
    m_ok.setActionCommand("OK");
    m_cancel.setActionCommand("Cancel");
    m_ok.addActionListener(e -> close(true));
    m_cancel.addActionListener(e -> close(false));
  }

  public JEWTDialog(Frame parent, String title, int buttonMask)
  {
    this((Window)parent, title, buttonMask);
  }

  /** @return a dialog over the window of the given component */
  public static JEWTDialog createDialog(Component parent, String title, int buttonMask)
  {
    Window window = parent == null ? null
      : parent instanceof Window ? (Window)parent : SwingUtilities.getWindowAncestor(parent);
    return new JEWTDialog(window, title, buttonMask);
  }

  /** Whether the change is the dialog being closed with OK. */
  public static boolean isDialogClosingEvent(PropertyChangeEvent event)
  {
    return PROPERTY_CLOSED.equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue());
  }

  public void setContent(Component content)
  {
    if (m_content != null)
    {
      getContentPane().remove(m_content);
    }
    m_content = content;
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public Component getContent()
  {
    return m_content;
  }

  public void setPreferredSize(int width, int height)
  {
    setPreferredSize(new Dimension(width, height));
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    m_ok.setEnabled(enabled);
  }

  public void setOKButtonText(String text)
  {
    m_ok.setText(text);
  }

  public void setCancelButtonText(String text)
  {
    m_cancel.setText(text);
  }

  /** Gives the component the focus when the dialog opens. */
  public void setInitialFocus(Component component)
  {
    m_initialFocus = component;
  }

  /** The listener hears OK and Cancel being pressed (commands "OK" and "Cancel"). */
  public void addActionListener(java.awt.event.ActionListener listener)
  {
    m_ok.addActionListener(listener);
    m_cancel.addActionListener(listener);
  }

  public JButton getOKButton()
  {
    return m_ok;
  }

  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    m_vetoSupport.addVetoableChangeListener(listener);
  }

  /** Shows the dialog until it is closed; @return whether OK closed it */
  public boolean runDialog()
  {
    m_cancelled = true;
    pack();
    setLocationRelativeTo(getOwner());
    if (m_initialFocus != null)
    {
      m_initialFocus.requestFocusInWindow();
    }
    setVisible(true);
    return !m_cancelled;
  }

  /** Whether the last run ended without OK. */
  public boolean isCancelled()
  {
    return m_cancelled;
  }

  private void close(boolean ok)
  {
    try
    {
      m_vetoSupport.fireVetoableChange(PROPERTY_CLOSED, Boolean.FALSE, Boolean.valueOf(ok));
    }
    catch (PropertyVetoException e)
    {
      if (ok)
      {
        return;
      }
    }
    dismissDialog(!ok);
  }

  /** Closes the dialog, as cancelled or not. */
  protected void dismissDialog(boolean canceled)
  {
    m_cancelled = canceled;
    setVisible(false);
  }

  private final JButton m_ok = new JButton("OK");
  private final JButton m_cancel = new JButton("Cancel");
  private final VetoableChangeSupport m_vetoSupport = new VetoableChangeSupport(this);
  private Component m_content;
  private Component m_initialFocus;
  private boolean m_cancelled = true;
}
