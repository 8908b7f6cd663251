/*
 * Adds a hierarchy viewer editor tab, labelled "Method Binding", that edits or creates page
 * definition bindings named "methodAction".
 */
package oracle.adfdtinternal.dvt.datapresdt.metadata.inspector;

public class MethodHvActionPropertyEditorExtension extends HvActionPropertyEditorExtension
{
  public static final String ID  = "MethodHvActionPropertyEditorExtension";

  public String getID()
  {
    return ID;
  }

  protected String getBindingName()
  {
    return "methodAction";
  }

  public String getLabel()
  {
    return "Method Binding";
  }
}
