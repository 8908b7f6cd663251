/*
 * Runs the pivot table wizard either as an applet or as a standalone program. start() puts a
 * single button on the content pane. Each click builds a new PivotTableWizard, fills in its pages,
 * runs it in a WizardDialog and then disposes the dialog. main() supplies the frame and makes the
 * lifecycle calls that a browser would otherwise make.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.pivotTable;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;

import oracle.adfdtinternal.model.dvt.ide.objects.controls.wizard.DvtWizard;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.wizard.WizardDialog;

public class PivotTableWizardDemo extends JApplet implements ActionListener
{
  private DvtWizard m_dvtWizard = null;

  public PivotTableWizardDemo()
  { 
  }

  public DvtWizard getDvtWizard()
  {
    return m_dvtWizard;  
  }

  protected void setDvtWizard(DvtWizard dvtWizard)
  {
    m_dvtWizard = dvtWizard;
  }


  public void start()
  {
    WindowUtils.registerApplet(this);    
    // get a Content Panel for this applet, change the Layout
    getContentPane().setLayout(new FlowLayout());

    // Create a button for starting the dvt wizard
    JButton jButton = new JButton("Run Dvt Wizard");
    jButton.setMnemonic('r');
    getContentPane().add(jButton);
    // Each click goes to actionPerformed, which makes a fresh wizard every time.
    jButton.addActionListener( (ActionListener)this);
  }

  public void actionPerformed(ActionEvent event)
  {
      // Because a new wizard is made on every click, no panel state carries over from an earlier
      // run.
      PivotTableWizard wizard = new PivotTableWizard();
      // Without a binding the wizard has no pages of its own: give it its demo panels.
      wizard.setWizardPageDisplayAttributes(wizard.makeWizardPageDisplayAttributes(wizard.makeWizardPanelDisplayAttributes()));
      wizard.setWizardPageAttributeLabels(wizard.makeWizardPageAttributeLabels(wizard.makeWizardPanelAttributeLabels()));
      wizard.setWizardPageConfigureDrilling(wizard.makeWizardPageConfigureDrilling(wizard.makeWizardPanelConfigureDrilling()));
      wizard.setWizardPageConfigureAggregation(wizard.makeWizardPageConfigureAggregation(wizard.makeWizardPanelConfigureAggregation()));
      wizard.setWizardPageConfigureSorting(wizard.makeWizardPageConfigureSorting(wizard.makeWizardPanelConfigureSorting()));
      wizard.setWizardPagePreview(wizard.makeWizardPagePreview(wizard.makeWizardPanelPreview()));
      setDvtWizard(wizard);
      // initialize() runs after the pages are set, and it builds the welcome page only if the
      // show-welcome flag is on; DvtWizard leaves that flag false by default.
      getDvtWizard().initialize();
      WizardDialog wizardDialog = new WizardDialog(getDvtWizard(), 
                                                   WindowUtils.parentFrame(this));
      wizardDialog.setWizardTitle(getDvtWizard().getWizardTitle());
      // The dialog is disposed once runDialog returns, whether the user finished or canceled.
      wizardDialog.runDialog() ;
      wizardDialog.dispose();
  }
  
  public void stop()
  {
    // Removing all components lets a later start() add one button again instead of a second one.
    getContentPane().removeAll();
  }

  public static void main(String[] strArguments)
  {
    final JFrame jFrame = new JFrame();
    jFrame.addWindowListener( new WindowAdapter()
                                  { 
                                    public void windowClosing(WindowEvent e) 
                                    { 
                                      System.exit(0); 
                                    }
                                  } );

    PivotTableWizardDemo pivotTableWizardDemo = new PivotTableWizardDemo();
    pivotTableWizardDemo.setSize(600, 200);

    jFrame.add(pivotTableWizardDemo);
    jFrame.pack();

    // Outside a browser nothing calls init and start, so main calls them itself after the applet
    // is in the frame.
    pivotTableWizardDemo.init();
    pivotTableWizardDemo.start();


    // The frame is resized after pack, so the packed size is replaced by a fixed window of 600 by
    // 220.
    jFrame.setSize(600,220);
    jFrame.setVisible(true); 
  }
}
