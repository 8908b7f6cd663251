package oracle.adfdtinternal.model.dvt.ide.objects.controls.dialog;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import oracle.adfdtinternal.model.dvt.ide.objects.resource.DvtBindingResources;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.help.HelpSystem;
import oracle.javatools.ui.Colors;

/**
 * Modal prompt for one data value. The description is formatted with the value attribute name, and
 * getDataValue returns the text field content.
 */
public class EditDataValueDialog extends JEWTDialog 
 {
  private JPanel               m_mainPanel;
  private JPanel               m_lblValuePanel;
  private MultiLineLabel       m_descriptionLabel;
  private JLabel               m_valueLabel;
  private JTextField           m_valueField;
  private String                  m_valueAttributeName;
    
  private int DIALOG_WIDTH = 370;
  private int DIALOG_HEIGHT = 170;
  
  /**
   * Creates the dialog with a Frame as its parent.
   * 
   * @param parent The parent Frame of this dialog
   * @param title The title for this dialog
   */  
  public EditDataValueDialog(Frame parent, String title,
  String strDataValue, String strValueAttributeName) {
    super(parent, title, 7);
    try {
    // Must precede installComponents, which formats the description with this name.
    setSelectedValueAttribute(strValueAttributeName);  
      installComponents(strDataValue);
    } catch (Exception e) {
      e.printStackTrace();
    }
  } 
  
  /**
   * Creates the dialog with a Frame as its parent.
   * 
   * @param parent The parent Frame of this dialog
   * @param title The title for this dialog
   */ 
  public EditDataValueDialog(Frame parent, String title) {
    // Passing an empty attribute name keeps MessageFormat from inserting the text "null" into the
    // description.
    this(parent, title, null, "");
  }
  
  /**
   * Creates the dialog with a Frame as its parent.
   * 
   * @param parent The parent Frame of this dialog
   * @param title The title for this dialog
   */ 
  public EditDataValueDialog(Frame parent, String title, String strValueAttributeName) {
    this(parent, title, null, strValueAttributeName);
  }
  
  /**
   * Creates the dialog with a Dialog as its parent.
   * 
   * @param parent The parent Dialog of this dialog
   * @param title The title for this dialog
   */  
  public EditDataValueDialog(Dialog parent, String title,
  String strDataValue, String strValueAttributeName) {
    super(parent, title, 7);
    try {
        setSelectedValueAttribute(strValueAttributeName);  
        installComponents(strDataValue);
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
  public EditDataValueDialog(Dialog parent, String title) {
    this(parent, title, null, "");
  }
  
  /**
   * Creates the dialog with a Dialog as its parent.
   * 
   * @param parent The parent Dialog of this dialog
   * @param title The title for this dialog
   */ 
  public EditDataValueDialog(Dialog parent, String title, String strValueAttributeName) {
    this(parent, title, null, strValueAttributeName);
  }
 
  /**
   * Fixes the size before the row computation, because that computation reads
   * getPreferredSize().width. With 370 width, the usable width is 350 px.
   */
  private void installComponents(String strDataValue) throws Exception {
    setSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
    setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
    setResizable(true);
    m_mainPanel = new JPanel();
    m_mainPanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    
    m_mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
    
    String _translatedText = MessageFormat.format(
                             DvtBindingResources.getResource("GRAPH_EDT_DATA_VALUE_DLG_MSG"),
                             new String[]{getSelectedValueAttribute()});
    
        
    m_descriptionLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                                                _translatedText);  
    m_descriptionLabel.setAlignmentX(JPanel.CENTER_ALIGNMENT);
    double textwidth = this.getToolkit().getFontMetrics(m_descriptionLabel.getFont()).
                                 stringWidth(m_descriptionLabel.getText());
    // Example: 700 px of text over 350 px gives 2 rows.
    int rows = (int)Math.ceil(textwidth/(getPreferredSize().width-20));
    m_descriptionLabel.setPreferredRows(rows);
    m_descriptionLabel.setMinimumRows(rows);
    m_descriptionLabel.setMaximumRows(rows);
    m_descriptionLabel.setForeground(Colors.HINT_TEXT);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    // gridx, gridy and gridwidth are reset before each add, because gbc is shared between both
    // panels.
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    gbc.insets = new Insets(3,0,8,0);
    m_mainPanel.add(m_descriptionLabel,gbc);    
    
    m_lblValuePanel = new JPanel();
    m_lblValuePanel.setLayout(new GridBagLayout());

    m_valueLabel = new JLabel();
    m_valueLabel.setText(oracle.adfdtinternal.model.dvt.ide.objects.resource.
    DvtBindingResources.getResource("GRAPH_EDT_DATA_VALUE_DLG_LBL"));
    
    m_valueField = new JTextField(30);
    // A null value leaves the field empty, so getDataValue then returns an empty string.
    if (strDataValue != null) {
      m_valueField.setText(strDataValue);
    }
    
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(0, 0 , 0, 0);
    gbc.gridwidth = 1;
    m_lblValuePanel.add(m_valueLabel, gbc);
    
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.insets = new Insets(0,10,0,0);
    gbc.gridwidth = 1;
    m_lblValuePanel.add(m_valueField, gbc);    
    
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(8,0,16,0);
    gbc.gridwidth = 1;
    m_mainPanel.add(m_lblValuePanel,gbc);
        
    HelpSystem  helpSystem = HelpSystem.getHelpSystem();
    if (helpSystem != null) {
      helpSystem.registerTopic(m_mainPanel, "f1_dvt_edit_data_value_html");
    }
    
    this.setContent(m_mainPanel);
  }
  

  
  public String getDataValue(){   
    return m_valueField.getText();
  }
  
  public String getSelectedValueAttribute() {
    return m_valueAttributeName;
  }
  
  public void setSelectedValueAttribute(String name) {
    m_valueAttributeName = name;
  }
}
