/*
 * Adds a hierarchy viewer editor tab, labelled "Action Binding", that edits or creates page
 * definition bindings whose element name is "action".
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.inspector;

public class ActionHvActionPropertyEditorExtension extends HvActionPropertyEditorExtension
{
    public static final String ID  = "ActionHvActionPropertyEditorExtension";

    public String getID()
    {
        return ID;
    }

    protected String getBindingName()
    {
        return "action";
    }

    public String getLabel()
    {
        return "Action Binding";
    }
}
