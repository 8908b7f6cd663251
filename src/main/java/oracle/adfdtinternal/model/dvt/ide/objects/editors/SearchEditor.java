package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import java.awt.Component;
import java.beans.PropertyVetoException;

import javax.swing.JPanel;

import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdt.model.objects.CtrlHierTypeBinding;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.transaction.Task;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.SearchBindPanel;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTCtrlHierEditor;
import oracle.bali.ewt.dialog.JEWTDialog;

import org.w3c.dom.Element;

/**
 * Editor for the JDev Search Control.
 */
public class SearchEditor extends JUDTCtrlHierEditor implements DvtEditor
{
    /** holds the binding type and invoke mode */
    protected BindingUiContext    m_hBindingUiContext = null;
    
    /**
     * Stores the binding type and invoke mode; when it is null the getters below return -1 and the
     * setters do nothing.
     */
    private Component m_parentComponent = null;
    
    /**
     * Create a Search Editor.
     * @param def the ControlBinding
     */
    public SearchEditor(ControlBinding def)
    {
        super(def);
        
        setHelpUrl("f1_dvt_search_db_html");
    }

    /**
     * set the binding UI context that holds the binding type and invoke mode
     *
     * @param hBindingUiContext holds the binding context data
     */
    @Override
    public void setBindingUiContext(BindingUiContext hBindingUiContext)
    {
        m_hBindingUiContext = hBindingUiContext;
    }

    /**
     * get the binding UI context that holds the binding type and invoke mode
     *
     */
    @Override
    public BindingUiContext getBindingUiContext()
    {
        return m_hBindingUiContext;
    }

    /**
     * set the binding type for the search editor.
     */
    @Override
    public void setBindingType(int nBindingType)
    {
        if (null == m_hBindingUiContext)
            return;

        m_hBindingUiContext.setBindingType(nBindingType);
    }

    /**
     * get the binding type for the search editor.
     */
    @Override
    public int getBindingType()
    {
        // -1 signals that no context has been set.
        if (null == m_hBindingUiContext)
            return -1;

        return m_hBindingUiContext.getBindingType();
    }

    /**
     * sets the invoke mode for the search editor.
     */
    @Override
    public void setInvokeMode(int nInvokeMode)
    {
        if (null == m_hBindingUiContext)
            return;
        m_hBindingUiContext.setInvokeMode(nInvokeMode);
    }

    /**
     * gets the invoke mode for the search editor.
     */
    @Override
    public int getInvokeMode()
    {
        if (null == m_hBindingUiContext)
            return -1;
        return m_hBindingUiContext.getInvokeMode();
    }

    public void initFromDef()
    {    	
        CtrlHier def = (CtrlHier)getControlDef();
        if(def == null)
            return;
            
        if(def.isNewInstance())
            return;
        
    }
    
    public void commit()
    {
        // Throws ClassCastException unless the edit panel is the SearchBindPanel built by
        // createEditPanel.
        SearchBindPanel bp = (SearchBindPanel) getEditPanel();
        bp.commit();
    }

    public void validateEditPanel() throws PropertyVetoException
    {

    }
    
    protected JPanel createEditPanel()
    {
        SearchBindPanel panel = new SearchBindPanel((ControlBinding)this.getJUDTObject());
        // The context must be set before initialize; it may still be null if setBindingUiContext
        // was never called.
        panel.setBindingUiContext(m_hBindingUiContext);
        panel.initialize();
        return panel;
    }
    
    @Override  
    protected JEWTDialog findOrCreateEditDialog(Component parent, String title)  
    {
        JEWTDialog dialog = super.findOrCreateEditDialog(parent, title);
        // A fixed 500 by 500 preferred size, with resizing allowed.
        dialog.setPreferredSize(500, 500);
        dialog.setResizable(true);
        return dialog;
    }

    public void saveToDef()
    {
        try
        {
            final CtrlHier def = (CtrlHier)getControlDef();     

            // Appending the rules inside a transaction makes the change one undoable edit.
            Task initTask = new Task()
            {
                public void run()
                {
                    SearchBindPanel bp = (SearchBindPanel) getEditPanel();
                    CtrlHier def = (CtrlHier)getControlDef();
                    
                    CtrlHierTypeBinding[] ctrlBnd = bp.getAllRules();
                  	// A null rule array adds nothing, and a rule that fails to append is skipped
                  	// without stopping the rest.
                  	for(int i=0; ctrlBnd!=null && i<ctrlBnd.length; i++)
                  	{
                  		try{
                  		    def.appendChild(ctrlBnd[i]);
                  		} catch (Exception e){}
                  	}
                 }
            };
            def.getTransactionManager().runTaskUnderTransaction("init1",initTask);
        
            // without a resource bundle, regenerate the page definition's files and save it
            PageDefinition pageDef = getControlDef().getBindingContainer();  
            // Only page definitions without a ResourceBundle child have their generated Java files
            // refreshed and saved.
            Element elem = pageDef.findChild("ResourceBundle");
            if (elem == null &&
                JdevUtils.getPageDefinitionNodeObject(pageDef) != null)
            {
                JdevUtils.getPageDefinitionNodeObject(pageDef).updateNodeJavaFilesGenerated();
                JdevUtils.getPageDefinitionNodeObject(pageDef).saveBean();
            }
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
        
    }  
}
