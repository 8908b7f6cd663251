package oracle.adfdtinternal.dvt.datapresdt.dnd;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.CtrlHier;
import oracle.binding.meta.NamedDefinition;

/**
 * Model provider for rebinding an existing hierarchy viewer: it works on the viewer's tree
 * binding, its data control and the collection its iterator reads, instead of a new drop.
 */
public class HVRebindModelProvider extends TVModelProvider
{
    public HVRebindModelProvider(ADFDesignTimeContext dtContext, CtrlHier ctrlHier)
    {
        // The definition passed on is the parent of the iterator's definition, the collection the
        // iterator reads; ctrlHier goes in as the control value, so getCtrlObject returns it and
        // creates no new binding.
        super(dtContext, ctrlHier.getDataControl(),
              (NamedDefinition)ctrlHier.getIteratorBinding().getDefinition().getDefinitionParent(),
              ctrlHier);
    }
}
