/*
 * English locale bundle that adds no entries, so each lookup falls through to the base bundle.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.resource;

public class DvtBindingResourceBundle_en 
    extends DvtBindingResourceBundle
{
}
