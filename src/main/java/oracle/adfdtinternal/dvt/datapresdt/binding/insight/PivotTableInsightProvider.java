/*
 * Supplies expression-language completion entries for a pivot table control binding, once
 * initProvider has stored the cast binding. getElProperties returns the predefined range-binding
 * entries, then a pivotTableModel entry, then a pivotFilterBarModel entry. The model entry names
 * the pivot table model and node classes as its type and component type. It expands into one child
 * per attribute name of each type binding, and each child lists the predefined value-binding
 * entries by label and icon.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.insight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.model.dvt.objects.CtrlPivotTable;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.ide.insight.InsightPropertiesProvider;
import oracle.adfdtinternal.model.ide.insight.InsightUtils;
import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.el.DefaultProperty;
import oracle.jdeveloper.el.Property;

public class PivotTableInsightProvider implements InsightPropertiesProvider {
    
    /**
     * Its long label, tooltip and toString all delegate to getShortLabel, so pivotTableModel is
     * the single name shown everywhere.
     */
    private class CollectionModelProperty extends Property {
        
        public String getShortLabel() {
            return "pivotTableModel";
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
            return _PIVOT_TABLE_MODEL_CLASS;
        }

        public String getComponentType() {
            return _PIVOT_TABLE_NODE_CLASS;            
        }
        
        // A property is provided for each attribute on the pivot table; its children are
        // the predefined value binding properties
        public List getComponentTypeExtraProperties() {
            ArrayList<Property> props = new ArrayList<Property>();
            
            // Each type binding is itself a pivot table binding; attribute names from all of them
            // land in one flat list, so a name repeated across type bindings appears once per
            // occurrence.
            for (CtrlPivotTable type : _binding.getTypeBindings()) {
                
                for (String attr : type.getAttrNames()) {
                    props.add(new DefaultProperty(attr, OracleIcons.getIcon("beanattribute.png")) {
                        // Rebuilt on each expansion; each predefined value-binding entry
                        // contributes only its short label and icon to a new DefaultProperty.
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
            
            return props;
        }
        
        public String toString() {
            return getShortLabel();
        }
    }
    
    /**
     * Must run before any entry is expanded, since the model entry reads _binding; a binding of
     * another kind throws ClassCastException.
     */
    public void initProvider(Context ctx, ControlBinding binding) {
        _binding = (CtrlPivotTable)binding;        
    }

    public Displayable[] getElProperties() {
        ArrayList<Displayable> ret = new ArrayList<Displayable>();
        // Add all those properties common to range bindings
        Collection<Displayable> previousEntries =
            InsightUtils.getPredefinedELProperties("RangeBinding");        
        ret.addAll(previousEntries);
        // Add the collection model property
        ret.add(new CollectionModelProperty());
        // With N predefined range entries the result holds N+2 items: model entry at index N,
        // filter bar entry at N+1.
        ret.add(new PivotFilterBarModelProperty());
        return ret.toArray(new Displayable[ret.size()]);
    }
    
    /**
     * Filter bar entry typed by a query-descriptor class name; it has no icon and no component
     * type, so only its label and type describe it.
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
        
    /**
     * Returned by the model entry as its type, while the node class below is its component type.
     */
    private final String _PIVOT_TABLE_MODEL_CLASS = 
        "oracle.adf.view.faces.bi.model.PivotTableModel";
    
    private final String _PIVOT_TABLE_NODE_CLASS = 
        "oracle.adfinternal.view.faces.dvt.model.binding.pivotTable.FacesPivotTableBinding";    
    
    private CtrlPivotTable _binding;
}
