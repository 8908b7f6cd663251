/*
 * Supplies expression-language completion entries for a map theme control binding. initProvider
 * must be called first; it casts and stores the binding. getElProperties returns the predefined
 * range-binding entries followed by one geoMapModel entry. That entry reports the geo map data
 * model class as its type, has no component type, and returns an empty child list.
 */
package oracle.adfdtinternal.dvt.datapresdt.binding.insight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdt.model.dvt.objects.CtrlMapTheme;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.ide.insight.InsightPropertiesProvider;
import oracle.adfdtinternal.model.ide.insight.InsightUtils;
import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.el.Property;

public class MapThemeInsightProvider implements InsightPropertiesProvider {
    
    /**
     * Every textual view of the entry (short label, long label, tooltip, toString) resolves to
     * _GEOMAP_MODEL.
     */
    private class CollectionModelProperty extends Property {
        
        public String getShortLabel() {
            return _GEOMAP_MODEL;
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
            return _GEOMAP_MODEL_CLASS;
        }

        public String getComponentType() {
            return null;            
        }
        
        /**
         * A new empty list is returned on each call, so expanding geoMapModel offers no attribute
         * children.
         */
        public List getComponentTypeExtraProperties() {
            ArrayList<Property> props = new ArrayList<Property>();
            
            return props;
        }

        public String toString() {
            return getShortLabel();
        }
    }
    
    /**
     * A binding that is not a map theme binding fails the cast here with ClassCastException.
     */
    public void initProvider(Context ctx, ControlBinding binding) {
        _binding = (CtrlMapTheme)binding;        
    }

    public Displayable[] getElProperties() {
        ArrayList<Displayable> ret = new ArrayList<Displayable>();
        // Add all those properties common to range bindings
        Collection<Displayable> previousEntries =
            InsightUtils.getPredefinedELProperties("RangeBinding");        
        ret.addAll(previousEntries);
        // Add the collection model property
        ret.add(new CollectionModelProperty());
        // N predefined range-binding entries give an array of N+1, with geoMapModel last.
        return ret.toArray(new Displayable[ret.size()]);
    }
    
    private final String _GEOMAP_MODEL = 
       "geoMapModel";
   
    private final String _GEOMAP_MODEL_CLASS = 
       "oracle.adfinternal.view.faces.dvt.model.binding.geoMap.ActiveGeoMapDataModel";
   
   private final String _GEOMAP_NODE_CLASS = 
      "oracle.adfinternal.view.faces.dvt.model.binding.geoMap.FacesGeoMapBinding";    
    
    private CtrlMapTheme _binding;
}
