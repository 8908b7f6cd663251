/*
 * Supplies expression-language completion entries for a graph control binding, after initProvider
 * has stored the cast binding. getElProperties returns the predefined range-binding entries, then
 * a graphModel entry, then a pivotFilterBarModel entry. The graphModel entry names the graph model
 * and node classes as its type and component type. It expands into one child per attribute of each
 * graph type binding, and each child offers the predefined value-binding entries by label and
 * icon.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.insight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.model.dvt.objects.CtrlGraph;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.ide.insight.InsightPropertiesProvider;
import oracle.adfdtinternal.model.ide.insight.InsightUtils;
import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.el.DefaultProperty;
import oracle.jdeveloper.el.Property;

public class GraphInsightProvider implements InsightPropertiesProvider {
    
    private class CollectionModelProperty extends Property {
        
        public String getShortLabel() {
            return "graphModel";
        }

        public String getLongLabel() {
            return getShortLabel();
        }
        
        public String getToolTipText() {
            return getShortLabel();
        }

        public Icon getIcon() {
            return OracleIcons.getIcon("accessorattribute.png");
        }

        public String getType(){
            return _GRAPH_MODEL_CLASS;
        }

        public String getComponentType() {
            return _GRAPH_NODE_CLASS;            
        }
        
        // A property is provided for each attribute on the graph; its children are
        // the predefined value binding properties
        public List getComponentTypeExtraProperties() {
            ArrayList<Property> props = new ArrayList<Property>();
            
            // Read on each expansion rather than cached, so attribute children follow the
            // binding's current type bindings.
            List bindings = _binding.getTypeBindings();
            
            // A binding without a type-binding list yields an empty child list instead of an
            // exception.
            if (bindings == null)
                return props;
            
            for (Object binding : bindings) {
                // Elements that are not graph bindings are skipped, so the raw list may hold other
                // kinds without breaking the cast; duplicate attribute names across type bindings
                // each produce their own entry.
                if (binding instanceof CtrlGraph) {
                    CtrlGraph type = (CtrlGraph)binding;
                for (String attr : type.getAttrNames()) {
                    props.add(new DefaultProperty(attr, OracleIcons.getIcon("beanattribute.png")) {
                        // Rebuilt on every call; each predefined value-binding entry contributes
                        // only its short label and icon to a new DefaultProperty.
                        public List getComponentTypeExtraProperties() {
                            ArrayList childProps = new ArrayList();
                            for (Displayable disp : 
                                    InsightUtils.getPredefinedELProperties("ValueBinding")) {
                                childProps.add(new DefaultProperty(disp.getShortLabel(), disp.getIcon()));
                            }                            
                            return childProps;
                        }
                                    
                    });                    
                    }
                }
            }
            
            return props;
        }
        
        public String toString() {
            return getShortLabel();
        }
    }
    
    /**
     * Must precede getElProperties expansion; passing a binding that is not a graph binding throws
     * ClassCastException here.
     */
    public void initProvider(Context ctx, ControlBinding binding) {
        _binding = (CtrlGraph)binding;        
    }

    public Displayable[] getElProperties() {
        ArrayList<Displayable> ret = new ArrayList<Displayable>();
        // Add all those properties common to range bindings
        Collection<Displayable> previousEntries =
            InsightUtils.getPredefinedELProperties("RangeBinding");        
        ret.addAll(previousEntries);
        // Add the collection model property
        ret.add(new CollectionModelProperty());
        // With N predefined range entries the array holds N+2, with the model entry at index N and
        // the filter bar entry at N+1.
        ret.add(new PivotFilterBarModelProperty());
        return ret.toArray(new Displayable[ret.size()]);
    }
    
    /**
     * Completion entry labelled pivotFilterBarModel, typed by a query-descriptor class name; it
     * sets no icon and no component type.
     */
    private class PivotFilterBarModelProperty extends Property {
        
        public String getShortLabel() {
            return "pivotFilterBarModel";
        }

        public String getLongLabel() {
            return getShortLabel();
        }
        
        public String getToolTipText() {
            return getShortLabel();
        }

        public Icon getIcon() {
            return null;
        }

        public String getType(){
            return "oracle.adf.view.rich.model.QueryDescriptor";
        }

        public String getComponentType() {
            return null;            
        }
    }
        
    private final String _GRAPH_MODEL_CLASS = 
        "oracle.adf.view.faces.bi.model.GraphDataModel";
    
    private final String _GRAPH_NODE_CLASS = 
        "oracle.adfinternal.view.faces.dvt.model.binding.graph.FacesGraphBinding";    
    
    private CtrlGraph _binding;
}
