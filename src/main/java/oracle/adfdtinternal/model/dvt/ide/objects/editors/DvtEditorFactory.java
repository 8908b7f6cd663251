package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.dvt.objects.CtrlGauge;
import oracle.adfdt.model.dvt.objects.CtrlGraph;
import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.dvt.objects.CtrlPivotTable;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;
import oracle.adfdtinternal.dvt.datapresdt.dnd.SearchModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.dnd.TVModelProvider;
import oracle.adfdtinternal.dvt.datapresdt.dnd.ThematicMapModelProvider;
import oracle.adfdtinternal.model.ide.objects.editors.JUDTObjectEditor;

public class DvtEditorFactory 
{
  /** The static object instance */
  private static DvtEditorFactory _instance=null;

  /** The default constructor */
  protected DvtEditorFactory() 
  {
  }
  
  /**
   * Defaults to true, so pivot tables open the wizard editor unless this is turned off.
   */
  private boolean m_bUsePivotTableEditorWizard = true;
  

    /**
     * DvtEditorFactory.
     * @return  DvtEditorFactory
     */
    public static DvtEditorFactory getInstance()
  {
// Lazy creation without synchronization; calls are expected on one thread.
if (_instance == null)
  _instance = new DvtEditorFactory(); 
    return _instance;
  }

  /**
   * From the given binding UI context returns the corresponding JUDTObjectEditor
   * @param context  - BindingUiContext
   * @return  JUDTObjectEditor
   */
  public JUDTObjectEditor getEditorForBinding(BindingUiContext context)
  {
    // A missing "Control_Binding" entry gives null here, and the getClass calls below then throw.
    ControlBinding binding = (ControlBinding)context.get("Control_Binding");
    // Checks are in order and use subclass matching, so the first matching control class decides
    // the editor.
    if(CtrlGraph.class.isAssignableFrom(binding.getClass()))
      return new GraphEditor(binding);
    else if(CtrlPivotTable.class.isAssignableFrom(binding.getClass()))
    {
      if (usePivotTableEditorWizard())
        return new PivotTableEditorWizard(binding);
      else
        return new PivotTableEditor(binding);
    }
    else if(CtrlGauge.class.isAssignableFrom(binding.getClass()))
      return new GaugeEditor(binding);
    else if (CtrlGantt.class.isAssignableFrom(binding.getClass()))
      return new GanttEditor(binding);
    else if (CtrlMapTheme.class.isAssignableFrom(binding.getClass()))
      return new MapThemeEditor(binding);
    else if (CtrlHier.class.getName().equals(binding.getClass().getName()))
    {
      // Unboxing throws if "BindingType" is missing from the context.
      int bindingType = (Integer)context.get("BindingType");
      // besides the binding type, the model provider given when the editor is launched is checked
      Object modelProvider = context.get("Model_Provider");
      // Either the binding type or the model provider type selects the editor, with TV checked
      // before search and thematic map.
      if(bindingType == DvtEditor.BINDING_TYPE_HV
          || (modelProvider instanceof TVModelProvider))
      {
        return new TVEditor(binding);
      }
      else if (bindingType == DvtEditor.BINDING_TYPE_SEARCH
          || (modelProvider instanceof SearchModelProvider))
        return new SearchEditor(binding);
      else if (bindingType == DvtEditor.BINDING_TYPE_THEMATIC_MAP
          || (modelProvider instanceof ThematicMapModelProvider))
      {
        return new ThematicMapEditor(binding);
      }
      else
        return null;
    }
  
    // Unknown binding classes return null and no editor.
    return null;
  }

  /**
   * Returns whether the pivot table editor wizard is used
   * instead of the pivot table editor.
   */
  public boolean usePivotTableEditorWizard()
  {
    return m_bUsePivotTableEditorWizard;
  }

  /**
   * Sets whether the pivot table editor wizard is used
   * instead of the pivot table editor.
   */
  public void setUsePivotTableEditorWizard(boolean bUsePivotTableEditorWizard)
  {
    m_bUsePivotTableEditorWizard = bUsePivotTableEditorWizard;
  }
}
