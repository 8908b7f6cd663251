package oracle.adfdtinternal.model.dvt.ide.objects.editors;

import oracle.adfdtinternal.dvt.datapresdt.binding.utils.BindingUiContext;

/**
 * DvtEditor is a non ui interface used to introduce IDE binding tag properties.
 */
public interface DvtEditor 
{
  /** this mode is used when a binding is created through drag and drop.*/
  public static final int INVOKE_MODE_DND_NEW                    = 1;
  /** this mode is used when a binding is created through pageDef editor.*/
  public static final int INVOKE_MODE_PAGEDEF_NEW                = 2;
  /** this mode is used when a binding is edited through pageDef editor.*/
  public static final int INVOKE_MODE_PAGEDEF_EDIT               = 3;
  /** this mode is used when a binding is created through componentPalette.*/
  public static final int INVOKE_MODE_COMPONENT_PALETTE_NEW      = 4;
  /** this mode is used when a binding is edited through componentPalette.*/
  public static final int INVOKE_MODE_COMPONENT_PALETTE_EDIT     = 5;

  /** this mode is used when an editor is invoked through property drawer.*/
  public static final int INVOKE_MODE_PROPERTY_DRAWER            = 11;
  /** this mode is used when an editor is invoked through binding property drawer.*/
  public static final int INVOKE_MODE_BINDING_PROPERTY_DRAWER    = 12;


  /**
   * Types are shared in one int space across viewers; only the value range matters within each
   * viewer kind.
   */
  public static final int BINDING_TYPE_ROWSET                    = 1;
  public static final int BINDING_TYPE_HIER                      = 2;
  public static final int BINDING_TYPE_MIXED_FREQ                = 3;
  /**
   * CDF and MAP_THEME_BAR_GRAPH share the value 4, so a bare value cannot tell them apart without
   * knowing the binding kind.
   */
  public static final int BINDING_TYPE_CDF                       = 4;

  public static final int BINDING_TYPE_MAP_THEME_BAR_GRAPH       = 4;
  public static final int BINDING_TYPE_MAP_THEME_COLOR           = 5;
  public static final int BINDING_TYPE_MAP_THEME_PIE_GRAPH       = 6;
  public static final int BINDING_TYPE_MAP_THEME_POINT           = 7;
  public static final int BINDING_TYPE_MAP_PREDEFINED_THEME      = 8;

  public static final int BINDING_TYPE_PROJECT_GANTT             = 9;
  public static final int BINDING_TYPE_SCHEDULING_GANTT          = 10;
  /**
   * HV, SEARCH and THEMATIC_MAP pick the editor for a plain CtrlHier binding in DvtEditorFactory.
   */
  public static final int BINDING_TYPE_HV                        = 11;
  public static final int BINDING_TYPE_SEARCH                    = 12;
  public static final int BINDING_TYPE_THEMATIC_MAP              = 13;
  public static final int BINDING_TYPE_RESOURCE_UTILIZATION_GANTT= 14;

  /**
   * Sets the mode under which the editor is invoked.
   * @param invokeMode  int
   */
  public void setInvokeMode(int invokeMode);
  /**
   * Returns the mode under which the editor is invoked.
   * @return  int
   */
  public int getInvokeMode();

  
  /**
   * Sets the binding type, this api is used to introduce Viewer specific properties to the binding.
   * @param bindingType  int
   */
  public void setBindingType(int bindingType);
  
  /**
   * Returns the binding type set for the editor.
   * @return  int
   */  
  public int getBindingType();
  
  public void setBindingUiContext(BindingUiContext uiContext);
  public BindingUiContext getBindingUiContext();
  
}
