/*
 * Supplies expression-language completion entries for a gauge control binding. initProvider must
 * run first, because it stores the cast binding that the nested model property reads later.
 * getElProperties returns the predefined range-binding entries followed by one gaugeModel entry.
 * That entry reports the model and node class names as its type and component type. It expands
 * into one child per attribute name of each type binding, and each child in turn lists the
 * predefined value-binding entries.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.insight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.model.dvt.objects.CtrlGauge;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.ide.insight.InsightPropertiesProvider;
import oracle.adfdtinternal.model.ide.insight.InsightUtils;
import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.el.DefaultProperty;
import oracle.jdeveloper.el.Property;

public class GaugeInsightProvider implements InsightPropertiesProvider {
    
    /**
     * Completion entry labelled gaugeModel; its long label, tooltip and toString all delegate to
     * getShortLabel, so changing that one string renames every view of the entry.
     */
    private class CollectionModelProperty extends Property {
        
        public String getShortLabel() {
            return "gaugeModel";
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
            return _GAUGE_MODEL_CLASS;
        }

        public String getComponentType() {
            return _GAUGE_NODE_CLASS;            
        }
        
        // A property is provided for each attribute on the gauge; its children are
        // the predefined value binding properties
        public List getComponentTypeExtraProperties() {
            ArrayList<Property> props = new ArrayList<Property>();
            
            // Each type binding is itself a gauge binding, and the attribute names of all of them
            // are flattened into one list, so a name present in two type bindings yields two
            // entries.
            for (CtrlGauge type : _binding.getTypeBindings()) {
                
                for (String attr : type.getAttrNames()) {
                    props.add(new DefaultProperty(attr, OracleIcons.getIcon("beanattribute.png")) {
                        // Rebuilt on every call from the predefined value-binding entries; only
                        // each entry's short label and icon are carried into a fresh
                        // DefaultProperty.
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
     * Must run before any property is expanded; a binding that is not a gauge binding fails here
     * with ClassCastException.
     */
    public void initProvider(Context ctx, ControlBinding binding) {
        _binding = (CtrlGauge)binding;        
    }    

    public Displayable[] getElProperties() {
        ArrayList<Displayable> ret = new ArrayList<Displayable>();
        // Add all those properties common to range bindings
        Collection<Displayable> previousEntries =
            InsightUtils.getPredefinedELProperties("RangeBinding");        
        ret.addAll(previousEntries);
        // Add the collection model property
        ret.add(new CollectionModelProperty());
        // Range-binding entries come first and the model entry last, so N predefined entries give
        // an array of N+1.
        return ret.toArray(new Displayable[ret.size()]);
    }
    
    
    private final String _GAUGE_MODEL_CLASS = 
        "oracle.adf.view.faces.bi.model.GaugeDataModel";
    
    private final String _GAUGE_NODE_CLASS = 
        "oracle.adfinternal.view.faces.dvt.model.binding.gauge.FacesGaugeBinding";    
    
    private CtrlGauge _binding;
}
