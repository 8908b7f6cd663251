/*
 * Helps a map theme bind panel choose its data collection. It opens a picker seeded with the
 * panel's current EL expression, checks picked values, and turns a picked data control node into a
 * geoMapModel base expression. A nested validator accepts a definition only when the model
 * provider factory lists the map theme bindings type for it. The last expression built is kept
 * until clearState is called.
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.creators;

import oracle.adfdt.view.common.binding.creator.CreationContext;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdt.view.ui.editor.DefinitionValidator;
import oracle.adfdt.view.ui.editor.ExpressionOrDefinitionPicker;
import oracle.adfdtinternal.dvt.datapresdt.dnd.DvModelProviderFactory;
import oracle.adfdtinternal.dvt.datapresdt.metadata.resource.DvtBindingResources;
import oracle.adfdtinternal.model.dvt.ide.objects.bindPanels.MapThemeBindPanel;
import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.adfdtinternal.view.rich.metadata.creators.table.v2.TablePropertyFilter;
import oracle.binding.meta.NamedDefinition;

public class MapCreationDelegate
{

  public MapCreationDelegate(MapThemeBindPanel parent)
  {
    super();
    _gaugeFactory = new DvModelProviderFactory();
    _gaugeDefVal = new MapDefinitionValidator();
    _panel = parent;

    // The design time context is built from the panel's XML context and in turn yields the
    // creation context, so the panel must already have its XML context when passed in.
    _dtContext = new FacesDesignTimeContext(_panel.getXmlContext());

    //no table properties are filtered in this editor
    _tablePropFilter = null;
    _creationContext = CreationContext.getCreationContext(_dtContext);
  }


  public Object launchBindingEditor()
  {
    // Only a String raw value is passed in as the starting expression; any other raw value leaves
    // the cached picker as it was.
    ExpressionOrDefinitionPicker picker = getPicker();
    Object oldState = _panel.getRawDataValue();
    if (oldState instanceof String)
      picker.setELExpression((String)oldState);

    // Returns the picked value when launch reports success, otherwise null.
    if (picker.launch())
      return picker.getValue();
    else
      return null;
  }


  public String getELExpressionForValue(Object newBinding, String uid)
  {
    // For a data control node the base expression is built from uid when one is given, else from
    // the definition's name, together with "geoMapModel"; for example, with uid null and a
    // definition named Customers, the expression is built from "Customers".
    if (newBinding instanceof DataControlTreeNode)
    {
      String defName = ((DataControlTreeNode)newBinding).getDefinition().getName();
      _lastKnownExpression = JSFExpressionUtils.createBaseExpression(uid==null ? defName : uid, "geoMapModel");
      return _lastKnownExpression;
    }
    else
      return _panel.getELExpressionForValueImpl(newBinding);
  }


  public void clearState()
  {
    _lastKnownExpression = null;
  }


  /**
   * Always reports no state, even while a last known expression is held.
   */
  public boolean hasState()
  {
    return false;
  }

  public String getLastKnownExpression()
  {
    return _lastKnownExpression;
  }

  /**
   * The picker is created on first use and then reused, so its title, context, element and
   * validator are fixed at that first call.
   */
  private ExpressionOrDefinitionPicker getPicker()
  {
    if (_picker==null)
      _picker = new ExpressionOrDefinitionPicker(DvtBindingResources.getResource("MAP_THEME_SELECT_DATA_COLLECTION_TITLE"), _panel.getIdeContext(), _panel.getMapElement(), _tablePropFilter, _gaugeDefVal);
    return _picker;
  }


  /**
   * Any String passes; a data control node passes only if the map validator accepts its
   * definition; everything else, including null, fails.
   */
  public boolean validateValue(Object value)
  {
    return (value instanceof String ||
           (value instanceof DataControlTreeNode && _gaugeDefVal.validateDefinition(((DataControlTreeNode)value).getDefinition())));
  }

  public class MapDefinitionValidator implements DefinitionValidator
  {
    public boolean validateDefinition(NamedDefinition namedDefinition)
    {
      return _gaugeFactory.getApplicableBindingsTypes(
               namedDefinition).contains(DvModelProviderFactory.BINDINGS_TYPE_MAP_THEME);
    }

    /**
     * The same message is returned whatever the definition.
     */
    public String generateReason(NamedDefinition namedDefinition)
    {
      return DvtBindingResources.getResource("MAP_DATA_COLLECTION_BAD_DEF");
    }
  }


  private ExpressionOrDefinitionPicker _picker;
  private String _lastKnownExpression;
  private final CreationContext _creationContext;
  private final MapThemeBindPanel _panel;
  private final FacesDesignTimeContext _dtContext;


  private final TablePropertyFilter _tablePropFilter;

  private final DvModelProviderFactory _gaugeFactory;
  private final MapDefinitionValidator _gaugeDefVal;
}
