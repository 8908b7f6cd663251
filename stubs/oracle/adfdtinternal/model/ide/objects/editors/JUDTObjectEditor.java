/*
 * Stand-in for the host IDE's oracle.adfdtinternal.model.ide.objects.editors.JUDTObjectEditor: the editor of a page-definition object: it builds its edit panel, shows it in a modal dialog and saves on OK.
 */
package oracle.adfdtinternal.model.ide.objects.editors;

import java.awt.Component;
import java.beans.PropertyVetoException;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.ControlBinding;

import oracle.bali.ewt.dialog.JEWTDialog;

/**
 * {@link #showEditorInDialog} prepares the editor (the edit panel, then {@link #initFromDef}),
 * runs the dialog and calls {@link #saveToDef} when OK closes it. Pressing OK first asks
 * {@link #validateEditPanel}; a veto keeps the dialog open.
 */
public class JUDTObjectEditor
{
  public JUDTObjectEditor(BaseObject object)
  {
    m_object = object;
  }

  public BaseObject getJUDTObject()
  {
    return m_object;
  }

  public ControlBinding getControlDef()
  {
    return (ControlBinding)m_object;
  }

  public void setHelpUrl(String helpUrl)
  {
    m_helpUrl = helpUrl;
  }

  /** @return the panel that edits the object */
  protected JPanel createEditPanel()
  {
    return new JPanel();
  }

  public JPanel getEditPanel()
  {
    return m_editPanel;
  }

  /** Fills the edit panel from the object. */
  public void initFromDef()
  {
  }

  /** Checks the edit panel; a veto keeps the dialog open. */
  public void validateEditPanel() throws PropertyVetoException
  {
  }

  /** Writes the edit panel into the object. */
  public void saveToDef()
  {
  }

  /** Builds the edit panel and fills it; @return the panel */
  public JPanel prepareEditor()
  {
    m_editPanel = createEditPanel();
    initFromDef();
    return m_editPanel;
  }

  /** @return the dialog around the edit panel, made the first time */
  protected JEWTDialog findOrCreateEditDialog(Component parent, String title)
  {
    if (mDlg == null)
    {
      mDlg = JEWTDialog.createDialog(parent, title, JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL | JEWTDialog.BUTTON_HELP);
      mDlg.addVetoableChangeListener(e -> {
        if (JEWTDialog.isDialogClosingEvent(e))
        {
          validateEditPanel();
        }
      });
    }
    return mDlg;
  }

  /** @return whether OK closed the dialog (and the object was saved) */
  public boolean showEditorInDialog(Component parent, String title)
  {
    JPanel panel = prepareEditor();
    if (panel == null)
    {
      return false;
    }
    JEWTDialog dialog = findOrCreateEditDialog(parent, title);
    dialog.setContent(panel);
    boolean ok = dialog.runDialog();
    if (ok)
    {
      saveToDef();
    }
    dialog.dispose();
    mDlg = null;
    return ok;
  }

  /** Shows the message in a modal error box with that title. */
  public void showErrorDialog(String title, String message)
  {
    JOptionPane.showMessageDialog(mDlg, message, title, JOptionPane.ERROR_MESSAGE);
  }

  protected JEWTDialog mDlg;
  private final BaseObject m_object;
  private JPanel m_editPanel;
  private String m_helpUrl;
}
