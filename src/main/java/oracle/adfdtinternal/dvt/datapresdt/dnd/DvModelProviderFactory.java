/*
 * Decides which DVT bindings types a dropped data-control definition can be bound as, and builds
 * the model provider for the type that is chosen. Each type is a static BindingsType that pairs a
 * resource label with an id. The static initializer registers all twelve types with BindingsType,
 * then registers the hierarchy-child override and two method-binding property editor extensions,
 * so this happens once, when the class is initialized. getApplicableBindingsTypes branches on the
 * definition type code and on collection, attribute, child-accessor, date-attribute and query
 * properties to build a fresh list. createModelProvider maps a chosen type back to a provider
 * class. Thematic map types are offered only when a system property enables them.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.view.common.binding.provider.ADFModelProviderFactory;
import oracle.adfdt.view.common.binding.provider.BindingsType;
import oracle.adfdt.view.common.binding.provider.ModelProvider;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.binding.provider.override.ProviderOverrides;
import oracle.adfdtinternal.dvt.datapresdt.metadata.inspector.ActionHvActionPropertyEditorExtension;
import oracle.adfdtinternal.dvt.datapresdt.metadata.inspector.MethodHvActionPropertyEditorExtension;
import oracle.adfdtinternal.dvt.datapresdt.resource.ResourceUtils;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.adfdtinternal.view.rich.binding.resource.ADFFacesBindingResources;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.AccessorParameterDefinition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;
import oracle.binding.meta.OperationDefinition;
import oracle.binding.meta.ParameterDefinition;
import oracle.binding.meta.VariableDefinition;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorManager;

public class DvModelProviderFactory
  implements ADFModelProviderFactory
{
  public static final BindingsType BINDINGS_TYPE_GRAPH =
    BindingsType.create(ResourceUtils.getResource("ADF_FACES_GRAPH_BINDING_TYPE"
    ), "graph");
  /**
   * Uses the same resource label as BINDINGS_TYPE_GRAPH, so only the id mixedFrequencyGraph tells
   * the two apart. createModelProvider gives both of them a GraphModelProvider.
   */
  public static final BindingsType BINDINGS_TYPE_MIXED_FREQUENCY_GRAPH =
    BindingsType.create(ResourceUtils.getResource("ADF_FACES_GRAPH_BINDING_TYPE"
    ),
                "mixedFrequencyGraph");
  public static final BindingsType BINDINGS_TYPE_TRINIDAD_GRAPH =
    BindingsType.create(ResourceUtils.getResource("TRINIDAD_FACES_GRAPH_BINDING_TYPE"
    ),
                "trinidadGraph");
  /**
   * Its label comes from ADFFacesBindingResources, not ResourceUtils. The id pivotTable leads
   * createModelProvider to a CrosstabModelProvider.
   */
  public static final BindingsType BINDINGS_TYPE_CROSSTAB =
    BindingsType.create(ADFFacesBindingResources.getResource(
      "BINDINGS_ADF_CUSTOM_TABLE"
    ), "pivotTable");
  public static final BindingsType BINDINGS_TYPE_MAP_THEME =
    BindingsType.create(ResourceUtils.getResource("ADF_FACES_MAP_THEME_BINDING_TYPE"
    ), "mapTheme");
  public static final BindingsType BINDINGS_TYPE_GAUGE =
    BindingsType.create(ResourceUtils.getResource("ADF_FACES_GAUGE_BINDING_TYPE"
    ), "gauge");
  public static final BindingsType BINDINGS_TYPE_TRINIDAD_GAUGE =
    BindingsType.create(ResourceUtils.getResource("TRINIDAD_FACES_GAUGE_BINDING_TYPE"
    ),
                "trinidadGauge");
  public static final BindingsType BINDINGS_TYPE_GANTT =
    BindingsType.create(ResourceUtils.getResource("ADF_FACES_GANTT_BINDING_TYPE"
    ), "gantt");

    /**
     * Maps to TVModelProvider in createModelProvider.
     */
    public static final BindingsType BINDINGS_TYPE_HV =
      BindingsType.create(ResourceUtils.getResource("adf_faces_hv"),
                  "hv");

    public static final BindingsType BINDINGS_TYPE_SEARCH =
      BindingsType.create(ResourceUtils.getResource("ADF_FACES_SEARCHS_BINDING_TYPE"),
                  "search");

    public static final BindingsType BINDINGS_TYPE_THEMATIC_MAP =
        BindingsType.create(ResourceUtils.getResource("ADF_FACES_THEMATIC_MAP_BINDING_TYPE"),
                      "thematicMap");

    /**
     * Like BINDINGS_TYPE_THEMATIC_MAP, it produces a ThematicMapModelProvider and is offered only
     * through addThematicMapIfEnabled.
     */
    public static final BindingsType BINDINGS_TYPE_THEMATIC_MAP_LAYER =
        BindingsType.create(ResourceUtils.getResource("ADF_FACES_THEMATIC_MAP_LAYER_BINDING_TYPE"),
                      "thematicMapLayer");


  static {

    // Register all BindingsType instances.
    BindingsType.registerBindingsType(BINDINGS_TYPE_GRAPH);
    BindingsType.registerBindingsType(BINDINGS_TYPE_MIXED_FREQUENCY_GRAPH);
    BindingsType.registerBindingsType(BINDINGS_TYPE_CROSSTAB);
    BindingsType.registerBindingsType(BINDINGS_TYPE_GAUGE);
    BindingsType.registerBindingsType(BINDINGS_TYPE_GANTT);
    BindingsType.registerBindingsType(BINDINGS_TYPE_MAP_THEME);
    BindingsType.registerBindingsType(BINDINGS_TYPE_HV);
    BindingsType.registerBindingsType(BINDINGS_TYPE_TRINIDAD_GRAPH);
    BindingsType.registerBindingsType(BINDINGS_TYPE_TRINIDAD_GAUGE);
    BindingsType.registerBindingsType(BINDINGS_TYPE_SEARCH);
    BindingsType.registerBindingsType(BINDINGS_TYPE_THEMATIC_MAP);
    // The thematic types are registered here regardless of the system property, although
    // getApplicableBindingsTypes offers them only when it is set.
    BindingsType.registerBindingsType(BINDINGS_TYPE_THEMATIC_MAP_LAYER);

    // Register the override that is applied when a child
    // hierarchy is dropped
    ProviderOverrides.registerHierarchyChildOverride(new TVModelProvider.HVHierProviderOverride());

    // register the extension for showing
    // hv actions in the PropertyEditors
    MethodBindingPropertyEditorManager.getMethodBindingPropertyEditorManager().
      registerMethodBindingPropertyEditorExtension(ActionHvActionPropertyEditorExtension.class);

    // register the extension for showing
    // hv methods in the PropertyEditors
    MethodBindingPropertyEditorManager.getMethodBindingPropertyEditorManager().
      registerMethodBindingPropertyEditorExtension(MethodHvActionPropertyEditorExtension.class);

  }

  public DvModelProviderFactory() {
    super();
  }

  /**
   * Builds a new list on every call, in the order the types are added, and returns it empty for
   * any definition type code not handled below. Example: an accessor that is a collection with
   * attributes, has child accessors and a date attribute, with the thematic property unset, yields
   * HV, GRAPH, GAUGE, GANTT, CROSSTAB, MAP_THEME, TRINIDAD_GRAPH, TRINIDAD_GAUGE,
   * MIXED_FREQUENCY_GRAPH.
   */
  public Collection getApplicableBindingsTypes(NamedDefinition namedDefinition) {
    ArrayList bindingsTypeList = new ArrayList();

    // namedDefinition is dereferenced here without a null check, so it must not be null.
    int definitionType = namedDefinition.getDefinitionType();

    // if the definition is a parameterDefinition, search is always offered;
    // if it is a collection with attributes, the other types are added too

    if (70 == definitionType ||
        100 == definitionType) {
      // Both handled codes are cast to ParameterDefinition, so a definition with either code must
      // implement it or a ClassCastException follows.
      ParameterDefinition paramDefinition =
        (ParameterDefinition)namedDefinition;

        bindingsTypeList.add(BINDINGS_TYPE_SEARCH);

      //decide bindings type based on paramDefinition.isCollection()
      if (paramDefinition instanceof AccessorParameterDefinition &&
          ((AccessorParameterDefinition)paramDefinition).isCollection() &&
        ADFBindingUtils.hasAttributeDefinitions(paramDefinition)) {
        // Unlike the accessor branch, this adds HV without checking for child accessors.
        bindingsTypeList.add(BINDINGS_TYPE_GRAPH);
        bindingsTypeList.add(BINDINGS_TYPE_GAUGE);
        bindingsTypeList.add(BINDINGS_TYPE_GANTT);
        bindingsTypeList.add(BINDINGS_TYPE_CROSSTAB);
        bindingsTypeList.add(BINDINGS_TYPE_MAP_THEME);
          bindingsTypeList.add(BINDINGS_TYPE_HV);
        bindingsTypeList.add(BINDINGS_TYPE_TRINIDAD_GRAPH);
        bindingsTypeList.add(BINDINGS_TYPE_TRINIDAD_GAUGE);
        // Any thematic types come after TRINIDAD_GAUGE, so the mixed frequency graph, when added,
        // is always last.
        addThematicMapIfEnabled(bindingsTypeList);

        if (hasTimeAttribute(namedDefinition)) {
          bindingsTypeList.add(BINDINGS_TYPE_MIXED_FREQUENCY_GRAPH);
        }
      }
    }
    else if (40 == definitionType) {
      // This code is cast to AccessorDefinition, so the definition must implement it.
      AccessorDefinition accDefinition = (AccessorDefinition)namedDefinition;

      // Stays null when the accessor has no structure, and the checks below treat that the same as
      // an empty container.
      DefinitionContainer childAccDefs = null;

      if (accDefinition.getStructure() != null) {
        childAccDefs = accDefinition.getStructure().getAccessorDefinitions();
      }

      // if the definition is a collection with attributes and
      // child accessors, add hv
      if (childAccDefs != null && !childAccDefs.isEmpty() &&
          accDefinition.isCollection() &&
          ADFBindingUtils.hasAttributeDefinitions(accDefinition)) {
          // HV is added before the general chart set, so it comes first in the list.
          bindingsTypeList.add(BINDINGS_TYPE_HV);
      }

      // This is the same set as the parameter branch, without SEARCH and HV.
      if (accDefinition.isCollection() &&
          ADFBindingUtils.hasAttributeDefinitions(accDefinition)) {
        bindingsTypeList.add(BINDINGS_TYPE_GRAPH);
        bindingsTypeList.add(BINDINGS_TYPE_GAUGE);
        bindingsTypeList.add(BINDINGS_TYPE_GANTT);
        bindingsTypeList.add(BINDINGS_TYPE_CROSSTAB);
        bindingsTypeList.add(BINDINGS_TYPE_MAP_THEME);
        bindingsTypeList.add(BINDINGS_TYPE_TRINIDAD_GRAPH);
        bindingsTypeList.add(BINDINGS_TYPE_TRINIDAD_GAUGE);
        addThematicMapIfEnabled(bindingsTypeList);

        if (hasTimeAttribute(namedDefinition)) {
          bindingsTypeList.add(BINDINGS_TYPE_MIXED_FREQUENCY_GRAPH);
        }
      }
      // otherwise offer types based on CDF / cube query properties
      else {
        // Null when the properties map is absent or has no isCDFQuery entry.
        // CubicEdgeGenerationUtils.isCDFQuery then interprets the string.
        String strIsCDFQueryStr = (String)(accDefinition.getProperties() == 
                                           null ?
                                           null :
                                           accDefinition.getProperties().get("isCDFQuery"));
        boolean bIsCDFQuery = 
          CubicEdgeGenerationUtils.isCDFQuery(strIsCDFQueryStr);
        // A CDF query gets a reduced set with no GANTT, MAP_THEME or mixed frequency graph. It is
        // returned at once, which skips the cube-query check below.
        if (bIsCDFQuery) {
          bindingsTypeList.add(BINDINGS_TYPE_GRAPH);
          bindingsTypeList.add(BINDINGS_TYPE_GAUGE);
          bindingsTypeList.add(BINDINGS_TYPE_CROSSTAB);
          bindingsTypeList.add(BINDINGS_TYPE_TRINIDAD_GRAPH);
          bindingsTypeList.add(BINDINGS_TYPE_TRINIDAD_GAUGE);
          addThematicMapIfEnabled(bindingsTypeList);
          return bindingsTypeList;
        }

        String isCubeQuery =
          (String)(accDefinition.getProperties() == null ? null :
                   accDefinition.getProperties().get("isCubeQuery"));

        // Reached by an accessor that failed the collection-with-attributes test. Because equals
        // is called on the literal, only the exact string "true" counts as a cube query, and a
        // null or "TRUE" value still offers GRAPH, CROSSTAB and TRINIDAD_GRAPH when child
        // accessors exist.
        if (childAccDefs != null && !childAccDefs.isEmpty() &&
            !"true".equals(isCubeQuery)) {
          bindingsTypeList.add(BINDINGS_TYPE_GRAPH);
          bindingsTypeList.add(BINDINGS_TYPE_CROSSTAB);
          bindingsTypeList.add(BINDINGS_TYPE_TRINIDAD_GRAPH);
        }
      }
    }
    else if(60 == definitionType) {
      // The definition is cast to OperationDefinition; search is its only possible type.
      OperationDefinition opDef = (OperationDefinition)namedDefinition;
      boolean bShowSearch = false;
      DefinitionContainer dc = opDef.getOperationParameters();
      // Counts the parameters so that search is offered for exactly one. Example: one parameter
      // gives count 1 and the flag stays true. A second parameter makes count 2 > 1, which sets it
      // false, and later iterations never set it back. An empty container leaves the flag false.
      if (!dc.isEmpty()) {        
        int count = 0;
        bShowSearch = true;
        Iterator i = dc.iterator();
        while (i.hasNext()) {
          i.next();
          if(++count > 1) {
            //only support an operation binding with 1 parameter
            bShowSearch = false;
          }
        }
      }
      if (bShowSearch) {
        bindingsTypeList.add(BINDINGS_TYPE_SEARCH);
      }
    }

    return bindingsTypeList;
  }


  /**
   * Returns true as soon as one variable definition, as listed by
   * ADFBindingUtils.getVariableDefinitions, has a Java type string that ADFmUtils.isDateJavaType
   * accepts. A null definition or null list gives false. Being protected, it can be overridden to
   * change which definitions unlock the mixed frequency graph.
   */
  protected boolean hasTimeAttribute(NamedDefinition namedDefinition) {
    // return immediately if the passed in parameter is null
    if (null == namedDefinition) {
      return false;
    }

    // get the list of child variable defs
    Collection<VariableDefinition> variableDefs = ADFBindingUtils.getVariableDefinitions(namedDefinition);
    if (null == variableDefs) {
      return false;
    }

    // iterate over all the variable defs
    Iterator<VariableDefinition> iterVariableDefs = variableDefs.iterator();

    while (iterVariableDefs.hasNext()) {
      // get the next variable def
      VariableDefinition curVarDef = iterVariableDefs.next();

      // return true if the variable def is of a date type
        if (curVarDef != null && ADFmUtils.isDateJavaType(curVarDef.getJavaTypeString())) {
            return true;

        }
    }


    // None of the child variable definitions are date type so return false
    return false;
  }

  /**
   * Several types share a provider class. The three graph types give GraphModelProvider, the ADF
   * and Trinidad gauge give GaugeModelProvider, and the thematic map and layer both give
   * ThematicMapModelProvider. Types are compared with equals on bindingsType, so it must be
   * non-null.
   */
  public ModelProvider createModelProvider(ADFDesignTimeContext adfDesignTimeContext,
                                           BindingsType bindingsType,
                                           DataControl judtDataControl,
                                           NamedDefinition namedDefinition) {

    if (bindingsType.equals(BINDINGS_TYPE_GRAPH) ||
        bindingsType.equals(BINDINGS_TYPE_TRINIDAD_GRAPH)||
        bindingsType.equals(BINDINGS_TYPE_MIXED_FREQUENCY_GRAPH)) {
      return new GraphModelProvider(adfDesignTimeContext,
                                    judtDataControl,
                                    namedDefinition);
    } else if (bindingsType.equals(BINDINGS_TYPE_CROSSTAB)) {
      return new CrosstabModelProvider(adfDesignTimeContext,
                                       judtDataControl,
                                       namedDefinition);
    } else if (bindingsType.equals(BINDINGS_TYPE_MAP_THEME)) {
      return new MapThemeModelProvider(adfDesignTimeContext,
                                       judtDataControl,
                                       namedDefinition);
    } else if (bindingsType.equals(BINDINGS_TYPE_GAUGE) ||
               bindingsType.equals(BINDINGS_TYPE_TRINIDAD_GAUGE)) {
      return new GaugeModelProvider(adfDesignTimeContext,
                                    judtDataControl,
                                    namedDefinition);
    } else if (bindingsType.equals(BINDINGS_TYPE_GANTT)) {
      return new GanttModelProvider(adfDesignTimeContext,
                                    judtDataControl,
                                    namedDefinition);
     }
      else if (bindingsType.equals(BINDINGS_TYPE_HV)) {
          return new TVModelProvider(adfDesignTimeContext,
                                    judtDataControl,
                                    namedDefinition);
      } else if (bindingsType.equals(BINDINGS_TYPE_THEMATIC_MAP)) {
        return new ThematicMapModelProvider(adfDesignTimeContext,
                                      judtDataControl,
                                      namedDefinition);
      }
      else if (bindingsType.equals(BINDINGS_TYPE_SEARCH)) {
          return new SearchModelProvider(adfDesignTimeContext,
                                    judtDataControl,
                                    namedDefinition);
      }
        else if (bindingsType.equals(BINDINGS_TYPE_THEMATIC_MAP_LAYER)) {
              return new ThematicMapModelProvider(adfDesignTimeContext,
                                    judtDataControl,
                                    namedDefinition);
        }
      // Reached only when no branch matched, for example with a type that is not one of this
      // class's constants; the caller gets null rather than an exception.
      return null;
  }

  /**
   * Appends both thematic types together or neither. Boolean.getBoolean reads the JVM system
   * property dvt.enable.thematic.map and is true only when it equals "true", ignoring case, for
   * example -Ddvt.enable.thematic.map=true. Unset or any other value adds nothing. The property is
   * read again on every call, so a change at runtime affects the next call.
   */
  private void addThematicMapIfEnabled(ArrayList bindingsTypeList) {
    boolean isThematicMapEnabled = Boolean.getBoolean("dvt.enable.thematic.map");
    if (isThematicMapEnabled) {
      bindingsTypeList.add(DvModelProviderFactory.BINDINGS_TYPE_THEMATIC_MAP);
      bindingsTypeList.add(DvModelProviderFactory.BINDINGS_TYPE_THEMATIC_MAP_LAYER);
    }

  }

}
