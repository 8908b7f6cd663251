/*
 * Base for providers whose control binding is a CtrlCubicHier. It derives the binding type from
 * the data control definition. For accessor-based definitions, setupCDFElements builds a default
 * data map flagged as a CDF query. It then finds the child accessors that map to column edge 0 and
 * row edge 1, and puts the full names of their structures on those edges.
 */
package oracle.adfdtinternal.dvt.datapresdt.dnd;

import java.util.Iterator;

import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.cube.CubicEdgeGenerationUtils;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.dvt.objects.CtrlCubicHier;
import oracle.adfdt.model.dvt.objects.DataMap;
import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.objects.CtrlValue;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.dvt.ide.objects.utils.ADFmUtils;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.NamedDefinition;

/**
 * Abstract base provider for hierarchical DVT components whose control
 * binding is a CtrlCubicHier.
 */
public abstract class HierModelProvider  extends DvtBaseProvider
  {
    public HierModelProvider(ADFDesignTimeContext dtContext, 
                             DataControl   judtDataControl, 
                             NamedDefinition dataControlDefinition)
    {
      super(dtContext, judtDataControl, dataControlDefinition);
    }

    public HierModelProvider(ADFDesignTimeContext dtContext, 
                             DataControl judtDataControl, 
                             NamedDefinition dataControlDefinition, 
                             CtrlValue _ctrlValue)
    {
      super(dtContext, judtDataControl, dataControlDefinition, _ctrlValue);
    }
      
    
    @Override
    protected int getBindingType() 
    {       
      // The binding type depends on the data control definition, so it can change with the
      // definition dropped.
      return(ADFmUtils.getRowsetOrHierBindingType(getDefinition())); 
    }
    
    @Override
    protected void setupCDFElements(NamedDefinition dataControlDefinition)
    {
        // Definitions that are not AccessorDef instances return without touching the control
        // binding.
        AccessorDef accDef = null;
        if (dataControlDefinition instanceof AccessorDef)
            accDef = (AccessorDef)dataControlDefinition;
        else
            return;
        
        // The control value is cast without a check, so it must already be a CtrlCubicHier when
        // this runs.
        CtrlCubicHier ctrlCubicHier = (CtrlCubicHier)m_ctrlValue;
        // Replaces whatever range size the iterator had with the cube utilities' default.
        ctrlCubicHier.getIteratorBinding().setRangeSize(CubicEdgeGenerationUtils.DEFAULT_RANGE_SIZE);   
        
        DataMap dataMap = ctrlCubicHier.createDefaultDatamap();
        // Stored as the string "true".
        dataMap.setAttribute("isCDFQuery", Boolean.valueOf(true).toString());
        ctrlCubicHier.setDatamap(dataMap);

        // Edge names fall back to "columns" and "rows" when the control supplies none.
        String edgeName = ctrlCubicHier.getColumnEdgeName();
        Edge colEdge = dataMap.createDefaultEdge(edgeName != null ? edgeName : 
                                                    "columns");

        edgeName = ctrlCubicHier.getRowEdgeName();
        Edge rowEdge = dataMap.createDefaultEdge(edgeName != null ? edgeName : 
                                                    "rows");

        DefinitionContainer defCon = accDef.getStructure().getAccessorDefinitions();
        if (defCon != null)
        {
            Iterator iter = defCon.iterator();
            Object edgeDef = null;
            while(iter.hasNext())
            {
                edgeDef = iter.next();
                if (edgeDef instanceof AccessorDef)
                {
                    AccessorDef edgeAcc = (AccessorDef)edgeDef;
                    // Child accessors whose name gives an edge number of -1 are skipped. Numbers
                    // other than 0 and 1 fall through the switch without effect.
                    int edge = CubicEdgeGenerationUtils.getEdgeNumber(edgeAcc.getName());
                    if (edge > -1)
                    {            
                        switch(edge)
                        {
                            case 0:
                                // Edge 0 is the column edge; its value is the full name of the
                                // matching accessor's structure.
                                colEdge.setAttribute("value", edgeAcc.getStructure().getFullName());
                                break;
                            case 1:
                                rowEdge.setAttribute("value", edgeAcc.getStructure().getFullName());
                                break;
                        }
                    }
                }
            }            
        }

        // Both edges are appended even when no child accessor matched them; in that case the edge
        // has no value attribute.
        dataMap.appendChild(colEdge);
        dataMap.appendChild(rowEdge);
    }      
 
  }
