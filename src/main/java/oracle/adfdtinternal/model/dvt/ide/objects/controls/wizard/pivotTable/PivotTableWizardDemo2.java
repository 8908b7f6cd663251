/*
 * Works as the same applet and standalone launcher as PivotTableWizardDemo, but each click creates
 * a PivotTableWizard2 and runs it directly, with no pages set from here.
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

public class PivotTableWizardDemo2 extends JApplet implements ActionListener
{
  private DvtWizard m_dvtWizard = null;

  public PivotTableWizardDemo2()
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
    jButton.addActionListener( (ActionListener)this);
  }

  public void actionPerformed(ActionEvent event)
  {
      // A fresh wizard is made on each click; any pages it shows come from PivotTableWizard2
      // itself, since none are set before initialize().
      setDvtWizard(new PivotTableWizard2());
      getDvtWizard().initialize();
      WizardDialog wizardDialog = new WizardDialog(getDvtWizard(), 
                                                   WindowUtils.parentFrame(this));
      // The dialog title is taken from the wizard, and DvtWizard sets that title to fixed text
      // unless it is changed.
      wizardDialog.setWizardTitle(getDvtWizard().getWizardTitle());
      wizardDialog.runDialog() ;
      // The dialog is disposed once runDialog returns, so each click builds and frees its own
      // dialog.
      wizardDialog.dispose();
  }
  
  public void stop()
  {
    // Clearing the pane keeps a restart from adding a second button.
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

    PivotTableWizardDemo2 pivotTableWizardDemo = new PivotTableWizardDemo2();
    pivotTableWizardDemo.setSize(600, 200);

    jFrame.add(pivotTableWizardDemo);
    jFrame.pack();

    // main makes the lifecycle calls a browser would make, after the applet is added to the frame.
    pivotTableWizardDemo.init();
    pivotTableWizardDemo.start();


    // This fixed size replaces the size chosen by pack.
    jFrame.setSize(600,220);
    jFrame.setVisible(true); 
  }
}
