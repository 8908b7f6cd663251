package oracle.adfdtinternal.model.dvt.ide.objects.controls;

import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;

import javax.swing.AbstractAction;

import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.webbrowser.BrowserRunner;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.RichHintLabel;

/**
 * DvtRichHintLabel is a customized implementation of
 * and RichHintLabel which uses HTML text for richer
 * content in an informational label.
 */
public class DvtRichHintLabel 
{
    public DvtRichHintLabel()
    {
    }

    public DvtRichHintLabel (String strLabel)
    {
        // Assign the label
        setLabel(strLabel);
    }

    public RichHintLabel makeRichHintLabel(String strLabel)
    {
        // Assign the label
        setLabel(strLabel);
        
        // Create the RichHintLabel
        return makeRichHintLabel();
    }

    public RichHintLabel makeRichHintLabel()
    {
        // Create the RichHintLabel
        RichHintLabel richHintLabel = new RichHintLabel();
        // A constructor never returns null, so this check always passes.
        if (richHintLabel != null)
        {
            // Assign the label
            richHintLabel.setHtmlText(getLabel());        

            // Setting the right color
            richHintLabel.setForeground(Colors.HINT_TEXT);
            
            //set the action for hyperlink
            richHintLabel.registerAction("configuring_graph",
                                         new AbstractAction()
                     {
         public void actionPerformed(ActionEvent actionEvent)
         {
           try
           {
               // Check if the binding graph category is anything
               // other then the GRAPH category               
               if (getBindingUiContext().getGraphCategory() !=BindingUiContext.GraphCategory.GRAPH)
               {
                   // Simulate the press of the F1 key to bring up
                   // the help documentation
                   Robot robot = new Robot();
                   robot.keyPress(KeyEvent.VK_F1);
                   robot.keyRelease(KeyEvent.VK_F1);
               }
               else
               {
                   // Get the URL link to the configuring graph
                   // types document
                   URL configuringGraphTypesUrl =
                       getConfiguringGraphTypesDocumentUrl();
                   if (configuringGraphTypesUrl != null)
                   {
                       // Get the browser manager instance
                       BrowserRunner browserRunner =
                           BrowserRunner.getBrowserRunner();
                       // Launch the URL in a web
                       // browser                            
                       browserRunner.runBrowserOnURL(configuringGraphTypesUrl,
                                                  null,
                                                  null);
                   }
               }
           }
           catch (Throwable th)
           {
           }
           
         }
                     });         }
        
        // Return the RichHintLabel instance
        return richHintLabel;
    }

    public void setBindingUiContext (BindingUiContext bindingUiContext)
    {
        // Assign the binding UI context
        m_bindingUiContext = bindingUiContext;
    }

    public BindingUiContext getBindingUiContext ()
    {
        // Return the binding UI context
        return m_bindingUiContext;
    }

    public void setLabel (String strLabel)
    {
        // Assign the label
        m_strLabel = strLabel;
    }

    public String getLabel ()
    {
        // Return the label
        return m_strLabel;
    }    

    protected URL getConfiguringGraphTypesDocumentUrl()
    {
        // Initialize to be unavailable
        URL configuringGraphTypesUrl = null;
        
        // Build the URL link to the configuring graph types document
        StringBuffer strUrl = new StringBuffer(Ide.getOracleHomeDirectory());
        // A separator is added only when missing, so a home directory already ending in one does
        // not get a doubled separator.
        if(!strUrl.toString().endsWith(File.separator))
            strUrl = strUrl.append(File.separator);
        strUrl = strUrl.append("dvt");
        strUrl = strUrl.append(File.separator);
        strUrl = strUrl.append("doc");
        strUrl = strUrl.append(File.separator);
        // The document's existence is not checked; the URL is built even if the file is missing.
        strUrl = strUrl.append("configuring_graph_types.html");
        
        // Get the URL to the document
        configuringGraphTypesUrl = URLFactory.newFileURL(strUrl.toString());

        // Pass back the results
        return configuringGraphTypesUrl;
    }
    
    private BindingUiContext m_bindingUiContext = null;
    private String m_strLabel = null;
}
