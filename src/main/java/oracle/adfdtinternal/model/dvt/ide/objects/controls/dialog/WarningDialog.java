package oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.help.HelpSystem;

/**
 * Yes/No confirmation with an icon, a message and a "do not ask again" checkbox. Its checkbox
 * state is read after runDialog by the caller.
 */
public class WarningDialog extends JEWTDialog {
  private JPanel               m_mainPanel;
  private MultiLineLabel       m_descriptionLabel;
  private JCheckBox m_cbAsk;
  private JLabel m_lblWarning;
  private ImageIcon m_icoWarning;
  
  private int DIALOG_WIDTH = 400;
  private int DIALOG_HEIGHT = 200;
  private boolean                     m_bShowWarningDialogInFuture = false;
  
  /**
   * Creates the dialog with a Frame as its parent.
   * 
   * @param parent The parent Frame of this dialog
   * @param title The title for this dialog
   * @param showWarningInFuture Show or not show this dialog in the future
   */  
  public WarningDialog(Frame parent, String title, boolean showWarningInFuture) {
    this(parent, title,
        DvtBindingResources.getResource("GRAPH_CHANGE_DS_WARNING_DLG_MSG"),
        "f1_dvt_confirm_datashape_change_html",
        showWarningInFuture);
  }
  
  /**
   * Creates the dialog with a Dialog as its parent.
   * 
   * @param parent The parent Dialog of this dialog
   * @param title The title for this dialog
   * @param showWarningInFuture Show or not show this dialog in the future
   */  
  public WarningDialog(Dialog parent, String title, boolean showWarningInFuture) {
    this(parent, title,
        DvtBindingResources.getResource("GRAPH_CHANGE_DS_WARNING_DLG_MSG"),
        "f1_dvt_confirm_datashape_change_html",
        showWarningInFuture);
  } 
  
  /**
   * Creates the dialog with a Frame as its parent.
   * 
   * @param parent The parent Frame of this dialog
   * @param title The title for this dialog
   * @param messageText The message text for this warning dialog
   * @param helpTopic The help topic id
   * @param showWarningInFuture Show or not show this dialog in the future
   */  
  public WarningDialog(Frame parent, String title, String messageText,
                       String helpTopic, boolean showWarningInFuture) {
    super(parent, title, 7);
    try {
      // Must be set before installComponents, which uses it for the initial checkbox state.
      m_bShowWarningDialogInFuture = showWarningInFuture;
      installComponents(messageText, helpTopic);
    } catch (Exception e) {
      e.printStackTrace();
    }
  } 
  
  /**
   * Creates the dialog with a Dialog as its parent.
   * 
   * @param parent The parent Dialog of this dialog
   * @param title The title for this dialog
   * @param messageText The message text for this warning dialog
   * @param helpTopic The help topic id
   * @param showWarningInFuture Show or not show this dialog in the future
   */  
  public WarningDialog(Dialog parent, String title, String messageText,
                       String helpTopic, boolean showWarningInFuture) {
    super(parent, title, 7);
    try {
      m_bShowWarningDialogInFuture = showWarningInFuture;
      installComponents(messageText, helpTopic);
    } catch (Exception e) {
      e.printStackTrace();
    }
  } 
  
  private void installComponents(String messageText, String helpTopic) throws Exception {
    // Fixed 400x200 size, so the usable text width is 380 px.
    this.setSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
    this.setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
    this.setResizable(false);
    
    String strTranslatedYes = DvtBindingResources.getResource("GRAPH_CHANGE_DS_WARNING_DLG_YES");
    String strTranslatedCancel = DvtBindingResources.getResource("GRAPH_CHANGE_DS_WARNING_DLG_NO");
    this.setOKButtonText(strTranslatedYes);
    this.setCancelButtonText(strTranslatedCancel);
    
    m_mainPanel = new JPanel();
    
    m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.PAGE_AXIS));
    
    m_mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
    
    JPanel _iconMessagePane = new JPanel();
    _iconMessagePane.setLayout(new BoxLayout(_iconMessagePane, BoxLayout.LINE_AXIS));
    String _loadImageName     = "images/warning.png";
    m_icoWarning = getImageIcon(_loadImageName);
    m_lblWarning = new JLabel(m_icoWarning);
    
    String _translatedText = messageText;
    m_descriptionLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                                                _translatedText);  
    m_descriptionLabel.setAlignmentX(JPanel.CENTER_ALIGNMENT);
    double textwidth = this.getToolkit().getFontMetrics(m_descriptionLabel.getFont()).
                                 stringWidth(m_descriptionLabel.getText());
    // Rounds the text width up to whole rows. Example: 760 px over 380 px gives 2 rows.
    int rows = (int)Math.ceil(textwidth/(getPreferredSize().width-20));
    // An exact multiple gets one extra row; for example, 760 px becomes 3 rows instead of 2.
    if (textwidth % (getPreferredSize().width-20) == 0) rows++; //to add a simple margin when required
    m_descriptionLabel.setPreferredRows(rows);
    m_descriptionLabel.setMinimumRows(rows);
    m_descriptionLabel.setMaximumRows(rows);
    _iconMessagePane.add(m_lblWarning);
    _iconMessagePane.add(Box.createRigidArea(new Dimension(5, 0)));
    _iconMessagePane.add(m_descriptionLabel);
    m_mainPanel.add(_iconMessagePane);
    m_mainPanel.add(Box.createVerticalGlue());
    
    JPanel _cbPane = new JPanel();
    _cbPane.setLayout(new BoxLayout(_cbPane, BoxLayout.LINE_AXIS));
    m_cbAsk = new JCheckBox();
    // The checkbox has inverted meaning: checked means do not show again.
    m_cbAsk.setSelected(!m_bShowWarningDialogInFuture);
    m_cbAsk.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // A checked box means the warning is not shown again
        m_bShowWarningDialogInFuture = !m_cbAsk.isSelected();
      }
    });
    String _translatedCBtext = DvtBindingResources.getResource("GRAPH_CHANGE_DS_WARNING_DLG_ASK");
    m_cbAsk.setText(_translatedCBtext);
    m_cbAsk.setMnemonic(KeyEvent.VK_D);
    m_cbAsk.setAlignmentX(LEFT_ALIGNMENT);
    _cbPane.add(m_cbAsk);
    _cbPane.add(Box.createHorizontalGlue());
    m_mainPanel.add(_cbPane);
    
    HelpSystem  helpSystem = HelpSystem.getHelpSystem();
    // A null topic skips help registration, as does a missing help system.
    if (helpSystem != null && helpTopic != null) {
      helpSystem.registerTopic(m_mainPanel, helpTopic);
    }
    
    this.setContent(m_mainPanel);
  }
  
  public boolean getShowWarningDialogInFuture() {
    return m_bShowWarningDialogInFuture;
  }
  
  public void setShowWarningDialogInFuture(boolean show) {
    m_bShowWarningDialogInFuture = show;
  }
  
  private ImageIcon getImageIcon(String iconName) {
    // Assumes icon is located in this classes package
    ImageIcon icoRetVal = null;
    if(iconName != null) {
      icoRetVal = new ImageIcon(getImageResource(WarningDialog.class, 
                                                 iconName));
    }
    return icoRetVal;
  }
  
  
  /**
   * Returns null when loading fails; the error is printed rather than thrown.
   * ChangeDataShapeDialog also uses this to load its images.
   */
  public static Image getImageResource(Class thisClass, String strName) {
    Image image = null;
    try {
      image = ImageUtils.getImageResource(thisClass, strName);
    } catch (Exception e) {
      System.out.println("Exception loading image ("+strName+") excep = "+e);
    }
    
    return image;
  }

}
