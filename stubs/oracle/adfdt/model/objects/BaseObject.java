/*
 * Stand-in for the host IDE's oracle.adfdt.model.objects.BaseObject: only the members that the add-in calls.
 */
package oracle.adfdt.model.objects;

/** Base of the page-definition objects. */
public class BaseObject
{
  /** The namespace of the page-definition (ADF model) elements. */
  public static final String UIMODEL_NS = "http://xmlns.oracle.com/adfm/uimodel";

  /** @return the namespace that this object's element is (or will be) in */
  public String getNameSpaceUrl()
  {
    return UIMODEL_NS;
  }
}
