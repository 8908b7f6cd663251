/*
 * Declares one method, getName, which is implemented by GraphAttributeList's wrapper.
 */
package oracle.adfdtinternal.model.dvt.ide.objects.controls.layout;

public interface GraphLayoutItem 
{
	public String getName();
}
