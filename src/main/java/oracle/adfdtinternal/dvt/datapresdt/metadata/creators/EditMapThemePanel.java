/*
 * Item panel that edits a map theme binding. The caller must first call setUiContext with a
 * BindingUiContext that holds a CtrlMapTheme under "Control_Binding". initialize then builds a
 * MapThemeEditor on that binding, puts its edit panel in the center and keeps its bind panel.
 * saveToDef writes the bind panel's values through that same editor, so it needs initialize to
 * have run first.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.view.ui.collection.CollectionPanelDecorator;
import oracle.adfdt.view.ui.collection.Item;
import oracle.adfdt.view.ui.collection.ItemHolder;
import oracle.adfdt.view.ui.collection.ItemPanel;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.MapThemeBindPanel;
import oracle.adfdtinternal.model.dvt.ide.objects.editors.MapThemeEditor;

public class EditMapThemePanel extends ItemPanel 
{

  public EditMapThemePanel(Item item, ItemHolder holder,
                           CollectionPanelDecorator decorator) 
  {
    super(item, holder, decorator);
  }
    
    // content is built in initialize()
    protected void initContent() 
    {
    }
    
    public void setUiContext(BindingUiContext hBindingUIContext) 
    {
        m_hBindingUiContext = hBindingUIContext;
    }
  
    public BindingUiContext getUiContext() 
    {
        return m_hBindingUiContext;
    }
    
    public void initialize() 
    {
        CtrlMapTheme mapTheme = (CtrlMapTheme)getUiContext().get("Control_Binding");
        MyThemeEditor editor = new MyThemeEditor(mapTheme);
        // set the Uicontext in Theme binding
        editor.setBindingUiContext(getUiContext());
        // The edit panel is built before the bind panel is fetched from the editor, and saveToDef
        // uses that bind panel.
        add(BorderLayout.CENTER, editor.createEditPanel());
        m_bindPanel = editor.getMapThemeBindPanel();
        m_editor = editor;
    }
    
    public void saveToDef() {
      m_bindPanel.saveToDef(m_editor);
    }
  
  class MyThemeEditor extends MapThemeEditor {

    /**
     * Only forwards the binding to MapThemeEditor; createEditPanel below calls straight through to
     * the inherited version.
     */
    public MyThemeEditor(ControlBinding def) {
      super(def);
    }
    
    public JPanel createEditPanel() {
      return super.createEditPanel();
    }
  }
  
  protected BindingUiContext     m_hBindingUiContext = null;
  protected MapThemeBindPanel    m_bindPanel;
  protected MapThemeEditor       m_editor;

}
