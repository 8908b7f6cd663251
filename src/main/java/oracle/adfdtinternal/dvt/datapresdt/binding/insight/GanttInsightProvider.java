package oracle.adfdtinternal.dvt.datapresdt.binding.insight;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import oracle.adfdt.model.dvt.objects.CtrlGantt;
import oracle.adfdt.model.objects.ControlBinding;
import oracle.adfdtinternal.model.ide.insight.InsightPropertiesProvider;
import oracle.adfdtinternal.model.ide.insight.InsightUtils;
import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.el.Property;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Supplies EL insight entries for a Gantt control binding; initProvider must run before any
 * property label is read, since the labels read _binding.
 */
public class GanttInsightProvider implements InsightPropertiesProvider {
    
    private class CollectionModelProperty extends Property {
        
        // The model name depends on the type attribute of the first node definition
        public String getShortLabel() {
            // Takes the first element child of the binding (its data map), then of that, skipping
            // the whitespace of an indented page definition; a missing level throws rather than
            // falling back.
            Node nodedefinition = _binding.getElement();
            for (int depth = 0; depth < 2; depth++) {
                nodedefinition = nodedefinition.getFirstChild();
                while (nodedefinition.getNodeType() != Node.ELEMENT_NODE)
                    nodedefinition = nodedefinition.getNextSibling();
            }
            // Only an exact "Resources" value selects the scheduling model; any other value,
            // including a different case, gives the project model.
            if (((Element)nodedefinition).getAttribute("type").equals("Resources")) {
                return "schedulingGanttModel";
            } else {
                return "projectGanttModel";                
            }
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

        /**
         * No type class is reported, so insight offers nothing beneath this entry.
         */
        public String getType(){
            return null;
        }

        public String getComponentType() {
            return null;            
        }
        
        public String toString() {
            return getShortLabel();
        }
    }
    
    public void initProvider(Context ctx, ControlBinding binding) {
        _binding = (CtrlGantt)binding;        
    }

    /**
     * Range binding entries come first and the collection model entry last, so the model name
     * appears after the shared properties.
     */
    public Displayable[] getElProperties() {
        ArrayList<Displayable> ret = new ArrayList<Displayable>();
        // Add all those properties common to range bindings
        Collection<Displayable> previousEntries =
            InsightUtils.getPredefinedELProperties("RangeBinding");        
        ret.addAll(previousEntries);
        // Add the collection model property
        ret.add(new CollectionModelProperty());
        return ret.toArray(new Displayable[ret.size()]);
    }
    
    private final String _GANTT_MODEL_CLASS = 
        "oracle.adf.view.faces.bi.model.GanttDataModel";
    
    private final String _GANTT_NODE_CLASS = 
        "oracle.adfinternal.view.faces.dvt.model.binding.gantt.FacesGanttBinding";    
    
    private CtrlGantt _binding;    
}
