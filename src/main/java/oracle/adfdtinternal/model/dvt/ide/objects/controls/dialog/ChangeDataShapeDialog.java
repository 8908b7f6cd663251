/*
 * A dialog that lets the user pick one of two data shapes, TYPED_ATTRIBUTE or NAME_VALUE_PAIR,
 * using two grouped radio buttons, each with an image label below it that switches between an
 * active and an inactive icon. The constructors store the starting shape and the explanation text,
 * then build the layout. toggleButtons and actionPerformed keep m_iRetDataShape in step with the
 * selected button, and the caller reads it through getDataShape. When the user confirms a shape
 * that differs from the starting one, dismissDialog may first show a WarningDialog. The warning's
 * checkbox answer is kept in m_warningDialog, which the caller can read back and pass into a later
 * dialog.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.help.HelpSystem;
import oracle.javatools.ui.Colors;

/**
 * The dialog registers itself as its own action listener in installComponents, and also listens to
 * both radio buttons. actionPerformed only reacts to events whose source is one of the radio
 * buttons.
 */
public class ChangeDataShapeDialog extends JEWTDialog
                                   implements  ActionListener,
                                               FocusListener  {

  private Frame                m_parentFrame;
  private Dialog               m_parentDialog;
  private JPanel               m_mainPanel;
  private MultiLineLabel       m_descriptionLabel;
  private JPanel               m_rbPanel;
  private JRadioButton         m_rb1;
  private JRadioButton         m_rb2;
  private JPanel               m_imgPanel;
  JLabel                       m_lblTypedAttr;
  JLabel                       m_lblNameValuePair;
  ImageIcon                    m_icoTypedAttrActive;
  ImageIcon                    m_icoTypedAttrInactive;
  ImageIcon                    m_icoNameValuePairActive;
  ImageIcon                    m_icoNameValuePairInactive;
  boolean                      m_bRetVal;
  
  /**
   * TYPED_ATTRIBUTE and NAME_VALUE_PAIR are the values for the initial and returned shape.
   * NOT_SET, SHOW and NO_SHOW are the three values that setShowWarningDialogInFuture accepts.
   */
  public static final int TYPED_ATTRIBUTE   = 0; 
  public static final int NAME_VALUE_PAIR   = 1;
  public static final int NOT_SET           = -1;
  public static final int SHOW              = 1;
  public static final int NO_SHOW           = 0;
  
  private int m_initialDataShape;
  private int DIALOG_WIDTH                  = 450;
  private int DIALOG_HEIGHT                 = 280;
  private int m_iRetDataShape;
  /**
   * NOT_SET (-1) and SHOW (1) both let dismissDialog show the warning. NO_SHOW (0) suppresses it.
   */
  private int m_warningDialog               = -1; 
  /**
   * Makes sure focusGained moves focus to the second button at most once, so the user can still
   * tab back to the first button afterwards.
   */
  private boolean m_firstTime               = true;
  private String  m_strExplanationText      = null;
  
  /**
   * Creates the dialog with a Frame as its parent.
   * 
   * @param parent The parent Frame of this dialog
   * @param title The title for this dialog
   */
  public ChangeDataShapeDialog(Frame parent, String title, int dataShape) {
    this(parent, title, dataShape, DvtBindingResources.getResource("GRAPH_CHANGE_DS_DLG_MSG"));
  }
  
  /**
   * Creates the dialog with a Frame as its parent.  Allows for the
   * description text to be set by the caller.
   * 
   * @param parent The parent Frame of this dialog
   * @param title The title for this dialog
   * @param strExplanationText String containing explanation text.
   */
  public ChangeDataShapeDialog(Frame parent, String title, int dataShape, 
                               String strExplanationText) {
    super(parent, title, 7);
    // Any exception while building is only printed, so construction still returns a dialog,
    // possibly with parts missing.
    try {
      m_parentFrame = parent;
      m_initialDataShape = dataShape;
      // The text must be set before installComponents, which reads it once into the label. A later
      // call to setExplanationText does not change the label that is shown.
      setExplanationText(strExplanationText);
      installComponents();
      // Focus starts on the first button. Its focus listener then moves focus to the second button
      // if that button is the selected one.
      setInitialFocus(m_rb1);
    } catch (Exception e) {
      e.printStackTrace();
    }
  } 
  
  /**
   * Creates the dialog with a Dialog as its parent.
   * 
   * @param parent The parent Dialog of this dialog
   * @param title The title for this dialog
   */  
  public ChangeDataShapeDialog(Dialog parent, String title, int dataShape) {
    this(parent, title, dataShape, DvtBindingResources.getResource("GRAPH_CHANGE_DS_DLG_MSG"));
  }
  
  /**
   * Creates the dialog with a Dialog as its parent.  Allows for the
   * description text to be set by the caller.
   * 
   * @param parent The parent Dialog of this dialog.
   * @param title The title for this dialog
   * @param strExplanationText String containing explanation text.
   */
  public ChangeDataShapeDialog(Dialog parent, String title, int dataShape,
                               String strExplanationText) {
    super(parent, title, 7);
    try {
      m_parentDialog = parent;
      m_initialDataShape = dataShape;
      setExplanationText(strExplanationText);
      // Unlike the Frame constructor, this one sets no initial focus.
      installComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public void setExplanationText(String strExplanationText) {
    m_strExplanationText = strExplanationText;
  }
  
  public String getExplanationText() {
    return m_strExplanationText;
  }
  
  private void installComponents() throws Exception {
    addActionListener(this);
    m_mainPanel = new JPanel();
    m_mainPanel.setLayout(new GridBagLayout());
    m_mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
    GridBagConstraints gbc = new GridBagConstraints();
    
    //TEXT/Description Panel
    JPanel _textPanel = new JPanel();
    _textPanel.setLayout(new GridBagLayout());
    
    m_descriptionLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                                                getExplanationText());
    m_descriptionLabel.setAlignmentX(JPanel.CENTER_ALIGNMENT);
    // The wrapped label gets a fixed row count: the text's pixel width divided by the dialog's
    // current preferred width minus 20, rounded up. For example, 900px over a width of 470 gives
    // 900/450 = 2 rows, and 901px gives 3 rows.
    double textwidth = this.getToolkit().getFontMetrics(m_descriptionLabel.getFont()).
                                 stringWidth(m_descriptionLabel.getText());
    int rows = (int)Math.ceil(textwidth/(getPreferredSize().width-20));
    m_descriptionLabel.setPreferredRows(rows);
    m_descriptionLabel.setMinimumRows(rows);
    m_descriptionLabel.setMaximumRows(rows);
    m_descriptionLabel.setForeground(Colors.HINT_TEXT);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    gbc.insets = new Insets(8,0,16,0);
    m_mainPanel.add(m_descriptionLabel,gbc);
    
    // Radio Button Panel
    ButtonGroup group = new ButtonGroup();
    
    String _rb1Label = DvtBindingResources.getResource("GRAPH_CHANGE_DS_DLG_TYPED_ATTR");
    m_rb1 = new JRadioButton();
    m_rb1.setMnemonic(KeyEvent.VK_T);
    // Each button uses its localized label as its action command and component name.
    m_rb1.setActionCommand(_rb1Label);
    m_rb1.setText(_rb1Label);
    
    m_rb1.setName(_rb1Label);
    m_rb1.addActionListener(this);
    // Only the first button gets the focus listener, because it is the one that receives initial
    // focus.
    m_rb1.addFocusListener(this);
    
    
    String _rb2Label = DvtBindingResources.getResource("GRAPH_CHANGE_DS_DLG_NAME_VALUE_PAIRS");
    m_rb2 = new JRadioButton();
    m_rb2.setMnemonic(KeyEvent.VK_N);
    m_rb2.setActionCommand(_rb2Label);
    m_rb2.setText(_rb2Label);
    m_rb2.setName(_rb2Label);
    m_rb2.addActionListener(this);
    
    group.add(m_rb1);
    group.add(m_rb2);
    
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 0.5;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(0,0,0,0);
    gbc.gridwidth = 1;
    m_mainPanel.add(m_rb1, gbc);
    
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.weightx = 0.5;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(0,10,0,0);
    gbc.gridwidth = 1;
    m_mainPanel.add(m_rb2, gbc);
    
    // This must run after both buttons exist. It selects the button that matches the initial shape
    // and seeds the return value.
    toggleButtons();
    
    // Images panel
    m_imgPanel = new JPanel();
    m_imgPanel.setLayout(new GridLayout(1, 2));
    // The icons have to be loaded before the labels below are built from them.
    loadImages();
      // Create/add the two labels with the images.
    if (m_initialDataShape == TYPED_ATTRIBUTE) {
      // Show Typed attribute as active
      m_lblTypedAttr     = new JLabel(m_icoTypedAttrActive);
      m_lblNameValuePair = new JLabel(m_icoNameValuePairInactive);
      m_iRetDataShape = TYPED_ATTRIBUTE;
    } else {
      // it must be name-value pair 
      m_lblTypedAttr     = new JLabel(m_icoTypedAttrInactive);
      m_lblNameValuePair = new JLabel(m_icoNameValuePairActive);
      m_iRetDataShape = NAME_VALUE_PAIR;
    }
    
    
    
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.weightx = 0.5;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(6,15,0,0);
    gbc.gridwidth = 1;
    m_mainPanel.add(m_lblTypedAttr, gbc);
    
    gbc.gridx = 1;
    gbc.gridy = 2;
    gbc.weightx = 0.5;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(6,26,0,0);
    gbc.gridwidth = 1;
    m_mainPanel.add(m_lblNameValuePair, gbc);
    
    
    // The F1 help topic is registered only when a help system is available.
    HelpSystem  helpSystem = HelpSystem.getHelpSystem();
    if (helpSystem != null) {
      helpSystem.registerTopic(m_mainPanel, "f1_dvt_change_chart_data_shape_html");
    }
    
    setContent(m_mainPanel);
    
  }

  /**
   * Fires when the first button gains focus. If the second button is selected, focus moves to it,
   * but only the first time.
   */
  public void focusGained(FocusEvent event) {
      if (m_rb2.isSelected()) {
          // Move focus to the selected second radio button only once
          if (m_firstTime) {
              m_rb2.requestFocusInWindow();
              m_firstTime = false;
          }
      }
  }
  public void focusLost(FocusEvent event) {}
  
  /**
   * Changing the selection swaps both icons and the returned shape together, so the images always
   * mark the chosen option.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource().equals(m_rb2)) {
      m_lblNameValuePair.setIcon(m_icoNameValuePairActive);
      m_lblTypedAttr.setIcon(m_icoTypedAttrInactive);
      m_iRetDataShape = NAME_VALUE_PAIR;
    } else if(e.getSource().equals(m_rb1)) {
      m_lblTypedAttr.setIcon(m_icoTypedAttrActive);
      m_lblNameValuePair.setIcon(m_icoNameValuePairInactive);
      m_iRetDataShape = TYPED_ATTRIBUTE;
    }
  }

  
  public int getDataShape() {
    return m_iRetDataShape;
  }
  
  /**
   * Updates the selected button and the return value, and also changes the baseline that
   * dismissDialog compares against. The image icons are not touched here.
   */
  public void setDataShape(int shape){
    m_initialDataShape = shape;
    toggleButtons();
  }
  
  /**
   * Only -1, 1 and 0 are stored. Any other value leaves the current setting unchanged.
   */
  public void setShowWarningDialogInFuture(int show) {
    if(show == -1 ||
       show == 1  || 
       show == 0) {
      m_warningDialog = show;
    } else {
      show = -1;
    }
  }
  
  public int getShowWarningDialogInFuture() {
    return m_warningDialog;
  }
  
  /**
   * A null name gives a null icon. Images are loaded through WarningDialog's shared helper, which
   * prints loading failures instead of throwing them.
   */
  private ImageIcon getImageIcon(String iconName) {
    // Assumes icon is located in this classes package
    ImageIcon icoRetVal = null;
    if(iconName != null) {
      icoRetVal = new ImageIcon(WarningDialog.getImageResource(ChangeDataShapeDialog.class, iconName));
    }
    return icoRetVal;
  }
  
  private void toggleButtons() {
    if(m_initialDataShape == TYPED_ATTRIBUTE) {
      m_rb1.setSelected(true);
      m_iRetDataShape = TYPED_ATTRIBUTE;
    } else {
      m_rb2.setSelected(true);
      m_iRetDataShape = NAME_VALUE_PAIR;
    }
  }
  
  private void loadImages() {
    // Assumes images are located in this classes package
    String _loadImageName     = "images/typed_enabled.png";
    m_icoTypedAttrActive = getImageIcon(_loadImageName);
    
    _loadImageName     = "images/typed_disabled.png";
    m_icoTypedAttrInactive =  getImageIcon(_loadImageName);
    
    _loadImageName     = "images/name-value_enabled.png";
    m_icoNameValuePairActive =  getImageIcon(_loadImageName);
    
    _loadImageName     = "images/name-value_disabled.png";
    m_icoNameValuePairInactive =  getImageIcon(_loadImageName);
  }
  
  /**
   * The warning is shown only on confirm, only while the warning setting is NOT_SET or SHOW, and
   * only when the chosen shape differs from the initial one. Cancelling, or confirming without a
   * change, goes straight to the superclass.
   */
  protected void dismissDialog(boolean canceled) {
    
    if(!canceled && 
       (m_warningDialog == -1 || 
        m_warningDialog >   0 ) && 
       m_initialDataShape != m_iRetDataShape) {
      // Warn user
      Frame caller = null;
      String _translatedTitle = 
          DvtBindingResources.getResource("GRAPH_CHANGE_DS_WARNING_DLG_TITLE");
      WarningDialog _warning = null;
      // The warning is parented to this dialog's own parent when one was given, and to this dialog
      // otherwise.
      if(m_parentFrame != null) {
        caller = m_parentFrame;
        _warning = new WarningDialog(caller, _translatedTitle, false);
      } else if (m_parentDialog != null) {
        _warning = new WarningDialog(m_parentDialog, _translatedTitle, false);
      } else {
        _warning = new WarningDialog(this, _translatedTitle, false);
      }
      
      // The warning is created with its checkbox ticked (the "don't ask again" state is off).
      // After it closes, the checkbox result is recorded before this dialog decides whether to
      // proceed.
      boolean _bRetVal = _warning.runDialog();
      _warning.dispose();
      // If the user keeps the warning enabled, the setting becomes SHOW (1). If they tick "don't
      // show again", it becomes NO_SHOW (0), and later changes go through without a prompt.
      if(_warning.getShowWarningDialogInFuture() == true) { 
        m_warningDialog = 1; 
      } else { 
        m_warningDialog = 0; 
      }
      
      // If the user declines in the warning, this returns without calling the superclass, so this
      // dialog's dismissal does not proceed.
      if (!_bRetVal) return;
      
      // If we made it to here, it means that the user chose to proceed.
      canceled = false;
    }

    // Reached after a cancel, after a confirm that needed no warning, or after the user accepted
    // the warning.
    super.dismissDialog(canceled);
  }

}
