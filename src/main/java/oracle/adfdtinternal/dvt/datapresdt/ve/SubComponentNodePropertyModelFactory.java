/*
 * Property model factory that handles only views whose first selected element carries a
 * SubComponentNode as its data. For such a selection, createPropertyModel merges the supplied
 * models through XmlInspectorUtils.createXmlPropertyModel. Otherwise it returns null. One shared
 * instance is built when the class loads and is returned by getInstance.
 */
package oracle.adfdtinternal.dvt.datapresdt.ve;

import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.jdev.inspector.XmlInspectorUtils;
import oracle.ide.Context;
import oracle.ide.inspector.PropertyModelFactory;
import oracle.ide.model.Element;
import oracle.ide.view.View;

public class SubComponentNodePropertyModelFactory implements PropertyModelFactory {
    public SubComponentNodePropertyModelFactory() {
        super();
    }

    public PropertyModel createPropertyModel(List<PropertyModel> propertyModels,
                                             Object inspectableTarget,
                                             Context context) throws Exception {
        /*
         * Only handle views whose selection is a SubComponentNode.
         */

        View view = null;
        // A null context leaves the view null, so the method returns null.
        if (context != null) {
            view = context.getView();
        }
        // The check reads the selection from the view's own context, not from the context passed
        // in.
        if (view != null && isSupportedContext(view.getContext())) {
            return XmlInspectorUtils.createXmlPropertyModel(propertyModels);
        } else {
            return null;
        }
    }


    public static PropertyModelFactory getInstance() {
        return _INSTANCE;
    }

    private boolean isSupportedContext(Context c) {
        Element[] sel = c.getSelection();
        if (sel != null && sel.length > 0) {
            // Only the first selected element is checked. A null or empty selection is
            // unsupported.
            return sel[0].getData() instanceof SubComponentNode;
        }
        return false;
    }


    private static final PropertyModelFactory _INSTANCE = new SubComponentNodePropertyModelFactory();
}
